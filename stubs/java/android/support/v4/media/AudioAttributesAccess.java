/*
 * Same-package helper for android.support.v4.media of support-media-compat 28.0.0 (served; this
 * is not a stand-in). The app holds vendored copies of the library's AudioAttributes parcelizers
 * (ItemCursor, AudioAttributesConverter, and static cases of CallAdvisorClickListener,
 * AdditionalDetailsClickListener and ContinueClickListener) that read and write the library's
 * package-private fields (AudioAttributesCompat.mImpl, AudioAttributesImplBase.mUsage ...,
 * AudioAttributesImplApi21.mAudioAttributes ...) and name its package-private types. From the
 * app's package that cannot compile. Copying the library classes would fork them, so this class,
 * in the library's package, gives those exact fields and constructors, nothing more; the callers
 * hold the impls under their public super-type VersionedParcelable. Each access is the field
 * access the vendored line made, with the cast it made.
 */
package android.support.v4.media;

import android.media.AudioAttributes;

import androidx.versionedparcelable.VersionedParcelable;

public final class AudioAttributesAccess {

    private AudioAttributesAccess() {
    }

    // AudioAttributesCompat

    public static AudioAttributesCompat newCompat() {
        return new AudioAttributesCompat();
    }

    public static VersionedParcelable getImpl(AudioAttributesCompat compat) {
        return compat.mImpl;
    }

    public static void setImpl(AudioAttributesCompat compat, VersionedParcelable impl) {
        compat.mImpl = (AudioAttributesImpl) impl;
    }

    // AudioAttributesImplBase

    public static VersionedParcelable newImplBase() {
        return new AudioAttributesImplBase();
    }

    public static int getUsage(VersionedParcelable implBase) {
        return ((AudioAttributesImplBase) implBase).mUsage;
    }

    public static void setUsage(VersionedParcelable implBase, int usage) {
        ((AudioAttributesImplBase) implBase).mUsage = usage;
    }

    public static int getContentType(VersionedParcelable implBase) {
        return ((AudioAttributesImplBase) implBase).mContentType;
    }

    public static void setContentType(VersionedParcelable implBase, int contentType) {
        ((AudioAttributesImplBase) implBase).mContentType = contentType;
    }

    public static int getFlags(VersionedParcelable implBase) {
        return ((AudioAttributesImplBase) implBase).mFlags;
    }

    public static void setFlags(VersionedParcelable implBase, int flags) {
        ((AudioAttributesImplBase) implBase).mFlags = flags;
    }

    public static int getLegacyStream(VersionedParcelable implBase) {
        return ((AudioAttributesImplBase) implBase).mLegacyStream;
    }

    public static void setLegacyStream(VersionedParcelable implBase, int legacyStream) {
        ((AudioAttributesImplBase) implBase).mLegacyStream = legacyStream;
    }

    // AudioAttributesImplApi21

    public static AudioAttributes getAudioAttributes(VersionedParcelable implApi21) {
        return ((AudioAttributesImplApi21) implApi21).mAudioAttributes;
    }

    public static int getLegacyStreamType(VersionedParcelable implApi21) {
        return ((AudioAttributesImplApi21) implApi21).mLegacyStreamType;
    }
}

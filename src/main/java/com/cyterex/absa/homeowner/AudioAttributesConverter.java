package com.cyterex.absa.homeowner;

import android.media.AudioAttributes;
import android.support.v4.media.AudioAttributesAccess;

import androidx.versionedparcelable.VersionedParcelable;

/**
 * Writes the framework {@link AudioAttributes} and the legacy stream type of a compat implementation.
 * The implementation's fields are package-private in the library, so they are read through
 * AudioAttributesAccess, a helper in the library's package.
 */
public final class AudioAttributesConverter
{
	public static Object convert(final int __method_id, final Object... args)
	{
		// The case is the id taken modulo a key-derived divisor.
		switch (__method_id % (0xeb67ebb2 ^ DispatchKey.seed())) {
			case 1:
				final VersionedParcelable compat = (VersionedParcelable) args[0];
				final AttributeSource source = (AttributeSource) args[1];
				AudioAttributes aa = AudioAttributesAccess.getAudioAttributes(compat);
				// Passes 1 before the framework attributes and 2 before the legacy stream type.
				// Keep these pairs together and in this order.
				source.dispatch(7040, Integer.valueOf(1));
				source.dispatch(32805, aa);
				int mLegacyStreamType = AudioAttributesAccess.getLegacyStreamType(compat);
				source.dispatch(182690, Integer.valueOf(2));
				source.dispatch(145220, mLegacyStreamType);
		}
		return null;
	}
}

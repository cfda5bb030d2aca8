package com.cyterex.absa.homeowner;

import android.support.v4.media.AudioAttributesCompat;
import android.support.v4.media.AudioAttributesAccess;

import androidx.versionedparcelable.VersionedParcelable;

import java.util.List;

/**
 * Item cursor, plus a vendored AudioAttributesCompat read (buildAttributes). mImpl and the impl
 * type are package-private in the library, so they go through AudioAttributesAccess, a helper in
 * the library's package.
 */
public final class ItemCursor {

    public final List<BitmapDecoder> items;
    public int position = 0;
    /**
     * scale and itemText are static and shared by every ItemCursor.
     */
    public static double scale = 0.0;
    public static String itemText = "";

    public ItemCursor(List<BitmapDecoder> items) {
        this.items = items;
    }

    // The dispatch id is reduced modulo a runtime key to select the case.
    private Object handle(int dispatchId, Object... args) {
        switch (dispatchId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1:
                // True while position still indexes an element. Nothing in this class advances
                // position.
                return position < items.size();
        }
        return null;
    }

    public static Object buildAttributes(int dispatchId, Object... args) {
        switch (dispatchId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 4:
                AttributeSource source = (AttributeSource) args[0];
                AudioAttributesCompat builtAttrs = AudioAttributesAccess.newCompat();
                VersionedParcelable impl = AudioAttributesAccess.getImpl(builtAttrs);
                // The impl returned by source replaces the one the compat constructor made, so
                // source must return an AudioAttributesImpl or the cast fails.
                impl = (VersionedParcelable) source.dispatch(0x2C9A1, impl, 1);
                AudioAttributesAccess.setImpl(builtAttrs, impl);
                return builtAttrs;
        }
        return null;
    }
    public Object dispatch(int dispatchId, Object... args) {
        return handle(dispatchId, args);
    }
}

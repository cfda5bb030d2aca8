package com.cyterex.absa.homeowner;

import android.support.v4.media.AudioAttributesCompat;
import android.support.v4.media.AudioAttributesImpl;

import java.util.List;

public final class ItemCursor {

    public final List<BitmapDecoder> items;
    public int position = 0;
    /**
     * scale and label are static and shared by every ItemCursor.
     */
    public static double scale = 0.0;
    public static String label = "";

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
                AudioAttributesCompat builtAttrs = new AudioAttributesCompat();
                AudioAttributesImpl impl = builtAttrs.mImpl;
                // The impl returned by source replaces the one the compat constructor made, so
                // source must return an AudioAttributesImpl or the cast fails.
                impl = (AudioAttributesImpl) source.dispatch(0x2C9A1, impl, 1);
                builtAttrs.mImpl = impl;
                return builtAttrs;
        }
        return null;
    }
    public Object dispatch(int dispatchId, Object... args) {
        return handle(dispatchId, args);
    }
}

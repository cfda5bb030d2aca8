package com.cyterex.absa.homeowner;

import android.view.View;

import java.security.MessageDigest;

public final class ExpandToggleListener implements View.OnClickListener {
    private final FaqAdapter adapter;
    private final boolean expanded;
    private final int position;
    public static long CACHE_DURATION_MILLIS;

    static {
        ExpandToggleListener.CACHE_DURATION_MILLIS = 3600000L;
    }

    public ExpandToggleListener(FaqAdapter adapter, boolean expanded, int position) {
        this.adapter = adapter;
        this.expanded = expanded;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.handle(115938, view);
    }

    private java.lang.Object handle(int i, java.lang.Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1180: {
                View view = (View) args[0];
                FaqAdapter adapter = this.adapter;
                boolean expanded = this.expanded;
                int position = this.position;
                // A click on the expanded item collapses it, otherwise this item is expanded.
                adapter.expandedPosition = expanded ? -1 : position;
                adapter.notifyItemChanged(adapter.lastPosition);
                adapter.notifyItemChanged(position);
                return null;
            }
            default:
                return null;
        }
    }

    public java.lang.Object dispatch(int i, java.lang.Object... args) {
        return this.handle(i, args);
    }

    public static byte[] digest(byte[] data) {
        int seed = LongStateGenerator.getSeedInt();
        String algorithm = StringDecoder.decode("\u0010\u0006\u007flrvx", (short) (~10523 & seed | ~seed & 0x291b));
        byte[] result;
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(data);
            result = instance.digest();
        }
        catch (Exception e) {
            result = new byte[0];
        }
        return result;
    }

    // digest under the name its callers use.
    public static byte[] transform(byte[] data) {
        return digest(data);
    }
}

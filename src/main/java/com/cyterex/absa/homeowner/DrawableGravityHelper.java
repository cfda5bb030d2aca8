package com.cyterex.absa.homeowner;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

public final class DrawableGravityHelper {
    static {
        new Point();
    }

    public static Object getComplexDrawable(int id, Object... args) {
        return setDrawableBounds(id, args);
    }

    public static Object setDrawableBounds(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 2: {
                Drawable d = (Drawable) args[0];
                int gravity = ((Integer) args[1]).intValue();
                if (d != null) {
                    int w = d.getIntrinsicWidth();
                    int h = d.getIntrinsicHeight();
                    if (w < 0 || h < 0) {
                        throw new IllegalStateException("The given Drawable has no intrinsic width or height");
                    }
                    int left = 0;
                    switch (gravity & 7) {
                        case 3:
                            left = 0;
                            break;
                        case 5:
                            left = -w;
                            break;
                        default:
                            left = (-w) / 2;
                            break;
                    }
                    int top = 0;
                    int vertical = TabChangeListener.mask(gravity, 112);
                    switch (vertical) {
                        case 16:
                            top = (-h) / 2;
                            break;
                        case 48:
                            top = 0;
                            break;
                        default:
                            top = -h;
                            break;
                    }
                    int right = left + w;
                    // adds top to h through carry propagation
                    int bottom = top;
                    while (bottom != 0) {
                        int xor = h ^ bottom;
                        bottom = (h & bottom) << 1;
                        h = xor;
                    }
                    int bottom2 = h;
                    d.setBounds(left, top, right, bottom2);
                }
                return d;
            }
        }
        return null;
    }
}

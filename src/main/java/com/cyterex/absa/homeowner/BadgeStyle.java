package com.cyterex.absa.homeowner;

import android.graphics.drawable.Drawable;

/**
 * How a map pin badge is drawn: its icon (a drawable or a drawable resource), the text colour
 * resource, an optional label and text size, and an optional size (0 keeps the icon's own).
 */
public class BadgeStyle {
    public int drawableRes;
    public int textColorRes;
    public String label;
    public float textSize;
    public Drawable drawable;
    public int width;
    public int height;

    public BadgeStyle() {
    }
}

package com.cyterex.absa.homeowner;

/**
 * Dimension ids of the suburb chips in the multi-suburb search box: the chip padding and the size
 * of its remove icon.
 */
public final class ByteCountingSink {
    public static int iconPadding = R.dimen.margin_value_5;
    public static int iconWidth = R.dimen.margin_value_20;
    public static int iconHeight = R.dimen.margin_value_20;

    private ByteCountingSink() {
    }
}

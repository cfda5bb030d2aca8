package com.cyterex.absa.homeowner;

/**
 * Builds the badge styles of the map pins: case 5 takes the pin drawable and the badge text
 * colour resources.
 */
public class BaseDispatcher {

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 5: {
                BadgeStyle style = new BadgeStyle();
                style.drawableRes = (Integer) args[0];
                style.textColorRes = (Integer) args[1];
                return style;
            }
            default:
                return null;
        }
    }

    public static Object createStyle(int code, Object... args) {
        return dispatchStatic(code, args);
    }
}

/*
 * Stand-in for com.slidingmenu.lib.CustomViewAbove of the SlidingMenu library
 * (com.jeremyfeinstein.slidingmenu:library is not served by any registry). Compile-only: only
 * the menu the vendored SlidingMenuPageListener reaches through it.
 */
package com.slidingmenu.lib;

public class CustomViewAbove {

    public SlidingMenu slidingMenu;
}

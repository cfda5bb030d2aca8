/*
 * For a positive slide offset, combines HomeownerReport.amount with the offset through
 * RequestBinder.wrap and stores the result modulo 64. Zero or negative offsets leave the amount
 * unchanged, and apply forwards to adjust.
 */
package com.cyterex.absa.homeowner;

public class SlideOffsetHelper {

    public static void adjust(float slideOffset) { 
        if(slideOffset > 0){
            HomeownerReport.amount = RequestBinder.wrap(HomeownerReport.amount, slideOffset) % 64f;
        }
    }

    // adjust under the name its callers use.
    public static void apply(float slideOffset) {
        adjust(slideOffset);
    }
}

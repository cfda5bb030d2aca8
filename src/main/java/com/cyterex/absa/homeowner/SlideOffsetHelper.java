package com.cyterex.absa.homeowner;

public class SlideOffsetHelper {

    public static void adjust(float slideOffset) { 
        // Zero and negative offsets leave the value unchanged. Modulo 64 keeps its magnitude below
        // 64.
        if(slideOffset > 0){
            HomeownerReport.offset = RequestBinder.wrap(HomeownerReport.offset, slideOffset) % 64f;
        }
    }
}

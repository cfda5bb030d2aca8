/*
 * Builds a lookup table that turns a banner status enum constant into a fixed case number from 1
 * to 7. A switch over the status then keeps working even if the enum's declaration order changes.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

// Maps each banner status ordinal to its case index for switch statements.
public class BannerStatusSwitchMap {
    /**
     * The array is indexed by ordinal, and slots for constants not assigned below stay 0, which no
     * case number uses. Example: if Sold had ordinal 2, index 2 would hold 3.
     */
    public static final int[] $SwitchMap$com$barclays$absa$homeowner$search$PropertySearchBaseFragment$mBannerStatus = new int[PropertySearchBaseFragment.mBannerStatus.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // skips only its own entry instead of failing class initialization.
        try {
            $SwitchMap$com$barclays$absa$homeowner$search$PropertySearchBaseFragment$mBannerStatus[PropertySearchBaseFragment.mBannerStatus.Reduced.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$barclays$absa$homeowner$search$PropertySearchBaseFragment$mBannerStatus[PropertySearchBaseFragment.mBannerStatus.Reserved.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$barclays$absa$homeowner$search$PropertySearchBaseFragment$mBannerStatus[PropertySearchBaseFragment.mBannerStatus.Sold.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$barclays$absa$homeowner$search$PropertySearchBaseFragment$mBannerStatus[PropertySearchBaseFragment.mBannerStatus.Repossessed.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$barclays$absa$homeowner$search$PropertySearchBaseFragment$mBannerStatus[PropertySearchBaseFragment.mBannerStatus.OnShow.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$barclays$absa$homeowner$search$PropertySearchBaseFragment$mBannerStatus[PropertySearchBaseFragment.mBannerStatus.Auction.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$barclays$absa$homeowner$search$PropertySearchBaseFragment$mBannerStatus[PropertySearchBaseFragment.mBannerStatus.HelpUSell.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}

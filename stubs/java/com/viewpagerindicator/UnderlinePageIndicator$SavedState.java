/*
 * Stand-in for com.viewpagerindicator.UnderlinePageIndicator.SavedState of ViewPagerIndicator
 * (served only as an apklib, and there the class is package-private). Compile-only: the vendored
 * UnderlineSavedStateCreator imports it under its binary name, so it stands here as a top-level
 * class of that name. The state is the current page.
 */
package com.viewpagerindicator;

import android.os.Parcel;
import android.view.View;

public class UnderlinePageIndicator$SavedState extends View.BaseSavedState {

    int currentPage;

    public UnderlinePageIndicator$SavedState(Parcel in, Object unused) {
        super(in);
        currentPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(currentPage);
    }
}

package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cyterex.absa.homeowner.dip.LoanTypeSelectionFragment;
import com.cyterex.absa.homeowner.settings.GuidingHomeVideos;

/**
 * The disclaimer link of the loan type screen (opens the disclaimer screen) and the thumbnail tap
 * of the video tour list (marks the video seen and plays it). Its static limit() caps how many
 * bytes of one archive entry are read.
 */
public class DisclaimerClickListener extends ClickableSpan implements View.OnClickListener {
    public final LoanTypeSelectionFragment fragment;
    public final ListingAdapter adapter;

    public DisclaimerClickListener(LoanTypeSelectionFragment fragment) {
        this.fragment = fragment;
        this.adapter = null;
    }

    public DisclaimerClickListener(ListingAdapter adapter) {
        this.fragment = null;
        this.adapter = adapter;
    }

    public static int limit() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            HomeownerHelper.invoke(182705, fragment.getActivity(), "DIP_DISCLAIMER_SCREEN");
        } else {
            OptionItem item = (OptionItem) view.getTag();
            ListingAdapter.dispatchMarkSeen(21080, adapter, item);
            Intent intent = new Intent(adapter.context, GuidingHomeVideos.class);
            intent.putExtra("Id", item.detail);
            adapter.context.startActivity(intent);
        }
    }
}

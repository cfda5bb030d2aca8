/*
 * Holds one RecyclerView row's TextView and implements the click-listener interface. The
 * constructor finds the TextView once. onClick and dispatch both go through handleClick, which
 * switches on the token's remainder and returns null on every path.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class FeatureOverviewViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  public TextView textView;

  public FeatureOverviewViewHolder(FeatureOverviewAdapter featureOverviewAdapter, View itemView) {
    super(itemView);
    // The cast needs featureOverviewTextview in the row layout to be a TextView.
    textView = (TextView) itemView.findViewById(R.id.featureOverviewTextview);
  }

  private Object handleClick(int token, Object... args) {
    /**
     * Handles the click event; no action is taken.
     */
    switch (token % (0xeb67ebb2 ^ DispatchKey.value())) {
      case 1180:
        View view = (View) args[0];
        return null;
    }
    return null;
  }

  @Override
  public void onClick(View view) {
    handleClick(0x49c, view);
  }

  public Object dispatch(int token, Object... args) {
    return handleClick(token, args);
  }
}

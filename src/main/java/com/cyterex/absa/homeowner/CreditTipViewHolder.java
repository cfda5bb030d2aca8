/*
 * Shows one credit-rating tip in a RecyclerView row: a title, and a WebView body inside a card
 * that can be collapsed. The constructor binds the views, hides the body and sets the card's
 * elevation according to the API level. A click on the row layout goes through invoke, which
 * switches the body between shown and hidden and swaps the title's arrow icon to match.
 */
package com.cyterex.absa.homeowner;

import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CreditTipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView title;
    public WebView description;
    private LinearLayout parentLayout;
    private CardView cardView;

    public CreditTipViewHolder(CreditRatingTipsAdapter adapter, View view) {
        super(view);
        this.title = (TextView) view.findViewById(R.id.creditRatingTipsTitle);
        this.description = (WebView) view.findViewById(R.id.creditRatingTipsDescription);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
        this.cardView = (CardView) view.findViewById(R.id.creditRatingTipsView);
        // The font size is read from the adapter's defaultValue when the holder is built, so a
        // later change to that field does not reach holders that already exist.
        this.description.getSettings().setDefaultFontSize(adapter.defaultValue);
        // 8 is View.GONE, so the body starts collapsed and takes no space; the click toggle treats
        // this as its starting state.
        this.description.setVisibility(8);
        this.description.setVerticalScrollBarEnabled(false);
        this.parentLayout.setOnClickListener(this);
        // On API 21 and above the card's shadow comes from the margin_value_2 dimension; the
        // return stops the zero-elevation lines below from overwriting it.
        if (Build.VERSION.SDK_INT >= 21) {
            this.cardView.setCardElevation(adapter.context.getResources().getDimension(R.dimen.margin_value_2));
            this.cardView.setMaxCardElevation(adapter.context.getResources().getDimension(R.dimen.margin_value_2));
            return;
        }

        this.cardView.setCardElevation(0.0f);
        this.cardView.setMaxCardElevation(0.0f);
    }

    // Routes an operation code to its handler; only the expand/collapse click is handled here.
    private Object invoke(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ DispatchKey.seed())) {
            case 1180:
                // The listener is set only on parentLayout, so a view with any other id returns
                // null without toggling.
                if (((View) args[0]).getId() == R.id.parentLayout) {
                    // 0 is View.VISIBLE. A visible body is hidden and shows arrow_down; otherwise
                    // the body is shown with arrow_up, so each toggle leaves the icon matching the
                    // new state.
                    if (this.description.getVisibility() == 0) {
                        this.description.setVisibility(8);
                        this.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);
                    }  else {
                        this.description.setVisibility(0);
                        this.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                    }
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view as the only argument; invoke takes 12890 modulo its key-derived
        // divisor to choose a case.
        invoke(12890, v);
    }

    /**
     * Public entry into the same code routing, so other classes can trigger the toggle by passing
     * a view.
     */
    public Object dispatch(int code, Object... args) {
        return invoke(code, args);
    }
}

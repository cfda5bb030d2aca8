/*
 * Builds an introduction page for a ViewFlipper from the intro message layout. For each string
 * resource id it adds an HTML-rendered, padded text view followed by a full-width divider to
 * introMessageLayout. The Continue button is then wired to a ShowNextClickListener that receives
 * this holder and the context.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class FlipperHolder
{
    public final View view;


    public final Context context;
    public final ViewFlipper flipper;
    public final Button button;
    private final LinearLayout layout;

    public FlipperHolder(Context context, int[] resources, ViewFlipper flipper)
    {
        this.context = context;
        this.flipper = flipper;
        // Inflated with a null parent, so the root gets no layout parameters from a container
        // until it is added to one.
        View view2 = LayoutInflater.from(context).inflate(R.layout.intro_message, null);
        this.layout = (LinearLayout) view2.findViewById(R.id.introMessageLayout);
        this.button = (Button) view2.findViewById(R.id.buttonContinue);
        LinearLayout layout = this.layout;

        // An empty array leaves the layout with no messages, but the button is still wired.
        for (int resId : resources)
        {
            TextView textView = new TextView(this.context);
            textView.setText(Html.fromHtml(this.context.getString(resId)));
            // The same integer resource is used for all four sides, giving equal padding.
            textView.setPadding(
                    this.context.getResources().getInteger(R.integer.introduction_message_textView_padding_value),
                    this.context.getResources().getInteger(R.integer.introduction_message_textView_padding_value),
                    this.context.getResources().getInteger(R.integer.introduction_message_textView_padding_value),
                    this.context.getResources().getInteger(R.integer.introduction_message_textView_padding_value)
            );
            textView.setClickable(true);
            textView.setTextAppearance(this.context, R.style.sub_heading_text);
            layout.addView(textView);

            ImageView divider = new ImageView(this.context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the divider spans the full width at
            // its drawable's height.
            divider.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            divider.setBackgroundResource(R.drawable.ic_divider_solid);
            layout.addView(divider);
        }

        this.button.setOnClickListener(new ShowNextClickListener(this, context));
        this.view = view2;
    }
}

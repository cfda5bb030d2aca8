/*
 * Makes a span inside the multi-suburb text view clickable, so that a click deletes the suburb
 * between start and end from the text. The 224834 that onClick passes reduces to case 2 through i
 * % 2342. After rewriting the text, it calls refreshFilter with the view's adapter and hands the
 * removed suburb to the view's listener.
 */
package com.cyterex.absa.homeowner;

import android.text.style.ClickableSpan;
import android.view.View;

import uk.co.cyterex.components.customviews.CustomMultiSuburbAutoCompleteTextview;

public class SuburbRemoveSpan extends ClickableSpan {
    public int end;
    public int start;
    public final CustomMultiSuburbAutoCompleteTextview textView;

    public SuburbRemoveSpan(CustomMultiSuburbAutoCompleteTextview textView, int start, int end) {
        this.textView = textView;
        this.start = start;
        this.end = end;
    }

    private Object invoke(int i, Object... parameters) {
        switch (i % 2342) {
            case 2: {
                View widget = (View) parameters[0];
                String allSuburbs = textView.getText().toString();
                // start and end are offsets into the current text; substring throws
                // StringIndexOutOfBoundsException if the text has changed so that they no longer
                // fit.
                String suburbsLeft = allSuburbs.substring(0, start);
                // (end & 1) + (end | 1) always equals end + 1; for example, end 6 gives 0 + 7. The
                // right part therefore skips one character after the suburb, capped by
                // the text length.
                int startAs = Math.min((end & 1) + (end | 1), allSuburbs.length());
                String suburbsRight = allSuburbs.substring(startAs, allSuburbs.length());
                String removedSuburb = allSuburbs.substring(start, end);
                textView.setText(suburbsLeft + suburbsRight);
                CustomMultiSuburbAutoCompleteTextview.refreshFilter(91344, textView, textView.getAdapter(), 0);
                textView.listener.dispatch(9360, removedSuburb);
                break;
            }
        }

        return null;
    }

    @Override
    public void onClick(View widget) {
        invoke(224834, widget);
    }
    public Object dispatch(int fieldId, Object... parameters) {
        return invoke(fieldId, parameters);
    }
}

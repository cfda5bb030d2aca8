/*
 * EditText that shows its tag followed by a space as fixed text in front of the user's input. On
 * the first measure it adds the prefix's width to the left padding, so typed text starts after the
 * prefix, and it stores the original left padding in prefixWidth. onDraw then paints the prefix at
 * that original offset on the first line's baseline. A prefixWidth of -1 means the prefix has not
 * been measured yet.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RequestBinder;
import com.cyterex.absa.homeowner.SeedProvider;

/**
 * EditText control that draws its tag as a prefix
 */
public class PrefixEditText extends AppCompatEditText {

    /**
     * Holds the original compound left padding once measured, or -1 before that, and serves as the
     * prefix's x position.
     */
    public float prefixWidth;

    public PrefixEditText(Context context) {
        super(context);
        prefixWidth = -1;
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefixWidth = -1;
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prefixWidth = -1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A null tag becomes the text "null" through string concatenation.
        String prefixWithAddedSpace = getTag() + getContext().getString(R.string.text_single_space);
        getPaint().setColor(getContext().getResources().getColor(R.color.heading_text));
        canvas.drawText(prefixWithAddedSpace, this.prefixWidth, this.getLineBounds(0, null), getPaint());

    }

    @Override
    public void onMeasure(int rtnLength, int prefixWidth) {
        super.onMeasure(rtnLength, prefixWidth);
        // This block runs once per view: setPadding requests another layout, and the changed value
        // stops it from running again, so a later tag change does not update the padding.
        if(this.prefixWidth == -1) {
            String prefix = getTag() + getContext().getString(R.string.text_single_space);
            int prefixLength = prefix.length();
            float[] charCodes = new float[prefixLength];
            // getTextWidths fills one advance width per character, and the loop below folds these
            // together through RequestBinder.combine.
            getPaint().getTextWidths(prefix, charCodes);

            float prefixOutcome = 0.0f;
            for(int i = 0; i < prefixLength; i++){
                prefixOutcome = RequestBinder.combine(prefixOutcome, charCodes[i]);
            }
            this.prefixWidth = getCompoundPaddingLeft();
            setPadding((int) RequestBinder.combine(prefixOutcome, this.prefixWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    // Runs the view callback selected by the given action code.
    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 18:
                onDraw((Canvas) os[0]);
                break;
            case 19:
                onMeasure((Integer) os[0], (Integer) os[1]);
                break;
        }
        return null;
    }

}

/*
 * A text view that changes its accessibility description each time its text changes, giving a
 * spoken form when the text equals one fixed zero-amount string.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyterex.absa.homeowner.SeedProvider;

public class PriceTextView extends TextView {

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }





    private Object dispatch(int code, Object... args) {
        switch (code % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 0x4:
                // Only an exact match of the whole text gets the spoken "0 pounds"; any other text
                // clears the description, so the text itself is read aloud.
                if(((CharSequence)args[0]).toString().contentEquals("\ufffd0")) {
                    setContentDescription("0 pounds");
                } else {
                    setContentDescription(null);
                }

                break;
        }
        return null;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Every text change goes through dispatch with the new text as the first argument.
        dispatch(18740, (Object)text, start, lengthBefore, lengthAfter);
    }

    public Object invoke(int args, Object... val) {
        return dispatch(args, val);
    }
}

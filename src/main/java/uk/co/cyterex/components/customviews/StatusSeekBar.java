/*
 * A seek bar whose maximum is fixed at SeekBarLimits.MAX_PROGRESS and which handles touch through
 * dispatch.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SeekBarLimits;

public class StatusSeekBar extends SeekBar {
    public StatusSeekBar(Context context) throws IllegalArgumentException {
        super(context);
        setMax(SeekBarLimits.MAX_PROGRESS);
    }

    public StatusSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(SeekBarLimits.MAX_PROGRESS);
    }


    private Object dispatch(int code, Object... args) {
        switch (code % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 0x3:
                // Returns true without calling the parent handler, so touches are consumed and
                // never move the thumb.
                return 1 != 0;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The boxed result of dispatch is unboxed to the boolean the framework expects.
        return ((Boolean)dispatch(65579, (Object)event)).booleanValue();
    }

    public Object invoke(int args, Object... val) {
        return dispatch(args, val);
    }
}

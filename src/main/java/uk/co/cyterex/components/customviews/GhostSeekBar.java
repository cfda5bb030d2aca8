/*
 * A seek bar that draws an extra ghost marker drawable on top of its normal rendering whenever
 * ghostEnabled is set. FinanceSlider sets ghostProgress and the marker's bounds, and this class
 * only draws it.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.cyterex.absa.homeowner.ErrorDialogRunnable;
import com.cyterex.absa.homeowner.SeedProvider;

public class GhostSeekBar extends AppCompatSeekBar{
    public boolean ghostEnabled = true;
    /**
     * Loaded in a field initialiser, so it exists after either constructor's super call.
     */
    public Drawable ghostDrawable = getContext().getResources().getDrawable(ErrorDialogRunnable.ghostDrawableId);
    public int ghostProgress;




    public GhostSeekBar(Context context) throws IllegalArgumentException {
        super(context);
    }

    public GhostSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    private Object dispatch(int code, Object... args) {
        switch (code % (0xEB67EBB2 ^ SeedProvider.seed())) {
            case 3:
                // The normal bar is drawn first, so the ghost marker appears on top of the track
                // and thumb.
                super.onDraw((Canvas) args[0]);
                if(ghostEnabled) {
                    ghostDrawable.draw((Canvas) args[0]);
                }

                break;
            case 4:
                // Passes the new and old sizes through to the parent class unchanged.
                super.onSizeChanged(((Integer) args[0]).intValue(), ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue(), ((Integer) args[3]).intValue());
                break;
        }
        return null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        dispatch(88999, (Object)canvas);
    }

    @Override
    public void onSizeChanged(int args, int val, int val1, int val2) {
        dispatch(131156, args, val, val1, val2);
    }

    public Object invoke(int args, Object... val) {
        return dispatch(args, val);
    }



}

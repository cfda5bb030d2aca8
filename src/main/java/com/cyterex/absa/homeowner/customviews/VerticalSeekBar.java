/*
 * SeekBar turned on its side: width and height are swapped when sizing and measuring, and the
 * canvas is rotated and shifted before the normal drawing. Touches are mapped from the vertical y
 * position to a progress value. After every progress change it re-runs the swapped size pass so
 * the superclass lays out its track and thumb for the new value.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;

public class VerticalSeekBar extends AppCompatSeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passing the swapped sizes makes the superclass compute its layout in the rotated frame.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The view is measured with the specs swapped, and the result is swapped back so the
        // parent sees a tall view.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // The rotation angle comes from an integer resource, and translating by -getHeight() moves
        // the rotated drawing back into view.
        canvas.rotate(getResources().getInteger(R.integer.seek_bar_rotation_axis));
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled lets the event pass to other views; when enabled, every
        // event is consumed.
        if (!isEnabled())
        {
            return false;
        }

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int i = 0;
                // The top of the view maps to max and the bottom to 0: with max 100, height 400
                // and y 100, progress is 100 - 25 = 75. Touches above or below the view give
                // values outside 0..max, which ProgressBar clamps.
                i = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(i);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            // A cancel leaves the last progress in place.
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    // Runs the view callback selected by the given action code.
    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 4:
                onDraw((Canvas) os[0]);
                break;
            case 5:
                onMeasure((Integer) os[0], (Integer) os[1]);
                break;
            case 6:
                onSizeChanged((Integer) os[0], (Integer) os[1], (Integer) os[2], (Integer) os[3]);
                break;
            case 7:
                // Only this case returns a value, the boxed result of onTouchEvent; all other
                // codes return null.
                return onTouchEvent((MotionEvent) os[0]);
            case 8:
                setProgress((Integer) os[0]);
                break;
        }
        return null;
    }
}

/*
 * Draws a half-circle gauge. onDraw sizes a stroke from the padded area, fits a semicircle whose
 * flat side sits on the bottom padding, and paints the full grey track. It then paints a second
 * arc over the value's share of the range. init is run by every constructor and fixes both paints'
 * style and colour, while onDraw resets their stroke widths on each pass.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Half-circle meter of the credit rating: a grey track from minValue to maxValue (0 to 10 unless
 * set) and a coloured arc up to value. The owner sets value, then valueChanged, then invalidates.
 */
public class CreditRatingMeter extends View {
    public float value;
    public float minValue = 0f;
    public float maxValue = 10f;
    public boolean minValueSet;
    public boolean maxValueSet;
    public boolean valueChanged;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CreditRatingMeter(Context context) {
        super(context);
        init();
    }

    public CreditRatingMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditRatingMeter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setColor(Color.rgb(175, 20, 75));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is one eighth of the smaller padded side, never under 1 px; a 400 by 200
        // padded area gives 25.
        float stroke = Math.max(1f, Math.min(width, height) / 8f);
        trackPaint.setStrokeWidth(stroke);
        valuePaint.setStrokeWidth(stroke);
        // The radius must fit half the width and the whole height, less one stroke; 400 by 200
        // with stroke 25 gives min(200, 200) - 25 = 175, and tiny views are floored at 0.
        float radius = Math.max(0f, Math.min(width / 2f, height) - stroke);
        float centreX = getPaddingLeft() + width / 2f;
        float centreY = getPaddingTop() + height - stroke / 2f;
        bounds.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
        // Start angle 180 is the left end; a 180 degree sweep runs over the top to the right end.
        canvas.drawArc(bounds, 180f, 180f, false, trackPaint);
        float range = maxValue - minValue;
        // A range of zero or below draws an empty value arc instead of dividing by zero; min 0,
        // max 10, value 7.5 gives 0.75, a 135 degree sweep.
        float fraction = range > 0f ? (value - minValue) / range : 0f;
        // Values outside the range pin the arc to empty or full.
        fraction = Math.max(0f, Math.min(1f, fraction));
        canvas.drawArc(bounds, 180f, 180f * fraction, false, valuePaint);
        // Each draw clears the flag, so it is true only between a change and the next draw.
        valueChanged = false;
    }
}

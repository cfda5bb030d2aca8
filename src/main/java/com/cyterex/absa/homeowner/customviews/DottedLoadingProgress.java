/*
 * Draws a row of filled circles in the primary colour as an animated loading indicator, with the
 * dot at activeIndex drawn larger. onMeasure sizes the view to fit dotCount dots, spaced one
 * active diameter apart plus a margin, and onDraw paints them. onAttachedToWindow starts a
 * repeating linear animation built from DottedProgressAnimation and
 * DottedLoadingAnimationListener, both given this view. Nothing in this class changes activeIndex
 * after it defaults to 0, so which dot grows depends on other code writing that public field.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.DottedLoadingAnimationListener;
import com.cyterex.absa.homeowner.DottedProgressAnimation;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RepaymentCalculatorClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;

public class DottedLoadingProgress extends View {

    /**
     * These radii are in pixels from dimension resources, and activeRadius also sets the dot
     * spacing and the view height.
     */
    public float dotRadius, activeRadius;
    public int activeIndex, dotCount;

    {
        // The initializer runs after View's constructor returns, so resources are already
        // available, and it applies to all three constructors.
        this.dotRadius = getResources().getDimension(R.dimen.margin_value_8);
        this.activeRadius = getResources().getDimension(R.dimen.margin_value_10);
        this.dotCount = 5;
    }

    public DottedLoadingProgress(Context context) {
        super(context);
    }

    public DottedLoadingProgress(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public DottedLoadingProgress(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint dotPaint = new Paint();
        dotPaint.setColor(getResources().getColor(R.color.colorPrimary));
        dotPaint.setAntiAlias(true);
        // Dot i is centred at x = 2*activeRadius*(i+1) and y = activeRadius, so every dot sits on
        // the vertical midline; an activeIndex outside 0..dotCount-1 leaves all dots small.
        for (int i = 0; i < dotCount; i++) {
            if (i == activeIndex) {
                canvas.drawCircle((activeRadius * 2) * BinaryAdder.add(i, 1), activeRadius, activeRadius, dotPaint);
            } else {
                canvas.drawCircle((activeRadius * 2) * (i + 1), activeRadius, dotRadius, dotPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, activeRadius 10 px and 5 dots give width 20*6 = 120 and height 20; the last
        // centre is at 100, so the large dot ends at 110, inside the width. This size replaces
        // whatever super.onMeasure chose from the specs.
        int measTotaleWidth = (int) ((activeRadius * 2) * (dotCount +1));
        int measTotaleHeight = (int) (activeRadius * 2);
        this.setMeasuredDimension(measTotaleWidth, measTotaleHeight);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Animation animation = new DottedProgressAnimation(this, null);
        animation.setDuration(RepaymentCalculatorClickListener2.limit);
        // The animation repeats while the view is attached, and startAnimation hands it to this
        // view's own animation handling.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new DottedLoadingAnimationListener(this));
        this.startAnimation(animation);
    }

    // Runs the view callback selected by the given action code.
    public Object dispatch(int i, Object... os) {
        // The action code is reduced modulo a divisor computed from SeedProvider.seed(). Only
        // remainders 4, 5 and 6 run a callback, the casts on os throw if the arguments have other
        // types, and the method returns null in every case.
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 4:
                onAttachedToWindow();
                break;
            case 5:
                onDraw((Canvas) os[0]);
                break;
            case 6:
                onMeasure((Integer) os[0], (Integer) os[1]);
                break;
        }
        return null;
    }
}

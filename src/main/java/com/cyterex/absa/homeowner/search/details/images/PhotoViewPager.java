/*
 * A ViewPager whose touch and measure overrides each pass an integer id and their arguments to one
 * private handler, which picks a branch by the remainder of that id modulo a value mixed from
 * SeedProvider.seed(). One branch measures every child with no height limit and, when any child
 * reports a nonzero height, fixes the pager's height to the tallest child. The other two branches
 * forward to the ViewPager touch handlers and return false if those throw. A public dispatch
 * method exposes the same handler to other code.
 */
package com.cyterex.absa.homeowner.search.details.images;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyterex.absa.homeowner.SeedProvider;

public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The boolean cast expects the chosen branch to return a Boolean; the handler returns null
        // when no case matches, and unboxing null throws NullPointerException.
        return (boolean) handle(35224, event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        handle(140615, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (boolean) handle(18832, ev);
    }

    /**
     * Lets code outside the class reach any handler branch by id, with arguments packed as Object
     * varargs.
     */
    public Object dispatch(int methodId, Object... args) {
        return handle(methodId, args);
    }

    private Object handle(int methodId, Object... args) {
        // The divisor is the constant XORed with SeedProvider.seed(), so which case an id reaches
        // depends on that seed; ids landing on no case fall through to return null.
        switch (methodId % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 0x5e:
                try {
                    return super.onInterceptTouchEvent((MotionEvent) args[0]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return false;
            case 0x5f:
                // The Object arguments are unboxed back to int, so anything other than Integers
                // here throws ClassCastException.
                int widthMeasureSpec = (int) args[0];
                int heightMeasureSpec = (int) args[1];
                // Measure every child without a height limit and size the pager to the tallest one
                int mode = MeasureSpec.UNSPECIFIED;
                int maxChildHeight = 0;
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = getChildAt(i);
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, mode));
                    int height = view.getMeasuredHeight();
                    if (height > maxChildHeight) {
                        maxChildHeight = height;
                    }
                }
                // With no children, or only zero-height ones, the caller's height spec is kept.
                // Example: children measuring 300 and 450 px give an EXACTLY spec of 450.
                if (maxChildHeight != 0) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
                }
                // super.onMeasure must still run so the view records its measured size; Android
                // throws if onMeasure ends without setMeasuredDimension.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            case 0x60:
                try {
                    return super.onTouchEvent((MotionEvent) args[0]);
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return false;
        }
        return null;
    }
}

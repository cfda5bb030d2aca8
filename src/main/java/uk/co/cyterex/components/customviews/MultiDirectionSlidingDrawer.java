/*
 * Lays out a handle and a content view stacked vertically. onMeasure gives the content the height
 * left under the handle and startPosition. onLayout places the handle at a top taken from the
 * animation position, the open offset or the closed offset, and puts the content directly beneath
 * it. Drawer moves run through the private handle method, reached by dispatchStatic or
 * applyPosition with the drawer as args[0]. Each move sets position and the expanded, hidden and
 * animating flags, then asks for layout and redraw; the fling case also posts message 1000 to the
 * shared SlidingDrawerHandler.
 */
package uk.co.cyterex.components.customviews;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cyterex.absa.homeowner.Dispatchable2;
import com.cyterex.absa.homeowner.DrawerAccessToken;
import com.cyterex.absa.homeowner.DrawerToggleListener;
import com.cyterex.absa.homeowner.MessageDispatcher;
import com.cyterex.absa.homeowner.ScrollListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SlidingDrawerHandler;

/**
 * A drawer that slides its content in and out behind a handle. The first child is the handle and
 * the second the content. The handle click goes to DrawerToggleListener and the animation steps
 * to SlidingDrawerHandler; both reach the drawer's moves through dispatchStatic.
 */
public class MultiDirectionSlidingDrawer extends ViewGroup {

    public View handle;
    public View content;
    public boolean vertical = true;
    /**
     * Used by onLayout only when animating is false: true puts the handle at startPosition, false
     * at the closed offset.
     */
    public boolean expanded;
    public boolean locked;
    public boolean animating;
    public boolean expanding;
    /**
     * True while the drawer is gone from the screen (closed and not moving).
     */
    public boolean hidden = true;
    /**
     * Acceleration of a fling, in pixels per second squared.
     */
    public float maxOffset = 2000.0f;
    /**
     * Handle top in pixels, read by onLayout only while animating is true.
     */
    public float position;
    public float velocity;
    public float acceleration;
    /**
     * Fling timing: lastTime is the start, nextTime the moment the first posted step is due.
     */
    public long lastTime;
    public long nextTime;
    /**
     * Offsets of the handle from the top (open) and from the bottom (closed).
     */
    public int startPosition;
    public int endPosition;
    /**
     * Built with this drawer so it can call back into it.
     */
    public final SlidingDrawerHandler handler = new SlidingDrawerHandler(this);
    public ScrollListener scrollListener;
    public Dispatchable2 releaseClickListener;
    public MessageDispatcher onOpenListener;

    public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        handle = getChildAt(0);
        content = getChildAt(1);
        if (handle != null) {
            // Casting null to DrawerAccessToken picks the listener constructor that takes that
            // type.
            handle.setOnClickListener(new DrawerToggleListener(this, (DrawerAccessToken) null));
        }
        if (content != null) {
            // Hiding the content here matches the starting state of hidden true and expanded
            // false.
            content.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (handle != null) {
            // The handle measures itself against the drawer's own specs.
            measureChild(handle, widthMeasureSpec, heightMeasureSpec);
            if (content != null) {
                int handleHeight = handle.getMeasuredHeight();
                // The content gets exactly the full width and whatever height is left; 800 tall, a
                // 60 px handle and startPosition 40 give 700, floored at 0.
                content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - handleHeight - startPosition), MeasureSpec.EXACTLY));
            }
        }
        // The drawer always takes the full spec sizes, whatever the spec mode.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (handle == null) {
            return;
        }
        int width = r - l;
        int handleHeight = handle.getMeasuredHeight();
        int handleWidth = handle.getMeasuredWidth();
        int top;
        // Priority is animating, then expanded, then closed. A closed drawer 800 tall with a 60 px
        // handle and endPosition 20 puts the handle top at 720.
        if (animating) {
            top = (int) position;
        } else if (expanded) {
            top = startPosition;
        } else {
            top = (b - t) - handleHeight - endPosition;
        }
        // The handle is centred horizontally, and left goes negative when the handle is wider than
        // the drawer.
        int left = (width - handleWidth) / 2;
        handle.layout(left, top, left + handleWidth, top + handleHeight);
        if (content != null) {
            // The content is laid out below the handle even while closed, but it is then GONE and
            // so not drawn.
            content.layout(0, top + handleHeight, width, top + handleHeight + content.getMeasuredHeight());
        }
    }

    private Object handle(int code, Object... args) {
        // The code is reduced modulo a value built from SeedProvider.seed(), and the remainder
        // picks the case. args[0] is the drawer, so move arguments start at args[1].
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 6: {
                // performFling(position, acceleration, always): starts the animation from the
                // given position.
                int from = (Integer) args[1];
                // Read through Number, so either an Integer or a Float is accepted.
                float accel = ((Number) args[2]).floatValue();
                position = from;
                velocity = 0;
                acceleration = accel;
                // A negative acceleration marks the move as expanding.
                expanding = accel < 0;
                animating = true;
                long now = SystemClock.uptimeMillis();
                lastTime = now;
                // The first step is due one 16 ms frame after the start.
                nextTime = now + 16;
                // Any pending step is removed first, so only one step message is ever queued.
                handler.removeMessages(1000);
                handler.sendMessageAtTime(handler.obtainMessage(1000), nextTime);
                return null;
            }
            case 7:
                // moveHandle(position)
                position = (Integer) args[1];
                // A new position changes the layout only while animating is true.
                requestLayout();
                invalidate();
                return null;
            case 8:
                // closeDrawer
                animating = false;
                expanded = false;
                hidden = true;
                if (content != null) {
                    content.setVisibility(View.GONE);
                }
                requestLayout();
                invalidate();
                return null;
            case 9:
                // openDrawer
                animating = false;
                expanded = true;
                hidden = false;
                requestLayout();
                invalidate();
                if (onOpenListener != null) {
                    // The listener is told after layout has been requested for the open state.
                    onOpenListener.dispatch(95986);
                }
                return null;
            case 10:
                // prepareContent: the content is shown before it slides.
                if (content != null) {
                    // The content becomes visible before any step, so it is drawn while it slides.
                    content.setVisibility(View.VISIBLE);
                }
                hidden = false;
                return null;
            case 11:
                // prepareTracking(position)
                position = (Integer) args[1];
                // Pending animation steps are dropped, so only the new position drives the handle.
                handler.removeMessages(1000);
                return null;
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int code, Object... args) {
        // The whole args array, drawer included, is passed on; a first argument that is not a
        // drawer throws ClassCastException.
        return ((MultiDirectionSlidingDrawer) args[0]).handle(code, args);
    }

    public static Object applyPosition(int code, Object... args) {
        // Same path as dispatchStatic.
        return dispatchStatic(code, args);
    }
}

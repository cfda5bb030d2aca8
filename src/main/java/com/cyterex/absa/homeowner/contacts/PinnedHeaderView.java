/*
 * A ListView that draws one extra header view over its rows. The header stays pinned at the top
 * and is pushed up, optionally fading, as the next section arrives. Measuring sizes the header
 * with the list's own specs, layout places it at the top, and drawing paints it after the rows
 * whenever headerShown is set. The header's state, content and alpha come from the adapter, which
 * outside the layout preview must be a Dispatchable11. The overrides forward to dispatch with
 * codes, and invoke reaches the same cases.
 */
package com.cyterex.absa.homeowner.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.Dispatchable11;

public class PinnedHeaderView extends ListView {

    /**
     * Measured header size, stored while measuring and used for every layout of the header.
     */
    private int headerWidth;
    private int headerHeight;
    /**
     * Set while the header state is computed. The header is drawn over the rows only when this is
     * true.
     */
    private boolean headerShown;

    private Dispatchable11 sectionAdapter;

    public View headerView;

    /**
     * When false, a pushed-up header gets alpha 255 instead of a value that falls as it moves off
     * screen.
     */
    public boolean fadeEnabled = true;

    public PinnedHeaderView(Context context) {
        super(context);
    }

    public PinnedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Each call is routed to the case given by its code modulo the key from SeedProvider.
    public Object dispatch(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1: {
                int position = (Integer) args[0];
                try {
                    // Without a header or an adapter nothing changes, and headerShown keeps its
                    // previous value.
                    if (headerView != null && sectionAdapter != null) {
                        // The adapter reports whether the header is hidden (0), pinned (1) or pushed up (2).
                        int state = (Integer) sectionAdapter.dispatch(7023, position);
                        if (state == 0) {
                            headerShown = false;
                            headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                        } else if (state == 1) {
                            sectionAdapter.dispatch(119345, headerView, position, 255);
                            // The header is laid out again only if it has moved, so repeated calls
                            // in the pinned state cost nothing.
                            if (headerView.getTop() != 0) {
                                headerView.layout(0, 0, headerWidth, headerHeight);
                            }
                            headerShown = true;
                        } else if (state == 2) {
                            View firstChild = getChildAt(0);
                            if (firstChild == null) {
                                // With no visible child this break leaves the switch and keeps
                                // headerShown as it was.
                                break;
                            }
                            int bottom = firstChild.getBottom();
                            int height = headerView.getHeight();
                            int offsetY;
                            int alpha;
                            // The header slides up by the amount the first row's bottom falls
                            // short of its height, and its alpha shrinks in proportion. For
                            // example, a height of 40 and a bottom of 30 give offsetY -10 and
                            // alpha 30 * 255 / 40 = 191.
                            if (bottom < height) {
                                offsetY = bottom - height;
                                alpha = (height + offsetY) * 255 / height;
                            } else {
                                offsetY = 0;
                                alpha = 255;
                            }
                            sectionAdapter.dispatch(227077, headerView, position, fadeEnabled ? alpha : 255);
                            if (headerView.getTop() != offsetY) {
                                headerView.layout(0, offsetY, headerWidth, headerHeight + offsetY);
                            }
                            headerShown = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 5: {
                Canvas canvas = (Canvas) args[0];
                super.dispatchDraw(canvas);
                if (headerShown) {
                    // The header is drawn after super.dispatchDraw so it appears above the rows.
                    drawChild(canvas, headerView, getDrawingTime());
                }
                break;
            }
            case 6: {
                super.onLayout((Boolean) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3], (Integer) args[4]);
                View view = headerView;
                if (view != null) {
                    // Each layout puts the header back at the top, then passes the first visible
                    // position to another dispatch code.
                    view.layout(0, 0, headerWidth, headerHeight);
                    invoke(182677, getFirstVisiblePosition());
                }
                break;
            }
            case 7: {
                int widthMeasureSpec = (Integer) args[0];
                int heightMeasureSpec = (Integer) args[1];
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                View view = headerView;
                if (view != null) {
                    // The header is measured with the list's specs, and its measured size is what
                    // layout uses.
                    measureChild(view, widthMeasureSpec, heightMeasureSpec);
                    headerWidth = headerView.getMeasuredWidth();
                    headerHeight = headerView.getMeasuredHeight();
                }
                break;
            }
            case 8:
                setAdapter((ListAdapter) args[0]);
                break;
            case 9: {
                ListAdapter adapter = (ListAdapter) args[0];
                // The superclass receives the adapter before the cast below, so the list is
                // already bound even if the cast fails.
                super.setAdapter(adapter);
                // Outside the preview, the adapter must be a Dispatchable11, or this cast
                // throws.
                if (!isInEditMode()) {
                    sectionAdapter = (Dispatchable11) adapter;
                }
                break;
            }
            default:
                return null;
        }
        return null;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        dispatch(103057, adapter);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        dispatch(56214, changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        dispatch(231865, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        dispatch(110079, canvas);
    }

    public Object invoke(int j, Object... objects) {
        return dispatch(j, objects);
    }
}

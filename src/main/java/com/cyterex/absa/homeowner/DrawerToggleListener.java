/*
 * Toggles a MultiDirectionSlidingDrawer when its handle view is clicked, unless the drawer is
 * locked. When the drawer is expanded, the code moves it from the content's current top (or left,
 * for a horizontal drawer) toward maxOffset with the sign set by animating, and fires scroll-start
 * and scroll-end callbacks around the move. When it is collapsed, it makes one of two drawer calls
 * and then redraws and re-lays out. The public constructor requires a DrawerAccessToken. A static
 * helper reports whether the device runs Honeycomb or later.
 */
package com.cyterex.absa.homeowner;

import android.os.Build;
import android.view.View;

import uk.co.cyterex.components.customviews.MultiDirectionSlidingDrawer;

public class DrawerToggleListener implements View.OnClickListener {

    public final MultiDirectionSlidingDrawer drawer;
    
    /**
     * Private, so instances are created only through the constructor that takes a
     * DrawerAccessToken.
     */
    private DrawerToggleListener( MultiDirectionSlidingDrawer drawer ) {
        this.drawer = drawer;
    }

    public DrawerToggleListener( MultiDirectionSlidingDrawer drawer, DrawerAccessToken token ) {
        this( drawer );
    }

    private Object handleClick( int operation, Object... args )
    {
        switch( operation % ( 0xeb67ebb2 ^ SeedProvider.seed() ) )
        {
            case 1180:
                View view = ( (View) args[ 0 ] );
                // A locked drawer ignores clicks entirely.
                if (drawer.locked == false)
                {
                    if (drawer.expanded)
                    {
                        if (!drawer.animating)
                        {
                            // Both expanded branches run the same three drawer steps: code 156924,
                            // then 28115 with the start coordinate, then 4690 with start, target
                            // and true.
                            MultiDirectionSlidingDrawer.dispatchStatic( 156924, drawer );

                            float position;
                            int top;

                            ScrollListener scrollListener = drawer.scrollListener;
                            if (scrollListener != null)
                            {
                                scrollListener.onScrollStarted();
                            }
                            // Vertical drawers measure from the content's top edge and horizontal
                            // ones from its left edge.
                            if (drawer.vertical)
                            {
                                top = drawer.content.getTop();
                            }
                            else
                            {
                                top = drawer.content.getLeft();
                            }

                            MultiDirectionSlidingDrawer.dispatchStatic( 28115, drawer, top );

                            // Both orientations use the same value, so with no animation running
                            // the target is -maxOffset; for example, a maxOffset of 300 gives
                            // -300.
                            if (drawer.vertical)
                            {
                                position = -drawer.maxOffset;
                            }
                            else
                            {
                                position = -drawer.maxOffset;
                            }

                            MultiDirectionSlidingDrawer.dispatchStatic( 4690, drawer, top, position, true );
                            // 0x00000020 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED.
                            drawer.sendAccessibilityEvent( 0x00000020 );
                            if (scrollListener != null)
                            {
                                scrollListener.onScrollEnded();
                            }
                        }
                        else
                        {
                            MultiDirectionSlidingDrawer.dispatchStatic( 156924, drawer );

                            float position;
                            int top;

                            ScrollListener scrollListener = drawer.scrollListener;
                            if (scrollListener != null)
                            {
                                scrollListener.onScrollStarted();
                            }
                            if (drawer.vertical)
                            {
                                top = drawer.content.getTop();
                            }
                            else
                            {
                                top = drawer.content.getLeft();
                            }

                            MultiDirectionSlidingDrawer.dispatchStatic( 28115, drawer, top );

                            if (drawer.vertical)
                            {
                                // While an animation is running, the target flips to +maxOffset.
                                position = drawer.maxOffset;
                            }
                            else
                            {
                                position = drawer.maxOffset;
                            }

                            MultiDirectionSlidingDrawer.dispatchStatic( 4690, drawer, top, position, true );
                            drawer.sendAccessibilityEvent( 0x00000020 );
                            if (scrollListener != null)
                            {
                                scrollListener.onScrollEnded();
                            }
                        }
                    }
                    else
                    {
                        // When collapsed, animating also decides which of the two drawer calls is
                        // made.
                        if (!drawer.animating)
                        {
                            MultiDirectionSlidingDrawer.dispatchStatic( 23428, drawer );
                        }
                        else
                        {
                            MultiDirectionSlidingDrawer.dispatchStatic( 206105, drawer );
                        }
                        // The drawer is redrawn and re-measured after either call.
                        drawer.invalidate();
                        drawer.requestLayout();
                    }
                }

                return null;

        }

        return null;
    }

    public static Object supportsHoneycomb( int operation, Object... args )
    {
        switch ( operation % ( 0xeb67ebb2 ^ SeedProvider.seed() ))
        {
            case 3:
                // True on API level 11 or higher.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

        }

        return null;
    }

    @Override
    public void onClick( View arg0 )
    {
        handleClick( 125306 , arg0
               );
    }

    public Object dispatch( int operation, Object... args )
    {
        return handleClick( operation, args );
    }
}

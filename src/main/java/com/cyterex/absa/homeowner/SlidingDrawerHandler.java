/*
 * Advances a MultiDirectionSlidingDrawer's animation by one frame for each message whose what is
 * 1000, and builds tracking data through a static helper. handleMessage passes each message to
 * processMessage. The drawer is held through a WeakReference, so queued messages do not keep it
 * reachable. Each frame updates the drawer's position and velocity from the time since lastTime.
 * It then either stops the animation through applyPosition when the position passes a bound, or
 * moves the drawer and queues the next message 16 ms later. Frames communicate only through the
 * drawer's position, velocity, acceleration, lastTime, nextTime, animating and expanding fields.
 */
package com.cyterex.absa.homeowner;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import uk.co.cyterex.components.customviews.MultiDirectionSlidingDrawer;

public class SlidingDrawerHandler extends Handler {
    public final WeakReference<MultiDirectionSlidingDrawer> drawerRef;

    public SlidingDrawerHandler(MultiDirectionSlidingDrawer drawer) {
        this.drawerRef = new WeakReference<>(drawer);
    }

    private Object processMessage(int f, Object... args) {
        switch (f % (SeedProvider.seed() ^ 0xeb67ebb2)) {
            case 3: //handleMessage
                {
                    Message message = (Message) args[0];
                    if (message.what == 1000) {
                        MultiDirectionSlidingDrawer drawer = drawerRef.get();
                        // If the drawer was collected or its animation already stopped, the
                        // message is dropped and no new one is queued, which ends the frame loop.
                        if (drawer == null || (!drawer.animating)) {
                            return null;
                        }
                        // Advance the animation: position += v*t + a*t^2/2, velocity += a*t
                        long now = SystemClock.uptimeMillis();
                        // Elapsed time in seconds; for example, a frame 16 ms after lastTime gives
                        // 0.016.
                        float elapsed = (now - drawer.lastTime) / 1000.0F;
                        float position = drawer.position;
                        float velocity = drawer.velocity;
                        boolean expanding = drawer.expanding;
                        float acceleration = drawer.acceleration;
                        // Example: position 100, velocity 500, acceleration 2000 and elapsed 0.016
                        // give 100 + 8 + 0.256 = 108.256, and the velocity becomes 532.
                        drawer.position = position + velocity * elapsed + 0.5F * acceleration * elapsed * elapsed;
                        drawer.velocity = velocity + acceleration * elapsed;
                        // Records this frame's time so the next frame measures its elapsed time
                        // from here.
                        drawer.lastTime = now;
                        if (drawer.expanding) {
                            float currentPosition = drawer.position;
                            int endPosition = drawer.endPosition;
                            // While expanding, dropping below endPosition stops the animation and
                            // calls applyPosition with one end selector. The other bound, checked
                            // below, uses the second end selector.
                            if (currentPosition < endPosition) {
                                drawer.animating = false;
                                MultiDirectionSlidingDrawer.applyPosition(206105, drawer);
                                return null;
                            }
                            int drawSize;
                            if (drawer.vertical) {
                                drawSize = drawer.getHeight();
                            } else {
                                drawSize = drawer.getWidth();
                            }
                            // The upper bound comes from DisclaimerClickListener2.add applied to
                            // endPosition and the drawer's height when vertical or width
                            // otherwise, less one.
                            if (currentPosition >= DisclaimerClickListener2.add(endPosition, drawSize) - 1) {
                                drawer.animating = false;
                                MultiDirectionSlidingDrawer.applyPosition(23428, drawer);
                                return null;
                            }
                            // Between the bounds, the drawer is moved to the truncated position
                            // and the next frame is queued at nextTime advanced through
                            // SearchClickListener2.sum.
                            MultiDirectionSlidingDrawer.applyPosition(149895, drawer, (int) drawer.position);
                            drawer.nextTime = SearchClickListener2.sum(drawer.nextTime, 16L);
                            drawer.handler.sendMessageAtTime(drawer.handler.obtainMessage(1000), drawer.nextTime);
                            return null;
                        }
                        // While collapsing, the far bound based on startPosition is checked first
                        // and then endPosition. Each uses the applyPosition selector opposite to
                        // the one the expanding branch uses for that bound.
                        float currentPosition = drawer.position;
                        int startPos = drawer.startPosition;
                        int drawSize2;
                        if (drawer.vertical) {
                            drawSize2 = drawer.getHeight();
                        } else {
                            drawSize2 = drawer.getWidth();
                        }
                        if (currentPosition >= DisclaimerClickListener2.add(startPos, drawSize2) - 1) {
                            drawer.animating = false;
                            MultiDirectionSlidingDrawer.applyPosition(206105, drawer);
                            return null;
                        } else if (drawer.position < ((float) drawer.endPosition)) {
                            drawer.animating = false;
                            MultiDirectionSlidingDrawer.applyPosition(23428, drawer);
                            return null;
                        } else {
                            MultiDirectionSlidingDrawer.applyPosition(149895, drawer, (int) drawer.position);
                            // The next time is computed from the previous nextTime rather than
                            // from now, so frames stay on a fixed 16 ms timeline. For example,
                            // nextTime 1000 queues the next frame for 1016 even if this one ran at
                            // 1005.
                            drawer.nextTime = drawer.nextTime + 16L;
                            drawer.handler.sendMessageAtTime(drawer.handler.obtainMessage(1000), drawer.nextTime);
                            return null;
                        }
                    }
                    return null;
                }
        }
        return null;
    }

    /**
     * Takes six strings. The first five go into a map under fixed keys, and the customer-event key
     * always gets "1". The sixth string is passed to SlideOutPanel.track as the event together
     * with the map.
     */
    public static Object trackPropertyAction(int f, Object... args) {
        switch (f % (SeedProvider.seed() ^ 0xeb67ebb2)) {
            case 2: //trackPropertyAction
                {
                    String propertyName = (String) args[0];
                    String agentName = (String) args[1];
                    String customerAction = (String) args[2];
                    String actionLocation = (String) args[3];
                    String customerActionPersist = (String) args[4];
                    String customerEvent = (String) args[5];
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("absa.propertyname", propertyName);
                    data.put("absa.agentname", agentName);
                    data.put("absa.customeraction", customerAction);
                    data.put("absa.actionlocation", actionLocation);
                    data.put("absa.customeractionpersist", customerActionPersist);
                    data.put("absa.customerevent", "1");
                    SlideOutPanel.track(180338, customerEvent, data);
                    return null;
                }
        }
        return null;
    }

    @Override
    public void handleMessage(Message message) {
        // Forwards every message, whatever its what value, to processMessage with a fixed
        // selector.
        processMessage(74947, message);
    }

    public Object dispatch(int f, Object... args) {
        // Lets callers reach processMessage directly with their own selector.
        return processMessage(f, args);
    }
}

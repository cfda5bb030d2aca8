package com.cyterex.absa.homeowner;

import android.view.View;
import android.view.ViewGroup;

/**
 * One entry of the drawer menu that DrawerAnimationController animates: its row view, the group
 * it expands, its label and the backgrounds for its states.
 */
public class AnimatedItem {
    public final DrawerAnimationController controller;
    public View itemView;
    public ViewGroup group;
    public View label;
    public Object key;
    public int activeBackground;
    public int inactiveBackground;
    public int defaultBackground;
    public boolean expanded;
    public boolean active;
    public boolean checked;

    public AnimatedItem(DrawerAnimationController controller) {
        this.controller = controller;
    }

    // Any call puts the item back to its plain state: not active, enabled, default background.
    public Object dispatch(int code, Object... args) {
        active = false;
        if (label != null) {
            label.setEnabled(true);
        }
        if (itemView != null) {
            itemView.setEnabled(true);
            if (defaultBackground > 0) {
                itemView.setBackgroundResource(defaultBackground);
            }
        }
        return null;
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}

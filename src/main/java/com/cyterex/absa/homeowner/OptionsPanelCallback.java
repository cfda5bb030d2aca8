/*
 * Holds static helpers that write one string into a private SharedPreferences file, and a
 * MessageDispatcher callback that refreshes the items of a DrawerAnimationController.
 * putPreference, store and updatePreference all forward to saveParam. saveParam and dispatch each
 * pick their branch from the opcode's remainder against a divisor built from SeedProvider.seed();
 * unmatched opcodes do nothing and return null.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class OptionsPanelCallback implements MessageDispatcher {

    public final DrawerAnimationController controller;

    public static Object saveParam(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2: {
                Context context = (Context) args[0];
                String key = (String) args[1];
                String value = (String) args[2];

                // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously on the calling
                // thread before returning.
                SharedPreferences.Editor prefs = context.getSharedPreferences("com.cyterex.absa.homeowner.get_params", 0).edit();
                prefs.putString(key, value);
                prefs.commit();
                break;
            }
        }
        return null;
    }

    // the forms the preference writers call
    public static Object putPreference(int opcode, Object... args) {
        return saveParam(opcode, args);
    }

    public static Object store(int opcode, Object... args) {
        return saveParam(opcode, args);
    }

    public static Object updatePreference(int opcode, Object... args) {
        return saveParam(opcode, args);
    }

    public OptionsPanelCallback(DrawerAnimationController controller) {
        this.controller = controller;
    }

    public Object dispatch(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2306: {
                DrawerAnimationController ctrl = controller;
                // Every item's checked flag is refreshed in this loop before the second loop
                // redraws, so each redraw sees current values.
                for (AnimatedItem item : ctrl.animatedItems) {
                    item.checked = (Boolean) ctrl.dispatch(9371, item.key);
                }

                for (AnimatedItem item : ctrl.animatedItems) {
                    // Colour 0 is fully transparent, which clears any earlier highlight before the
                    // item is invoked.
                    item.itemView.setBackgroundColor(0);
                    item.invoke(39815);
                }

                ctrl.listener.invoke(39796);

                // The show animation runs only when the content view is already visible; a hidden
                // or gone view is left alone.
                if (ctrl.contentView.getVisibility() == View.VISIBLE) {
                    ctrl.contentView.startAnimation(ctrl.showAnimation);
                }
                break;
            }
        }
        return null;
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}

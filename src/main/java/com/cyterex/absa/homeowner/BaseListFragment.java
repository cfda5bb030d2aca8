/*
 * ListFragment counterpart of BaseFragment: its attach, resume and activity-result callbacks each
 * pass a fixed call number to one private switch, which reduces it modulo a seed-derived value.
 * The attach case stores the host as activity, and the resume case hands that activity to
 * AppUpgradeHelper after super.onResume.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;

public class BaseListFragment extends ListFragment {

    public AppCompatActivity activity;

    // Lifecycle work is routed here by an encoded call number.
    private Object dispatchBase(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 77:
                int intValue = ((Integer) objArr[0]).intValue();
                int intValue2 = ((Integer) objArr[1]).intValue();
                Intent intent = (Intent) objArr[2];
                return null;
            case 79:
                Context context = (Context) objArr[0];
                super.onAttach(context);
                // The cast throws ClassCastException unless the host is an AppCompatActivity; the
                // resume case reads this field, so it relies on attach having run first.
                this.activity = (AppCompatActivity) context;
                return null;
            case 102:
                super.onResume();
                ((Boolean) AppUpgradeHelper.dispatch(208441, this.activity)).booleanValue();
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        dispatchBase(196805, Integer.valueOf(i), Integer.valueOf(i2), intent);
    }

    @Override
    public void onAttach(Context context) {
        dispatchBase(79707, context);
    }

    @Override
    public void onResume() {
        dispatchBase(105492, new Object[0]);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatchBase(i, objArr);
    }

    // the form subclasses use for the same entry point
    public Object dispatch(int i, Object... objArr) { return dispatchBase(i, objArr); }
}

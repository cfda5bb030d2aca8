/*
 * Click listener that uses dispatch to build a DialogHelper from the stored type and value indices
 * and show it under the stored tag through the fragment's fragment manager; invoke reaches the
 * same dispatch by key.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.easycheck.EasyCheckInputFragment;

public class EasyCheckDialogClickListener implements View.OnClickListener {

    public final EasyCheckInputFragment fragment;
    public final int typeIndex;
    public final int valueIndex;
    public final String tag;

    public EasyCheckDialogClickListener(EasyCheckInputFragment fragment, int typeIndex, int valueIndex, String tag) {
        this.fragment = fragment;
        this.typeIndex = typeIndex;
        this.valueIndex = valueIndex;
        this.tag = tag;
    }

    // Routes calls by index; the click case creates and shows the dialog.
    private Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1180:
                {
                    View view = (View) os[0];
                    // Stored on the fragment before show is called, so the fragment keeps a
                    // reference to the dialog it opened; a result that is not a DialogHelper
                    // throws ClassCastException here.
                    fragment.dialogHelper = (DialogHelper) DialogHelper.invokeStatic(98535, typeIndex, valueIndex);
                    fragment.dialogHelper.show(fragment.getFragmentManager(), tag);
                    return null;
                }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        dispatch(10548, view);
    }

    public Object invoke(int index, Object... args) {
        return dispatch(index, args);
    }
}

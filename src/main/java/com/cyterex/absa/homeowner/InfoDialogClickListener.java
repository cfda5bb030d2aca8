/*
 * Opens an information dialog when its view is clicked. DialogHelper.build creates the dialog from
 * the stored title and message resource ids. The fragment keeps the result in its dialogHelper
 * field, and it is shown through the fragment's manager under the given tag.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.easycheck.EasyCheckPersonalDetailsFragment;

public class InfoDialogClickListener implements View.OnClickListener {

    public final int titleRes;
    public final int messageRes;
    public final EasyCheckPersonalDetailsFragment fragment;
    public final String tag;

    public InfoDialogClickListener(EasyCheckPersonalDetailsFragment fragment, int titleRes, int messageRes, String tag) {
        this.fragment = fragment;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // Every click builds a new dialog and replaces the fragment's reference, so the field
        // always points at the latest one.
        fragment.dialogHelper = (DialogHelper) DialogHelper.build(98535, titleRes, messageRes);
        fragment.dialogHelper.show(fragment.getFragmentManager(), tag);
    }

    // Routes a call by its key to the matching handler.
    public Object invoke(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ DispatchKey.value())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}

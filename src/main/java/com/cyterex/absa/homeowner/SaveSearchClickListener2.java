/*
 * On click, builds and shows a dialog for naming a saved search, reusing the rating-category
 * layout with its texts replaced. The cancel label gets a listener that dismisses the dialog. The
 * save label gets a listener built from the fragment, the name field and the dialog.
 */
package com.cyterex.absa.homeowner;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

public class SaveSearchClickListener2 implements View.OnClickListener {
    public final PropertySearchBaseFragment owner;

    public SaveSearchClickListener2(PropertySearchBaseFragment propertySearchBaseFragment) {
        this.owner = propertySearchBaseFragment;
    }

    private Object handle(int n, Object ... objectArray) {
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 1180: {
                View view = (View)objectArray[0];
                PropertySearchBaseFragment propertySearchBaseFragment = this.owner;
                // Each click creates a fresh dialog tied to the fragment's activity.
                Dialog dialog = new Dialog(propertySearchBaseFragment.getActivity());
                dialog.setContentView(R.layout.rating_add_dialog);
                // Taps outside the dialog do not dismiss it, so it stays up until one of its
                // controls or the back key ends it.
                dialog.setCanceledOnTouchOutside(false);
                TextView titleView = (TextView)dialog.findViewById(R.id.addCategory);
                TextView cancelView = (TextView)dialog.findViewById(R.id.cancelCategoryTextView);
                TextView saveView = (TextView)dialog.findViewById(R.id.addCategoryTextView);
                EditText editText = (EditText)dialog.findViewById(R.id.categoryName);
                // The texts are set after setContentView, because findViewById finds these views
                // only once the layout is inflated into the dialog.
                saveView.setText(propertySearchBaseFragment.getResources().getString(R.string.save));
                editText.setHint(propertySearchBaseFragment.getResources().getString(R.string.default_search_text));
                titleView.setText(propertySearchBaseFragment.getResources().getString(R.string.text_save_search_dialog_title));
                cancelView.setOnClickListener(new DismissDialogListener(propertySearchBaseFragment, dialog));
                saveView.setOnClickListener(new SaveSearchClickListener(propertySearchBaseFragment, editText, dialog));
                // The listeners are attached before show, so both labels respond as soon as the
                // dialog appears.
                dialog.show();
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onClick(View view) {
        this.handle(33968, view);
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }
}

/*
 * Binds rows of a contacts cursor to list item views, showing an image on each row only when that
 * row's lookup value is in the owning fragment's contactIds. bindView forwards to a private
 * dispatcher with a fixed operation code, and the public dispatch method uses the same routing.
 * The dispatcher reduces the code modulo a value mixed from KeySource, and in the matching branch
 * it sets the image visibility before SimpleCursorAdapter fills the mapped columns.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.ImageView;

import com.cyterex.absa.homeowner.settings.MyContactsFragment;

public class ContactsCursorAdapter extends SimpleCursorAdapter {
    /**
     * Holds a reference to the fragment, so contactIds is read from it at each bind rather than
     * captured once.
     */
    public final MyContactsFragment fragment;

    public ContactsCursorAdapter(MyContactsFragment fragment, Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.fragment = fragment;
    }

    /**
     * Creates and starts a fresh BackgroundWorker on every call and keeps no reference to it.
     */
    public static void startWorker() {
        new BackgroundWorker().start();
    }

    // Operation codes are reduced modulo a runtime key before being matched.
    private Object dispatchImpl(int operation, Object... arguments) {
        switch (operation % (0xeb67ebb2 ^ KeySource.value())) {
            case 4:
                View view = (View) arguments[0];
                Context context = (Context) arguments[1];
                Cursor cursor = (Cursor) arguments[2];
                String lookupId = cursor.getString(cursor.getColumnIndex("lookup"));
                ImageView imageView = (ImageView) view.findViewById(R.id.contactEntryBHome);
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so unmarked rows take no layout
                // space; both branches set it because adapters reuse item views.
                if (this.fragment.contactIds.contains(lookupId)) {
                    imageView.setVisibility(0);
                } else {
                    imageView.setVisibility(8);
                }
                // Runs after the visibility change, so the base adapter still fills the from/to
                // column mappings for every row.
                super.bindView(view, context, cursor);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        dispatchImpl(107736, view, context, cursor);
    }

    public Object dispatch(int operation, Object... arguments) {
        return dispatchImpl(operation, arguments);
    }
}

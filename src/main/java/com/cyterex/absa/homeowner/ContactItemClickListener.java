/*
 * Opens the tapped contact with an ACTION_VIEW intent, taking its lookup URI from the fragment's
 * list at the clicked position. The static query runs a content query for rows titled
 * 'Absa-Credit-Tips' and maps the first match to an OptionItem. Callers supply the resolver, URI,
 * columns and sort order in fixed argument slots.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.cyterex.absa.homeowner.contacts.AppContacts;

/**
 * Opens the tapped contact of the Homeowner contacts tab. Its static query (case 2) reads the
 * credit tips video ('Absa-Credit-Tips') from the video tour rows, the one row VideoCursorLoader
 * leaves out, as an OptionItem (null when there is none).
 */
public class ContactItemClickListener implements AdapterView.OnItemClickListener {

    public final AppContacts fragment;

    public ContactItemClickListener(AppContacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // position indexes tipVideos directly, so the list shown must be in the same order as
        // tipVideos.
        intent.setData(fragment.tipVideos.get(position).lookupUri);
        fragment.startActivity(intent);
    }

    public static Object query(int op, Object... args) {
        switch (op % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                // Only slots 1, 2, 3 and 6 of args are read; the selection and its argument are
                // fixed here rather than taken from args.
                ContentResolver resolver = (ContentResolver) args[1];
                Uri uri = (Uri) args[2];
                String[] columns = (String[]) args[3];
                String sortOrder = (String) args[6];
                OptionItem item = null;
                Cursor cursor = resolver.query(uri, columns, "video_title = ?", new String[] {"Absa-Credit-Tips"}, sortOrder);
                if (cursor != null) {
                    // Only the first row is used, and further matches are skipped.
                    if (cursor.moveToFirst()) {
                        // getColumnIndex gives -1 for a column that is not in the projection, so
                        // the columns passed in must include all five names read here. new_video
                        // is stored as an int, and only the value 1 becomes true.
                        item = new OptionItem(cursor.getString(cursor.getColumnIndex("video_title")),
                                cursor.getString(cursor.getColumnIndex("video_desc")),
                                cursor.getString(cursor.getColumnIndex("video_link")),
                                cursor.getInt(cursor.getColumnIndex("new_video")) == 1,
                                cursor.getInt(cursor.getColumnIndex("_id")));
                    }
                    // The cursor is closed whether or not a row was found; a null cursor leaves
                    // item null.
                    cursor.close();
                }
                return item;
            }
            default:
                return null;
        }
    }
}

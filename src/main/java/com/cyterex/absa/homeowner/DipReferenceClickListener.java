/*
 * Holds two unrelated routines: a click handler that sends the user from DipReferenceFragment back
 * to HomeDashboardActivity, and a static helper that turns a Uri into a filesystem path. Both take
 * their inputs as an Object array and pass them through a switch whose live case depends on the
 * remainder against SeedProvider.seed(). Both return null when no case matches.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.cyterex.absa.homeowner.dip.DipReferenceFragment;

public class DipReferenceClickListener implements View.OnClickListener {

  public final DipReferenceFragment fragment;

  public DipReferenceClickListener(DipReferenceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    handleClick(55046, view);
  }

  private Object handleClick(int seedSwitch, Object... args) {
    switch (seedSwitch % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1180:
        View v = (View) args[0];
        Intent intent = new Intent(fragment.getActivity(), HomeDashboardActivity.class);
        // CLEAR_TOP brings an existing dashboard in the task to the front and finishes the
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
        break;
    }
    return null;
  }

  public Object dispatch(int seedSwitch, Object... args) {
    return handleClick(seedSwitch, args);
  }

  /**
   * Expects a Context and a Uri, in that order. Returns the path as an Object for callers to cast
   * to String, or null.
   */
  public static Object getFilePath(int seedSwitch, Object... args) {
    switch (seedSwitch % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2:
        Context context = (Context) args[0];Uri uri = (Uri) args[1];
        String filePath = null;

        if (null != uri) {
          String uriScheme = uri.getScheme();

          // A Uri with no scheme, such as "/sdcard/a.jpg", is read as a plain path, the same way
          // as a file Uri.
          if (null == uriScheme) {
            filePath = uri.getPath();
          } else if (ContentResolver.SCHEME_FILE.equals(uriScheme)) {
            filePath = uri.getPath();
          } else if (ContentResolver.SCHEME_CONTENT.equals(uriScheme)) {

            // For content Uris the path comes from the media DATA column of the first row. A null
            // cursor, an empty result or a missing column leaves the path null.
            final String[] values = new String[]{MediaStore.Images.Media.DATA};

            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(uri, values, null, null, null);

            if (null != cursor) {

              if (cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

                if (nameIndex > -1) {
                  filePath = cursor.getString(nameIndex);
                }
              }

              // The cursor is closed whenever it was non-null, whether or not a row was read.
              cursor.close();
            }
          }
        }

        return filePath;
    }
    return null;
  }
}

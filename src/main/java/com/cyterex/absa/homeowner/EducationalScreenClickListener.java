/*
 * Handles a dashboard click by asking HomeownerHelper to act on the key "DIP_EDUCATIONAL_SCREEN"
 * for the fragment's activity. Clicks and dispatch calls go through handleClick, which acts only
 * when the reduced case number is 1180. A static fileExists turns a Uri into a File and reports
 * whether it exists. For a content Uri it looks up the MediaStore DATA column; for any other Uri
 * it uses the Uri's path.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Represents listener for educational screen click event
 */

public class EducationalScreenClickListener implements View.OnClickListener {

    public static AlertDialog dialog;

    public final DashboardFragment fragment;

    public EducationalScreenClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    private Object handleClick(int switchCase, Object... args) {
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View view = (View) args[0];
                // Only the activity and the key are passed; the clicked view plays no part.
                HomeownerHelper.invoke(32816,fragment.getActivity(), "DIP_EDUCATIONAL_SCREEN");
                return null;
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Expects an Activity and a Uri in args.
     *
     * @return true if the file behind the Uri exists
     */
    public static Object fileExists(int switchCase, Object... args) {
        switch (switchCase % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 2: {
                Activity activity = (Activity)args [0];
                Uri salesPdfUri = (Uri)args [1];
                boolean exists = false;
                File salesPdfFile = null;
                String scheme = salesPdfUri.getScheme();
                // Only the "content" scheme goes through the content resolver; a null scheme or
                // any other scheme, such as "file", takes the getPath branch.
                if (scheme != null && scheme.toString().equals("content")) {
                    String uri = salesPdfUri.toString();
                    String[] projec = { MediaStore.Files.FileColumns.DATA };
                    // query can return null; that case leaves actualfilepath null and the result
                    // false.
                    Cursor c = activity.getContentResolver().query(Uri.parse(uri), projec, null, null, null);
                    String actualfilepath = null;
                    try {
                        // An empty cursor is skipped, so a content Uri with no matching row
                        // reports false.
                        if (c != null && c.getCount() > 0) {
                            int index = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                            // Only the first row is read, even if the query matched several.
                            c.moveToFirst();
                            actualfilepath = c.getString(index);
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    if (actualfilepath != null) {
                        salesPdfFile = new File(actualfilepath);
                    }
                } else {
                    String filePath = salesPdfUri.getPath();
                    salesPdfFile = new File(filePath);
                }
                if (salesPdfFile != null && salesPdfFile.exists()) {
                    exists = true;
                }
                // Returned boxed as a Boolean; for example, a content Uri whose DATA value is null
                // gives false.
                return exists;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        handleClick(90176, view);
    }

    public Object dispatch(int switchCase, Object... args) {
        return handleClick(switchCase, args);
    }
}

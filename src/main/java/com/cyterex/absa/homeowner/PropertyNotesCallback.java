/*
 * Handles task callbacks for the property notes screen through one dispatch method. It reduces the
 * action code by a seed-derived modulus and routes it to one of three helpers. One refreshes the
 * notes list and loads a thumbnail for an image URL, one resolves a media type for a URI, and one
 * packs a note's details into a bundle and starts the full-screen image activity for a result.
 * Unmatched codes return null.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.cyterex.absa.homeowner.search.details.PropertyNotesFragment;
import com.cyterex.absa.homeowner.search.details.PropertyNotesImageActivity;
import com.cyterex.absa.homeowner.search.details.PropertyNotesImageFragment;

public class PropertyNotesCallback implements TaskHandler {
    public final PropertyNotesFragment propertyNotesFragment;

    public PropertyNotesCallback(PropertyNotesFragment propertyNotesFragment) {
        this.propertyNotesFragment = propertyNotesFragment;
    }

    /**
     * The notes adapter is refreshed in both branches; a null URL skips the thumbnail load and
     * returns null.
     */
    private Bitmap finishDownloadingTask(String noteId, String imageUrl, Bitmap existingBitmap) {
        Bitmap bitmap = null;
        if (imageUrl != null) {
            bitmap = ThumbnailHelper.getThumbnail(propertyNotesFragment.getActivity(), Uri.parse(imageUrl), true);
            propertyNotesFragment.notesAdapter.notifyDataSetChanged();
        } else {
            propertyNotesFragment.notesAdapter.notifyDataSetChanged();
        }
        return bitmap;
    }

    private int runTask(Uri uri) {
        // The resolver's result is cast to int, so it must return an Integer.
        return (int) FinanceSliderSeekListener.resolveMediaType(210782, propertyNotesFragment.getActivity(), uri);
    }

    /**
     * The header is stored under the image URI key and the position under the note id key. The
     * activity receives the whole bundle under "NOTES_IMAGE_DATA". The date is unboxed by putLong,
     * so it must not be null.
     */
    private void gotoFullScreen(String notesHeader, String notesMessage, int positionToStart, Long dateCreated) {
        Bundle data = new Bundle();
        data.putString(PropertyNotesImageFragment.imageUriKey, notesHeader);
        data.putString(PropertyNotesImageFragment.noteKey, notesMessage);
        data.putInt(PropertyNotesImageFragment.noteIdKey, positionToStart);
        data.putInt(PropertyNotesFragment.NOTES_COUNT, propertyNotesFragment.attachmentCount);
        data.putLong(PropertyNotesImageFragment.dateKey, dateCreated);
        data.putString("property_id", propertyNotesFragment.propertyId);
        data.putInt(PropertyNotesFragment.LIST_SIZE, propertyNotesFragment.notes.size());

        Activity activity = propertyNotesFragment.getActivity();
        Intent intent = new Intent(activity, PropertyNotesImageActivity.class);
        intent.putExtra("NOTES_IMAGE_DATA", data);
        // Request code 101 identifies this launch when its result returns to the activity.
        activity.startActivityForResult(intent, 101);

        // While action mode is active, the fragment is also dispatched a fixed code with false
        // after the launch.
        if (propertyNotesFragment.actionMode) {
            propertyNotesFragment.dispatch(28106, false);
        }
    }

    @Override
    public Object dispatch(int action, Object... args) {
        Object result = null;
        switch (action % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2322:
                gotoFullScreen((String) args[0], (String) args[1], (int) args[2], (Long) args[3]);
                break;

            case 2275:
                result = finishDownloadingTask((String) args[0], (String) args[1], (Bitmap) args[2]);
                break;

            case 2316:
                result = runTask((Uri) args[0]);
                break;

            default:
        }
        return result;
    }
}

/*
 * Keeps a weak reference to a Referent together with a tag that is held strongly. The static
 * dispatch creates a temporary image file through ImageFileHelper and returns a file Uri for it,
 * or null when no file could be made.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class ImageUriReference extends WeakReference<Referent>
{
    /**
     * The tag stays reachable even after the referent has been collected.
     */
    public final Object tag;

    public ImageUriReference(Referent referent, Object tag)
    {
        super(referent);
        this.tag = tag;
    }

    public static Object dispatch(int _methodId, java.lang.Object... args) {
    		switch(_methodId % (SeedProvider.seed() ^ (0xeb67ebb2))){
    case 2:
    {
        Activity activity = (Activity)args[0];
        int requestCode = (Integer)args[1];
        Uri tempUri = null;
        File tempFile = (File) ImageFileHelper.dispatchStatic(9375, activity, requestCode);
        if (tempFile != null)
        {
            try
            {
                // createNewFile returns false without throwing if the file already exists, so an
                // existing file still yields a Uri.
                tempFile.createNewFile();
                tempUri = Uri.fromFile(tempFile);
            }
            catch (IOException e)
            {
                // On an I/O failure tempUri stays null, so callers must handle a null Uri.
                e.printStackTrace();
            }
        }
        return tempUri;
    }
    		}
    		return null;
	}
}

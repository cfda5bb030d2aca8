/*
 * Pairs an IOException handler, which flags the owning DiskCache, with a static helper that builds
 * a timestamped media file path under a fixed app folder in pictures storage. Instance calls go
 * through dispatch to handle, which deals with one reduced opcode itself and passes every other
 * one to DelegatingSink's dispatch.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileHelper extends DelegatingSink {

    public final DiskCache diskCache;

    private Object handle(int opcode, Object... params) {
        int _op = opcode % (0xEB67EBB2 ^ SeedProvider.getSeed());
        switch (_op) {
            case 1:
                IOException e = (IOException) params[0];
                // The error is recorded as a flag on the shared cache instead of being rethrown,
                // and the exception object is not inspected.
                this.diskCache.hadIoError = true;
                return null;
            default:
                // The already reduced opcode is forwarded to the parent, not the original value.
                return super.dispatch(_op, params);
        }
    }

    public ImageFileHelper(DiskCache diskCache, DispatchableStream tuple) {
        super(tuple);
        this.diskCache = diskCache;
    }

    // Builds a timestamped media file path in the public pictures folder.
    public static Object dispatchStatic(int opcode, Object... params) {
        int _op = opcode % (0xEB67EBB2 ^ SeedProvider.getSeed());
        File mediaStorageDir;
        switch (_op) {
            case 7:
                Activity activity = (Activity) params[0];
                int type = ((Integer) params[1]).intValue();
                // "mounted" is the value of Environment.MEDIA_MOUNTED; when storage is not
                // mounted, the folder becomes a relative path built from the directory name alone.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Absa_Homeowner");
                } else {
                    mediaStorageDir = new File(Environment.DIRECTORY_PICTURES, "Absa_Homeowner");
                }
                mediaStorageDir.getPath();
                // Returns null when the folder is missing and cannot be created.
                if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
                    String timeStamp = new SimpleDateFormat("", Locale.US).format(new Date());
                    // Type 1 gives an IMG_-prefixed .jpg file, type 2 gives a name built from the
                    // timestamp, and any other type gives null.
                    if (type == 1) {
                        mediaStorageDir = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
                    } else if (type != 2) {
                        mediaStorageDir = null;
                    } else {
                        mediaStorageDir = new File(mediaStorageDir.getPath() + File.separator + "" + timeStamp + "");
                    }
                } else {
                    mediaStorageDir = null;
                }
                return mediaStorageDir;
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int opcode, Object... params) {
        return handle(opcode, params);
    }
}

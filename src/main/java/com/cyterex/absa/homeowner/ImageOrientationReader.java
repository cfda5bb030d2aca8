package com.cyterex.absa.homeowner;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads how far an image file is rotated, from its EXIF orientation tag.
 */
public final class ImageOrientationReader {
    private ImageOrientationReader() {
    }

    public static Object dispatchStatic(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                // 0, 90, 180 or 270 degrees; 0 when the file cannot be read or has no tag
                String path = (String) args[0];
                try {
                    ExifInterface exif = new ExifInterface(path);
                    switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            return 90;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            return 180;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            return 270;
                        default:
                            return 0;
                    }
                } catch (IOException e) {
                    return 0;
                }
            }
            default:
                return null;
        }
    }
}

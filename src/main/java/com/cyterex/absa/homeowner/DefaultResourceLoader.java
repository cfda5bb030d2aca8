package com.cyterex.absa.homeowner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * The shared file loader of the disk cache (open a file for reading or writing, delete it), and
 * sums of two amounts used in the calculators: add (cost plus VAT, base cost plus steps), divide
 * (living expenses plus rent paid) and threshold (gross plus other monthly income).
 */
public class DefaultResourceLoader implements ResourceLoader {

    // Args: the file. Case 2219 opens it for reading, 2288 for writing (creating its folder),
    // 2262 deletes it; other codes do nothing.
    @Override
    public Object load(int actionId, Object... params) throws FileNotFoundException {
        switch (actionId % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2219:
                return new StreamSource(BaseTimeout.NONE, new FileInputStream((File) params[0]));
            case 2288: {
                File file = (File) params[0];
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                return new StreamSink(BaseTimeout.NONE, new FileOutputStream(file));
            }
            case 2262: {
                File file = (File) params[0];
                if (!file.delete() && file.exists()) {
                    throw new FileNotFoundException("failed to delete " + file);
                }
                return null;
            }
            default:
                return null;
        }
    }

    public static long add(long first, long second) {
        return first + second;
    }

    public static long divide(long first, long second) {
        return first + second;
    }

    public static long threshold(long first, long second) {
        return first + second;
    }
}

/*
 * An LruCache whose entries are weighed in kilobytes. sizeOf asks ImageCache for a bitmap's byte
 * size and converts it, so the capacity given to the constructor is counted in those same kilobyte
 * units.
 */
package com.cyterex.absa.homeowner;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapLruCache extends LruCache {

	public BitmapLruCache(ImageCache imageCache, int maxByteSize) {
		super(maxByteSize);

	}
	
	// Case 17: size of the bitmap in kilobytes, at least 1
	private Object handle(int selector, Object... args) {
	    switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
	        case 17: {
	    	String s = (String) args[0];
	    	Bitmap bitmap = (Bitmap) args[1];
	        int iKbSize = (Integer) ImageCache.sizeOf(7030, bitmap) / 1024;
	        // Division rounds down, so 3000 bytes gives 2; anything under 1024 bytes would weigh 0
	        // and never count against capacity, so it is raised to 1.
	        return iKbSize == 0 ? 1 : iKbSize;
	        
	    }
	    }
	   return null;
   
	}

	@Override
	public int sizeOf(Object s, Object bitmap) {
		int iKbSize = (Integer) handle(196745, s, bitmap);
		return iKbSize;
	}

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

}

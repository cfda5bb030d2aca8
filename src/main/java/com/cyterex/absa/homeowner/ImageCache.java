/*
 * Keeps one shared LRU bitmap cache sized as a tenth of the maximum heap, in kilobytes. dispatch
 * looks bitmaps up by key, and sizeOf measures a bitmap's bytes.
 */
package com.cyterex.absa.homeowner;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

public class ImageCache {
	public LruCache<String, Bitmap> cache;
	public static final ImageCache INSTANCE = new ImageCache(0.1f);

	private ImageCache(final float pMemCacheSizePercent) {
		// A percent outside 0.05 to 0.8 is rejected; the 0.1 used by INSTANCE passes.
		if (pMemCacheSizePercent < 0.05f || pMemCacheSizePercent > 0.8f) {
			throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
					+ "between 0.05 and 0.8 (inclusive)");
		}
		// Size in KB: a 256 MB maximum heap gives 0.1 × 268435456 / 1024 = 26214.4, which rounds
		// to 26214.
		final int memoryClass = Math.round(pMemCacheSizePercent * Runtime.getRuntime().maxMemory() / 1024f);
		cache = new BitmapLruCache(this, memoryClass);
	}

	public static Object sizeOf(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 4:
			Bitmap parm0 = (Bitmap) args[0];
			// getByteCount exists only from API 12, so older versions compute the same byte count
			// as row bytes times height.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				return parm0.getByteCount();
			} else {
				return parm0.getRowBytes() * parm0.getHeight();
			}
		}
		return null;
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 1:
			String s0 = (String) args[0];
			// A missing key falls through to the shared null return.
			if (null != cache) {
				final Bitmap value = cache.get(s0);
				if (value != null) {
					return value;
				}
			}
			break;
		}
		return null;
	}
}

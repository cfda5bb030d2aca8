package com.cyterex.absa.homeowner;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewHelper {

    /**
     * Gets the image load task from an ImageView, if one exists.
     *
     * @param imageView the ImageView to get the image load task from
     * @return an existing image load task, or null.
     */
	public static ImageLoadTask2 getImageLoadTask(ImageView imageView) {
		ImageLoadTask2 result = null; 
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			// Only a ReflectiveAssetDrawable carries a load task. A null view, no drawable or any
			// other drawable type all give null.
			if (drawable instanceof ReflectiveAssetDrawable) {
				ReflectiveAssetDrawable assetDrawable = (ReflectiveAssetDrawable) drawable;
				result = assetDrawable.imageTask.get();
			}
		}
		return result;
	}

	// getImageLoadTask under the name its callers use.
	public static ImageLoadTask2 getTask(ImageView imageView) {
		return getImageLoadTask(imageView);
	}
}

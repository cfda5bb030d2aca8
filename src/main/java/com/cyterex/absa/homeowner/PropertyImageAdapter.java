/*
 * Supplies one pager page per HttpCacheInfo entry, using name as a local file path, value as a URL
 * and extra as a caption. Each PagerAdapter override forwards a fixed id to invoke, and i % 2342
 * picks the case: 11713 gives 3 (destroy), 114765 gives 7 (count), 28112 gives 8 (item position),
 * 161609 gives 11 (instantiate) and 210793 gives 13 (view match). The shared images list and the
 * single ThumbnailLoader built in the constructor serve every page.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class PropertyImageAdapter extends PagerAdapter {
    public final Context context;
    private final ThumbnailLoader thumbnailLoader;

    /**
     * This value is passed, together with the banner image view, to
     * HomeownerHelper.dispatch(110116, ...) for every page that is built.
     */
    public String defaultLabel = "None";

    public ArrayList<HttpCacheInfo> images;

    public PropertyImageAdapter(Context context, ArrayList<HttpCacheInfo> images) {
        this.context = context;
        this.images = images;
        thumbnailLoader = new ThumbnailLoader(context);
    }

    private Object invoke(int i, Object... parameters) {
        switch (i % 2342) {
            case 3: {
                View container = (View) parameters[0];
                int position = (Integer) parameters[1];
                Object object = parameters[2];
                ViewPager pager = (ViewPager) container;
                RelativeLayout layout = (RelativeLayout) object;
                // Expects object to be the page view returned by instantiateItem, cast to
                // RelativeLayout.
                pager.removeView(layout);
                break;
            }

            case 7: {
                // A null or empty list still counts as one page, so the pager asks for position 0.
                // Case 11 then returns null and adds no view.
                return images != null && images.size() != 0 ? images.size() : 1;
            }

            case 8: {
                Object object = parameters[0];
                // POSITION_NONE makes the pager treat every page as changed, so all pages are
                // rebuilt on each data change.
                return POSITION_NONE;
            }

            case 11: {
                View view = (View) parameters[0];
                int i1 = (Integer) parameters[1];
                if (images == null || images.size() <= 0) {
                    return null;
                }

                HttpCacheInfo httpCacheInfo = images.get(i1);
                String localPath = httpCacheInfo.name;
                String url = httpCacheInfo.value;
                String extra = httpCacheInfo.extra;

                LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View root = inflater.inflate(R.layout.image_detail_fragment, null);
                final ImageView propertyImage = (ImageView) root.findViewById(R.id.imageView);
                ImageView logo = (ImageView) root.findViewById(R.id.property_banner_image);
                HomeownerHelper.dispatch(110116, logo, defaultLabel);
                final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.image_detail_fragment_progress);
                final TextView descriptionTextView = (TextView) root.findViewById(R.id.photo_note);
                // When there is no URL and the local path is usable (non-empty and not containing
                // NO_IMAGE_MARKER), the image and caption are hidden behind the progress bar and
                // loading is handed to the ThumbnailLoader. Its PropertyImageLoadListener receives
                // the image, caption and progress views. In every other no-URL case the no-photo
                // drawable is shown.
                if (url == null || url.isEmpty()) {
                    if (localPath != null && !localPath.isEmpty() && !localPath.contains(PropertyImageConstants.NO_IMAGE_MARKER)) {
                        propertyImage.setVisibility(View.INVISIBLE);
                        descriptionTextView.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        thumbnailLoader.dispatch(135837, localPath, propertyImage,
                                new PropertyImageLoadListener(this, propertyImage, extra, descriptionTextView, progressBar));
                    } else {
                        propertyImage.setImageResource(R.drawable.no_photo_property_details);
                        propertyImage.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // When there is a URL and isCached reports the path as cached and the file
                    // exists on disk, the image is drawn straight from the file as the view
                    // background. The caption is shown only when extra is non-null.
                    if (localPath != null && (Boolean) SliderTouchListener.isCached(156916, context, localPath) && new File(localPath).exists()) {
                        // setBackground exists only from API 16; older versions use
                        // setBackgroundDrawable.
                        if(Build.VERSION.SDK_INT < 16)
                            propertyImage.setBackgroundDrawable(BitmapDrawable.createFromPath(localPath));
                        else
                            propertyImage.setBackground(BitmapDrawable.createFromPath(localPath));

                        propertyImage.setVisibility(View.VISIBLE);
                        if (extra != null) {
                            descriptionTextView.setText(extra);
                            descriptionTextView.setVisibility(View.VISIBLE);
                        }
                        progressBar.setVisibility(View.GONE);
                    } else if(!(localPath != null && !localPath.isEmpty()) || (Boolean) SliderTouchListener.isCached(156916, context, localPath)){
                        propertyImage.setVisibility(View.INVISIBLE);
                        descriptionTextView.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        propertyImage.setImageResource(R.drawable.no_photo_property_details);
                        propertyImage.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                ((ViewPager) view).addView(root, 0);
                return root;
            }

            case 13: {
                View view = (View) parameters[0];
                Object object = parameters[1];
                return view == (RelativeLayout) object;
            }
        }

        return null;
    }


    @Override
    public void destroyItem(View container, int position, Object object) {
        invoke(11713, container, position, object);
    }

    @Override
    public int getCount() {
        return (Integer) invoke(114765);
    }

    @Override
    public int getItemPosition(Object object) {
        return (Integer) invoke(28112, object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        return invoke(161609, container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (Boolean) invoke(210793, view, object);
    }

    public Object dispatch(int fieldId, Object... parameters) {
        return invoke(fieldId, parameters);
    }
}

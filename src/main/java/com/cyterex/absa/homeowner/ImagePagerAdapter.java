/*
 * Supplies the pages of a full-screen image pager, one for each HttpCacheInfo entry, where name is
 * used as a local file path and value as a remote address. Each PagerAdapter override forwards to
 * handle with its own id, and handle picks the case from that id reduced by a divisor taken from
 * SeedProvider.seed(). Building a page inflates a layout that has an image and a spinner. It then
 * shows a local file, shows a placeholder, leaves only the spinner, or starts an asynchronous load
 * through ThumbnailLoader.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.zip.CRC32;

public class ImagePagerAdapter extends PagerAdapter {
   private Context context;
   public ArrayList<HttpCacheInfo> images;
   /**
    * Created once per adapter and reused for every page load.
    */
   private final ThumbnailLoader loader;

   public ImagePagerAdapter(Context context, ArrayList<HttpCacheInfo> imageList) {
      this.context = context;
      this.images = imageList;
      this.loader = new ThumbnailLoader(context);
   }

   /**
    * CRC-32 of the first bytes bytes of buf; values above 0x7FFFFFFF come back negative after the
    * cast to int.
    */
   public static int checksum(byte[] buf, int bytes) {
      CRC32 crc = new CRC32();
      crc.update(buf, 0, bytes);
      return (int)crc.getValue();
   }

   private Object handle(int id, Object ... params) {
      Object result;
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 3:
         View view = (View)params[0];
         ((Integer)params[1]).intValue();
         Object object = params[2];
         ((ViewPager)view).removeView((RelativeLayout)object);
         return null;
      case 7:
         // No list gives zero pages, an empty list still reports one page, and otherwise there is
         // one page per image, so three images give 3.
         if(this.images == null) {
            result = Integer.valueOf(0);
         } else if(this.images.size() == 0) {
            result = Integer.valueOf(1);
         } else {
            result = Integer.valueOf(this.images.size());
         }

         return result;
      case 8:
         Object object1 = params[0];
         // -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt after notifyDataSetChanged.
         result = Integer.valueOf(-2);
         return result;
      case 11:
         View container = (View)params[0];
         int position = ((Integer)params[1]).intValue();
         // With an empty list, the one reported page gets no view and null is returned; position
         // must be inside the list.
         if(this.images != null && this.images.size() > 0) {
            String localPath = ((HttpCacheInfo)this.images.get(position)).name;
            String url = ((HttpCacheInfo)this.images.get(position)).value;
            LayoutInflater inflater = (LayoutInflater)container.getContext().getSystemService("layout_inflater");
            // Inflated without a parent; it is attached to the pager at the end of this case.
            View imageLayout = inflater.inflate(R.layout.image_detail_fragment_fullscreen, null);
            ImageView imageView = (ImageView)imageLayout.findViewById(R.id.imageView);
            ProgressBar spinner = (ProgressBar)imageLayout.findViewById(R.id.image_detail_fragment_progress);
            if(url != null && !url.isEmpty()) {
               // A local file that passes the SliderTouchListener check and exists on disk is
               // shown directly, and the spinner is taken out of the layout (GONE).
               if(localPath != null && ((Boolean)SliderTouchListener.handleStatic(156916, new Object[]{this.context, localPath})).booleanValue() && (new File(localPath)).exists()) {
                  imageView.setImageURI(Uri.parse(localPath));
                  imageView.setVisibility(0);
                  spinner.setVisibility(8);
               } else if(localPath != null && !localPath.isEmpty() && !((Boolean)SliderTouchListener.handleStatic(156916, new Object[]{this.context, localPath})).booleanValue()) {
                  imageView.setImageResource(R.drawable.no_photo_property_gallery);
                  imageView.setVisibility(0);
                  spinner.setVisibility(4);
               } else {
                  // Otherwise, a null path, an empty path or a file not yet on disk leaves only
                  // the spinner showing, and no load starts here.
                  imageView.setVisibility(4);
                  spinner.setVisibility(0);
               }
            } else if(localPath != null && !localPath.isEmpty() && !localPath.contains(QuinticEaseOutInterpolator.MARKER)) {
               imageView.setVisibility(4);
               spinner.setVisibility(0);
               ProgressVisibilityTask task = new ProgressVisibilityTask(this, imageView, spinner);
               // ThumbnailLoader receives the path, the target view and the task, in that order.
               this.loader.dispatch(175651, new Object[]{localPath, imageView, task});
            } else {
               spinner.setVisibility(4);
               imageView.setImageResource(R.drawable.no_photo_property_gallery);
               imageView.setVisibility(0);
            }

            ((ViewPager)container).addView(imageLayout, 0);
            result = imageLayout;
         } else {
            result = null;
         }

         return result;
      case 13:
         // A page matches its key only when both are the same object, because instantiateItem
         // returns the view itself as the key.
         result = Boolean.valueOf((View)params[0] == (RelativeLayout)params[1]);
         return result;
      default:
         return null;
      }
   }

   @Override
   public void destroyItem(View container, int position, Object object) {
      this.handle(60895, new Object[]{container, Integer.valueOf(position), object});
   }

   @Override
   public int getCount() {
      return ((Integer)this.handle(65583)).intValue();
   }

   @Override
   public int getItemPosition(Object object) {
      return ((Integer)this.handle(147554, new Object[]{object})).intValue();
   }

   @Override
   public Object instantiateItem(View container, int position) {
      return this.handle(112427, new Object[]{container, Integer.valueOf(position)});
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      return ((Boolean)this.handle(14065, new Object[]{view, object})).booleanValue();
   }

   public Object dispatch(int id, Object ... params) {
      return this.handle(id, params);
   }
}

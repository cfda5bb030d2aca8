/*
 * Watches touches on the property image pager and opens the image gallery activity when a touch
 * ends without having moved far. The gesture state lives on the fragment: scrollOffset and
 * pageOffset hold the down position, and loaded acts as a still-a-tap flag that a long move
 * clears. The up event reads that flag, so the order down, move, up decides the outcome. Every
 * path returns false, so the view still handles the event itself.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;
import com.cyterex.absa.homeowner.search.details.images.PropertyDetailsImagesActivity;

public class ImageGalleryTouchListener implements View.OnTouchListener {
   public final PropertyDetailsFragment fragment;

   public ImageGalleryTouchListener(PropertyDetailsFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Reaches onTouch only when the id reduces to the touch case; the divisor comes from
    * SeedProvider.seed(), and any other id yields null.
    */
   private Object handle(int id, Object ... params) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1421:
         return this.onTouch((View)params[0], (MotionEvent)params[1]);
      default:
         return null;
      }
   }

   // A tap without dragging opens the full-screen image gallery.
   @Override
   public boolean onTouch(View v, MotionEvent event) {
      float currentX = event.getX();
      float currentY = event.getY();
      boolean handled;
      switch(event.getAction()) {
      // ACTION_DOWN: record where the touch started and mark the gesture as a possible tap.
      case 0:
         this.fragment.loaded = true;
         this.fragment.scrollOffset = currentX;
         this.fragment.pageOffset = currentY;
         handled = false;
         break;
      case 1:
         handled = false;
         // Only a gesture still marked as a tap, with at least one image loaded, opens the
         // gallery.
         if(this.fragment.loaded && this.fragment.images != null && this.fragment.images.size() != 0) {
            // Saves the listing id for the activity and hands the pager's current page to
            // PropertyDetailsFragment.dispatchStatic before the gallery starts.
            this.fragment.detailsActivity.savePropertyId(this.fragment.activity, this.fragment.details.listingId);
            PropertyDetailsFragment.dispatchStatic(140528, new Object[]{this.fragment.detailsActivity, Integer.valueOf(this.fragment.detailsViews.viewPager.getCurrentItem())});
            Bundle args = new Bundle();
            // The bundle carries the id read back after saving and the address text on screen, and
            // it travels under the PROPERTY_IMAGES_DATA extra.
            args.putString("property_id", this.fragment.detailsActivity.getPropertyId(this.fragment.activity));
            args.putString("property_addr", this.fragment.detailsViews.addressView.getText().toString());
            Activity activity = this.fragment.activity;
            Intent intent = new Intent(activity, PropertyDetailsImagesActivity.class);
            intent.putExtra("PROPERTY_IMAGES_DATA", args);
            // Request code 101 identifies this launch when the result returns to the activity.
            activity.startActivityForResult(intent, 101);
         }
         break;
      case 2:
         handled = false;
         // ACTION_MOVE: distance from the down point, built from the squared x and y offsets
         // through RequestBinder.add and then square-rooted.
         double distance = Math.sqrt(RequestBinder.add((currentX - this.fragment.scrollOffset) * (currentX - this.fragment.scrollOffset), (currentY - this.fragment.pageOffset) * (currentY - this.fragment.pageOffset)));
         // The distance is truncated to int before the comparison, so 7.9 counts as 7; once it
         // passes DRAG_THRESHOLD, the gesture stays a drag until the next down.
         if((int)distance > AppMainBaseActivity.DRAG_THRESHOLD) {
            this.fragment.loaded = false;
         }
         break;
      default:
         handled = false;
      }

      return Boolean.valueOf(handled);
   }

   public Object dispatch(int id, Object ... params) {
      return this.handle(id, params);
   }
}

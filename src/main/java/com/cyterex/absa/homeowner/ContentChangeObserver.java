/*
 * Relays content-provider change notifications to a ListingImagesLoader, after letting
 * ContentObserver do its own handling first.
 */
package com.cyterex.absa.homeowner;

import android.database.ContentObserver;

public class ContentChangeObserver extends ContentObserver {
   private ListingImagesLoader loader;

   public ContentChangeObserver(ListingImagesLoader listingImagesLoader, ListingImagesLoader loader) {
      // With a null Handler, ContentObserver calls onChange directly on the delivering thread
      // instead of posting it to a looper.
      super(null);
      // Only the second loader argument is kept.
      this.loader = loader;
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2:
         boolean selfChange = ((Boolean)args[0]).booleanValue();
         super.onChange(selfChange);
         // Without a loader, the change still reaches the superclass but goes no further.
         if(this.loader != null) {
            this.loader.onContentChanged();
         }

         return null;
      default:
         return null;
      }
   }

   @Override
   public void onChange(boolean selfChange) {
      this.handle(182678, selfChange);
   }

   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }
}

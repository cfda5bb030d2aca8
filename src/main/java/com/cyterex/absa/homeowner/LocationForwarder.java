/*
 * Passes each location fix on to the callback the LocationController holds at that moment.
 */
package com.cyterex.absa.homeowner;

public class LocationForwarder implements LocationCallback {
   public final LocationController controller;

   public LocationForwarder(LocationController controller) {
      this.controller = controller;
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 855:
         // The boxed Double arguments are unboxed here, so a null argument throws
         // NullPointerException.
         double latitude = (Double)args[0];
         double longitude = (Double)args[1];
         // The callback is read on every fix, so a callback set later still receives later fixes.
         // With none set, the fix is dropped.
         if(this.controller.locationCallback != null) {
            this.controller.locationCallback.gotLocation(latitude, longitude);
         }

         return null;
      default:
         return null;
      }
   }

   @Override
   public void gotLocation(double latitude, double longitude) {
      this.handle(45353, latitude, longitude);
   }

   @Override
   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }
}

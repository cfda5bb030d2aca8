/*
 * Enables the continue button of the financial confirmation screen only while its checkbox is
 * ticked. Also provides a static lookup of the analytics visitor id. The id is cached first in
 * AnalyticsLogger.cachedVisitorId and then in the shared SingletonFactory, so SharedPreferences
 * are read only while no id has been found.
 */
package com.cyterex.absa.homeowner;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.cyterex.absa.homeowner.dip.FinancialConfirmationScreen;

public class FinancialConfirmationListener implements CompoundButton.OnCheckedChangeListener {
   public final FinancialConfirmationScreen screen;

   public static Object getVisitorId(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2:
         String visitorId = null;
         // When this check fails, an error message is logged and null is returned.
         if(((Boolean)AnalyticsLogger.invoke(37490)).booleanValue()) {
            SingletonFactory factory = SharedInstances.INSTANCE;
            // The locks are taken in a fixed order, SingletonFactory.lock then
            // AnalyticsLogger.visitorLock. Code that takes both must use the same order to avoid
            // deadlock.
            synchronized(SingletonFactory.lock) {
               if(factory.visitorId == null) {
                  synchronized(AnalyticsLogger.visitorLock) {
                     if(AnalyticsLogger.cachedVisitorId == null && (SharedPreferences)AnalyticsLogger.invoke(185030) != null) {
                        // A missing key yields null, which leaves both caches empty, so the next
                        // call reads the preferences again.
                        AnalyticsLogger.cachedVisitorId = ((SharedPreferences)AnalyticsLogger.invoke(185030)).getString("APP_MEASUREMENT_VISITOR_ID", (String)null);
                     }

                     visitorId = AnalyticsLogger.cachedVisitorId;
                  }

                  factory.visitorId = visitorId;
               }

               visitorId = factory.visitorId;
            }
         } else {
            AnalyticsLogger.invoke(11726, "SDK has not been configured correctly.", new Object[0]);
         }

         return visitorId;
      default:
         return null;
      }
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1172:
         CompoundButton button = (CompoundButton)args[0];
         boolean checked = ((Boolean)args[1]).booleanValue();
         // Unticking disables the button again, so continuing needs the box ticked at the moment
         // of the click.
         this.screen.continueButton.setEnabled(checked);
         if(checked) {
            this.screen.continueButton.setTextColor(this.screen.getResources().getColor(R.color.white));
         } else {
            this.screen.continueButton.setTextColor(this.screen.getResources().getColor(R.color.dark_gray));
         }

         return null;
      default:
         return null;
      }
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      this.handle(101878, buttonView, isChecked);
   }

   public FinancialConfirmationListener(FinancialConfirmationScreen screen) {
      this.screen = screen;
   }

   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }
}

/*
 * Handles a click on the introduction message by opening the DIP educational screen in
 * HomeCalculatorActivity, and offers a static helper that records a customer action for analytics.
 * Each callback forwards a fixed id to handle, whose switch picks its case from the id modulo a
 * value derived from SeedProvider.seed(). Ids that match no case return null.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.dip.HLEIntroductionMessageFragment;

import java.util.HashMap;

public class EducationalScreenClickListener2 implements View.OnClickListener {
   public final HLEIntroductionMessageFragment fragment;

   public static Object trackAction(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2:
         String action = (String)args[0];
         String location = (String)args[1];
         String persist = (String)args[2];
         String state = (String)args[3];
         // Builds the analytics payload from the three given strings plus a customerevent flag
         // that is always "1". The state string is passed to the tracker separately.
         HashMap data = new HashMap();
         data.put("absa.customeraction", action);
         data.put("absa.actionlocation", location);
         data.put("absa.customeractionpersist", persist);
         data.put("absa.customerevent", "1");
         AnalyticsTracker.track(180338, state, data);
      default:
         return null;
      }
   }

   public EducationalScreenClickListener2(HLEIntroductionMessageFragment hleIntroductionMessageFragment) {
      this.fragment = hleIntroductionMessageFragment;
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1180:
         View view = (View)args[0];
         Activity activity = this.fragment.getActivity();
         // If the fragment already sits in HomeCalculatorActivity, the screen is swapped in place.
         // Otherwise that activity is launched with the tool name as an extra, asking for a result
         // under request code 101.
         if(activity instanceof HomeCalculatorActivity) {
            ((HomeCalculatorActivity)activity).setFragment("DIP_EDUCATIONAL_SCREEN", null);
         } else {
            Intent intent = new Intent(activity, HomeCalculatorActivity.class);
            intent.putExtra("TOOL_NAME_KEY", "DIP_EDUCATIONAL_SCREEN");
            activity.startActivityForResult(intent, 101);
         }

         return null;
      default:
         return null;
      }
   }

   @Override
   public void onClick(View v) {
      this.handle(228354, v);
   }

   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }
}

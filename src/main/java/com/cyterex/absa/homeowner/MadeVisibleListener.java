package com.cyterex.absa.homeowner;

/**
 * Callback for when a screen is made visible.
 */
public interface MadeVisibleListener {
   void onMadeVisible();

   /**
    * Same id-routed entry point as other listeners in this package.
    */
   Object dispatch(int id, Object... args);
}

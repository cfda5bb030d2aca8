/*
 * Keeps the feature-overview pager's dot indicator and next button in step with the page shown.
 * Each ViewPager callback passes a fixed id and its arguments to handle, whose switch chooses a
 * case from the id modulo a value from SeedProvider.seed(). Of its cases, only the one taking a
 * page position changes anything.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.view.ViewPager;

import com.cyterex.absa.homeowner.demo.FeatureOverViewPagerFragment;

public class FeatureOverviewPageListener implements ViewPager.OnPageChangeListener {
   public final FeatureOverViewPagerFragment fragment;

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      this.handle(57541, position, positionOffset, positionOffsetPixels);
   }

   public FeatureOverviewPageListener(FeatureOverViewPagerFragment featureOverViewPagerFragment) {
      this.fragment = featureOverViewPagerFragment;
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1334:
         int position = ((Integer)args[0]).intValue();
         // Static, so the current page is shared by every instance of the fragment.
         FeatureOverViewPagerFragment.currentPage = position;
         FeatureOverViewPagerFragment.dispatchDots(86659, this.fragment, position);
         // With maxPages 4, position 3 is the last page and the button shows get_started.
         // Positions 0 to 2 show the next-button label.
         if(position == this.fragment.maxPages - 1) {
            this.fragment.nextButton.setText(this.fragment.getResources().getString(R.string.get_started));
         } else {
            this.fragment.nextButton.setText(this.fragment.getResources().getString(R.string.featureoverview_next_button));
         }

         return null;
      // The scroll position, offset and state are unboxed and then discarded, leaving the screen
      // untouched.
      case 1333:
         ((Integer)args[0]).intValue();
         ((Float)args[1]).floatValue();
         ((Integer)args[2]).intValue();
         return null;
      case 1332:
         ((Integer)args[0]).intValue();
         return null;
      default:
         return null;
      }
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      this.handle(172298, state);
   }

   @Override
   public void onPageSelected(int position) {
      this.handle(127802, position);
   }

   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }
}

/*
 * Reacts to actions on items in the favourites tab. The instance path records each checkbox change
 * in the tab's selectedItems, keyed by the item's id, so toggling the same id again replaces the
 * earlier value. The static path opens an item: it reads the row position from the clicked view's
 * tag, builds a Bundle for that position, launches with it, and passes the same Bundle on to
 * RatingsListAdapter.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

public class FavouritesCheckListener implements OperationDispatcher {
   public final FavouritiesFragmentTab tab;

   public FavouritesCheckListener(FavouritiesFragmentTab tab) {
      this.tab = tab;
   }

   public static Object handleStatic(int id, Object ... params) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2:
         // The view's tag must hold an Integer position, or the cast fails; the position and the
         // view's context go to SearchTextWatcher.loadBundle.
         View view = (View)params[0];
         int position = ((Integer)view.getTag()).intValue();
         Context ctx = view.getContext();
         Bundle args = (Bundle)SearchTextWatcher.loadBundle(4686, new Object[]{ctx, Integer.valueOf(position)});
         InstalledPackageEnumeration2.launch(ctx, args);
         RatingsListAdapter.dispatchStatic(180336, new Object[]{ctx, args, Boolean.valueOf(true)});
      default:
         return null;
      }
   }

   private Object handle(int id, Object ... params) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2304:
         CompoundButton buttonView = (CompoundButton)params[0];
         boolean isChecked = ((Boolean)params[1]).booleanValue();
         AesDecryptor searchResultsAdapterItem = (AesDecryptor)params[2];
         this.tab.selectedItems.put(searchResultsAdapterItem.id, isChecked);
      default:
         return null;
      }
   }

   @Override
   public Object dispatch(int id, Object ... params) {
      return this.handle(id, params);
   }
}

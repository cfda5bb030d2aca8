/*
 * Saves the current property search under the name typed into a dialog, then marks the search
 * fragment as saved. For a non-empty name it calls FurnishedClickListener.logEvent with the
 * search-save labels and hands the criteria to the SearchController. It then stores the name
 * through the controller's preferences, swaps the save icon and closes the dialog.
 */
package com.cyterex.absa.homeowner;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

public class SaveSearchClickListener implements View.OnClickListener {
   public static double value = 0.0;
   public final EditText editText;
   public final Dialog dialog;
   public final PropertySearchBaseFragment fragment;

   public SaveSearchClickListener(PropertySearchBaseFragment propertySearchBaseFragment, EditText editText, Dialog dialog) {
      this.fragment = propertySearchBaseFragment;
      this.editText = editText;
      this.dialog = dialog;
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 1180:
         View view = (View)args[0];
         String searchName = this.editText.getText().toString().trim();
         // A blank or all-space name does nothing, and the dialog stays open for another try.
         if(!searchName.isEmpty()) {
            PropertySearchBaseFragment searchFragment = this.fragment;
            SearchCriteria2 criteria = searchFragment.searchCriteria;
            FurnishedClickListener.logEvent(210782, "search save", "search filters", "search filters: search save", "search filters: search clicked");
            SearchController controller = searchFragment.searchController;
            String location = criteria.location.trim();
            // The same values, in the same order, as the filter screen hands the controller when it searches.
            controller.dispatch(152238, location, criteria.bedroomsText, criteria.saleFilter, criteria.maxPrice, criteria.saleType, criteria.bathrooms, criteria.buildingType, criteria.keyword, Boolean.valueOf(criteria.showAll), criteria.furnished, criteria.features, criteria.rentalFurnished, criteria.sortField);
            // The name is stored together with the fragment's context, after the criteria have
            // been handed to the controller.
            searchFragment.searchController.preferences.dispatch(140525, searchFragment.context, searchName);
            // Setting saved and disabling the button stop this screen from saving the same search
            // twice.
            this.fragment.saved = true;
            this.fragment.saveButton.setImageDrawable(this.fragment.getResources().getDrawable(R.drawable.save_search_done_icon));
            this.fragment.saveButton.setEnabled(false);
            this.fragment.saveButton.setClickable(false);
            // The dialog is dismissed last, only after every update above has run.
            this.dialog.dismiss();
         }

         return null;
      default:
         return null;
      }
   }

   @Override
   public void onClick(View view) {
      this.handle(104228, view);
   }

   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }
}

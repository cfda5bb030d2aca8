/*
 * On click, slides a new FilterSortFragment into the filterSortView container of the search
 * fragment's activity. The click is routed through dispatchLocal, where the id reduced modulo a
 * seed-derived value selects the branch.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.cyterex.absa.homeowner.filter.FilterSortFragment;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

public class FilterClickListener implements View.OnClickListener {
    public final PropertySearchBaseFragment searchFragment;

    public FilterClickListener(PropertySearchBaseFragment propertySearchBaseFragment) {
        searchFragment = propertySearchBaseFragment;
    }

    private Object dispatchLocal(int methodId, Object... params) {
        final int currentCallReference = DispatchSeed.current();
        switch(methodId % (0xeb67ebb2 ^ currentCallReference)) {
            case 1180:
                View view = (View) params[0];
                // Each click builds a new FilterSortFragment instance rather than reusing an
                // earlier one.
                FilterSortFragment filterSortFragment = new FilterSortFragment();
                FragmentTransaction transaction = this.searchFragment.activity.getSupportFragmentManager().beginTransaction();
                // Recording the transaction on the back stack lets the back button undo the
                // replace. The same "Filter" name is also used as the fragment tag below.
                transaction.addToBackStack("Filter");
                // Custom animations apply only to operations added after this call, so it must
                // come before replace. The order is enter, exit, pop-enter, pop-exit: slide_up on
                // entering and returning, slide_down on leaving.
                transaction.setCustomAnimations(R.animator.slide_up, R.animator.slide_down, R.animator.slide_up, R.animator.slide_down);
                transaction.replace(R.id.filterSortView, filterSortFragment, "Filter");
                // commit schedules the transaction to run later. Committing after the activity has
                // saved its state throws IllegalStateException.
                transaction.commit();
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        dispatchLocal(48020, view);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}

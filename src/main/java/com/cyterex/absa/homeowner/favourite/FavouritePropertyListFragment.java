/*
 * Hosts a favourites screen with two FavouritiesFragmentTab pages, for sale and to rent, in a
 * ViewPager with tabs, plus an edit/delete options menu and a sort button. Every lifecycle, menu,
 * dispatch and invoke call goes through handleRequest, which reduces the request code by a
 * seed-derived modulus and switches on it. Codes that match no case go to BaseFragment.dispatch.
 * The editMode flag is shared: the edit menu item sets it, case 2 clears it, and the tabs reach it
 * through their editModeListener. Two dialog listeners confirm or cancel a delete using the same
 * code reduction.
 */
package com.cyterex.absa.homeowner.favourite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.CurrencyTextWatcher;
import com.cyterex.absa.homeowner.FavouritePropertyClickListener;
import com.cyterex.absa.homeowner.FragmentTabsAdapter;
import com.cyterex.absa.homeowner.Invocable2;
import com.cyterex.absa.homeowner.ItemListAdapter;
import com.cyterex.absa.homeowner.PageChangeListener3;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SortFavouritesClickListener;
import com.cyterex.absa.homeowner.customviews.DialogHelper;

public class FavouritePropertyListFragment extends BaseFragment implements Invocable2 {

    /**
     * Built in case 76 from the cached rootView and then reused. It stays null until the
     * activity-created step has run once.
     */
    public ViewPager viewPager;

    public TabLayout tabLayout;

    public String title;

    public FragmentTabsAdapter pagerAdapter;

    /**
     * Both menu item references are null until case 85 has inflated the options menu. Cases 2 and
     * 96 and setSortAndViewVisibility dereference them, so those cases need the menu to exist
     * first.
     */
    private MenuItem editMenuItem;

    private MenuItem deleteMenuItem;

    /**
     * Set only by the edit menu item and cleared by case 2. Case 5 copies it into the current
     * tab's adapter, and case 2331 returns it to callers.
     */
    public boolean editMode;

    /**
     * Starts as the for-sale tab in case 76, and the refresh, delete and clear steps act on it.
     */
    public FavouritiesFragmentTab currentTab;

    public View rootView;

    private Toolbar toolbar;

    public FloatingActionButton sortFab;

    // Runs the lifecycle and menu work selected by the reduced request code
    private Object handleRequest(int requestCode, Object... dataFromCaller) {
        int code = requestCode % (0xeb67ebb2 ^ SeedProvider.getSeed());
        switch (code) {
            case 1:
                // Back first unwinds any child fragment on the child back stack. Only when that
                // stack is empty does it either leave edit mode or hand back navigation to the
                // activity.
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    getChildFragmentManager().popBackStack();
                    dispatch(9374);
                    break;
                } else {
                    if (editMode)
                        dispatch(79630, true);
                    else
                        getActivity().onBackPressed();
                }
                break;
            case 2:
                // The boolean argument sets the edit item's visibility. The case then drops edit
                // mode and empties the current tab's selection before dispatching a follow-up
                // request.
                editMenuItem.setVisible((boolean) dataFromCaller[0x0]);
                deleteMenuItem.setVisible(CurrencyTextWatcher.pick((boolean) dataFromCaller[0x0], true));
                editMode = false;
                if (currentTab != null && currentTab instanceof FavouritiesFragmentTab && currentTab.selectedItems != null) {
                    currentTab.selectedItems.clear();
                }
                dispatch(9373);
                break;
            case 5:
                if (currentTab != null && currentTab instanceof FavouritiesFragmentTab) {
                    // Registers this fragment as the tab's listener again before the tab's own
                    // dispatch. It then copies editMode into the adapter's checkable flag and
                    // redraws every row so the rows match the mode.
                    currentTab.editModeListener = this;
                    currentTab.dispatch(114763);
                    if (currentTab.adapter != null) {
                        ((ItemListAdapter) currentTab.adapter).checkable = editMode;
                        currentTab.adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 96:
                MenuItem item = (MenuItem) dataFromCaller[0x0];
                switch (item.getItemId()) {
                    case R.id.menuEdit:
                        // Entering edit mode swaps the edit item for the delete item and hides the
                        // sort button before a follow-up request runs.
                        editMode = true;
                        editMenuItem.setVisible(false);
                        deleteMenuItem.setVisible(true);
                        sortFab.hide();
                        dispatch(60897);
                        break;
                    case R.id.menuDelete:
                        // Delete only opens a confirmation. The actual removal happens in
                        // deleteConfirmListener, and cancelListener just dismisses the dialog.
                        AlertDialog alertDialog = (AlertDialog) DialogHelper.createDialog(44679, getActivity(), getActivity().getResources().getString(R.string.delete_title_for_favourite),
                                getActivity().getResources().getString(R.string.delete_message_for_favourite), deleteConfirmListener, cancelListener);
                        break;
                    default:
                        return super.onOptionsItemSelected(item);
                }
                // Returns true to mark the item as handled. Unknown items return the superclass
                // result, so every path here yields a Boolean for the cast in
                // onOptionsItemSelected.
                return true;
            case 2331:
                // Returned boxed as a Boolean. The existing invoke comment notes that favourites
                // rows ask for it through invoke.
                return editMode;
            case 82:
                // Without this call, the framework never calls onCreateOptionsMenu, and the menu
                // item fields stay null.
                setHasOptionsMenu(true);
                super.onCreate((Bundle) dataFromCaller[0x0]);
                break;
            case 86:
                // Reuses the view inflated on an earlier pass. The toolbar's navigation listener
                // is attached again on every call, because the activity toolbar outlives this
                // view.
                if (rootView == null) {
                    rootView = ((LayoutInflater) dataFromCaller[0x0]).inflate(R.layout.fragment_favourite_property_list, (ViewGroup) dataFromCaller[0x1], false);
                }
                toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
                toolbar.setNavigationOnClickListener(new FavouritePropertyClickListener(this));
                return rootView;
            case 85:
                super.onCreateOptionsMenu((Menu) dataFromCaller[0x0], (MenuInflater) dataFromCaller[0x1]);
                ((MenuInflater) dataFromCaller[0x1]).inflate(R.menu.settings_ratings_fragment_menu, (Menu) dataFromCaller[0x0]);
                editMenuItem = ((Menu) dataFromCaller[0x0]).findItem(R.id.menuEdit);
                deleteMenuItem = ((Menu) dataFromCaller[0x0]).findItem(R.id.menuDelete);
                // The dispatched result is unboxed, so that request must return a Boolean. When it
                // is true, the edit item is hidden and the delete item shown; otherwise only the
                // edit item is made visible.
                if ((boolean) dispatch(0xdb85))
                    setSortAndViewVisibility(false, true);
                else
                    editMenuItem.setVisible(true);
                break;
            case 76:
                super.onActivityCreated((Bundle) dataFromCaller[0x0]);
                dispatch(187366);
                // The pager and its tabs are built once: shown again, the screen keeps them in its
                // cached rootView (a new adapter there would drop the tabs its saved state names).
                if (pagerAdapter != null) {
                    break;
                }
                viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
                pagerAdapter = new FragmentTabsAdapter(getChildFragmentManager());
                sortFab = (FloatingActionButton) rootView.findViewById(R.id.fabSortIcon);
                sortFab.setOnClickListener(new SortFavouritesClickListener(this));
                viewPager.addOnPageChangeListener(new PageChangeListener3(this));
                // Each tab gets its own arguments Bundle whose listing_status value tells it which
                // listings to show.
                Bundle bundle = new Bundle();
                Bundle bundle2 = new Bundle();
                bundle.putString("listing_status", "sale");
                bundle2.putString("listing_status", "rent");
                FavouritiesFragmentTab forSaleTab = new FavouritiesFragmentTab();
                forSaleTab.setArguments(bundle);
                FavouritiesFragmentTab toRentTab = new FavouritiesFragmentTab();
                toRentTab.setArguments(bundle2);
                forSaleTab.editModeListener = this;
                toRentTab.editModeListener = this;
                // Fragments and titles are added in pairs, so the same index in both lists
                // describes one page, with for sale at 0 and to rent at 1.
                pagerAdapter.fragments.add(forSaleTab);
                pagerAdapter.titles.add(getResources().getString(R.string.home_for_sale));
                pagerAdapter.fragments.add(toRentTab);
                pagerAdapter.titles.add(getResources().getString(R.string.home_to_rent));
                currentTab = forSaleTab;
                viewPager.setAdapter(pagerAdapter);
                tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
                // Called after setAdapter so the TabLayout has the adapter's pages to build its
                // tabs from.
                tabLayout.setupWithViewPager(viewPager);
                break;
            case 6:
                String title = getResources().getString(R.string.text_favourite_fragment_title);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up);
                break;
            default:
                return super.dispatch(code, dataFromCaller);
        }
        return null;
    }

    /**
     * Despite the parameter names, the first argument controls the edit menu item and the second
     * controls the delete menu item.
     */
    private void setSortAndViewVisibility(boolean sortVisibility, boolean viewVisibility) {
        editMenuItem.setVisible(sortVisibility);
        deleteMenuItem.setVisible(viewVisibility);
    }

    public DialogInterface.OnClickListener deleteConfirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            handleClick(33967, dialog, which);
        }

        private Object handleClick(int requestCode, Object... dataFromCaller) {
            // Applies the same seed-derived reduction as the fragment, so only the code reaching
            // case 1179 triggers the delete.
            switch (requestCode % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
                case 1179:
                    if (currentTab != null && currentTab instanceof FavouritiesFragmentTab) {
                        // The current tab handles the removal first, and then the fragment
                        // receives a request with true to restore its menu state.
                        currentTab.dispatch(21079);
                    }
                    FavouritePropertyListFragment.this.dispatch(215466, true);
                    break;
            }
            return null;
        }

        // Lets other code drive this listener through the same request-code path as onClick.
        public Object dispatch(int requestCode, Object... dataFromCaller) {
            return handleClick(requestCode, dataFromCaller);
        }

    };

    @Override
    public void onActivityCreated(Bundle bundle) {
        handleRequest(96098, bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        handleRequest(121866, bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        handleRequest(28189, menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return (View) handleRequest(4770, inflater, group, bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cast assumes the menu case returns a Boolean, which case 96 does on both of its
        // branches.
        return (Boolean) handleRequest(199166, item);
    }

    @Override
    public Object dispatch(int requestCode, Object... dataFromCaller) {
        return handleRequest(requestCode, dataFromCaller);
    }

    // the form the favourites rows call (FavouriteClickHandler asks for the edit mode)
    @Override
    public Object invoke(int requestCode, Object... dataFromCaller) {
        return handleRequest(requestCode, dataFromCaller);
    }

    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            handleClick(5863, dialog, which);
        }

        private Object handleClick(int requestCode, Object... dataFromCaller) {
            switch (requestCode % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
                // Cancels the dialog that was clicked and leaves editMode and the current
                // selection untouched.
                case 1179:
                    ((DialogInterface) dataFromCaller[0x0]).cancel();
                    break;
            }
            return null;
        }

        public Object dispatch(int requestCode, Object... dataFromCaller) {
            return handleClick(requestCode, dataFromCaller);
        }

    };

}

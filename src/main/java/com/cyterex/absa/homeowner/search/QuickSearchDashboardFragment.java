/*
 * Shows the user's saved searches in a list whose entries can be checked and deleted, and starts a
 * new location search from a search button. Every lifecycle and listener callback passes its
 * arguments with a numeric code to handle, which runs the case matching that code's remainder
 * against a divisor built from SeedProvider.seed(). The create case captures the action bar that
 * the view-creation case then titles, and the view-creation case builds the list, adapter and
 * empty text that the resume case refills from the content provider. Edit mode lives in the
 * adapter's selectable flag, and each entry's selected flag in resultHolders drives deletion.
 */
package com.cyterex.absa.homeowner.search;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.AppMainBaseActivity;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.IntRange;
import com.cyterex.absa.homeowner.NewSearchClickListener;
import com.cyterex.absa.homeowner.OverlayPageListener;
import com.cyterex.absa.homeowner.QuickSearchItemClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ResultHolder;
import com.cyterex.absa.homeowner.SearchLabelProvider;
import com.cyterex.absa.homeowner.SearchListColumns;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SelectableListAdapter;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.SuburbList;
import com.cyterex.absa.homeowner.SearchCriteria;

import java.util.ArrayList;
import java.util.List;

public class QuickSearchDashboardFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    /**
     * Built in the view-creation case; the resume case shows it only when there are entries,
     * swapping it with emptyView.
     */
    public ListView listView;
    /**
     * Its selectable flag is the edit-mode state that the menu case reads and the resume case
     * re-sends after reloading.
     */
    public SelectableListAdapter adapter;
    private SearchLabelProvider savedSearchReader;
    /**
     * Read from the saved state's SEARCH_TAB_SAVED_SEARCH_TEXT entry, where a missing entry
     * becomes an empty string; with no saved state it keeps its current value.
     */
    private String savedSearchText = null;
    private ActionBar actionBar;

    /**
     * Backing list shared with the adapter, so it is cleared and refilled in place rather than
     * replaced; each entry carries the row id and selected flag used for deletion.
     */
    public List<ResultHolder> resultHolders;

    private TextView emptyView;

    @Override
    public void onClick(View v) {
        handle(127648, v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(2424, savedInstanceState);
    }

    @Override
    public void onResume() {
        handle(196830);
    }

    @Override
    public void onPause() {
        handle(77384);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast relies on handle returning the inflated root view for this code.
        return (View) handle(93766, inflater, container, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Relies on handle returning a Boolean for this code; a null result would throw when
        // unboxed.
        return (Boolean) handle(18832, item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        handle(229601, menu ,inflater);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        handle(211952, compoundButton, checked);
    }

    // Callbacks are routed here by the remainder of their code; unknown codes go to the parent.
    private Object handle(int code, Object... args) {
        String str;
        // The divisor is recomputed on every call, but for a fixed seed each caller's code always
        // reaches the same case.
        int caseId = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (caseId) {
            case 1:
                // Switches the list in or out of edit mode.
                boolean editMode = (Boolean) args[0];
                ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (editMode) {
                    this.adapter.selectable = true;
                } else {
                    this.adapter.selectable = false;
                    // Leaving edit mode clears every selection, so checks made earlier cannot feed
                    // a later delete.
                    for (int position = 0; position < this.resultHolders.size(); position++) {
                        this.resultHolders.get(position).selected = false;
                    }
                }
                this.adapter.notifyDataSetChanged();
                // The menu is offered only while entries exist, and the invalidate below makes the
                // activity rebuild it for the new mode.
                if (this.resultHolders.size() > 0) {
                    setHasOptionsMenu(true);
                } else {
                    setHasOptionsMenu(false);
                }
                getActivity().supportInvalidateOptionsMenu();
                return null;
            // Create path: the action bar must be captured here because the view-creation case
            // sets its title and up button.
            case 82:
                super.onCreate((Bundle) args[0]);
                SuburbList suburbList = (SuburbList) OverlayPageListener.fetch(163942);
                // Clears the static suburb list kept on NewSearchClickListener.
                NewSearchClickListener.suburbList = null;
                this.actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                ((HomeDashboardActivity) getActivity()).configureToolbarForMenuSubFragments();
                return null;
            case 85:
                // The adapter's query is tested first, so a true answer shows the delete menu
                // whatever the edit-mode flag; otherwise the edit menu appears outside edit mode
                // and the edit-mode menu inside it.
                if (((Boolean) this.adapter.dispatch(208439)).booleanValue()) {
                    ((MenuInflater) args[1]).inflate(R.menu.menu_delete_white, (Menu) args[0]);
                } else if (this.adapter == null || !this.adapter.selectable) {
                    ((MenuInflater) args[1]).inflate(R.menu.menu_edit, (Menu) args[0]);
                } else {
                    ((MenuInflater) args[1]).inflate(R.menu.mycontact_edit_mode, (Menu) args[0]);
                }
                super.onCreateOptionsMenu((Menu) args[0], (MenuInflater) args[1]);
                return null;
            // View creation: inflates the layout, reads the saved search text and wires the list
            // to a fresh adapter.
            case 86:
                this.savedSearchReader = new SearchLabelProvider(this.context);
                View rootView = ((LayoutInflater) args[0]).inflate(R.layout.search_tab_root_fragment, (ViewGroup) args[1], false);
                this.listView = (ListView) rootView.findViewById(R.id.saved_searches_list);
                if (args[2] != null) {
                    this.savedSearchText = ((Bundle) args[2]).getString("SEARCH_TAB_SAVED_SEARCH_TEXT");
                    if (this.savedSearchText == null) {
                        this.savedSearchText = "";
                    }
                }
                // A new list and adapter are made on each view creation; resume fills this same
                // list in place.
                this.resultHolders = new ArrayList();
                this.adapter = new SelectableListAdapter(this.context, this.resultHolders);
                this.listView.setAdapter(this.adapter);
                // Item taps go to a QuickSearchItemClickListener that holds this fragment.
                this.listView.setOnItemClickListener(new QuickSearchItemClickListener(this));
                ((AppMainBaseActivity) this.context).setBackTouchEnabled(true);
                this.actionBar.setTitle(getString(R.string.text_header_saved_search));
                this.actionBar.setDisplayHomeAsUpEnabled(true);
                this.emptyView = (TextView) rootView.findViewById(R.id.emptySavedSearchText);
                return rootView;
            case 96:
                int selectedCount;
                int index;
                switch (((MenuItem) args[0]).getItemId()) {
                    case R.id.mycontact_done:
                        this.adapter.notifyDataSetChanged();
                        // Done also removes the checked entries and leaves edit mode.
                    case R.id.menuDelete:
                        selectedCount = this.resultHolders.size();
                        // Selections are copied first because entries are removed from
                        // resultHolders during the second pass.
                        boolean[] selected = new boolean[selectedCount];
                        for (index = 0; index < this.resultHolders.size(); index = BinaryAdder.add(index, 1)) {
                            selected[index] = ((ResultHolder) this.resultHolders.get(index)).selected;
                        }
                        // Walks from the end so a removal never shifts indexes still to visit;
                        // with entries 1 and 3 of 5 checked, removing 3 first leaves index 1 on
                        // the same entry.
                        for (index = selectedCount - 1; index >= 0; index--) {
                            if (selected[index]) {
                                ContentResolver contentResolver = this.context.getContentResolver();
                                Uri uri = SearchListColumns.CONTENT_URI;
                                String str2 = "_id = ?";
                                String[] strArr = new String[1];
                                strArr[0] = Integer.toString(((ResultHolder) this.resultHolders.get(index)).id);
                                // Each checked row is deleted from the provider by its _id before
                                // the matching entry leaves the local list, keeping both in step.
                                contentResolver.delete(uri, str2, strArr);
                                this.resultHolders.remove(index);
                            }
                        }
                        this.adapter.notifyDataSetChanged();
                        dispatch(105391, Boolean.valueOf(false));
                        break;
                    case R.id.menuEdit:
                        dispatch(79629, Boolean.valueOf(true));
                        break;
                    default:
                        // Items not handled here go to the parent, and its answer is returned.
                        return Boolean.valueOf(super.onOptionsItemSelected((MenuItem) args[0]));
                }
                return Boolean.valueOf(true);
            case 98:
                super.onPause();
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayOptions(10, 26);
                return null;
            case 102:
                super.onResume();
                // Cleared and refilled in place so the adapter, which holds this list, sees the
                // reloaded rows.
                this.resultHolders.clear();
                SearchLabelProvider reader = this.savedSearchReader;
                // Skips the two excluded list names and any name matching the LIKE pattern; in
                // LIKE each underscore matches any one character, so the pattern is looser than
                // its literal text.
                Cursor cursor = reader.context.getContentResolver().query(SearchListColumns.CONTENT_URI, null, "list_name != ? AND list_name != ? AND list_name NOT LIKE ?", new String[] { SortOptionListener.FIRST_EXCLUDED_LIST, SortOptionListener.SECOND_EXCLUDED_LIST, "___BouncyList___%" }, null);
                List<ResultHolder> holders = new ArrayList();
                // Each row becomes a holder through the reader's dispatch; the cursor is closed
                // only after every row is read.
                while (cursor.moveToNext()) {
                    holders.add((ResultHolder) reader.dispatch(220150, cursor));
                }
                cursor.close();
                for (ResultHolder add : holders) {
                    this.resultHolders.add(add);
                }
                // With no entries the menu is withdrawn and the empty text replaces the list.
                if (this.resultHolders.size() > 0) {
                    setHasOptionsMenu(true);
                    this.emptyView.setVisibility(View.GONE);
                    this.listView.setVisibility(View.VISIBLE);
                } else {
                    setHasOptionsMenu(false);
                    this.emptyView.setVisibility(View.VISIBLE);
                    this.listView.setVisibility(View.GONE);
                }
                this.adapter.notifyDataSetChanged();
                this.listView.setAdapter(this.adapter);
                // Re-sends the current selectable flag after the reload so menu and selections
                // match the new rows.
                dispatch(145205, Boolean.valueOf(this.adapter.selectable));
                return null;
            case 1172:
                getActivity().invalidateOptionsMenu();
                return null;
            case 1180:
                // Only the search button starts a search; clicks from any other view do nothing.
                if (((View) args[0]).getId() != R.id.button_search) {
                    return null;
                }
                SuburbList suburbList2 = (SuburbList) OverlayPageListener.fetch(163942);
                // The location text comes from the shared suburb list fetched above.
                str = (String) suburbList2.dispatch(194388);
                Bundle extras = new Bundle();
                // An empty location leaves out the location and new_search extras, yet the
                // criteria still receive the empty string.
                if (str.length() > 0) {
                    extras.putString("search_location", str);
                    extras.putBoolean("new_search", true);
                }
                extras.putString("search_type", null);
                // The application-wide criteria are changed in place, so every holder of that
                // object sees the reset type, location, prices and page.
                SearchCriteria criteria = ((ABSAApplication) this.context.getApplicationContext()).getSearchSpecification();
                criteria.searchType = null;
                criteria.location = str;
                // A single range object with both bounds at -1 is shared by rentalPrice and
                // salePrice, so changing one later changes the other.
                IntRange insigsInValue = new IntRange();
                insigsInValue.min = -1;
                insigsInValue.max = -1;
                criteria.rentalPrice = insigsInValue;
                criteria.salePrice = insigsInValue;
                // Page index 0 restarts paging for the new search.
                criteria.pageIndex = 0;
                HomeownerHelper.launch(37504, this.context, extras);
                return null;
        }
        return super.dispatch(caseId, args);
    }

    @Override
    public Object dispatch(int code, Object... args){ return this.handle(code, args); }
}

/*
 * Lists one tab of saved favourites and lets the user re-sort them or delete the checked ones.
 * onAttach keeps the host context, which onCreate needs to read the saved sort choice from the
 * application. onCreateView builds a ListView whose ItemListAdapter wraps the items list, then
 * calls dispatch. dispatch can rebuild items from the favourites content provider, re-sort them in
 * a new direction, or delete the checked rows; sortItems orders items and refreshes the adapter.
 * Checked state lives in selectedItems, keyed by row id, so it survives reloads.
 */
package com.cyterex.absa.homeowner.favourite;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyterex.absa.homeowner.ABSAApplication;
import com.cyterex.absa.homeowner.AesDecryptor;
import com.cyterex.absa.homeowner.CipherStreamOpener;
import com.cyterex.absa.homeowner.DateOrderComparator;
import com.cyterex.absa.homeowner.FavouriteClickHandler;
import com.cyterex.absa.homeowner.FavouriteComparator;
import com.cyterex.absa.homeowner.FavouriteComparator2;
import com.cyterex.absa.homeowner.FavouriteIdList;
import com.cyterex.absa.homeowner.FavouritesCheckListener;
import com.cyterex.absa.homeowner.FavouritesListener;
import com.cyterex.absa.homeowner.FinanceSliderClickListener;
import com.cyterex.absa.homeowner.Invocable2;
import com.cyterex.absa.homeowner.ItemListAdapter;
import com.cyterex.absa.homeowner.MortgageSettings;
import com.cyterex.absa.homeowner.PropertyViewBinder;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One tab of the favourites screen: the saved favourites of one listing type ("sale" or "rent",
 * from the "listing_status" argument), sorted as chosen on the sort screen. In edit mode the rows
 * carry a check box, and the checked favourites can be deleted.
 */
public class FavouritiesFragmentTab extends Fragment {

    /**
     * sortType stores one of these names. sortItems treats PRICE and RATING specially and sorts by
     * date for anything else.
     */
    public enum FavouriteSortType { DATE, PRICE, RATING }

    public enum FavouriteSortOrder { ASCENDING, DESCENDING }

    // told about edit mode: the favourites screen or the slide-out panel
    public Invocable2 editModeListener;
    public ArrayAdapter adapter;
    // checked state by favourite row id
    public HashMap<Integer, Boolean> selectedItems = new HashMap<Integer, Boolean>();
    public Context context;
    public AppCompatActivity activity;
    public Activity host;
    public String listingStatus;
    // sort key ("DATE", "PRICE" or "RATING") and direction ("DESC" or "")
    public String sortType = FavouriteSortType.DATE.name();
    public String sortOrder = "DESC";
    public String ratingSortOrder = "DESC";
    // the comparators put larger values first while this is set
    public boolean ascending = true;
    /**
     * Parses timestamps written as year-month-day, a literal T, then hours:minutes:seconds, with
     * no time zone. It uses the device's default locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    /**
     * The adapter is built over this exact list. The list is cleared and refilled in place, never
     * replaced, so the adapter always sees the current rows.
     */
    private final ArrayList<CipherStreamOpener> items = new ArrayList<CipherStreamOpener>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be an AppCompatActivity; case 1 also casts it to FavouritesListener.
        this.activity = (AppCompatActivity) context;
        this.host = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null listingStatus means no filter, so case 5 keeps the favourites of every listing
        // type.
        listingStatus = getArguments() != null ? getArguments().getString("listing_status") : null;
        ABSAApplication application = (ABSAApplication) context.getApplicationContext();
        if (application.getFavoriateSortType() != null) {
            sortType = application.getFavoriateSortType().name();
        }
        if (application.getFavoriateSortOrder() != null) {
            // DESCENDING maps to "DESC" and ASCENDING to "". With the default "DESC", ascending
            // ends up true.
            sortOrder = application.getFavoriateSortOrder() == FavouriteSortOrder.DESCENDING ? "DESC" : "";
        }
        ratingSortOrder = sortOrder;
        ascending = "DESC".equals(sortOrder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is created in code, with no layout file.
        ListView listView = new ListView(context);
        ItemListAdapter listAdapter = new ItemListAdapter(context, items);
        listAdapter.rowListener = new FavouriteClickHandler(this);
        listAdapter.operationDispatcher = new FavouritesCheckListener(this);
        listAdapter.invokable = new PropertyViewBinder(this);
        adapter = listAdapter;
        listView.setAdapter(listAdapter);
        // Runs after adapter is assigned, because sortItems only notifies a non-null adapter.
        dispatch(114763);
        return listView;
    }

    /**
     * Code 1 deletes the checked favourites, 5 reloads the list, 6 sorts it again in the direction
     * given ("DESC" or ""). Other codes return null.
     */
    public Object dispatch(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1: {
                // Entries whose value is false, meaning rows that were unchecked again, are
                // skipped. Only true entries are removed, by favourite row id.
                Iterator<Map.Entry<Integer, Boolean>> it = selectedItems.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<Integer, Boolean> entry = it.next();
                    if (entry.getValue()) {
                        FavouriteIdList.removeFavourite(host, entry.getKey());
                    }
                }
                // Cleared so that deleted ids no longer count as checked when the rows are
                // rebuilt.
                selectedItems.clear();
                dispatch(114763);
                ((FavouritesListener) host).favouritesUpdated();
                ((FavouritesListener) host).favouriteListUpdated();
                return null;
            }
            case 5: {
                // Cleared first so that a repeated load does not duplicate rows. If the cursor is
                // null, the list stays empty and is still sorted and refreshed.
                items.clear();
                Cursor cursor = (Cursor) FinanceSliderClickListener.query(84314, host.getContentResolver(),
                        SortOptionListener.FAVOURITE_PATH, HomeOwnerProvider.CONTENT_URI);
                if (cursor != null) {
                    // the finance model behind the repayments, loaded once for all rows
                    MortgageSettings settings = new MortgageSettings(context);
                    while (cursor.moveToNext()) {
                        String status = cursor.getString(cursor.getColumnIndex("listing_status"));
                        // A null status from the cursor fails equalsIgnoreCase, so while a tab
                        // filter is set such a row is skipped.
                        if (listingStatus == null || listingStatus.equalsIgnoreCase(status)) {
                            items.add(readItem(cursor, settings));
                        }
                    }
                    cursor.close();
                }
                sortItems();
                return null;
            }
            case 6: {
                // args[0] must be "DESC" or "". The rating order follows it only while sorting by
                // rating.
                sortOrder = (String) args[0];
                if ("RATING".equalsIgnoreCase(sortType)) {
                    ratingSortOrder = sortOrder;
                }
                ascending = "DESC".equals(sortOrder);
                sortItems();
                return null;
            }
            default:
                return null;
        }
    }

    private AesDecryptor readItem(Cursor cursor, MortgageSettings settings) {
        AesDecryptor item = new AesDecryptor();
        // Rent rows use view type 102. Every other tab, including the unfiltered one, uses 101.
        item.viewType = "rent".equalsIgnoreCase(listingStatus) ? 102 : 101;
        item.id = cursor.getInt(cursor.getColumnIndex("_id"));
        item.listingId = cursor.getString(cursor.getColumnIndex("listing_id"));
        item.expired = cursor.getInt(cursor.getColumnIndex("property_expired")) == 1;
        item.visible = item.expired;
        item.tagValue = item.listingId;
        item.currencySymbol = cursor.getString(cursor.getColumnIndex("property_type"));
        item.subtitle = cursor.getString(cursor.getColumnIndex("displayable_address"));
        item.currencyCode = cursor.getString(cursor.getColumnIndex("first_published_date"));
        item.dateText = item.currencyCode;
        item.amount = cursor.getDouble(cursor.getColumnIndex("price"));
        // Rounded to the nearest unit: a price of 1249999.6 gives 1250000, which is also the sort
        // key.
        item.price = Math.round(item.amount);
        item.sortKey = item.price;
        // The rating is scaled by 100 before rounding, so 3.75 becomes 375.
        item.rank = Math.round(cursor.getDouble(cursor.getColumnIndex("rating")) * 100);
        item.text = cursor.getString(cursor.getColumnIndex("price_modifier"));
        item.detailValue = item.listingId; // the row click (FavouriteClickHandler) opens the details of this listing
        item.detailText = cursor.getString(cursor.getColumnIndex("num_bedrooms"));
        item.quantity = cursor.getInt(cursor.getColumnIndex("num_bathrooms"));
        item.count = cursor.getInt(cursor.getColumnIndex("num_notes"));
        item.flagged = true;
        item.label = cursor.getString(cursor.getColumnIndex("thumbnail_cache"));
        item.imageUrl = cursor.getString(cursor.getColumnIndex("thumbnail_url"));
        item.bannerImage = cursor.getString(cursor.getColumnIndex("overlay_banner"));
        item.value = item.amount;
        // the monthly repayment on the price and whether it is affordable, as on the map's cards
        item.monthlyCostAmount = (Double) settings.dispatch(9369, item.price);
        item.monthlyCostFlag = (Boolean) settings.dispatch(65579, item.monthlyCostAmount, item.price);
        // Only a positive price shows the rate.
        item.showRate = item.amount > 0;
        // The checked state is looked up by row id, so rows checked before a reload stay checked.
        Boolean checked = selectedItems.get(item.id);
        item.active = checked != null && checked;
        return item;
    }

    private void sortItems() {
        Comparator comparator;
        // The sort key is compared ignoring case.
        if ("PRICE".equalsIgnoreCase(sortType)) {
            comparator = new FavouriteComparator(this);
        } else if ("RATING".equalsIgnoreCase(sortType)) {
            comparator = new FavouriteComparator2(this);
        } else {
            comparator = new DateOrderComparator(this);
        }
        // Collections.sort is stable, so rows that compare equal keep the order they were loaded
        // in.
        Collections.sort(items, comparator);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

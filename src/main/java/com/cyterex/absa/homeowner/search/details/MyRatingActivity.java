/*
 * Lets the user score one property listing against a set of rating categories and saves those
 * scores. Each method passes a fixed number to handle, which reduces it modulo a value built from
 * SeedProvider and runs the matching case. Creation binds the views and takes the listing id from
 * saved state or the intent. It then builds one score per category from the category table and the
 * listing's saved ratings, orders them by the ratings_array resource, and shows the address. The
 * Done button writes the scores back, stores the averaged bar value on the listing and finishes
 * with RESULT_OK.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyterex.absa.homeowner.ClosingWrapper;
import com.cyterex.absa.homeowner.DashboardSearchHandler;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.HomeOwnerTrustManager;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RatingAdapter;
import com.cyterex.absa.homeowner.RatingCatContract;
import com.cyterex.absa.homeowner.RatingContract;
import com.cyterex.absa.homeowner.SearchClickListener;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.VideoCursorLoader;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyRatingActivity extends HomeBaseActivity implements View.OnClickListener {
           /**
            * Listing id used by every query and write. It is restored from saved state or the
            * intent in the creation case and saved again in onSaveInstanceState.
            */
           private String mPropertyId;
    /**
     * Category names from R.array.ratings_array; they are used only as the preferred display
     * order.
     */
    private List<String> mDefaultRatings;
    /**
     * Current per-category scores. initRatings and updateOverallRating replace this list, and it
     * is also the list given to the adapter.
     */
    private List<VideoCursorLoader> mRatings = new ArrayList<>();

    private RatingAdapter adapter;

    private RatingBar ratingBar;
    private TextView tvOverAllRating;
    private TextView propertyAddress;
    private Button doneButton;
    /**
     * _id of the listing row, read together with the address and used for the favourite check and
     * the HomeOwnerTrustManager call after saving.
     */
    private int mId;

    public void initRatings() {
        handle(170967);
    }

    private void saveRating(List<VideoCursorLoader> mRatings) {
        handle(149944, mRatings);
    }

    public void setAddress() {
        handle(217808);
    }

    private void setToolBar() {
        handle(72659);
    }

    public void updateOverallRating(List<VideoCursorLoader> mRatings) {
        handle(208441, mRatings);
    }

    // re-order the ratings here
    private List<VideoCursorLoader> reOrderRatings(List<VideoCursorLoader> ratings,
                                               List<String> defaultRatings) {
        return (List<VideoCursorLoader>) handle(67923, ratings, defaultRatings);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
 handle(16452, savedInstanceState);

    }

    @Override
    public void onClick(View v) {
 handle(69098, v);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the listing id across recreation; the creation case checks saved state before it
        // checks the intent.
        outState.putString("property_id", mPropertyId);
    }

    private Object handle(int i, Object... parameters) {
 // The key is the incoming number modulo the XOR of a constant with SeedProvider.seedValue(); keys
 // that match no case go to the base activity's dispatch.
 int key = i % (0xeb67ebb2 ^ SeedProvider.seedValue());
 switch(key) {
 case 1:
 // Builds one score per category: every category name comes from the category table, the saved
 // scores for this listing come from the ratings table, and each category gets its saved score or
 // 0 when none is stored.
 mRatings.clear();

         Cursor cursor = getContentResolver().query(RatingCatContract.CONTENT_URI,
                 null, // String[] projection,
                 null, // String selection,
                 null, // String[] selectionArgs,
                 null  // String sortOrder
         );

         List<String> ratingNames = new ArrayList<>();

         for (int i1 = 0; i1 < cursor.getCount(); i1++) {
         cursor.moveToPosition(i1);
         String ratingName = cursor.getString(
                 cursor.getColumnIndex("rating_name"));
         ratingNames.add(ratingName);
         }
         cursor.close();


         cursor = getContentResolver().query(RatingContract.CONTENT_URI,
                 null,          // String[] projection,
                 "listing_id=?",   // String selection,
                 new String[]{mPropertyId},  // String[] selectionArgs,
                 null           // String sortOrder
         );

         List<Integer> ratings = new ArrayList<>();
         List<String> names = new ArrayList<>();

         for (int i1 = 0; i1 < cursor.getCount(); i1 = DisclaimerClickListener2.add(i1, 1)) {
         cursor.moveToPosition(i1);
         String name = cursor.getString(cursor.getColumnIndex("rating_name"));
         ratings.add(Integer.parseInt(
             cursor.getString(cursor.getColumnIndex("rating"))));
         names.add(name);
         }
         cursor.close();

         for (int i1 = 0; i1 < ratingNames.size(); i1 = DisclaimerClickListener2.add(i1, 1)) {
         // Names match exactly; for example, categories [Location, Price] with only Price saved as
         // 4 give Location=0 and Price=4.
         int index = names.indexOf(ratingNames.get(i1));

         int rating = 0;
         if (index >= 0) {
             rating = ratings.get(index);
         }
         mRatings.add(new VideoCursorLoader(ratingNames.get(i1), rating));
         }

         // The reordered list becomes mRatings before the average is computed from it.
         updateOverallRating(mRatings = reOrderRatings(mRatings, mDefaultRatings));
         return null;
 case 2:
 Cursor cursor1 = getContentResolver().query(PropertyListingContract.CONTENT_URI,
                 HomeOwnerProvider.PROJECTION,   // String[] projection,
                 "listing_id=?",    // String selection,
                 new String[]{mPropertyId},      // String[] selectionArgs,
                 null            // String sortOrder
         );

         // Only the first matching listing row is read. If no row matches, the address stays
         // unchanged and mId keeps its previous value.
         if (cursor1.moveToFirst()) {
         String address = cursor1.getString(cursor1.getColumnIndex("displayable_address"));
         propertyAddress.setText(address);
         mId = cursor1.getInt(cursor1.getColumnIndex("_id"));
         }
         cursor1.close();
         return null;
 case 3:
 List<VideoCursorLoader> ratings1 = (List<VideoCursorLoader>) parameters[0];
         mRatings = ratings1;

         // Averages only the categories scored above zero, so unrated ones don't pull the mean
         // down; for example scores 4, 0, 3 give 7/2 = 3.5. If none is above zero, the float
         // division is 0/0 and yields NaN.
         float count = 0;
         int ratingsGiven = 0;
         for (int i1 = 0; i1 < ratings1.size(); i1 = DisclaimerClickListener2.add(i1, 1)) {
         float rating = ratings1.get(i1).count;

         if (rating > 0) {
             ratingsGiven++;
             count = ClosingWrapper.add(count, rating);
         }
         }

         float rating = count/ratingsGiven;

         ratingBar.setRating(rating);
         // The bar gets the exact average, while the label shows it rounded to the nearest half.
         tvOverAllRating.setText(String.valueOf(roundToHalf(rating)));
         return null;
 case 5:
 // Puts the default order first: for each default name, the first case-insensitive match is moved
 // from the input list to the result, and the leftovers follow in their original order. For
 // example, defaults [A, B] with ratings [B, C, A] give [A, B, C]. The removals change the input
 // list.
 List<VideoCursorLoader> Ratings = (List<VideoCursorLoader>) parameters[0];
         List<String> Names = (List<String>) parameters[1];
         List<VideoCursorLoader> newRatings = new ArrayList<>();

         for (int i1 = 0; i1 < Names.size(); i1++) {
         for (int j = 0; j < Ratings.size(); j = TransferCostsFormatter.add(j, 1)) {
             if (Names.get(i1).equalsIgnoreCase(Ratings.get(j).name)) {
             newRatings.add(Ratings.get(j));
             Ratings.remove(j);
             break;
             }
         }
         }
         newRatings.addAll(Ratings);
         return newRatings;
 case 56:
 // Saves by replacement: every rating row for the listing is deleted, then all current scores are
 // bulk-inserted, so categories scored 0 are stored too.
 List<VideoCursorLoader> ratings2 = (List<VideoCursorLoader>) parameters[0];
         ArrayList<ContentValues> contentValuesList = new ArrayList<>();

         for (VideoCursorLoader rating1 : ratings2) {
         ContentValues values = new ContentValues();
         values.put("listing_id", mPropertyId + "");
         values.put("rating", rating1.count + "");
         values.put("rating_name", rating1.name);
         contentValuesList.add(values);
         }

         // get rid of old ratings and add new ones
         getContentResolver().delete(RatingContract.CONTENT_URI, "listing_id=?", new String[]{mPropertyId});
         getContentResolver().bulkInsert(RatingContract.CONTENT_URI, contentValuesList.toArray(new ContentValues[contentValuesList.size()]));

         ContentValues values = new ContentValues();
         // The listing row receives the bar's current value, which is the average set by
         // updateOverallRating.
         values.put("rating", ratingBar.getRating());

         getContentResolver().update(PropertyListingContract.CONTENT_URI, values, "listing_id=?", new String[]{mPropertyId});
         float count1 = 0;
         // The loop stops at the first positive score, so count1 > 0 only means that at least one
         // category was rated.
         for (int i1 = 0; i1 < mRatings.size(); i1++) {
         float rating1 = mRatings.get(i1).count;

         if (rating1 > 0) {
             count1 = count1 + rating1;
             break;
         }
         }

         if (count1 > 0) {
         // The submit is tracked only when the listing is not a favourite; either way
         // HomeOwnerTrustManager is then called with the listing row id.
         boolean cliFav = (boolean) SearchClickListener.isListingFavourite(96024, getContentResolver(), SortOptionListener.FAVOURITE_ID_KEY, mId);

         if (!cliFav) {
             DashboardSearchHandler.trackAction(185020, mPropertyId, "favourites: my ratings submit", "my rating",
                            "favourites: my rating: my ratings submit", "favourites: my rating: my ratings submit");
         }
         HomeOwnerTrustManager.close(98367, this, mId);
         }
         return null;
 case 57:
 ActionBar actionBar = getSupportActionBar();

         // getSupportActionBar() returns null when the theme supplies no action bar, hence the
         // check.
         if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
         }
         return null;
 case 58:
 Bundle savedInstanceState = (Bundle) parameters[0];
     // setContentView must come before the findViewById calls, and the listing id must be set
     // before initRatings and setAddress, because both query by it.
     super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_my_rating);

         setToolBar();

         RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_ratings_content);

         tvOverAllRating = (TextView) findViewById(R.id.tv_ratings);
         ratingBar = (RatingBar) findViewById(R.id.rating_bar);

         propertyAddress = (TextView) findViewById(R.id.propertyAddress);

         doneButton = (Button) findViewById(R.id.doneButton);
         doneButton.setOnClickListener(this);

         recyclerView.setLayoutManager(new LinearLayoutManager(this));

         if (savedInstanceState != null) {
         // restore from savedInstanceState
         mPropertyId = savedInstanceState.getString("property_id");
         } else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("property_id")) {
         // restore from intent
         mPropertyId = getIntent().getExtras().getString("property_id");
         }

         mDefaultRatings = Arrays.asList(getResources().getStringArray(R.array.ratings_array));

         initRatings();

         // set address
         setAddress();
         // The adapter receives the list built by initRatings; updateOverallRating later points
         // mRatings at whatever list it is given.
         adapter = new RatingAdapter(this, mRatings, this);
         recyclerView.setAdapter(adapter);
         return null;
 case 59:
 boolean b = false;
         MenuItem menuItem = (MenuItem) parameters[0];

         // The up arrow enabled by the toolbar case acts like the back button; other items go to
         // the superclass.
         if (menuItem.getItemId() == android.R.id.home) {
         onBackPressed();
         b = true;
         }

         return b || super.onOptionsItemSelected(menuItem);
 case 1180:
 View view = (View) parameters[0];
         // Only the Done button saves; it writes the scores before setting RESULT_OK and
         // finishing.
         if (view.getId() == R.id.doneButton) {
         saveRating(mRatings);
         setResult(Activity.RESULT_OK, new Intent());
         finish();
         }
         return null;
 default:
 return super.dispatch(key, parameters) ;
         }
 }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
         return (boolean) handle(173367, item);
     }

    /**
     * rounds to nearest .5
     */
    public static float roundToHalf(float d) {
        return (float) roundDispatch(208444, d);
    }

    /**
     * Rounds to the nearest half by doubling, rounding to a whole number and halving: 3.3 → 6.6 →
     * 7 → 3.5, 3.2 → 6.4 → 6 → 3.0, and the tie 3.25 → 6.5 rounds up to 7 → 3.5. Keys that match
     * no case return null.
     */
    public static Object roundDispatch(int i, Object... parameters){
 switch(i%(0xeb67ebb2 ^ SeedProvider.seedValue())) {
 case 6:
 float d = (float) parameters[0];
     double x = Math.round(d * 2);
     return (float) (x / 2.0);
 default:
 return null;
         }
 }

     @Override
     public Object dispatch(int i, Object... objects) {
         // Public entry that lets other classes run any case of handle by number.
         return handle(i, objects) ;
     }
 }

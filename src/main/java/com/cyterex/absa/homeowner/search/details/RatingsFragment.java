/*
 * Shows, edits and saves one user's per-category star ratings for a single property listing. The
 * listing id comes from saved state or the fragment arguments. onCreateView builds a ViewFlipper
 * with an optional one-time intro page before the ratings list. onActivityCreated then reads the
 * listing's address and row _id. onResume rebuilds the ratings from the category and rating
 * tables, ordered by a string array resource. onPause replaces the stored ratings, saves their
 * average on the listing and, once any score is set, updates the favourite.
 */
package com.cyterex.absa.homeowner.search.details;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RatingCatContract;
import com.cyterex.absa.homeowner.RatingContract;
import com.cyterex.absa.homeowner.RatingsAdapter;
import com.cyterex.absa.homeowner.RatingsClickListener;
import com.cyterex.absa.homeowner.Rating;
import com.cyterex.absa.homeowner.HomeOwnerTrustManager;
import com.cyterex.absa.homeowner.FlipperHolder;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.SearchClickListener;
import com.cyterex.absa.homeowner.SortOptionListener;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.DashboardSearchHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RatingsFragment extends BaseFragment {

    /**
     * The listing row's _id from onActivityCreated, used for the favourite check and update in
     * onPause; it stays 0 if no row matched.
     */
    private int favouriteId;
    /**
     * listing_id used as the selection argument for every query, delete and update in this
     * fragment.
     */
    public String propertyId;
    private ListView ratingsListView;
    public RatingsAdapter adapter;
    /**
     * One Rating per category. onResume assigns a newly ordered list to this field instead of
     * refilling the old one.
     */
    public List<Rating> ratings = new ArrayList<>();
    private ActionBar actionBar;
    private TextView overallText;
    private RatingBar overallBar;
    /**
     * Preferred display order of the categories, taken from R.array.ratings_array; Arrays.asList
     * gives a fixed-size list.
     */
    public List<String> ratingNames;
    private TextView titleText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state wins over the arguments, so the id written in onSaveInstanceState survives
        // re-creation.
        if(savedInstanceState != null && savedInstanceState.containsKey("property_id")){
            propertyId = savedInstanceState.getString("property_id");
        }
        else if(getArguments() != null && getArguments().containsKey("property_id")){
            propertyId = getArguments().getString("property_id");
        }

        Cursor cursor = getActivity().getContentResolver().query(PropertyListingContract.CONTENT_URI,
                com.cyterex.absa.homeowner.data.HomeOwnerProvider.PROJECTION, "listing_id=?",
                new String[]{propertyId}, null);

        // Only the first matching row is read. With no match, the title and favouriteId keep their
        // earlier values. titleText is already set because onCreateView runs before
        // onActivityCreated.
        if(cursor.moveToFirst()){
            String address = cursor.getString(cursor.getColumnIndex("displayable_address"));
            titleText.setText(address);
            favouriteId = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back on re-creation by onActivityCreated.
        outState.putString("property_id", propertyId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.introduction_message_view_switcher, container, false);
        actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        ratingNames = Arrays.asList(view.getResources().getStringArray(R.array.ratings_array));

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_ratings));

        // The intro page is added only while the "ratings_message" flag is false, which is also
        // the result when the flag is absent. It becomes the flipper's first child, so it shows
        // before the ratings.
        boolean skipMessage = getActivity().getSharedPreferences("save_to_fave", Context.MODE_PRIVATE).getBoolean("ratings_message",false);

        ViewFlipper flipper = (ViewFlipper) view.findViewById(R.id.flipper_view);

        if(!skipMessage) {
            FlipperHolder flipperSubLayout = new FlipperHolder(getActivity(),
                    new int[]{R.string.ratings_intro_message}, flipper);
            RatingsClickListener clickListener = new RatingsClickListener(this, flipperSubLayout);
            flipperSubLayout.button.setOnClickListener(clickListener);
            flipper.addView(flipperSubLayout.view);
        }

        View viewChild = inflater.inflate(R.layout.ratings_layout, container, false);

        // Adding the ratings layout to the flipper puts it under view, so the findViewById calls
        // on view below can find its list, bar and text views.
        flipper.addView(viewChild);

        flipper.setInAnimation(getActivity(), R.anim.enter_from_left);
        flipper.setOutAnimation(getActivity(), R.anim.slide_down);

        ratingsListView = (ListView) view.findViewById(R.id.ratings_listview);
        // The list starts empty; onResume fills ratings and calls notifyDataSetChanged.
        adapter = new RatingsAdapter(this, null);

        ratingsListView.setAdapter(adapter);
        ratingsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        overallText = (TextView) view.findViewById(R.id.ratings_overall_text);
        overallBar = (RatingBar)view.findViewById(R.id.ratings_overall_ratings_bar);
        // Needs only overallBar and overallText, both assigned just above; titleText is looked up
        // afterwards.
        updateOverallRating();
        titleText = (TextView) view.findViewById(R.id.rate_title_text);

        return view;
    }

    // Sets the overall bar to the average of all ratings above zero.
    private void updateOverallRating() {
        // Scores of zero count as unrated. For scores 4, 0 and 3: total 7 over 2 rated gives 3.5.
        // With nothing rated, the bar gets 0 instead of dividing by zero.
        int ratedRatingsCount = 0;
        float total = 0;

        for(int i=0; i<ratings.size(); i++){
            float score = ratings.get(i).value;
            if(score > 0) {
                total += score;
                ratedRatingsCount++;
            }
        }
        overallBar.setRating(ratedRatingsCount > 0 ? total / ratedRatingsCount : 0);
        // The spoken description holds the rating, so it is rebuilt after every change.
        updateContentDescription(this, overallBar, overallText);
    }

    // Case 5 describes a row's bar (fragment, bar, title view); case 6 describes the overall bar
    // again after it changed.
    public static Object dispatchStatic(int code, Object... args) {
        // Casts fail with ClassCastException if args are not in the stated order.
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 5:
                updateContentDescription((RatingsFragment) args[0], (RatingBar) args[1], (TextView) args[2]);
                return null;
            case 6: {
                RatingsFragment fragment = (RatingsFragment) args[0];
                updateContentDescription(fragment, fragment.overallBar, fragment.overallText);
                return null;
            }
            default:
                return null;
        }
    }

    public static void updateContentDescription(RatingsFragment fragment, RatingBar bar, TextView view) {
        StringBuilder builder = new StringBuilder();
        // Rounds to one decimal place: 3.46 gives round(34.6) = 35, then 35 / 10 = 3.5.
        float rating = Math.round(bar.getRating() * 10.0F) / 10.0F;
        // The fragment must be attached to an activity, or getActivity() returns null here.
        Resources resources = fragment.getActivity().getResources();
        builder.append(view.getText().toString() + " ");
        builder.append(resources.getString(R.string.ratings_btn));
        builder.append(" ");
        builder.append(rating + " " + resources.getString(R.string.rating_star) + " ");
        builder.append(" ");
        // Only bars the user can change get the add_ratings prompt, followed by the label again.
        if (!bar.isIndicator()) {
            builder.append(fragment.getActivity().getResources().getString(R.string.add_ratings));
            builder.append(" ");
            builder.append(view.getText().toString());
        }
        bar.setContentDescription(builder);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared first so that repeated resumes do not add the categories twice.
        ratings.clear();

        Cursor ratingCatCursor = getActivity().getContentResolver().query(RatingCatContract.CONTENT_URI, null, null, null, null);

        List<String> ratingCatNames = new ArrayList<>();

        for(int i=0; i<ratingCatCursor.getCount(); i++){
            ratingCatCursor.moveToPosition(i);
            ratingCatNames.add(ratingCatCursor.getString( ratingCatCursor.getColumnIndex("rating_name")));
        }
        ratingCatCursor.close();


        // Scores are stored as text, so a value Float.parseFloat cannot read throws
        // NumberFormatException.
        Cursor cursor = getActivity().getContentResolver().query(RatingContract.CONTENT_URI, null, "listing_id=?", new String[]{propertyId}, null);

        List<Float> scores = new ArrayList<>();
        List<String> names = new ArrayList<>();

        //Load rating categories and scores
        for(int i=0; i<cursor.getCount(); i++){
            cursor.moveToPosition(i);
            String name = cursor.getString( cursor.getColumnIndex("rating_name"));
            scores.add(Float.parseFloat(cursor.getString( cursor.getColumnIndex("rating"))));
            names.add(name);
        }
        cursor.close();

        //Load all ratings into list
        for(int i=0; i<ratingCatNames.size(); i++) {
            float score = 0.0f;
            int scoreIndex = names.indexOf(ratingCatNames.get(i));

            if(scoreIndex >= 0){
                score = scores.get(scoreIndex);
            }
            ratings.add(new Rating(this, ratingCatNames.get(i), score));
        }


        // Same list object as ratings, not a copy, so the removals below also shrink ratings.
        List<Rating> temporary = ratings;
        //Sort the ratings based on the display names

        List<String> displayNameListOrder = ratingNames;


        // For each display name, the first rating whose label matches it ignoring case is moved to
        // list; unmatched ratings are appended in their earlier order. Example: names [Price,
        // Location] and ratings [location, noise, price] give [price, location, noise].
        List<Rating> list = new ArrayList<>();
        for (int i = 0; i < displayNameListOrder.size(); i++) {
            for(int j = 0; j < temporary.size(); j++){
                if(displayNameListOrder.get(i).equalsIgnoreCase(temporary.get(j).label)){
                    list.add(temporary.get(j));
                    // Breaking right after the removal keeps j valid and moves each rating at most
                    // once.
                    temporary.remove(j);
                    break;
                }
            }
        }
        list.addAll(temporary);
        ratings = list;
        // The list was replaced, so the average and the rows are refreshed.
        updateOverallRating();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();

        //Save ratings
        List<ContentValues> values = new ArrayList<>();
        for(Rating rating: ratings){
            ContentValues ratingCat = new ContentValues();
            // Values are concatenated into strings, so 4.0f is stored as "4.0", the form onResume
            // parses back.
            ratingCat.put("listing_id", ""+propertyId);
            ratingCat.put("rating", ""+rating.value);
            ratingCat.put("rating_name", rating.label);
            values.add(ratingCat);
        }

        // All rows for the listing are deleted and then re-inserted, so this replaces rather than
        // merges; an empty ratings list leaves no rows.
        getActivity().getContentResolver().delete(RatingContract.CONTENT_URI, "listing_id=?", new String[]{""+propertyId});
        ContentValues[] listingArrays = new ContentValues[values.size()];
        listingArrays = values.toArray(listingArrays);
        getActivity().getContentResolver().bulkInsert(RatingContract.CONTENT_URI, listingArrays);

        //Save listing average rating
        ContentValues property = new ContentValues();
        // Stores the same non-zero average that updateOverallRating put on the bar.
        property.put("rating", overallBar.getRating());
        getActivity().getContentResolver().update(PropertyListingContract.CONTENT_URI, property, "listing_id=?", new String[]{""+propertyId});

        {
            // Stops at the first positive score, so minRating is above zero exactly when at least
            // one category is rated.
            float minRating = 0.0f;
            for(int i=0; i<ratings.size(); i++) {
                float score = ratings.get(i).value;

                if( score > 0){
                    minRating = score;
                    break;
                }
            }

            if(minRating > 0.0f) {

                // The tracking call is made only when the listing is not yet a favourite. The
                // favourite update below runs in both cases.
                if (!(Boolean) SearchClickListener.isListingFavourite(96024, getActivity().getContentResolver(),
                        SortOptionListener.FAVOURITE_PATH, favouriteId)) {
                    DashboardSearchHandler.trackAction(185020, propertyId, "favourites: my ratings submit", "my rating",
                            "favourites: my rating: my ratings submit",
                            "favourites: my rating: my ratings submit");
                }
                HomeOwnerTrustManager.updateFavourite(98367, getActivity(), favouriteId);
            }
        }
    }

    // Routes the codes of the shared fragment dispatch to this fragment's handlers.
    @Override
    public Object top(int i, Object... os) {
        // Codes with no case here go to super.top already reduced, not as the original i.
        int code = i % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (code) {
            case 1:
                updateOverallRating();
                return null;
            case 76:
                // os[0] may be null, which onActivityCreated treats as no saved state.
                onActivityCreated((Bundle) os[0]);
                return null;
            case 86:
                return onCreateView((LayoutInflater) os[0], (ViewGroup) os[1], (Bundle) os[2]);
            case 98:
                onPause();
                return null;
            case 102:
                onResume();
                return null;
            default:
                return super.top(code, os);
        }
    }
}

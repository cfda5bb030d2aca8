/*
 * Shows one property listing with a photo pager, price and agent fields, rating, notes count, a
 * map and action buttons, and routes its lifecycle, loader and map callbacks through an
 * integer-coded dispatch. onAttach keeps the host PropertyDetailsActivity, and onCreate settles
 * listingId from the arguments or from the id the activity last saved. onViewCreated binds views
 * into a PropertyDetailsHolder and wires click listeners that each receive this fragment. onResume
 * restarts the image loader, whose result fills the pager adapter, and restores the saved pager
 * index; onPause saves the listing id and the pager position.
 */
package com.cyterex.absa.homeowner.search.details;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ImagePageChangeListener;
import com.cyterex.absa.homeowner.ListingImagesLoader;
import com.cyterex.absa.homeowner.Dispatchable;
import com.cyterex.absa.homeowner.MortgageSettings;
import com.cyterex.absa.homeowner.CallAgentClickListener;
import com.cyterex.absa.homeowner.DipLoanClickListener;
import com.cyterex.absa.homeowner.PropertyMapClickListener;
import com.cyterex.absa.homeowner.PropertyImageAdapter;
import com.cyterex.absa.homeowner.PropertyRatingClickListener;
import com.cyterex.absa.homeowner.AdditionalDetailsClickListener;
import com.cyterex.absa.homeowner.PropertyDetailsHolder;
import com.cyterex.absa.homeowner.HttpCacheInfo;
import com.cyterex.absa.homeowner.PropertyImageContract;
import com.cyterex.absa.homeowner.ListingLoaderTask;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.RepaymentClickListener;
import com.cyterex.absa.homeowner.MortgageDetails;
import com.cyterex.absa.homeowner.SearchController;
import com.cyterex.absa.homeowner.ImageGalleryTouchListener;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.EstateAgentClickListener2;
import com.cyterex.absa.homeowner.PropertyDetailsClickListener;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.AddToContactsListener;
import com.cyterex.absa.homeowner.AgentContactTask;
import com.cyterex.absa.homeowner.FavouritesChangedListener2;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import uk.co.cyterex.components.customviews.ViewMoreTextView;

/**
 * LoaderCallbacks is implemented raw, so loader results arrive as Object and are cast to
 * ArrayList<HttpCacheInfo> inside dispatch.
 */
public class PropertyDetailsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, Dispatchable, OnMapReadyCallback {

    public static final String TAG = PropertyDetailsFragment.class.getSimpleName();
    /**
     * Id of the single loader this fragment creates; each callback compares the loader's id
     * against it, because the LoaderManager belongs to the activity and may hold other loaders.
     */
    private static final int IMAGE_LIST_LOADER = 0x01;
    /**
     * Request code sent with the CALL_PHONE permission request.
     */
    private static final int REQUEST_CALL = 1;
    /**
     * The notes screen is started through the activity, so its result is delivered to the
     * activity's onActivityResult, not to this fragment.
     */
    private static final int REQUEST_NOTES = 101;

    /**
     * Set in onAttach; the lifecycle methods and dispatch cases dereference it, so none of them
     * may run before attach.
     */
    public PropertyDetailsActivity detailsActivity;
    public FragmentManager fragmentManager;
    public MortgageDetails details;
    private SearchController searchController;
    /**
     * Built in onViewCreated; onResume and onPause read its viewPager, so the view must exist
     * before either runs.
     */
    public PropertyDetailsHolder detailsViews;


    /**
     * Image list from the last finished load, with a leading NoImage placeholder dropped when real
     * images follow; the page indicator reads its size.
     */
    public ArrayList<HttpCacheInfo> images;
    public boolean loaded;
    public float pageOffset;
    private String saleType;

    public float scrollOffset;

    public PropertyDetailsFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host activity, so this fragment only
        // works inside PropertyDetailsActivity.
        detailsActivity = (PropertyDetailsActivity) context;
        fragmentManager = detailsActivity.getSupportFragmentManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only listingId is filled here. The other fields, such as agentPhone, latitude and
        // longitude, are read later by the dispatch cases.
        details = new MortgageDetails(null);

        // With no arguments, saleType stays null and listingId keeps the value set by the
        // MortgageDetails constructor.
        Bundle args = getArguments();
        if (args != null) {
            details.listingId = args.getString("property_id");
            saleType = args.getString("property_sale_type");
        }

        MortgageSettings settings = new MortgageSettings(activity);
        // A missing id or the value "0" falls back to the id the activity last saved; for example,
        // arguments with property_id "0" are replaced by getPropertyId.
        if (details.listingId == null || details.listingId.equalsIgnoreCase("0")) {
            String id = detailsActivity.getPropertyId(activity);
            details.listingId = id;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        searchController = detailsActivity.getSearchController();

        // searchController must be set here: onResume checks it for null, but onPause uses it
        // without a check.
        searchController.dispatch(192047);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_property_details_allscroll, container,
                                false);
    }

    /**
     * One instance per fragment is reused, so the add and remove calls in onResume and onPause
     * refer to the same listener object.
     */
    private View.OnTouchListener touchListener = new ImageGalleryTouchListener(this);

    private ViewPager.OnPageChangeListener pageChangeListener = new ImagePageChangeListener(this);

    @Override
    public void onPause() {
        super.onPause();
        // Stores listingId with the activity, so a recreated fragment can fall back to it in
        // onCreate and compare against it in onResume.
        detailsActivity.savePropertyId(activity, details.listingId);

        int currentItem = detailsViews.viewPager.getCurrentItem();
        // Hands the activity and the current page to dispatchStatic before the pager listeners are
        // detached.
        PropertyDetailsFragment.dispatchStatic(140528, detailsActivity, currentItem);

        searchController.dispatch(32793);

        // Detaching while paused stops touch and page events from reaching the fragment; onResume
        // attaches the same instances again.
        detailsViews.viewPager.setOnTouchListener(null);
        detailsViews.viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // restartLoader discards earlier results, so the image list is queried again for the
        // current listingId on every resume.
        detailsActivity.getSupportLoaderManager().restartLoader(IMAGE_LIST_LOADER,
                                                                null,
                                                                this);
        SearchController controller = searchController;
        if (controller != null) {
            controller.dispatch(114764,
                                this);
        }


        PropertyDetailsActivity details = detailsActivity;
        // The "image_index" preference holds one value for all listings, so the saved page is only
        // restored when this fragment shows the listing the activity last saved.
        if (this.details.listingId.equals(details.getPropertyId(details))) {
            // Defaults to page 0 when nothing was saved; setCurrentItem with false jumps there
            // without scroll animation.
            int index = activity.getSharedPreferences("image_index", Context.MODE_PRIVATE).getInt("image_index", 0);
            detailsViews.viewPager.setCurrentItem(index, false);

        }

        // setOnTouchListener replaces any earlier listener, but addOnPageChangeListener appends,
        // so the page listener relies on onPause having removed it.
        detailsViews.viewPager.setOnTouchListener(touchListener);
        detailsViews.viewPager.addOnPageChangeListener(pageChangeListener);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The holder is rebuilt each time the view is created, so references to views from an
        // earlier layout are dropped.
        detailsViews = new PropertyDetailsHolder(detailsActivity);

        detailsViews.imageLayout = (FrameLayout) view.findViewById(R.id.property_image_layout);
        detailsViews.noPhotoImage = (ImageView) view.findViewById(R.id.noPhotoImageView);
        detailsViews.priceView = (TextView) view.findViewById(R.id.detailsPriceView);
        detailsViews.publishedDateView = (TextView) view.findViewById(R.id.propertyPublishedDateView);
        detailsViews.pricePcmView = (TextView) view.findViewById(R.id.detailsPricePcmView);
        detailsViews.addressView = (TextView) view.findViewById(R.id.propertyDetailAddress);
        detailsViews.descriptionView = (ViewMoreTextView) view.findViewById(R.id.propertyDetailsTextView);
        detailsViews.typeView = (TextView) view.findViewById(R.id.propertyTypeTextView);
        detailsViews.additionalDetailsLayout = (LinearLayout) view.findViewById(R.id.additionalDetailsViewLayout);
        detailsViews.ratingLayout = (LinearLayout) view.findViewById(R.id.ratingViewLayout);
        detailsViews.repaymentLayout = (LinearLayout) view.findViewById(R.id.rePaymentCalculatorLayout);
        detailsViews.locationCard = (CardView) view.findViewById(R.id.propertyLocationLayout);
        detailsViews.agentCard = (CardView) view.findViewById(R.id.agentCardView);
        detailsViews.reviewsLayout = (LinearLayout) view.findViewById(R.id.myReviewsLayout);
        detailsViews.imageLoadingLayout = (LinearLayout) view.findViewById(R.id.imageLoadingProgressBarLayout);
        detailsViews.agentLogoView = (ImageView) view.findViewById(R.id.agentLogoImageView);
        detailsViews.saveContactView = (TextView) view.findViewById(R.id.saveAgentContactView);
        detailsViews.emailAgentButton = (Button) view.findViewById(R.id.emailAgentButton);
        detailsViews.pageIndicatorText = (TextView) view.findViewById(R.id.pageIndicatorText);
        detailsViews.ratingText = (TextView) view.findViewById(R.id.propertyRatingText);
        detailsViews.notesCountText = (TextView) view.findViewById(R.id.notesCountText);
        detailsViews.favouriteButton = (ImageButton) view.findViewById(R.id.favouriteButton);
        detailsViews.bedroomCountText = (TextView) view.findViewById(R.id.bedroomCountText);
        detailsViews.bathroomCountText = (TextView) view.findViewById(R.id.bathroomCountText);
        detailsViews.agentNameText = (TextView) view.findViewById(R.id.agentNameText);
        detailsViews.agentPhoneText = (TextView) view.findViewById(R.id.agentPhoneText);
        detailsViews.callAgentButton = (Button) view.findViewById(R.id.callAgentButton);

        // The map fragment is declared inside this fragment's layout, so it is looked up through
        // the child fragment manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id
                                                                                                                                                 .mapFragmentOverlay);

        detailsActivity.setFavouritesChangedListener(new FavouritesChangedListener2(this));

        // Listing "0" gets only the empty pager: no rating, notes count, map, click listeners or
        // listing load; listingId must be non-null here, since equalsIgnoreCase is called on it.
        if (!details.listingId.equalsIgnoreCase("0")) {
            // The indicator stays hidden until a loaded image list is longer than the
            // minimum_page_indicator resource.
            detailsViews.pageIndicatorText.setVisibility(View.GONE);
            // The helper results are cast to Float and Integer and then unboxed, so the helper
            // must return non-null values of those types.
            Float rating = (Float) HomeownerHelper.dispatch(35132,
                                                            details.listingId,
                                                            detailsActivity);
            detailsViews.ratingText.setText(String.valueOf(rating.floatValue()));
            Integer countInt = (Integer) HomeownerHelper.dispatch(154586,
                                                                  details.listingId,
                                                                  detailsActivity);

            detailsViews.notesCountText.setText(String.valueOf(countInt.intValue()));

            // The marker is placed from details.latitude and details.longitude when the map
            // callback arrives, not at this point.
            mapFragment.getMapAsync(this);
            detailsViews.ratingLayout.setOnClickListener(new PropertyRatingClickListener(this));
            detailsViews.reviewsLayout.setOnClickListener(new PropertyDetailsClickListener(this));
            detailsViews.additionalDetailsLayout.setOnClickListener(new AdditionalDetailsClickListener(this));
            detailsViews.repaymentLayout.setOnClickListener(new RepaymentClickListener(this));
            detailsViews.saveContactView.setOnClickListener(new AddToContactsListener(this));
            detailsViews.callAgentButton.setOnClickListener(new CallAgentClickListener(
                    this));
            detailsViews.emailAgentButton.setOnClickListener(new EstateAgentClickListener2(
                    this));

            // Starts an asynchronous task with the holder and listingId; it runs beside the image
            // loader, and neither waits for the other.
            new ListingLoaderTask(detailsViews).execute(details.listingId);

            //Card Elevation
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                detailsViews.locationCard.setCardElevation(getResources().getDimension(R.dimen.margin_value_5));
                detailsViews.locationCard.setMaxCardElevation(getResources().getDimension(R.dimen.margin_value_5));
                detailsViews.agentCard.setCardElevation(getResources().getDimension(R.dimen.margin_value_20));
                detailsViews.agentCard.setMaxCardElevation(getResources().getDimension(R.dimen.margin_value_20));
            } else {
                detailsViews.locationCard.setCardElevation(0);
                detailsViews.locationCard.setMaxCardElevation(0);
                detailsViews.agentCard.setCardElevation(0);
                detailsViews.agentCard.setMaxCardElevation(0);
            }
        }

        //image view pager
        detailsViews.imageAdapter = new PropertyImageAdapter(detailsActivity, null);
        detailsViews.viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        detailsViews.viewPager.setAdapter(detailsViews.imageAdapter);
        // Setting the touch listener here makes the pager respond before onResume, which sets the
        // same instance again.
        detailsViews.viewPager.setOnTouchListener(touchListener);

        // Any non-empty sale type argument shows the long toast each time the view is created.
        if (!TextUtils.isEmpty(saleType)) {
            Toast.makeText(getActivity(), getResources().getString(R.string.info_text_absa_employees), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    // The form the call-agent dialog button reaches dispatch under.
    public Object top(int messageType, Object... params) {
        // Passes the arguments through unchanged, so top accepts the same message codes as
        // dispatch.
        return dispatch(messageType, params);
    }

    /**
     * The remainder after reduction picks a case; remainders not handled here go to
     * BaseFragment.dispatch with the reduced code, not the original one.
     */
    public Object dispatch(int messageType, Object... params) {
        // message codes are reduced by the shared seed before dispatching
        int code = messageType % (0xeb67ebb2 ^ SeedProvider.seed());

        switch (code) {

            // open the notes screen
            case 1: {
                // params[0] is the clicked view; it is cast but not otherwise used.
                View view = (View) params[0];

                // Both storage permissions are required; if either one is missing, both are
                // requested with request code 4 and the notes screen does not open on this tap.
                if (ContextCompat.checkSelfPermission(detailsActivity,
                                                      Manifest.permission
                                                              .READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(detailsActivity,
                                                             Manifest.permission
                                                                     .WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(detailsActivity, new String[] {Manifest
                                                        .permission.READ_EXTERNAL_STORAGE,
                                                                                      Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                4);
                    return null;
                }
                // The listing id travels in a Bundle stored under NOTES_DATA, not as a direct
                // Intent extra.
                Bundle bundle = new Bundle();
                bundle.putString("property_id",
                                 details.listingId);
                Intent mIntent = new Intent(activity, PropertyNotesActivity.class);
                mIntent.putExtra("NOTES_DATA", bundle);
                activity.startActivityForResult(mIntent, REQUEST_NOTES);
                return null;
            }

            // call the agent
            case 2: {
                // Expects params in the order category, action name, dialog, which; params[3] is
                // unboxed, so it must be a non-null Integer.
                String category = (String) params[0];
                String actionName = (String) params[1];
                DialogInterface dialog = (DialogInterface) params[2];
                int which = (Integer) params[3];

                // The report and AgentContactTask both run before the permission check, so they
                // happen even when this tap only requests CALL_PHONE.
                DipLoanClickListener.staticDispatch(100708,
                                              details.listingId,
                                              details.agentPhone, category,
                                              actionName, category, category);

                new AgentContactTask(detailsActivity).execute(details.listingId);
                // Without CALL_PHONE, only the permission is requested and no call is placed; with
                // it, ACTION_CALL dials details.agentPhone directly.
                if (ContextCompat.checkSelfPermission(detailsActivity,
                                                      Manifest.permission.CALL_PHONE) !=
                        PackageManager
                                .PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(detailsActivity,
                                                      new String[] {Manifest
                                                              .permission.CALL_PHONE},
                                                      REQUEST_CALL);

                } else {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + details.agentPhone));
                    startActivity(callIntent);
                }
                return null;
            }

            // These cases call the fragment's own lifecycle overrides, including their super
            // calls, with params cast to the parameter types.
            case 76:
                onActivityCreated((Bundle) params[0]);
                return null;

            case 79:
                onAttach((Context) params[0]);
                return null;

            case 82:
                onCreate((Bundle) params[0]);
                return null;

            case 86:
                return onCreateView((LayoutInflater) params[0], (ViewGroup) params[1], (Bundle) params[2]);

            case 98:
                onPause();
                return null;

            case 102:
                onResume();
                return null;

            case 106:
                onViewCreated((View) params[0], (Bundle) params[1]);
                return null;

            // create the image list loader
            case 1204: {
                // params[0] is unboxed into id, so it must be a non-null Integer.
                int id = (int) params[0];
                Bundle args = (Bundle) params[1];

                Loader loader = null;

                // Only IMAGE_LIST_LOADER gets a loader; any other id returns null.
                if (IMAGE_LIST_LOADER == id) {
                    // Selects image rows for this listing that have a non-null image_url; the
                    // listing id is bound to the ? placeholder as an argument rather than written
                    // into the SQL text.
                    loader = new ListingImagesLoader(detailsActivity,
                                                     PropertyImageContract.CONTENT_URI,
                                                     HomeOwnerProvider.IMAGE_PROJECTION,
                                                     "listing_id=? AND image_url NOTNULL",
                                                     new String[]
                                                             {details.listingId}, null,
                                                     details.listingId);
                }

                return loader;
            }

            // image list loaded
            case 1291: {
                Loader loader = (Loader) params[0];
                ArrayList<HttpCacheInfo> images =
                        (ArrayList<HttpCacheInfo>) params[1];

                // Only index 0 is checked for NoImage: alone, it hides the image layout and shows
                // the no-photo view; followed by others, it is removed, for example [NoImage, a,
                // b] becomes [a, b], while [a, NoImage] is kept unchanged.
                if (!images.isEmpty()) {
                    String imageUrl = images.get(0).value;
                    boolean containsNoImage = false;
                    if (imageUrl != null && imageUrl.contains(
                            "NoImage")) {
                        containsNoImage = true;
                    }
                    if (images.size() == 1 && containsNoImage) {
                        detailsViews.imageLayout.setVisibility(View.GONE);
                        detailsViews.noPhotoImage.setVisibility(View.VISIBLE);
                    } else if (images.size() > 1 && containsNoImage) {
                        images.remove(0);
                    }
                }

                // Only the image-list loader's result is stored and given to the adapter.
                if (IMAGE_LIST_LOADER == loader.getId()) {
                    this.images = images;
                    int minPages = getResources().getInteger(R.integer.minimum_page_indicator);
                    // For example, with a minimum of 1, three images show the indicator and a
                    // single image leaves it hidden.
                    if (this.images.size() > minPages) {
                        PropertyDetailsFragment.dispatchStatic(147553, this, minPages);
                    }
                    PropertyImageAdapter adapter = detailsViews.imageAdapter;
                    // The adapter holds the same list object as this.images, not a copy.
                    adapter.images = images;
                    adapter.notifyDataSetChanged();
                }

                return null;
            }

            // image list loader reset
            case 1293: {
                Loader loader = (Loader) params[0];

                if (IMAGE_LIST_LOADER == loader.getId()) {
                    PropertyImageAdapter adapter = detailsViews.imageAdapter;
                    // Clearing the list on reset stops the adapter from referring to the loader's
                    // old data.
                    adapter.images = null;

                    adapter.notifyDataSetChanged();
                }

                return null;
            }

            // map ready
            case 1303: {
                GoogleMap googleMap = (GoogleMap) params[0];

                // Uses whatever coordinates details holds when the map becomes ready.
                LatLng coordinates = new LatLng(details.latitude, details.longitude);

                googleMap.addMarker(new MarkerOptions()
                                            .position(coordinates));

                // newLatLng centres the map on the marker without changing the zoom level.
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(coordinates));
                googleMap.setOnMapClickListener(new PropertyMapClickListener(this));
                return null;
            }

            case 2305: {
                Intent intent = (Intent) params[0];
                searchController.dispatch(220149);
                return null;
            }

            // These codes are accepted and ignored, so they return null instead of reaching
            // BaseFragment.
            case 2307:
            case 2308:
                return null;

            default:
                return super.dispatch(code, params);
        }
    }

    public static Object dispatchStatic(int messageType, Object... params) {
        // Uses the same reduction as dispatch, but unhandled codes return null instead of being
        // delegated.
        switch (messageType % (0xeb67ebb2 ^ SeedProvider.seed())) {
            // show the page indicator
            case 7: {
                PropertyDetailsFragment fragment = (PropertyDetailsFragment) params[0];
                int page = (Integer) params[1];
                // Produces "page/total" followed by text_header_pages; for example, page 1 with 4
                // images gives "1/4" plus that string, so fragment.images must already be set.
                fragment.detailsViews.pageIndicatorText.setVisibility(View.VISIBLE);
                String text = String.format("%d/%d%s", Integer.valueOf(page),
                        Integer.valueOf(fragment.images.size()), fragment.getString(R.string.text_header_pages));
                fragment.detailsViews.pageIndicatorText.setText(text);
                break;
            }
            // remember the current image index
            case 8: {
                Context context = (Context) params[0];
                int currentItem = (Integer) params[1];
                // apply writes in the background; this single key serves every listing, which is
                // why onResume checks the listing id before reading it.
                context.getSharedPreferences("image_index", Context.MODE_PRIVATE).edit().putInt("image_index", currentItem).apply();
                break;
            }
            default:
                return null;
        }
        return null;
    }

    @Override
    public Loader<ArrayList<HttpCacheInfo>> onCreateLoader(int id, Bundle args) {
        // Unchecked cast of dispatch's Object result; each callback below forwards its arguments
        // as params in call order.
        return (Loader<ArrayList<HttpCacheInfo>>) dispatch(214326, id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object list) {
        // With the raw callback signature, list arrives as Object and is cast inside dispatch.
        dispatch(137127, loader, list);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        dispatch(76237, loader);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        dispatch(223793, googleMap);
    }
}

/*
 * Shows a listing's photos in a swipeable PhotoViewPager with a page counter. Every lifecycle,
 * loader and page-change callback packs its arguments and calls one private handler, which selects
 * a branch by the id modulo a seed-derived value and forwards unmatched ones to
 * BaseFragment.dispatch. On view creation it reads property_id and property_addr from the
 * arguments, starts loader 0, queries the stored image rows for the listing and downloads images
 * that have no usable local file. The loader's result later becomes the adapter's image list,
 * shared through the images and pagerAdapter fields.
 */
package com.cyterex.absa.homeowner.search.details.images;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.FilePaths;
import com.cyterex.absa.homeowner.HttpCacheInfo;
import com.cyterex.absa.homeowner.ImageDownloadTask;
import com.cyterex.absa.homeowner.ImagePagerAdapter;
import com.cyterex.absa.homeowner.AgentDetails;
import com.cyterex.absa.homeowner.ListingImagesLoader;
import com.cyterex.absa.homeowner.PropertyImageContract;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.SliderTouchListener;
import com.cyterex.absa.homeowner.UrlChecker;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsFragment;

import java.io.File;
import java.util.ArrayList;

public class PropertyDetailsImagesFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, ViewPager.OnPageChangeListener {

    private TextView pageIndicator;
    private TextView titleView;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Starts empty, so the title shows an empty string when no property_addr argument is given.
     */
    private String address = "";
    public String[] imageSources;
    /**
     * Set only from the property_id argument; the row query and the loader's selection both use
     * it.
     */
    public String propertyId;
    private ActionBar actionBar;
    public AgentDetails agentDetails;
    private PhotoViewPager viewPager;
    /**
     * Holds the list last delivered by the loader and is cleared on reset; the page counter takes
     * its size as the total.
     */
    public ArrayList<HttpCacheInfo> images;
    /**
     * Reset to false on each view creation and set true on the first loader delivery.
     */
    public boolean imagesLoaded;

    private Object handle(int methodId, Object... args) {
        int index = methodId % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (index) {
            case 0x2:
                int imagesPageIndicator = (int) args[0];
                pageIndicator.setVisibility(View.VISIBLE);
                // For page 3 of 12 images this gives "3/12" followed by the text_header_pages
                // string.
                String pageIndicatorString = String.format("%d/%d%s", imagesPageIndicator, images.size(), getResources().getString(R.string.text_header_pages));
                pageIndicator.setText(pageIndicatorString);
                break;
            case 0x52:
                // from onCreate
                super.onCreate((Bundle) args[0]);
                break;
            case 0x56:
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle savedInstanceState = (Bundle) args[2];

                View view = (View) inflater.inflate(
                        R.layout.property_details_images, container, false);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(getResources().getString(R.string.title_activity_property_details));
                SharedPreferences sharedPreferences = context.getSharedPreferences("image_index", Context.MODE_PRIVATE);
                sharedPreferences.getInt("image_index", 0);
                if (this.getArguments() != null) {
                    if (this.getArguments().containsKey("property_id")) {
                        propertyId = this.getArguments().getString("property_id");
                    }
                    if (this.getArguments().containsKey("property_addr")) {
                        address = this.getArguments().getString("property_addr");
                    }
                }
                agentDetails = new AgentDetails(context);
                // Loader 0 is started before the row loop below; its own query keeps only rows
                // with a non-null image_url for the same listing.
                getLoaderManager().initLoader(0, null, this);
                imagesLoaded = false;
                // When propertyId equals "0", ignoring case, the query and downloads are skipped
                // and imageSources is not assigned in this call.
                if (!propertyId.equalsIgnoreCase("0")) {
                    Cursor cursor = context.getContentResolver().query(PropertyImageContract.CONTENT_URI, null, "listing_id=?", new String[]{propertyId}, null);
                    cursor.moveToFirst();
                    // One slot per row; each slot takes the row's file_name and falls back to
                    // image_url when file_name is null.
                    imageSources = new String[cursor.getCount()];
                    for (int iter = 0; iter < cursor.getCount(); iter++) {
                        String tempImage = cursor.getString(cursor.getColumnIndex("image_url"));
                        String local2 = cursor.getString(cursor.getColumnIndex("file_name"));
                        if (local2 != null) {
                            imageSources[iter] = local2;
                        } else {
                            imageSources[iter] = tempImage;
                        }
                        int imageId = cursor.getInt(cursor.getColumnIndex("_id"));
                        String listingId = cursor.getString(cursor.getColumnIndex("listing_id"));
                        // Download the image unless a usable local copy already exists
                        if (tempImage != null) {
                            // The download is skipped only when file_name is set,
                            // SliderTouchListener accepts it as an app storage path, and that file
                            // exists; otherwise a URL that passes UrlChecker is fetched.
                            if (!(local2 != null && ((boolean) SliderTouchListener.isAppStoragePath(156916, getActivity(), local2)) && new File(local2).exists())) {
                                if ((boolean) UrlChecker.dispatch(168626, tempImage)) {
                                    // The first row is fetched through a new ImageDownloadTask;
                                    // later rows go through agentDetails.dispatch with a target
                                    // path that FilePaths builds from the files directory, listing
                                    // id and row index.
                                    if (iter == 0) {
                                        new ImageDownloadTask(agentDetails, tempImage, listingId).execute(null, null, null);
                                    } else {
                                        String imageFilePath = (String) FilePaths.dispatch(161600, context.getFilesDir().toString(), listingId, iter);
                                        agentDetails.dispatch(217807, tempImage, listingId, Integer.toString(imageId), imageFilePath);
                                    }
                                }
                            }
                        }
                        // Advancing at the end of each pass keeps the cursor on the row the loop
                        // index refers to.
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
                // The adapter starts without images; the loader callback fills pagerAdapter.images
                // later.
                pagerAdapter = new ImagePagerAdapter(context, null);
                viewPager = (PhotoViewPager) view.findViewById(R.id.viewpager);
                // Registers this fragment so page selections reach the handler and update the
                // counter.
                viewPager.addOnPageChangeListener(this);
                pageIndicator = (TextView) view.findViewById(R.id.pageIndicatorText);
                viewPager.setAdapter(pagerAdapter);
                titleView = (TextView) view.findViewById(R.id.titleText);
                titleView.setText(address);
                return view;
            case 0x57:
                super.onDestroy();
                break;
            case 1204:
                // Builds the loader for this listing's rows with a non-null image_url, using
                // HomeOwnerProvider.IMAGE_PROJECTION.
                return new ListingImagesLoader(getActivity(),
                        PropertyImageContract.CONTENT_URI, HomeOwnerProvider.IMAGE_PROJECTION,
                        "listing_id=? AND image_url NOTNULL", new String[]{propertyId}, null,
                        propertyId);
            case 0x62:
                super.onPause();
                ((PhotoViewPager) viewPager).setOnTouchListener(null);
                PropertyDetailsFragment.dispatchStatic(140528, context, viewPager.getCurrentItem());
                break;
            case 0x66:
                super.onResume();
                break;
            case 1291:
                // from onLoadFinished
                Loader<ArrayList<HttpCacheInfo>> loader3 = (Loader<ArrayList<HttpCacheInfo>>) args[0];
                images = (ArrayList<HttpCacheInfo>) args[1];
                // The adapter gets the same list reference; notifyDataSetChanged makes the pager
                // read the new count and pages.
                pagerAdapter.images = images;
                pagerAdapter.notifyDataSetChanged();
                if (!imagesLoaded) {
                    imagesLoaded = true;
                }
                int minPageIndicator = getResources().getInteger(R.integer.minimum_page_indicator);
                // The counter appears only when more images arrive than the minimum_page_indicator
                // integer, and the minimum itself is shown as the current page; were the minimum 1
                // with 5 images, it would read "1/5".
                if (images != null && images.size() > minPageIndicator) {
                    handle(32790, minPageIndicator);
                }
                break;
            case 1293:
                // from onLoaderReset
                Loader<ArrayList<HttpCacheInfo>> loader2 = (Loader<ArrayList<HttpCacheInfo>>) args[0];
                // Only this field is cleared; the adapter still holds its own reference to the old
                // list.
                images = null;
                break;
            case 1332:
                // The scroll state and scroll offset branches only unpack their arguments and do
                // nothing else.
                int state = (int) args[0];
                break;
            case 1333:
                int position1 = (int) args[0];
                float positionOffset = (float) args[1];
                int positionOffsetPixels = (int) args[2];
                break;
            case 1334:
                int position2 = (int) args[0];
                // ViewPager positions start at zero; the position is passed through
                // BinaryAdder.add with 1 before the handler is called again with a fixed id.
                handle(32790, BinaryAdder.add(position2, 1));
                break;
            default:
                // Remainders with no case here go to BaseFragment.dispatch.
                return super.dispatch(index, args);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) handle(0x112ca, inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        handle(0xee2e, savedInstanceState);
    }

    @Override
    public void onResume() {
        handle(0x16530);
    }

    @Override
    public void onPause() {
        handle(75042);
    }

    @Override
    public Loader<ArrayList<HttpCacheInfo>> onCreateLoader(int id, Bundle args) {
        // Unchecked cast of whatever the selected branch returns; a null result comes back as a
        // null loader.
        return (Loader<ArrayList<HttpCacheInfo>>) handle(26966, id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handle(0xfc0d, loader, data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        handle(214415, loader);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        handle(34120, state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        handle(13043, position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        handle(0x2f362, position);
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        return handle(methodId, args);
    }

    @Override
    public void onDestroy() {
        handle(157001);
    }
}

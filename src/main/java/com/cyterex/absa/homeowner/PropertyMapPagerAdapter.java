/*
 * Pages through the overlay's map markers, one page per marker: instantiateItem inflates a page,
 * fills it from the provider row whose listing_id equals the marker's title, adds it to the pager
 * and attaches a click listener carrying its position. It shares state with the overlay by writing
 * overlay.overlayImage, loadingView and mapHelper, so those fields hold the views of the page
 * built most recently. Returning POSITION_NONE makes the pager rebuild all pages on each data
 * change. dispatch maps codes to the adapter methods and to refreshing the overlay's page
 * indicator.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyterex.absa.homeowner.customviews.PropertyMapOverlay;
import com.cyterex.absa.homeowner.search.listing.PropertyListingActivity;

import java.text.ParseException;

public class PropertyMapPagerAdapter extends PagerAdapter {

    public final PropertyMapOverlay overlay;

    public PropertyMapPagerAdapter(PropertyMapOverlay propertyMapOverlay) {
        overlay = propertyMapOverlay;
    }

    /**
     * True only for a non-null string of length zero; null gives false, and so does " ".
     */
    public static boolean isEmptyString(String s) {
        return (s != null && s.isEmpty());
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone forces the pager to destroy and re-instantiate pages on
        // notifyDataSetChanged, so marker changes are always redrawn.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied when it is later added to the container.
        LayoutInflater inflater = (LayoutInflater) overlay.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.property_map_overlay_item, null);
        ImageView overlayBanner = (ImageView) view.findViewById(R.id.propertyBannerImageView);
        // Each new page overwrites these overlay fields, so after the pager builds a neighbouring
        // page they point at that page rather than at the one on screen.
        overlay.overlayImage = (ImageView) view.findViewById(R.id.propertyThumbnailImageView);
        overlay.loadingView = (LinearLayout) view.findViewById(R.id.loadingView);
        TextView propertyPriceView = (TextView) view.findViewById(R.id.propertyPrice);
        TextView propertyRentalPriceView = (TextView) view.findViewById(R.id.propertyRentalPricePCM);
        TextView bedrooms = (TextView) view.findViewById(R.id.bedroomNumberView);
        TextView bathrooms = (TextView) view.findViewById(R.id.bathroomNumberView);
        TextView propertyType = (TextView) view.findViewById(R.id.propertyTypeView);
        TextView propertyAddress = (TextView) view.findViewById(R.id.propertyAddressView);
        TextView propertyPublishedDate = (TextView) view.findViewById(R.id.propertyPublishedDate);
        TextView propertyRatingView = (TextView) view.findViewById(R.id.propertyRatingView);
        TextView notesIndicatorView = (TextView) view.findViewById(R.id.notesIndicatorView);
        View priceViewDivider = view.findViewById(R.id.priceViewDivider);
        ImageButton favouritesButton = (ImageButton) view.findViewById(R.id.favouritesToggleButton);
        // position must lie within overlay.markers; the listing id keys the provider query below.
        final String listingId = overlay.markers.get(position).title;
        // A null projection returns every column; only the first matching row is used.
        Cursor cursor = overlay.context.getContentResolver().query(PropertyListingContract.CONTENT_URI, null, "listing_id=?", new String[]{listingId}, null);
        // The finally block closes the cursor even if binding a field throws, for example on an
        // unparseable price.
        try {
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            String price = cursor.getString(cursor.getColumnIndex("price"));
            String address = cursor.getString(cursor.getColumnIndex("displayable_address"));
            String type = cursor.getString(cursor.getColumnIndex("property_type"));
            String publishedDate = cursor.getString(cursor.getColumnIndex("first_published_date"));
            String thumbnailUrl = cursor.getString(cursor.getColumnIndex("thumbnail_url"));
            String thumbnailCache = cursor.getString(cursor.getColumnIndex("thumbnail_cache"));
            String bedroomsNum = cursor.getString(cursor.getColumnIndex("num_bedrooms"));
            String priceModifier = cursor.getString(cursor.getColumnIndex("price_modifier"));
            String listingStatus = cursor.getString(cursor.getColumnIndex("listing_status"));
            String bathroomsNum = cursor.getString(cursor.getColumnIndex("num_bathrooms"));
            String propertyTypeText = cursor.getString(cursor.getColumnIndex("property_type"));
            String rating = cursor.getString(cursor.getColumnIndex("rating"));
            String banner = cursor.getString(cursor.getColumnIndex("overlay_banner"));
            int notesNum = cursor.getInt(cursor.getColumnIndex("num_notes"));
            // Price on Application needs a null or "0" price and this exact, case-sensitive
            // modifier text.
            if ((price == null || price.equals("0")) && priceModifier != null && priceModifier.equals("Price on Application")) {
                propertyPriceView.setText(R.string.poa);
                propertyRentalPriceView.setVisibility(View.GONE);
            } else if (price != null) {
                MortgageSettings settings = new MortgageSettings(overlay.context);
                // Code 9369 turns the whole price into a mortgage payment, and 65579 combines that
                // payment with the price to give the affordability flag used for sales.
                double mortgagePayment = (Double) settings.dispatch(9369, Long.valueOf(price).longValue());
                long priceLong = Long.valueOf(price);
                final boolean affordableProperty = (Boolean) settings.dispatch(65579, mortgagePayment, priceLong);
                // "rent".equals is null-safe, so a null status takes the sales branch; rentals
                // hide the mortgage line and divider and append the per-month suffix to the
                // formatted price.
                if ("rent".equals(listingStatus)) {
                    propertyRentalPriceView.setVisibility(View.GONE);
                    priceViewDivider.setVisibility(View.GONE);
                    String formattedRentalPrice = (String) HomeownerHelper.dispatchStatic(147555, price, 0);
                    String rentPerMonth = formattedRentalPrice + overlay.getResources().getString(R.string.list_rental_price_type);
                    propertyPriceView.setText(rentPerMonth);
                } else {
                    String formattedRentalPrice = (String) HomeownerHelper.dispatchStatic(147555, price, 0);
                    propertyPriceView.setText(formattedRentalPrice);
                    HomeownerHelper.dispatchStatic(37512, overlay.context, propertyRentalPriceView, mortgagePayment, affordableProperty);
                    propertyRentalPriceView.setVisibility(View.VISIBLE);
                    priceViewDivider.setVisibility(View.VISIBLE);
                }
            }
            if (address != null) propertyAddress.setText(address);
            // Tries the cached file first, then a URL check that waits for a download, then the
            // URL itself as a local image, and finally the placeholder.
            if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
                if ((Boolean) HomeownerHelper.dispatchStatic(156916, overlay.context, thumbnailCache)) {
                    overlay.loadingView.setVisibility(View.GONE);
                    overlay.overlayImage.setVisibility(View.VISIBLE);
                    overlay.overlayImage.setImageURI(Uri.parse(thumbnailCache));
                } else {
                    if ((Boolean) UrlChecker.dispatchStatic(168626, thumbnailUrl)) {
                        overlay.loadingView.setVisibility(View.VISIBLE);
                        overlay.overlayImage.setVisibility(View.INVISIBLE);
                        // Only one observer is created per overlay and registered on the
                        // application resolver with descendants included, so later listing updates
                        // can reach the overlay after its page was built.
                        if (overlay.mapHelper == null) {
                            overlay.mapHelper = new PropertyMapObserver(overlay);
                            if (overlay.mapHelper != null) {
                                overlay.context.getApplicationContext().getContentResolver().registerContentObserver(PropertyListingContract.CONTENT_URI, true, overlay.mapHelper);
                            }
                        }
                    } else {
                        if ((Boolean) HomeownerHelper.dispatchStatic(156916, overlay.context, thumbnailUrl)) {
                            overlay.loadingView.setVisibility(View.GONE);
                            overlay.overlayImage.setVisibility(View.VISIBLE);
                            overlay.overlayImage.setImageURI(Uri.parse(thumbnailUrl));
                        } else {
                            overlay.loadingView.setVisibility(View.GONE);
                            overlay.overlayImage.setVisibility(View.VISIBLE);
                            overlay.overlayImage.setImageResource(R.drawable.ic_no_property_photo_dialog);
                        }
                    }
                }
            } else {
                // Only this branch sets CENTER scaling; because every page is freshly inflated, no
                // scale type carries over between pages.
                overlay.overlayImage.setImageResource(R.drawable.ic_no_property_photo_dialog);
                overlay.overlayImage.setScaleType(ImageView.ScaleType.CENTER);
                overlay.loadingView.setVisibility(View.GONE);
                overlay.overlayImage.setVisibility(View.VISIBLE);
            }
            if (publishedDate != null) {
                try {
                    // keeps the ParseException handler valid, as the formatter call declares no exception
                    if (false) {
                        throw (ParseException) null;
                    }
                    // The sold prefix is added only once overlay.initialized is set, and format
                    // joins prefix and date with no separator.
                    String soldText = overlay.initialized ? overlay.context.getString(R.string.sold_text) : "";
                    String formattedDate = publishedDate != null ? (String) HomeownerHelper.dispatchStatic(112424, publishedDate, false) : publishedDate;
                    String res = String.format("%s%s", soldText, formattedDate);
                    propertyPublishedDate.setText(res);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The overlay's context must be a PropertyListingActivity, or this cast throws
            // ClassCastException.
            PropertyListingActivity listingActivity = (PropertyListingActivity) overlay.context;
            ImageButtonBinder.dispatchStatic(210781, favouritesButton, listingId, id, listingActivity, address, bedroomsNum, type, price);
            if (bedroomsNum != null) {
                bedrooms.setText(bedroomsNum);
            } else {
                bedrooms.setVisibility(View.GONE);
            }
            if (bathroomsNum != null) {
                bathrooms.setText(bathroomsNum);
            } else {
                bathrooms.setVisibility(View.GONE);
            }
            if (propertyTypeText != null) {
                // The filter array must hold at least five entries; types matching entries 2 and
                // 4, ignoring case, get their own display strings, and any other type is shown as
                // stored.
                if (propertyTypeText.equalsIgnoreCase(overlay.context.getResources().getStringArray(R.array.filters_type_array)[2])) {
                    propertyType.setText(overlay.context.getString(R.string.apartment_flat));
                } else if (propertyTypeText.equalsIgnoreCase(overlay.context.getResources().getStringArray(R.array.filters_type_array)[4])) {
                    propertyType.setText(overlay.context.getString(R.string.land));
                } else {
                    propertyType.setText(propertyTypeText);
                }
            }
            if (overlayBanner != null) {
                // The banner value is passed even when null, leaving HomeownerHelper to decide
                // what an absent banner shows.
                HomeownerHelper.dispatchStatic(110116, overlayBanner, banner);
            }
            if (rating != null) {
                propertyRatingView.setText(rating);
            } else {
                propertyRatingView.setVisibility(View.GONE);
            }
            // A note count of 0 hides the indicator; any other count is shown as its number.
            if (notesNum != 0) {
                notesIndicatorView.setText(String.valueOf(notesNum));
            } else {
                notesIndicatorView.setVisibility(View.GONE);
            }
        }
        } finally {
            if (cursor != null) cursor.close();
        }
        // The page is added even when no row matched, showing the layout's defaults.
        container.addView(view, 0);
        view.setOnClickListener(new PropertyPageClickListener(this, position));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page root returned by instantiateItem, so the cast requires that root
        // to be a ViewGroup.
        container.removeView((ViewGroup) object);
    }

    @Override
    public int getCount() {
        return (overlay.markers == null) ? 0 : overlay.markers.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return v == obj;
    }

    public Object dispatch(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ Utils.sSeed())) {
            case 1: {
                // For example, args[0] of 3 with 12 markers gives "3/12 " followed by the
                // properties string.
                String indicator = String.format("%d/%d %s", (Integer) args[0], overlay.markers.size(), overlay.getResources().getString(R.string.properties));
                overlay.pageIndicator.setText(indicator);
                return null;
            }
            case 4:
                destroyItem((ViewGroup) args[0], (Integer) args[1], args[2]);
                return null;
            case 7:
                return getCount();
            case 8:
                return getItemPosition(args[0]);
            case 12:
                return instantiateItem((ViewGroup) args[0], (Integer) args[1]);
            case 13:
                return isViewFromObject((View) args[0], args[1]);
            default:
                return null;
        }
    }

    // isEmptyString under the name its callers use.
    public static boolean check(String s) {
        return isEmptyString(s);
    }
}

/*
 * Binds each marker in the overlay to a page showing one advisor. The marker title is parsed as an
 * integer key into overlay.advisors.mAdvisors, and the advisor found fills the title, address and
 * distance text, an accessibility description, and the call and directions buttons. The call
 * button opens a confirmation dialog whose listeners are built from this adapter and the advisor.
 * callAdvisor records the call, then dials only once the CALL_PHONE permission is granted. The
 * page count and the page indicator both read overlay.markers, so that list has to be set before
 * the pager asks for pages.
 */
package com.cyterex.absa.homeowner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.customviews.AdvisorDialogListener;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.customviews.CancelAdvisorCallListener;
import com.cyterex.absa.homeowner.customviews.FindAdvisorCancelListener;
import com.cyterex.absa.homeowner.customviews.FindAdvisorOverlay;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

/**
 * Pager showing one page per entry in overlay.markers, with each entry's advisor looked up in
 * overlay.advisors.mAdvisors by its advisorId.
 */
public class AdvisorPagerAdapter
        extends PagerAdapter {

    /**
     * Every page takes its context, resources, marker list, advisor data and page indicator view
     * from this overlay.
     */
    public final FindAdvisorOverlay overlay;

    public AdvisorPagerAdapter(FindAdvisorOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild every page on
        // notifyDataSetChanged, so changes to the markers or advisors show up.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null marker list yields zero pages, so the pager asks for no items.
        return overlay.markers == null ? 0 : overlay.markers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own root view, the one instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) overlay.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.activity_find_advisors_map_overlay_item, null);

        TextView textViewTitle = (TextView) view.findViewById(R.id.balloon_item_title);
        TextView textViewAddress = (TextView) view.findViewById(R.id.balloon_item_snippet);
        TextView textViewDistance = (TextView) view.findViewById(R.id.balloon_item_subtitle);

        String temp = "";

        String contentDesc;
        // The marker title holds the advisor's key as decimal text. A title that is not an integer
        // makes parseInt throw NumberFormatException.
        final MortgageAdvisors.MortgageAdvisor advisor = overlay.advisors.mAdvisors.get(Integer.parseInt(overlay.markers.get(position).title));
        if (advisor != null) {
            textViewTitle.setText(advisor.mCompanyName);
            textViewAddress.setText(advisor.mAddressLine1);
            String addressLines = advisor.mAddressLine2;
            if (advisor.mPostcode != null && !advisor.mPostcode.isEmpty()) {
                if (addressLines != null && !addressLines.isEmpty()) {
                    addressLines = addressLines + ", " + advisor.mPostcode;
                }
                else {
                    addressLines = advisor.mPostcode;
                }
            }
            temp = addressLines;
            if (advisor.mDistance != null) {
                String distance = advisor.mDistance;

                // A distance such as '.5' becomes '0.5' and is shown as '0.5 km'.
                if (distance.startsWith(".")) {
                    distance = "0" + distance;
                }

                textViewDistance.setText(distance + " km");
            }
            // The page view joins the container only when an advisor was found.
            container.addView(view, 0);
        }

        if (overlay.markers != null) {
            // When there are more markers than the configured minimum_page_indicator value, the
            // indicator uses that value as its position, not this page's position.
            if (overlay.markers.size() > overlay.getResources().getInteger(R.integer.minimum_page_indicator)) {
                updatePageIndicator(overlay.getResources().getInteger(R.integer.minimum_page_indicator));
            }
        }

        if (advisor == null) {
            return view;
        }

        // Numeric addition runs before concatenation, so position 0 of 3 pages starts '1of3'. The
        // company name, first address line and combined address line follow with no separators.
        contentDesc = position + 1 + "of" + getCount() + advisor.mCompanyName + advisor.mAddressLine1 + temp;
        view.setContentDescription(contentDesc);

        ImageView callBtn = (ImageView) view.findViewById(R.id.callBtn);

        // INVISIBLE keeps the call button's space in the layout while hiding it when there is no
        // phone number.
        if (advisor.mPhoneNumber != null) {
            callBtn.setVisibility(View.VISIBLE);
        }
        else {
            callBtn.setVisibility(View.INVISIBLE);
        }

        final AdvisorDialogListener callListener = new AdvisorDialogListener(this, advisor);
        final CancelAdvisorCallListener cancelListener = new CancelAdvisorCallListener(advisor);

        // The call button asks first: Call dials through callListener, Cancel closes the dialog.
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(overlay.context, overlay.getResources().getString(R.string.call_advisor_title),
                        String.format(overlay.getResources().getString(R.string.call_from_advisors), advisor.mCompanyName),
                        R.string.cont, R.string.dialog_cancel, callListener, cancelListener);
            }
        });
        final FindAdvisorCancelListener directionsListener = new FindAdvisorCancelListener(advisor);

        ImageView direction = (ImageView) view.findViewById(R.id.directionBtn);

        // A coordinate of exactly 0 on either axis counts as no location and hides the directions
        // button. Its click listener is still attached below.
        if (advisor.mLatitude == 0 || advisor.mLongitude == 0) {
            direction.setVisibility(View.INVISIBLE);
        }
        else {
            direction.setVisibility(View.VISIBLE);
        }
        direction.setOnClickListener(new AdvisorCallDialogClickListener(this, advisor, directionsListener));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the inflated layout's root is a ViewGroup.
        ViewGroup layout = (ViewGroup) object;
        container.removeView(layout);
    }

    /**
     * Shows "position/total" followed by the advisors label in the overlay's page indicator.
     */
    public void updatePageIndicator(int position) {
        // With 10 markers and position 3 the text is '3/10 ' followed by the advisors label.
        String indicator = String.format("%d/%d %s", position, overlay.markers.size(),
                                         overlay.getResources().getString(R.string.absa_advisors));
        overlay.pageIndicator.setText(indicator);
    }

    /**
     * Tracks the call and dials the advisor, asking for the call permission first if it is missing.
     */
    public void callAdvisor(MortgageAdvisors.MortgageAdvisor advisor, DialogInterface dialog, int which) {
        // The call is recorded before the permission check, so it is recorded even when no
        // dialling follows.
        FilterPageChangeListener.invokeStatic(72604, advisor.mCompanyName,
                                                   "call to advisor",
                                                   "find an advisor",
                                                   "find an advisor: call to advisor",
                                                   "find an advisor: call to advisor");

        Intent phone = new Intent(Intent.ACTION_CALL);
        phone.setData(Uri.parse("tel:" + advisor.mPhoneNumber));

        // Without CALL_PHONE the permission is requested with request code 1 and nothing is
        // dialled, and this method does not retry after the user answers. The cast requires
        // overlay.context to be an Activity.
        if (ContextCompat.checkSelfPermission(overlay.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) overlay.context,
                                              new String[]{Manifest.permission.CALL_PHONE},
                                              1);
        }
        else {
            overlay.context.startActivity(phone);
        }
    }

    /**
     * Returns the index of the ':' that ends a URI scheme starting at {@code start},
     * or -1 if the text between {@code start} and {@code limit} does not begin with a scheme.
     */
    public static int findSchemeDelimiter(String input, int start, int limit) {
        // A scheme needs at least one letter plus the ':', so fewer than two characters cannot
        // match.
        if (limit - start < 2) {
            return -1;
        }
        char first = input.charAt(start);
        // A leading non-letter fails at once: '1ab:' returns -1 here.
        if ((first < 'a' || first > 'z') && (first < 'A' || first > 'Z')) {
            return -1;
        }
        // Letters, digits, '+', '-' and '.' are skipped. 'tel:123' scanned from 0 to 7 returns 3,
        // while 'ab/c:' returns -1 at the '/'.
        for (int i = start + 1; i < limit; i++) {
            char c = input.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '+' || c == '-' || c == '.') {
                continue;
            }
            if (c == ':') {
                return i;
            }
            return -1;
        }
        // Reaching limit without a ':' means there is no scheme.
        return -1;
    }

}

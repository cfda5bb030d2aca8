/*
 * Overlay for a map screen that shows advisors one page at a time in a ViewPager, with previous
 * and next arrows and a page indicator. The constructor inflates the overlay layout into this view
 * and fills the view fields. It then wires the pager to an AdvisorPagerAdapter and an
 * OverlayPageListener, both given this overlay, so they can reach its public fields. Arrow taps
 * move the pager by one page. DirectionAdvisorListener is a dialog button handler that logs a
 * tracking event and opens the chosen advisor's coordinates in a map app.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AdvisorPagerAdapter;
import com.cyterex.absa.homeowner.DipCalculateClickListener2;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.MapMarkerInfo;
import com.cyterex.absa.homeowner.OverlayPageListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.util.List;

public class FindAdvisorOverlay extends RelativeLayout implements View.OnClickListener {

    /**
     * Neither markers nor advisors is assigned in this class, so both stay null until other code
     * sets them.
     */
    public List<MapMarkerInfo> markers;
    public final Context context;
    public ViewPager viewPager;
    public TextView pageIndicator;
    public ImageView previousArrow;
    public ImageView nextArrow;
    public AdvisorPagerAdapter adapter;
    public MortgageAdvisors advisors;

    public FindAdvisorOverlay(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        // The adapter is built before inflation and is only attached to the pager once the views
        // exist.
        adapter = new AdvisorPagerAdapter(this);

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root places the inflated views under this RelativeLayout, so
        // findViewById on the result finds them.
        View view = inflater.inflate(R.layout.activity_find_advisors_map_overlay, this);
        pageIndicator = (TextView) view.findViewById(R.id.page_indicator);
        previousArrow = (ImageView) view.findViewById(R.id.previousArrowView);
        nextArrow = (ImageView) view.findViewById(R.id.nextArrowView);
        previousArrow.setOnClickListener(this);
        nextArrow.setOnClickListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new OverlayPageListener(this));

    }

    @Override
    public void onClick(View view) {
        // Only the two arrow ids are handled, and clicks from any other view do nothing.
        // ViewPager.setCurrentItem clamps the target to the adapter's range, so stepping past the
        // first or last page stays on it.
        switch (view.getId()) {
            case R.id.previousArrowView:
                viewPager.setCurrentItem(DisclaimerClickListener2.shift(viewPager.getCurrentItem(), -1));
                break;
            case R.id.nextArrowView:
                viewPager.setCurrentItem(TransferCostsFormatter.shift(viewPager.getCurrentItem(), 1));
                break;
        }
    }

    // Runs the callback selected by the given action code.
    public Object dispatch(int i, Object... os) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180:
                onClick((View) os[0]);
                break;
        }
        return null;
    }

    /**
     * This is an inner, non-static class so that onClick can use the overlay's context to start
     * the map activity.
     */
    public class DirectionAdvisorListener implements DialogInterface.OnClickListener {
        public final MortgageAdvisors.MortgageAdvisor advisor;

        public DirectionAdvisorListener(MortgageAdvisors.MortgageAdvisor advisor) {
            this.advisor = advisor;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            DipCalculateClickListener2.trackAdvisorEvent(117102, advisor.mCompanyName, "find an advisor -ok", "home", "home: find an advisor - ok", "find an advisor: direction to advisor - ok");
            // The query is the advisor's latitude and longitude joined with a comma by plain
            // string concatenation, with no encoding.
            String geomap = "http://maps.google.com/maps?q=" + advisor.mLatitude + "," + advisor.mLongitude;
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(geomap));
            // resolveActivity returns null when no installed app handles the view intent, and in
            // that case the tap does nothing instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }

        // Runs the callback selected by the given action code.
        public Object dispatch(int i, Object... os) {
            // This uses the same modulo scheme as the outer dispatch; only remainder 1179 reaches
            // onClick, and os[1] must be an Integer.
            switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
                case 1179:
                    onClick((DialogInterface) os[0], (Integer) os[1]);
                    break;
            }
            return null;
        }
    }
}

/*
 * Map overlay that pages through property entries in a ViewPager, with previous and next arrows
 * and a page indicator. The constructor inflates the overlay layout into this view, stores the
 * child views in public fields and registers a MapPageChangeListener that is given this overlay.
 * Unlike FindAdvisorOverlay, it sets no adapter on the pager. The fields adapter, mapHelper,
 * markers, loadingView and overlayImage are never assigned in this class.
 */
package com.cyterex.absa.homeowner.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.MapMarkerInfo;
import com.cyterex.absa.homeowner.MapPageChangeListener;
import com.cyterex.absa.homeowner.PropertyMapObserver;
import com.cyterex.absa.homeowner.PropertyMapPagerAdapter;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.TransferCostsFormatter;

import java.util.List;

public class PropertyMapOverlay extends RelativeLayout implements View.OnClickListener {

    /**
     * This starts false and is not changed in this class.
     */
    public boolean initialized = false;
    public LinearLayout loadingView;
    public ImageView overlayImage;
    public PropertyMapPagerAdapter adapter;
    public PropertyMapObserver mapHelper;
    public List<MapMarkerInfo> markers;
    public final Context context;

    public ViewPager viewPager;
    public TextView pageIndicator;
    public ImageView previousArrow;
    public ImageView nextArrow;

    public PropertyMapOverlay(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root places the layout's views under this overlay before the
        // lookups below.
        View view = inflater.inflate(R.layout.property_map_overlay, this);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        pageIndicator = (TextView) view.findViewById(R.id.page_indicator);
        previousArrow = (ImageView) view.findViewById(R.id.previousArrowView);
        nextArrow = (ImageView) view.findViewById(R.id.nextArrowView);
        previousArrow.setOnClickListener(this);
        nextArrow.setOnClickListener(this);
        // The pager has no adapter at this point, so it shows no pages until one is set.
        viewPager.addOnPageChangeListener(new MapPageChangeListener(this));
    }

    @Override
    public void onClick(View view) {
        // The previous arrow goes through TransferCostsFormatter.shift with -1 and the next arrow
        // through BinaryAdder.add with 1; clicks from other view ids are ignored.
        switch (view.getId()) {
            case R.id.previousArrowView:
                viewPager.setCurrentItem(TransferCostsFormatter.shift(viewPager.getCurrentItem(), -1));
                break;
            case R.id.nextArrowView:
                viewPager.setCurrentItem(BinaryAdder.add(viewPager.getCurrentItem(), 1));
                break;
        }
    }

    // Runs the callback selected by the given action code.
    public Object dispatch(int i, Object... os) {
        // Only remainder 1180 reaches onClick, and every path returns null.
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1180:
                onClick((View) os[0]);
                break;
        }
        return null;
    }
}

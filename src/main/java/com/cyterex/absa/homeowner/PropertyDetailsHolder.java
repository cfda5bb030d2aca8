/*
 * Holds the details activity and references to the views of one property details screen, so that
 * every piece of code working on that screen shares the same instances. It has no behaviour: the
 * constructor stores only the activity, and every view field, the adapter and the pager stay null
 * until assigned. Anyone reading a field must therefore know that it has already been set.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;

import uk.co.cyterex.components.customviews.ViewMoreTextView;

/**
 * The views of the property details screen, filled in by PropertyDetailsFragment and updated by
 * ListingLoaderTask once the listing is read.
 */
public class PropertyDetailsHolder {
    /**
     * The only field set at construction, and the only final one, so the holder stays tied to this
     * activity for its whole life.
     */
    public final PropertyDetailsActivity activity;
    /**
     * imageLayout, noPhotoImage and imageLoadingLayout are three separate views of the photo area;
     * the holder does not decide which of them is visible.
     */
    public FrameLayout imageLayout;
    public ImageView noPhotoImage;
    public TextView priceView;
    public TextView publishedDateView;
    public TextView pricePcmView;
    public TextView addressView;
    public ViewMoreTextView descriptionView;
    public TextView typeView;
    public LinearLayout additionalDetailsLayout;
    public LinearLayout ratingLayout;
    public LinearLayout repaymentLayout;
    public CardView locationCard;
    public CardView agentCard;
    public LinearLayout reviewsLayout;
    public LinearLayout imageLoadingLayout;
    public ImageView agentLogoView;
    public TextView saveContactView;
    public Button emailAgentButton;
    public TextView pageIndicatorText;
    public TextView ratingText;
    public TextView notesCountText;
    public ImageButton favouriteButton;
    public TextView bedroomCountText;
    public TextView bathroomCountText;
    public TextView agentNameText;
    public TextView agentPhoneText;
    public Button callAgentButton;
    /**
     * imageAdapter and viewPager are separate fields; nothing here attaches the adapter to the
     * pager.
     */
    public PropertyImageAdapter imageAdapter;
    public ViewPager viewPager;

    public PropertyDetailsHolder(PropertyDetailsActivity activity) {
        this.activity = activity;
    }
}

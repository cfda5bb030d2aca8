/*
 * Loads an estate agent's logo into a details fragment: run looks up the agent_logo value through
 * two provider queries, caches it on the fragment's agentInfo, then shows the decoded image or
 * hides the logo view and always hides the progress bar. Once a logo value is cached, later runs
 * do nothing. clearSharedText and load reset the shared SharedText string instead.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.search.details.EstateAgentDeatailsFragment;

/**
 * Runnable task for loading Agent Logo image
 */
public class AgentLogoLoader implements Runnable {

    /**
     * Fragment that run reads from (resolver, listId) and writes to (agentInfo.logo, agentLogo,
     * imageProgressBar).
     */
    public final EstateAgentDeatailsFragment fragment;

    public AgentLogoLoader(EstateAgentDeatailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Operators group as (a && b && c) || d, so the value is cleared whenever value is below the
     * length of TextConstants.reference, or when all three of the first checks hold.
     */
    public static void clearSharedText(float value) {
        if (value < 0.0F && Math.log(value) > 0.0 && new Float(value).shortValue() <= NumericLimits.threshold || value < TextConstants.reference.length()) {
            SharedText.value = "";
        }
    }

    @Override
    public void run() {
        // The whole lookup is skipped once agentInfo.logo holds a value, so the progress bar is
        // only hidden on a run that starts with no logo.
        if (fragment.agentInfo.logo == null) {
            ContentResolver resolver = fragment.resolver;
            int rowId = fragment.listId;
            Cursor cursor;
            // finds the listing id for this row, then queries that listing's details
            synchronized (AgentLogoLoader.class) {
                cursor = null;
                Cursor listingCursor = resolver.query(PropertyListContract.CONTENT_URI, new String[]{"listing_id"}, "_id=?",
                        new String[]{"" + rowId}, null);
                if (listingCursor != null) {
                    // An empty first result gives -1, so the second query then asks for _id -1;
                    // for example row 5 with listing_id 42 leads to a query for _id 42.
                    int listingId = listingCursor.moveToFirst() ? listingCursor.getInt(listingCursor.getColumnIndex("listing_id")) : -1;
                    listingCursor.close();
                    cursor = resolver.query(PropertyListingContract.CONTENT_URI, HomeOwnerProvider.PROJECTION, "_id = ? ",
                            new String[]{"" + listingId}, null);
                }
            }
            // Only the first row's agent_logo is read; a null or empty cursor leaves the logo null
            // and falls through to the hide branch.
            if (cursor != null && cursor.moveToFirst()) {
                fragment.agentInfo.logo = cursor.getString(cursor.getColumnIndex("agent_logo"));
            }
            if (cursor != null) {
                cursor.close();
            }
            // Hide the logo when the agent has none, otherwise show the stored image file
            if (fragment.agentInfo.logo != null) {
                // The sentinel match ignores case; any other value is treated as a file path, and
                // BitmapFactory.decodeFile gives null for an unreadable path, which clears the
                // image.
                if (fragment.agentInfo.logo.equalsIgnoreCase(NoLogoConstants.NO_LOGO)) {
                    fragment.agentLogo.setVisibility(View.INVISIBLE);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(fragment.agentInfo.logo);
                    fragment.agentLogo.setImageBitmap(bitmap);
                    fragment.agentLogo.setVisibility(View.VISIBLE);
                }
                fragment.imageProgressBar.setVisibility(View.GONE);
            } else {
                fragment.agentLogo.setVisibility(View.INVISIBLE);//No Logo available for this Agent
                fragment.imageProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Routes a call code to run by the remainder of i against a seed-derived divisor; any other
     * remainder returns null.
     */
    public Object dispatch(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ Utils.sSeed())) {
            case 1615:
                run();
                return null;
            default:
                return null;
        }
    }

    // clearSharedText under the name its callers use.
    public static void load(float value) {
        clearSharedText(value);
    }
}

/*
 * Base class for the main screens: it extends the reflective base activity, keeps a slide-out
 * favourites panel, and passes favourite changes on to listeners. On create it stores the system
 * touch slop in a static threshold and registers a local broadcast receiver for finished favourite
 * updates; onDestroy unregisters it before the superclass runs. Opening the panel shows a warning
 * when a preference flags expired properties. Closing it after such an open reads the favourites
 * from the content provider, removes the expired ones and notifies the host. It also offers a
 * static rooted-device dialog, a back-touch switch that gates the home item, and a powered-by menu
 * item.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

import java.util.ArrayList;
import java.util.List;

public class AppMainBaseActivity extends AppBaseActivity implements
        FavouritesListener,
        ViewOpenListener,
        OnClosedListener {

    private boolean mIsForceUpgradeDisplayed;
    /**
     * Static and overwritten by every onCreate, so all instances share the most recently read
     * touch slop, in pixels.
     */
    public static int DRAG_THRESHOLD;
    public SlideOutPanel mFavView;
    private OnFavouriteListUpdatedListener mOnFavouriteListUpdatedListener = null;
    /**
     * Built with the activity so the same instance is registered in onCreate and unregistered in
     * onDestroy, because LocalBroadcastManager matches receivers by instance.
     */
    private ServiceReceiver mServiceReceiver = new ServiceReceiver();
    /**
     * Set in onOpened while the panel is shown; onClosed does its expiry cleanup only when this is
     * true, and then clears it.
     */
    private boolean isFavoriteViewOpened = false;
    private boolean isBackTouchEnabled = true;

    public DialogInterface.OnClickListener confirmationListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    private FavouritesChangeListener mFavouritesChangedListener = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DRAG_THRESHOLD = ViewConfiguration.get(this).getScaledTouchSlop();
        registerResponseReceiver(AppMainBaseActivity.this);
    }

    @Override
    public void favouritesUpdated() {
        // The panel and the change listener are both optional; each one is notified only when it
        // has been set.
        if (mFavView != null)
            mFavView.dispatch(28105);

        if (mFavouritesChangedListener != null) {
            mFavouritesChangedListener.dispatch(109980);
        }
    }

    @Override
    public void favouriteListUpdated() {
        if (mOnFavouriteListUpdatedListener != null) {
            mOnFavouriteListUpdatedListener.favouritesListChanged();
        }
    }

    public void setFavouritesChangedListener(FavouritesChangeListener mFavouritesChangedListener) {
        this.mFavouritesChangedListener = mFavouritesChangedListener;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Consumed only while back touch is enabled and the up affordance is not shown
                if (isBackTouchEnabled && (getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != ActionBar.DISPLAY_HOME_AS_UP) {
                    result = true;
                }
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mFavView != null) {
            // Restores the panel's tab from the tag kept by the application object, so the chosen
            // favourites tab survives leaving and returning.
            mFavView.tabHost.setCurrentTabByTag(((ABSAApplication) mFavView.context
                    .getApplicationContext()).getSelectedFavouriteTab());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown so the receiver cannot fire into a destroyed
        // activity.
        unRegisterResponseReceiver();

        super.onDestroy();
    }

    public boolean isForceUpgradeShowing() {
        return mIsForceUpgradeDisplayed;
    }

    @Override
    public void onOpened() {
        if (mFavView != null && mFavView.isShown()) {

            isFavoriteViewOpened = true;

            // The expiry flag defaults to false when the preferences file or the key is absent.
            if (getSharedPreferences("com.cyterex.absa.homeowner.favourite_prop_preferences", MODE_PRIVATE).getBoolean("is_prop_expired", false)) {

                DialogInterface.OnClickListener mConfirmationListener = confirmationListener;
                String mMessage = getResources().getString(R.string.expired_prop_msg);
                DialogHelper.showDialog(152406, this, getResources().getString(R.string.expired_prop_title),
                        mMessage, -1, mConfirmationListener, false);
                // After the dialog, helper call 131195 receives true; onClosed later passes false
                // to the same call number.
                HomeownerHelper.invoke(131195, this, true);

            }
            // The panel is dispatched on every open while it is shown, whether or not the warning
            // appeared.
            mFavView.dispatch(107733);
        }
    }


    @Override
    public void onClosed() {
        // Cleanup needs both an earlier open and the is_notified_for_expired flag, which is a
        // different key from the one onOpened reads.
        if ( isFavoriteViewOpened && getSharedPreferences("com.cyterex.absa.homeowner.favourite_prop_preferences", MODE_PRIVATE).getBoolean("is_notified_for_expired", false)) {

            isFavoriteViewOpened = false;
            HomeownerHelper.invoke(175687, this,false);
            HomeownerHelper.invoke(131195, this,false);

            // Finds the sale favourites tab by its fragment tag through the panel's context, which
            // must be a FragmentActivity for this cast.
            FavouritiesFragmentTab tabHost = (FavouritiesFragmentTab) (((FragmentActivity) mFavView.context).getSupportFragmentManager().findFragmentByTag("sale"));

            Cursor cur = (Cursor) FinanceSliderClickListener.query(84314,tabHost.host.getContentResolver(), SortOptionListener.PROJECTION,
                    HomeOwnerProvider.CONTENT_URI);
            List<AesDecryptor> itemIds = new ArrayList<AesDecryptor>();

            // A null cursor leaves the list empty, so nothing is removed but both listener calls
            // below still run.
            if (cur != null) {
                while (cur.moveToNext()) {
                    AesDecryptor item = new AesDecryptor();
                    item.id = cur.getInt(cur
                            .getColumnIndex(""));
                    item.listingId = cur
                            .getString(cur
                                    .getColumnIndex("listing_id"));
                    item.expired = cur
                            .getInt(cur
                                    .getColumnIndex("property_expired")) == 1 ? true : false;
                    itemIds.add(item);
                }
                cur.close();
            }
            boolean[] values = new boolean[itemIds.size()];
            for (int i = 0; i < itemIds.size(); i++) {
                values[i] = itemIds.get(i).expired;
            }

            // Remove expired favourites, last entry first
            for (int i = values.length - 1; i >= 0; i--) {
                if (values[i]) {
                    FavouriteIdList.removeFavourite(tabHost.host, itemIds.get(i).id);
                }
            }
            ((FavouritesListener) tabHost.host).favouritesUpdated();
            ((FavouritesListener) tabHost.host).favouriteListUpdated();
        }

    }


    public EditModeListener getEditModeListener() {
        // A null panel gives null; a panel that does not implement EditModeListener throws
        // ClassCastException.
        return (EditModeListener) mFavView;
    }

    public class ServiceReceiver extends BroadcastReceiver {
        /**
         * Gives the refresh task a way to reach the enclosing activity.
         */
        public final AppMainBaseActivity activity = AppMainBaseActivity.this;

        private ServiceReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String msgType = intent.getStringExtra("name");
            // Only the favourite_updated message leads to work, and the refresh task is posted to
            // the UI thread with this receiver.
            if (msgType.equals("favourite_updated")) {
                runOnUiThread(new FavouritesRefreshTask(this));
            }
        }
    }

    private void registerResponseReceiver(final Context context) {
        // Receives only intents with this action; CATEGORY_DEFAULT is added to the filter as well.
        IntentFilter filter = new IntentFilter("com.cyterex.absa.homeowner.intent.action.FAVOURITE_UPDATE_COMPLETE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(context).registerReceiver(mServiceReceiver, filter);
    }

    private void unRegisterResponseReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mServiceReceiver);
    }

    public void setOnFavouriteListUpdatedListener(OnFavouriteListUpdatedListener listener) {
        mOnFavouriteListUpdatedListener = listener;
    }

    public static void displayRootedDialog(final Activity activity, boolean isRooted) {

        // A false flag shows nothing; the dialog's OK button finishes the activity passed in, not
        // the caller of this method.
        if (isRooted) {

            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            };

            DialogHelper.showDialog(152406, activity, activity.getResources().getString(R.string.rooted_device_msg_title),
                    activity.getResources().getString(R.string.rooted_device_msg),
                    android.R.string.ok, listener, false);

        }
    }

    public void displayPoweredByIcon(Menu menu) {
        MenuItem loginItem = menu.findItem(R.id.powered_by_p24);

        // Does nothing when the menu has no powered-by item.
        if (loginItem != null) {
            loginItem.setVisible(true);
        }
    }

    public boolean isBackTouchEnabled() {
        return isBackTouchEnabled;
    }

    public void setBackTouchEnabled(boolean isBackTouchEnabled) {
        // onOptionsItemSelected reads this every time the home item is pressed, so a change takes
        // effect at the next press.
        this.isBackTouchEnabled = isBackTouchEnabled;
    }

}

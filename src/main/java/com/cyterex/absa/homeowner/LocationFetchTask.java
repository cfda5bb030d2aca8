/*
 * Obtains the device location for a caller through a LocationCallback2. getLocation registers a
 * local broadcast receiver for the GOT_LOCATION action, starts AppLocationService and shows a
 * blocking progress dialog. When the broadcast arrives, the receiver passes longitude and latitude
 * to the callback, or shows an error if either is missing; it then dismisses the dialog and calls
 * cleanup. The callback field doubles as the "receiver registered" flag: it is set before
 * registration and cleared in cleanup right after unregistering, so cleanup unregisters at most
 * once per request.
 */
package com.cyterex.absa.homeowner;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ContextThemeWrapper;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.service.AppLocationService;

public class LocationFetchTask
{
    public Context context;
    /**
     * Created once in the constructor and reused by every request.
     */
    private LocationReceiver receiver;
    public ProgressDialog progressDialog;
    public LocationCallback2 callback;
    public PropertyListingsSaveTask saveTask;

    public class LocationReceiver extends BroadcastReceiver
    {

        private Object dispatch(int _methodId, java.lang.Object... args)
        {
            switch (_methodId % (SeedProvider.seed() ^ (0xeb67ebb2)))
            {
                case 2:
                {
                    Context context = (Context) args[0];
                    Intent intent = (Intent) args[1];
                    // Both coordinates must be present; the default of 0 is never used because the
                    // extras are checked first.
                    if (intent.hasExtra("longitude") && intent.hasExtra("latitude"))
                    {
                        double longitude = intent.getDoubleExtra("longitude", 0);
                        double latitude = intent.getDoubleExtra("latitude", 0);
                        if (callback != null)
                        {
                            callback.gotLocation(longitude, latitude);
                        }
                    }
                    else
                    {
                        // The outer task's context is used for the message, not the context passed
                        // to onReceive.
                        DialogHelper.showMessage(208612, LocationFetchTask.this.context, R.string.unable_to_find_loc, R.string.location_data_unavailable);
                    }
                    if (progressDialog != null && progressDialog.isShowing())
                    {
                        progressDialog.dismiss();
                    }
                    // cleanup runs after the callback, so the callback is still set while
                    // gotLocation executes; afterwards the receiver gets no more broadcasts.
                    cleanup();
                    return null;
                }
            }
            return null;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            dispatch(133496, context, intent);
        }

        public Object invoke(int _methodId, java.lang.Object... args)
        {
            return dispatch(_methodId, args);
        }

    }

    public LocationFetchTask(Context context)
    {
        this.context = context;
        receiver = new LocationReceiver();
    }

    public Object dispatch(int _methodId, java.lang.Object... args)
    {
        switch (_methodId % (SeedProvider.seed() ^ (0xeb67ebb2)))
        {
            case 1:
                cleanup();
                return null;
            case 2:
                getLocation((LocationCallback2) args[0]);
                return null;
            case 3:
                // Returned boxed, so callers cast the Object result to Boolean.
                return isGPSProviderAvailable();
        }
        return null;
    }

    public static void setSharedValue(String value)
    {
        SharedValues.text = value;
    }

    public Object invoke(int _methodId, java.lang.Object... args)
    {
        return dispatch(_methodId, args);
    }

    private void getLocation(LocationCallback2 callback)
    {
        // When AppState reports false, nothing happens at all and the callback is never called.
        if ((Boolean) AppState.dispatchStatic(215471, context))
        {
            // The parameter shadows the field, so this assignment is what arms cleanup; in the
            // fallback branch below the field stays null because no receiver was registered.
            this.callback = callback;
            if (isGPSProviderAvailable())
            {
                IntentFilter filter = new IntentFilter("com.cyterex.absa.homeowner.intent.action.GOT_LOCATION");
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                // A local broadcast only reaches receivers in this process, which matches a
                // service in the same app sending the result.
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
                final Intent intent = new Intent(context, AppLocationService.class);
                context.startService(intent);


                this.progressDialog = new ProgressDialog(new ContextThemeWrapper(context, R.style.CalenderDialogTheme));
                progressDialog.setTitle("Current Location");
                progressDialog.setMessage(context.getResources().getString(R.string.obtaining_location));
                // The dialog can close only through Cancel or a received result, not through the
                // back key.
                progressDialog.setCancelable(false);
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        // Cancel stops the location service and unregisters the receiver, so a
                        // late result is not delivered.
                        context.stopService(intent);
                        cleanup();
                    }
                });
                try
                {
                    progressDialog.show();
                }
                catch (Exception e)
                {
                    // If showing fails, the request still proceeds without a visible dialog.
                    e.printStackTrace();
                }
            }
            else if (callback != null)
            {
                // With no usable provider, the callback gets (0, 0) at once instead of waiting for
                // a broadcast.
                callback.gotLocation(0, 0);
            }
        }
    }

    /**
     * Returns true if either the GPS provider or, failing that, the network provider exists and is
     * enabled.
     */
    private boolean isGPSProviderAvailable()
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSAvailable = false;
        if (manager != null)
        {
            try
            {
                // The provider must appear in getAllProviders before isProviderEnabled is asked
                // about it; any exception counts as unavailable.
                if (manager.getAllProviders().contains(LocationManager.GPS_PROVIDER))
                {
                    isGPSAvailable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        if (!isGPSAvailable)
        {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null)
            {
                try
                {
                    if (manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER))
                    {
                        isGPSAvailable = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return isGPSAvailable;
    }

    private void cleanup()
    {
        if (callback != null)
        {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            callback = null;
        }
    }
}

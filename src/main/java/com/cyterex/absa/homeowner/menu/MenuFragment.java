/*
 * Builds the account menu screen: it loads a list of launchable companion apps from resource
 * arrays, inflates the menu layout and routes taps on its rows. Each overridden lifecycle and
 * click method hands its arguments to dispatch, which picks a case from the seed's remainder and
 * casts the argument array back to that call's parameter types. Row taps are reduced to a view id.
 * That id either opens a sub-screen fragment in the activity's tab container, requests the
 * contacts permission, or shows a confirm dialog before leaving for the first listed app.
 * appLauncherModel is filled during creation and read later on the click path, so creation must
 * run before any tap.
 */
package com.cyterex.absa.homeowner.menu;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.AdvisorClickListener;
import com.cyterex.absa.homeowner.settings.HomeSettingsActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.NetworkUtils;
import com.cyterex.absa.homeowner.AppLauncherModel;
import com.cyterex.absa.homeowner.ItemListHolder;
import com.cyterex.absa.homeowner.CallAdvisorClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.contacts.HomeOwnerContactFragment;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.favourite.FavouritePropertyListFragment;
import com.cyterex.absa.homeowner.settings.MyContactDetailsFragment;
import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;
import com.cyterex.absa.homeowner.ContactDetails;

/**
 * Menu screen fragment that also serves as the click listener for its own rows.
 */
public class MenuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bound in the view-created case from rootView; they stay null until then.
     */
    public TextView profileView, contactsView, favouritesView, ratingCategoriesView, absaMobileBankingAppView;
    /**
     * Holds the app entries built at creation; the banking row reads its first entry.
     */
    public AppLauncherModel appLauncherModel;
    /**
     * Kept across view recreation so the layout is inflated only once per fragment instance.
     */
    public View rootView;

    @Override
    public void onClick(View v) {
        dispatch(40994,v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(149970,savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View)dispatch(39900,inflater,container,savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dispatch(142968,view,savedInstanceState);
    }

    @Override
    public Object invoke(int seed,Object...args){
        return dispatch(seed,args);
    }

    // Routes lifecycle and click calls by the reduced code; unknown codes go to the base class.
    public Object dispatch(int seed,Object...args){
        // The divisor depends on SeedProvider.seed(), so which case a given seed reaches is
        // decided at run time, not by the literal seed alone.
        int index = seed%(0xeb67ebb2 ^ SeedProvider.seed());
        switch(index)
        {
            case 82:
            /*void*/ {
                // Creation case: args holds only the saved-state bundle, which may be null.
                android.os.Bundle savedInstanceState=(android.os.Bundle)args[0];
                /* <super-call> */super.onCreate(savedInstanceState);
                AppLauncherModel model = new AppLauncherModel(getActivity());
                appLauncherModel = model;
                model.items = new ItemListHolder();
                // The three string arrays and the icon array are read in parallel by index.
                // packageNames and messageNames must be at least as long as appNames, or the loop
                // fails with an out-of-bounds error.
                String[] appNames = model.context.getResources().getStringArray(R.array.barclays_apps_names);
                String[] messageNames = model.context.getResources().getStringArray(R.array.barclays_apps_message_names);
                String[] packageNames = model.context.getResources().getStringArray(R.array.barclays_apps_pkg);
                TypedArray icons = model.context.getResources().obtainTypedArray(R.array.global_nav_icons);
                // An empty or missing name array leaves the item list empty, and the banking row
                // then fails when it reads entry 0.
                if (appNames != null && appNames.length > 0) {
                    for (int i = 0; i < appNames.length; i++) {
                        ContactDetails entry = new ContactDetails();
                        entry.packageName = packageNames[i];
                        entry.messageName = messageNames[i];
                        entry.marketUrl = "market://details?id=" + packageNames[i];
                        entry.storeUrl = "https://play.google.com/store/apps/details?id=" + packageNames[i];
                        // getResourceId returns the default -1 when slot i has no resource, so
                        // that entry keeps no photo.
                        int resourceId = icons.getResourceId(i, -1);
                        if (resourceId != -1) {
                            entry.photo = BitmapFactory.decodeResource(model.context.getResources(), resourceId);
                        }
                        model.items.items.add(entry);
                    }
                }
                // TypedArray must be recycled after use; it is released only after the loop,
                // because the loop still reads icons from it.
                icons.recycle();
            }
            return null;
            case 86:
            /*android.view.View*/ {
                android.view.LayoutInflater inflater=(android.view.LayoutInflater)args[0];
                android.view.ViewGroup container=(android.view.ViewGroup)args[1];
                android.os.Bundle savedInstanceState=(android.os.Bundle)args[2];
                // When the fragment returns from the back stack, the saved rootView is returned
                // instead of a fresh inflate.
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_menu, container, false);
                }

                AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
                // Clears the action bar title. This throws if the host activity has no support
                // action bar.
                appCompatActivity.getSupportActionBar().setTitle("");

                return rootView;
            }
            case 106:
            /*void*/ {
                android.view.View view=(android.view.View)args[0];
                android.os.Bundle savedInstanceState=(android.os.Bundle)args[1];
                /* <super-call> */super.onViewCreated(view, savedInstanceState);
                // Looks views up on rootView rather than the passed view; these are the same
                // object because the create-view case returns rootView.
                profileView = (TextView) rootView.findViewById(R.id.profileView);
                contactsView = (TextView) rootView.findViewById(R.id.contactsView);
                favouritesView = (TextView) rootView.findViewById(R.id.favouritesView);
                ratingCategoriesView = (TextView) rootView.findViewById(R.id.ratingCategoriesView);
                absaMobileBankingAppView = (TextView) rootView.findViewById(R.id.absaMobileBankingAppView);

                profileView.setOnClickListener(this);
                contactsView.setOnClickListener(this);
                favouritesView.setOnClickListener(this);
                ratingCategoriesView.setOnClickListener(this);
                absaMobileBankingAppView.setOnClickListener(this);
                // The my-contacts row has no field, and the advisors row uses its own listener
                // instead of this fragment's onClick.
                rootView.findViewById(R.id.myContactsView).setOnClickListener(this);
                rootView.findViewById(R.id.advisorsView).setOnClickListener(new AdvisorClickListener(this));
            }
            return null;
            case 1180:
            /*void*/ {
                android.view.View v=(android.view.View)args[0];
                // Reduces the click to the view id; the int is boxed into the args array and
                // unboxed by the id case.
                dispatch(229518,v.getId());
            }
            return null;
            case 2:
            /*void*/ {
                int id=(java.lang.Integer)args[0];
                // Despite its name, this is the activity's fragment manager, so the replaced
                // container belongs to the activity.
                FragmentManager childFragmentManager = getActivity().getSupportFragmentManager();
                Fragment fragment = null;
                switch (id) {
                    case R.id.myContactsView:
                        // settings page 1 (MyContactsFragment), opened through HomeBaseActivity's settings case
                        ((HomeBaseActivity) getActivity()).invoke(119560, HomeSettingsActivity.SETTINGS_MY_CONTACTS);
                        break;
                    case R.id.profileView:
                        // When offline, fragment stays null and the tap does nothing.
                        if (NetworkUtils.isOnline(getActivity())) {
                            fragment = new MyContactDetailsFragment();
                        }
                        break;
                    case R.id.contactsView:
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 3. This tap opens no fragment; the contacts screen
                            // opens only on a tap made after the permission is granted.
                            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.READ_CONTACTS}, 3);
                        } else {
                            fragment = new HomeOwnerContactFragment();
                        }
                        break;
                    case R.id.favouritesView:
                        if (NetworkUtils.isOnline(getActivity())) {
                            fragment = new FavouritePropertyListFragment();
                        }
                        break;
                    case R.id.ratingCategoriesView:
                        if (NetworkUtils.isOnline(getActivity())) {
                            fragment = new SettingsRatingsFragment();
                        }
                        break;
                    case R.id.absaMobileBankingAppView: {
                        AppLauncherModel model = appLauncherModel;
                        // Only entry 0 of the item list is used, so the first entry in the
                        // resource arrays must be the banking app.
                        String packageName = model.items.items.get(0).packageName;
                        Context context = model.context;
                        String signedPackageName = model.items.items.get(0).packageName;
                        PackageManager packageManager = context.getPackageManager();
                        // Only launch the installed app when its signing certificate matches the expected hash.
                        boolean verified = false;
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed. The catch leaves verified false, so a missing app follows the
                        // store path. Only the first signature is hashed and compared,
                        // case-insensitively, to the fixed hex value.
                        try {
                            verified = ((String) CallAdvisorClickListener2.sha256Hex(133496,
                                    packageManager.getPackageInfo(signedPackageName, PackageManager.GET_SIGNATURES).signatures[0].toCharsString()))
                                    .equalsIgnoreCase("aaa950723f7aa390a1cdd02dbfaadd9162db2f0a8b42a011f6bc3bdae4b119d7");
                        } catch (PackageManager.NameNotFoundException e) {}
                        Intent launchIntent;
                        String message;
                        // Three outcomes. If the app is verified and has a launch intent, the
                        // leaving message is shown with that intent. If it is verified but has no
                        // launcher activity, the store message is shown with a null intent. If it
                        // is unverified or missing, the store message is shown with a null intent.
                        if (verified) {
                            launchIntent = model.context.getPackageManager().getLaunchIntentForPackage(packageName);
                            if (launchIntent != null) {
                                message = String.format(model.context.getResources().getString(R.string.leaving_app_msg),
                                        model.items.items.get(0).messageName);
                            } else {
                                message = String.format(model.context.getResources().getString(R.string.leaving_app_msg_store),
                                        model.items.items.get(0).messageName);
                            }
                        } else {
                            launchIntent = null;
                            message = String.format(model.context.getResources().getString(R.string.leaving_app_msg_store),
                                    model.items.items.get(0).messageName);
                        }
                        Context dialogContext = model.context;
                        String title = model.items.items.get(0).messageName;
                        // The listener gets the entry and the intent chosen above; a null intent
                        // marks the cases where the app should not be launched.
                        AppLauncherModel.OnConfirmContinueClickListener listener =
                                model.new OnConfirmContinueClickListener(model.items.items.get(0), launchIntent);
                        // Shows a dialog titled with the app's message name, with R.string.cont as
                        // the confirm label and the listener attached to it.
                        DialogHelper.dispatchStatic(70438, dialogContext, title, message, R.string.cont, -1, listener, null);
                        break;
                    }
                }
                // The four animations cover entering and exiting on push, and the reverse pair on
                // back-stack pop. The "Menu" back-stack entry lets Back return to this screen. The
                // bottom tabs are hidden and the toolbar is reconfigured only when a fragment was
                // actually shown.
                if (fragment != null) {
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    transaction.replace(R.id.realtabcontent, fragment, "Menu");
                    transaction.addToBackStack("Menu");
                    transaction.commit();
                    ((HomeDashboardActivity) getActivity()).setBottomTabVisibility(View.GONE);
                    ((HomeDashboardActivity) getActivity()).configureToolbarForMenuSubFragments();
                }
            }
            return null;
        }
        // Unmatched seeds reach the base class with the reduced index, not the original seed.
        return /* <super-call> */super.invoke(index,args);
    }
}

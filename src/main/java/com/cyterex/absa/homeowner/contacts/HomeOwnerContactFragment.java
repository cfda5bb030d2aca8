/*
 * A container screen with two tabs. When its view is built, it sets the action bar title and up
 * indicator and hides the search screen's controls if that fragment is present. It then fills a
 * ViewPager with a ContactListFragment tab titled text_all and an AppContacts tab titled
 * Homeowner. Only onCreate and onCreateView forward to dispatch, which picks a case from the code
 * and the SeedProvider key.
 */
package com.cyterex.absa.homeowner.contacts;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.FragmentTabsAdapter;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;

public class HomeOwnerContactFragment extends Fragment {

    public TabLayout tabLayout;
    public FragmentTabsAdapter pagerAdapter;
    public ViewPager viewPager;
    public View rootView;

    // Each call is routed to the case given by its code modulo the key from SeedProvider.
    private Object dispatch(int code, Object... args) {
        View view = null;
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 82:
                super.onCreate((Bundle) args[0]);
                break;
            case 86: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle savedInstanceState = (Bundle) args[2];
                // The root view is reused, but the pager adapter and both tab fragments are
                // created anew each time this case runs.
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.fragment_home_owner_contact, container, false);
                }
                ((AppCompatActivity) getActivity()).getSupportActionBar()
                        .setTitle(getResources().getString(R.string.contact));
                ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up);
                // The action bar calls above require the host to be an AppCompatActivity that has
                // a support action bar.
                viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
                // The child fragment manager makes the tab fragments belong to this fragment
                // instead of the activity.
                pagerAdapter = new FragmentTabsAdapter(getChildFragmentManager());
                // Hide the search screen's controls while contacts are shown.
                Fragment fragment = getFragmentManager().findFragmentByTag("PropertySearchBaseFragment");
                // The lookup uses the manager this fragment was added to, so the search fragment
                // must have been added there under that tag.
                if (fragment != null && fragment instanceof PropertySearchBaseFragment) {
                    PropertySearchBaseFragment searchFragment = (PropertySearchBaseFragment) fragment;
                    searchFragment.searchContainer.setVisibility(View.GONE);
                    searchFragment.floatingActionButton.hide();
                }
                ContactListFragment contactListFragment = new ContactListFragment();
                String allTitle = getResources().getString(R.string.text_all);
                // Fragments and titles are added in pairs and in the same order, because tab
                // positions pair them by index: tab 0 is all contacts and tab 1 is homeowners.
                pagerAdapter.fragments.add(contactListFragment);
                pagerAdapter.titles.add(allTitle);
                AppContacts appContacts = new AppContacts();
                String homeownerTitle = getResources().getString(R.string.Homeowner);
                pagerAdapter.fragments.add(appContacts);
                pagerAdapter.titles.add(homeownerTitle);
                viewPager.setAdapter(pagerAdapter);
                (tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
                view = rootView;
                break;
            }
            default:
                return null;
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(16476, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) dispatch(23506, inflater, container, savedInstanceState);
    }

    /**
     * Public entry to the private dispatch for other classes.
     */
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}

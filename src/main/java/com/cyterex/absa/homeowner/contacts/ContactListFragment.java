/*
 * A fragment that lists contacts in a pinned-header list with an add button, loaded through
 * ContactListLoader2 instead of a CursorLoader. The lifecycle and loader callbacks forward their
 * arguments with a code to a private dispatch, which picks a case using the SeedProvider key.
 * invoke gives other classes the same routing. Unlike AppContacts, the case that builds the view
 * also starts and forces the loader. Finished results go to a ContactListLoader runnable posted on
 * a Handler.
 */
package com.cyterex.absa.homeowner.contacts;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.TipVideo;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.ContactItemClickListener3;
import com.cyterex.absa.homeowner.ContactListLoader2;
import com.cyterex.absa.homeowner.NewContactClickListener;
import com.cyterex.absa.homeowner.ContactListLoader;
import com.cyterex.absa.homeowner.ContactListAdapter;

import java.util.ArrayList;

public class ContactListFragment extends Fragment implements
        LoaderManager.LoaderCallbacks {

    public PinnedHeaderView listView;
    public ContactListAdapter adapter;
    public ArrayList<TipVideo> contacts = new ArrayList<>();
    private View rootView;
    private FloatingActionButton addButton;

    // Each call is routed to the case given by its code modulo the key from SeedProvider.
    private Object dispatch(int code, Object... args) {
        Object result = null;
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 82:
                super.onCreate((Bundle) args[0]);
                break;
            case 86: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle savedInstanceState = (Bundle) args[2];
                // The root view is inflated once and reused. The lookups, listeners and loader
                // start below run again each time this case runs.
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.contact_list, container, false);
                }
                listView = (PinnedHeaderView) rootView.findViewById(R.id.list);
                addButton = (FloatingActionButton) rootView.findViewById(R.id.addHomeownerContact);
                PinnedHeaderView headerList = listView;
                // The inflated pinned header goes into the list's headerView for PinnedHeaderView
                // to draw. Fading edges are disabled when a header exists, and requestLayout lets
                // the list measure it.
                if ((headerList.headerView = inflater.inflate(R.layout.contact_list_pinned_view, headerList, false)) != null) {
                    headerList.setFadingEdgeLength(0);
                }
                headerList.requestLayout();
                // Turning fading off makes the pushed-up header keep full alpha 255.
                listView.fadeEnabled = false;
                listView.setOnItemClickListener(new ContactItemClickListener3(this));
                addButton.setOnClickListener(new NewContactClickListener(this));
                // initLoader returns the existing loader for id 0 if there is one, and forceLoad
                // then starts a fresh load. Each time the view is built, the list is reloaded.
                getLoaderManager().initLoader(0, null, this).forceLoad();
                result = rootView;
                break;
            }
            case 102:
                // On resume the fragment does nothing beyond the superclass behavior.
                super.onResume();
                break;
            case 106:
                super.onViewCreated((View) args[0], (Bundle) args[1]);
                break;
            case 1204: {
                int id = (Integer) args[0];
                Bundle loaderArgs = (Bundle) args[1];
                // The loader receives this fragment as well as the context.
                result = new ContactListLoader2(this, getContext());
                break;
            }
            case 1291: {
                Loader loader = (Loader) args[0];
                Cursor cursor = (Cursor) args[1];
                // The result is applied later by ContactListLoader on the calling thread's looper,
                // not inside this callback.
                new Handler().post(new ContactListLoader(this, cursor));
                break;
            }
            case 1293: {
                // The fragment keeps no reference to the data, so a reset needs no cleanup.
                Loader loader = (Loader) args[0];
                break;
            }
            default:
                return null;
        }
        return result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dispatch(51630, view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(138260, savedInstanceState);
    }

    @Override
    public void onResume() {
        dispatch(96124);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) dispatch(173394, inflater, container, savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return (Loader) dispatch(216668, id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        dispatch(169915, loader, data);

    }

    @Override
    public void onLoaderReset(Loader loader) {
        dispatch(123077, loader);
    }

    /**
     * Public entry to the private dispatch for other classes.
     */
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}

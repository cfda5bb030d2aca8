/*
 * A fragment that lists phone contacts from the ContactsContract data table in a list with a
 * pinned header and an add button. Each lifecycle and loader callback passes its arguments to one
 * private dispatch method along with a numeric code, and dispatch chooses the work from that code
 * and the SeedProvider key. invoke gives other classes the same routing. The case that builds the
 * view keeps the root view across calls, and the case for a visibility hint starts the loader.
 * Loaded cursors are not applied inside the callback but handed to a CursorUpdateRunnable posted
 * on a Handler.
 */
package com.cyterex.absa.homeowner.contacts;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyterex.absa.homeowner.CursorUpdateRunnable;
import com.cyterex.absa.homeowner.ContactItemClickListener;
import com.cyterex.absa.homeowner.ContactQuery;
import com.cyterex.absa.homeowner.AddContactClickListener;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.TipVideo;
import com.cyterex.absa.homeowner.ContactListAdapter;

import java.util.ArrayList;

public class AppContacts extends Fragment implements
        LoaderManager.LoaderCallbacks {

    public PinnedHeaderView listView;
    public ContactListAdapter adapter;
    public ArrayList<TipVideo> tipVideos = new ArrayList<>();
    private View rootView;
    private FloatingActionButton addButton;

    // Each call is routed to the case given by its code modulo the key from SeedProvider.
    private Object dispatch(int code, Object... args) {
        Object result = null;
        // The divisor is recomputed from SeedProvider on every call, so which case a code reaches
        // depends on that key. A code that matches no case returns null and does nothing.
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 82:
                super.onCreate((Bundle) args[0]);
                break;
            case 86: {
                LayoutInflater inflater = (LayoutInflater) args[0];
                ViewGroup container = (ViewGroup) args[1];
                Bundle savedInstanceState = (Bundle) args[2];
                // Inflating only while rootView is null keeps one view tree for the fragment's
                // lifetime. Later calls reuse it and repeat only the lookups and listener setup
                // below.
                if (rootView == null) {
                    rootView = inflater.inflate(R.layout.contact_list, container, false);
                }
                listView = (PinnedHeaderView) rootView.findViewById(R.id.list);
                addButton = (FloatingActionButton) rootView.findViewById(R.id.addHomeownerContact);
                PinnedHeaderView headerList = listView;
                // The pinned header layout is stored in the list's headerView, which
                // PinnedHeaderView measures, lays out and draws over its rows. Fading edges are
                // turned off when a header was inflated, and requestLayout makes the list measure
                // the new header.
                if ((headerList.headerView = inflater.inflate(R.layout.contact_list_pinned_view, headerList, false)) != null) {
                    headerList.setFadingEdgeLength(0);
                }
                headerList.requestLayout();
                // With fadeEnabled false, PinnedHeaderView gives the adapter full alpha 255 while
                // the header is being pushed up, so the header does not fade.
                listView.fadeEnabled = false;
                listView.setOnItemClickListener(new ContactItemClickListener(this));
                addButton.setOnClickListener(new AddContactClickListener(this));
                result = rootView;
                break;
            }
            case 106:
                super.onViewCreated((View) args[0], (Bundle) args[1]);
                break;
            case 163: {
                boolean isVisibleToUser = (Boolean) args[0];
                super.setUserVisibleHint(isVisibleToUser);
                // The loader with id 0 starts only when the hint is true. initLoader reuses an
                // existing loader with that id, so repeated visible hints do not create new
                // queries.
                if (isVisibleToUser) {
                    getLoaderManager().initLoader(0, null, this);
                }
                break;
            }
            case 1204: {
                int id = (Integer) args[0];
                Bundle loaderArgs = (Bundle) args[1];
                // Selects Data rows whose data1 equals either of the first two selection arguments
                // and whose display_name matches the LIKE pattern in the third, sorted by display
                // name in locale order. ContactQuery.SELECTION_ARGS must therefore hold three
                // values in that order.
                result = new CursorLoader(getActivity(), ContactsContract.Data.CONTENT_URI, ContactQuery.PROJECTION,
                        "data1 IN(?,?) AND display_name LIKE ?", ContactQuery.SELECTION_ARGS,
                        "display_name COLLATE LOCALIZED ASC");
                break;
            }
            case 1291: {
                Loader loader = (Loader) args[0];
                Cursor cursor = (Cursor) args[1];
                // The cursor is not read here. A new Handler bound to the calling thread's looper
                // runs CursorUpdateRunnable after this callback returns.
                new Handler().post(new CursorUpdateRunnable(this, cursor));
                break;
            }
            case 1293: {
                // No cursor reference is held by this fragment, so nothing is released on reset.
                Loader loader = (Loader) args[0];
                break;
            }
            default:
                return null;
        }
        return result;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        dispatch(210943, isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dispatch(42262, view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dispatch(68000, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (View) dispatch(103134, inflater, container, savedInstanceState);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return (Loader) dispatch(183880, id, args);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        dispatch(34079, loader, data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        dispatch(113709, loader);
    }

    /**
     * Public entry to the private dispatch, so other classes can run its cases with a code and
     * arguments.
     */
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}

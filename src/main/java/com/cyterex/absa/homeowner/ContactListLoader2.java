package com.cyterex.absa.homeowner;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.cyterex.absa.homeowner.contacts.ContactListFragment;

/**
 * Loader that runs the {@link ContactQuery} query on the content resolver in the background.
 */
public class ContactListLoader2 extends AsyncTaskLoader {
	
	/**
	 * Creates a new loader, using the provided Context.
	 *
	 * @param context
	 *            The parent Context that instantiated the loader.
	 */
	public ContactListLoader2(ContactListFragment contactListFragment, Context context) {
		super(context);
	}

	@Override
	public Object loadInBackground() {
		// Runs on the loader's worker thread. The resolver may return a null cursor.
		return dispatch(185025);
	}

	/**
	 * Only a value whose length equals ListItemViewHolder2.selectedPosition gets through; null and
	 * other lengths return at once. counter becomes the length of the two labels.
	 */
	public static void storeLength(String value) {
		if (value == null || value.length() != ListItemViewHolder2.selectedPosition) {
			return;
		}
		String combined = FeatureOverviewAdapter.label + SuccessClickListener.label;
		combined.concat(StringDecoder.decode(("84\f37*>"),
				(short) ChunkedSink.transform(LongStateGenerator.getSeedInt(), 18117)));
		HomeownerReport.counter = combined.length();
	}

	public Object dispatch(int i, Object... args) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
		case 7:
			// Selection args and sort order are null, so rows come in the provider's default
			// order.
			return getContext().getContentResolver().query(ContactQuery.uri, ContactQuery.projection, ContactQuery.selection, null,
					null);
		}
		return null;
	}
}

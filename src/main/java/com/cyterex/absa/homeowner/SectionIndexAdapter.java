/*
 * Base list adapter that hands section indexing to an optional SectionIndexer and passes scroll
 * positions to a pinned header view. Without an indexer, section lookups return -1 and getSections
 * returns a single blank section. getPinnedHeaderState returns 0 when nothing applies, 2 on the
 * row just before the next section starts, and 1 otherwise. dispatch maps opcodes onto these
 * methods, while subclasses still supply the rest of the adapter, such as getCount and getView.
 */
package com.cyterex.absa.homeowner;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.cyterex.absa.homeowner.contacts.PinnedHeaderView;

public abstract class SectionIndexAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener,Dispatchable11 {

	public SectionIndexer indexer;
	/**
	 * When false, getPinnedHeaderState returns 0 for every position.
	 */
	public boolean enabled = true;

	@Override
	public int getPositionForSection(int section) {
		return indexer == null ? -1 : indexer.getPositionForSection(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return indexer == null ? -1 : indexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		// Without an indexer the array is never empty: it holds one blank string.
		return indexer == null ? new String[] { " " } : indexer.getSections();
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an item's id changes when items before it are added or removed.
		return position;
	}

	/**
	 * The list must be a PinnedHeaderView, or the cast throws ClassCastException.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// deliver scroll events to pinned header layout
		((PinnedHeaderView)view).dispatch(163941, firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private int getPinnedHeaderState(int position) {
		if (indexer == null || getCount() == 0 || !enabled || position < 0) {
			return 0;
		}
		int section = getSectionForPosition(position);
		int nextSectionPosition = getPositionForSection(section + 1);

		// Example: with sections starting at 0 and 5, position 4 gives 2 and position 3 gives 1;
		// if the lookup for the section after the last returns -1, rows of the last section give
		// 1.
		boolean isEndOfSection = nextSectionPosition != -1 && position == nextSectionPosition - 1;

		return isEndOfSection ? 2 : 1;

	}

    @Override
    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1366:
                // The arguments are unboxed, so they must be Integer values and not null.
                onScroll((AbsListView) args[0], (int) args[1], (int) args[2], (int) args[3]);
                return null;
            case 767:
                return getSectionForPosition((int)args[0]);
            case 746:
                return getPositionForSection((int)args[0]);
            case 768:
                return getSections();
            case 680:
                return getItemId((int)args[0]);
            case 1369:
                onScrollStateChanged((AbsListView) args[0], (int) args[1]);
                return null;
            case 2339:
                return getPinnedHeaderState((int)args[0]);
        }
        return null;
    }
}

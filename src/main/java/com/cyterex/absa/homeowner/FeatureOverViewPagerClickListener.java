/*
 * Click handler for the feature overview pager's next button. It advances the static page counter
 * in FeatureOverViewPagerFragment, relabels the button on the last page, and starts
 * HomeDashboardActivity once the counter passes the last page. It then moves the static view pager
 * to the counter. The file also holds a static helper that takes a BufferSegment from
 * SegmentPool's linked list or allocates a new one.
 */
package com.cyterex.absa.homeowner;

import android.content.Intent;
import android.view.View;

import com.cyterex.absa.homeowner.demo.FeatureOverViewPagerFragment;

public class FeatureOverViewPagerClickListener implements View.OnClickListener {

    public final FeatureOverViewPagerFragment fragment;

    public FeatureOverViewPagerClickListener(FeatureOverViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        handleClick(127648, v);
    }

    private Object handleClick(int actionId, Object... params) {
        switch (actionId % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 1180: {
                View v = (View) params[0];
                // currentPage is static, so it is shared by every fragment instance and is raised
                // before the checks. With maxPages 3: 0 becomes 1 with no change; 1 becomes 2 and
                // the button is relabelled; 2 becomes 3 and the dashboard starts, and
                // setCurrentItem(3) still runs.
                FeatureOverViewPagerFragment.currentPage = IntOps.add(FeatureOverViewPagerFragment.currentPage, 1);
                // Next page is the last one: relabel the button
                if (FeatureOverViewPagerFragment.currentPage == fragment.maxPages - 1) {
                    fragment.nextButton.setText(fragment.getResources().getString(R.string.get_started));
                }
                if (FeatureOverViewPagerFragment.currentPage == fragment.maxPages) {
                    Intent intent = new Intent(fragment.getActivity(), HomeDashboardActivity.class);
                    fragment.startActivity(intent);
                }
                FeatureOverViewPagerFragment.viewPager.setCurrentItem(FeatureOverViewPagerFragment.currentPage);
                return null;
            }
        }
        return null;
    }

    public static Object obtainSegment(int actionId, Object... params) {
        switch (actionId % (0xeb67ebb2 ^ SeedProvider.next())) {
            // Case 2 is the only handled remainder; other remainders return null.
            case 2: {
                // Reuse a pooled segment when one is available
                synchronized (SegmentPool.class) {
                    if (SegmentPool.next != null) {
                        BufferSegment segment = SegmentPool.next;
                        SegmentPool.next = segment.next;
                        // Clearing next detaches the segment from the rest of the pool before it
                        // is handed out.
                        segment.next = null;
                        // Each pooled segment is counted as 8192 bytes, so taking one lowers the
                        // pool's byte count by that much.
                        SegmentPool.byteCount -= 8192L;
                        return segment;
                    }
                }
                // When the pool is empty, a fresh segment is allocated outside the lock.
                BufferSegment segment = new BufferSegment();
                return segment;
            }
        }
        return null;
    }

    /**
     * dispatch reaches only handleClick; obtainSegment has to be called statically.
     */
    public Object dispatch(int actionId, Object... params) {
        return handleClick(actionId, params);
    }
}

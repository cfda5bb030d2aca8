/*
 * Provides a click listener for rows of an ItemListAdapter, plus a static parser that turns the
 * range array of a JSON object into BondRow entries. Clicks go through dispatchLocal and parsing
 * through dispatchStatic. Both reduce the given id modulo a value mixed from
 * DispatchSeed.current(), and a remainder matching no case returns null. The click branch forwards
 * the view to the adapter's Invoker only when one is present.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyClickListener implements View.OnClickListener {
    public final ItemListAdapter adapter;

    public PropertyClickListener(ItemListAdapter adapter) {
        this.adapter = adapter;
    }

    public static Object dispatchStatic(int methodId, Object... params) {
        switch (methodId % (0xeb67ebb2 ^ DispatchSeed.current())) {
            case 2:
                Context context = (Context) params[0];
                JSONObject jsonObject = (JSONObject) params[1];
                // A null object yields an empty list. A missing or non-array range entry makes
                // getJSONArray throw, which leaves the result null.
                ArrayList arrayList = null;
                try {
                    JSONArray ranges = jsonObject != null ? jsonObject.getJSONArray(context.getString(R.string.range_key)) : null;
                    ArrayList arrayList2 = new ArrayList<>();
                    if (ranges != null) {
                        // Each array element becomes one BondRow, and any of the four fields that
                        // is absent defaults to 0. For example, an element holding only the value
                        // key set to 5 gives BondRow(5, 0, 0, 0).
                        for (int i = 0; i < ranges.length(); i += 1) {
                            String valueKey = (String) DelayedWaitRunnable.resolveKey(88998, R.string.value_key);
                            JSONObject range = ranges.getJSONObject(i);
                            // A field that is present but cannot be read as a long makes getLong
                            // throw, as does an element that is not an object.
                            long value = range.has(valueKey) ? range.getLong(valueKey) : 0L;
                            String multiplierKey = (String) DelayedWaitRunnable.resolveKey(88998, R.string.multiplier_key);
                            long multiplier = range.has(multiplierKey) ? range.getLong(multiplierKey) : 0L;
                            String bandKey = (String) DelayedWaitRunnable.resolveKey(88998, R.string.band_key);
                            long band = range.has(bandKey) ? range.getLong(bandKey) : 0L;
                            String offsetKey = (String) DelayedWaitRunnable.resolveKey(88998, R.string.offset_key);
                            long offset = range.has(offsetKey) ? range.getLong(offsetKey) : 0L;
                            arrayList2.add(new BondRow(value, multiplier, band, offset));
                        }
                    }
                    // The list is assigned only after the loop completes, so a failure midway
                    // returns null rather than a partial list.
                    arrayList = arrayList2;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return arrayList;
        }
        return null;
    }

    private Object dispatchLocal(int methodId, Object... params) {
        final int currentCallReference = DispatchSeed.current();
        switch(methodId % (0xeb67ebb2 ^ currentCallReference)) {
            case 1180:
                View p01 = (View) params[0];


                // The click is forwarded only when the adapter supplies an Invoker; otherwise the
                // click has no effect.
                if ((Invoker) ItemListAdapter.handleStatic(128817, PropertyClickListener.this.adapter) != null) {
                    String logMessage = "Property Clicked:" + (String) p01.getTag(ItemListAdapter.listingIdKey);
                    String detailTag = (String) p01.getTag(ItemListAdapter.detailTagKey);
                    ((Invoker) ItemListAdapter.handleStatic(128817, PropertyClickListener.this.adapter)).dispatch(194308, p01);
                }
                break;
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        dispatchLocal(155752, view);
    }

    public Object dispatch(int i, Object... objects) {
        return dispatchLocal(i, objects);
    }
}

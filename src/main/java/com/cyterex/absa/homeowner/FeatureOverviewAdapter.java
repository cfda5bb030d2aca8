/*
 * Supplies a RecyclerView with one text row per string in items. The three adapter callbacks all
 * route through dispatch, which picks a case from the remainder of the id: item count, binding a
 * row's text, or inflating a row. A row holder is always created in the inflate case, which is why
 * the bind case can cast to FeatureOverviewViewHolder.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FeatureOverviewAdapter extends RecyclerView.Adapter
{

    public static int counter = 0;
    public static double ratio = 0.0;
    public static String label = "";

    /**
     * Held by reference, so later changes to this list show only after the adapter is notified.
     */
    public ArrayList<String> items;

    public FeatureOverviewAdapter(ArrayList<String> items)
    {
        this.items = items;
    }

    private Object dispatch(int _methodId, java.lang.Object... args) {
    			switch(_methodId % (SeedProvider.seed() ^ (0xeb67ebb2))){
    case 3:
    {
        return items.size();
    }
    case 10:
    {
        final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)args[0];
        final int position = (Integer)args[1];
        ((FeatureOverviewViewHolder) holder).textView.setText(items.get(position));
        return null;
    }
    case 12:
    {
        final ViewGroup parent = (ViewGroup)args[0];
        final int viewType = (Integer)args[1];
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        final int layoutId = R.layout.feature_overview_list_item;
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new FeatureOverviewViewHolder(this, view);
    }
    		}
    		return null;
	}

	@Override
    public int getItemCount()
    {
        // The result is unboxed, so this depends on the id reaching the count case; a null result
        // would throw.
        return (Integer) dispatch(84315);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        dispatch(217816, holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return (RecyclerView.ViewHolder) dispatch(180346, parent, viewType);
    }

    public Object invoke(int _methodId, java.lang.Object... args) {
		return dispatch(_methodId, args);
	}
}

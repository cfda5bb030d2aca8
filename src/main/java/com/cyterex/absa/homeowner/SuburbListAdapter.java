/*
 * Adapts a public array of SuburbInformation to a filterable list. Each adapter method passes a
 * numeric code to dispatch, which reduces it modulo a value from SeedProvider.seed() and answers
 * from the array with the count, an item's name, an item's id, or a row view, or returns the
 * filter. The filter is built from this adapter. suburbs must be set before the list asks for its
 * count, since the count reads its length.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import uk.co.cyterex.components.search.SuburbInformation;

public class SuburbListAdapter extends BaseAdapter implements Filterable {

    /**
     * Starts null, and is never assigned inside this class.
     */
    public SuburbInformation[] suburbs;
    /**
     * Filter built at construction with this adapter.
     */
    public Filter filter = new SuburbFilter(this);
    public ActionHandler actionHandler;
    private LayoutInflater inflater;
    private Context context;


    public SuburbListAdapter(Context context, ActionHandler actionHandler) {
        this.context = context;
        this.actionHandler = actionHandler;

    }

    private Object dispatch(int i, Object...objects) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 597:
                return suburbs.length;
            case 640:
                return filter;
            case 677:
                // getItem returns the suburb's name string, not the SuburbInformation object.
                return suburbs[(int) objects[0]].getSuburbName();
            case 680:
                return Long.valueOf(suburbs[(int) objects[0]].getSuburbId()).longValue();
            case 839:
                // Reuses convertView when one is given. Otherwise it inflates the row layout
                // without a parent, creating the inflater once on first need. Either way, the
                // label TextView shows the name at position.
                int position = (int) objects[0];
                View convertView = (View) objects[1];
                ViewGroup parent = (ViewGroup) objects[2];
                if (convertView == null) {
                    if (inflater == null) {
                        inflater = LayoutInflater.from(context);
                    }
                    convertView = inflater.inflate(MortgageEmailDialogListener.autosuggestionDropDownItem, null);
                }
                TextView name = (TextView) convertView.findViewById(ViewIds.label);
                name.setText(suburbs[position].getSuburbName());
                return convertView;
        }
        return null;
    }

    @Override
    public int getCount() {
        return (int) dispatch(91935);
    }

    @Override
    public Filter getFilter() {
        return (Filter) dispatch(138818);
    }

    @Override
    public Object getItem(int position) {
        return dispatch(82647, position);
    }

    @Override
    public long getItemId(int position) {
        return (long) dispatch(5364, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) dispatch(192883, position, convertView, parent);
    }

    /**
     * Public entry for other classes into the private dispatch.
     */
    public Object execute(int i, Object... objects) {
        return dispatch(i, objects);
    }
}

/*
 * Feeds suburb names from a SuburbInformation array into a RecyclerView and exposes a
 * SuburbFilter2 for search filtering. The RecyclerView overrides and getFilter each call
 * handleEvent with a fixed key. handleEvent runs the case picked by the key's remainder against a
 * divisor computed from DispatchSeed. Item count and binding both read the public suburbs array
 * directly, so assigning a new array changes what the list reports and binds.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import uk.co.cyterex.components.search.SuburbInformation;

public class SuburbSearchAdapter extends RecyclerView.Adapter implements Filterable {

    public SuburbInformation[] suburbs;
    public int position;
    // filter runs still pending: raised when one starts, lowered when it publishes; 0 lets the search screen update
    public int state;

    /**
     * One filter is created per adapter, and every getFilter call returns that same object.
     */
    public Filter filter = new SuburbFilter2(this);

    public Dispatcher6 dispatcher;
    public ActionHandler actionHandler;

    public SuburbSearchAdapter(Dispatcher6 dispatcher, ActionHandler actionHandler) {
        this.dispatcher = dispatcher;
        this.actionHandler = actionHandler;
    }

    private Object handleEvent(int n, Object... o) {
        switch (n % (0xeb67ebb2 ^ DispatchSeed.value())) {
            case 3: {
                // A null array counts as zero items, so the list shows nothing until suburbs is
                // set.
                return suburbs == null ? 0 : suburbs.length;
            }
            case 10: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) o[0];
                int position = (int) o[1];
                ItemViewHolder vh = (ItemViewHolder) holder;
                String label = suburbs[position].getSuburbName();
                vh.label.setText(label);
                return null;
            }
            case 12: {
                ViewGroup parent = (ViewGroup) o[0];
                int i = (int) o[1];
                // Inflating with a null root means the layout_ attributes on the item layout's
                // root element are not applied against the parent.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.autosuggestionDropDownItem, null);
                return new ItemViewHolder(this, itemView);
            }
            case 640: {
                return filter;
            }
            default:
                return null;
        }
    }

    @Override
    public Filter getFilter() {
        return (Filter) handleEvent(195026);
    }

    @Override
    public int getItemCount() {
        return (int) handleEvent(39817);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        handleEvent(154582, holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) handleEvent(161610, parent, viewType);
    }

    public Object invoke(int i, Object... j) {
        return handleEvent(i, j);
    }
}

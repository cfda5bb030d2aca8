package com.cyterex.absa.homeowner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.details.AdditionalPropertyDeatailsFragment;

import java.util.ArrayList;

/**
 * List adapter for the additional property details: one row per shown detail, its name above its
 * value.
 */
public class AdditionalDetailsAdapter extends BaseAdapter {
    public final AdditionalPropertyDeatailsFragment fragment;
    public final ArrayList<String> names;
    public final ArrayList<String> values;

    public AdditionalDetailsAdapter(AdditionalPropertyDeatailsFragment fragment, ArrayList<String> names,
            ArrayList<String> values) {
        this.fragment = fragment;
        this.names = names;
        this.values = values;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) row.findViewById(android.R.id.text1)).setText(names.get(position));
        ((TextView) row.findViewById(android.R.id.text2)).setText(values.get(position));
        return row;
    }
}

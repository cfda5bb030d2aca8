/*
 * Binds one filter option row of a RecyclerView. The constructor finds the icon, label and
 * container views and registers itself as the container's click listener. A click first reports
 * the row's position to the adapter's invoker, then stores that position as the adapter's selected
 * index, and finally redraws the list so the selection moves.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The View Holder for the Filter Option Entries
 */
public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView iconView;
    public TextView typeText;
    public LinearLayout parentLayout;
    /**
     * The owning adapter; a click goes through its invoker and writes its selectedIndex.
     */
    public final FilterOptionAdapter adapter;

    public FilterViewHolder(final FilterOptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        iconView = (ImageView) itemView.findViewById(R.id.filter_icon_view);
        typeText = (TextView) itemView.findViewById(R.id.filter_type_text);
        parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
        parentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.parent_layout) {
            adapter.invoker.dispatch(98306, getAdapterPosition());
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
            // removed, and that value would be stored as is.
            adapter.selectedIndex = getAdapterPosition();
            // A full refresh rather than single item updates, so the previously selected row
            // redraws as well.
            adapter.notifyDataSetChanged();
        }
    }

    public Object dispatch(int opcode, Object... args) {
        // opcodes are matched modulo the runtime dispatch key
        switch (opcode % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 1180:
                onClick((View) args[0]);
                return null;
            default:
                return null;
        }
    }
}

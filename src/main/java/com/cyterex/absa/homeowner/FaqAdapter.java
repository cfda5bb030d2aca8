package com.cyterex.absa.homeowner;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of the FAQ list. Each row shows a question; a tap on it shows its answer, and only one
 * answer is open at a time (ExpandToggleListener switches expandedPosition).
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    public final List<FaqItem> items;
    // Position of the open answer, -1 when all are closed.
    public int expandedPosition = -1;
    // Position of the answer that was open when the rows were last bound.
    public int lastPosition = -1;

    public FaqAdapter(List<FaqItem> items) {
        this.items = items;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        TextView question = new TextView(parent.getContext());
        question.setTypeface(question.getTypeface(), Typeface.BOLD);
        TextView answer = new TextView(parent.getContext());
        answer.setPadding(0, padding / 2, 0, 0);
        row.addView(question);
        row.addView(answer);
        return new FaqViewHolder(row, question, answer);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        FaqItem item = items.get(position);
        boolean expanded = position == expandedPosition;
        holder.question.setText(item.question);
        holder.answer.setText(item.answer);
        holder.answer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(expanded);
        if (expanded) {
            lastPosition = position;
        }
        holder.itemView.setOnClickListener(new ExpandToggleListener(this, expanded, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        public FaqViewHolder(View itemView, TextView question, TextView answer) {
            super(itemView);
            this.question = question;
            this.answer = answer;
        }
    }

    // Steps of the start-up integrity flow, merged into this class: the branch that goes on; they
    // change nothing here.
    public static void refresh() {
    }

    public static void loadFaq() {
    }
}

/*
 * Filter behind a suburb list adapter. The background pass asks the adapter's action handler for
 * suburbs matching the trimmed query. The UI-thread pass stores the matches on the adapter and
 * then refreshes or invalidates it, and results are converted to text with toString.
 */
package com.cyterex.absa.homeowner;

import android.widget.Filter;

import uk.co.cyterex.components.search.SuburbInformation;

public class SuburbFilter extends Filter {

    public final SuburbListAdapter adapter;

    public SuburbFilter(SuburbListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The case is picked by the id modulo a SeedProvider-derived value; ids that reach no case
     * return null.
     */
    private Object dispatchImpl(int MethodDispatcher_dispatch_method_id, Object... args) {
        switch (MethodDispatcher_dispatch_method_id % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 2:
                Object resultValue = args[0];
                return resultValue.toString();
            case 3:
                CharSequence charSequence = (CharSequence) args[0];
                FilterResults results = new FilterResults();
                // A null query leaves the results empty, with count 0 and values null, which later
                // invalidates the adapter.
                if (charSequence != null) {
                    // This runs on the filter's worker thread, so the result is only held here
                    // and adapter.suburbs is reassigned in publishResults. The query is trimmed first.
                    SuburbInformation[] found = (SuburbInformation[]) this.adapter
                            .actionHandler.dispatch(168577, charSequence.toString().trim());
                    results.values = found;
                    results.count = found.length;
                }

                return results;
            case 4:
                CharSequence charSequence1 = (CharSequence) args[0];
                FilterResults results1 = (FilterResults) args[1];
                // The previous suburbs are kept when no values arrive, so a null query does not
                // clear the list.
                if (results1 != null && results1.values != null) {
                    this.adapter.suburbs = (SuburbInformation[]) results1.values;
                }
                // Only a positive count refreshes; a zero count, even with an empty array just
                // assigned, invalidates instead.
                if (results1 != null && results1.count > 0) {
                    this.adapter.notifyDataSetChanged();
                } else {
                    this.adapter.notifyDataSetInvalidated();
                }
            // Case 4 falls through to the default and returns null, which publishResults ignores.
            default:
                return null;
        }
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        // The dispatcher's result is cast to CharSequence, so a branch that returns null yields a
        // null conversion.
        return (CharSequence) dispatchImpl(175652, resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        return (FilterResults) dispatchImpl(3, constraint);
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        dispatchImpl(49186, constraint, results);
    }

    public Object dispatch(int MethodDispatcher_dispatch_method_id, Object... args) {
        return dispatchImpl(MethodDispatcher_dispatch_method_id, args);
    }
}

/*
 * RecyclerView adapter that shows FilterItem entries as icon-and-label cells and highlights the
 * cell at selectedIndex. onCreateViewHolder, onBindViewHolder and getItemCount each pass a fixed
 * opcode to dispatch, which picks its branch from the opcode's remainder against a divisor derived
 * from SeedProvider.seed(). A separate static pair, shouldLoad and cancelStaleLoad, decides
 * whether an image load may start on an ImageView by looking up the task already tied to it
 * through ImageViewHelper.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class FilterOptionAdapter extends RecyclerView.Adapter {

    public final OperationInvoker invoker;
    /**
     * The list is read directly at count and bind time, so its size and order must match what the
     * RecyclerView was last told.
     */
    public ArrayList<FilterItem> options;
    /**
     * As an int field it starts at 0, so the first cell is highlighted until this is changed.
     */
    public int selectedIndex;

    // Returns true unless a load for the same uri is already running on the view;
    // a running load for a different uri is cancelled.
    public static Object shouldLoad(int opcode, Object... args) {
        return cancelStaleLoad(opcode, args);
    }

    public static Object cancelStaleLoad(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 22: {
                String uri = (String) args[0];
                ImageView target = (ImageView) args[1];
                boolean result = true;

                // When the view has no task, result stays true and a fresh load may start.
                ImageLoadTask2 existingTask = ImageViewHelper.getTask(target);
                if (existingTask != null) {
                    // A null uri never equals the task's uri, so it also cancels the running task.
                    if (!existingTask.imageUri.equals(uri)) {
                        existingTask.cancel(true);
                    } else {
                        result = false;
                    }
                }
                return result;
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        dispatch(156924, holder, position);
    }

    public FilterOptionAdapter(Context context, ArrayList<FilterItem> options, OperationInvoker invoker) {
        this.options = options;
        this.invoker = invoker;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 3: {
                return options.size();
            }
            case 10: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) args[0];
                int position = (Integer) args[1];
                FilterViewHolder holder = (FilterViewHolder) viewHolder;
                FilterItem item = options.get(position);

                // filterId is used directly as the drawable resource for the icon.
                holder.iconView.setImageResource(item.filterId);
                holder.typeText.setText(item.label);

                // Every bind sets the background again, so a recycled holder that last showed the
                // selected cell does not keep its highlight.
                if (position == selectedIndex) {
                    holder.parentLayout.setBackgroundResource(R.drawable.background_filter_grid_item_selected);
                } else {
                    holder.parentLayout.setBackgroundResource(R.drawable.background_filter_grid_item);
                }
                break;
            }
            case 12: {
                ViewGroup parent = (ViewGroup) args[0];
                int viewType = (Integer) args[1];

                // Passing false for attachToRoot leaves attaching the view to the RecyclerView;
                // every view type uses this same layout.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_option_child_layout, parent, false);
                return new FilterViewHolder(this, itemView);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return (Integer) dispatch(67921);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) dispatch(42168, parent, viewType);
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}

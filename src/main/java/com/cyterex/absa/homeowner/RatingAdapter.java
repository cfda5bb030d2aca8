/*
 * Shows one row per VideoCursorLoader in a RecyclerView, each row a name label and a spinner
 * preset to the item's count. The three adapter callbacks forward to handle, which returns the
 * list size, inflates a row into a RatingViewHolder, or binds a position. A static helper reads a
 * stored value as a double with a fallback.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyterex.absa.homeowner.search.details.MyRatingActivity;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter {
    public static Bitmap defaultBitmap;
    public Context context;
    /**
     * The adapter reads this list directly and its size is the row count, so a change shows only
     * after the adapter is notified.
     */
    public List<VideoCursorLoader> items;
    public MyRatingActivity activity;

    public RatingAdapter(Context context, List<VideoCursorLoader> items, MyRatingActivity activity) {
        super();
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return ((Integer) this.handle(23423, new Object[0])).intValue();
    }

    public Object dispatch(int key, Object... args) {
        return this.handle(key, args);
    }

    private Object handle(int key, Object... args) {
        switch (key % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 3: {
                return this.items.size();
            }
            case 12: {
                // attachToRoot is false because RecyclerView attaches the row itself, while the
                // parent is still passed so the row's layout params resolve.
                return new RatingViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_rating_content, (ViewGroup) args[0], false), null);
            }
            case 10: {
                RatingViewHolder holder = (RatingViewHolder) args[0];
                int position = ((Integer) args[1]).intValue();

                holder.nameView.setText((this.items.get(position)).name);
                // count is used as the spinner's selected index, so it must lie within the spinner
                // adapter's range.
                holder.spinner.setSelection((this.items.get(position)).count);
                holder.spinner.setTag(Integer.valueOf(position));
                // A new listener is set on each bind because recycled holders move to other
                // positions, and an old listener would carry a stale index.
                holder.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, position));
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.handle(72612, new Object[]{holder, Integer.valueOf(position)});
    }

    public static Object get(int key, Object... args) {
        return staticHandle(key, args);
    }

    public static Object fetchDouble(int key, Object... args) {
        return staticHandle(key, args);
    }

    public static Object staticHandle(int key, Object... args) {
        switch (key % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 22: {
                // args[2] is the boxed default. With default 2.5 the lookup is given "2.5"; a
                // stored "3.1" then yields 3.1, while "abc" yields 2.5.
                double result = (Double) args[2];
                String value = CsvColumnEnumeration.localize(((Context) args[0]), ((String) args[1]), String.valueOf(result));
                // Falls back to the given default when the stored text is not a number.
                try {
                    result = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                }
                return result;

            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.handle(35142, new Object[]{parent, Integer.valueOf(viewType)});
    }
}

/*
 * Supplies list rows for OptionItem entries. Each row is inflated from video_list_row and reused
 * through a ListItemViewHolder stored as a view tag. A row shows the item's title, an icon that
 * carries the item as its tag and sends clicks to one shared DisclaimerClickListener, and a
 * ViewMoreTextView. Each ViewMoreTextView is handed the same expandedStates array, so collapsed or
 * expanded state is kept per position. dispatchAdapter and dispatchMarkSeen pick a case from a
 * selector taken modulo a seeded value. dispatchMarkSeen clears the new_video flag of a selected
 * item through the content resolver.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import uk.co.cyterex.components.customviews.ViewMoreTextView;

public class ListingAdapter extends BaseAdapter {

    public static Object dispatchMarkSeen(int selector, Object... args) {
        // The case reached depends on the value from SeedProvider. Case 2 falls through into
        // default, so this method returns null on every path.
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
                ListingAdapter self = (ListingAdapter) args[0];
                OptionItem item = (OptionItem) args[1];
                // Items whose code is -1, or that are not selected, are left alone; otherwise the
                // code serves as the row's _id.
                if (item.code != -1 && item.selected) {
                    ContentValues values = new ContentValues();
                    values.put("new_video", Integer.valueOf(0));

                    self.context.getContentResolver().update(ContractUris.VIDEOS_URI, values, "_id=?",
                            new String[]{Integer.toString(item.code)});
                }
            default:
                return null;
        }
    }

    /**
     * Rebuilds a string from shifted code points using the given key.
     */
    public static String decode(String encoded, short key) {
        // The array is sized by UTF-16 length, which is never less than the code point count, so
        // it cannot overflow; only the first index entries go into the result.
        int[] codePoints = new int[encoded.length()];
        CodePointReader reader = new CodePointReader(encoded);
        int index = 0;
        while (reader.hasNext()) {
            int current = reader.next();
            CharShifter shifter = CharShifter.forCodePoint(current);
            int offset = shifter.toOffset(current);
            int mixed = KeyMixer.mix(key, key);
            // (m & i) + (m | i) equals m + i, so each offset is moved by the mixed key plus its
            // position. With m = 3 and i = 5 that gives 1 + 7 = 8 = 3 + 5.
            codePoints[index] = shifter.fromOffset((mixed & index) + (mixed | index) + offset);
            index = IndexMath.advance(index, 1);
        }
        return new String(codePoints, 0, index);
    }

    private LayoutInflater inflater;

    public Context context;

    public ArrayList<OptionItem> items;

    public View.OnClickListener clickListener = new DisclaimerClickListener(this);

    /**
     * An absent position reads as collapsed.
     */
    public final SparseBooleanArray expandedStates;

    public ListingAdapter(Context context, ArrayList<OptionItem> items) {

        this.context = context;
        this.items = items;
        expandedStates = new SparseBooleanArray();

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder viewHolder;
        View row = convertView;
        final OptionItem item = items.get(position);

        // The holder and icon listener are set only on fresh inflation; recycled rows keep both
        // under the VIEW_HOLDER tag.
        if (convertView == null) {
            row = inflater.inflate(R.layout.video_list_row, parent, false);
            viewHolder = new ListItemViewHolder();
            viewHolder.title = (TextView) row.findViewById(R.id.videoTitle);
            viewHolder.icon = (ImageView) row.findViewById(R.id.guidingVideoThumbnail);
            viewHolder.icon.setTag(item);
            viewHolder.icon.setOnClickListener(clickListener);

            viewHolder.description = (ViewMoreTextView) row.findViewById(R.id.expandableTextLayout);

            row.setTag(ViewTags.VIEW_HOLDER, viewHolder);
        } else {
            viewHolder = (ListItemViewHolder) row.getTag(ViewTags.VIEW_HOLDER);
        }

        // A recycled icon still holds the item it was first bound to, so the tag is reset to this
        // position's item.
        viewHolder.icon.setTag(item);
        viewHolder.title.setText(item.title);
        initExpandableText(viewHolder.description, item.subtitle, position);

        return row;
    }

    /**
     * Initialize the expandable text view
     */
    void initExpandableText(ViewMoreTextView expandableText, final String textString, final int position) {
        SparseBooleanArray states = expandableText.toggleStates = expandedStates;
        expandableText.position = position;
        // The default of true makes rows that were never toggled start collapsed.
        boolean collapsed = states.get(position, true);
        // Stops any animation left over from the view's earlier position before its state is
        // applied.
        expandableText.clearAnimation();
        expandableText.collapsed = collapsed;
        TextView toggle = expandableText.toggleView;
        Resources resources = expandableText.context.getResources();
        toggle.setText(resources.getString(collapsed ? FloatingSearchSuburbProvider.textReadMore : FloatingSearchSuburbProvider.textReadLess));
        toggle.setPaintFlags(FlagOps.combine(toggle.getPaintFlags(), 8));

        expandableText.dispatchText(142864, textString);
        // The height is reset to wrap content and a layout is requested, so the view is measured
        // again for the new text.
        expandableText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        expandableText.requestLayout();
    }

    private Object dispatchAdapter(int selector, Object... args) {
        // The reachable cases mirror getCount, getItem, getItemId (always 0L) and getView, with
        // the arguments unboxed from args.
        switch (selector % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 597:
                return items.size();
            case 677:
                int position = (Integer) args[0];
                return items.get(position);
            case 680:
                ((Integer) args[0]).intValue();
                return 0L;
            case 839:
                return getView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
            default:
                return null;
        }
    }

    /**
     * The public entry point forwards the selector and arguments unchanged.
     */
    public Object dispatch(int selector, Object... args) {
        return dispatchAdapter(selector, args);
    }

    // Other names the callers use for the hidden strings; the text is given back as it stands.
    public static String decodeString(String encoded, short key) {
        // The key is ignored and the input is returned as is.
        return encoded;
    }
}

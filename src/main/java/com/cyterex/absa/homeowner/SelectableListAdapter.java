/*
 * ListView adapter for result rows, each showing a name, a summary and a checkbox whose visibility
 * follows the selectable flag. getView and the view-building case of handle fill a row the same
 * way: they reuse a passed-in view or inflate the list item layout, tag it with the row id and
 * attach an OptionCheckListener for that position. Other handle cases report whether any item is
 * selected, the item count and the item at a position. The context passed to the constructor must
 * be an Activity, because it is cast to one to get a LayoutInflater.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SelectableListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so changes the caller makes to it, including
     * selected flags, show up in the count, the rows and the selection check.
     */
    public List<ResultHolder> items;

    public Context context;

    private int checkBoxId = FinanceSliderSeekListener.deleteCheckbox;
    private int descriptionId = LayoutResIds.descriptionId;
    public boolean selectable;

    public SelectableListAdapter(Context applicationContext, List<ResultHolder> searches) {
        context = applicationContext;
        inflater = ((Activity) context).getLayoutInflater();
        items = searches;
    }

    @Override
    public int getCount(
    ) {
        return items.size();
    }

    @Override
    public Object getItem(int position
    ) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position
    ) {

        // Every row reports id 0, so rows cannot be told apart by id; each row view carries its
        // own id in its tag instead.
        return 0;
    }

    /**
     * Makes the constructor accessible before calling it. If the constructor itself throws, that
     * exception is rethrown directly instead of wrapped in InvocationTargetException.
     */
    public static Object newInstance(Constructor constructor, Object... args) throws Throwable {
        try {
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public View getView(int index, View view, ViewGroup arg2) {

        if (view == null) {

            // Inflated with no parent, so the parent's layout parameters are not applied to the
            // row's root view.
            view = inflater.inflate(LayoutIds.listItemLayout, null);
        }

        ResultHolder row = items.get(index);
        view.setTag(row.id);

        CheckBox box = (CheckBox) view.findViewById(checkBoxId);
        if(box != null){
            // The listener is attached before setChecked, so restoring a recycled view's state
            // reports to the listener for this position rather than one left from the view's
            // earlier row.
            box.setOnCheckedChangeListener(new OptionCheckListener(this, index));
            box.setChecked(items.get(index).selected);
            if(selectable){

                box.setVisibility(View.VISIBLE);
            }else{
                box.setVisibility(View.GONE);
            }
        }

        TextView nameTextView = (TextView) view.findViewById(LayoutResIds.nameId);
        if(nameTextView != null){
            nameTextView.setText(row.name);
        }

        TextView descriptionTextView = (TextView) view.findViewById(descriptionId);
        if(descriptionTextView != null){
            descriptionTextView.setText(row.summary);
        }

        return view;
    }

    private Object handle(int seed, Object... args) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1:
                // Whether any item is selected
                for (ResultHolder item : items) {
                    if (item.selected) {
                        // Returns on the first selected item; an empty list gives false.
                        return true;
                    }
                }
                return false;
            case 597:
                return items.size();
            case 677: {
                int pos = (Integer) args[0];
                return items.get(pos);
            }
            case 680:
                ((Integer) args[0]).intValue();
                // The position is unboxed, but every position gives 0, matching getItemId.
                return 0L;
            case 839: {
                int position = (Integer) args[0];
                View convertView = (View) args[1];
                ViewGroup parent = (ViewGroup) args[2];
                View v = convertView;
                if (v == null) {
                    LayoutInflater vi = inflater;
                    v = vi.inflate(LayoutIds.listItemLayout, null);
                }
                // Fills the row the same way as getView.
                ResultHolder row = items.get(position);
                v.setTag(row.id);
                CheckBox checkBox = (CheckBox) v.findViewById(checkBoxId);
                if(checkBox != null){
                    checkBox.setOnCheckedChangeListener(new OptionCheckListener(this, position));

                    checkBox.setChecked(items.get(position).selected);

                    if(selectable){

                        checkBox.setVisibility(View.VISIBLE);
                    }else{
                        checkBox.setVisibility(View.GONE);
                    }
                }
                TextView nameTextView = (TextView) v.findViewById(LayoutResIds.nameId);
                if(nameTextView != null){
                    nameTextView.setText(row.name);
                }
                TextView descriptionTextView = (TextView) v.findViewById(descriptionId);
                if(descriptionTextView != null){
                    descriptionTextView.setText(row.summary);
                }
                return v;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int seed, Object... args) {
        return handle(seed, args);
    }
}

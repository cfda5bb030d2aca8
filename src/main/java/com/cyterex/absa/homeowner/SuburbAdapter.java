/*
 * RecyclerView adapter that lists suburb names from the list set on the public suburbs field. Each
 * row is an AdvisorViewHolder inflated from the layout held by
 * MortgageEmailDialogListener.multipleSuburbText. The count, bind and create callbacks each
 * forward to handle with their own fixed selector.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import uk.co.cyterex.components.search.SuburbInformation;

public class SuburbAdapter extends RecyclerView.Adapter {
    public SearchHost host;
    public ArrayList<SuburbInformation> suburbs;

    public SuburbAdapter(SearchHost searchHost) {
        this.host = searchHost;
    }

    public static void applyCosineScale(float f) {
        float f3 = HomeownerReport.amount;
        if (Math.cos(f3) < -1.0 && Math.min(HomeownerReport.amount, HomeownerReport.amount) == 0.0f) {
            ReflectiveAssetDrawable.scale = new Float(Math.cos(f3) * 10.0).intValue();
            ArrayIterable.scale(f3);
        }
    }

    private Object handle(int n, Object ... objectArray) {
        Object result = null;
        switch (n % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 3: {
                ArrayList<SuburbInformation> arrayList = this.suburbs;
                // A list that has not been set counts as 0 items, so the view shows nothing
                // instead of failing.
                result = arrayList == null ? 0 : arrayList.size();
                break;
            }
            case 10: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)objectArray[0];
                int n2 = (Integer)objectArray[1];
                AdvisorViewHolder advisorViewHolder = (AdvisorViewHolder)viewHolder;
                // n2 must be a valid index into the list, and RecyclerView binds only positions
                // below getItemCount, which reads the same list.
                String suburbName = this.suburbs.get(n2).getSuburbName();
                advisorViewHolder.titleView.setText(suburbName);
                break;
            }
            case 12: {
                ViewGroup viewGroup = (ViewGroup)objectArray[0];
                ((Integer)objectArray[1]).intValue();
                // Inflating with a null parent drops the row layout's own layout params. The view
                // type argument is ignored, so every row uses this one layout.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(MortgageEmailDialogListener.multipleSuburbText, null);
                result = new AdvisorViewHolder(this, view);
                break;
            }
            default:
                return null;
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // Unboxes the count built in handle, which is 0 when no list is set.
        return (Integer)this.handle(175653);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        this.handle(7036, viewHolder, n);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        return (RecyclerView.ViewHolder)this.handle(227186, viewGroup, n);
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.handle(n, objectArray);
    }
}

/*
 * Serves a RecyclerView of advisor rows from fragment.advisors.mAdvisors. Each of the four adapter
 * overrides passes a fixed key, plus its arguments, to dispatch. Dispatch picks a case by the
 * key's remainder against a divisor built from SeedProvider.nextSeed(). The cases count the list,
 * return a given index unchanged, inflate a row and build its holder, or bind one row's text and
 * click listeners. Binding also writes the bound position into fragment.advisorIndex, and invoke
 * lets outside code reach the same cases with any key.
 */
package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.home_loan_advisor.AbsaAdvisorFragment;

/**
 * Adapter listing the advisors shown by {@link AbsaAdvisorFragment}.
 */
public class AdvisorListAdapter extends RecyclerView.Adapter {
    /**
     * Owner of the advisor list that every count and binding reads, and the object whose
     * advisorIndex each binding overwrites.
     */
    public final AbsaAdvisorFragment fragment;

    public AdvisorListAdapter(AbsaAdvisorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set on each row inflation, so once several rows exist it refers only to the latest one.
     */
    public View view;
    public TextView addressView;
    public TextView locationView;
    public TextView estimatedTimeView;
    public ImageView directionsView;
    public ImageView callView;

    // Dispatches on the key taken modulo a divisor derived at runtime.
    private Object dispatch(int key, Object... args) {
        Object result = null;
        // Java's % takes the sign of the dividend, so these positive keys give a remainder of zero
        // or more even when the divisor is negative; a zero divisor would throw
        // ArithmeticException.
        switch (key % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 3:
                result = this.fragment.advisors.mAdvisors.size();
                break;
            case 5:
                result = ((Integer) args[0]).intValue();
                break;
            case 10: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) args[0];
                int position = (Integer) args[1];
                LocationViewHolder2 holder = (LocationViewHolder2) viewHolder;
                // the bound row's own views, kept on it when it was made: the fields hold the last row made
                View[] views = (View[]) holder.itemView.getTag();
                ((TextView) views[0]).setText(this.fragment.advisors.mAdvisors.get(position).mCompanyName);
                ((TextView) views[1]).setText(this.fragment.advisors.mAdvisors.get(position).mAddressLine1);
                // A distance with no leading digit gets one: ".5" is shown as "0.5", while "2.3"
                // is shown as it is.
                if (this.fragment.advisors.mAdvisors.get(position).mDistance.startsWith(".")) {
                    ((TextView) views[2]).setText("0".concat(this.fragment.advisors.mAdvisors.get(position).mDistance) + "");
                } else {
                    ((TextView) views[2]).setText(this.fragment.advisors.mAdvisors.get(position).mDistance + "");
                }
                // Holds the position bound last, which follows scroll order and need not be the
                // row a user taps; the directions listener gets its row from the tag instead.
                this.fragment.advisorIndex = position;
                views[3].setOnClickListener(new CallAdvisorClickListener5(this));
                views[4].setTag(position); // the row whose directions are asked for
                views[4].setOnClickListener(new ListItemHolder(this));
                break;
            }
            case 12: {
                ViewGroup parent = (ViewGroup) args[0];
                ((Integer) args[1]).intValue();
                // attachToRoot is false because RecyclerView adds the row to the parent itself;
                // the parent supplies only the context and layout params.
                this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.absa_advisor_line_item, parent, false);
                result = new LocationViewHolder2(this, this.view);
                this.view.setTag(new View[]{locationView, addressView, estimatedTimeView, callView, directionsView});
                break;
            }
            default:
                // Unmatched keys give null, which the int-returning overrides fail to unbox,
                // throwing NullPointerException.
                return null;
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return (Integer) dispatch(133497);
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) dispatch(170971, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        dispatch(7036, holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) dispatch(220160, parent, viewType);
    }

    public Object invoke(int key, Object... args) {
        return dispatch(key, args);
    }
}

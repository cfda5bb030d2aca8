package com.cyterex.absa.homeowner;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.home_loan_advisor.AbsaAdvisorFragment;
import com.cyterex.absa.homeowner.home_loan_advisor.AbsaAdvisorFragment$1;

/**
 * Adapter listing the advisors shown by {@link AbsaAdvisorFragment}.
 */
public class AdvisorListAdapter extends RecyclerView.Adapter {
    public final AbsaAdvisorFragment fragment;

    private AdvisorListAdapter(AbsaAdvisorFragment fragment) {
        this.fragment = fragment;
    }

    public AdvisorListAdapter(AbsaAdvisorFragment fragment, AbsaAdvisorFragment$1 ignored) {
        this(fragment);
    }

    public View view;
    public TextView addressView;
    public TextView companyNameView;
    public TextView distanceView;
    public ImageView directionsImage;
    public ImageView callImage;

    // Dispatches on the key taken modulo a divisor derived at runtime.
    private Object dispatch(int key, Object... args) {
        Object result = null;
        switch (key % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 3:
                result = this.fragment.advisorData.mAdvisors.size();
                break;
            case 5:
                result = ((Integer) args[0]).intValue();
                break;
            case 10: {
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) args[0];
                int position = (Integer) args[1];
                LocationViewHolder holder = (LocationViewHolder) viewHolder;
                companyNameView.setText(this.fragment.advisorData.mAdvisors.get(position).mCompanyName);
                addressView.setText(this.fragment.advisorData.mAdvisors.get(position).mAddressLine1);
                if (this.fragment.advisorData.mAdvisors.get(position).mDistance.startsWith(".")) {
                    distanceView.setText("0".concat(this.fragment.advisorData.mAdvisors.get(position).mDistance) + "");
                } else {
                    distanceView.setText(this.fragment.advisorData.mAdvisors.get(position).mDistance + "");
                }
                this.fragment.selectedPosition = position;
                callImage.setOnClickListener(new CallAdvisorClickListener5(this));
                directionsImage.setOnClickListener(new ListItemHolder(this));
                break;
            }
            case 12: {
                ViewGroup parent = (ViewGroup) args[0];
                ((Integer) args[1]).intValue();
                this.view = LayoutInflater.from(parent.getContext()).inflate(R.layout.absa_advisor_line_item, parent, false);
                result = new LocationViewHolder(this, this.view);
                break;
            }
            default:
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

package com.cyterex.absa.homeowner;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.home_loan_advisor.MortgageAdvisorFragment;

/**
 * Adapter listing the mortgage originators shown by {@link MortgageAdvisorFragment}: each row
 * has the name, a call icon (confirm, then call) and an email icon (confirm, then mail).
 */
public class AdvisorListAdapter2 extends RecyclerView.Adapter {
    public final MortgageAdvisorFragment fragment;

    public TextView locationText;
    public ImageView callImage;
    public ImageView mailImage;
    public ImageView mortgageImage;
    // The row whose call or email icon was tapped last.
    public int selectedPosition;

    public AdvisorListAdapter2(MortgageAdvisorFragment fragment, Object unused) {
        this.fragment = fragment;
    }

    // Calls the selected originator; without CALL_PHONE it only asks for it (request code 1).
    public final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + fragment.mortgageAdvisors.mAdvisors.get(selectedPosition).mPhoneNumber));
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                fragment.getActivity().startActivity(intent);
            }
        }
    };

    public final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    };

    // Opens a mail app addressed to the selected originator.
    public final DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", fragment.mortgageAdvisors.mAdvisors.get(selectedPosition).mEmail, null));
            fragment.getActivity().startActivity(Intent.createChooser(intent, "Send email..."));
        }
    };

    public final DialogInterface.OnClickListener cancelListener = negativeListener;

    @Override
    public int getItemCount() {
        return fragment.mortgageAdvisors.mAdvisors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mortgage_advisor_line_item, parent, false);
        LocationViewHolder holder = new LocationViewHolder(this, view);
        view.setTag(new View[]{locationText, callImage, mailImage, mortgageImage});
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View[] views = (View[]) holder.itemView.getTag();
        ((TextView) views[0]).setText(fragment.mortgageAdvisors.mAdvisors.get(position).mCompanyName);
        views[1].setOnClickListener(new CallAdvisorClickListener(this, position));
        views[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                new ConfirmClickListener(AdvisorListAdapter2.this).onClick(v);
            }
        });
    }
}

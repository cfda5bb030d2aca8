/*
 * Adapter for the advisor list. Each row shows one advisor's company name, address and distance
 * from the fragment's advisors list, and wires a call icon and a direction icon to dialog
 * listeners bound to that row's position. The list is read through the fragment on every call, so
 * getCount and getView reflect its current contents, and the row listeners read it again only when
 * tapped. Call confirm and cancel go through CallAdvisorClickListener4; direction confirm and
 * cancel go through CallNoteClickListener.
 */
package com.cyterex.absa.homeowner;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyterex.absa.homeowner.advisors.FindAdvisorsListFragment;

public class AdvisorListAdapter3 extends BaseAdapter {
	private final LayoutInflater inflater;
	public final FindAdvisorsListFragment fragment;

	public AdvisorListAdapter3(FindAdvisorsListFragment f) {
		this.fragment = f;
		this.inflater = f.getActivity().getLayoutInflater();
	}

	@Override
	public int getCount() {
		// The row count comes straight from the advisor list, so the adapter has to be notified
		// after that list changes.
		return this.fragment.advisors.mAdvisors.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are. Every text, visibility and listener below is set
		// on each call, so no value from an earlier advisor is left behind.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.activity_find_advisors_list_row, null);
		}

		TextView text_title = (TextView) convertView.findViewById(R.id.title_view);
		TextView description_view = (TextView) convertView.findViewById(R.id.description_view);
		TextView distance_view = (TextView) convertView
				.findViewById(R.id.distance_view);
		text_title.setText(this.fragment.advisors.mAdvisors.get(position).mCompanyName);
		// Telephony-only advisors get a blank address line and no distance.
		if (!this.fragment.advisors.mAdvisors.get(position).mTelephonyOnly) {
			description_view.setText(this.fragment.advisors.mAdvisors.get(position).mAddressLine1);
		} else {
			description_view.setText("");
		}
		if (!this.fragment.advisors.mAdvisors.get(position).mTelephonyOnly && this.fragment.advisors.mAdvisors.get(position).mDistance != null) {
			String distances= this.fragment.advisors.mAdvisors.get(position).mDistance;
			// A distance such as ".7" is shown as "0.7". Values that do not start with a dot are
			// shown unchanged.
			if(distances.startsWith(".")){
				distances="0"+this.fragment.advisors.mAdvisors.get(position).mDistance;
			}else{
				distances=this.fragment.advisors.mAdvisors.get(position).mDistance;
			}
			distance_view.setText((distances) +"");
		} else {
			distance_view.setText("");
		}

		ImageView advisor_call_icon = (ImageView) convertView.findViewById(R.id.advisor_call_icon);
		// The icon is hidden with INVISIBLE rather than GONE, so it keeps its space and the row
		// layout stays aligned.
		if (this.fragment.advisors.mAdvisors.get(position).mPhoneNumber != null) {
			advisor_call_icon.setVisibility(View.VISIBLE);
		} else {
			advisor_call_icon.setVisibility(View.INVISIBLE);
		}

		// New listener objects are made on each getView call, each capturing this row's position.
		DialogInterface.OnClickListener positiveListener =
			new AdvisorCallClickListener(AdvisorListAdapter3.this, position);
		DialogInterface.OnClickListener negativeListener =
			new AdvisorCancelCallClickListener(AdvisorListAdapter3.this, position);

		advisor_call_icon.setOnClickListener(new CallAdvisorClickListener4(
				AdvisorListAdapter3.this, position, positiveListener, negativeListener));

		ImageView direction_icon = (ImageView) convertView.findViewById(R.id.advisor_direction_icon);
		// A zero in either coordinate counts as no location and hides the direction icon.
		if (this.fragment.advisors.mAdvisors.get(position).mLatitude != 0 && this.fragment.advisors.mAdvisors.get(position).mLongitude != 0) {
			direction_icon.setVisibility(View.VISIBLE);
		} else {
			direction_icon.setVisibility(View.INVISIBLE);
		}

		DialogInterface.OnClickListener directionPositiveListener =
			new AdvisorDirectionClickListener(AdvisorListAdapter3.this, position);
		DialogInterface.OnClickListener directionNegativeListener =
			new AdvisorDirectionCancelClickListener(AdvisorListAdapter3.this, position);

		direction_icon.setOnClickListener(new CallNoteClickListener(
				AdvisorListAdapter3.this, directionPositiveListener, directionNegativeListener));
		return convertView;
	}

	// Routes an encoded call id to the matching member.
	public Object dispatch(int id, Object... args) {
		// Remainders 597, 677, 680 and 839 map to getCount, getItem, getItemId and getView.
		// Integer arguments arrive boxed and are unboxed by the cast.
		switch (id % (0xeb67ebb2 ^ DispatchSeed.value())) {
			case 597:
				return getCount();
			case 677:
				return getItem((Integer) args[0]);
			case 680:
				return getItemId((Integer) args[0]);
			case 839:
				return getView((Integer) args[0], (View) args[1], (ViewGroup) args[2]);
			default:
				return null;
		}
	}
}

/*
 * Feeds a RatingsFragment's ratings list to a list view. Each BaseAdapter method calls dispatch
 * with a code that dispatchImpl reduces modulo a seed derived from SeedProvider to choose a
 * branch. The count comes from the list's size. Each view is a newly inflated cell that shows the
 * rating's label and value, with its title colour set from the value and a RatingChangeListener
 * attached to its bar.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyterex.absa.homeowner.search.details.RatingsFragment;

public class RatingsAdapter extends BaseAdapter {
	public final RatingsFragment fragment;

	private RatingsAdapter(
			final RatingsFragment that) {
		fragment = that;
	}

	/**
	 * True when exactly one input is true: (true, false) gives true, while (true, true) and
	 * (false, false) give false.
	 */
	public static boolean differ(boolean left, boolean right) {
		return (left || right) && !(left && right);
	}

	/** differ, under the name its caller uses. */
	public static boolean isAllowed(boolean left, boolean right) {
		return differ(left, right);
	}

	public RatingsAdapter(RatingsFragment ratingsFragment, RatingsClickListener ratingsClickListener) {
		this(ratingsFragment);
	}
	
	private Object dispatchImpl(int opcod, Object ... arg) {Object result = null;int baseseed = 0xEB67EBB2;int seed = SeedProvider.seed()^baseseed;int oper = opcod%seed;
	switch(oper){
		case /*getCount*/ 597 : {result = fragment.ratings.size();
		}break;
		case /*getItem*/ 677 : {result = null;
			((Integer)arg[0]).intValue();
		}break;
		case /*getItemId*/ 680 : {result = 0L;
			((Integer)arg[0]).intValue();
		}break;
		case /*getView*/ 839 : {
			int pos = (Integer)arg[0];
			View v = (View)arg[1];
			ViewGroup container = (ViewGroup)arg[2];
			// A new cell is inflated on every call, and no parent is passed to the inflater.
			result = fragment.getActivity().getLayoutInflater().inflate(R.layout.slideout_ratings_cell, null);
			TextView titleTextView = (TextView) ((View) result).findViewById(R.id.ratings_text);
			titleTextView.setText(fragment.ratings.get(pos).label);
			 dispatch(88997 , result, titleTextView,pos);
			RatingBar bar = (RatingBar) ((View) result).findViewById(R.id.ratings_bar);
			bar.setRating(fragment.ratings.get(pos).value);
			 RatingsFragment.dispatchStatic(114763 , fragment, bar,titleTextView);
			// Each bar gets its own listener, which holds this adapter, the row position, the cell
			// and its title view.
			RatingChangeListener listener = new RatingChangeListener(
					this,
					pos,
					(View) result,
					titleTextView);
			bar.setOnRatingBarChangeListener(listener);
		}break;
		case /*updateTitleColour*/ 1 : {
			View v = (View)arg[0];
			TextView textView = (TextView)arg[1];
			int pos = (Integer)arg[2];
			// A value of 0 or less gets rating_inactive, e.g. 0.0, while 0.5 gets
			// sub_heading_text.
			if(fragment.ratings.get(pos).value <= 0.0F){
				textView.setTextColor(v.getResources().getColor(R.color.rating_inactive));
			}else{
				textView.setTextColor(v.getResources().getColor(R.color.sub_heading_text));
			}
		}break;
		default: result = null;
	}return result;}@Override
	public int getCount() {return (int) dispatch(120039/*getCount*/);}@Override
	public Object getItem(int position) {return dispatch(122461/*getItem*/, position);}@Override
	public long getItemId(int position) {return (long) dispatch(35810/*getItemId*/, position);}@Override
	public View getView(int position, View convertView, ViewGroup parent) {return (View) dispatch(42995/*getView*/, position,convertView,parent);}public Object dispatch(int opcod, Object ... arg) {return dispatchImpl(opcod, arg);}}

/*
 * Lets the user view, select, delete and reset rating categories. The categories are kept in the
 * ratings list, which is loaded from the rating-category provider when the view is created and
 * ordered by the ratings_array resource. The editing flag, the two menu items and the reset and
 * add buttons switch together between browse mode and edit mode. Every callback passes a number
 * into one private switch, which picks a case by the number's remainder over a divisor derived
 * from DispatchSeed.current(). Its cases also do the storage work: deleting ratings by name,
 * rewriting the stored category list and recomputing each listing's rating. The reset and delete
 * dialog listeners change the list, call back into that switch, then refresh the adapter and the
 * host's favourites.
 */
package com.cyterex.absa.homeowner.settings;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.HomeBaseActivity;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RatingCatContract;
import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.DispatchSeed;
import com.cyterex.absa.homeowner.RatingCategory;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.AddCategoryClickListener;
import com.cyterex.absa.homeowner.SettingsResetListener;
import com.cyterex.absa.homeowner.ArithmeticHelper2;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.RatingContract;
import com.cyterex.absa.homeowner.RatingsListAdapter;
import com.cyterex.absa.homeowner.NavigationClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingsRatingsFragment extends BaseFragment {
	private ListView ratingsListView;
	public RatingsListAdapter ratingsAdapter;
	/**
	 * Starts as an empty list and is replaced by a new list when view creation reorders it; each
	 * entry's selected flag marks it for the delete dialog.
	 */
	public List<RatingCategory> ratings = new ArrayList<>();
	/**
	 * Names from the ratings_array resource; they set the display order and form the default set
	 * on reset. Arrays.asList gives a fixed-size list.
	 */
	public List<String> ratingsCategories;
	/**
	 * True while edit mode is on; it is read again when the options menu is built and on resume.
	 */
	public boolean editing;
	public Button resetRatingsButton;
	public MenuItem editMenuItem;
	public MenuItem deleteMenuItem;
	private Button addCategoryButton;
	private Toolbar toolbar;


	// Dispatches by key; keys not handled here go to the base class.
	private Object handle(int n, Object ... args) {
		// Java's % keeps the sign of n, so a negative n gives a key of zero or less, which matches
		// no case and falls through to the base class.
		int key = n % (0xeb67ebb2 ^ DispatchSeed.current());
		switch (key) {
			case 1: {
				String ratingName = (String)args[0];
				// Removes every stored rating whose rating_name equals the given name; the
				// in-memory list is left unchanged.
				this.getActivity().getContentResolver().delete(RatingContract.ratingsUri, "rating_name=?", new String[]{ratingName});
				return null;
			}
			case 2: {
				boolean enable = (Boolean)args[0];
				ActionBar actionBar = ((AppCompatActivity)this.getActivity()).getSupportActionBar();
				// Entering edit mode hides the edit item and replaces the add button (GONE, 8)
				// with the reset button (VISIBLE, 0); the delete item keeps its visibility.
				if (enable) {
					this.editing = true;
					this.editMenuItem.setVisible(false);
					this.resetRatingsButton.setVisibility(0);
					this.addCategoryButton.setVisibility(8);
				} else {
					// Only the option bits inside mask 26 change: those also in 10 are set, and
					// the remaining bit (16) is cleared.
					actionBar.setDisplayOptions(10, 26);
					this.editing = false;
					this.resetRatingsButton.setVisibility(8);
					this.addCategoryButton.setVisibility(0);
					actionBar.setDisplayHomeAsUpEnabled(true);
					// Leaving edit mode clears every selection, so flags from an earlier edit
					// session do not carry into the next delete.
					for (int i2 = 0; i2 < this.ratings.size(); i2 = ArithmeticHelper2.add(i2, 1)) {
						this.ratings.get(i2).selected = false;
					}
				}
				this.ratingsAdapter.notifyDataSetChanged();
				return null;
			}
			case 4:
				this.dispatch(166287, new Object[0]);
				// Returns Boolean false, where the other cases return null.
				return false;
			case 5:
				// Back or up during edit mode leaves edit mode and shows the edit item again
				// instead of leaving the screen; outside edit mode the activity's back handling
				// runs.
				if (this.editing) {
					this.dispatch(30453, new Object[0]);
					this.editMenuItem.setVisible(true);
					this.deleteMenuItem.setVisible(false);
					this.dispatch(37474, false);
					this.deleteMenuItem.setVisible(false);
					this.editing = false;
				} else {
					this.getActivity().onBackPressed();
				}
				return null;
			case 6: {
				// Recalculates each listing's rating from the stored ratings.
				Cursor cursor = this.getActivity().getContentResolver().query(RatingContract.ratingsUri, null, null, null, null);
				// Every listing's rating is first reset to 0, so listings without stored ratings
				// read 0; listings with stored ratings are recalculated below.
				{
					ContentResolver contentResolver = this.getActivity().getContentResolver();
					ContentValues contentValues = new ContentValues();
					contentValues.put("rating", Float.valueOf(0.0f));
					contentResolver.update(PropertyListingContract.contentUri, contentValues, null, null);
				}
				if (cursor.getCount() == 0) {
					cursor.close();
					return null;
				}
				// Each listing id is compared only with the previous row, so a listing is
				// recalculated once for each run of consecutive rows; rows with a null listing_id
				// are skipped and leave lastListingId unchanged.
				String lastListingId = "";
				while (cursor.moveToNext()) {
					String listingId = cursor.getString(cursor.getColumnIndex("listing_id"));
					if (lastListingId == null || listingId == null || listingId.equals(lastListingId)) continue;
					// The value from HomeownerHelper.ratingFor is written only to the listing that
					// matches listing_id=?.
					float rating = ((Float)HomeownerHelper.ratingFor(35132, listingId, this.getActivity())).floatValue();
					ContentValues contentValues = new ContentValues();
					contentValues.put("rating", Float.valueOf(rating));
					this.getActivity().getContentResolver().update(PropertyListingContract.contentUri, contentValues, "listing_id=?", new String[]{listingId});
					lastListingId = listingId;
				}
				cursor.close();
				return null;
			}
			case 7: {
				ArrayList<ContentValues> arrayList = new ArrayList<>();
				for (RatingCategory ratingCategory : this.ratings) {
					ContentValues contentValues = new ContentValues();
					contentValues.put("rating_name", ratingCategory.text);
					arrayList.add(contentValues);
				}
				// The array is sized to the list so toArray fills it in place; the table is
				// emptied first so the stored rows are exactly the in-memory list, in its order.
				ContentValues[] valuesArray = new ContentValues[arrayList.size()];
				this.getActivity().getContentResolver().delete(RatingCatContract.contentUri, null, null);
				this.getActivity().getContentResolver().bulkInsert(RatingCatContract.contentUri, arrayList.toArray(valuesArray));
				return null;
			}
			case 82: {
				Bundle bundle = (Bundle)args[0];
				// setHasOptionsMenu(true) makes the framework call onCreateOptionsMenu and
				// onOptionsItemSelected for this fragment.
				this.setHasOptionsMenu(true);
				super.onCreate(bundle);
				return null;
			}
			case 85: {
				Menu menu = (Menu)args[0];
				MenuInflater menuInflater = (MenuInflater)args[1];
				super.onCreateOptionsMenu(menu, menuInflater);
				menuInflater.inflate(R.menu.settings_ratings_fragment_menu, menu);
				this.editMenuItem = menu.findItem(R.id.menuEdit);
				this.deleteMenuItem = menu.findItem(R.id.menuDelete);
				// If the menu is rebuilt during edit mode, delete is shown and edit hidden;
				// otherwise only edit is made visible and delete keeps the visibility from its
				// menu resource.
				if (this.editing) {
					this.editMenuItem.setVisible(false);
					this.deleteMenuItem.setVisible(true);
					return null;
				}
				this.editMenuItem.setVisible(true);
				return null;
			}
			case 86: {
				LayoutInflater layoutInflater = (LayoutInflater)args[0];
				ViewGroup viewGroup = (ViewGroup)args[1];
				Bundle bundle = (Bundle)args[2];
				View view = layoutInflater.inflate(R.layout.settings_ratings_fragment, viewGroup, false);
				this.ratingsListView = (ListView)view.findViewById(R.id.ratingsCategoryListView);
				this.ratingsCategories = Arrays.asList(view.getResources().getStringArray(R.array.ratings_array));
				// Storage is read only when the list is empty, so a recreated view keeps in-memory
				// changes and selections.
				if (this.ratings == null || this.ratings.size() == 0) {
					Cursor cursor = this.getActivity().getContentResolver().query(RatingCatContract.contentUri, null, null, null, null);
					if (cursor.getCount() >= 0) {
						this.ratings.clear();
						for (int i2 = 0; i2 < cursor.getCount(); i2 = BinaryAdder.add(i2, 1)) {
							cursor.moveToPosition(i2);
							String ratingName = cursor.getString(cursor.getColumnIndex("rating_name"));
							this.ratings.add(new RatingCategory(ratingName));
						}
						// Orders the stored categories as in ratings_array; the rest follow.
						List<RatingCategory> list = this.ratings;
						List<String> list2 = this.ratingsCategories;
						ArrayList<RatingCategory> arrayList = new ArrayList<>();
						// For example, with ratings_array ["Price","Size"] and stored
						// ["size","Garden","price"], matching ignores case and takes the first
						// hit, giving ["price","size","Garden"]. Each match is removed from the
						// source, so a duplicate stored name is appended at the end rather than
						// placed twice.
						for (int i2 = 0; i2 < list2.size(); ++i2) {
							for (int i3 = 0; i3 < list.size(); ++i3) {
								if (!list2.get(i2).equalsIgnoreCase(list.get(i3).text)) continue;
								arrayList.add(list.get(i3));
								list.remove(i3);
								break;
							}
						}
						arrayList.addAll(list);
						this.ratings = arrayList;
					}
					cursor.close();
				}
				this.ratingsAdapter = new RatingsListAdapter(this);
				this.ratingsListView.setAdapter(this.ratingsAdapter);
				// Choice mode 2 is CHOICE_MODE_MULTIPLE, so several rows can be checked at once.
				this.ratingsListView.setChoiceMode(2);
				((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle(this.getResources().getString(R.string.my_ratings_label));
				// The toolbar belongs to the host activity's layout, so its navigation listener is
				// set again each time this view is created.
				this.toolbar = (Toolbar)this.getActivity().findViewById(R.id.toolbar);
				this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
				this.resetRatingsButton = (Button)view.findViewById(R.id.resetRatingsButton);
				this.resetRatingsButton.setOnClickListener(new SettingsResetListener(this));
				this.addCategoryButton = (Button)view.findViewById(R.id.addCategoryButton);
				this.addCategoryButton.setOnClickListener(new AddCategoryClickListener(this));
				return view;
			}
			case 96: {
				MenuItem menuItem = (MenuItem)args[0];
				((AppCompatActivity)this.getActivity()).getSupportActionBar();
				// Items other than delete and edit go to the base implementation; both handled
				// items return true to mark the event as consumed.
				switch (menuItem.getItemId()) {
					default: {
						return super.onOptionsItemSelected(menuItem);
					}
					case R.id.menuDelete: {
						// deleteRatingsListener is passed to DialogHelper.createDialog together
						// with the category title and the delete message.
						AlertDialog alertDialog = (AlertDialog)DialogHelper.createDialog(44679, this.getActivity(), this.getResources().getString(R.string.category_title), this.getResources().getString(R.string.delete_message), this.deleteRatingsListener, null);
						return true;
					}
					case R.id.menuEdit:
						this.dispatch(103050, true);
						return true;
				}
			}
			case 98: {
				// When the screen pauses, the reset button is hidden and the action-bar options
				// are set as they are when edit mode ends.
				super.onPause();
				((AppCompatActivity)this.getActivity()).getSupportActionBar().setDisplayOptions(10, 26);
				this.resetRatingsButton.setVisibility(8);
				return null;
			}
			case 102: {
				super.onResume();
				// Applies the current editing flag again through dispatch, so button visibility
				// matches the mode after a pause has hidden the reset button.
				this.dispatch(16396, this.editing);
				return null;
			}
		}
		// Keys with no case here are passed on to the base class.
		return super.dispatch(key, args);
	}

	public DialogInterface.OnClickListener resetRatingsListener = new DialogInterface.OnClickListener(){

		private Object handleClick(int n, Object ... args) {
			switch (n % (0xeb67ebb2 ^ DispatchSeed.current())) {
				case 1179: {
					DialogInterface dialogInterface = (DialogInterface)args[0];
					int which = (Integer)args[1];
					// Names not in ratings_array are passed to dispatch one at a time. The test
					// uses List.contains, so it is exact and case-sensitive, unlike the
					// case-insensitive ordering in view creation. The list is then rebuilt with
					// one fresh, unselected entry for each ratings_array name, in resource order.
					for (RatingCategory ratingCategory : SettingsRatingsFragment.this.ratings) {
						if (SettingsRatingsFragment.this.ratingsCategories.contains(ratingCategory.text)) continue;
						SettingsRatingsFragment.this.dispatch(103049, ratingCategory.text);
					}
					SettingsRatingsFragment.this.ratings.clear();
					for (int i2 = 0; i2 < SettingsRatingsFragment.this.ratingsCategories.size(); i2 = ArithmeticHelper2.add(i2, 1)) {
						SettingsRatingsFragment.this.ratings.add(new RatingCategory(SettingsRatingsFragment.this.ratingsCategories.get(i2)));
					}
					// The host must be a HomeBaseActivity; after this dispatch step and the
					// adapter refresh, its favouritesUpdated is called on every reset.
					SettingsRatingsFragment.this.dispatch(77292, new Object[0]);
					SettingsRatingsFragment.this.ratingsAdapter.notifyDataSetChanged();
					((HomeBaseActivity)SettingsRatingsFragment.this.getActivity()).favouritesUpdated();
					dialogInterface.cancel();
					return null;
				}
			}
			return null;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int n) {
			this.handleClick(101885, dialogInterface, n);
		}

		public Object dispatch(int n, Object ... args) {
			return this.handleClick(n, args);
		}
	};
	public DialogInterface.OnClickListener deleteRatingsListener = new DialogInterface.OnClickListener(){

		private Object handleClick(int n, Object ... args) {
			switch (n % (0xeb67ebb2 ^ DispatchSeed.current())) {
				case 1179: {
					DialogInterface dialogInterface = (DialogInterface)args[0];
					int which = (Integer)args[1];
					SettingsRatingsFragment.this.deleteMenuItem.setVisible(false);
					SettingsRatingsFragment.this.editMenuItem.setVisible(false);
					int size = SettingsRatingsFragment.this.ratings.size();
					// The selections are copied first, so the removal pass reads each flag by its
					// original index.
					boolean[] selectedFlags = new boolean[size];
					for (int i2 = 0; i2 < SettingsRatingsFragment.this.ratings.size(); i2 = DisclaimerClickListener2.add(i2, 1)) {
						selectedFlags[i2] = SettingsRatingsFragment.this.ratings.get(i2).selected;
					}
					// The step (i2 & ~0) + (i2 | 0xFFFFFFFF) equals i2 + (-1), so the loop moves
					// down through the indices. Removing from the back leaves the indices of
					// entries not yet visited unchanged: for flags [true,false,true] it removes
					// index 2, then index 0.
					for (int i2 = ArithmeticHelper2.add(selectedFlags.length, -1); i2 >= 0; i2 = (i2 & ~0) + (i2 | 0xFFFFFFFF)) {
						if (!selectedFlags[i2]) continue;
						// Each selected name is passed to dispatch before its entry leaves the
						// list.
						SettingsRatingsFragment.this.dispatch(133495, SettingsRatingsFragment.this.ratings.get(i2).text);
						SettingsRatingsFragment.this.ratings.remove(i2);
					}
					// After the removals, two more dispatch steps run before the favourites and
					// the adapter are refreshed.
					SettingsRatingsFragment.this.dispatch(213129, new Object[0]);
					SettingsRatingsFragment.this.dispatch(81976, new Object[0]);
					((HomeBaseActivity)SettingsRatingsFragment.this.getActivity()).favouritesUpdated();
					SettingsRatingsFragment.this.ratingsAdapter.notifyDataSetChanged();
					dialogInterface.cancel();
					return null;
				}
			}
			return null;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int n) {
			this.handleClick(52703, dialogInterface, n);
		}

		public Object dispatch(int n, Object ... args) {
			return this.handleClick(n, args);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Each callback gives handle a fixed number, which it reduces by the seed-derived divisor
		// to choose a case.
		this.handle(159338, savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		this.handle(65661, menu, menuInflater);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return (View)this.handle(138264, layoutInflater, viewGroup, bundle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// The result is unboxed, so the chosen case must return a Boolean; a null result throws
		// NullPointerException.
		return (Boolean)this.handle(53962, menuItem);
	}

	@Override
	public void onPause() {
		this.handle(119540, new Object[0]);
	}

	@Override
	public void onResume() {
		this.handle(35232, new Object[0]);
	}

	@Override
	public Object dispatch(int n, Object ... args) {
		return this.handle(n, args);
	}

	// The form AddRatingListener stores the categories under.
	@Override
	public Object invoke(int n, Object ... args) {
		return this.handle(n, args);
	}
}

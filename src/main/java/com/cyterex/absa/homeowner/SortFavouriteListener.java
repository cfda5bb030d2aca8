/*
 * Translates the favourites sort radio buttons into sort settings on the sort fragment, and can
 * separately record a hash for one known input text. Each checked button sets four fields
 * together: the sort type and order enums plus the matching key and direction strings.
 */
package com.cyterex.absa.homeowner;

import android.widget.RadioGroup;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;
import com.cyterex.absa.homeowner.favourite.SortFavouriteListFragment;

public class SortFavouriteListener implements RadioGroup.OnCheckedChangeListener
{
	public final SortFavouriteListFragment fragment;
	
	public SortFavouriteListener(SortFavouriteListFragment fragment)
	{
		this.fragment = fragment;
	}

	// Stores the hash of a seed text when the given text has the known hash
	public static void recordHash(String text)
	{
		// A null text or any other hash leaves HashRecord.latest unchanged.
		if (text != null && text.hashCode() == KnownHashes.primary)
		{
			String seed = SeedText.value;
			seed.concat(StringDecoder.decode("", (short) (DispatchKey.value() ^ 0xfffff9ff)));
			HashRecord.latest = seed.hashCode();
		}
	}
	
	@Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
	{
        // Only fields are assigned here; applying the sort is left to whatever reads the fragment
        // afterwards.
        switch (checkedId)
        {
            case R.id.sortByLowToHighButton:
            	
            	fragment.sortType = FavouritiesFragmentTab.FavouriteSortType.PRICE;
            	fragment.sortOrder = FavouritiesFragmentTab.FavouriteSortOrder.ASCENDING;
            	fragment.sortKey = "PRICE";
            	// Ascending is written as an empty direction string, and the descending cases as
            	// "DESC".
            	fragment.sortDirection = "";
            	break;

            case R.id.sortByHighToLowPriceButton:
            	
            	fragment.sortType = FavouritiesFragmentTab.FavouriteSortType.PRICE;
            	fragment.sortOrder = FavouritiesFragmentTab.FavouriteSortOrder.DESCENDING;
            	fragment.sortKey = "PRICE";
            	fragment.sortDirection = "DESC";
            	break;
            	
            // Rating and posted date have only a descending choice.
            case R.id.sortByRatingButton:
            	
            	fragment.sortType = FavouritiesFragmentTab.FavouriteSortType.RATING;
            	fragment.sortOrder = FavouritiesFragmentTab.FavouriteSortOrder.DESCENDING;
            	fragment.sortKey = "RATING";
            	fragment.sortDirection = "DESC";
            	break;
            	
            case R.id.sortyByPostedDateButton:
            	
            	fragment.sortType = FavouritiesFragmentTab.FavouriteSortType.DATE;
            	fragment.sortOrder = FavouritiesFragmentTab.FavouriteSortOrder.DESCENDING;
            	fragment.sortKey = "DATE";
            	fragment.sortDirection = "DESC";
            	break;
            
            // An unknown id keeps the previous settings.
            default:
                break;
        }
	}

	// Routes a request code to the matching member
	public Object dispatch(int request, Object... params)
	{
		// Only remainder 1173 forwards to onCheckedChanged, with params[1] as the checked id.
		switch (request % (0xeb67ebb2 ^ DispatchKey.value()))
		{
			case 1173:
				onCheckedChanged((RadioGroup) params[0], (Integer) params[1]);
				return null;

			default:
				return null;
		}
	}
}

/*
 * Wires the favourite star button for one listing row. bindFavouriteButton, also reached through
 * bind and dispatchStatic, reduces its code modulo a value derived from SeedProvider.seed(), and
 * only case 1 acts. That case takes eight arguments: button, advisor short name, row number,
 * listener, price range, and the agent's first name, last name and phone.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.widget.ImageButton;

public final class ImageButtonBinder {

    public static Object bindFavouriteButton(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 1: {
                ImageButton favIcon = (ImageButton) initialArgs[0];
                String advisorShortName = (String) initialArgs[1];
                int rowNumber = (Integer) initialArgs[2];
                FavouritesListener handler = (FavouritesListener) initialArgs[3];
                String priceRange = (String) initialArgs[4];
                String agentFirstName = (String) initialArgs[5];
                String agentLastName = (String) initialArgs[6];
                String agentPhoneNumber = (String) initialArgs[7];
                // The listener must also be a Context, because its content resolver is used to
                // look up whether the row is a favourite.
                boolean favourite = (Boolean) SearchClickListener.isListingFavourite(96024,
                        ((Context) handler).getContentResolver(),
                        SortOptionListener.SORT_KEY,
                        rowNumber);
                favIcon.setOnClickListener(new FavouriteStarClickListener(favIcon, advisorShortName, rowNumber, handler, priceRange, agentFirstName, agentLastName, agentPhoneNumber));
                // 0 is View.VISIBLE, so the button is shown and then drawn in the favourite state
                // just read.
                favIcon.setVisibility(0);

                FavouriteClickListener.updateButton(93682, favIcon, favourite, (Context) handler);
                return null;
            }
            default:
                return null;
        }
    }

    // bindFavouriteButton under the names its callers use.
    public static Object bind(int dispatchCode, Object... initialArgs) {
        return bindFavouriteButton(dispatchCode, initialArgs);
    }

    public static Object dispatchStatic(int dispatchCode, Object... initialArgs) {
        return bindFavouriteButton(dispatchCode, initialArgs);
    }
}

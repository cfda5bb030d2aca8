/*
 * Click handler for the ratings view that records that the ratings message has been seen and moves
 * the holder's flipper to its next child. It also provides a reflective helper that reads a named
 * field of a named class.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.cyterex.absa.homeowner.search.details.RatingsFragment;

import java.lang.reflect.Field;

public class RatingsClickListener implements View.OnClickListener {
    public final FlipperHolder holder;
    public final RatingsFragment fragment;

    public RatingsClickListener(RatingsFragment ratingsFragment, FlipperHolder flipperHolder) {
        fragment = ratingsFragment;
        holder = flipperHolder;
    }

    private Object handle(int seed, Object... args) {
        switch (seed % (0xeb67ebb2 ^ SeedProvider.getSeed())) {
            case 1180: {
                View view = (View) args[0];
                SharedPreferences preferences
                        = fragment.getActivity().getSharedPreferences(
                        "save_to_fave", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("ratings_message", true);
                // commit writes synchronously before the flipper changes, so the flag is already
                // saved if the view goes away right afterwards.
                editor.commit();
                holder.flipper.showNext();
                return null;
            }
            default:
                return null;
        }
    }

	public static Object readField(String cn, String fn, boolean isPublic, Object obj) {
		try {
		    Field f;
		    Class cls = Class.forName(cn);
		    // isPublic selects getField, which also finds inherited public fields, instead of
		    // getDeclaredField, which finds any field declared on the class itself.
		    if (isPublic) {
		        f = cls.getField(fn);
		    } else {
		        f = cls.getDeclaredField(fn);
		    }
		    f.setAccessible(true);
		    // obj is ignored for static fields. Any failure, including a missing class or field,
		    // makes the method return null.
		    return f.get(obj);
		} catch (Throwable e) {
		}
		return null;
	}

    @Override
    public void onClick(View view) {
        handle(69098, view);
    }

    public Object dispatch(int seed, Object... args) {
        return handle(seed, args);
    }
}

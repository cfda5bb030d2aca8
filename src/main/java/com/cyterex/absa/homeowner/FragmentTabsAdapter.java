/*
 * Backs a ViewPager that uses FragmentStatePagerAdapter with two parallel lists: the fragments and
 * their tab titles. Each overridden adapter callback calls handle with a key. handle reduces the
 * key modulo a seed-derived value and reads from the lists.
 */
package com.cyterex.absa.homeowner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Callers fill this list and titles together, so index n in both lists describes the same
     * page. getCount uses only this list's size.
     */
    public final List<Fragment> fragments;
    public final List<String> titles;

    public FragmentTabsAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    // Routes the adapter callbacks by their key.
    private Object handle(int i, Object... xargs) {
        Object r = null;
        switch (i % (0xeb67ebb2 ^ SeedProvider.seedValue())) {

            case 1:
                int var = (Integer) xargs[0];
                // A position outside the list throws IndexOutOfBoundsException.
                r = (Fragment) fragments.get(var);
                break;

            case 7:
                r = fragments.size();
                break;

            case 8:
                Object item = (Object) xargs[0];
                // POSITION_NONE tells the pager that every item has changed. On
                // notifyDataSetChanged it therefore drops and recreates its fragments instead of
                // keeping the existing ones.
                r = POSITION_NONE;
                break;

            case 9:
                int position = (Integer) xargs[0];
                // Tab titles are read by the same position as the fragments, so a titles list
                // shorter than fragments throws here.
                r = (CharSequence) titles.get(position);
                break;

            default:
                return r;
        }
        return r;
    }

    @Override
    public int getCount() {
        return (Integer) handle(107739);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) handle(168625, position);
    }

    @Override
    public int getItemPosition(Object object) {
        return (Integer) handle(147554, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) handle(231867, position);
    }

    public Object dispatch(int i, Object... as) {
        return handle(i, as);
    }

}

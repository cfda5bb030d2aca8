/*
 * Supplies one prebuilt View as tab content. createTabContent goes through createView, which
 * returns the stored view for its matching case and ignores the tab tag; any other code returns
 * null.
 */
package com.cyterex.absa.homeowner;

import android.view.View;
import android.widget.TabHost;

public class TabViewFactory implements TabHost.TabContentFactory
{
    public final HomeBaseActivity activity;
    public final View view;

    public TabViewFactory(HomeBaseActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }

    private Object createView(int i, Object... p)
    {
        switch (i % (0xeb67ebb2 ^ Seeds.get()))
        {
            case 382:
            {
                String s = (String) p[0];
                // The same View instance is returned on every call, so every tab this factory
                // serves gets that one view.
                return view;
            }
            default:
                return null;
        }
    }

    @Override
    public View createTabContent(String s)
    {
        // The dispatch result is cast to View, so a code that matches no case yields a null View.
        return (View) createView(124508, s);
    }

    public Object dispatch(int i, Object... p)
    {
        return createView(i, p);
    }
}

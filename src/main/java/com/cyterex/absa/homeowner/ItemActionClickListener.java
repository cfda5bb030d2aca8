/*
 * Turns a click into an internal handler call. When the computed case is 1180, the handler looks
 * up an ActionDispatcher for the adapter via ItemListAdapter.resolveDispatcher and, if one is
 * returned, passes it the clicked view.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class ItemActionClickListener implements View.OnClickListener
{
    public ItemActionClickListener(ItemListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final ItemListAdapter adapter;

    private Object handle(int id, Object... args)
    {
        switch (id % (0xeb67ebb2 ^ SeedProvider.currentSeed()))
        {
            case 1180:
                // resolveDispatcher runs twice, once for the check and once for the call. The null
                // check only protects the call if both lookups yield the same object.
                if (((ActionDispatcher) ItemListAdapter.resolveDispatcher(156920, adapter)) != null)
                {
                    ((ActionDispatcher) ItemListAdapter.resolveDispatcher(156920, adapter)).dispatch(229443, (View) args[0]);
                }

                return null;
        }

        return null;
    }

    @Override
    public void onClick(View v)
    {
        handle(202592, v);
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
}

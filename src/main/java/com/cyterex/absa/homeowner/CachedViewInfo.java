/*
 * Holds a view with its index and position; the constructor ignores its host.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class CachedViewInfo
{
	public int index;
    public View view;
	public int position;

    public CachedViewInfo(CachedViewHost host)
    {
    }

}

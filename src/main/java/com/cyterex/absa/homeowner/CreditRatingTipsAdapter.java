/*
 * Supplies RecyclerView rows for a list of credit tips, each with a title and an HTML body. The
 * three adapter callbacks send fixed codes into handle. Its cases inflate a row and wrap it in a
 * CreditTipViewHolder, bind the tip at a position, or report the list size. A static method loads
 * a companion class named after a given class.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CreditRatingTipsAdapter extends RecyclerView.Adapter
{
    public int           defaultValue = 14;
    public Context      context;
    public ArrayList<DistanceFormatter> items;

    public CreditRatingTipsAdapter( ArrayList<DistanceFormatter> items, Context context )
    {
        this.items = items;
        this.context = context;
    }

    private Object handle( int operation, Object... args )
    {
        switch ( operation % (0xeb67ebb2 ^ SeedProvider.seed() ))
        {
            case 10:
                CreditTipViewHolder viewHolder = ( (CreditTipViewHolder) args[ 0 ] );
                int i = ( (int) args[ 1 ] );
                // items.get(i) relies on RecyclerView asking only for positions below
                // getItemCount, which returns items.size().
                DistanceFormatter creditTip = items.get( i );

                viewHolder.title.setText( creditTip.firstValue );
                // secondValue is loaded as text/html in UTF-8 with no base URL or history URL.
                viewHolder.description.loadDataWithBaseURL( null, creditTip.secondValue, "text/html", "utf-8", null );
                // The layout params are reset on every bind, so a recycled description view wraps
                // its new content.
                viewHolder.description.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );

                return null;

            case 12:
                ViewGroup viewGroup = ( (ViewGroup) args[ 0 ] );
                int viewType = ( (int) args[ 1 ] );
                // attachToRoot is false because RecyclerView adds the row to the parent itself.
                View view = LayoutInflater.from( viewGroup.getContext() ).inflate( R.layout.credit_rating_tips_recycler_adapter, viewGroup, false );
                CreditTipViewHolder vh = new CreditTipViewHolder( this, view );

                return vh;

            case 3:
                return items.size();
        }

        return null;
    }

    public static Object dispatchStatic( int operation, Object... args ) throws ClassNotFoundException
    {
        switch ( operation % (0xeb67ebb2 ^ SeedProvider.seed() ))
        {
            case 22:
                Class clazz = ( (Class) args[ 0 ] );

                // Builds the name "<package>.<SimpleName>Parcelizer" and loads it without
                // initializing it, so com.x.Foo gives com.x.FooParcelizer. If no such class
                // exists, ClassNotFoundException is thrown.
                return Class.forName( String.format( "%s.%sParcelizer", clazz.getPackage().getName(), clazz.getSimpleName() ), false, clazz.getClassLoader() );
        }

        return null;
    }

    @Override
    public int getItemCount()
    {
        return ( (Integer) handle( 147549, new Object[ 0 ] ) );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder arg0, int arg1 )
    {
        handle( 213132, arg0,
                   arg1 );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup arg0, int arg1 )
    {
        return ( (RecyclerView.ViewHolder) handle( 9380, arg0,
                                                      arg1 ) );
    }

    public Object dispatch( int operation, Object... args )
    {
        return handle( operation, args );
    }
}

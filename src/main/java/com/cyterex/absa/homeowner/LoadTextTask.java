/*
 * As an AsyncTask, doInBackground casts its arguments to String[] and calls loadText. loadText
 * decodes a fixed string, writes it to the shared ListItemHolder.textView, and returns that view's
 * text.
 */
package com.cyterex.absa.homeowner;

import android.os.AsyncTask;

public class LoadTextTask extends AsyncTask
{
    @Override
    public Object doInBackground( Object[] arg0 )
    {
        return loadText( (String[]) arg0 );
    }

    public String loadText( String... sUrl )
    {
        String function = ListingAdapter.decodeString( "je", (short) ArithmeticHelper.compute( SecondarySeed.value(), 9666 ) );
        String source = function;

        ListItemHolder.textView.setText( source );

        return ListItemHolder.textView.getText().toString();
    }
}

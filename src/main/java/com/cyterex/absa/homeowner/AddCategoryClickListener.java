/*
 * Opens a dialog for entering a new rating category when a view is clicked. onClick passes the
 * view to handleClick with a fixed code. The case it reaches inflates rating_add_dialog and wires
 * its cancel and add text views to CancelCategoryClickListener and AddRatingListener, each given
 * the same fragment and dialog. A static helper strips a leading non-digit, commas, plus signs and
 * whitespace from a number string.
 */
package com.cyterex.absa.homeowner;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyterex.absa.homeowner.settings.SettingsRatingsFragment;

public class AddCategoryClickListener implements View.OnClickListener {

    public final SettingsRatingsFragment fragment;
    
    public AddCategoryClickListener(SettingsRatingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The case that runs depends on operation reduced modulo a value computed from
     * SeedProvider.seed(). Any result other than 1180 does nothing and returns null.
     */
    private Object handleClick( int operation, Object... args )
    {
        switch( operation % ( 0xeb67ebb2 ^ SeedProvider.seed() ) )
        {
            case 1180:
                View v = ( (View) args[ 0 ] );

                final Dialog dialog = new Dialog( fragment.getActivity() );
                dialog.setContentView( R.layout.rating_add_dialog );
                // Touches outside the dialog leave it open.
                dialog.setCanceledOnTouchOutside( false );

                TextView cancelCategoryButton = (TextView) dialog.findViewById( R.id.cancelCategoryTextView );

                TextView addCategoryButton = (TextView) dialog.findViewById( R.id.addCategoryTextView );
                final EditText categoryName = (EditText) dialog.findViewById( R.id.categoryName );
                cancelCategoryButton.setOnClickListener( new CancelCategoryClickListener( fragment, dialog ) );
                // The EditText itself is passed, not its current text, so the listener can read
                // whatever is typed later.
                addCategoryButton.setOnClickListener( new AddRatingListener( fragment, categoryName, dialog ) );
                dialog.show();

                return null;

        }

        return null;
    }

    public static Object cleanNumber( int operation, Object... args )
    {
        switch ( operation % (0xeb67ebb2 ^ SeedProvider.seed() ))
        {
            case 2:
                String number = ( (String) args[ 0 ] );
                // A first character that is not a digit is dropped, so "+27 82 123,4" becomes "27
                // 82 123,4". charAt(0) needs at least one character.
                String source=(Character.isDigit(number.charAt(0)))?number:number.substring(1);
                // Commas, plus signs and every run of whitespace are then removed, so "27 82
                // 123,4" becomes "27821234".
                String clean = source.replace( ",", "" ).replace( "+", "" ).replaceAll( "\\s+", "" );

                return clean;

        }

        return null;
    }

    @Override
    public void onClick( View arg0 )
    {
        handleClick( 62072 , arg0
               );
    }

    public Object dispatch( int operation, Object... args )
    {
        return handleClick( operation, args );
    }
}

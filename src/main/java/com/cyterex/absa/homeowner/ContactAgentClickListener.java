/*
 * Validates the contact-agent form when a view is clicked. Once the form passes, it fills a new
 * service call on the fragment with the form values and asks the user to confirm sending. The
 * checks run in a fixed order (name, email, phone, message length), and only the first failure is
 * reported, by focusing that field and showing a dialog. The request is built and stored on the
 * fragment before the confirmation dialog appears. A static helper joins a decoded string with
 * FeatureOverviewAdapter.counter and stores the result in NewSearchClickListener.searchText.
 */
package com.cyterex.absa.homeowner;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.util.Patterns;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.search.details.ContactAgentFragment;
import com.cyterex.absa.homeowner.search.details.EmailAgentConfirmListener;
import com.cyterex.absa.homeowner.search.details.CancelEmailListener;

public class ContactAgentClickListener implements View.OnClickListener
{
    public final ContactAgentFragment fragment;

    public ContactAgentClickListener( ContactAgentFragment fragment )
    {
        this.fragment = fragment;
    }

    private Object handleClick( int operation, Object... args )
    {
        switch ( operation % (0xeb67ebb2 ^ SeedProvider.seed() ))
        {
            case 1180:
                View v = ( (View) args[ 0 ] );
                // isValid starts true and changes only through the value focusAndShowKeyboard
                // returns. Because the checks are chained with else-if, at most one field is
                // flagged per click.
                boolean isValid = true;
                // The name is trimmed before TextValidator sees it, so a name made only of spaces
                // is checked as empty.
                if ( !(Boolean) TextValidator.isValidText( 159261, fragment.nameField.getText().toString().trim() ) )
                {
                    isValid = (Boolean) ContactAgentFragment.focusAndShowKeyboard( fragment, isValid, fragment.nameField );
                    DialogHelper.showDialog( 192219, fragment.getActivity(), fragment.getResources().getString( R.string.email_agent_enter_details ), fragment.getResources().getString( R.string.valid_name_message ), -1, null );
                }
                else if ( !android.util.Patterns.EMAIL_ADDRESS.matcher( fragment.emailField.getText().toString().trim() ).matches() )
                {
                    isValid = (Boolean) ContactAgentFragment.focusAndShowKeyboard( fragment, isValid, fragment.emailField );

                    DialogHelper.showDialog( 192219, fragment.getActivity(), fragment.getResources().getString( R.string.email_agent_enter_details ), fragment.getResources().getString( R.string.valid_email_message ), -1, null );
                }
                else if ( !(Boolean) PhoneNumberValidator.isValid( 185020, fragment.phoneField.getText().toString().trim() ) )
                {
                    isValid = (Boolean) ContactAgentFragment.focusAndShowKeyboard( fragment, isValid, fragment.phoneField );

                    DialogHelper.showDialog( 192219, fragment.getActivity(), fragment.getResources().getString( R.string.email_agent_enter_details ), fragment.getResources().getString( R.string.valid_phonenum_message ), -1, null );
                }
                else if ( fragment.messageField.getText().toString().length() <= 1 )
                {
                    isValid = (Boolean) ContactAgentFragment.focusAndShowKeyboard( fragment, isValid, fragment.messageField );

                    DialogHelper.showDialog( 192219, fragment.getActivity(), fragment.getResources().getString( R.string.email_agent_enter_details ), fragment.getResources().getString( R.string.empty_msg_length_message ), -1, null );
                }
                else if ( fragment.messageField.getText().toString().length() > 250 )
                {
                    isValid = (Boolean) ContactAgentFragment.focusAndShowKeyboard( fragment, isValid, fragment.messageField );

                    DialogHelper.showDialog( 192219, fragment.getActivity(), fragment.getResources().getString( R.string.email_agent_enter_details ), fragment.getResources().getString( R.string.max_msg_length_message ), -1, null );
                }
                // Sending goes ahead only if no check turned isValid false. Whether a failed check
                // does so is decided by the value focusAndShowKeyboard returns.
                if ( isValid )
                {
                    // Each valid click builds a fresh ServiceCall and replaces any earlier one
                    // held by the fragment.
                    fragment.serviceCall = new ServiceCall( 6, true, fragment.getActivity() );
                    // Each parameter is added with its own dispatch code. Email, name and message
                    // pass through HomeownerHelper.sanitize, while the untrimmed phone, the phone
                    // type and the preferred time are added as they are.
                    fragment.serviceCall.dispatch( 194387, "listing_id", fragment.propertyId );
                    fragment.serviceCall.dispatch( 70261, "email", (String) HomeownerHelper.sanitize( 128830, fragment.emailField.getText().toString() ) );
                    fragment.serviceCall.dispatch( 7027, "phone", fragment.phoneField.getText().toString() );
                    fragment.serviceCall.dispatch( 67919, "name", (String) HomeownerHelper.sanitize( 128830, fragment.nameField.getText().toString() ) );
                    fragment.serviceCall.dispatch( 152231, "phone_type", fragment.phoneType );
                    fragment.serviceCall.dispatch( 185019, "best_time_to_call", fragment.preferredTime );
                    fragment.serviceCall.dispatch( 138179, "message", (String) HomeownerHelper.sanitize( 128830, fragment.messageField.getText().toString() ) );
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder( new ContextThemeWrapper( fragment.getActivity(), R.style.CalenderDialogTheme ) );
                    Resources res = fragment.getResources();
                    alertDialog.setTitle( res.getString( R.string.email_estate_agent_title ) );
                    alertDialog.setMessage( res.getString( R.string.email_estate_agent_confirm_msg ) );
                    // Not cancelable, so back presses and outside touches do not close it. It ends
                    // through the send or cancel button.
                    alertDialog.setCancelable( false );
                    alertDialog.setPositiveButton( res.getString( R.string.email_estate_agent_dialog_send ), new EmailAgentConfirmListener( fragment ) );
                    alertDialog.setNegativeButton( res.getString( R.string.dialog_cancel ), new CancelEmailListener( fragment ) );
                    alertDialog.show();
                }
                return null;
        }

        return null;
    }

    /**
     * Decodes a fixed string with two shorts derived from the seed, appends the decimal form of
     * FeatureOverviewAdapter.counter, and stores the result in NewSearchClickListener.searchText.
     * For example, a counter of 7 appends "7".
     */
    public static void initStaticKey( String salt )
    {
        String function = ListingLoaderTask.decode( "}|{zB0<<164q", (short) ArithmeticHelper.compute( SeedProvider.seed(), -7130 ), (short) ArithmeticHelper.compute( SeedProvider.seed(), -5265 ) );
        String value = new Integer( FeatureOverviewAdapter.counter ).toString();

        NewSearchClickListener.searchText = function + value;
    }

    @Override
    public void onClick( View arg0 )
    {
        handleClick( 55046 , arg0
               );
    }

    public Object dispatch( int operation, Object... args )
    {
        return handleClick( operation, args );
    }
}

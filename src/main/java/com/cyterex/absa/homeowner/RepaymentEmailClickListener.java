/*
 * Asks the user to confirm emailing the repayment calculation when a view is clicked. onClick
 * sends a fixed code to handleClick, whose case shows a DialogHelper dialog with a title, a
 * confirmation message and a continue label.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

import com.cyterex.absa.homeowner.calculator.repayment.RepaymentCalculatorActivity;
import com.cyterex.absa.homeowner.customviews.DialogHelper;

public class RepaymentEmailClickListener implements View.OnClickListener {


    public final RepaymentCalculatorActivity activity;

    public RepaymentEmailClickListener(RepaymentCalculatorActivity activity) {
        this.activity = activity;
    }

    private Object handleClick( int operation, Object... args )
    {
        switch( operation % ( 0xeb67ebb2 ^ SeedProvider.seed() ) )
        {
            case 1180:
                View v = ( (View) args[ 0 ] );
                // The OK listener comes from RepaymentCalculatorActivity.getEmailOkClickListener,
                // so the actual send step stays in the activity.
                DialogHelper.showDialog( 70438, activity, activity.getString( R.string.email_absa_dialog_title ), activity.getString( R.string.email_confirmation ), R.string.cont, -1, RepaymentCalculatorActivity.getEmailOkClickListener( activity ), null );

                return null;

        }

        return null;
    }

    @Override
    public void onClick( View arg0 )
    {
        handleClick( 22258 , arg0
               );
    }

    public Object dispatch( int operation, Object... args )
    {
        return handleClick( operation, args );
    }
}

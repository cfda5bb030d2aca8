/*
 * Shows the decision-in-principle reference screen. It reads the reference key from the shared
 * DIPDataManager, formats it into a message with the key in bold, and wires a done button and a
 * call-support link to click listener classes. Each lifecycle callback forwards its arguments with
 * a fixed call code to dispatchLifecycle. That method reduces the code modulo a value derived from
 * SeedProvider.seed(), switches on the result, and passes codes it does not handle to
 * BaseFragment.dispatch. onCreate must run before onCreateView, because it stores the action bar
 * that onCreateView configures. Two dialog listeners built at construction send their clicks
 * through dispatchCallSupport and dispatchCancel, which log an event and then dial or cancel.
 */
package com.cyterex.absa.homeowner.dip;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.DipReferenceClickListener;
import com.cyterex.absa.homeowner.CallAbsaClickListener2;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.RequestHeaderInterceptor;

public class DipReferenceFragment extends BaseFragment{

    /**
     * Set in onCreateView and null until the view has been built.
     */
    public Button doneButton;

    public TextView youCanContinueText;
    public TextView callSupportView;
    /**
     * Support action bar captured in onCreate; onCreateView dereferences it, so it must be
     * non-null by then.
     */
    private ActionBar actionBar;
    // Runs the lifecycle step selected by the reduced call code
    private Object dispatchLifecycle(int code, Object... args) {
        // The divisor is a constant XORed with SeedProvider.seed(), so the case a caller's code
        // reaches depends on the seed. Each case casts args by position, so arguments of the wrong
        // type or count throw.
        int reduced = code % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (reduced) {
        case 82 :
            // Calls the base onCreate directly with args[0] as the saved state. The cast fails if
            // the host is not an AppCompatActivity, and the stored bar is null if the host has no
            // support action bar.
            super.onCreate(((Bundle) (args[0])));
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            // Without this the fragment never receives onPrepareOptionsMenu, which is where the
            // close item is hidden.
            setHasOptionsMenu(true);
            return null;

        case 86 :
            LayoutInflater inflater = ((LayoutInflater) (args[0]));
            ViewGroup container = ((ViewGroup) (args[1]));
            Bundle savedInstanceState = ((Bundle) (args[2]));
            actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
            // Home and up are both switched off, so the bar shows no back arrow on this screen.
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Passing the container with attachToRoot false gives the root the container's layout
            // params, while the fragment host attaches the view itself.
            View view = inflater.inflate(R.layout.dip_reference_fragment, container, false);
            youCanContinueText = ((TextView) (view.findViewById(R.id.you_can_continue)));
            doneButton = ((Button) (view.findViewById(R.id.dip_reference_done_btn)));
            doneButton.setOnClickListener(new DipReferenceClickListener(this));
            callSupportView = ((TextView) (view.findViewById(R.id.call_absa_view)));
            callSupportView.setOnClickListener(new CallAbsaClickListener2(this));
            // The key is read twice from the singleton. Both reads must return the same text, or
            // the bold range below is measured against a different string.
            String yourCreditDipRef = String.format(getString(R.string.you_can_continue), com.cyterex.absa.homeowner.dip.models. DIPDataManager.getDIPDataManager().getRefKey());
            int startIndex = yourCreditDipRef.indexOf(com.cyterex.absa.homeowner.dip.models.
                    DIPDataManager.getDIPDataManager().getRefKey());
            // The bold range runs from the first occurrence of the key up to the last " with". For
            // a formatted string "ref X1 with us", startIndex is 4 and endIndex is 6, so "X1" is
            // bolded. If either lookup returns -1, or the key comes after the last " with",
            // setSpan throws.
            int endIndex = yourCreditDipRef.lastIndexOf(" with");
            SpannableString spannable = new SpannableString(yourCreditDipRef);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);
            youCanContinueText.setText(spannable);
            
            return view;
        case 100 :
            // findItem returns null when the menu has no menuClose, and setVisible would then
            // throw, so the menu must contain that item.
            Menu menu = ((Menu) (args[0]));
            MenuItem item = menu.findItem(R.id.menuClose);
            item.setVisible(false);
            return null;

        case 3 :
            // This code is answered here with Boolean true instead of reaching BaseFragment.
            return true;

        default :
            // Passes the already reduced code, not the caller's original code, to the base
            // dispatcher.
            return super.dispatch(reduced, args);
        }
    }

    /**
     * Assigned in the instance initializer, so it is set before any lifecycle callback runs.
     */
    public DialogInterface.OnClickListener callSupportListener;
    private Object dispatchCallSupport(int code, Object... args) {
        // Only the case below does any work; every other reduced code returns null with no effect.
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
        case 1179 :
            DialogInterface dialog = ((DialogInterface) (args[0]));
            int which = ((Integer) (args[1])).intValue();
            // The OK choice is logged before any call attempt, so the event is recorded even when
            // the permission is missing.
            RequestHeaderInterceptor.trackEvent(2, getResources().getString(R.string.text_call_absa_support_message_ok),
                    getResources().getString(R.string.action_settings), getResources().getString(
                            R.string.text_call_absa_support_message_ok),
                    getResources().getString(R.string.text_call_absa_support_message_ok));

            // The number comes from resources and is prefixed with "tel:" to form the call URI.
            String phone = getActivity().getResources().getString(R.string.absa_tech_support);
// Place the call, asking for the permission first when it is missing
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phone));
            // ACTION_CALL needs CALL_PHONE at runtime. When it is not granted, this click only
            // requests it with request code 1 and does not dial, and the permission result goes to
            // the host activity.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != 
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.CALL_PHONE},
                        1);
            } else {
                getActivity().startActivity(callIntent);
            }
            return null;

        default :
            return null;
        }
    }

    @Override
    public Object dispatch(int code, Object... args) {
        // Only dispatchLifecycle is reachable through the fragment's dispatch; the two dialog
        // handlers are reached only through their listeners.
        return dispatchLifecycle(code, args);
    }

    /**
     * Also built at construction, alongside callSupportListener.
     */
    public DialogInterface.OnClickListener cancelListener;
    private Object dispatchCancel(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
        case 1179 :
            DialogInterface dialog = ((DialogInterface) (args[0]));
            int which = ((Integer) (args[1])).intValue();
            RequestHeaderInterceptor.trackEvent(2,
                    getResources().getString(R.string.text_call_absa_support_message_cancel),
                    getResources().getString(R.string.action_settings),
                    getResources().getString(R.string.text_call_absa_support_message_cancel),
                    getResources().getString(R.string.text_call_absa_support_message_cancel));

            // cancel dismisses the dialog and fires the dialog's own cancel listener if one is
            // set.
            dialog.cancel();
            return null;

        default :
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each callback passes a fixed code that dispatchLifecycle reduces before switching, so
        // changing a code or the seed changes which step runs.
        dispatchLifecycle(128892, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ((View) (dispatchLifecycle(82056, inflater, container, savedInstanceState)));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        dispatchLifecycle(140620, menu);
    }

{
        // Instance initializer that runs at construction, before onCreate. Each anonymous listener
        // captures this fragment and forwards onClick with a fixed code, passing the dialog and
        // the button index as args.
        callSupportListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchCallSupport(8205, dialog, which);
            }//onClick

            // Extra entry on the listener that passes any code straight to dispatchCallSupport.
            public Object dispatch(int code, Object... args) {
                return dispatchCallSupport(code, args);
            }
        };//new DialogInterface.OnClickListener()

        cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchCancel(17573, dialog, which);
        }

            public Object dispatch(int code, Object... args) {
                return dispatchCancel(code, args);
            }
    };//new DialogInterface.OnClickListener()
  }
  
}//class DipReferenceFragment

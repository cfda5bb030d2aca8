/*
 * Screen with a form for emailing an estate agent about one property. onCreateView looks up the
 * property address and agent name by listing id and wires the form fields; onResume prefills name,
 * phone and email from the stored personal details. The send button hands off to
 * ContactAgentClickListener. A local broadcast from the web service ends the request:
 * ResponseReceiver reads the outcome that saveEmailResult stored in shared preferences under the
 * same keys and shows a success or failure dialog. The content observer and the receiver are
 * registered in onCreateView and unregistered in onDestroy.
 */
package com.cyterex.absa.homeowner.search.details;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.MessageTextWatcher;
import com.cyterex.absa.homeowner.PropertyListingContract;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.data.HomeOwnerProvider;
import com.cyterex.absa.homeowner.ContactAgentClickListener;
import com.cyterex.absa.homeowner.ServiceCall;
import com.cyterex.absa.homeowner.ContactAgentObserver;
import com.cyterex.absa.homeowner.PersonalDetailContract;
import com.cyterex.absa.homeowner.MaxLengthFilter;

public class ContactAgentFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Indexed by spinner position in onItemSelected, so the order and count must match the phone
     * type spinner's entries.
     */
    private static final String[] contactPhoneTypes = {"mobile", "work", "home"};
    /**
     * Same position contract as contactPhoneTypes, for the preferred time spinner.
     */
    private static final String[] preferredTimes = {"anytime", "afternoon", "evening", "morning"};
    public String agentName;
    private ActionBar actionBar;
    private CardView emailAgentLayout;
    public EditText emailField;
    private ContactAgentObserver contentObserver = new ContactAgentObserver(this);
    private InputMethodManager inputMethodManager;
    public EditText messageField;
    public EditText nameField;
    private Spinner phoneTypeSpinner;
    public EditText phoneField;
    private TextView propertyAddressView;
    public String propertyId;
    public ProgressDialog progressDialog;
    private ResponseReceiver responseReceiver;
    private Button sendButton;
    /**
     * Survives recreation through onSaveInstanceState and is cleared by ResponseReceiver when a
     * result arrives.
     */
    public boolean sendingEmail = false;
    public ServiceCall serviceCall;
    private Spinner preferredTimeSpinner;

    public String phoneType;
    public String preferredTime;

    /**
     * Runs on the web-service completion broadcast and decides success or failure from the stored
     * result name, not from the intent.
     */
    public class ResponseReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // A null name, for example when nothing was ever saved, takes the failure branch
            // below.
            String string = ContactAgentFragment.this.getActivity().getSharedPreferences("com.cyterex.absa.homeowner.contact_agent_prefs", 0).getString("CONTACT_AGENTEMAIL_RESULT_NAME", null);
            // The dialog is dismissed and then nulled, so a later broadcast does not try to
            // dismiss it again.
            if (ContactAgentFragment.this.progressDialog != null) {
                ContactAgentFragment.this.progressDialog.dismiss();
                ContactAgentFragment.this.progressDialog = null;
            }
            ContactAgentFragment.this.sendingEmail = false;
            // Any non-null name other than "error_msg" counts as success; a stored "error_msg"
            // shows the failure dialog.
            if (string != null && string.equals("error_msg") != true) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the success dialog leaves the form the same way the back
                        // button would.
                        ContactAgentFragment.this.activity.onBackPressed();
                    }
                };

                DialogHelper.showDialog(192219, ContactAgentFragment.this.getActivity(), ContactAgentFragment.this.getResources().getString(R.string.email_sent),
                        ContactAgentFragment.this.getResources().getString(R.string.email_agent_will_touch), -1, listener);
            } else {
                SharedPreferences prefs2 = ContactAgentFragment.this.getActivity().getSharedPreferences("com.cyterex.absa.homeowner.contact_agent_prefs", 0);
                DialogHelper.showDialog(192219, ContactAgentFragment.this.getActivity(), ContactAgentFragment.this.getResources().getString(R.string.unable_to_sent), ContactAgentFragment.this.getResources().getString(R.string.unable_to_sent_msg),
                        -1, null);
            }
        }
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // On recreation the id comes from the saved state, with "0" when that key is missing;
        // otherwise it comes from the arguments.
        if (savedInstanceState != null) {
            this.propertyId = savedInstanceState.getString("CONTACT_AGENTPROPERTY_ID", "0");
            this.sendingEmail = savedInstanceState.getBoolean("CONTACT_AGENTSENDING_EMAIL", false);
        } else {
            Bundle args = getArguments();
            // If the arguments lack "property_id", propertyId stays null; a key present with a
            // null value becomes "0".
            if (args != null && args.containsKey("property_id")) {
                this.propertyId = args.getString("property_id");
                if (this.propertyId == null) {
                    this.propertyId = "0";
                }
            }
            this.sendingEmail = false;
        }
        this.responseReceiver = new ResponseReceiver();
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_agent_fragment, container, false);
        this.actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        this.actionBar.setDisplayOptions(26);
        this.actionBar.setTitle(R.string.title_activity_property_details);
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.propertyAddressView = (TextView) view.findViewById(R.id.propertyAddressTextView);
        this.nameField = (EditText) view.findViewById(R.id.contactNameEditText);
        this.emailField = (EditText) view.findViewById(R.id.contactPageEmailField);
        this.phoneField = (EditText) view.findViewById(R.id.contactPagePhoneField);
        this.messageField = (EditText) view.findViewById(R.id.contactPageMessageField);
        // The watcher and filter get the fragment itself; 250 is passed to the filter as its
        // length argument.
        this.messageField.addTextChangedListener(new MessageTextWatcher(this));
        this.messageField.setFilters(new InputFilter[]{new MaxLengthFilter(this, 250)});
        this.phoneTypeSpinner = (Spinner) view.findViewById(R.id.contactPagePhoneTypeSpinner);
        this.phoneTypeSpinner.setOnItemSelectedListener(this);
        this.preferredTimeSpinner = (Spinner) view.findViewById(R.id.prefferedTimeSpinner);
        this.preferredTimeSpinner.setOnItemSelectedListener(this);
        this.sendButton = (Button) view.findViewById(R.id.sendButton);
        this.sendButton.setOnClickListener(new ContactAgentClickListener(this));
        // Looks up this property's listing by its id; only the first matching row is used for the
        // address and agent name.
        Cursor c = getActivity().getContentResolver().query(PropertyListingContract.contentUri, HomeOwnerProvider.projection, "listing_id=?", new String[]{this.propertyId}, null);
        if (c != null) {
            if (c.moveToFirst()) {
                this.propertyAddressView.setText(c.getString(c.getColumnIndex("displayable_address")));
                this.agentName = c.getString(c.getColumnIndex("agent_name"));
            }
            c.close();
        }
        // Registered on the application context's resolver with descendants included; onDestroy
        // removes it from the same resolver.
        getActivity().getApplicationContext().getContentResolver().registerContentObserver(PropertyListingContract.contentUri, true, this.contentObserver);
        IntentFilter filter = new IntentFilter("com.cyterex.absa.homeowner.intent.action.WEBSERVICE_COMPLETE");
        filter.addCategory("android.intent.category.DEFAULT");
        // Listens only for the web-service-complete action in the default category, through the
        // local broadcast manager, so system-wide broadcasts never reach it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.responseReceiver, filter);
        this.emailAgentLayout = (CardView) view.findViewById(R.id.emailAgentLayout);
        // Elevation from the dimension resource is applied on API 21 and newer; older versions get
        // zero elevation.
        if (Build.VERSION.SDK_INT >= 21) {
            this.emailAgentLayout.setCardElevation(getResources().getDimension(R.dimen.margin_value_5));
        } else {
            this.emailAgentLayout.setCardElevation(0.0f);
        }
        return view;
    }

    /**
     * Runs on every resume, so text the user typed into these fields is overwritten by the stored
     * details whenever the screen comes back.
     */
    public void onResume() {
        super.onResume();
        Cursor cursor = getActivity().getContentResolver().query(PersonalDetailContract.contentUri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String first_name = cursor.getString(cursor.getColumnIndexOrThrow("first_name"));
                String last_name = cursor.getString(cursor.getColumnIndexOrThrow("last_name"));
                String mobile = cursor.getString(cursor.getColumnIndexOrThrow("mobile"));
                String email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
                // The name is cleared only when both parts are null or empty; otherwise the
                // missing part becomes "", so first name "Ann" with a null last name gives "Ann "
                // with a trailing space.
                if (isNullOrEmpty(first_name) && isNullOrEmpty(last_name)) {
                    this.nameField.setText("");
                } else {
                    this.nameField.setText((first_name == null ? "" : first_name) + " " + (last_name == null ? "" : last_name));
                    // Puts the cursor after the prefilled name so typing appends to it.
                    this.nameField.setSelection(this.nameField.getText().length());
                }
                if (isNullOrEmpty(mobile)) {
                    this.phoneField.setText("");
                } else {
                    this.phoneField.setText(mobile);
                }
                if (isNullOrEmpty(email)) {
                    this.emailField.setText("");
                } else {
                    this.emailField.setText(email);
                }
            }
            cursor.close();
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Only the option bits in mask 26, which onCreateView set, are rewritten, here to 10;
        // other display options are left as they are.
        this.actionBar.setDisplayOptions(10, 26);
    }

    public void onDestroy() {
        super.onDestroy();
        getActivity().getApplicationContext().getContentResolver().unregisterContentObserver(this.contentObserver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.responseReceiver);
    }

    public void onSaveInstanceState(Bundle outState) {
        // Keys match the ones onCreate reads back when savedInstanceState is non-null.
        outState.putString("CONTACT_AGENTPROPERTY_ID", this.propertyId);
        outState.putBoolean("CONTACT_AGENTSENDING_EMAIL", this.sendingEmail);
    }

    public void onItemSelected(AdapterView<?> adapterView, View arg1, int position, long arg3) {
        // One listener serves both spinners and tells them apart by view id. For example, position
        // 2 on the phone type spinner gives "home", and position 0 on the time spinner gives
        // "anytime".
        switch (adapterView.getId()) {
            case R.id.contactPagePhoneTypeSpinner:
                this.phoneType = contactPhoneTypes[position];
                return;
            case R.id.prefferedTimeSpinner:
                this.preferredTime = preferredTimes[position];
                return;
            default:
                return;
        }
    }

    /**
     * Clearing a selection leaves the previously chosen phoneType and preferredTime unchanged.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (adapterView.getId()) {
            case R.id.contactPagePhoneTypeSpinner:
                return;
            case R.id.prefferedTimeSpinner:
                return;
            default:
                return;
        }
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private boolean isNullOrEmpty(String value) {
        // A string of spaces such as " " is not empty here, so it would still be written into a
        // field.
        return value == null || value.equalsIgnoreCase("");
    }

    /**
     * Writes the outcome that ResponseReceiver later reads, into the same preferences file and
     * name key.
     */
    public static void saveEmailResult(Context context, String name, String result) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.cyterex.absa.homeowner.contact_agent_prefs", 0).edit();
        editor.putString("CONTACT_AGENTEMAIL_RESULT_NAME", name);
        editor.putString("CONTACT_AGENTEMAIL_RESULT_STRING", result);
        // commit writes synchronously, so the values are stored before this method returns.
        editor.commit();
    }

    /**
     * Does nothing when focus is false.
     */
    public static boolean focusAndShowKeyboard(ContactAgentFragment fragment, boolean focus, EditText editText) {
        if (focus) {
            // Clearing focus before requesting it makes the request take effect even when the
            // field already had focus, before the soft keyboard is asked to show.
            editText.clearFocus();
            editText.requestFocus();
            fragment.inputMethodManager.showSoftInput(editText, 1);
        }
        // Returns false in every case.
        return false;
    }

}

/*
 * Shows the settings screen: view creation inflates the settings layout, keeps the name and email
 * fields and several table rows, and gives each row a click listener built with this fragment.
 * Each resume reads the first personal-details row through the content resolver and fills the name
 * and email fields, or shows a prompt when nothing usable is stored. The lifecycle callbacks and
 * the public dispatch method pass a number into one private switch, which picks a case by the
 * number's remainder over a divisor derived from DispatchSeed.current(); keys with no case go to
 * the base class. Static entry points open HomeSettingsActivity on a given page, and two dialog
 * listeners handle the confirm and cancel buttons of a support-call dialog.
 */
package com.cyterex.absa.homeowner.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.DispatchSeed;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.RequestHeaderInterceptor;
import com.cyterex.absa.homeowner.SettingsContactDetailsListener;
import com.cyterex.absa.homeowner.SettingsOverviewClickListener;
import com.cyterex.absa.homeowner.SettingsMyRatingsClickListener;
import com.cyterex.absa.homeowner.MyContactsClickListener;
import com.cyterex.absa.homeowner.TermsConditionsClickListener;
import com.cyterex.absa.homeowner.SettingsCallSupportListener;
import com.cyterex.absa.homeowner.VideoTourClickListener2;
import com.cyterex.absa.homeowner.PersonalDetailContract;

public class SettingsFragment extends BaseFragment {
	/**
	 * Set during view creation and rewritten on every resume; null until the view exists.
	 */
	public TextView nameField;
	public TextView emailField;
	private TableRow featureOverviewRow;
	private TableRow termsConditionsRow;
	private TableRow techSupportRow;
	private TableRow appTourRow;



	// Dispatches by key; keys not handled here go to the base class.
	private Object handleLifecycle(int n, Object... args) {
		View view = null;
		// Java's % keeps the sign of n, so a negative n gives a key of zero or less, which matches
		// none of the cases below and goes to the base class.
		int key = n % (0xeb67ebb2 ^ DispatchSeed.current());
		switch (key) {
			default: {
				// The base class receives the already reduced key, not the original n.
				return super.dispatch(key, args);
			}
			case 82: {
				Bundle bundle = (Bundle)args[0];
				super.onCreate(bundle);
				return null;
			}
			case 86: {
				LayoutInflater layoutInflater = (LayoutInflater)args[0];
				ViewGroup viewGroup = (ViewGroup)args[1];
				Bundle bundle = (Bundle)args[2];
				// attachToRoot is false because the fragment framework adds the returned view to
				// the container itself.
				view = layoutInflater.inflate(R.layout.settings, viewGroup, false);
				this.nameField = (TextView)view.findViewById(R.id.namefield);
				this.emailField = (TextView)view.findViewById(R.id.emailfield);
				this.featureOverviewRow = (TableRow) view.findViewById(R.id.featureOverviewRow);
				this.termsConditionsRow = (TableRow) view.findViewById(R.id.termsConditionsRow);
		 		this.appTourRow = (TableRow) view.findViewById(R.id.app_tour_row);
				this.techSupportRow = (TableRow)view.findViewById(R.id.contact_absa_tech_support_button);
				((ViewGroup)view.findViewById(R.id.myRatings_button)).setOnClickListener(new SettingsMyRatingsClickListener(this));
				((ViewGroup)view.findViewById(R.id.personalDetails_button)).setOnClickListener(new SettingsContactDetailsListener(this));
				((TableRow)view.findViewById(R.id.myContacts_button)).setOnClickListener(new MyContactsClickListener(this));
				this.featureOverviewRow.setOnClickListener(new SettingsOverviewClickListener(this));
				this.termsConditionsRow.setOnClickListener(new TermsConditionsClickListener(this));
		 		this.techSupportRow.setOnClickListener(new SettingsCallSupportListener(this));
				this.appTourRow.setOnClickListener(new VideoTourClickListener2(this));
				((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("Settings");
				return view;
			}
			case 102: {
				super.onResume();
				// Runs on every resume, so details saved on another screen appear when the user
				// comes back.
				Cursor cursor = this.getActivity().getContentResolver().query(PersonalDetailContract.personalDetailUri, null, null, null, null);
				boolean hasDetails = false;
				try {
				if (cursor != null && cursor.getCount() > 0) {
					// Only the first row is read, and any further rows are ignored.
					cursor.moveToFirst();
					String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
					String firstName = cursor.getString(cursor.getColumnIndexOrThrow("first_name"));
					String lastName = cursor.getString(cursor.getColumnIndexOrThrow("last_name"));
					String email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
					// Each non-empty part is followed by one space, and the result is trimmed: a
					// title of "Ms", a null first name and a last name of "B" build "Ms B " and
					// display as "Ms B".
					StringBuffer stringBuffer = new StringBuffer();
					if (title != null && title.length() != 0) {
						stringBuffer.append(title + " ");
					}
					if (firstName != null && firstName.length() != 0) {
						stringBuffer.append(firstName + " ");
					}
					if (lastName != null && lastName.length() != 0) {
						stringBuffer.append(lastName + " ");
					}
					this.nameField.setText(stringBuffer.toString().trim());

					// The untrimmed length is tested, but every appended part is non-empty, so the
					// length is non-zero exactly when some name part was present.
					if (stringBuffer.length() != 0) {
						hasDetails = true;
					}
					if (email == null || email.length() == 0) {
						this.emailField.setText("");
                    }
					else {
						this.emailField.setText(email);
						hasDetails = true;
					}
				}
				} finally {
					// The finally block closes the cursor even when a missing column makes
					// getColumnIndexOrThrow throw.
					if (cursor != null) cursor.close();
				}
				// With no cursor, no rows, or all name parts and the email empty, the fields fall
				// back to the personal_details_message prompt and a blank email.
				if (hasDetails) return null;
				this.nameField.setText(R.string.personal_details_message);
				this.emailField.setText("");
				return null;
			}
		}
	}

	/**
	 * Case 2 starts HomeSettingsActivity with the page number in the SETTINGS_PAGE extra and
	 * request code 101, so the result comes back to this fragment; any other key does nothing and
	 * returns null.
	 */
	public static Object openSettingsPage(int n, Object ... args) {
		switch (n % (0xeb67ebb2 ^ DispatchSeed.current())) {
			case 2: {
				SettingsFragment settingsFragment = (SettingsFragment)args[0];
				int page = (Integer)args[1];
				Intent intent = new Intent(settingsFragment.getActivity(), HomeSettingsActivity.class);
				intent.putExtra("SETTINGS_PAGE", page);
				settingsFragment.startActivityForResult(intent, 101);
				return null;
			}
		}
		return null;
	}

	// The names the settings row listeners use for openSettingsPage.
	public static Object openFeature(int n, Object ... args) {
		return openSettingsPage(n, args);
	}

	public static Object invokeStatic(int n, Object ... args) {
		return openSettingsPage(n, args);
	}

	public static Object launchSetting(int n, Object ... args) {
		return openSettingsPage(n, args);
	}

	/**
	 * Handles the confirm button of the support-call dialog by dialling the number from the
	 * absa_tech_support string resource.
	 */
	public DialogInterface.OnClickListener callTechSupportListener = new DialogInterface.OnClickListener(){

		private Object handleClick(int n, Object ... args) {
			switch (n % (0xeb67ebb2 ^ DispatchSeed.current())) {
				case 1179: {
					DialogInterface dialogInterface = (DialogInterface)args[0];
					int which = (Integer)args[1];
					RequestHeaderInterceptor.track(2, "call contoso technical support- ok", "settings", "settings: call contoso technical support- ok", "settings: call contoso technical support- ok");
					String supportNumber = SettingsFragment.this.getActivity().getResources().getString(R.string.absa_tech_support);
					Intent intent = new Intent("android.intent.action.CALL");
					intent.setData(Uri.parse("tel:" + supportNumber));
					// A result other than 0 (PERMISSION_GRANTED) means CALL_PHONE is not held; the
					// permission is then requested with request code 1 and this click does not
					// start the call.
					if (ContextCompat.checkSelfPermission(SettingsFragment.this.getActivity(), "android.permission.CALL_PHONE") != 0) {
						ActivityCompat.requestPermissions(SettingsFragment.this.getActivity(), new String[]{"android.permission.CALL_PHONE"}, 1);
						return null;
					}
					SettingsFragment.this.getActivity().startActivity(intent);
					return null;
				}
			}
			return null;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int n) {
			// The fixed number is reduced by the same seed-derived divisor as any other key before
			// a case is chosen.
			this.handleClick(193223, dialogInterface, n);
		}

		public Object dispatch(int n, Object ... args) {
			return this.handleClick(n, args);
		}
	};
	/**
	 * Handles the cancel button: it records the cancel event and closes the dialog without
	 * calling.
	 */
	public DialogInterface.OnClickListener callTechSupportCancelListener = new DialogInterface.OnClickListener(){

		private Object handleClick(int n, Object ... args) {
			switch (n % (0xeb67ebb2 ^ DispatchSeed.current())) {
				case 1179: {
					DialogInterface dialogInterface = (DialogInterface)args[0];
					int which = (Integer)args[1];
					RequestHeaderInterceptor.track(2, "call contoso technical support- cancel", "settings", "settings: call contoso technical support- cancel", "settings: call contoso technical support- cancel");
					dialogInterface.cancel();
					return null;
				}
			}
			return null;
		}

		@Override
		public void onClick(DialogInterface dialogInterface, int n) {
			this.handleClick(190881, dialogInterface, n);
		}

		public Object dispatch(int n, Object ... args) {
			return this.handleClick(n, args);
		}
	};
	
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		// Each lifecycle callback passes a fixed number that the shared switch reduces to a case
		// key.
		this.handleLifecycle(180416, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return (View)this.handleLifecycle(77372, layoutInflater, viewGroup, bundle);
	}

	@Override
	public void onResume() {
		this.handleLifecycle(105492, new Object[0]);
	}

	@Override
	public Object dispatch(int n, Object ... args) {
		return this.handleLifecycle(n, args);
	}
}

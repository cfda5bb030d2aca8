/*
 * Shows one personal-detail record read from PersonalDetailContract.personalDetailUri and lets the
 * user create or change it. While building the view it reads the first row of that query. If a row
 * exists, the fields start disabled, the save button is hidden, and the edit menu item unlocks
 * them; otherwise the form opens editable with no menu. Saving runs the fields through a fixed
 * chain of checks and writes one ContentValues row, by update or insert as contactExists decides.
 * Each text field gets an ErrorClearingTextWatcher built with this fragment and that field.
 */
package com.cyterex.absa.homeowner.settings;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.PhoneNumberValidator;
import com.cyterex.absa.homeowner.ErrorClearingTextWatcher;
import com.cyterex.absa.homeowner.BufferedSource;
import com.cyterex.absa.homeowner.PersonalDetailContract;

public class MyContactDetailsFragment extends BaseFragment implements
		View.OnClickListener {
	public EditText firstNameEditText;
	public EditText surnameEditText;
	public Spinner titleSpinner;
	public EditText phoneNumberEditText;
	public EditText emailEditText;
	public Button saveButton;
	/**
	 * True once a row is known to be stored: it is set from the initial query and after a
	 * successful insert, so a later save in the same fragment updates instead of inserting again.
	 */
	public boolean contactExists;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_edit, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.menuEdit:
				setHasOptionsMenu(false);
				setEditTextState(true);
				saveButton.setVisibility(View.VISIBLE);
				return true;
		}

		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View myContactsLayout = inflater.inflate(
				R.layout.fragment_my_contact_details, container, false);

		titleSpinner = (Spinner) myContactsLayout
				.findViewById(R.id.titleSpinner);

		firstNameEditText = (EditText) myContactsLayout
				.findViewById(R.id.firstNameEditText);

		surnameEditText = (EditText) myContactsLayout
				.findViewById(R.id.surnameEditText);

		phoneNumberEditText = (EditText) myContactsLayout
				.findViewById(R.id.phoneNumberEditText);

		emailEditText = (EditText) myContactsLayout
				.findViewById(R.id.emailAddressEditText);

		saveButton = (Button) myContactsLayout.findViewById(R.id.saveButton);
		saveButton.setOnClickListener(this);

		// The query passes no projection, selection or sort order, so it reads every column of the
		// rows the provider returns; only the first row is used.
		Cursor contactDetailsCursor = getActivity().getContentResolver().query(
				PersonalDetailContract.personalDetailUri, null, null, null, null);
		if (contactDetailsCursor != null
				&& contactDetailsCursor.getCount() > 0) {
			setHasOptionsMenu(true);

			saveButton.setVisibility(View.GONE);
			setEditTextState(false);
			contactExists = true;

			contactDetailsCursor.moveToFirst();
			// The title is stored as a spinner position, the same index saveContactDetails writes,
			// so it is restored with setSelection rather than by text.
			int title = contactDetailsCursor.getInt(contactDetailsCursor
					.getColumnIndexOrThrow("title"));
			String firstName = contactDetailsCursor
					.getString(contactDetailsCursor
							.getColumnIndexOrThrow("first_name"));
			String lastName = contactDetailsCursor
					.getString(contactDetailsCursor
							.getColumnIndexOrThrow("last_name"));
			String mobile = contactDetailsCursor
					.getString(contactDetailsCursor
							.getColumnIndexOrThrow("mobile"));
			String email = contactDetailsCursor
					.getString(contactDetailsCursor
							.getColumnIndexOrThrow("email"));
			titleSpinner.setSelection(title);
			firstNameEditText.setText(firstName);
			surnameEditText.setText(lastName);
			
			phoneNumberEditText.setText(mobile);

			emailEditText.setText(email);
			contactDetailsCursor.close();

		} else {
			// A cursor that is non-null but empty still has to be closed here.
			if (contactDetailsCursor != null) {
				contactDetailsCursor.close();
			}
			setHasOptionsMenu(false);
			contactExists = false;
			saveButton.setVisibility(View.VISIBLE);
			setEditTextState(true);
		}
		// The watchers are added after the stored values are filled in, so loading them does not
		// trigger the watchers.
		firstNameEditText.addTextChangedListener(new ErrorClearingTextWatcher(
				this, firstNameEditText));
		surnameEditText.addTextChangedListener(new ErrorClearingTextWatcher(
				this, surnameEditText));
		phoneNumberEditText.addTextChangedListener(new ErrorClearingTextWatcher(
				this, phoneNumberEditText));
		emailEditText.addTextChangedListener(new ErrorClearingTextWatcher(
				this, emailEditText));
		((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(
				getString(R.string.profile));
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(
				true);
		return myContactsLayout;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		if (saveContactDetails()) {
			InputMethodManager inputManager = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(
					titleSpinner.getWindowToken(), 0);
			Toast.makeText(getActivity(),
					getString(R.string.save_message), Toast.LENGTH_SHORT)
					.show();
			getActivity().onBackPressed();
		}

	}

	/**
	 * Checks title, first name, surname, email and phone in that order and stops at the first
	 * failure. That failure sets the field's error (a toast for the title) and leaves the result
	 * false, and nothing is written unless every check passes. For example, a valid title and
	 * first name with an empty surname give the surname error and return false without reading
	 * email or phone.
	 */
	private boolean saveContactDetails() {
		ContentValues profileInformation = new ContentValues();
		Resources resources = getResources();
		String defaultTitle = getResources().getStringArray(R.array.pd_title_array)[0];
		boolean isContactDetailsSave = false;

		// Index 0 of pd_title_array is treated as the unselected placeholder, so choosing it
		// blocks saving.
		if (titleSpinner.getSelectedItem().toString()
				.equalsIgnoreCase(defaultTitle)) {
			Toast.makeText(getActivity(), getString(R.string.title_error),
					Toast.LENGTH_SHORT).show();
		} else {
			profileInformation.put("title",
					titleSpinner.getSelectedItemPosition());
			// An empty entry comes back as an empty string and one that fails the length rule
			// comes back as null; TextUtils.isEmpty rejects both.
			String firstName = validateNameLength(firstNameEditText, resources);
			
			if (TextUtils.isEmpty(firstName)) {
				firstNameEditText.requestFocus();
				firstNameEditText.setError(getString(R.string.first_name_error_text));
			} else {
				profileInformation.put("first_name",
						firstName);
				String surname = validateNameLength(surnameEditText, resources);
				
				if (TextUtils.isEmpty(surname)) {
					surnameEditText.setError(getString(R.string.surname_name_error_text));
					surnameEditText.requestFocus();
				} else {
					profileInformation.put(
							"last_name", surname);

					String email = emailEditText.getText().toString().trim();
					 // A non-empty address that fails the platform email pattern gets the
					 // invalid-email error and is set to null. The required check below then
					 // replaces that error with valid_email_message and focuses the field.
					 if (email.length() > 0
						 		&& !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
						 		emailEditText.setError(resources.getString(R.string.settings_personal_details_fragment_invalid_email));
						 		email = null;
						} else {
							emailEditText.setError(null);
						}
								
					if (TextUtils.isEmpty(email)){
						emailEditText.setError(getString(R.string.valid_email_message));
						emailEditText.requestFocus();
					} else {
						profileInformation.put("email",
								email);
	
						String phoneNumber = phoneNumberEditText.getText()
								.toString().trim();
						// Same pattern as email: a non-empty number rejected by
						// PhoneNumberValidator is set to null, so the required check below sets
						// the final error.
						if (phoneNumber.length() > 0
								&& !PhoneNumberValidator.isValid(phoneNumber)) {
							phoneNumberEditText.setError(resources
									.getString(R.string.settings_personal_details_fragment_invalid_phone_number));
							phoneNumber = null;
						} else {
							phoneNumberEditText.setError(null);
						}
						
						if (TextUtils.isEmpty(phoneNumber)) {
							phoneNumberEditText.setError(getString(R.string.valid_phonenum_message));
							phoneNumberEditText.requestFocus();
						} else {
							profileInformation.put("mobile",
									phoneNumber);
							if (profileInformation.size() > 0) {
								// The update passes a null selection and null arguments, leaving
								// the choice of row to the provider. Insert is used only when no
								// row was found at load time and none has been inserted since.
								if (contactExists) {
									getActivity().getContentResolver().update(
										PersonalDetailContract.personalDetailUri,
										profileInformation, null, null);
								} else {
									getActivity().getContentResolver().insert(
											PersonalDetailContract.personalDetailUri,
											profileInformation);
									// Flipped after inserting so that a repeat save from this
									// fragment updates the new row.
									contactExists = true;
								}

								isContactDetailsSave = true;
							}
						}
					}
				}
			}
		}
		return isContactDetailsSave;
	}

	private void setEditTextState(boolean isEditable) {
		// Switches the spinner and all four text fields together. The arrow background appears
		// only when editable, and text colour alternates between description_text and
		// profile_detail_disable_text_color.
		titleSpinner
				.setBackground(isEditable ? getResources().getDrawable(
						R.drawable.spinner_arrow_bg) : null);
		titleSpinner.setClickable(isEditable);
		titleSpinner.setEnabled(isEditable);
		firstNameEditText.setEnabled(isEditable);
		surnameEditText.setEnabled(isEditable);
		phoneNumberEditText.setEnabled(isEditable);
		emailEditText.setEnabled(isEditable);
		if (isEditable) {
			firstNameEditText.setTextColor(getResources().getColor(
					R.color.description_text));

			surnameEditText.setTextColor(getResources().getColor(
					R.color.description_text));

			phoneNumberEditText.setTextColor(getResources().getColor(
					R.color.description_text));

			emailEditText.setTextColor(getResources().getColor(
					R.color.description_text));
		} else {
			firstNameEditText.setTextColor(getResources().getColor(
					R.color.profile_detail_disable_text_color));

			surnameEditText.setTextColor(getResources().getColor(
					R.color.profile_detail_disable_text_color));

			phoneNumberEditText.setTextColor(getResources().getColor(
					R.color.profile_detail_disable_text_color));

			emailEditText.setTextColor(getResources().getColor(
					R.color.profile_detail_disable_text_color));
		}
	}

	// Returns the trimmed name, or null when its length is invalid.
	private String validateNameLength(EditText editText, Resources resources) {
		String errorMessage = null;
		String nameEntered = editText.getText().toString().trim();
		// An empty entry skips the length check and clears the error, so it returns an empty
		// string rather than null.
		if (nameEntered.length() > 0
				&& !BufferedSource.validateNameLength(nameEntered)) {
			editText.setError(resources
					.getString(R.string.settings_personal_details_fragment_invalid_name_length));
		} else {
			editText.setError(null);
			errorMessage = nameEntered;
		}
		return errorMessage;
	}
}

/*
 * Turns JSON service replies into three Parcelable result types, whose public fields callers read
 * after construction. Two of the constructors descend from successResponseModel into payData and
 * payHdr and copy whichever keys are present. Those key names are resolved from string resources
 * through DelayedWaitRunnable.resolve. A JSONException is caught inside the constructor, so a
 * malformed reply gives an object with some or all fields left null rather than an exception. The
 * Parcel methods of each type go through a private dispatchParcel keyed by an integer code.
 */
package com.cyterex.absa.homeowner;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Centralise all response classes here
 *
 */

public class ResponseModels {

	/**
	 * Response parser for the easy-check service.
	 */
	public static final class EasyCheckResponse implements Parcelable {

		public String mErrorMessage;

		/**
		 * mAppNo, mCompletionCode and mCompletionDesc come from the application details object
		 * when their keys are present and non-null; otherwise they stay null.
		 */
		public String mAppNo;

		public String mReceiveDate;

		public String mCompletionCode;

		public String mCompletionDesc;

		public String mErrorCode;

		public String mBmgResponseMsg;

		public static final String FAILURE_DECISION_CODE = "01";
		public static final String NOT_FOUND_DECISION_CODE = "04";
		public static final String SUCCESS_DECISION_CODE = "00";
		public static final String MAYBE_DECISION_CODE = "02";
		public static final String NA_DECISION_CODE = "03";
		public static final String ERROR_DECISION_CODE = "05";

		/**
		 * Holds at most one entry, because parsing replaces the whole array for each qualifying
		 * applicant. For example, with entries {decisionCode:"00"} and {decision:"x"}, both
		 * qualify and the array ends up holding only the second. It stays null when no entry
		 * qualifies.
		 */
		public ServiceRequest[] mApplicantDetails;

		/**
		 * Creates and parses a response for the easy-check service.
		 *
		 * @param response the raw JSON response; ignored when null
		 */
		public EasyCheckResponse(final String response) {

			// With a null response every field keeps its default of null.
			if (response == null) {
				return;
			}

			JSONArray responseFields = null;

			try {
				JSONObject appDetails = null, repsonseJson = null;
				JSONObject applicationDetails = null;
				repsonseJson = new JSONObject(response);
				// getJSONObject throws JSONException when successResponseModel is missing or not
				// an object, and the catch below then leaves every field null.
				JSONObject successResponseModel = repsonseJson.getJSONObject("successResponseModel");
				JSONObject payData = null;
				if (!successResponseModel.isNull("payData")) {
					payData = successResponseModel.getJSONObject("payData");
				}
				// payHdr is fetched but not kept. If it is present but not an object, the
				// JSONException ends parsing before any field is set.
				if (!successResponseModel.isNull("payHdr")) {
					successResponseModel.getJSONObject("payHdr");
				}

				if (payData != null) {
					// The path is payData, then the easyCheckOutput object, then the
					// application_details object, and a missing or null level at any step leaves
					// all the application fields null.
					if (!payData.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.easyCheckOutput))) {
						appDetails = payData.getJSONObject((String) DelayedWaitRunnable.resolve(88998, R.string.easyCheckOutput));
						if (!appDetails.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.application_details))) {
							applicationDetails = appDetails.getJSONObject((String) DelayedWaitRunnable.resolve(88998, R.string.application_details));
						}
					}

				}

				if (applicationDetails != null) {
					if (!applicationDetails.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.completion_code))) {
						mCompletionCode = applicationDetails.getString((String) DelayedWaitRunnable.resolve(88998, R.string.completion_code));
					}

					if (!applicationDetails.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.completion_desc))) {
						mCompletionDesc = applicationDetails.getString((String) DelayedWaitRunnable.resolve(88998, R.string.completion_desc));
					}

					if (!applicationDetails.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.app_no))) {
						mAppNo = applicationDetails.getString((String) DelayedWaitRunnable.resolve(88998, R.string.app_no));
					}

					if (!applicationDetails.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.personal_detail_param))) {
						responseFields = applicationDetails.getJSONArray((String) DelayedWaitRunnable.resolve(88998, R.string.personal_detail_param));
					}
				}


				// Each array element must be a JSON object, or getJSONObject throws and stops the
				// loop. Fields read before that point keep their values.
				if (responseFields != null && responseFields.length() > 0) {
					for (int i = 0; i < responseFields.length(); i++) {
						JSONObject obj = responseFields.getJSONObject(i);

						String decisionCode = null;
						String decision = null;

						if (!obj.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.decision_code))) {
							decisionCode = obj.getString((String) DelayedWaitRunnable.resolve(88998, R.string.decision_code));
						}
						if (!obj.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.decision))) {
							decision = obj.getString((String) DelayedWaitRunnable.resolve(88998, R.string.decision));
						}
						// An entry with both decision and decisionCode null or empty is skipped
						// and does not clear an earlier entry. Either one being non-empty is
						// enough to keep the entry.
						if ((decision != null && !decision.equalsIgnoreCase("")) || (decisionCode != null && !decisionCode.equalsIgnoreCase(""))) {
							mApplicantDetails = new ServiceRequest[1];
							mApplicantDetails[0] = new ServiceRequest(decisionCode, decision);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Remainder 415 supplies describeContents' 0. Remainder 2063 takes the Parcel and flags
		 * from arguments but adds nothing to the Parcel. Any other code returns null.
		 */
		private Object dispatchParcel(int callSite, Object... arguments) {
			{
				// The call-site code, reduced by the runtime seed, selects the branch.
				switch (callSite % (0xeb67ebb2 ^ SeedProvider.seed())) {
					case 415:
						return 0;
					case 2063: {
						final Parcel out = (Parcel) arguments[0];
						final int flags = (Integer) arguments[1];
					}
					break;
				}
				return null;
			}
		}

		@Override
		public int describeContents() {
			// The int comes from unboxing dispatchParcel's result, so this code must reach the
			// branch that returns 0; a null result throws NullPointerException.
			return (Integer) this.dispatchParcel(150303);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			this.dispatchParcel(133215, dest, flags);
		}

		public Object dispatch(int callSite, Object... arguments) {
			return this.dispatchParcel(callSite, arguments);
		}
	}

	/**
	 * A lead generation response from the server.
	 */
	public static final class LeadGenerationResponse implements Parcelable {
		public String mAppNo;

		public String mProcessCode;

		public String mProcessMessage;

		/**
		 * The only field taken from payHdr rather than payData. It is set whenever payHdr has the
		 * key, even when payData is absent.
		 */
		public String mResponseCode;

		/**
		 * Any error details
		 */
		public LabelledValue[] mErrorDetails;

		/**
		 * Creates and parses a response for the lead generation service.
		 *
		 * @param response the raw JSON response; ignored when null
		 */
		public LeadGenerationResponse(final String response) {

			// A null response leaves every field null.
			if (response == null) {
				return;
			}

			try {
				JSONObject repsonseJson = new JSONObject(response);
				JSONObject successResponseModel = repsonseJson.getJSONObject("successResponseModel");
				JSONObject payData = null, payHdr = null;
				if (!successResponseModel.isNull("payData")) {
					payData = successResponseModel.getJSONObject("payData");
				}
				if (!successResponseModel.isNull("payHdr")) {
					payHdr = successResponseModel.getJSONObject("payHdr");
				}

				if (payData != null) {
					if (!payData.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.lead_gen_app_no))) {
						mAppNo = payData.getString((String) DelayedWaitRunnable.resolve(88998, R.string.lead_gen_app_no));
					}
					if (!payData.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.process_code))) {
						mProcessCode = payData.getString((String) DelayedWaitRunnable.resolve(88998, R.string.process_code));
					}
					if (!payData.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.process_message))) {
						mProcessMessage = payData.getString((String) DelayedWaitRunnable.resolve(88998, R.string.process_message));
					}
					JSONArray errorDetails = null;
					if (!payData.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.error_detail))) {
						errorDetails = payData.getJSONArray((String) DelayedWaitRunnable.resolve(88998, R.string.error_detail));
					}

					// The array has one slot per error entry, in order, and a missing name or
					// message becomes a null member. For example, two entries where the second
					// lacks an error give [(a, msg), (b, null)].
					if (errorDetails != null) {
						mErrorDetails = new LabelledValue[errorDetails.length()];
						for (int i = 0; i < errorDetails.length(); i++) {
							String fieldName = null;
							String error = null;
							JSONObject errorDetail = errorDetails.getJSONObject(i);
							if (!errorDetail.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.field_name))) {
								fieldName = errorDetail.getString("fieldName");
							}
							if (!errorDetail.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.lead_gen_error))) {
								error = errorDetail.getString("error");
							}
							mErrorDetails[i] = new LabelledValue(fieldName, error);
						}
					}

				} else {
					if (payHdr != null) {
						payHdr.isNull("resMsg");
					}
				}

				// payHdr is read after payData, whichever branch ran above.
				if (payHdr != null) {
					if (!payHdr.isNull((String) DelayedWaitRunnable.resolve(88998, R.string.lead_gen_res_code))) {
						mResponseCode = payHdr.getString((String) DelayedWaitRunnable.resolve(88998, R.string.lead_gen_res_code));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		private Object dispatchParcel(int callSite, Object... arguments) {
			{
				switch (callSite % (0xeb67ebb2 ^ SeedProvider.seed())) {
					case 415:
						return 0;
					case 2063: {
						final Parcel out = (Parcel) arguments[0];
						final int flags = (Integer) arguments[1];
					}
					break;
				}
				return null;
			}
		}

		@Override
		public int describeContents() {
			// Unboxes dispatchParcel's result, so this code must reach the branch that returns 0
			// or a NullPointerException follows.
			return (Integer) this.dispatchParcel(232273);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			this.dispatchParcel(182397, dest, flags);
		}

		public Object dispatch(int callSite, Object... arguments) {
			return this.dispatchParcel(callSite, arguments);
		}
	}

	/**
	 * DIP response
	 */
	public static final class DIPValidationResponse implements Parcelable {

		/**
		 * The response argument is not read, and the object holds no state.
		 */
		public DIPValidationResponse(final String response) {


		}

		@Override
		public int describeContents() {
			// As in the other types, the unboxed result depends on this code reaching the branch
			// that returns 0.
			return (Integer) this.dispatchParcel(124541);
		}

		@Override
		public void writeToParcel(final Parcel out, final int flags) {
			this.dispatchParcel(4405, out, flags);
		}


		private Object dispatchParcel(int callSite, Object... arguments) {
			{
				switch (callSite % (0xeb67ebb2 ^ SeedProvider.seed())) {
					case 415:
						return 0;
					case 2063: {
						final Parcel out = (Parcel) arguments[0];
						final int flags = (Integer) arguments[1];
					}
					break;
				}
				return null;
			}
		}

		public Object dispatch(int callSite, Object... arguments) {
			return this.dispatchParcel(callSite, arguments);
		}

	}

}

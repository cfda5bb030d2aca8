/*
 * Holds the result of an advisor or branch search: a list of nested advisor entries, result
 * counts, the search coordinates and an error flag, and carries it between Android components as a
 * Parcelable. One constructor reads a JSON response, walking from the top object to the branch
 * array and turning each element into a nested advisor whose fields are read under keys taken from
 * string resources. Other instances can be merged in with addAdvisors, a fixed telephone entry can
 * be appended, promoted entries can be moved to the top, and the list can be cut to the result
 * limit. Only the fields written by writeToParcel survive a parcel round trip.
 */
package com.cyterex.absa.homeowner.service;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyterex.absa.homeowner.BitMath;
import com.cyterex.absa.homeowner.ContactDetails;
import com.cyterex.absa.homeowner.MortgageAdvisorsCreator;
import com.cyterex.absa.homeowner.PropertyMapAdapterListener;
import com.cyterex.absa.homeowner.PropertyMapPresenter;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.DelayedWaitRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MortgageAdvisors implements Parcelable {
    /**
     * Cap applied by limitResults; entries past this index are dropped.
     */
    public static final int RESULT_LIMIT = 100;
    public static final String CLOSED = "closed";
    public List<MortgageAdvisor> mAdvisors = new ArrayList<MortgageAdvisor>();
    /**
     * Every path shown raises both counts by the same amount (merge, appended entry, parsed
     * array), so they stay equal unless a caller assigns them directly.
     */
    public int mTotalResults, mNumResults;
    /**
     * Zero on both counts as "not set": addAdvisors copies another instance's coordinates only
     * when both are nonzero.
     */
    public double mSearchLongitude, mSearchLatitude;
    public String mSearchLocation;
    /**
     * Set by a JSON failure during parsing or inherited through addAdvisors; neither this flag nor
     * mErrorMessage is written to a parcel, so a restored copy reports no error.
     */
    public boolean mIsErrorReturned;
    public String mErrorMessage;
    public static int MORTHGAGE_ORIGINATORS = 1;
    public static int BRANCHES = 0;

    //determines which request has been made for grabbing results
    public int searchMode = BRANCHES;

    /**
     * Leaves the list empty, both counts and both coordinates at 0.
     */
    public MortgageAdvisors(String pathName) {
        mSearchLocation = pathName;
    }

    /**
     * Both coordinates come from string extras; a missing key gives Double.parseDouble a null and
     * throws, and non-numeric text throws NumberFormatException, before any parsing starts.
     */
    public MortgageAdvisors(Context context, String jsonResponse, Bundle args) {
        mSearchLongitude = Double.parseDouble(args.getString("lng"));
        mSearchLatitude = Double.parseDouble(args.getString("lat"));


       parseAbsaBranches(context, jsonResponse);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (counts, latitude, longitude,
     * list, location); changing one side without the other shifts every later value.
     */
    public MortgageAdvisors(Parcel source) {
            mTotalResults = source.readInt();
            mNumResults = source.readInt();
            mSearchLatitude = source.readDouble();
            mSearchLongitude = source.readDouble();
            source.readTypedList(mAdvisors, MortgageAdvisor.CREATOR);
            mSearchLocation = source.readString();
    }

    /**
     * Appends the other list after this one and sums both counts; null is ignored. Example: 3 and
     * 5 entries give 8, with mNumResults and mTotalResults each raised by the other's values.
     */
    public void addAdvisors(MortgageAdvisors other) {
        if (other != null) {
            mAdvisors.addAll(other.mAdvisors);
            mNumResults += other.mNumResults;
            mTotalResults += other.mTotalResults;
            // A parse error of the merged set is kept, so the caller sees it.
            if (other.mIsErrorReturned) {
                mIsErrorReturned = true;
                mErrorMessage = other.mErrorMessage;
            }

            // Both values must be nonzero, so latitude 0 with longitude 2.5 leaves this instance's
            // coordinates unchanged.
            if (other.mSearchLatitude != 0 && other.mSearchLongitude != 0) {
                mSearchLatitude = other.mSearchLatitude;
                mSearchLongitude = other.mSearchLongitude;
            }
        }
    }

    /**
     * Appends one telephone-only entry at the end of the list and raises both counts by one; its
     * name and website come from getBDM and its phone number from the ContactDetails dispatch.
     */
    public void addBarclaysEntry(Context context) {
        mTotalResults++;
        mNumResults++;
        Map<String, String> bdm = getBDM(context);
        String tel = (String) ContactDetails.dispatch(187362, context);

        String bdmName = bdm.get("BDMName");
        String bdmWebsite = bdm.get("BDMWebsite");
        // Fixed point whose only use is computing the entry's distance from this instance's search
        // coordinates, so those should be set first.
        double longitude = -1.5732659;
        double latitude = 53.7647536;

        mAdvisors.add(new MortgageAdvisor(bdmName, tel, bdmWebsite, 0, longitude, latitude, mSearchLongitude, mSearchLatitude, true));
    }
    
    /**
     * Returns a new map with exactly two keys, "BDMName" and "BDMWebsite", each looked up through
     * the dispatch with its key and a string resource id passed alongside.
     */
    public static Map<String, String> getBDM(Context context) {
        Map<String, String> result = new HashMap<String, String>();

        result.put("BDMName", (String) PropertyMapAdapterListener.dispatchStatic(84314, context, "BDMName", R.string.bdm_title));
        result.put("BDMWebsite", (String) PropertyMapAdapterListener.dispatchStatic(84314, context, "BDMWebsite", R.string.bdm_website));

        return result;
    }

    public int getMode() {
        return searchMode;
    }
    public void setMode(int newMode) {
        searchMode = newMode;
    }

    /**
     * This will allow the developer to overwrite the order of the list...
     */
    public void rearrangeResults(Context context) {
        /*
        * if these are promoted then they need to be positioned at the top of the list.
         */
            String bdmFsaNumber = getBDM(context).get("BDMName");

            // Holds zero, one or two codes; if only the second setting is present it lands at
            // index 0 and is matched as viroAFA.
            List<String> affiliationCodesPreference = getPromotedAdvisors(context);
            String viroAFA = null;
            String viroMO = null;
            // A missing code stays null, and equals(null) is false, so that slot matches nothing.
            if (affiliationCodesPreference.size() >= 1) {
                viroAFA = affiliationCodesPreference.get(0);
            }
            if (affiliationCodesPreference.size() >= 2) {
                viroMO = affiliationCodesPreference.get(1);
            }

            MortgageAdvisor bdm = null;
            MortgageAdvisor viroBDM = null;
            MortgageAdvisor moneyOnline = null;
            // The whole list is scanned without breaking, so when several entries match the same
            // rule the last one found wins.
            for (int i = 0; i < mAdvisors.size(); i++) {
                if (mAdvisors.get(i).mCompanyName != null && mAdvisors.get(i).mCompanyName.equals(bdmFsaNumber)) {
                    bdm = mAdvisors.get(i);
                }
                if (mAdvisors.get(i).mFSANumber != null && mAdvisors.get(i).mFSANumber.equals(viroAFA)) {
                    viroBDM = mAdvisors.get(i);
                }
                if (mAdvisors.get(i).mFSANumber != null && mAdvisors.get(i).mFSANumber.equals(viroMO)) {
                    moneyOnline = mAdvisors.get(i);
                }
            }
            // Each move inserts at index 0, so the last move ends on top: the final order is bdm,
            // viroBDM, moneyOnline, then the rest. Example: [A,B,C,D] with bdm=C, viroBDM=D,
            // moneyOnline=A becomes [A,B,C,D], then [D,A,B,C], then [C,D,A,B].
            moveItemInResults(moneyOnline, 0);
            moveItemInResults(viroBDM, 0);
            moveItemInResults(bdm, 0);
        }

    /**
     * A null advisor is skipped. The entry is found with indexOf, which uses equals;
     * MortgageAdvisor does not override it, so the match is by identity. The entry is then removed
     * and reinserted at toPos.
     */
    private void moveItemInResults(MortgageAdvisor advisor, int toPos) {
        if (advisor != null) {
            mAdvisors.remove(mAdvisors.indexOf(advisor));
            mAdvisors.add(toPos, advisor);
        }
    }

    /**
     * Reads two settings by key with a null default and keeps only the non-null ones, in key
     * order.
     */
    private List<String> getPromotedAdvisors(Context context) {
        List<String> results = new ArrayList<String>(2);

        String promoted1 = (String) PropertyMapPresenter.dispatchStatic(63236, context, "AdvisersPromoted1", null);
        String promoted2 = (String) PropertyMapPresenter.dispatchStatic(63236, context, "AdvisersPromoted2", null);

        if (promoted1 != null) {
            results.add(promoted1);
        }
        if (promoted2 != null) {
            results.add(promoted2);
        }

        return results;
    }

    /**
     * Keeps the first RESULT_LIMIT entries, so 150 entries become 100. The sublist is copied into
     * a new ArrayList because subList is only a view backed by the old list. The counts are not
     * changed.
     */
    public void limitResults() {
        if (mAdvisors.size() > RESULT_LIMIT) {
            mAdvisors = new ArrayList<MortgageAdvisor>(mAdvisors.subList(0, RESULT_LIMIT));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Order is a contract with the Parcel constructor; the nested list is written with
            // writeTypedList, so each entry uses its own writeToParcel.
            dest.writeInt(mTotalResults);
            dest.writeInt(mNumResults);
            dest.writeDouble(mSearchLatitude);
            dest.writeDouble(mSearchLongitude);
            dest.writeTypedList(mAdvisors);
            dest.writeString(mSearchLocation);
    }

    public static final Parcelable.Creator<MortgageAdvisors> CREATOR = new  MortgageAdvisorsCreator();

    /**
     * Walks successResponseModel, then payData, then the array whose key name comes from a string
     * resource; if any level is missing, nothing is added and no error is set.
     */
    private void parseAbsaBranches(Context context, String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.has("successResponseModel")) {
                JSONObject successResponseModel = result.getJSONObject("successResponseModel");
                if (successResponseModel.has("payData")) {
                    JSONObject payData = successResponseModel.getJSONObject("payData");
                    String branch = (String) DelayedWaitRunnable.getAppString(88998, R.string.branch_list);
                    if (payData.has(branch)) {
                        JSONArray jArray = payData.getJSONArray(branch);
                        // If one element fails, the advisors added so far stay in the list, but
                        // the counts below are skipped, because they are only raised after the
                        // whole array has been read; the catch below marks the result as an error.
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            mAdvisors.add(new MortgageAdvisor(context, jsonObject));
                        }
                        mTotalResults = (mTotalResults + jArray.length());
                        mNumResults = (mNumResults + jArray.length());
                    }

                }
            }

        } catch (JSONException e) {
            // Only a JSONException is caught here; the nested advisor's own parse errors are
            // caught inside it and never reach this block.
            e.printStackTrace();
            mIsErrorReturned = true;
            mErrorMessage = e.getMessage();
        }
    }

    /**
     * One search hit. Entries parsed from JSON are flagged as not telephone-only; entries built
     * from plain values by the nine-argument constructor are telephone-only.
     */
    public static final class MortgageAdvisor implements Parcelable {
        private static final String BRANCH_RESULT_NAME = "Harbourline Branch";
        public double mLongitude, mLatitude, mSearchLongitude, mSearchLatitude;
        public int mIconId;
        public String mOpeningTimesMon, mOpeningTimesTue, mOpeningTimesWed, mOpeningTimesThu, mOpeningTimesFri,
                mOpeningTimesSat, mOpeningTimesSun;
        public String mCompanyName, mWebsite, mAddressLine1, mAddressLine2, mPostcode, mEmail, mFSANumber;
        public String mPhoneNumber, mDistance;
        public boolean mIsBarclaysAdvisor, mTelephonyOnly;

        /**
         * Never throws on bad JSON, because parsing catches its own exceptions; fields read before
         * a failure keep their values and the rest stay at defaults.
         */
        public MortgageAdvisor(Context context, JSONObject advisor) {
            parseAbsaBranch(context, advisor);
        }

        /**
         * The given coordinates are used only to compute mDistance from the search point; the
         * distance argument is replaced by that result.
         */
        public MortgageAdvisor(String companyName, String telephone, String website, double distance, double longitude, double latitude, double searchLongitude, double searchLatitude, boolean barclaysAdvisor) {
            mTelephonyOnly = true;
            mCompanyName = companyName;
            mPhoneNumber = telephone;
            mDistance = String.valueOf(distance);
            mIsBarclaysAdvisor = barclaysAdvisor;
            mWebsite = website;
            mDistance = String.valueOf(distanceBetween(latitude, longitude, searchLatitude, searchLongitude));
        }

        /**
         * Location.distanceBetween writes the distance in metres into result[0]. Example: 1000 m
         * times the factor gives about 0.621 miles.
         */
        private double distanceBetween(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
            float[] result = new float[1];
            Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, result);
            double distance = result[0];
            // next line is to convert to miles from Metres
            distance *= 0.000621371192;

            return distance;

        }

        /**
         * Stores the third argument in mEmail, not mWebsite, and leaves both flags false.
         */
        public MortgageAdvisor(String pathName, String pathPhoneNumber, String pathWeb, int iconId) {
            mCompanyName = pathName;
            mPhoneNumber = pathPhoneNumber;
            mEmail = pathWeb;
            mIconId = iconId;
        }

        /**
         * Each key name comes from a string resource, and every read is guarded by has(), so
         * missing keys leave fields untouched instead of throwing.
         */
        public void parseAbsaBranch(Context context, JSONObject venueResponseParent) {
            if (venueResponseParent != null) {
                try {
                    mIsBarclaysAdvisor = true;
                    mTelephonyOnly = false;

                    String tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.branch_name);
                    if (venueResponseParent.has(tag)) {
                        mCompanyName = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.telephone);
                    if (venueResponseParent.has(tag)) {
                        mPhoneNumber = venueResponseParent.getString(tag);
                        // An empty number is stored as null so callers can test a single absent
                        // case.
                        if (mPhoneNumber == null || mPhoneNumber.equals("")) {
                            mPhoneNumber = null;
                        }
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.longitude_fa);
                    if (venueResponseParent.has(tag)) {
                        mLongitude = venueResponseParent.getDouble(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.latitude_fa);
                    if (venueResponseParent.has(tag)) {
                        mLatitude = venueResponseParent.getDouble(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.url);
                    if (venueResponseParent.has(tag)) {
                        mWebsite = venueResponseParent.getString(tag);
                        // For a JSON null value, org.json's getString returns the text "null",
                        // which is turned into an empty string here.
                        if (mWebsite.equals("null")) {
                            mWebsite = "";
                        }
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.distance);
                    if (venueResponseParent.has(tag)) {
                        mDistance = venueResponseParent.getString(tag);

                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.address);
                    if (venueResponseParent.has(tag)) {
                        mAddressLine1 = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.town);
                    if (venueResponseParent.has(tag)) {
                        // Town text is trimmed; the address line is kept as received.
                        mAddressLine2 = (venueResponseParent.getString(tag)).trim();
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.postal_code);
                    if (venueResponseParent.has(tag)) {
                        mPostcode = venueResponseParent.getString(tag);
                        if (mPostcode.equals("null")) {
                            mPostcode = "";
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Like the other parser, but with a fixed company name, a phone number from the
         * ContactDetails dispatch, different key resources for coordinates, address and postcode,
         * and seven opening-time strings.
         */
        public void parseBarclaysBranch(Context context, JSONObject venueResponseParent) {
            if (venueResponseParent != null) {
                try {
                    mCompanyName = BRANCH_RESULT_NAME;
                    mIsBarclaysAdvisor = true;
                    mTelephonyOnly = false;

                    mPhoneNumber = (String) ContactDetails.dispatch(187362, context);

                    String tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.lon);
                    if (venueResponseParent.has(tag)) {
                        mLongitude = venueResponseParent.getDouble(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.lat);
                    if (venueResponseParent.has(tag)) {
                        mLatitude = venueResponseParent.getDouble(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.url);
                    if (venueResponseParent.has(tag)) {
                        mWebsite = venueResponseParent.getString(tag);
                        if (mWebsite.equals("null")) {
                            mWebsite = "";
                        }
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.distance);
                    if (venueResponseParent.has(tag)) {
                        mDistance = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.address1);
                    if (venueResponseParent.has(tag)) {
                        mAddressLine1 = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.town);
                    if (venueResponseParent.has(tag)) {
                        mAddressLine2 = (venueResponseParent.getString(tag)).trim();
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.pc);
                    if (venueResponseParent.has(tag)) {
                        mPostcode = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.open_mon);
                    if (venueResponseParent.has(tag)) {
                        mOpeningTimesMon = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.open_tue);
                    if (venueResponseParent.has(tag)) {
                        mOpeningTimesTue = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.open_wed);
                    if (venueResponseParent.has(tag)) {
                        mOpeningTimesWed = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.open_thu);
                    if (venueResponseParent.has(tag)) {
                        mOpeningTimesThu = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.open_fri);
                    if (venueResponseParent.has(tag)) {
                        mOpeningTimesFri = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.open_sat);
                    if (venueResponseParent.has(tag)) {
                        mOpeningTimesSat = venueResponseParent.getString(tag);
                    }

                    tag = (String) DelayedWaitRunnable.getAppString(88998, R.string.open_sun);
                    if (venueResponseParent.has(tag)) {
                        mOpeningTimesSun = venueResponseParent.getString(tag);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Must mirror writeToParcel field for field; mIconId and the search coordinates are not in
         * the stream, so they come back as 0.
         */
        public MortgageAdvisor(Parcel source) {

                mLongitude = source.readDouble();
                mLatitude = source.readDouble();
                mCompanyName = source.readString();
                mWebsite = source.readString();
                mAddressLine1 = source.readString();
                mAddressLine2 = source.readString();
                mPostcode = source.readString();
                mEmail = source.readString();

                mFSANumber = source.readString();
                mPhoneNumber = source.readString();
                mDistance = source.readString();

                // Booleans travel as single bytes: 1 means true, and any other value means false.
                mIsBarclaysAdvisor = (source.readByte() == 1);
                mTelephonyOnly = (source.readByte() == 1);
                mOpeningTimesMon = source.readString();
                mOpeningTimesTue = source.readString();
                mOpeningTimesWed = source.readString();
                mOpeningTimesThu = source.readString();
                mOpeningTimesFri = source.readString();
                mOpeningTimesSat = source.readString();
                mOpeningTimesSun = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // The write order defines the wire layout read by the Parcel constructor; add new
                // fields at the same position on both sides.
                dest.writeDouble(mLongitude);
                dest.writeDouble(mLatitude);
                dest.writeString(mCompanyName);
                dest.writeString(mWebsite);
                dest.writeString(mAddressLine1);
                dest.writeString(mAddressLine2);
                dest.writeString(mPostcode);
                dest.writeString(mEmail);

                dest.writeString(mFSANumber);
                dest.writeString(mPhoneNumber);
                dest.writeString(mDistance);

                dest.writeByte((byte) (mIsBarclaysAdvisor ? 1 : 0));
                dest.writeByte((byte) (mTelephonyOnly ? 1 : 0));
                dest.writeString(mOpeningTimesMon);
                dest.writeString(mOpeningTimesTue);
                dest.writeString(mOpeningTimesWed);
                dest.writeString(mOpeningTimesThu);
                dest.writeString(mOpeningTimesFri);
                dest.writeString(mOpeningTimesSat);
                dest.writeString(mOpeningTimesSun);
        }

        public static final Parcelable.Creator<MortgageAdvisor> CREATOR = new BitMath();
    }
}

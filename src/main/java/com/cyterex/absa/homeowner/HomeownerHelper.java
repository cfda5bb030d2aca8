/*
 * Gathers the app's static helpers behind an integer-keyed dispatch method, whose case is picked
 * by the remainder of the id, plus many alias entry points that forward to it unchanged. The
 * helpers read and write private SharedPreferences files and content provider tables (favourites,
 * ratings, notes, video links). They also start the calculator, listing and details screens for a
 * result, format rand amounts and date text, and show error dialogs or toasts. generateKey derives
 * a device-bound AES key and caches it in a static field. encryptSharedPreference and
 * decryptSharedPreference need that key passed in, so generateKey must run first.
 */
package com.cyterex.absa.homeowner;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyterex.absa.homeowner.calculator.HomeCalculatorActivity;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.AuthQuestionDataModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau.CreditBureauResultResponse;
import com.cyterex.absa.homeowner.dip.models.serverdata.creditbureau.FinalResultResponse;
import com.cyterex.absa.homeowner.search.PropertySearchBaseFragment;
import com.cyterex.absa.homeowner.search.customInput.AutocompleteSuburbListData;
import com.cyterex.absa.homeowner.search.details.PropertyDetailsActivity;
import com.cyterex.absa.homeowner.search.listing.PropertyListingActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import uk.co.cyterex.components.search.SuburbInformation;

public class HomeownerHelper {

	// DIP test switches: stub replies, error stub replies, and the debug/session stub path
	public static boolean stubMode;
	public static boolean errorStubMode;
	public static boolean sessionActive;
	public static String backspace = "\b";

	/**
	 * Intent extra key for the tool title. Both calculator launchers put the title under it, and
	 * the bundle variant adds it after the bundle's own extras, so the title always wins.
	 */
	public static final String TOOL_NAME = "TOOL_NAME_KEY";
	// joins the suburb entries of a saved search; ANY_LOCATION is the location text of a search without suburbs
	public static final String DELIMITER = ";";
	public static final String ANY_LOCATION = "Current location";

	/**
	 * Runs the helper selected by id % 2342 with its arguments; an unknown id returns null.
	 */
	public static Object dispatch(int id, Object... args) {
		// Only the remainder selects the case, so many ids reach the same helper. In Java a
		// negative id gives a remainder of zero or below, which matches no case and returns null.
		switch (id % (0xeb67ebb2 ^ SeedProvider.seed())) {
			// The instanceof checks run in order, so a rating lookup must pass its listing id as a
			// String first. A null first argument fails both checks and falls through to
			// getRatingForId.
			case 2:
				// 88998 is the app string lookup and 156916 the file name check; both reduce to this case
				if (args[0] instanceof Integer) return DelayedWaitRunnable.getAppString(id, args);
				if (args[0] instanceof Context) return isFileNameInsideFilesDir((Context) args[0], (String) args[1]);
				return getRatingForId((String) args[0], (Context) args[1]);
			case 3: return capitalizeFirstLetter((String) args[0]);
			// the DIP replies go on only when their response code is there
			case 4: return !handleMissingResponseCode(args[0], (Context) args[1]);
			// Cases 5 and 6 take the key returned by generateKey as args[0]. Case 6 returns the
			// cipher bytes and case 5 the plain String; each gives null when the key is null or
			// the cipher throws.
			case 5: return decryptSharedPreference((byte[]) args[0], (byte[]) args[1]);
			case 6: return encryptSharedPreference((byte[]) args[0], (String) args[1]);
			// Case 7 needs a whole-number string because it parses with Long.valueOf, while case 9
			// accepts decimals and rounds to the digit count given.
			case 7: return getFormattedWholeZAR((String) args[0], (Integer) args[1]);
			case 8:
				// getDate throws a checked ParseException, which dispatch does not declare, so it
				// is rethrown inside an IllegalArgumentException that keeps the original as its
				// cause.
				try {
					return getDate((String) args[0], (Boolean) args[1]);
				} catch (ParseException e) {
					throw new IllegalArgumentException(e);
				}
			case 9: return getFormattedZAR((String) args[0], (Integer) args[1]);
			case 10: return getAppVersion((Context) args[0]);
			case 11: return generateKey((Context) args[0]);
			case 12: return loadTextFileFromAssets((String) args[0], (Context) args[1]);
			case 13: return getColoredText((String) args[0], (Integer) args[1]);
			case 14: return getCountOfNotesAdded((String) args[0], (Context) args[1]);
			case 15: return getNotesUri((Context) args[0]);
			case 17: return getSuburbSuggestions((Context) args[0], (String) args[1]);
			case 18: return getTabTitleView((Context) args[0], (Integer) args[1]);
			case 19: return getTandCVersion((Context) args[0]);
			case 20: return stringToUTF8((String) args[0]);
			case 21: return getNestedUri((Uri) args[0]);
			case 22: return getProp24Url((String) args[0]);
			case 23: setUIWotih((Activity) args[0], (EditText) args[1]); return null;
			case 24: return isDebug((Context) args[0]);
			case 25: return isSpecialBannerStatus((String) args[0]);
			case 26: return isFavourite((Context) args[0], (String) args[1]);
			case 27: return areNewVideosAvailable((ArrayList<VideoInfo>) args[0]);
			case 28: startHomeCalculatorActivity((Activity) args[0], (String) args[1]); return null;
			case 29: launchTool((Activity) args[0], (String) args[1]); return null;
			case 30: startHomeCalculatorActivity((Activity) args[0], (String) args[1], (Bundle) args[2]); return null;
			case 31: startPropertyDetailsActivity((Activity) args[0], (Bundle) args[1]); return null;
			case 32: startPropertyListingActivity((Activity) args[0], (Bundle) args[1]); return null;
			case 34: saveTandC((Context) args[0], (String) args[1], (String) args[2]); return null;
			case 35: sendEmail((Context) args[0], (Integer) args[1], (Integer) args[2]); return null;
			case 36: setBorrowingMessageShown((Context) args[0]); return null;
			case 37: setPropertyAsExpired((Context) args[0], (Boolean) args[1]); return null;
			case 38: setFinanceMessageShown((Context) args[0]); return null;
			case 39: setHomeLoansEnabled((Context) args[0], (Boolean) args[1]); return null;
			// The Double and Boolean arguments are unboxed into primitives on this call, so a null
			// in either slot throws NullPointerException before setRentalPrice runs. The same
			// holds for every Integer or Boolean cast passed to a primitive parameter.
			case 40: setRentalPrice((Context) args[0], (TextView) args[1], (Double) args[2], (Boolean) args[3]); return null;
			case 41: saveNotesUri((Context) args[0], (String) args[1]); return null;
			case 42: setBannerBadge((View) args[0], (String) args[1]); return null;
			case 43: setNotificationDialogState((Context) args[0], (Boolean) args[1]); return null;
			case 45: setErrorDialog((Context) args[0], (String) args[1], (String) args[2]); return null;
			case 46: return priceFormat((String) args[0]);
			// Remainders without a case, such as 0, 1, 16, 33 and 44, return null. The void
			// helpers return null too, so a null result does not tell an unknown id from a
			// completed action.
			default: return null;
		}
	}

	// the call forms used across the app, all joined to dispatch
	public static Object invoke(int id, Object... args) { return dispatch(id, args); }
	/**
	 * Each alias forwards its id and arguments untouched, so the name chosen does not restrict
	 * which helper runs; formatPrice(7, ...) and ucwords(7, ...) do the same work.
	 */
	public static Object dispatchStatic(int id, Object... args) { return dispatch(id, args); }
	public static Object staticDispatch(int id, Object... args) { return dispatch(id, args); }
	public static Object invokeStatic(int id, Object... args) { return dispatch(id, args); }
	public static Object invokeHelper(int id, Object... args) { return dispatch(id, args); }
	public static Object routeStatic(int id, Object... args) { return dispatch(id, args); }
	public static Object process(int id, Object... args) { return dispatch(id, args); }
	public static Object perform(int id, Object... args) { return dispatch(id, args); }
	public static Object handle(int id, Object... args) { return dispatch(id, args); }
	public static Object lookup(int id, Object... args) { return dispatch(id, args); }
	public static Object resolve(int id, Object... args) { return dispatch(id, args); }
	public static Object resolveValue(int id, Object... args) { return dispatch(id, args); }
	public static Object format(int id, Object... args) { return dispatch(id, args); }
	public static Object formatAmount(int id, Object... args) { return dispatch(id, args); }
	public static Object formatPrice(int id, Object... args) { return dispatch(id, args); }
	public static Object ucwords(int id, Object... args) { return dispatch(id, args); }
	public static Object sanitize(int id, Object... args) { return dispatch(id, args); }
	public static Object normalizeUri(int id, Object... args) { return dispatch(id, args); }
	public static Object ratingFor(int id, Object... args) { return dispatch(id, args); }
	public static Object isUsable(int id, Object... args) { return dispatch(id, args); }
	public static Object createTabView(int id, Object... args) { return dispatch(id, args); }
	public static Object openScreen(int id, Object... args) { return dispatch(id, args); }
	public static Object openDetails(int id, Object... args) { return dispatch(id, args); }
	public static Object startScreen(int id, Object... args) { return dispatch(id, args); }
	public static Object startFlow(int id, Object... args) { return dispatch(id, args); }
	public static Object startCalculatorTool(int id, Object... args) { return dispatch(id, args); }
	public static Object launch(int id, Object... args) { return dispatch(id, args); }
	public static Object recordAcceptance(int id, Object... args) { return dispatch(id, args); }
	public static Object track(int id, Object... args) { return dispatch(id, args); }
	public static Object trackEvent(int id, Object... args) { return dispatch(id, args); }
	public static Object setSessionActive(int id, Object... args) { return dispatch(id, args); }
	public static Object endSession(int id, Object... args) { return dispatch(id, args); }

	// the DIP calculators refill their amount fields without an id
	public static String formatAmount(String amount, int fractionDigits) { return getFormattedWholeZAR(amount, fractionDigits); }

	// MyContactsFragment asks for the tab title view without an id
	public static TextView createTabView(Context context, int titleRes) { return getTabTitleView(context, titleRes); }

	// true when the listing is stored as a favourite
	public static boolean isFavourite(Context context, String listingId) {
		Cursor c = context.getContentResolver().query(PropertyListingContract.CONTENT_URI, new String[]{"favourited"},
				"listing_id=?", new String[]{listingId}, null);
		boolean favourite = false;
		if (c != null) {
			// Every matching row is OR-ed in, so one non-zero favourited value among several rows
			// is enough. No rows or a null cursor leave the result false.
			while (c.moveToNext()) {
				favourite |= c.getInt(0) != 0;
			}
			c.close();
		}
		return favourite;
	}

	// true when the video list differs from the stored video tour rows (another count or a link not stored yet)
	public static boolean areNewVideosAvailable(ArrayList<VideoInfo> videos) {
		// Reads through the static AppContextStore.context rather than a passed Context, so that
		// field must be set before this runs. A null cursor counts as new videos being available.
		Cursor c = AppContextStore.context.getContentResolver().query(ContractUris.VIDEOS_URI, new String[]{"video_link"}, null, null, null);
		if (c == null) {
			return true;
		}
		ArrayList<String> links = new ArrayList<String>();
		while (c.moveToNext()) {
			links.add(c.getString(0));
		}
		c.close();
		// Both count and membership are checked. Stored a,b against incoming a,c has equal counts
		// but c is missing, so true. Stored a,b,c against incoming a,b differs in count, so true.
		// Stored a,b against incoming a,a passes both tests and returns false.
		boolean changed = links.size() != videos.size();
		for (VideoInfo video : videos) {
			changed |= !links.contains(video.url);
		}
		return changed;
	}

	// matches http(s) URLs of jpeg, gif or png images
	private static final Pattern pattern = Pattern.compile("^https?:\\/\\/(?:[a-z\\-]+\\.)+[a-z]{2,6}(?:\\/[^\\/#?]+)+\\.(?:jpe?g|gif|png)");



	/**
	 * Uses form encoding, so a space becomes + rather than %20 and non-ASCII letters become UTF-8
	 * percent escapes; Sea Point becomes Sea+Point. The null return is reachable only if the
	 * platform lacks UTF-8.
	 */
	public static String stringToUTF8(String src) {
		String dest = null;
		try {
			dest = URLEncoder.encode(src, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return dest;
	}

	/**
	 * Launch Tools fragment by calling the setFragment method in HomeCalculatorActivity if we are already launched from; else start HomeCalculatorActivity
	 * @param: tool title to be displayed
	 */
	public static void startHomeCalculatorActivity(Activity activity, String tile) {
		// Reusing the running calculator avoids stacking a second copy, and that path passes no
		// bundle. Otherwise the title travels as the TOOL_NAME extra and the screen starts for a
		// result with request code 101, the same code the property details launcher uses.
		if (activity instanceof HomeCalculatorActivity) {
			((HomeCalculatorActivity) activity).setFragment(tile, null);
		} else {
			Intent toolsIntent = new Intent(activity, HomeCalculatorActivity.class);
			toolsIntent.putExtra(TOOL_NAME, tile);
			activity.startActivityForResult(toolsIntent, 101);
		}
	}

	// same as startHomeCalculatorActivity(Activity, String)
	public static void launchTool(Activity activity, String tile) {
		if (activity instanceof HomeCalculatorActivity) {
			((HomeCalculatorActivity) activity).setFragment(tile, null);
		} else {
			Intent toolsIntent = new Intent(activity, HomeCalculatorActivity.class);
			toolsIntent.putExtra(TOOL_NAME, tile);
			activity.startActivityForResult(toolsIntent, 101);
		}
	}

	/**
	  @param: tile --> tool name to be displayed
	 * @param: bundle --> Intent data
	 * Pass data through fragment
	 */
	public static void startHomeCalculatorActivity(Activity activity, String tile, Bundle bundle) {
		// With a calculator already showing, the bundle goes straight to setFragment. Otherwise
		// its entries are copied into the intent's top-level extras, not nested, before TOOL_NAME
		// is added, so a TOOL_NAME key inside the bundle is replaced by tile.
		if (activity instanceof HomeCalculatorActivity) {
			((HomeCalculatorActivity) activity).setFragment(tile, bundle);
		} else {
			Intent loanIntent = new Intent(activity, HomeCalculatorActivity.class);
			loanIntent.putExtras(bundle);
			loanIntent.putExtra(TOOL_NAME, tile);
			activity.startActivityForResult(loanIntent, 101);
		}
	}

	// start property details activity with property details bundle
	public static void startPropertyDetailsActivity(Activity activity, Bundle bundle) {
		Intent detailsIntent = new Intent(activity, PropertyDetailsActivity.class);
		// The bundle is nested whole under DETAIL_DATA rather than merged into the extras, so the
		// details screen must read it back as a Bundle extra.
		detailsIntent.putExtra("DETAIL_DATA", bundle);
		activity.startActivityForResult(detailsIntent, 101);

	}

	public static void startPropertyListingActivity(Activity activity, Bundle bundle) {
		// Mirrors the details launcher but nests the bundle under SEARCH_DATA and uses request
		// code 10001. That lets a result handler tell a returning listing screen from the details
		// and calculator screens, which both use 101.
		Intent detailsIntent = new Intent(activity, PropertyListingActivity.class);
		detailsIntent.putExtra("SEARCH_DATA", bundle);
		activity.startActivityForResult(detailsIntent, 10001);
	}

	// find legacy rating using db content provider
	public static float getRatingForId(String listingId, Context context) {
		// Averages the rating column of every row stored for the listing and rounds the mean to
		// the nearest half point.
		float rating = 0;
		int counter = 0;
		ContentResolver r = context.getContentResolver();
		Cursor crsr = r.query(RatingContract.contentUri, null, "listing_id=?", new String[]{listingId}, null);
		while (crsr.moveToNext()) {
			float tempRating = Float.parseFloat(crsr.getString(crsr.getColumnIndex("rating")));
			// Ratings of zero or below are left out of both the sum and the count, so unrated rows
			// do not drag the mean down.
			if (tempRating > 0) {
				rating += tempRating;
				counter += 1;
			}
		}
		crsr.close();
		// With no positive rating this returns 0 directly instead of dividing zero by zero, which
		// in float arithmetic gives NaN.
		if (counter == 0) {
			return 0;
		} else {
			// Doubling, rounding and halving snaps to halves. Ratings 3, 3 and 4 average 3.333;
			// times 2 is 6.667, which rounds to 7, giving 3.5. Ratings 4 and 5 give 4.5 unchanged.
			return Math.round((rating / counter) * 2) / 2f;
		}
	}

	public static String capitalizeFirstLetter(String text) {
		// An empty string is returned as is because substring(0, 1) would throw on it. Only the
		// first character changes, so hELLO becomes HELLO.
		if (text.length() == 0) {
			return text;
		}
		return text.substring(0, 1).toUpperCase() + text.substring(1);
	}

	/**
	 * Shows the unexpected server error dialog when a known response has no response code.
	 * @return true if the dialog was shown
	 */
	public static boolean handleMissingResponseCode(Object response, Context context) {
		// missing ends up true only on the three branches that find a null response code and show
		// the dialog. Any other response type, or null, reaches the final else and returns false,
		// which case 4 of dispatch turns into true.
		boolean missing = true;
		if (response instanceof FinalResultResponse) {
			if (((FinalResultResponse) response).getSuccessResponseModel().getPayHdr().getResCde() == null) {
				showUnexpectedServerErrorDialog(context);
			} else {
				missing = false;
			}
		} else if (response instanceof AuthQuestionDataModel) {
			if (((AuthQuestionDataModel) response).getSuccessResponseModel().getPayHdr().getResCde() == null) {
				showUnexpectedServerErrorDialog(context);
			} else {
				missing = false;
			}
		} else if (response instanceof CreditBureauResultResponse) {
			if (((CreditBureauResultResponse) response).getSuccessResponseModel().getPayHdr().getResCde() == null) {
				showUnexpectedServerErrorDialog(context);
			} else {
				missing = false;
			}
		} else {
			missing = false;
		}
		return missing;
	}

	// hide the soft keyboard for edit text
	public static void setUIWotih(Activity activity, EditText editText) {
		// A null activity makes this a no-op. Flag 0 asks the input method manager to hide the
		// keyboard for the window holding editText however it was shown.
		if (activity != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	/**
	 * Base64 text of the derived key, filled by the first successful generateKey call and kept for
	 * the life of the process. Later calls decode it and ignore the Context they are given. A
	 * failed derivation leaves it null, so the next call tries again.
	 */
	private static String cachedKey;

	/**
	 * We generate the key using a function which takes
	 * password, salt, iterations, and keyStrength.
	 * We need to use the same password and salt each time we want the same key.
	 */
	public static byte[] generateKey(Context mContext) {

		if (cachedKey == null) {

			String deviceId = null;
			try {
				deviceId = ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			} catch (SecurityException e) {
				// refused since Android 10 without the privileged phone permission: the key is made without it
			}
			// The password is ANDROID_ID followed by the device id. Java string concatenation
			// turns a null device id into the four letters null, so the key stays the same across
			// runs as long as both parts come back the same.
			String UDID = android.provider.Settings.Secure.getString(mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) + deviceId;

			byte[] salt = "deabbeefdeadbeef".getBytes();

			// PBKDF2 with 1000 iterations and a 256-bit length yields 32 bytes, later used as an
			// AES-256 key. The password parts, salt and iteration count must not change, or data
			// encrypted under the old key can no longer be decrypted.
			PBEKeySpec pbeKeySpec = new PBEKeySpec(UDID.toCharArray(), salt, 1000, 256);

			try {
				SecretKeyFactory keyFac = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
				SecretKey secretKey = keyFac.generateSecret(pbeKeySpec);
				// Encoding into the cache and decoding back hands each caller a fresh array, so
				// changing the returned bytes cannot alter cachedKey.
				cachedKey = Base64.encodeToString(secretKey.getEncoded(), Base64.DEFAULT);
				return Base64.decode(cachedKey, Base64.DEFAULT);

			} catch (Exception ex) {
				// key generation failed, return null
			}
		} else {
			return Base64.decode(cachedKey, Base64.DEFAULT);
		}
		// Reached only when key derivation throws; cachedKey stays null.
		return null;
	}

	/**
	 * Uses AES in CBC mode with PKCS5 padding, so the output is the message length rounded up to
	 * the next multiple of 16: 5 bytes give 16, and exactly 16 bytes give 32. The key must be 16,
	 * 24 or 32 bytes, or init throws and null comes back. The result is raw binary, not text.
	 */
	public static byte[] encryptSharedPreference(byte[] seedKey, String message) {

		if (seedKey == null) {
			return null;
		}
		// fixed 16 byte initialization vector
		byte[] ivBytes = "1234567890abcdef".getBytes();

		try {

			SecretKeySpec keyspec = new SecretKeySpec(seedKey, "AES");
			// The IV must match the one in decryptSharedPreference byte for byte, since CBC
			// decryption with a different IV corrupts the first block.
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivSpec);

			Cipher decrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
			decrypt.init(Cipher.DECRYPT_MODE, keyspec, ivSpec);

			// getBytes uses the platform default charset, matched by new String in
			// decryptSharedPreference, so both sides must keep the same charset.
			return cipher.doFinal(message.getBytes());

		} catch (Exception e) {
			// encryption failed, return null
		}
		return null;
	}

	/**
	 * Reverses encryptSharedPreference with the same key and IV. A wrong key or altered bytes
	 * normally fail the padding check, which is caught and turned into null, as is a null key.
	 */
	public static String decryptSharedPreference(byte[] seedKey, byte[] data) {
		if (seedKey == null) {
			return null;
		}
		byte[] ivBytes = "1234567890abcdef".getBytes();
		try {
			SecretKeySpec keyspec = new SecretKeySpec(seedKey, "AES");
			IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
			Cipher decrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
			decrypt.init(Cipher.DECRYPT_MODE, keyspec, ivSpec);
			byte[] dataToDecrypt = data;

			byte[] decryptedData = decrypt.doFinal(dataToDecrypt);

			String test = new String(decryptedData);

			return test;

		} catch (Exception e) {
			// decryption failed, return null
		}
		return null;
	}

	// returns the url if its host ends with ".prop24.com", else null
	public static String getProp24Url(String url) {
		// Returns url unchanged only when it parses as a URL and its host ends with demoHost,
		// leading dot included. A null or malformed url gives null. A host equal to the suffix
		// without its dot is rejected, while any subdomain of it passes.
		URL u = null;

		if (url != null)
		{
			try {
				u = new URL(url);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}

		if (u != null) {
			String host = u.getHost();
			String demoHost = ".prop24.com";
			if (host.endsWith(demoHost)) {
				return url;
			}
		}
		return null;
	}

	// replaces the property24.com host part with prop24.com
	public static String getModifiedUrl(String url) {
		// String.replace swaps every occurrence, in the path and query as well as the host. A null
		// url comes back as null, and a url without the first literal comes back unchanged.
		String modifiedUrl;
		if (url != null && url.contains("property24.com")) {
			modifiedUrl = url.replace("property24.com", "prop24.com");
		} else {
			modifiedUrl = url;
		}
		String receivedMessage = "Url received - " + url;
		String modifiedMessage = "Modified url - " + modifiedUrl;
		return modifiedUrl;
	}

	// save the version of the last Terms and Conditions read
	public static void saveTandC(Context context, String tc, String version) {
		// Mode 0 is Context.MODE_PRIVATE. Both keys go into one synchronous commit, so the text
		// and its version are stored together.
		SharedPreferences sp = context.getSharedPreferences("tandc_sp", 0);
		SharedPreferences.Editor ed = sp.edit();
		//saving both tAndc text and version.
		ed.putString("TandC", tc);
		ed.putString("TandCVersion", version);
		ed.commit();
	}

	// get last accepted version of terms and conditions
	public static String getTandCVersion(Context context) {
		SharedPreferences sp = context.getSharedPreferences("tandc_sp", 0);
		// Before saveTandC has ever run, this returns the hard-coded default rather than null, so
		// a fresh install reports that default as its accepted version.
		return sp.getString("TandCVersion", "3");
	}

	public static String loadTextFileFromAssets(String filename, Context context) {

		StringBuilder buf = new StringBuilder();

		try {
			InputStream json = context.getAssets().open(filename);
			BufferedReader in =
					new BufferedReader(new InputStreamReader(json, "UTF-8"));
			String str;

			while ((str = in.readLine()) != null) {
				// readLine strips line endings and nothing re-adds them, so a file with lines a
				// and b comes back as ab. That suits JSON but loses the line breaks of plain text.
				buf.append(str);
			}

			in.close();
		} catch (IOException e) {

			// On a missing file or read error the text gathered so far is returned, an empty
			// string if nothing was read.
			e.printStackTrace();
		}
		return buf.toString();
	}

	public static String getColoredText(String text, int color) {
		// The color int is written in decimal through string concatenation, so opaque red given as
		// 0xFFFF0000 appears as -65536. The result also starts with a space.
		return " <font color='" + color + "'>" + text + "</font>";
	}

	public static boolean isDebug(Context context) {
		// FLAG_DEBUGGABLE is set in the installed application info when the package is built
		// debuggable, so this reflects the build rather than any runtime switch.
		return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
	}

	// get the application version from build
	public static String getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String pVersionName = packageInfo.versionName;
			return pVersionName;
		} catch (PackageManager.NameNotFoundException e) {
			// fall through and return null
		}
		// Reached only if the package manager cannot find this app's own package.
		return null;
	}

	static void setNotificationDialogState(Context context, boolean val) {
		// Shares this preferences file with setPropertyAsExpired under a separate key. Mode 0 is
		// Context.MODE_PRIVATE, and commit writes synchronously on the calling thread.
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.cyterex.absa.homeowner.favourite_prop_preferences", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("is_notified_for_expired", val);
		editor.commit();
	}

	public static void setPropertyAsExpired(Context context, boolean val) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.cyterex.absa.homeowner.favourite_prop_preferences", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("is_prop_expired", val);
		editor.commit();
	}

	public static void setHomeLoansEnabled(Context context, boolean val) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("com.cyterex.absa.homeowner.dashboard_preferences", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("com.cyterex.absa.homeowner.home_loan_estimator", val);
		editor.commit();
	}

	/**
	 * This and setFinanceMessageShown only ever write true, and no method in this class clears
	 * either flag.
	 */
	public static void setBorrowingMessageShown(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("borrowing_emessage", 0).edit();
		editor.putBoolean("borrowing_emessage", true);
		editor.commit();
	}

	public static void setFinanceMessageShown(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("finance_message", 0).edit();
		editor.putBoolean("finance_message", true);
		editor.commit();
	}

	public static int getCountOfNotesAdded(String listingId, Context context) {
		ContentResolver r = context.getContentResolver();
		// Loads every column of the matching note rows just to read the row count.
		Cursor crsr = r.query(NoteContract.contentUri, null, "listing_id=?", new String[]{listingId}, null);
		int count = 0;
		count = crsr.getCount();
		crsr.close();
		return count;
	}

	public static String getNotesUri(Context context) {
		SharedPreferences sp = context.getSharedPreferences("com.cyterex.absa.homeowner.notes_preferences", 0);
		// Returns an empty string, not null, until saveNotesUri has stored a value, so callers
		// should test for emptiness.
		return sp.getString("com.cyterex.absa.homeowner.notes_uri", "");
	}

	public static void saveNotesUri(Context context, String notesUri) {
		SharedPreferences sp = context.getSharedPreferences("com.cyterex.absa.homeowner.notes_preferences", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("com.cyterex.absa.homeowner.notes_uri", notesUri);
		editor.commit();
	}

	// shows the error dialog and returns to the dashboard when it is clicked
	public static void showUnexpectedServerErrorDialog(final Context context) {
		String title = context.getString(R.string.error_title);
		// The button listener starts the dashboard with FLAG_ACTIVITY_CLEAR_TOP, so an existing
		// dashboard in the task comes forward and the activities above it are finished.
		DialogHelper.showDialog(192219, context, title, "Unexpected server error", -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(context, HomeDashboardActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		});
	}

	public static void setErrorDialog(Context context, String msg, String errorCode) {

		// A cancelled-search message is checked first and only shows a toast, whatever errorCode
		// holds. The comparison ignores case.
		if(msg != null && msg.equalsIgnoreCase(context.getResources().getString(R.string.search_cancelled))) {
			Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();
		}
		else if (errorCode != null) {
			// Show an error dialog
			if (errorCode.equalsIgnoreCase("0")) {
				// Code 0 shows the no-results dialog and 3 the unknown-location dialog. Codes are
				// compared as text, ignoring case.
				DialogHelper.showDialog(208612, context, R.string.no_property_found_warning, R.string.no_search_results);
			} else if (errorCode.equalsIgnoreCase("3")) {
				DialogHelper.showDialog(208612, context, R.string.unable_to_find_loc, R.string.unknown_location_error);
			} else {
				// Any other non-null code shows msg under the error title, even when msg is null.
				DialogHelper.showDialog(192219, context, context.getResources().getString(R.string.error_title), msg, -1, null);
			}
		} else if (msg != null && errorCode == null) {

			// With only a message, the text Error in any case gives the communication error. Any
			// other message shows the no-results dialog rather than the message itself; msg
			// timeout with a null code ends there.
			if(msg.equalsIgnoreCase("Error")){
				DialogHelper.showDialog(208612, context, R.string.error_title, R.string.com_error);
			}
			else{
				DialogHelper.showDialog(192219, context, context.getString(R.string.no_property_found_warning), context.getString(R.string.no_search_results), -1, null);
			}

		} else {
			// msg and errorCode both null land here and show the general communication error.
			DialogHelper.showDialog(208612, context, R.string.error_title, R.string.com_error);
		}
	}

	// searches suburbs matching the text; returns a single "no match" entry when nothing is found
	public static SuburbInformation[] getSuburbSuggestions(Context context, String searchText) {
		SuburbInformation[] suburbs = null;
		String encodedText = stringToUTF8(searchText);
		// The search text is URL-encoded, attached to the request as area_search_text, fetched,
		// and parsed with Gson into the areas list. Any exception along the way, or a null or
		// empty areas list, leads to the fallback entry.
		ApiUrlBuilder request = new ApiUrlBuilder(17, true, context);
		request.invoke(142863, "area_search_text", encodedText);
		try {
			String response = (String) HttpFetcher.invoke(229518, context,
					"uk:mobi:andr:MortgageApp:Search:ListView", (String) request.invoke(154574), false);
			suburbs = new Gson().fromJson(response, AutocompleteSuburbListData.class).getAreas();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (suburbs != null && suburbs.length != 0) {
			return suburbs;
		}
		// The fallback holds one suburb with id -1 and the no-match label, so callers never get an
		// empty array and must treat the -1 id as no result.
		return new SuburbInformation[]{new SuburbInformation(String.valueOf(-1L),
				context.getString(R.string.no_matching_suburb), "")};
	}

	public static TextView getTabTitleView(Context context, int titleRes) {
		// Inflated with no parent, so the view is detached and the layout parameters on the XML
		// root are not applied.
		TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_text, null)
				.findViewById(R.id.action_custom_title);
		textView.setText(titleRes);
		return textView;
	}

	// unwraps a uri that carries another uri as its second path segment
	public static Uri getNestedUri(Uri uri) {
		if (uri.toString().contains("com.")) {
			return Uri.parse(uri.getPathSegments().get(1));
		}
		return uri;
	}

	public static boolean isSpecialBannerStatus(String bannerStatus) {
		boolean special = false;
		if (!TextUtils.isEmpty(bannerStatus)) {
			// valueOf needs the exact, case-sensitive enum constant name and throws
			// IllegalArgumentException for any other text. Null or empty input skips the lookup
			// and returns false.
			PropertySearchBaseFragment.mBannerStatus status = PropertySearchBaseFragment.mBannerStatus.valueOf(bannerStatus);
			switch (status) {
				case Repossessed:
				case Auction:
				case HelpUSell:
					special = true;
					break;
				default:
					break;
			}
		}
		return special;
	}

	// checks that the temp file for the name stays inside the app's files directory
	public static boolean isFileNameInsideFilesDir(Context context, String fileName) {
		boolean inside;
		try {
			String filesDirPath = context.getFilesDir().getCanonicalPath();
			String filePath = filesDirPath + "/" + fileName + ".tmp";
			// Canonical paths resolve .. and symbolic links before the prefix test, and .tmp is
			// appended. A name of ../x resolves to x.tmp in the parent of the files directory and
			// fails, while sub/x stays inside and passes. The trailing separator stops a sibling
			// whose name merely starts with the files directory path. Any IOException counts as
			// outside.
			inside = new File(filePath).getCanonicalPath().startsWith(filesDirPath + File.separator);
		} catch (IOException e) {
			e.printStackTrace();
			inside = false;
		}
		return inside;
	}

	public static boolean containsNoSlash(ArrayList<NamedItem> items) {
		Iterator<NamedItem> iterator = items.iterator();
		while (iterator.hasNext()) {
			// Stops at the first name containing a slash; an empty list returns true.
			if (iterator.next().name.contains("/")) {
				return false;
			}
		}
		return true;
	}

	public static void sendEmail(Context context, int subjectRes, int recipientRes) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		intent.setType("message/rfc822");
		intent.setData(Uri.parse("mailto:"));
		// -1 marks an omitted recipient or subject resource, leaving that extra unset.
		// ACTION_SENDTO with a bare mailto: URI offers only apps that handle mailto links in the
		// chooser.
		if (recipientRes != -1) {
			intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(recipientRes)});
		}
		if (subjectRes != -1) {
			intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectRes));
		}
		context.startActivity(Intent.createChooser(intent, "Choose your Email client"));
	}

	public static void setRentalPrice(Context context, TextView textView, double price, boolean useHeadingColor) {
		if (textView == null) {
			return;
		}
		// Double.toString gives text such as 12500.0, which getFormattedZAR parses back and rounds
		// to zero decimals before the rental suffix is appended.
		textView.setText(getFormattedZAR(Double.toString(price), 0) + " "
				+ context.getResources().getString(R.string.list_rental_price_type));
		if (useHeadingColor) {
			textView.setTextColor(context.getResources().getColor(R.color.heading_text));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.monthly_cost_blue));
		}
	}

	// shows the badge image matching the banner status
	public static void setBannerBadge(View view, String bannerStatus) {
		// The view must be an ImageView or the cast throws, and it is raised above its siblings
		// first. A null or empty status leaves visibility unchanged, a listed status shows its
		// badge, and any other constant hides the view. A name that is no enum constant makes
		// valueOf throw.
		ImageView badge = (ImageView) view;
		badge.bringToFront();
		if (bannerStatus != null && !bannerStatus.equalsIgnoreCase("")) {
			PropertySearchBaseFragment.mBannerStatus status = PropertySearchBaseFragment.mBannerStatus.valueOf(bannerStatus);
			switch (status) {
				case Reduced:
					badge.setImageResource(R.drawable.badge_reduced);
					badge.setVisibility(View.VISIBLE);
					break;
				case Reserved:
					badge.setImageResource(R.drawable.badge_reserved);
					badge.setVisibility(View.VISIBLE);
					break;
				case Sold:
					badge.setImageResource(R.drawable.badge_sold);
					badge.setVisibility(View.VISIBLE);
					break;
				case Repossessed:
					badge.setImageResource(R.drawable.badge_repossessed);
					badge.setVisibility(View.VISIBLE);
					break;
				case OnShow:
					badge.setImageResource(R.drawable.badge_on_show);
					badge.setVisibility(View.VISIBLE);
					break;
				case Auction:
					badge.setImageResource(R.drawable.badge_auction);
					badge.setVisibility(View.VISIBLE);
					break;
				case HelpUSell:
					badge.setImageResource(R.drawable.badge_helpusell);
					badge.setVisibility(View.VISIBLE);
					break;
				default:
					badge.setVisibility(View.GONE);
					break;
			}
		}
	}

	public static String getFormattedWholeZAR(String amount, int fractionDigits) {
		NumberFormat currencyFormatter;
		StringBuilder zarFormat = new StringBuilder();
		Locale zaLocale = new Locale("en", "ZA");
		String currencyValue = "R 0";
		int numDegits = 0;
		if (amount != null) {

			// amount must hold a whole number, because Long.valueOf rejects decimals such as
			// 1500.5 with NumberFormatException. A null amount skips formatting and returns R 0.
			Long currencyValueLong = Long.valueOf(amount);
			currencyFormatter = NumberFormat.getCurrencyInstance(zaLocale);
			double value = currencyValueLong;
			double roundedValue = Math.round(value * Math.pow(10, numDegits));
			Long roundUpValue = (long) (roundedValue / Math.pow(10, numDegits));
			currencyFormatter.setMaximumFractionDigits(numDegits);
			currencyFormatter.setMinimumFractionDigits(numDegits);
			// The separators are rewritten: commas become dots, then each run of spaces or
			// no-break spaces becomes a comma. If the formatter gives R12 500, this yields
			// R12,500, which the split below turns into R 12,500.
			currencyValue = currencyFormatter.format(roundUpValue).replaceAll(",", ".");
			currencyValue = currencyValue.replaceAll("[\\s\\u00A0]+", ",");
			TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter('R');
			splitter.setString(currencyValue);
			// Splitting on R keeps the first non-empty piece, so the symbol, with or without a
			// following space, becomes R and one space.
			for (String str : splitter) {
				if (!str.isEmpty()) {
					zarFormat.append("R");
					zarFormat.append(" ");
					zarFormat.append(str);
					break;
				}
			}

			return zarFormat.substring(0, zarFormat.length()).toString();
		}
		return currencyValue;
	}

	/**
	 * Undoes the display formatting. If the text contains the locale's currency symbol, its first
	 * character is dropped, then commas and spaces are removed, so R 12,500 becomes 12500 when the
	 * symbol is R. Dots are kept, and empty input gives 0.
	 */
	public static String priceFormat(String value) {
		Locale zaLocale = new Locale("en", "ZA");
		if(value.length() == 0) {
			return "0";
		}
		Currency cury = Currency.getInstance(zaLocale);
		String zar = cury.getSymbol(zaLocale).toString();
		if (value.contains(zar)) {
			value = value.substring(1, value.length()).replace(",", "");
			value = value.replaceAll("[\\s\\u00A0]+", "");
		} else {
			value = value.replace(",", "");
			value = value.replaceAll("[\\s\\u00A0]+", "");
		}
		return value;
	}

	public static String getFormattedZAR(String amount, int numDegits) {
		java.text.NumberFormat nf = java.text.NumberFormat.getCurrencyInstance(new java.util.Locale("en", "ZA"));
		// Rounds half up at numDegits decimals through Math.round: 1234.567 with 2 digits gives
		// 123456.7, rounded to 123457, then 1234.57. Math.round rounds ties toward positive
		// infinity, so -2.5 with 0 digits gives -2. There is no null default, and non-numeric text
		// throws NumberFormatException.
		long L = java.lang.Math.round(Double.valueOf(amount) * java.lang.Math.pow(10.0d, numDegits));
		nf.setMaximumFractionDigits(numDegits);
		nf.setMinimumFractionDigits(numDegits);
		Double roundUpPrice = Double.valueOf(L / Math.pow(10.0d, numDegits));
		String currencyValue1 = nf.format(roundUpPrice);
		StringBuilder zarFormat = new StringBuilder();
		TextUtils.StringSplitter splitter = new TextUtils.SimpleStringSplitter('R');
		splitter.setString(currencyValue1);
		for (String str : splitter) {
			// Pieces that are empty or only a minus sign are skipped, and a negative price gets
			// its sign after the symbol: formatter text -R50.00 splits into - and 50.00 and
			// becomes R -50.00. Text with no usable piece returns an empty string.
			if (!str.isEmpty() && !str.equals("-")) {
				if (roundUpPrice < 0) {
					zarFormat.append("R");
					zarFormat.append(" -");
					zarFormat.append(str);
				} else {
					zarFormat.append("R");
					zarFormat.append(" ");
					zarFormat.append(str);
				}
				break;
			}
		}
		return zarFormat.substring(0, zarFormat.length()).toString();
	}

	public static String getDate(String dateText, boolean isVisitInformation) throws ParseException {
		SimpleDateFormat simpleDateFormat = null;
		Date dateToDisplay = null;
		// A dot in the text selects the pattern with milliseconds, otherwise whole seconds. Both
		// parse in the device's default time zone and locale.
		if(dateText.contains("."))
			simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
		else
			simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

		// 2014-02-03T00:00:00
		dateToDisplay = simpleDateFormat.parse(dateText);
		// parse(String) need not consume the whole text, so a trailing zone marker such as Z is
		// ignored and the time is read as local. Visit information adds the 24-hour time after a
		// comma. Month names come from the default locale, Feb in English for example.
		if (!isVisitInformation)
			simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
		else
			simpleDateFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm");
		return simpleDateFormat.format(dateToDisplay);
	}

	public static String getLegalFormatDate(String dateText) throws ParseException {
		String formattedDate = "";
		// A null dateText gives an empty string; otherwise day/month/year text is rewritten with a
		// three-letter month. The parser is lenient by default, so day 31 of month 02 rolls into
		// the next month instead of failing, while text that does not fit the pattern throws
		// ParseException.
		if (dateText != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
			Date dateToDisplay = null;
			dateToDisplay = simpleDateFormat.parse(dateText);
			simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
			formattedDate = simpleDateFormat.format(dateToDisplay);
		}
		return formattedDate;
	}


}

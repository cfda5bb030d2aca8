/*
 * Runs queued HTTP requests for the app and turns each response into local broadcasts or stored
 * settings. A request intent carries a URL, a message name and an HTTP method. The request is sent
 * as a GET through HttpFetcher, or otherwise as a POST over HttpURLConnection with a Basic
 * Authorization header. The response text is then routed by message name. Every private wrapper
 * and the public dispatch funnel into handle, which picks a branch from the action number modulo a
 * value derived from SeedProvider.next(). Results leave as LocalBroadcastManager broadcasts on
 * ACTION_RESP. The parameter-fetch response is written to shared preferences, calculator
 * parameters and content providers instead.
 */
package com.cyterex.absa.homeowner.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.ContractUris;
import com.cyterex.absa.homeowner.ItemClickListener;
import com.cyterex.absa.homeowner.VideoInfo;
import com.cyterex.absa.homeowner.FinanceModelContract;
import com.cyterex.absa.homeowner.NotesClickListener;
import com.cyterex.absa.homeowner.TransferDutyBand;
import com.cyterex.absa.homeowner.PropertyClickListener;
import com.cyterex.absa.homeowner.BinaryAdder;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.AdvisorsCallback;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.Base64Encoder;
import com.cyterex.absa.homeowner.OptionsPanelCallback;
import com.cyterex.absa.homeowner.BondRow;
import com.cyterex.absa.homeowner.ResponseModels;
import com.cyterex.absa.homeowner.search.details.ContactAgentFragment;
import com.cyterex.absa.homeowner.ApiUrlBuilder;
import com.cyterex.absa.homeowner.AbstractDispatchBase;
import com.cyterex.absa.homeowner.TransferDutyParser;
import com.cyterex.absa.homeowner.HttpFetcher;
import com.cyterex.absa.homeowner.AdvisorBandParser;
import com.cyterex.absa.homeowner.TransferCostsFormatter;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.ConnectivityChecker;
import com.cyterex.absa.homeowner.DelayedWaitRunnable;
import com.cyterex.absa.homeowner.AttributeIds;
import com.cyterex.absa.homeowner.MonthlyExpensesSaveListener;
import com.cyterex.absa.homeowner.CsvColumnEnumeration;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService, onHandleIntent runs on one background worker thread and handles queued
 * intents one after another, so the blocking network and database calls below stay off the main
 * thread.
 */
public class WebService extends IntentService
{

	/**
	 * Value of the NAME extra when a LeadGenerationResponse parcelable is broadcast under
	 * RESULT_OBJ.
	 */
	public static final String		LEAD_GENERATION_SUCCESS							= "lead_generation_success";

	/**
	 * Value of the NAME extra when an EasyCheckResponse parcelable is broadcast under RESULT_OBJ.
	 */
	public static final String		EASY_CHECK_SUCCESS								= "easy_check_success";

	/**
	 * Extra key under which the Parcelable response model travels in parcelable broadcasts.
	 */
	public static final String		RESULT_OBJ										= "res_obj";

	public static final String		NUM_RESULTS										= "results";

	/**
	 * Action set on every broadcast this service sends, including the error broadcast built
	 * inline; a receiver must filter on it and register with LocalBroadcastManager, since nothing
	 * is sent globally.
	 */
	public static final String	ACTION_RESP =
	                                                                                        "com.cyterex.absa.homeowner.intent.action.WEBSERVICE_COMPLETE";

	public static final String			ERROR_CODE										= "error_code";

	/**
	 * Serves two roles: it is the NAME value of every failure broadcast, and the status string
	 * passed to ContactAgentFragment.saveEmailResult on failure.
	 */
	public static final String			ERROR									= "error_msg";

	/**
	 * Used as the NAME value, the RESULT payload and the saved email status for the one request
	 * that reports plain success.
	 */
	public static final String			SUCCESS											= "success";

	/**
	 * Extra key naming a message. In a request intent it holds the request name that drives
	 * routing; in a broadcast it holds ERROR, SUCCESS, a model tag or the request name.
	 */
	public static final String				NAME											= "name";

	/**
	 * Extra key for the string payload of a broadcast: the raw response text, or the server's
	 * error_string.
	 */
	public static final String		RESULT											= "omsg";

	/**
	 * Extra key for the HTTP method in a request intent; only "GET" (any case) selects a GET, and
	 * any other value, or none, sends a POST.
	 */
	public static final String REQUEST = "request";

	private static final boolean		LOGURI											= true;

	private static final String			TAG												= "WEBSERVICE";

	/**
	 * Extra key for the request URL. Its value must parse as a java.net.URI, because the query
	 * part is taken from the parsed URI.
	 */
	public static final String			URL												= "url";

	public static final String			POST_REQUEST									= "POST";

	public static final String			GET_REQUEST										= "GET";

	public static final String			REQUIRES_SESSIONID								= "req_ses_id";

	/**
	 * Session id taken from an authentication response's AttributeIds label; it is only replaced
	 * when a new label is non-null and lives only as long as this service instance.
	 */
	private String						mSessionId;

	/**
	 * Its value equals the literal extra key that the three-argument broadcast uses for the
	 * request name of a failed call.
	 */
	public static final String			WS_NAME											= "wsName";

	/**
	 * Extra key for the String array copied from a "disambiguation" JSON array in an error
	 * response.
	 */
	public static final String		DISAMBIGUATION									= "disambiguation";

	public static final String 		ERROR_MSG										= "No response from server";

	/**
	 * IntentService uses this name for its worker thread.
	 */
	public WebService()
	{
		super( "IntentService" );
	}
	
	/**
	 * Each queued request intent is handed to handle; the branch that takes a single Intent reads
	 * its extras, performs the request and passes the text on to processResult.
	 */
	@Override
	public void onHandleIntent( Intent intent )
	{
	    handle( 215472, intent );
	}

    /**
     * Arguments are passed in the order the routing branch casts them: response text, request
     * name, query string. Changing the order breaks that cast.
     */
    public void processResult(final String result, final String intent, final String queryString )
    {

        handle( 7027, result, intent, queryString );
    }

	/**
	 * Yields the response body on success, "The request has timed out." on a socket timeout,
	 * "Error" on other I/O failures, or null for a malformed URL; the routing code tests for
	 * exactly these three failure forms.
	 */
	private String doRequest( URI uri, String method )
	{
	    return ( String ) handle( 30452, uri, method );
	}

	/**
	 * Sends a string broadcast with NAME set to msgName and RESULT set to message.
	 */
	private void doBroadcast( String msgName, String message )
	{
	    handle( 107736, msgName, message );
	}

	/**
	 * Like the two-argument form, but also adds the request name under the "wsName" extra so
	 * receivers can tell which request failed.
	 */
	private void doBroadcast( String msgName, String wsName, String message )
	{
	    handle( 156919, msgName, wsName, message );
	}

	/**
	 * Sends a broadcast carrying a Parcelable model under RESULT_OBJ instead of a string.
	 */
	private void broadcastResponseObj(String msgName, Parcelable response)
	{
	    handle( 119445, msgName, response );
	}

	/**
	 * This method parses the URL String passed to WebService into a URI object.
	 * 
	 * @param urlString
	 *            the String that is to be converted into a URI.
	 * @return the URI object that was created.
	 */
	private URI getURIfromString( String urlString )
	{
	    // Null comes back when the string is not a valid URI.
	    return ( URI ) handle( 138185, urlString );
	}
	
	/**
	 * Central dispatcher for all work in this class. The branch comes from action %
	 * (SeedProvider.next() ^ 0xeb67ebb2), so the same action number only reaches the intended
	 * branch while SeedProvider yields the matching value. A negative or unmatched remainder lands
	 * in default and returns null, and a zero divisor throws ArithmeticException. Only the request
	 * and URI-parsing branches set returnObject, so every other branch returns null. Each branch
	 * casts args by position, which fixes the argument order that callers must use.
	 */
	private Object handle( int action, Object... args )
	{
	    Object returnObject = null;
	    // Java's % keeps the sign of the dividend's result, so a negative divisor result still
	    // yields a non-negative remainder here only when action is non-negative.
	    switch( action % ( SeedProvider.next() ^ 0xeb67ebb2 ) )
	    {
	        case 1:
	        {
	            // Response routing branch: args are response text, request name and query string.
	            String result = ( String ) args[ 0 ];
	            String intent = ( String ) args[ 1 ];
	            String queryString = ( String ) args[ 2 ];
	            
	            // ApiUrlBuilder.dispatch supplies the request-name strings that the incoming name
	            // is compared against; each comparison below calls it afresh.
	            AbstractDispatchBase urlBuilder = new ApiUrlBuilder( null );
	            
	            // All three failure forms produced by the request branch are caught here, matched
	            // case-insensitively; a server body that is literally "error" is also treated as a
	            // failure.
	            if( result == null || result.equalsIgnoreCase( "The request has timed out." )
						|| result.equalsIgnoreCase( "Error" ) )
					{
	                // Only the request whose name matches this lookup also records the failure
	                // through ContactAgentFragment.saveEmailResult before the broadcast goes out.
	                if( intent.equals( ( String ) urlBuilder.dispatch( 231863, this, 6 ) ) )
					{
	                    ContactAgentFragment.saveEmailResult( this, ERROR, result );
					}
	                // Failure is broadcast with NAME = ERROR, RESULT = the raw marker (or null)
	                // and wsName = request name; the break skips JSON parsing entirely.
	                doBroadcast(ERROR, intent, result);
	                break;
				}
			
			// Continue by checking for an error_string in the response;
			// a response that cannot be parsed counts as an error too
            
            boolean isErrorString = true;
            try
            {
	            JSONObject json = new JSONObject(result);
	            // An error_string that is missing or equal to "" lets the response be routed
	            // normally. For example {"error_string":""} is routed, while {"error_string":"Bad
	            // id"} is broadcast as an error. A non-string value never equals "" and so also
	            // counts as an error.
	            if( json.has("error_string") && !json.get("error_string").equals( "" ) )
	            {
	                // This broadcast carries the server's error text in RESULT and ERROR in NAME
	                // but no wsName, unlike the failure broadcast sent through doBroadcast.
	                Intent errorBroadcast = new Intent();
	                errorBroadcast.setAction( ACTION_RESP );
	                errorBroadcast.addCategory( Intent.CATEGORY_DEFAULT );
	                errorBroadcast.putExtra( RESULT,
	                		json.getString( "error_string" ) );
	                errorBroadcast.putExtra( WebService.NAME,
	                		ERROR );
	                // Each array element is read with getString, which converts numbers and
	                // booleans to their text form, so the String array keeps the server's order
	                // and length.
	                if( json.has( "disambiguation" ) )
	                {
		                JSONArray jsonArray = json.getJSONArray( "disambiguation" );
		                String[] disambiguation = new String[ jsonArray.length()];
		                for  ( int i = 0; i < jsonArray.length(); i++)
	                {
		                	disambiguation[i] = jsonArray.getString( i );
	                }
	                
	                errorBroadcast.putExtra( DISAMBIGUATION, disambiguation );
			
	                }
	                
	                // For the matching request, the server's error text, rather than the whole
	                // body, is recorded as the email result.
	                if( intent.equals( ( String ) urlBuilder.dispatch( 138183, this, 6 ) ) )
			{
	                    ContactAgentFragment.saveEmailResult( this, ERROR,
	                    		json.getString("error_string") );
			}
                    // isErrorString stays true after this send, so the error branch at the end
                    // also runs. An error_string response therefore yields two broadcasts: this
                    // one, then one with the full body and wsName.
                    LocalBroadcastManager.getInstance( this ).sendBroadcast( errorBroadcast);
			}
	            else
	            {
	                // Only a parsed object with no error_string, or an empty one, reaches the
	                // routing chain.
	                isErrorString = false;
	            }

		}
            catch( JSONException e )
		{
			// A JSONException can also come from a "disambiguation" value that is not an array. In
			// that case the first error broadcast is never sent, and only the final error branch
			// reports the response.
			e.printStackTrace();
		}
		
		if( !isErrorString )
		{
				    // The chain compares the request name in order and the first match wins; a
				    // response for this first name is accepted silently with no broadcast.
				    if( intent.equals( ( String ) urlBuilder.dispatch( 229521, this, 4) ) )
				    {
				        // Nothing to do for this request
				    }
				    else if( intent.equals( ( String ) urlBuilder.dispatch( 100711, this, 6 ) ) )
				    {
				        // The body itself is not forwarded: receivers get SUCCESS in both NAME and
				        // RESULT, and the same status is recorded for the email result.
				        ContactAgentFragment.saveEmailResult( this, SUCCESS, SUCCESS );
				        doBroadcast( SUCCESS, SUCCESS );
				    }
				    else if( intent.equals( ( String ) urlBuilder.dispatch( 189707, this, 7 ) ) )
				    { //Authentication
					    
						// AttributeIds parses the authentication response; only a non-null label
						// overwrites mSessionId, so a response without one keeps the previous
						// session id. No broadcast is sent for this request.
						AttributeIds attributeIds = new AttributeIds(
								result );

						if( attributeIds.label != null )
							{
							mSessionId = attributeIds.label;
						}

				    } else if( intent.equals( "9" ) )
					{
						
						// For request name "9" the body becomes an EasyCheckResponse parcelable,
						// broadcast under EASY_CHECK_SUCCESS.
						ResponseModels.EasyCheckResponse returnedEasyCheckModel = null;

						returnedEasyCheckModel = new ResponseModels.EasyCheckResponse(result);

						broadcastResponseObj( EASY_CHECK_SUCCESS, returnedEasyCheckModel );


				    } else if( intent.equals( "10" ) )
					{
						
						// For request name "10" the body becomes a LeadGenerationResponse
						// parcelable, broadcast under LEAD_GENERATION_SUCCESS.
						ResponseModels.LeadGenerationResponse returnedLeadGenerationModel = null;
						returnedLeadGenerationModel = new ResponseModels.LeadGenerationResponse(result);

						broadcastResponseObj( LEAD_GENERATION_SUCCESS,
								returnedLeadGenerationModel );

				    } else if( intent.equals( ( String ) urlBuilder.dispatch(63238, this) ) )
				    { //GetParams

						// Only the prefs.putString calls below go through this editor, and they
						// are committed together once after parsing. Values written with
						// NotesClickListener.putParam or OptionsPanelCallback.saveParam do not
						// pass through it.
						SharedPreferences sharedPref = this.getSharedPreferences(
						    	"com.cyterex.absa.homeowner.get_params", Context.MODE_PRIVATE);
						SharedPreferences.Editor prefs = sharedPref.edit();
						JSONObject payHdr = null;
						JSONObject payData = null;
						JSONObject getParam = null;
						JSONObject calculatorObj = null;

						try
						{
							// The response must hold successResponseModel with object members
							// payData and payHdr. If any is missing, a JSONException jumps to the
							// outer catch and skips every step below, though the editor is still
							// committed.
							JSONObject inputJSON = new JSONObject(
									result );
							JSONObject successResponseModel = inputJSON
									.getJSONObject( "successResponseModel" );

							payData = successResponseModel
									.getJSONObject( "payData" );
							payHdr = successResponseModel
									.getJSONObject( "payHdr" );

							// Each JSON key comes from a string resource via
							// DelayedWaitRunnable.getAppString, so renaming a key means changing
							// the resource rather than this code.
							String getParamKey = ( String )
									DelayedWaitRunnable.getAppString(88998, R.string.getparam);
							
							// Without the getparam object, the whole settings section is skipped
							// and only the ser_ver header value is considered.
							if( payData.has( getParamKey )
									&& !payData.isNull( getParamKey ) )
							{
								getParam = payData.getJSONObject( getParamKey );

								String calculatorKey = ( String )
										DelayedWaitRunnable.getAppString(88998, R.string.homeloan_calculator);
								
								// The calculator section runs only when its object is present; the
								// videos, prime rate, T&C and upgrade sections below run
								// independently of it.
								if( getParam.has( calculatorKey )
										&& !getParam.isNull( calculatorKey ) )
								{
									String vatPercentageStr = CsvColumnEnumeration.lookup(
																		this,
																		"VatPercentage", "" );

									String unitSizeStr = CsvColumnEnumeration.lookup(
																		this,
																		"ConveyancerFeesUnitSizeValue", "");

									String transferDutyValueStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferDutyValue", "");

									String transferDutyConstantStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferDutyConstant", "");

									String transferDutyLimitValueStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferDutyLimitValue", "");

									String transferDutyAddConstantStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferDutyAddConstant", "");

									String transferCostStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferCost", "");

									String transferCostConstantStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferCostConstant", "");

									String transferCostLimitValueStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferCostLimitValue", "");

									String transferCostMultiplierStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferCostMultiplier", "");

									String transferCostDeedFeesLimitValueStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferCostDeedFeesLimitValue", "");

									String transferCostDeedFeesStr = CsvColumnEnumeration.lookup(
																		this,
																		"TransferCostDeedFees", "");

									String bondCostStr = CsvColumnEnumeration.lookup(
																		this,
																		"BondCost", "");

									String bondCostConstantStr = CsvColumnEnumeration.lookup(
																		this,
																		"BondCostConstant", "");

									String bondCostLimitValueStr = CsvColumnEnumeration.lookup(
																		this,
																		"BondCostLimitValue", "");

									String bondCostMultiplierStr = CsvColumnEnumeration.lookup(
																		this,
																		"BondCostMultiplier", "");

									String bondCostDeedLimitValueStr = CsvColumnEnumeration.lookup(
																		this,
																		"BondCostDeedLimitValue", "");

									String bondCostDeedFeesStr = CsvColumnEnumeration.lookup(
																		this,
																		"BondCostDeedFees", "");

									// A calculator value that is present but not a JSON object
									// throws here. The outer catch then skips not just the
									// calculator but also videos, prime rate, T&C, upgrade keys
									// and ser_ver.
									calculatorObj = getParam.getJSONObject( calculatorKey );
									
									String vatValueKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.vat_key);
									
									if( calculatorObj != null && calculatorObj.has( vatValueKey )
											&& !calculatorObj.isNull( vatValueKey ) )
									{
										String vatString = calculatorObj.getString( vatValueKey );

										// The server sends a percentage and a fraction is stored:
										// "15" becomes 0.15 and is saved as "0.15". A non-numeric
										// value throws NumberFormatException, which none of the
										// JSONException handlers here catch.
										double vatRate = Double.parseDouble( vatString );
										vatRate = vatRate / 100;

										NotesClickListener.putParam(74946, this,
												"VatPercentage",
												Double.toString( vatRate ) );
									}

									// Conveyancer Fees
									String unitSizeValueKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.unit_size_key);
									
									if( calculatorObj != null && calculatorObj.has( unitSizeValueKey )
											&& !calculatorObj.isNull( unitSizeValueKey ) )
									{
										// The unit size is stored exactly as the server sent it,
										// with no conversion.
										NotesClickListener.putParam(74946, this,
												"ConveyancerFeesUnitSizeValue",
												calculatorObj.getString( unitSizeValueKey ) );
									}
									
									// Transfer Costs 1
									String transferDutiesKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.transfer_duties1);
									
									if( calculatorObj != null && calculatorObj.has( transferDutiesKey )
											&& !calculatorObj.isNull(
													transferDutiesKey ) )
									{
										// TransferDutyParser turns the duty object into a list of
										// bands. Each band field is then flattened into its own
										// colon-separated string, so index i in all four strings
										// refers to the same band.
										ArrayList<TransferDutyBand> dutyBands =
												(ArrayList<TransferDutyBand>)
												TransferDutyParser.dispatch(131154, this, calculatorObj
														.getJSONObject( transferDutiesKey ) );
										
										StringBuilder valueStrBuilder = new StringBuilder();
										StringBuilder constantStrBuilder = new StringBuilder();
										StringBuilder limitValueStrBuilder = new StringBuilder();
										StringBuilder addConstantStrBuilder = new StringBuilder();
										
										// Every band but the last gets a trailing colon. For
										// example, bands with value 0.03 and 0.06 give
										// "0.03:0.06", and a single band gives just its own value.
										// An empty list stores four empty strings.
										for( int i = 0; i < dutyBands.size(); i++ )
										{
											if( i < dutyBands.size() - 1 )
											{
												valueStrBuilder.append( dutyBands.get( i ).value + ":" );
												constantStrBuilder.append(
														dutyBands.get( i ).constant + ":" );
												limitValueStrBuilder.append(
														dutyBands.get( i ).limitValue + ":" );
												addConstantStrBuilder.append(
														dutyBands.get( i ).addConstant + ":" );
											}
											else
											{
												valueStrBuilder.append( dutyBands.get( 
														i ).value );
												constantStrBuilder.append(
														dutyBands.get( i ).constant );
												limitValueStrBuilder.append(
														dutyBands.get( i ).limitValue );
												addConstantStrBuilder.append(
														dutyBands.get( i ).addConstant );
											}
										}

										NotesClickListener.putParam(74946, this,
												"TransferDutyValue",
												valueStrBuilder.toString() );

										NotesClickListener.putParam(74946, this,
												"TransferDutyConstant",
												constantStrBuilder.toString() );

										NotesClickListener.putParam(74946, this,
												"TransferDutyLimitValue",
												limitValueStrBuilder.toString() );

										NotesClickListener.putParam(74946, this,
												"TransferDutyAddConstant",
												addConstantStrBuilder.toString() );
									}
									
									// Transfer Costs 2
									StringBuilder costStrBuilder = new StringBuilder();
									StringBuilder constantStrBuilder = new StringBuilder();
									StringBuilder limitValueStrBuilder = new StringBuilder();
									StringBuilder multiplierStrBuilder = new StringBuilder();
									StringBuilder deedFeesLimitValueStrBuilder = new StringBuilder();
									StringBuilder deedFeesStrBuilder = new StringBuilder();
									
									String transferCosts1Key = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.transfer_costs1);
									
									if( calculatorObj != null && calculatorObj.has( transferCosts1Key )
											&& !calculatorObj.isNull( transferCosts1Key ) )
									{
										// PropertyClickListener.dispatchStatic parses the cost
										// table into BondRow entries with cost, constant,
										// limitValue and multiplier; the same parser is used for
										// the bond cost table further down.
										ArrayList<BondRow> bondRows = (ArrayList<BondRow>)
												PropertyClickListener.dispatchStatic(166284, this,
													calculatorObj.getJSONObject( transferCosts1Key ) );
										
										
										// The index is advanced by TransferCostsFormatter.add(i,
										// 1), so the loop visits each row only if that call
										// returns the next index.
										for( int i = 0; i < bondRows.size(); i = TransferCostsFormatter.add( i, 1 ) )
										{
											if( i < bondRows.size() - 1 )
											{
												costStrBuilder.append(
														bondRows.get( i ).cost + ":" );
												constantStrBuilder.append(
														bondRows.get( i ).constant + ":" );
												limitValueStrBuilder.append(
														bondRows.get( i ).limitValue + ":" );
												multiplierStrBuilder.append(
														bondRows.get( i ).multiplier + ":" );
											}
											else
											{
												costStrBuilder.append( bondRows.get(
														i ).cost );
												constantStrBuilder.append( bondRows.get(
														i ).constant );
												limitValueStrBuilder.append(
														bondRows.get( i ).limitValue );
												multiplierStrBuilder.append(
														bondRows.get( i ).multiplier );
											}
										}

										// The four transfer-cost strings are written only when the
										// transfer costs object exists; otherwise the previously
										// stored values stay untouched.
										NotesClickListener.putParam(74946, this,
												"TransferCost",
												costStrBuilder.toString() );
										NotesClickListener.putParam(74946, this,
												"TransferCostConstant",
												constantStrBuilder.toString() );
										NotesClickListener.putParam(74946, this,
												"TransferCostLimitValue",
												limitValueStrBuilder.toString() );
										NotesClickListener.putParam(74946, this,
												"TransferCostMultiplier",
												multiplierStrBuilder.toString() );
									}
									
									// Transfer Costs 3
									String transferCostsDeedFeesKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.transfercost_deeds_offc);
									
									if( calculatorObj != null && calculatorObj.has(
										transferCostsDeedFeesKey ) && !calculatorObj.isNull(
												transferCostsDeedFeesKey ) )
									{
										// AdvisorBandParser.parseBands returns deed-fee bands that
										// expose limitValue and fees, flattened into two parallel
										// colon-separated strings in the same way as the duty
										// bands.
										ArrayList<ConnectivityChecker> deedBands = (
												ArrayList<ConnectivityChecker> )
												AdvisorBandParser.parseBands(135838, this, calculatorObj
														.getJSONObject(
														transferCostsDeedFeesKey ) );
										
										
										for( int i = 0; i < deedBands.size(); i++ )
										{
											if( i < deedBands.size() - 1 )
											{
												deedFeesLimitValueStrBuilder.append(
														deedBands
																.get( i ).limitValue + ":" );
												deedFeesStrBuilder.append(
														deedBands.get( i ).fees + ":" );
											}
											else
											{
												deedFeesLimitValueStrBuilder.append(
														deedBands
																.get( i ).limitValue );
												deedFeesStrBuilder.append(
														deedBands.get( i ).fees );
											}
										}

										NotesClickListener.putParam(74946, this,
												"TransferCostDeedFeesLimitValue",
												deedFeesLimitValueStrBuilder.toString() );

										NotesClickListener.putParam(74946, this,
												"TransferCostDeedFees",
												deedFeesStrBuilder.toString() );
									}
									
									// Bond Costs 1
									String bondCostFeesKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.bondcost_fees);
									
									if( calculatorObj != null && calculatorObj.has( bondCostFeesKey )
											&& !calculatorObj.isNull( bondCostFeesKey ) )
									{
										// The bond cost table uses the same BondRow parser and the
										// same flattening as the transfer costs, but with its own
										// builders, so the two sets of strings never mix.
										ArrayList<BondRow> bondRows = (ArrayList<BondRow>)
												PropertyClickListener.dispatchStatic(166284, this,
													calculatorObj.getJSONObject( bondCostFeesKey ) );

										StringBuilder bondCostStrBuilder = new StringBuilder();
										StringBuilder bondConstantStrBuilder = new StringBuilder();
										StringBuilder bondLimitValueStrBuilder = new StringBuilder();
										StringBuilder bondMultiplierStrBuilder = new StringBuilder();

										for( int i = 0; i < bondRows.size(); i = DisclaimerClickListener2.add( i, 1 ) )
										{
											if( i < bondRows.size() - 1 )
											{
												bondCostStrBuilder.append(
														bondRows.get( i ).cost + ":" );
												bondConstantStrBuilder.append(
														bondRows.get( i ).constant + ":" );
												bondLimitValueStrBuilder.append(
														bondRows.get( i ).limitValue + ":" );
												bondMultiplierStrBuilder.append(
														bondRows.get( i ).multiplier + ":" );
											}
											else
											{
												bondCostStrBuilder.append( bondRows.get(
														i ).cost );
												bondConstantStrBuilder.append(
														bondRows.get( i ).constant );
												bondLimitValueStrBuilder.append(
														bondRows.get( i ).limitValue );
												bondMultiplierStrBuilder.append(
														bondRows.get( i ).multiplier );
											}
										}

										NotesClickListener.putParam(74946, this,
												"BondCost",
												bondCostStrBuilder.toString() );
										NotesClickListener.putParam(74946, this,
												"BondCostConstant",
												bondConstantStrBuilder.toString() );
										NotesClickListener.putParam(74946, this,
												"BondCostLimitValue",
												bondLimitValueStrBuilder.toString() );
										NotesClickListener.putParam(74946, this,
												"BondCostMultiplier",
												bondMultiplierStrBuilder.toString() );
									}
									
									// Bond Costs 2
									String bondCostDeedFeesKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.bondcost_deed);
									
									// The bond deed bands mirror the transfer deed bands and are
									// stored under the BondCostDeed keys.
									if( calculatorObj != null
											&& calculatorObj.has( bondCostDeedFeesKey )
											&& !calculatorObj.isNull( bondCostDeedFeesKey ) )
									{
										ArrayList<ConnectivityChecker> deedFeeBands = 
												(ArrayList<ConnectivityChecker>)
												AdvisorBandParser.parseBands(135838, this,
													calculatorObj.getJSONObject( bondCostDeedFeesKey ) );

										StringBuilder bondDeedLimitValueStrBuilder = new StringBuilder();
										StringBuilder deedFeeStrBuilder = new StringBuilder();
										
										for( int i = 0; i < deedFeeBands.size(); i = TransferCostsFormatter.add( i, 1 ) )
										{
											if( i < deedFeeBands.size() - 1 )
											{
												bondDeedLimitValueStrBuilder.append(
														deedFeeBands
																.get( i ).limitValue + ":" );
												deedFeeStrBuilder.append(
														deedFeeBands.get( i ).fees + ":" );
											}
											else
											{
												bondDeedLimitValueStrBuilder.append(
														deedFeeBands
																.get( i ).limitValue );
												deedFeeStrBuilder.append(
														deedFeeBands.get( i ).fees );
											}
										}

										NotesClickListener.putParam(74946, this,
												"BondCostDeedLimitValue",
												bondDeedLimitValueStrBuilder
														.toString() );
										NotesClickListener.putParam(74946, this,
												"BondCostDeedFees",
												deedFeeStrBuilder.toString() );
									}

									String initiationFeeKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.initiationFee);
									
									// The initiation fee is read from a nested range object, then
									// its value. Neither level is checked for null, so a JSON null
									// there throws a JSONException that ends the settings section.
									if( calculatorObj != null
											&& calculatorObj.has( initiationFeeKey )
											&& !calculatorObj.isNull( initiationFeeKey ) )
									{
										JSONObject initiationFeeObj =
											calculatorObj.getJSONObject( initiationFeeKey );
										
										initiationFeeObj.toString();
										
										String rangeKey = ( String )
												DelayedWaitRunnable.getAppString(88998, R.string.range_key);
										
										if( initiationFeeObj.has( rangeKey ) )
										{
											JSONObject rangeObj = initiationFeeObj.getJSONObject( rangeKey );
											
											String valueKey = ( String )
													DelayedWaitRunnable.getAppString(88998, R.string.value_key);
											
											if( rangeObj.has( valueKey ) )
											{
												// The value is stored as the raw string under
												// InitiationFee.
												NotesClickListener.putParam(74946, this,
														"InitiationFee",
														rangeObj.getString( valueKey ) );
												
												String initiationFee = "" + rangeObj.getString(valueKey);
											}
										}
									}
								}

								String barclaysVideosKey = ( String )
										DelayedWaitRunnable.getAppString(88998, R.string.app_videos_key);
								
								// Video data is read whenever getparam holds the videos object,
								// whether or not a calculator object was present.
								if( getParam.has( barclaysVideosKey )
										&& !getParam.isNull( barclaysVideosKey ) )
								{
									List<VideoInfo> videos = new ArrayList<VideoInfo>();
									JSONObject barclaysVideosObj = getParam.getJSONObject(
											barclaysVideosKey );

									String barclaysVideoKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.app_video_key);

									if( barclaysVideosObj.has(
											barclaysVideoKey )
											&& !barclaysVideosObj.isNull( barclaysVideoKey ) )
									{
										JSONArray videosJSONArray = barclaysVideosObj.getJSONArray(
												barclaysVideoKey );

										// Each array element is rebuilt from its JSON text into a
										// VideoInfo, keeping server order.
										for( int i = 0; i < videosJSONArray.length(); i = BinaryAdder.add( i, 1 ) )
											{
												JSONObject videoJSONObject = videosJSONArray.getJSONObject( i );
												videos.add( new VideoInfo( videoJSONObject.toString() ) );
											}

										// The stored video table is rebuilt only when
										// HomeownerHelper reports that the list differs; otherwise
										// nothing is written.
										boolean areNewVideosAvailable = ( ( Boolean )
												HomeownerHelper.dispatch(46867, videos ) );
										
										if( areNewVideosAvailable )
										{
											ContentResolver cr = this.getContentResolver();

											// Keep the stored "new" flag of each video, then replace all rows
											List<ContentValues> videoValuesList = new ArrayList<ContentValues>();

											for( VideoInfo videoInfo : videos )
											{

												ContentValues cv = new ContentValues();
												MonthlyExpensesSaveListener.dispatch(11712, cv,
														"video_link", videoInfo.url );

												MonthlyExpensesSaveListener.dispatch(11712, cv,
														"video_title", videoInfo.title );

												MonthlyExpensesSaveListener.dispatch(11712, cv,
														"video_desc", videoInfo.description );

												String videoLink = videoInfo.url;

												Cursor c = null;
												// A link not yet in the table defaults to 1. A link
												// already stored keeps its flag, so a video already
												// marked 0 stays 0 after the rebuild.
												int newVideoFlag = 1;
												c = cr.query(ContractUris.VIDEOS_URI, new String[] {"new_video"},
														"video_link= ?", new String[] {videoLink}, null);

												// The cursor is closed on both the found and the
												// empty path.
												if (c != null && c.getCount() > 0)
												{
													if (c.moveToFirst())
													{
														int col_index = c.getColumnIndex("new_video");
														newVideoFlag = c.getInt(col_index);
													}
													c.close();
												}
												else if (c != null)
												{
													c.close();
												}

												cv.put("new_video", newVideoFlag);
												//Add the Current video to the list of values to be inserted
												videoValuesList.add(cv);
											}

											// Delete old videos here
											int deletedVideos = cr.delete(ContractUris.VIDEOS_URI,
												null, null);

											int updatedVideosCount = cr.bulkInsert(ContractUris.VIDEOS_URI,
												(ContentValues[]) videoValuesList.toArray(new ContentValues[videoValuesList.size()]));
										}
									}
								}

								String primeRateKey = ( String )
										DelayedWaitRunnable.getAppString(88998, R.string.prime_rate);
								
								if( getParam.has( primeRateKey )
										&& !getParam.isNull( primeRateKey ) )
								{
									// The fallback 10.5 is saved when the record lacks a value,
									// but only if a record object exists at all; with no record
									// nothing is saved.
									String interestRateString = Double
											.toString( 10.5 );

									JSONObject primeRateObj = getParam.getJSONObject(
											primeRateKey );

									String recordKey = ( String )
											DelayedWaitRunnable.getAppString(88998, R.string.record);
									
									if( primeRateObj != null && primeRateObj.has( recordKey )
											&& !primeRateObj.isNull( recordKey ) )
									{
										JSONObject recordObj = primeRateObj.getJSONObject(
												recordKey );

										String nameKey =( String )
												DelayedWaitRunnable.getAppString(88998, R.string.name);
										
										if( recordObj != null && recordObj.has( nameKey )
											&& !recordObj.isNull( nameKey ) )
										{
										    // Value is read but not kept.
										    recordObj.getString( nameKey );
										}

										String valueKey =( String )
												DelayedWaitRunnable.getAppString(88998, R.string.value_key);
										
										if( recordObj != null && recordObj.has( valueKey )
											&& !recordObj.isNull( valueKey ) )
										{
										    interestRateString =
											    recordObj.getString( valueKey );
										}

										// The rate is saved as InterestRateInitial and written to
										// the interest rate provider. The update has no selection,
										// so it applies to every row at that URI.
										OptionsPanelCallback.saveParam(4686, this, "InterestRateInitial",
												interestRateString );

										ContentValues cv = new ContentValues();
										cv.put("interest_rate", interestRateString);
										this.getContentResolver().update(
												FinanceModelContract.INTEREST_RATE_URI, cv, null,
												null );
									}
								}

								// BMG
								try
								{
									// This block has its own try, so a malformed T&C section does
									// not stop the lud and upgrade keys below from being stored.
									String bmg_term_cond_key = ( String )
													DelayedWaitRunnable.getAppString(88998, R.string.bmg_terms_condition_key);
									
									if( getParam.has( bmg_term_cond_key )
											&& !getParam.isNull( bmg_term_cond_key ) )
									{
										JSONObject bmg_term_cond_obj =
												getParam.getJSONObject( bmg_term_cond_key );
										String bmg_tnc_platform_key =( String )
														DelayedWaitRunnable.getAppString(88998, R.string.bmg_tnc_platform_key);
										
										if( bmg_term_cond_obj.has(
												bmg_tnc_platform_key )
												&& !bmg_term_cond_obj
														.isNull( bmg_tnc_platform_key ) )
										{
											JSONArray bmg_tnc_platform_obj =
													bmg_term_cond_obj
															.getJSONArray( bmg_tnc_platform_key );

											// Only the first element of the platform array is
											// consulted.
											if( bmg_tnc_platform_obj.length() > 0 )
											{
												int updatedTnCVersion = 0;
												JSONObject bmgTncAndroidObj = bmg_tnc_platform_obj
														.getJSONObject( 0 );

												String bmg_tnc_version_key = ( String )
                                                                		                        			  DelayedWaitRunnable.getAppString(88998, R.string.bmg_tnc_version_key);
												if( bmgTncAndroidObj.has( bmg_tnc_version_key )
														&& !bmgTncAndroidObj.isNull(
																bmg_tnc_version_key ) )
												{
													String tandc_version =
															bmgTncAndroidObj.getString(
																	bmg_tnc_version_key );

													// A stored version is read through HomeownerHelper;
													// when none exists, version 1 is assumed.
													// Non-numeric version strings throw
													// NumberFormatException, which is not caught here.
													String currentTnCVersionString = 
																(String) HomeownerHelper.dispatch(187379, this);
												
													int currentTnCVersion = 1;
	
													if (currentTnCVersionString != null)
													{
														currentTnCVersion = Integer.parseInt(currentTnCVersionString);
													}
	
													if (tandc_version != null)
													{
														updatedTnCVersion = Integer.parseInt(tandc_version);
													}
	
													// Example: stored version 2, server "3".
													// TandCVersion becomes "3"; if the text key is
													// present, TandC holds the text and updated_tandc
													// becomes "3". Server "2" or lower writes nothing.
													if (currentTnCVersion < updatedTnCVersion)
													{
														// Cache new terms and condition
														prefs.putString("TandCVersion", tandc_version);
	
														String bmg_tnc_text_key = ( String )
	                                                                                          DelayedWaitRunnable
	                                                                                        			.getAppString(88998, R.string.bmg_tnc_text_key);
														
														if( bmgTncAndroidObj.has(
																bmg_tnc_text_key )
																&& !bmgTncAndroidObj.isNull( bmg_tnc_text_key ) )
														{
															prefs.putString(
																	"TandC",
																	bmgTncAndroidObj.getString(
																			bmg_tnc_text_key ) );
	
															// update the tnc version
															prefs.putString( "updated_tandc",
																	"" + updatedTnCVersion );
	
														}
	
													}
												}
											}
										}
									}
								}
								catch( JSONException e )
								{
									e.printStackTrace();
								}

								try
								{
									String ludKey = ( String )
													DelayedWaitRunnable
                                                                              .getAppString(88998, R.string.lud);
									if (getParam.has(ludKey) && !getParam
												.isNull(ludKey))
									{
										// The resource string is reused as the preferences key.
										// Only string values are stored, so a numeric date from
										// the server is silently ignored.
										Object luDateObject = getParam.get(ludKey);

										if (luDateObject instanceof String)
										{
											String luDateString = (String) luDateObject;
											prefs.putString(ludKey, luDateString);
										}
									}

									// The upgrade type, message, link and version follow the same
									// rule: each is stored under its own key name, and only when
									// it is a JSON string.
									String upgradeTypeKey = ( String )
													DelayedWaitRunnable
                                                                              .getAppString(88998, R.string.upgrade_type);
									if (getParam
												.has(upgradeTypeKey) && !getParam
												.isNull(upgradeTypeKey))
									{
										Object upgradeTypeObject = getParam
												.get(upgradeTypeKey);

										if (upgradeTypeObject instanceof String)
										{
											String upgradeTypeString = (String) upgradeTypeObject;
											prefs.putString(upgradeTypeKey,
													upgradeTypeString);
										}
									}

									String upgradeMessageKey = ( String )
                                                                                                             DelayedWaitRunnable.getAppString(88998, R.string.upgrade_message);
									if (getParam
                                                        .has(upgradeMessageKey) && !getParam
                                                        .isNull(upgradeMessageKey))
                                    {
                                        Object upgradeMessageObject = getParam
                                                .get(upgradeMessageKey);

                                        if (upgradeMessageObject instanceof String)
                                        {
                                            String upgradeMessageString = (String) upgradeMessageObject;
                                            prefs.putString(upgradeMessageKey,
                                                    upgradeMessageString);
                                        }
                                    }

									String upgradeLinkKey = ( String )
                                                                                                         DelayedWaitRunnable.getAppString(88998, R.string.upgrade_link);
									if (getParam
                                                        .has(upgradeLinkKey) && !getParam
                                                        .isNull(upgradeLinkKey))
                                    {
                                        Object upgradeLinkKeyObject = getParam
                                                .get(upgradeLinkKey);

                                        if (upgradeLinkKeyObject instanceof String)
                                        {
                                            String upgradeLinkKeyString = (String) upgradeLinkKeyObject;
                                            prefs.putString(upgradeLinkKey,
                                                    upgradeLinkKeyString);
                                        }
                                    }

									String upgradeVersionKey = ( String )
                                                                                                              DelayedWaitRunnable.getAppString(88998, R.string.upgrade_version);
									if (getParam
                                                        .has(upgradeVersionKey) && !getParam
                                                        .isNull(upgradeVersionKey))
                                    {
                                        Object upgradeVersionObject = getParam
                                                .get(upgradeVersionKey);

                                        if (upgradeVersionObject instanceof String)
                                        {
                                            String upgradeVersionString = (String) upgradeVersionObject;
                                            prefs.putString(upgradeVersionKey,
                                                    upgradeVersionString);
                                        }
                                    }
								}
								catch( JSONException e )
								{
									e.printStackTrace();
								}
                            }
							
							// isNull also returns true for a key that is absent, so a header
							// without ser_ver skips the write; unlike the other keys, this one
							// comes straight from getResources.
							String serStringKey = getResources().getString(R.string.ser_ver );
							
							if (!payHdr.isNull( serStringKey ) && payHdr.get (serStringKey ) instanceof String)
							{
								prefs.putString(serStringKey, (String) payHdr.get(serStringKey ));
							}
						}
						catch( JSONException e )
						{
							e.printStackTrace();
						}

						// commit writes synchronously and runs even after a JSONException, so T&C
						// and upgrade values stored before a failure are kept.
						prefs.commit();

						// Read back the stored calculator values
						String vatPercentageAfter = CsvColumnEnumeration.lookup( this, "VatPercentage", "" );
						String unitSizeAfter = CsvColumnEnumeration.lookup( this, "ConveyancerFeesUnitSizeValue", "" );
						String transferDutyValueAfter = CsvColumnEnumeration.lookup( this, "TransferDutyValue", "" );
						String transferDutyConstantAfter = CsvColumnEnumeration.lookup( this, "TransferDutyConstant", "" );
						String transferDutyLimitValueAfter = CsvColumnEnumeration.lookup( this, "TransferDutyLimitValue", "" );
						String transferDutyAddConstantAfter = CsvColumnEnumeration.lookup( this, "TransferDutyAddConstant", "" );
						String transferCostAfter = CsvColumnEnumeration.lookup( this, "TransferCost", "" );
						String transferCostConstantAfter = CsvColumnEnumeration.lookup( this, "TransferCostConstant", "" );
						String transferCostLimitValueAfter = CsvColumnEnumeration.lookup( this, "TransferCostLimitValue", "" );
						String transferCostMultiplierAfter = CsvColumnEnumeration.lookup( this, "TransferCostMultiplier", "" );
						String transferCostDeedFeesLimitAfter = CsvColumnEnumeration.lookup( this, "TransferCostDeedFeesLimitValue", "" );
						String transferCostDeedFeesAfter = CsvColumnEnumeration.lookup( this, "TransferCostDeedFees", "" );
						String bondCostAfter = CsvColumnEnumeration.lookup( this, "BondCost", "" );
						String bondCostConstantAfter = CsvColumnEnumeration.lookup( this, "BondCostConstant", "" );
						String bondCostLimitValueAfter = CsvColumnEnumeration.lookup( this, "BondCostLimitValue", "" );
						String bondCostMultiplierAfter = CsvColumnEnumeration.lookup( this, "BondCostMultiplier", "" );
						String bondCostDeedLimitValueAfter = CsvColumnEnumeration.lookup( this, "BondCostDeedLimitValue", "" );
						String bondCostDeedFeesAfter = CsvColumnEnumeration.lookup( this, "BondCostDeedFees", "" );

					}
					else if( intent.equals( "12" ) )
                    {
                        // Names "12", "13", "20", "14", "15" and "16" forward the raw body with
                        // NAME set to the request name. A name that matches nothing in the chain
                        // produces no broadcast at all.
                        doBroadcast( intent, result );
                    }
					else if( intent.equals( "13" ) )
                    {
                        doBroadcast( intent, result );
                    }
					else if( intent.equals( "20" ) )
                    {
                        doBroadcast( intent, result );
                    }
					else if( intent.equals( "14" ) )
				{
						doBroadcast( intent, result );
				}
					else if( intent.equals( "15" ) )
				{
						doBroadcast( intent, result );
				}
					else if( intent.equals( "16" ) )
				{
						doBroadcast( intent, result );
					}
		}
				else // Error string in the response, or a response that could not be parsed
			{
					// Error branch: reached for a non-object body, an error_string, or a bad
					// disambiguation field. The raw body is recorded for the matching request and
					// broadcast with wsName.
					if( intent.equals( ( String ) urlBuilder.dispatch( 51529, this, 6 ) ) )
				{
						ContactAgentFragment.saveEmailResult( this, ERROR, result );
				
				}
                    doBroadcast( ERROR, intent, result );
            }
			
			break;
		} // Case 1
	        case 3:
	        {
	            // Parcelable broadcast branch: args are the message name and the model.
	            String msgName = ( String ) args[ 0 ];
	            Parcelable response = ( Parcelable ) args[ 1 ];
	            
	            Intent broadcast = new Intent();
	            
	            broadcast.setAction( ACTION_RESP );
	            
	            broadcast.addCategory( Intent.CATEGORY_DEFAULT );
	            
	            broadcast.putExtra( RESULT_OBJ, response );
	            
	            broadcast.putExtra( NAME, msgName );
	            
	            LocalBroadcastManager.getInstance( this ).sendBroadcast( broadcast );
	            break;
	    }
	        case 4:
	        {
	            // Two-string broadcast branch: args are the message name and the payload.
	            String msgName = ( String ) args[ 0 ];
	            String message = ( String ) args[ 1 ];
	            
	            Intent broadcast = new Intent();
	            
	            broadcast.setAction( ACTION_RESP );
	            
	            broadcast.addCategory( Intent.CATEGORY_DEFAULT );
	            
	            broadcast.putExtra( RESULT, message );
	            
	            broadcast.putExtra( NAME, msgName );
	            
	            LocalBroadcastManager.getInstance( this ).sendBroadcast( broadcast );
	            break;
	    }
	        case 5:
	        {
            // Three-string broadcast branch: args are the message name, the request name and the
            // payload; the literal "wsName" must match WS_NAME for receivers.
            String msgName = ( String ) args[ 0 ];
	            String wsName = ( String ) args[ 1 ];
	            String message = ( String ) args[ 2 ];
	            
	            Intent broadcast = new Intent();
	            
	            broadcast.setAction( ACTION_RESP );
	            
	            broadcast.addCategory( Intent.CATEGORY_DEFAULT );
	            
	            broadcast.putExtra( RESULT, message );
	            
	            broadcast.putExtra( NAME, msgName );
	            broadcast.putExtra( "wsName", wsName );
	            
	            LocalBroadcastManager.getInstance( this ).sendBroadcast( broadcast );
	            break;
	    }
	        case 6:
	        {
	            // Request branch: args are the URI and the method string; a null method falls
	            // through to POST.
	            URI uri = ( URI ) args[ 0 ];
	            String method = ( String ) args[ 1 ];
	
	if( method != null && method.equalsIgnoreCase( GET_REQUEST ) )
	{
	            boolean useApiCache = false;
		Context applicationContext = this.getApplicationContext();
		
	            // GET goes through HttpFetcher with the application context, a null second
	            // argument and caching turned off; HttpFetcher's result is returned as is.
	            returnObject = HttpFetcher.httpGet(applicationContext, null, uri, useApiCache);
	}
	else
	{

		Context applicationContext = this.getApplicationContext();
	
		InputStream inputStream = null;
		HttpURLConnection conn = null;
		InputStreamReader inputReader = null;
		BufferedReader bufferReader = null;
	try
	{

	                // The SSL context comes from ItemClickListener.dispatchStatic for this URI and
	                // is applied only to HTTPS connections and only when non-null; otherwise the
	                // platform default socket factory is used.
	                SSLContext sc;
	                if( 0 != 0 )
	                {
	                    AdvisorsCallback.installSslContext( 21080 );
	                    sc = null;
	                }
	                else
	                {
	                    sc = ( SSLContext ) ItemClickListener.dispatchStatic(175652, uri );
	                }
		// Here URL resolves to the java.net.URL type despite the String field of the same name,
		// because Java looks the name up as a type after new.
		conn = ( HttpURLConnection )
				new URL( uri.toString() ).openConnection();

		// No request body is written, so any parameters travel only in the URL's query string.
		conn.setRequestMethod( POST_REQUEST );
		conn.setDoInput( true );

		// The connect timeout is 180000 ms (3 minutes) and the read timeout 120000 ms (2 minutes);
		// either one expiring raises SocketTimeoutException and yields the timeout marker.
		conn.setConnectTimeout( 180000 );
		conn.setReadTimeout( 120000 );

		if( (conn instanceof HttpsURLConnection) && sc != null )
			{
			( ( HttpsURLConnection ) conn ).setSSLSocketFactory( sc.getSocketFactory() );
		}

		//Add basic authentication headers to the request
	                String username = "api-user@example.com";
	                String password = "API_PASSWORD_PLACEHOLDER";
		// The header value is "Basic " plus the Base64 text of "user:password". getBytes uses the
		// platform default charset, and Base64Encoder returns a char array that is turned back
		// into a String.
		String userpass = username + ":" + password;
		byte[] userPassAsBytes = userpass.getBytes();
		
		char[] base64encodedUserPass = ( char[] ) Base64Encoder.dispatch(
							187362, ( Object ) userPassAsBytes );
		
		String basicAuth = "Basic " + new String( base64encodedUserPass );
		conn.setRequestProperty( "Authorization", basicAuth );

		// For an HTTP status of 400 or above, getInputStream throws an IOException, so server
		// errors reach the caller as "Error" rather than as the error body.
		inputStream = conn.getInputStream();
		inputReader =
				new InputStreamReader( inputStream, "UTF-8" );
		bufferReader = new BufferedReader(
				inputReader );

		StringBuffer sBuff = new StringBuffer();
		String temp = null;
		// readLine drops line terminators, so a body of "a\nb" is returned as "ab"; JSON parsing
		// is unaffected.
		while( ( temp = bufferReader.readLine() ) != null )
		{
			sBuff.append( temp );
		}

		// Disconnect connection
		conn.disconnect();

	                    returnObject = sBuff.toString();
	}
	catch( SocketTimeoutException e )
	{
			e.printStackTrace();
                    // This literal must match the one processResult checks for, apart from case.
                    returnObject = "The request has timed out.";
	}
	catch( MalformedURLException e )
	{
			// returnObject stays null here, which processResult treats as a failure.
			e.printStackTrace();
	}
	catch( IOException e )
	{
			e.printStackTrace();
                    // SocketTimeoutException is an IOException subclass, so its catch must stay
                    // above this one or timeouts would be reported as "Error".
                    returnObject = "Error";
	}
	finally
	{
		try
		{
			// Only the outermost wrapper that was created is closed; closing the BufferedReader
			// also closes the reader and stream beneath it.
			if( bufferReader != null )
			{
				bufferReader.close();
			}
			else if( inputReader != null )
			{
				inputReader.close();
			}
			else if( inputStream != null )
			{
				inputStream.close();
			}
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		// Disconnecting again here covers the exception paths, which skip the disconnect inside
		// the try.
		if( conn != null )
		{
			conn.disconnect();
		}
	}
		}

		break;
		// END OF THE URI REQUEST
	}
	        case 7:
	        {
	            // URI-parsing branch: returns the parsed URI, or null on a syntax error.
	            String urlString = ( String ) args[ 0 ];
	            
	            try
	            {
	                returnObject = new URI( urlString );
	            }
	            catch( URISyntaxException e )
	            {
	                e.printStackTrace();
	                returnObject = null;
	            }
	            
	            break;
	    }
	        case 8:
	        {
	            // Round-trip branch: reads URL, NAME and REQUEST from the intent. The URL must
	            // parse, since getQuery is called on the result. getQuery returns the decoded
	            // query, or null if there is none.
	            Intent intent = ( Intent ) args[ 0 ];
	            String url = intent.getStringExtra( URL );
	            String msgName = ( String ) intent.getStringExtra( NAME );
	            String method = ( String ) intent.getStringExtra( REQUEST );
	            
	            URI uri = getURIfromString( url );
	            
	            String queryString = uri.getQuery();
	            // The request blocks this worker thread until it finishes or times out; the next
	            // queued intent waits meanwhile.
	            String result = doRequest(uri, method);
	            
	            processResult( result, msgName, queryString );
	            break;
		}
	        default:
	        {
	            // Returns null for any remainder without a branch.
	            break;
	        }
    }
	    return returnObject;
	}
	
    /**
     * Public access to the same dispatcher with the same action codes; the args array is passed
     * through unchanged, not wrapped in another array.
     */
    public Object dispatch( int action, Object... args )
    {
	    return handle( action, args );
    }
	
}

package com.cyterex.absa.homeowner;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.service.MortgageAdvisors;

import java.util.Collections;

/**
 * @class FindAdvisorTask
 * @brief Retrieves a list of mortgage advisors, in a different thread.
 *
 * This background task builds a branch search request from the customer's latitude
 * and longitude and sends it to the web service. The advisors that are returned
 * are added to the results, which are then sorted and limited.
 *
 * @note  doInBackground() occurs in its own thread, whereas all UI activities
 * in onPostExecute() are executed on the UI thread.
 */
public class FindAdvisorTask extends AsyncTask<Bundle, Void, Boolean>
{


    /**
     * Passed in by the creator; supplies the context and receives the results, the sort flag and
     * the cleared task reference.
     */
    public final AdvisorErrorState state;

    public FindAdvisorTask(AdvisorErrorState state) {
        this.state = state;
    }

    /**
     * @fn Boolean doInBackground(Bundle[] locations)
     * @brief Queries the web service for mortgage advisors near the given location.
     *
     * The location is a Bundle, containing the following fields:
     * - *lng* The longitude of the location
     * - *lat* The latitude of the location
     *
     * The advisors returned by the query are appended to the results, all results
     * are sorted by AdvisorDistanceComparator and then limited.
     *
     * @param  locations The locations; the one at index 1 is queried.
     * @return True if advisors were found and the results were sorted, otherwise false
     */
    // This is run in a background thread
    @Override
    public Boolean doInBackground(Bundle[] locations) {

        // Stays null unless a non-empty response was parsed; null makes the method return false
        // before state.advisors is touched.
        MortgageAdvisors results = null;

        boolean foundAdvisor = false;	// Becomes true if the advisors were added and sorted

        String nextRequest = null;

        // If the task is cancelled by the UI, or there is no network, stop here
        if (isCancelled() || !NetworkUtils.isOnline(state.context))
        {
            // Returns false without sending any request when the task was cancelled or the device
            // is offline.
            return foundAdvisor;
        }

        // Only the second bundle is queried. An array with fewer than two elements throws
        // ArrayIndexOutOfBoundsException, and a null second entry leads to a false return.
        Bundle location = locations[1];

        if (location != null)
        {
            AdvisorSearchRequest request;

            // Build the branch search request from the bundle
            if (location != null)
            {
                request = new AdvisorSearchRequest(8, true, state.context);
                request.addProperty("opCde", "OP0323");
                request.addProperty("longi", location.getString("lng"));
                request.addProperty("lati", location.getString("lat"));
                request.addProperty("radKm", "3.0");
                request.addProperty("serVer", "2.0");
                request.addProperty("channelInd", "S");
                request.addProperty("atmOrBranch", "branch");
                request.addProperty("isHomeOwner", "Y");
            }
            else
            {
                request = null;
            }

            if (request != null)
            {
                // The built request may be null, in which case no call is made.
                nextRequest = request.build();
            }

            if (nextRequest != null)
            {
                String xml = HttpFetcher.request(state.context,
                        "uk:mobi:andr:MortgageApp:FindAnAdvisor", nextRequest, false);

                // If the server returned an error, quit the attempt
                if (!(Boolean) AdvisorErrorState.checkErrorMessage(21080, state, xml) && xml != null)
                {
                    // If the XML data was returned, convert it into a list of advisors
                    if (xml != null && !xml.isEmpty())
                    {
                        // The parser receives the queried bundle along with the XML.
                        results = new MortgageAdvisors(state.context, xml, location);
                    }
                    else
                    {
                        results = null;
                    }
                }
            }
        }

        if (results == null)
        {
            return foundAdvisor;
        }

        // Advisors are appended before the second cancel and network check. A false return can
        // still leave them in state.advisors, unsorted and not limited.
        state.advisors.addAdvisors(results);

        // Sort the current set of results, by distance
        if (!isCancelled() && NetworkUtils.isOnline(state.context))
        {
            // Order matters: sort by distance, optionally rearrange, then limit, so the limit
            // works on the final order.
            Collections.sort(state.advisors.mAdvisors, new AdvisorDistanceComparator(this));

            // If the results are not sorted, rearrange them
            if (!state.noTelephony)
            {
                state.advisors.rearrangeResults(state.context);
            }

            state.advisors.limitResults();

            foundAdvisor = true;
        }

        return foundAdvisor;
    }

    /**
     * @fn void onPostExecute(Boolean foundAdvisor)
     * @brief UI thread that is invoked when doInBackground() is finished.
     *
     * If there is no network connection, report it in a Toast.LENGTH_LONG,
     * otherwise hand the results to the results view.
     *
     * @param   foundAdvisor True if advisors were found, otherwise false.
     */
    @Override
    public void onPostExecute(Boolean foundAdvisor)
    {
        // Not reached for a cancelled task, because AsyncTask calls onCancelled instead.
        DialogHelper.showDialog();

        // Connectivity is checked again rather than reading foundAdvisor. A successful search
        // still shows the toast if the network dropped, and a failed one still reaches
        // onTaskComplete.
        if (!NetworkUtils.isOnline(state.context))
        {
            Toast.makeText(state.context, "No network connection found", Toast.LENGTH_LONG).show();
        }
        else
        {
            state.activity.dispatch(86580, state.advisors);
        }
        // Cleared in both branches, after the UI has been updated.
        state.task = null;
    }

}

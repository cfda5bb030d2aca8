/*
 * Resolves an agent's logo on a background thread and writes it to the listing's agent_logo column
 * through the content resolver. It also offers a static helper that strips formatting from a
 * number string. The post-execute step does nothing with the result.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentValues;
import android.os.AsyncTask;

public class SaveAgentLogoTask extends AsyncTask {
    public final AgentDetails agent;
    public final String agentKey;
    public final String listingId;

    public SaveAgentLogoTask(AgentDetails agentDetails, String agentKey, String listingId) {
        this.agent = agentDetails;
        this.agentKey = agentKey;
        this.listingId = listingId;
    }

    public static Object cleanNumber(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 2:
                // Drops the first character, then removes commas, plus signs and whitespace, so
                // "R1,250 000" becomes "1250000". An empty string throws
                // StringIndexOutOfBoundsException.
                return ((String) args[0]).substring(1).replace(",", "").replace("+", "").replaceAll("\\s+", "");
            default:
                return null;
        }
    }

    private Object handle(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 3:
                String[] params = (String[]) args[0];
                ContentValues contentValues = new ContentValues();
                AgentDetails agentDetails = this.agent;
                String key = this.agentKey;
                String logoDirectory = agentDetails.logoDirectory;
                String id = this.listingId;
                String logoFileName;
                if (logoDirectory != null && id != null) {
                    // With directory "/logos" and id "42" the name is "/logos/42_agentlogo". If
                    // either is null, resolveLogo gets null instead.
                    logoFileName = logoDirectory + "/" + id + "_agentlogo";
                } else {
                    logoFileName = null;
                }
                String logMessage = "Generated Agent logo file name:" + logoFileName;
                contentValues.put("agent_logo", (String) AgentDetails.resolveLogo(119445, agentDetails, key, logoFileName, Boolean.valueOf(false)));
                // Only rows whose listing_id equals this task's id are updated, and the row count
                // the resolver returns is ignored.
                this.agent.context.getContentResolver().update(PropertyListingContract.CONTENT_URI, contentValues, "listing_id=?", new String[]{String.valueOf(this.listingId)});
                break;
            case 4:
                Void result = (Void) args[0];
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] args) {
        // The argument array is wrapped once more so the case receives it whole as args[0].
        return handle(210783, new Object[]{args});
    }

    @Override
    public void onPostExecute(Object result) {
        handle(81974, result);
    }

    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }
}

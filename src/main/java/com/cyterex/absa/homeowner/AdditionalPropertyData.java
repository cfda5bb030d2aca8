/*
 * Holds a label, a string array and a JSON array in public fields that the constructor leaves
 * null. dispatch reports the JSON text or the count of strings.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.details.AdditionalPropertyDeatailsFragment;

import org.json.JSONArray;

public class AdditionalPropertyData {
    public String label;
    public String[] strings;
    public JSONArray jsonArray;
    public AdditionalPropertyData(AdditionalPropertyDeatailsFragment fragment){

    }
    private Object handleEvent(int event, Object... args) {
        // Java's remainder keeps the sign of event, so negative codes match no case and return
        // null, as do any unmatched codes.
        switch (event % (0xeb67ebb2 ^ SeedProvider.seedValue())) {
            case 1:{
                return jsonArray != null ? jsonArray.toString() : null;
            }
            case 2:{
                return (strings != null && strings.length > 0) ?  strings.length : 0;
            }
        }
        return null;
    }

    public Object dispatch(int event, Object... args) {
        return handleEvent(event, args);
    }
}

/*
 * Holds suburb entries in one array that callers read through its getter; nothing in this class
 * assigns it.
 */
package com.cyterex.absa.homeowner.search.customInput;

import uk.co.cyterex.components.search.SuburbInformation;

public class AutocompleteSuburbListData {
    private SuburbInformation[] areas;

    public SuburbInformation[] getAreas() {
        return areas;
    }
}

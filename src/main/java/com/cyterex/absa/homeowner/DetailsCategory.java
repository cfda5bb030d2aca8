package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.details.AdditionalPropertyDeatailsFragment;

import java.util.ArrayList;

/**
 * One category of a listing's additional details: its name and the items under it.
 */
public class DetailsCategory {
    public String label;
    public ArrayList<AdditionalPropertyData> items = new ArrayList<AdditionalPropertyData>();

    public DetailsCategory(AdditionalPropertyDeatailsFragment fragment) {
    }
}

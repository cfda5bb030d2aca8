package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.details.RatingsFragment;

public class Rating {
    public String label;
    public float value;

    public Rating(RatingsFragment fragment, String label, float value) {
        this.value = value;
        this.label = label;
    }
}

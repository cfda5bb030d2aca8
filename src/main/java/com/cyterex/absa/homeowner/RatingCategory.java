package com.cyterex.absa.homeowner;

/**
 * One rating category in the rating categories settings list: its name and whether it is ticked
 * for deletion.
 */
public class RatingCategory {
    public String text;
    public boolean selected;

    public RatingCategory(String text) {
        this.text = text;
    }
}

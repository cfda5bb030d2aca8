package com.cyterex.absa.homeowner;

/**
 * One extra image of a listing: its url and description.
 */
public class OtherImage {
    public String url;
    public String description;

    public OtherImage(String url, String description) {
        this.url = url;
        this.description = description;
    }
}

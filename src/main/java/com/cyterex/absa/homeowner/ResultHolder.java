/*
 * Mutable record of one result's id, texts, rank and selection flag, unselected by default.
 */
package com.cyterex.absa.homeowner;

public class ResultHolder {
    public int id;
    public String name;
    public String title;
    public String summary;
    public int rank;
    public boolean selected = false;
}

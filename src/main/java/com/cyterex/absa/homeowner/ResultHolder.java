package com.cyterex.absa.homeowner;

public class ResultHolder {
    public String title;
    public String summary;
    public int rank;
    public boolean selected = false;
}

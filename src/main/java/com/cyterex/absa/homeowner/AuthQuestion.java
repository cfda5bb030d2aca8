/*
 * Holds an authentication question's text, options and chosen index; -1 means none chosen.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.Option;

import java.util.List;

public class AuthQuestion {
    public String text;
    public List<Option> options;
    public int selectedIndex = -1;
}

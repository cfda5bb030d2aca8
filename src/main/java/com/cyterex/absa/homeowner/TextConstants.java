package com.cyterex.absa.homeowner;

/**
 * Reference text whose length the numeric checks compare against.
 */
public class TextConstants {
    public static String reference = "";
}

/*
 * Stores a non-empty string's length in NotesEditorActionListener.activeCount; null or empty input
 * leaves it unchanged.
 */
package com.cyterex.absa.homeowner;

public class LengthRecorder {

    public LengthRecorder(NavigatorHost host) {
    }

    public static void record(String s) {
        if (s != null && !s.isEmpty()) {
            NotesEditorActionListener.activeCount = s.length();
        }
    }
}

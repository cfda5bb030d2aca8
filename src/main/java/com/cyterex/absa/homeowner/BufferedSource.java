package com.cyterex.absa.homeowner;

/**
 * Name check of the profile form (MyContactDetailsFragment): a name is accepted up to
 * MAX_NAME_LENGTH characters; a longer one gets the "name is too long" error.
 */
public final class BufferedSource {
    // The code names no limit; 50 characters is this class's choice.
    public static final int MAX_NAME_LENGTH = 50;

    private BufferedSource() {
    }

    public static boolean validateNameLength(String name) {
        return name.length() <= MAX_NAME_LENGTH;
    }
}

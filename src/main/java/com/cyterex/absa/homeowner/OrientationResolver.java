package com.cyterex.absa.homeowner;

/**
 * Chooses between the rotation the media store records and the one in the file itself.
 */
public final class OrientationResolver {
    private OrientationResolver() {
    }

    /** The media store's rotation when it has one, otherwise the file's. */
    public static int resolve(int storedOrientation, int fileOrientation) {
        return storedOrientation != 0 ? storedOrientation : fileOrientation;
    }
}

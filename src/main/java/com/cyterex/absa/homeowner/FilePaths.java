package com.cyterex.absa.homeowner;

/**
 * Builds the local file path of a listing photo: the files directory, then the listing id and the
 * photo's position. Calls arrive with an id reduced by the dispatch seed.
 */
public class FilePaths {
    public static Object dispatch(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                String directory = (String) args[0];
                String listingId = (String) args[1];
                int position = (Integer) args[2];
                return directory + "/" + listingId + "_" + position;
            default:
                return null;
        }
    }

    public static Object buildPath(int id, Object... args) {
        return dispatch(id, args);
    }
}

package com.cyterex.absa.homeowner;

/**
 * Resolves the image urls of a listing as it is read (case 16): urls on the old property24.com
 * domain are moved to prop24.com, the move FavouriteUpdateService makes for rows stored earlier.
 */
public final class UrlResolver {

    public static Object resolve(int id, Object... args) {
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 16:
                return ((String) args[0]).replace("property24.com", "prop24.com");
            default:
                return null;
        }
    }
}

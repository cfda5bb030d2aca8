package com.cyterex.absa.homeowner;

/**
 * One saved favourite as the favourites tab shows it: its row id and listing id, whether the
 * listing has expired, the keys it is sorted by (price, rating) and what its row binder shows.
 */
public class AesDecryptor extends FavouriteItem {
    public int id;
    public String listingId;
    public boolean expired;
    // rating key (rating x 100) and price key
    public long rank;
    public long sortKey;
    public long price;
    public double monthlyCostAmount;
    public boolean monthlyCostFlag;
    // the expired marker is shown
    public boolean visible;
    public String bannerImage;
}

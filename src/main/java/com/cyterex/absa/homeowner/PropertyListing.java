/*
 * Builds a property listing from a JSON object. Each key name comes from HomeownerHelper.invoke
 * with a string resource id, and each value is copied into a public field only when the key is
 * present. Parsing runs in two try blocks. A JSONException in the first returns at once and skips
 * the second block entirely, while one in the second only stops the fields after the failing key.
 * Counts, garages and price default to "0" and flags default to 0; image and logo URLs pass
 * through UrlResolver.resolve.
 */
package com.cyterex.absa.homeowner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertyListing {
    // Listing ID, if applicable
    public String listingId;
    /**
     * Outcode
     */
    public String outcode;
    /**
     * Incode
     */
    public String incode;
    /**
     * Post Town
     */
    public String postTown;
    // Displayable address
    public String displayableAddress;
    // County
    public String county;
    // Country
    public String country;
    // Bathrooms
    public String numBathrooms;
    // Bedrooms
    public String numBedrooms;
    // Floors
    public String numFloors;
    // Receptions
    public String numReceptions;
    // Listing Status
    public String listingStatus;
    // Property Type
    public String propertyType;
    /**
     * Street name
     */
    public String streetName;
    // Thumbnail image URL
    public String thumbnailUrl;
    // Image URL
    public String imageUrl;
    /**
     * Caption for the image
     */
    public String imageCaption;
    //Property Description
    public String description;
    //Property ShortDescription
    public String shortDescription;
    // Details URL
    public String detailsUrl;
    // Longitude of the property
    public String longitude;
    // Latitude of the property
    public String latitude;
    // First Published Date
    public String firstPublishedDate;

    /**
     * Property status
     */
    public String status;
    public String priceModifier;
    /**
     * Holds one (price, date) pair per entry of the price-change array, in that order; it stays
     * null when the key is absent.
     */
    public StringPair[] priceChanges;
    public String price;

    public String agentName;
    public String agentLogo;
    public String agentPhone;
    public String agentAddress;
    public String agentPostcode;

    // Bullet points
    public String[] bullets;


    /**
     * Holds resolved URLs, one per element of the original-image array, in the same order.
     */
    public String[] originalImages;
    /**
     * Sized to the full JSON array once a usable URL is found, so entries without a URL leave null
     * slots at their own index; stays null if no entry yields a URL.
     */
    public OtherImage[] otherImages;



    /**
     * Stays 0 when the key is missing or holds JSON null.
     */
    public int actualLocation;

    public String garages;

    public String overlayBanner;

    public String erfSizeKey;
    public String erfSizeUnit;

    public String suburb;
    public String areaName;

    // Stored as date_changed and price_change; the listing JSON fills neither, so they stay null.
    public String dateChanged;
    /**
     * The constructor never assigns this field, so it starts as null.
     */
    public String placeholderText;

    // Property is on show
    public int onShow = 0;
    /**
     * These flags, like onShow, hold 1 or 0, converted from JSON booleans by the constructor; each
     * stays 0 when its key is missing or null.
     */
    public int repossessed = 0;
    public int auction = 0;
    public int hasPool = 0; // 1 pool, 0 no pool
    public int hasGarden = 0; // 1 garden, 0 no garden

    public PropertyListing(JSONObject json) {
        // This first block covers identity, address, room counts, status and price history. Any
        // JSONException here returns from the constructor, so price stays null rather than "0",
        // and no field of the second block is read.
        try {
            String key = (String) HomeownerHelper.invoke(88998, R.string.listing_id);
            if (json.has(key)) {
                this.listingId = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.outcode);
            if (json.has(key)) {
                this.outcode = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.incode);
            if (json.has(key)) {
                this.incode = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.post_town);
            if (json.has(key)) {
                this.postTown = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.displayable_address);
            if (json.has(key)) {
                this.displayableAddress = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.county);
            if (json.has(key)) {
                this.county = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.country);
            if (json.has(key)) {
                this.country = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.num_bathrooms);
            if (json.has(key)) {
                this.numBathrooms = json.getString(key);
            } else {
                // A missing bathroom count becomes "0" instead of null, and bedrooms follow the
                // same rule; floors and receptions have no default and stay null.
                this.numBathrooms = "0";
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.num_bedrooms);
            if (json.has(key)) {
                this.numBedrooms = json.getString(key);
            } else {
                this.numBedrooms = "0";
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.num_floors);
            if (json.has(key)) {
                this.numFloors = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.num_recepts);
            if (json.has(key)) {
                this.numReceptions = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.listing_status);
            if (json.has(key)) {
                this.listingStatus = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.status);
            if (json.has(key)) {
                this.status = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.price_modifier);
            if (json.has(key)) {
                this.priceModifier = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.price_change);
            if (json.has(key)) {
                // Each element must be an object with both the price and date keys. If one is
                // missing, JSONException ends the whole constructor and leaves priceChanges partly
                // filled. Example: with three entries where the second lacks a date, slot 0 is set
                // and slots 1 and 2 stay null.
                JSONArray jsonArray = json.getJSONArray(key);
                priceChanges = new StringPair[jsonArray.length()];
                String priceKey = (String) HomeownerHelper.invoke(88998, R.string.price);
                String dateKey = (String) HomeownerHelper.invoke(88998, R.string.date);
                for (int i = 0; i < jsonArray.length(); i = BinaryAdder.add(i, 1)) {
                    priceChanges[i] = new StringPair(jsonArray.getJSONObject(i).getString(priceKey), jsonArray.getJSONObject(i).getString(dateKey));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Shared model stuff
        try {
            // Price is set to "0" before either source is checked, so it is never null once this
            // block runs.
            this.price = "0";
            String key = (String) HomeownerHelper.invoke(88998, R.string.rental_prices);
            // A rental-price object takes precedence: its per-month value is used and the
            // property-price key is never consulted. If that object lacks the per-month entry,
            // getString throws, price stays "0" and every later field in this block is skipped.
            if (json.has(key)) {
                this.price = json.getJSONObject(key).getString((String) HomeownerHelper.invoke(88998, R.string.per_month));
            } else {
                key = (String) HomeownerHelper.invoke(88998, R.string.property_price);
                if (json.has(key)) {
                    this.price = json.getString(key);
                }
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.property_type);
            if (json.has(key)) {
                this.propertyType = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.street_name);
            if (json.has(key)) {
                this.streetName = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.thumbnail_url);
            if (json.has(key)) {
                // Thumbnail, main image, agent logo and gallery URLs are passed through
                // UrlResolver.resolve before they are stored; the other strings are stored as
                // read.
                this.thumbnailUrl = (String) UrlResolver.resolve(53882, json.getString(key));
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.image_url);
            if (json.has(key)) {
                this.imageUrl = (String) UrlResolver.resolve(53882, json.getString(key));
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.image_caption);
            if (json.has(key)) {
                this.imageCaption = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.description);
            if (json.has(key)) {
                this.description = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.short_description);
            if (json.has(key)) {
                this.shortDescription = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.details_url);
            if (json.has(key)) {
                this.detailsUrl = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.latitude);
            if (json.has(key)) {
                this.latitude = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.longitude);
            if (json.has(key)) {
                this.longitude = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.first_published_date);
            if (json.has(key)) {
                this.firstPublishedDate = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.agent_name);
            if (json.has(key)) {
                this.agentName = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.agent_logo);
            if (json.has(key)) {
                this.agentLogo = (String) UrlResolver.resolve(53882, json.getString(key));
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.agent_phone);
            if (json.has(key)) {
                this.agentPhone = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.agent_address);
            if (json.has(key)) {
                this.agentAddress = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.agent_postcode);
            if (json.has(key)) {
                this.agentPostcode = json.getString(key);
            }
            key =  (String) HomeownerHelper.invoke(88998, R.string.other_image);
            if (json.has(key)) {
                JSONArray jsonArray = json.getJSONArray(key);
                if ((jsonArray != null) && (jsonArray.length() > 0)) {
                    String urlKey = (String) HomeownerHelper.invoke(88998, R.string.url);
                    String descriptionKey = (String) HomeownerHelper.invoke(88998, R.string.description);
                    for (int i = 0; i < jsonArray.length(); i = ArithmeticHelper.add(i, 1)) {
                        // Empty defaults mean an entry without a URL is skipped below, while a
                        // missing description is stored as an empty string.
                        String url = "";
                        String desc = "";
                        if (jsonArray.getJSONObject(i).has(urlKey)) {
                            url = (String) UrlResolver.resolve(53882, jsonArray.getJSONObject(i).getString(urlKey));
                        }
                        if (jsonArray.getJSONObject(i).has(descriptionKey)) {
                            desc = jsonArray.getJSONObject(i).getString(descriptionKey);
                        }

                        // Example: in three entries where only the second has a URL, the result is
                        // an array of length 3 with slot 1 set and slots 0 and 2 null.
                        if (url != null && !url.isEmpty()) {
                            if (otherImages == null) {
                                otherImages = new OtherImage[jsonArray.length()];
                            }
                            otherImages[i] = new OtherImage(url, desc);
                        }
                    }
                }
            }
            
            key = (String) HomeownerHelper.invoke(88998, R.string.original_image);
            if (json.has(key)) {
                // Elements are cast straight to String, so a non-string element throws
                // ClassCastException, which neither catch block handles; the bullet array below
                // follows the same rule.
                JSONArray array = json.getJSONArray(key);
                originalImages = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    originalImages[i] = (String) UrlResolver.resolve(53882, (String) array.get(i));
                }
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.bullet);
            if (json.has(key)) {
                JSONArray array = json.getJSONArray(key);
                bullets = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    bullets[i] = (String) array.get(i);
                }
            }
            // From this key on, each lookup also skips an explicit JSON null, unlike the earlier
            // fields, which check only has().
            key = (String) HomeownerHelper.invoke(88998, R.string.actual_location);
            if (json.has(key) && !json.isNull(key)) {
                // The value must be a JSON string or number holding an integer. A non-numeric
                // string throws NumberFormatException, which is not caught here.
                this.actualLocation = Integer.parseInt(json.getString(key));
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.garages);
            if (json.has(key) && !json.isNull(key)) {
                this.garages = json.getString(key);
            } else {
                // Missing or null garages become "0", which matches the room-count defaults.
                this.garages = "0";
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.overlay_banner);
            if (json.has(key) && !json.isNull(key)) {
                this.overlayBanner = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.on_show);
            if (json.has(key) && !json.isNull(key)) {
                // getBoolean accepts a JSON boolean or the strings "true" and "false". Any other
                // value throws JSONException, which skips every field after this one.
                this.onShow = json.getBoolean(key) ? 1 : 0;
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.repossessed);
            if (json.has(key) && !json.isNull(key)) {
                this.repossessed = json.getBoolean(key) ? 1 : 0;
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.auction);
            if (json.has(key) && !json.isNull(key)) {
                this.auction = json.getBoolean(key) ? 1 : 0;
            }

            key = (String) HomeownerHelper.invoke(88998, R.string.erf_size_key);
            if (json.has(key) && !json.isNull(key)) {
                this.erfSizeKey = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.erf_size_unit);
            if (json.has(key) && !json.isNull(key)) {
                this.erfSizeUnit = json.getString(key);
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.pool_key);
            if (json.has(key) && !json.isNull(key)) {
                this.hasPool = json.getBoolean(key) ? 1 : 0;
            }
            key = (String) HomeownerHelper.invoke(88998, R.string.garden_key);
            if (json.has(key) && !json.isNull(key)) {
                this.hasGarden = json.getBoolean(key) ? 1 : 0;
            }


        } catch (JSONException e) {
            // Fields parsed before the failure keep their values; the rest keep their defaults or
            // null.
            e.printStackTrace();
        }
    }
}

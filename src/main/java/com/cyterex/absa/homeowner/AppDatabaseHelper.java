/*
 * Creates and migrates the app's local SQLite store. SQLiteOpenHelper calls onCreate for a new
 * file, which builds every table and seeds the rating categories, one default financial model row
 * and the video tour rows. For an older file it calls onUpgrade, which replays the later numbered
 * migration steps up to version 24. updateInterestRate and insertVideolinks are shared by both
 * paths. The context field set in the constructor supplies resources and is passed to
 * HomeOwnerProvider.buildValues.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.cyterex.absa.homeowner.data.HomeOwnerProvider;

import java.util.ArrayList;
import java.util.List;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Needed by onCreate for the ratings string array, and by buildValues and insertVideolinks. It
     * is public and not final, so replacing it changes what later calls use.
     */
    public Context context;

    public AppDatabaseHelper(Context context) {
        // Version 24 reaches onUpgrade as newVersion. The four steps are tied to the last four
        // versions, so raising this number shifts them. At 25, a database at 24 gets a count of 1
        // and replays step 4 instead of running a new step.
        super(context, "ContosoHomeOwnerData.db", null, 24);

        this.context = context;

    }

    private Object dispatch(int id, Object... args) {
        // The case is the id's remainder modulo a value mixed with SeedProvider.nextSeed(), so the
        // same id can reach different cases if the seed changes. A negative remainder falls to
        // default, and every path returns null.
        switch (id % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2:
                insertVideolinks((SQLiteDatabase) args[0], (Context) args[1]);
                break;
            case 3:
                updateInterestRate((SQLiteDatabase) args[0]);
                break;
            case 4:
                onCreate((SQLiteDatabase) args[0]);
                break;
            case 5:
                onUpgrade((SQLiteDatabase) args[0], (Integer) args[1], (Integer) args[2]);
                break;
            default:
                return null;
        }
        return null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // The fresh schema already contains every column the upgrade steps add, such as
        // agency_types, the amenity columns and the NOTE thumbnail. A new database therefore needs
        // none of the ALTER statements.
        sqLiteDatabase.execSQL("CREATE TABLE PROPERTY_LISTING (_id INTEGER PRIMARY KEY,listing_id TEXT ,outcode TEXT ,post_town TEXT ,displayable_address TEXT ,county TEXT ,country TEXT ,num_bathrooms INTEGER ,num_bedrooms INTEGER ,num_floors INTEGER ,num_recepts INTEGER ,listing_status TEXT ,agency_types TEXT ,status TEXT ,price LONG ,price_modifier TEXT ,price_change TEXT ,property_type TEXT ,street_name TEXT ,thumbnail_url TEXT ,thumbnail_cache TEXT ,image_url TEXT ,image_caption TEXT ,description TEXT ,short_description TEXT ,details_url TEXT ,latitude REAL ,longitude REAL ,actual_location INTEGER ,first_published_date TEXT ,agent_name TEXT ,agent_logo TEXT ,agent_phone TEXT ,agent_address TEXT ,agent_logo_url TEXT ,agent_postcode TEXT ,date_changed TEXT ,num_notes INTEGER ,favourited INTEGER ,rating REAL ,num_garages INTEGER ,on_show INTEGER ,repossessed INTEGER ,auction INTEGER ,overlay_banner TEXT ,erf_size INTEGER ,erf_size_unit TEXT ,property_expired INTEGER DEFAULT 0 ,pool INTEGER ,garden INTEGER);");
        sqLiteDatabase.execSQL("CREATE TABLE PROPERTY_IMAGE (_id INTEGER PRIMARY KEY,image_url TEXT,img_descrip TEXT,file_name TEXT,listing_id TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE PROPERTY_LIST (_id INTEGER PRIMARY KEY,property_list_details_id INTEGER,listing_id TEXT);");
        // The area, latitude and longitude column names come from SearchListColumns constants.
        // Renaming those constants changes the schema of new databases only, because no upgrade
        // step touches these columns.
        sqLiteDatabase.execSQL("CREATE TABLE PROPERTY_LIST_DETAILS (_id INTEGER PRIMARY KEY,list_name TEXT ,"
                + SearchListColumns.areaKey
                + " TEXT ,property_type TEXT ,minimum_price INTEGER ,maximum_price INTEGER ,minimum_baths INTEGER ,minimum_beds INTEGER ,maximum_beds INTEGER ,search_date DATE ,order_by TEXT ,ordering TEXT ,"
                + SearchListColumns.latitudeKey + " REAL ," + SearchListColumns.longitudeKey
                + " REAL ,actual_location INTEGER ,radius REAL ,status TEXT ,listing_status TEXT ,agency_types TEXT ,furnished TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE MORTGAGE (_id INTEGER PRIMARY KEY,listing_id TEXT ,is_joint_application TEXT ,deposit_amout INTEGER ,income_amount INTEGER ,existing_commitments_amount INTEGER ,interest_rate TEXT ,mortgage_type INTEGER ,term INTEGER ,solicitors_fees INTEGER ,mortgage_cost INTEGER ,removal_cost INTEGER);");
        sqLiteDatabase.execSQL("CREATE TABLE PROPERTY_OLD_PRICES (_id INTEGER PRIMARY KEY,listing_id TEXT,date TEXT,price TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE MAP_ANNOTATION (_id INTEGER PRIMARY KEY,latitude TEXT ,longitude TEXT ,title TEXT ,description TEXT ,pin_ID TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE NOTE (_id INTEGER PRIMARY KEY,listing_id TEXT ,date INTEGER ,comment TEXT ,thumbnail BLOB ,attachment TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE RATING (_id INTEGER PRIMARY KEY,listing_id TEXT ,rating_name TEXT ,rating REAL);");
		
        //create the RATING_CAT table
        sqLiteDatabase.execSQL("CREATE TABLE RATING_CAT (_id INTEGER PRIMARY KEY,rating_name TEXT);");
        // Seeds RATING_CAT with one row per entry of the ratings string array, in array order. On
        // the empty table the _id values therefore start at 1 and follow that order.
        String[] aRatingNames = this.context.getResources().getStringArray(
                R.array.ratings_array);
        // The inserts share one transaction and are committed together. setTransactionSuccessful
        // must come before endTransaction, or they are rolled back.
        sqLiteDatabase.beginTransaction();
        for (String ratingName : aRatingNames) {
            ContentValues values = new ContentValues();
            values.put("rating_name", ratingName);
            sqLiteDatabase.insert("RATING_CAT", null, values);
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
		
        sqLiteDatabase.execSQL("CREATE TABLE PERSONAL_DETAILS (_id INTEGER PRIMARY KEY,title TEXT,first_name TEXT,last_name TEXT,mobile TEXT,email TEXT,photo TEXT);");
        sqLiteDatabase.execSQL("CREATE TABLE MOVING_COSTS (_id INTEGER PRIMARY KEY,property_price TEXT,loan_amount TEXT,removals_cost TEXT,home_improvements_cost TEXT,furniture_cost TEXT,other_cost TEXT);");

        // create the table for the financial model data
        sqLiteDatabase.execSQL("CREATE TABLE FINANCIAL_MODEL (_id INTEGER PRIMARY KEY,annual_income TEXT,joint_application TEXT,deposit TEXT,credit_commitments TEXT,mortgage_amount TEXT,interest_rate TEXT,mortgage_term TEXT,mortgage_type TEXT);");

        //create the table for the PROPERTY_ADDITIONAL_DETAILS data
        sqLiteDatabase.execSQL("CREATE TABLE PROPERTY_ADDITIONAL_DETAILS (_id INTEGER PRIMARY KEY,listing_id TEXT ,details_category_name TEXT ,details_item_name TEXT ,details_item_value TEXT ,details_item_value_count INTEGER ,feature_item TEXT );");
        // create a default entry in the FINANCIAL_MODEL table
        ContentValues defaultValues = new ContentValues();
        // The default financial model values are stored as text from Integer, Boolean and Double
        // toString, so the row holds strings such as 240000, false and 10.5, matching the TEXT
        // columns.
        defaultValues.put("annual_income",
                Integer.toString(240000));
        defaultValues.put("joint_application",
                Boolean.toString(false));
        defaultValues.put("deposit",
                Integer.toString(0));
        defaultValues.put("credit_commitments",
                Integer.toString(5000));
        defaultValues.put("mortgage_amount",
                Double.toString(200000.0));
        defaultValues.put("interest_rate",
                Double.toString(10.5));
        defaultValues.put("mortgage_term",
                Integer.toString(20));
        defaultValues.put("mortgage_type",
                Integer.toString(0));

        // The defaults pass through HomeOwnerProvider.buildValues with the contract's full and
        // plain column lists, so the row written is whatever that method returns. This must run
        // after FINANCIAL_MODEL is created.
        sqLiteDatabase.insert("FINANCIAL_MODEL", null,
                (ContentValues)HomeOwnerProvider.buildValues(
                        16401,
                        context, FinanceModelContract.ALL_COLUMNS,
                        defaultValues,
                        FinanceModelContract.PLAIN_COLUMNS));


        sqLiteDatabase.execSQL("CREATE TABLE APP_VIDEO_TOUR (_id INTEGER PRIMARY KEY,video_link TEXT,video_title TEXT,video_desc TEXT,new_video INTEGER);");

        // Must follow the APP_VIDEO_TOUR CREATE statement above, since insertVideolinks only
        // inserts rows.
        insertVideolinks(sqLiteDatabase, context);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        String strDowngradeMsg = "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data";
        // The last dbUpgradeCount of the four steps run, so going from 22 to 24 gives a count of
        // 2 and runs cases 3 and 4. If newVersion is not above oldVersion, nothing runs. Steps
        // below 1 match no case and are skipped.
        int dbUpgradeCount = newVersion - oldVersion;

        String strUpgrade = " dbUpgradeCount " + dbUpgradeCount;

        // Worked trace: upgrading from 20 to 24 gives a count of 4, and i runs 1, 2, 3, 4. Every
        // step then runs in ascending order, each on the schema left by the ones before it.
        for (int i = 4 - dbUpgradeCount + 1; i <= 4; i++) {
            switch (i) {
                case 1:
                    try {
                        // Step 1 empties PROPERTY_LISTING and PROPERTY_LIST_DETAILS before adding
                        // agency_types to each. An SQLException from any statement is printed and
                        // skips the rest of this step, but the loop still goes on to the next one.
                        sqLiteDatabase.execSQL("delete from PROPERTY_LISTING");
                        sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN agency_types TEXT");

                        sqLiteDatabase.execSQL("delete from PROPERTY_LIST_DETAILS");
                        sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LIST_DETAILS ADD COLUMN agency_types TEXT");
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Get note that has attachment value
                    String selection = "attachment LIKE ? AND attachment NOTNULL";
                    String[] args = new String[]{"%" + "com." + "%"};

                    Cursor c = sqLiteDatabase.query("NOTE", new String[]{"_id", "attachment"}, selection, args, null, null, null);
                    if (c != null) {
                        while (c.moveToNext()) {
                            int index = c.getColumnIndex("attachment");
                            // Each matching attachment is parsed to a Uri, passed through
                            // HomeownerHelper.normalizeUri, and written back to the same row,
                            // matched by _id.
                            String normalizedUri = ((Uri) HomeownerHelper.normalizeUri(196749, Uri.parse(c.getString(index)))).toString();
                            String strDebug = "Updated Notes uri:" + normalizedUri;

                            ContentValues values = new ContentValues();
                            values.put("attachment", normalizedUri);
                            sqLiteDatabase.update("NOTE", values, "_id=?", new String[]{c.getInt(c.getColumnIndex("_id")) + ""});
                        }
                        c.close();
                    }

                    // Step 2 also resets the stored interest rate, as step 4 does. An upgrade
                    // through both steps performs the same reset twice.
                    updateInterestRate(sqLiteDatabase);

                    break;

                case 3:
                    // add the columns for the property details and amenities
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN num_garages INTEGER ");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN on_show INTEGER ");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN repossessed INTEGER ");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN auction INTEGER ");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN erf_size INTEGER ");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN overlay_banner TEXT ");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN erf_size_unit TEXT ");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN property_expired INTEGER  DEFAULT 0");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN pool INTEGER  DEFAULT 0");
                    sqLiteDatabase.execSQL("ALTER TABLE PROPERTY_LISTING ADD COLUMN garden INTEGER  DEFAULT 0");

                    // create the table for the property details and amenities data
                    sqLiteDatabase.execSQL("CREATE TABLE PROPERTY_ADDITIONAL_DETAILS (_id INTEGER PRIMARY KEY,listing_id TEXT ,details_category_name TEXT ,details_item_name TEXT ,details_item_value TEXT ,details_item_value_count INTEGER ,feature_item TEXT );");

                    //create the table for the VIDEO_TOUR screen
                    sqLiteDatabase.execSQL("CREATE TABLE APP_VIDEO_TOUR (_id INTEGER PRIMARY KEY,video_link TEXT,video_title TEXT,video_desc TEXT,new_video INTEGER);");
                    //insert the videolinks to db
                    insertVideolinks(sqLiteDatabase, context);
                    break;

                case 4:
                    // add the thumbnail column to the notes
                    sqLiteDatabase.execSQL("ALTER TABLE NOTE ADD COLUMN thumbnail BLOB ");
                    updateInterestRate(sqLiteDatabase);
                    break;
            }
        }

    }

    // resets the stored interest rate of the financial model to the default
    private void updateInterestRate(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("interest_rate", Double.toString(10.5));
        db.update("FINANCIAL_MODEL",
                (ContentValues) HomeOwnerProvider.buildValues(16401, context, FinanceModelContract.ALL_COLUMNS,
                        values, FinanceModelContract.PLAIN_COLUMNS), null, null);
    }

    private void insertVideolinks(SQLiteDatabase db, Context context) {
        // The link, description and title arrays are parallel: entry i of each forms one video
        // row. They must keep the same order, and the loop bound of 5 requires at least five
        // entries in each.
        String[] videoLinks = {"pFpmYnLc374", "icek8Sut-e8", "fXGU-Mb5X3k", "V2qKTva-fyM", "kmFH9Hgzvxw"};
        String[] videoDescription = {"With the Acme Homeowner App you can do everything from searching for a property to contacting the estate agent, so finding your dream home just got a lot easier.",
                "Facing financial difficulties? We can help you manage your home loan debt.",
                "A building loan allows you to design and build your home just the way you want it.",
                "Moving into your new home can be very rewarding if you\u2019re an existing Acme Home Loan customer. With Acme Loyalty, you\u2019ll get discounts and even cash back into your pocket to enjoy as you please.",
                "Here are a couple of things to keep in mind when buying your home. Let Acme guide you home."};
        String[] videoTitles = {"Homeowner App for house hunting and more",
                "Acme Home Loans Collections",
                "Build your dream home with our building loan",
                "Loyalty home loan for existing Acme customers",
                "10 things I wish I knew"};

        List<ContentValues> list = new ArrayList<ContentValues>();

        for (int i = 0; i < 5; i++) {
            ContentValues content = new ContentValues();
            content.put("video_title", videoTitles[i]);
            content.put("video_desc", videoDescription[i]);
            content.put("video_link", videoLinks[i]);
            // Every inserted row gets new_video set, so all five videos start out flagged as new.
            content.put("new_video", true);
            list.add(content);
        }

        // Rows are inserted one at a time with no transaction of their own. A failed insert, which
        // returns -1, does not stop the remaining rows.
        for (int i = 0; i < list.size(); i++) {
            db.insert("APP_VIDEO_TOUR", null, list.get(i));
        }

    }

    /**
     * Public entry point. The id selects a case only through the modulus in dispatch, and any id
     * that maps elsewhere does nothing and returns null.
     */
    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}

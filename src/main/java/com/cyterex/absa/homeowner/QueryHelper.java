package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.cyterex.absa.homeowner.data.HomeOwnerProvider;

import java.util.ArrayList;

/**
 * Turns listing rows into the items the listing adapter shows. Case 9 takes the context, the
 * resolver, the uri, the projection (null for the listing columns), the selection, its
 * arguments, the sort order and the row type (101 sale, 102 rent).
 */
public class QueryHelper {

    public static Object query(int code, Object... args) {
        switch (code % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 9: {
                ContentResolver resolver = (ContentResolver) args[1];
                Uri uri = (Uri) args[2];
                String[] projection = args[3] != null ? (String[]) args[3] : HomeOwnerProvider.PROJECTION;
                String selection = (String) args[4];
                String[] selectionArgs = (String[]) args[5];
                String sortOrder = (String) args[6];
                int viewType = (Integer) args[7];
                ArrayList<CipherStreamOpener> items = new ArrayList<CipherStreamOpener>();
                Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
                if (cursor == null) {
                    return items;
                }
                // the finance model behind the sale rows' repayments, loaded once for all rows
                MortgageSettings settings = new MortgageSettings((Context) args[0]);
                while (cursor.moveToNext()) {
                    CurrencyValues item = new CurrencyValues();
                    item.viewType = viewType;
                    item.tagValue = text(cursor, "listing_id");
                    item.key = text(cursor, "_id"); // the row id that the row's star stores
                    item.currencySymbol = text(cursor, "property_type");
                    item.subtitle = text(cursor, "displayable_address");
                    item.currencyCode = text(cursor, "first_published_date");
                    item.amount = cursor.getDouble(cursor.getColumnIndex("price"));
                    item.text = text(cursor, "price_modifier");
                    item.detailValue = text(cursor, "agency_types");
                    item.detailText = text(cursor, "num_bedrooms");
                    item.quantity = cursor.getInt(cursor.getColumnIndex("num_bathrooms"));
                    item.count = cursor.getInt(cursor.getColumnIndex("num_notes"));
                    item.flagged = cursor.getInt(cursor.getColumnIndex("favourited")) == 1;
                    item.label = text(cursor, "thumbnail_cache");
                    item.imageUrl = text(cursor, "thumbnail_url");
                    // Rent rows show the monthly rent, sale rows the monthly repayment on the price.
                    item.value = viewType == 102 ? item.amount : (Double) settings.dispatch(9369, (long) item.amount);
                    item.showRate = item.amount > 0;
                    items.add(item);
                }
                cursor.close();
                return items;
            }
            default:
                return null;
        }
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }
}

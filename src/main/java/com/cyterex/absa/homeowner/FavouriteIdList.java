/*
 * Collects distinct ids from a text file and hands them out as an Enumeration, and separately
 * removes one favourite listing with its related rows through the content resolver. Both
 * constructors run readIds, which fills a fresh HashSet line by line and then takes an iterator
 * over it. Enumeration therefore follows the set's order, not the file's. removeFavourite is
 * static and shares no state with the enumeration.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

/**
 * FavouriteIdList
 * <p></p>
 * Reads ids from the given file into a set and enumerates them.
 * Duplicates will be removed
 */
public class FavouriteIdList implements Enumeration<String> {
    /**
     * Replaced at the end of every readIds call; once it is exhausted, nextElement throws
     * NoSuchElementException.
     */
    public Iterator<String> iterator;
    public HashSet<String> ids;

    public FavouriteIdList() {
        String fileName = KeyedStringDecoder.decode("", (short) (KeySeedSource.seed() ^ 0x5984));
        readIds(fileName);
    }

    public FavouriteIdList(String fileName) {
        readIds(fileName);
    }

    /**
     * Works in this order: find the listing_id from the first matching row, delete its notes,
     * ratings and details, unlink it from the stored list, then clear its favourite fields. If
     * there is no row or the listing_id is null, the listing_id deletes are skipped, but the list
     * unlink step and the field reset still run.
     */
    public static void removeFavourite(Context context, int favouriteID) {
        Toast.makeText(context, R.string.removed_from_favourites, Toast.LENGTH_SHORT).show();

        Cursor cursor = context.getContentResolver().query(PropertyListingContract.CONTENT_URI, null, "", new String[]{"" + favouriteID}, null);
        String listingId = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int userNoteIdIndx = cursor.getColumnIndex("listing_id");
            listingId = cursor.getString(userNoteIdIndx);


            if (listingId != null) {
                context.getContentResolver().delete(NoteContract.CONTENT_URI, "listing_id=?", new String[]{listingId});
                context.getContentResolver().delete(RatingContract.CONTENT_URI, "listing_id=?", new String[]{listingId});
            }
        }

        if(listingId != null) {
            int total = context.getContentResolver().delete(PropertyDetailsContract.CONTENT_URI, "listing_id=?", new String[]{listingId});
            String s = "---- rows deleted --- " + total;


        }

        ContentResolver contentResolver = context.getContentResolver();
        String idKey = SortOptionListener.ID_KEY;
        // The list id lookup and the delete both run under the IdLookup class lock, so other
        // holders of that lock cannot change the list between them. A result of -1 skips the
        // delete and the change notification.
        synchronized (IdLookup.class) {
            int listId = (Integer) IdLookup.lookupId(100708, contentResolver, idKey);
            if (listId != -1) {
                contentResolver.delete(PropertyListContract.CONTENT_URI, "property_list_details_id = ? AND listing_id = ?",
                        new String[]{Integer.toString(listId), Integer.toString(favouriteID)});
                contentResolver.notifyChange(Uri.withAppendedPath(PropertyListContract.CONTENT_URI, idKey), null);
            }
        }

        ContentValues cv = new ContentValues();
        cv.put("favourited", false);
        cv.put("num_notes", 0);
        cv.put("rating", (float) 0);
        // The selection is just the id's decimal text, for example 42, and does not depend on the
        // listing_id found above, so this reset runs either way.
        context.getContentResolver().update(PropertyListingContract.CONTENT_URI, cv, "" + favouriteID, null);


    }

    public void readIds(String fileName) {
        // A new set is made on each call, so reading a second file discards the ids from the
        // first; duplicate ids add nothing.
        ids = new HashSet<>();

        try {
            File log = new File(fileName);
            if (log == null) {
                throw new FileNotFoundException();
            }

            try (FileReader fileReader = new FileReader(log); BufferedReader reader = new BufferedReader(fileReader)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // builds the split pattern
                    int seed = SeedProvider.nextSeed();
                    short key = (short) (~-10423 & seed | ~seed & ~0x28b6);
                    int seed2 = SeedProvider.nextSeed();
                    short offset = (short) (~-29118 & seed2 | ~seed2 & ~0x71bd);
                    int[] codes = new int["".length()];
                    CodePointReader codePoints = new CodePointReader("");
                    int count = 0;
                    // Each code point is shifted by key plus its index minus offset, and the
                    // pattern is rebuilt for every line from fresh seed values.
                    while (codePoints.hasNext()) {
                        int codePoint = codePoints.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.decode(codePoint);
                        codes[count] = codec.encode(IntOps.add(key, count) + value - offset);
                        count = IntMath.sum(count, 1);
                    }
                    String pattern = new String(codes, 0, count);

                    // String.split treats the pattern as a regular expression and drops trailing
                    // empty fields, which counts against the eight-field check below.
                    String[] lines = line.split(pattern);
                    // Lines with fewer than eight fields are skipped. A line that splits into ten
                    // fields contributes its eighth field only if that field starts with the
                    // marker built below, and the stored id is that field without its first
                    // character.
                    if (lines.length >= 8) {
                        String query = lines[7];

                        short key2 = (short) KeyMixer.mix(KeySeedSource.seed(), 20081);
                        int[] codes2 = new int["'".length()];
                        CodePointReader codePoints2 = new CodePointReader("'");
                        int count2 = 0;
                        while (codePoints2.hasNext()) {
                            int codePoint = codePoints2.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            codes2[count2] = codec.encode(codec.decode(codePoint) - IntOps.add(key2, count2));
                            count2 = count2 + 1;
                        }
                        String pattern2 = new String(codes2, 0, count2);

                        if (query.startsWith(pattern2)) {
                            ids.add(lines[7].substring(1));
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // a missing or unreadable file keeps the ids read so far
        }


        // Taken from the finished set; adding to ids after this would make the iterator throw
        // ConcurrentModificationException on its next use.
        iterator = ids.iterator();

    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    @Override
    public String nextElement() {
        return iterator.next();
    }

}

/*
 * Adapts a BufferedInput to java.io.InputStream and also holds a static routine that deletes one
 * stored listing. Each InputStream override calls dispatchStream with an operation code whose
 * remainder, modulo a seed-derived value, picks the case. Reads use the BufferedInput's shared
 * buffer. When that buffer is empty, they first ask the underlying source to fill it with up to
 * 8192 bytes. clearListing works apart from the stream state, through a ContentResolver.
 */
package com.cyterex.absa.homeowner;

import android.content.ContentResolver;
import android.database.Cursor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SourceInputStream extends InputStream
{
    /**
     * Buffered source that backs every read; its closed flag makes each stream operation except
     * close and toString throw IOException.
     */
    public final BufferedInput source;

    /**
     * Returns the deleted listing's ID. It returns null when AppFlags.locked is set, when the
     * clear-list query gives a null cursor or no rows, or when the operation code selects no case.
     */
    public static Object clearListing(int number, Object... args) {
        switch(number % (0xEB67EBB2 ^ DispatchSeed.seed())) {
            case 2:
                ContentResolver resolver = (ContentResolver)args[0];
                String clearedId;
                // Holding the DatabaseLock.class monitor keeps other code that locks it out
                // between picking the first entry and deleting its rows.
                synchronized(DatabaseLock.class) {
                    boolean locked = AppFlags.locked;
                    clearedId = null;
                    if(!locked) {
                        String listingId;
                        String[] projection = new String[]{"", "listing_id"};
                        Cursor cursor = resolver.query(PropertyClearListContract.CONTENT_URI, projection, (String)null, (String[])null, (String)null);
                        if(cursor != null) {
                            if(cursor.moveToFirst()) {
                                // Only the first row of the clear list is taken, so each call
                                // removes at most one listing.
                                listingId = cursor.getString(cursor.getColumnIndex("listing_id"));
                            } else {
                                listingId = null;
                            }

                            // The cursor is closed on both the found and empty paths before any
                            // delete runs.
                            cursor.close();
                        } else {
                            listingId = null;
                        }

                        if(listingId != null) {
                            String[] selectionArgs = new String[]{listingId};
                            // Thumbnail URLs and image file names are read before the rows are
                            // deleted, because the deletes below remove the rows that hold them.
                            ArrayList thumbnailUrls = (ArrayList)CursorHelper.getColumnValues(220150,
                                    resolver.query(PropertyListingContract.CONTENT_URI, new String[]{"thumbnail_url"}, "listing_id=?", selectionArgs, (String)null), "thumbnail_url");
                            ArrayList fileNames = (ArrayList)CursorHelper.getColumnValues(220150,
                                    resolver.query(PropertyImageContract.CONTENT_URI, new String[]{"file_name"}, "listing_id=?", selectionArgs, (String)null), "file_name");
                            // The same listing_id selection removes the listing's rows from six
                            // tables in turn.
                            resolver.delete(PropertyListingContract.CONTENT_URI, "listing_id=?", selectionArgs);
                            resolver.delete(PropertyImageContract.CONTENT_URI, "listing_id=?", selectionArgs);
                            resolver.delete(PropertyPricesContract.CONTENT_URI, "listing_id=?", selectionArgs);
                            resolver.delete(NoteContract.CONTENT_URI, "listing_id=?", selectionArgs);
                            resolver.delete(RatingContract.CONTENT_URI, "listing_id=?", selectionArgs);
                            resolver.delete(PropertyDetailsContract.CONTENT_URI, "listing_id=?", selectionArgs);
                            // The collected thumbnail and image files are removed only after their
                            // rows are gone.
                            FileDeleter.dispatch(114759, thumbnailUrls);
                            FileDeleter.dispatch(114759, fileNames);
                            clearedId = listingId;
                        }
                    }
                }
                return clearedId;
            default:
                return null;
        }
    }

    private Object dispatchStream(int number, Object... arr) {
        try {
            Object result = null;
            switch(number % (0xeb67ebb2 ^ DispatchSeed.seed())) {
                case 266: {
                    BufferedInput bufferedSource = this.source;
                    if(bufferedSource.closed) {
                        throw new IOException("closed");
                    }
                    // The buffer size is a long, so it is capped at Integer.MAX_VALUE to fit
                    // available()'s int result.
                    result = (int)Math.min(bufferedSource.buffer.size, 2147483647L);
                    break;
                }
                case 339:
                    // Closing is delegated to the buffered source, which sets the closed flag the
                    // other cases check.
                    this.source.close();
                    break;
                case 1517: {
                    BufferedInput bufferedSource = this.source;
                    if(bufferedSource.closed) {
                        throw new IOException("closed");
                    }
                    Buffer buffer = bufferedSource.buffer;
                    int value;
                    // An empty buffer triggers a refill of up to 8192 bytes. A refill result of -1
                    // means the source is exhausted, so read returns -1.
                    if(buffer.size == 0L && ((Long)bufferedSource.source.dispatch(213040, buffer, Long.valueOf(8192L))).longValue() == -1L) {
                        value = -1;
                    } else {
                        // Masking with 255 turns the signed byte into 0..255, so a 0xFF byte reads
                        // as 255 and not as the end marker -1.
                        value = this.source.buffer.readByte() & 255;
                    }
                    result = value;
                    break;
                }
                case 1521: {
                    byte[] data = (byte[])arr[0];
                    int offset = (Integer)arr[1];
                    int byteCount = (Integer)arr[2];
                    if(this.source.closed) {
                        throw new IOException("closed");
                    }
                    // Throws unless offset and byteCount lie within data before anything is read.
                    ByteStringUtil.checkOffsetAndCount(56211, (long)data.length, (long)offset, (long)byteCount);
                    BufferedInput bufferedSource = this.source;
                    Buffer buffer = bufferedSource.buffer;
                    // Refills an empty buffer the same way, then copies at most byteCount bytes
                    // from the buffer into data at offset and returns the count.
                    result = buffer.size == 0L && ((Long)bufferedSource.source.dispatch(37390, buffer, Long.valueOf(8192L))).longValue() == -1L ? -1
                            : ((Integer)this.source.buffer.dispatch(49190, data, Integer.valueOf(offset), Integer.valueOf(byteCount))).intValue();
                    break;
                }
                case 1974:
                    result = this.source + ".inputStream()";
                    break;
                default:
                    return null;
            }
            return result;
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SourceInputStream(BufferedInput source) {
        this.source = source;
    }

    @Override
    public int available() throws IOException {
        // Each override passes its own operation code and unboxes the Integer that dispatchStream
        // returns.
        return ((Integer)this.dispatchStream(189968)).intValue();
    }

    @Override
    public void close() throws IOException {
        this.dispatchStream(94019);
    }

    @Override
    public int read() throws IOException {
        return ((Integer)this.dispatchStream(200587)).intValue();
    }

    @Override
    public int read(byte[] data, int offset, int byteCount) throws IOException {
        return ((Integer)this.dispatchStream(116279, data, offset, byteCount)).intValue();
    }

    @Override
    public String toString() {
        return (String)this.dispatchStream(107364);
    }

    public Object dispatch(int number, Object... args) {
        return this.dispatchStream(number, args);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw before the call.
        throw (T)thrown;
    }
}

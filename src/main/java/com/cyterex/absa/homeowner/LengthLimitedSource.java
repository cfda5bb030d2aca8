/*
 * Wraps an HTTP connection's body source so that reads stop after a fixed number of bytes, and
 * offers a static helper that decodes a downsampled bitmap from a content Uri. The remaining count
 * is shared by the read and close cases: reads shrink it, and close checks it to decide whether
 * unread bytes get the 100 ms handling. Reaching zero, at construction or after a read, triggers a
 * dispatch with true. An early end of stream dispatches false with a ProtocolException.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public class LengthLimitedSource extends BoundedSource {
    private long remaining;

    public LengthLimitedSource(HttpConnection httpConnection, long length) throws IOException {
        super(httpConnection, null);
        this.remaining = length;
        if (length == 0) {
            dispatch(203755, true, null);
        }
    }

    private Object handle(int i, Object... args) {
        try {
            Long result = null;
            int selector = i % (0xeb67ebb2 ^ SeedProvider.next());
            switch (selector) {
                case 339:
                    if (this.closed) {
                        break;
                    }
                    // Bytes still unread get 100 ms in HexDigitParser.handleStatic, and a false
                    // result leads to a dispatch with false.
                    if (this.remaining != 0) {
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        if (!((Boolean) HexDigitParser.handleStatic(72614, this, 100, unit)).booleanValue()) {
                            dispatch(112417, false, null);
                        }
                    }
                    this.closed = true;
                    break;
                case 2260: {
                    Buffer buffer = (Buffer) args[0];
                    long byteCount = ((Long) args[1]).longValue();
                    if (byteCount < 0) {
                        throw new IllegalArgumentException("byteCount < 0: " + byteCount);
                    }
                    if (this.closed) {
                        throw new IllegalStateException("closed");
                    }
                    long left = this.remaining;
                    long read = -1;
                    // With nothing left, the read reports -1 without touching the connection.
                    // Otherwise it asks the parent for at most min(remaining, byteCount): with 100
                    // left and 8192 asked, it reads up to 100.
                    if (left != 0) {
                        read = ((Long) super.dispatch(231776, buffer, Long.valueOf(Math.min(left, byteCount)))).longValue();
                        // The parent ended while bytes were still owed, so the failure is
                        // dispatched before it is thrown.
                        if (read == -1) {
                            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                            dispatch(72603, false, protocolException);
                            throw protocolException;
                        }
                        // After reading 60 of 100, remaining is 40. When a read brings it to
                        // exactly zero, the completion dispatch runs once, and later reads return
                        // -1.
                        if ((this.remaining -= read) == 0) {
                            dispatch(96023, true, null);
                        }
                    }
                    result = Long.valueOf(read);
                    break;
                }
                default:
                    // Unknown selectors go to the parent with the already reduced selector, not
                    // the original code.
                    return super.dispatch(selector, args);
            }
            return result;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves as the same object through sneakyThrow rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static Object decodeBitmap(int i, Object... args) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.next())) {
            case 5:
                Context context = (Context) args[0];
                Uri uri = (Uri) args[1];
                int width = ((Integer) args[2]).intValue();
                int height = ((Integer) args[3]).intValue();
                InputStream inputStream = (InputStream) SearchTypeListener.openStream(173310, context, uri);
                if (inputStream == null) {
                    return null;
                }
                int orientation = ((Integer) Request.dispatchStatic(2345, context, uri)).intValue();
                int[] dimensions = new int[2];
                boolean booleanValue = ((Boolean) RepaymentCalculatorClickListener2.readBounds(124129, inputStream, dimensions)).booleanValue();
                // The stream is closed right after the bounds are read; the full decode opens the
                // Uri again.
                IntentDispatchTask.closeQuietly(30449, inputStream);
                if (booleanValue) {
                    double d;
                    double d2;
                    int imageWidth = dimensions[0];
                    int imageHeight = dimensions[1];
                    // The targets allow 20% slack: a 1000x800 request gives 1200x960.
                    int targetWidth = (int) (((double) width) * 1.2d);
                    int targetHeight = (int) (((double) height) * 1.2d);
                    // Any orientation other than 0 or 180 counts as a quarter turn, so the stored
                    // sides are swapped to match the displayed image.
                    if (orientation == 0 || orientation == 180) {
                        d = (double) imageWidth;
                        d2 = (double) imageHeight;
                    } else {
                        d = (double) imageHeight;
                        d2 = (double) imageWidth;
                    }
                    // Example: a 4000x3000 image at 90 degrees against a 1200x960 target gives
                    // max(3000/1200, 4000/960) = max(2.5, 4.17), rounded up to 5. A zero requested
                    // size makes a ratio infinite, and the cast then yields Integer.MAX_VALUE.
                    int sampleSize = (int) Math.ceil(Math.max(d / ((double) targetWidth), d2 / ((double) targetHeight)));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = false;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    options.inDither = false;
                    options.inJustDecodeBounds = false;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    options.inTempStorage = new byte[16384];
                    options.inSampleSize = sampleSize;
                    return (Bitmap) BitmapDecoder.decode(222493, context, uri, options, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(orientation), 0);
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public void close() throws IOException {
        handle(49521, new Object[0]);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }

    /**
     * Type erasure makes the cast unchecked, so any Throwable escapes without a throws clause. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

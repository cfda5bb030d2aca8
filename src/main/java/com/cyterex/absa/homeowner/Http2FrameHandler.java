/*
 * Implements Dispatchable14 by passing every dispatch call to handleFrame, which picks one of four
 * frame cases by the remainder of the code modulo a value mixed from Seeds.get(). The data case
 * passes the frame length to its FrameSource, and the two header cases take no action beyond
 * acknowledging. Those three return Boolean true, while the error-code case and any unmatched code
 * return null.
 */
package com.cyterex.absa.homeowner;

import java.util.List;

import okhttp3.internal.http2.ErrorCode;

/**
 * Frame callbacks that accept every frame; data frames are skipped on their source.
 */
public final class Http2FrameHandler implements Dispatchable14
{
    private Object handleFrame(int i, Object... p)
    {
        Boolean result = null;
        // The divisor is recomputed from Seeds.get() on every call, so which case a given code
        // reaches depends on that value.
        switch (i % (0xeb67ebb2 ^ Seeds.get()))
        {
            case 2224:
            {
                int streamId = (Integer) p[0];
                FrameSource source = (FrameSource) p[1];
                int length = (Integer) p[2];
                boolean inFinished = (Boolean) p[3];
                // The int length is widened to long before it is handed to the source.
                source.dispatch(215455, (long) length);
                result = true;
                break;
            }

            case 2238:
            {
                int streamId = (Integer) p[0];
                List<?> headers = (List<?>) p[1];
                result = true;
                break;
            }

            case 2241:
            {
                int streamId = (Integer) p[0];
                List<?> headers = (List<?>) p[1];
                boolean inFinished = (Boolean) p[2];
                result = true;
                break;
            }

            case 2253:
            {
                int streamId = (Integer) p[0];
                ErrorCode errorCode = (ErrorCode) p[1];
                // The result stays null here, so this case returns null just like an unmatched
                // code.
                break;
            }

            default:
                return null;
        }
        return result;
    }

    @Override
    public Object dispatch(int i, Object... p)
    {
        return handleFrame(i, p);
    }
}

/*
 * Runs per-stream bookkeeping for a connection. It asks the connection's dispatchable whether the
 * stream should be cancelled, and if so sends a CANCEL reset through the connection writer. It
 * drops the stream from the connection's stream table when it was cancelled or when out is set.
 * Any other code falls through to NamedRunnable.
 */
package com.cyterex.absa.homeowner;

import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;

public class ApiDetailsCall extends NamedRunnable {

   public final ConnectionHandle connectionHandle;
   public final int streamId;
   public final List requestHeaders;
   public final boolean out;

   public static String NAME = "P24ApiDetails";

   public ApiDetailsCall(ConnectionHandle connectionHandle, String str, Object[] objects, int streamId, List requestHeaders, boolean out) {
      super(str, objects);
      this.connectionHandle = connectionHandle;
      this.streamId = streamId;
      this.requestHeaders = requestHeaders;
      this.out = out;
   }

   private Object handle(int i, Object... objects) {
      // The code is reduced modulo a value built from DispatchSeed, and this remainder, not the
      // original code, is what reaches the superclass.
      int code = i % (0xeb67ebb2 ^ DispatchSeed.value());
      switch (code) {
         case 1:
            boolean cancel = (boolean) connectionHandle.dispatchable.dispatch(133393, streamId, requestHeaders, out);
            try {
               // dispatch does not declare the IOException it may throw
               if (false) {
                  throw (IOException) null;
               }
               if (cancel) {
                  connectionHandle.writer.dispatch(180339, streamId, ErrorCode.CANCEL);
               }
               if (cancel || out) {
                  synchronized (connectionHandle) {
                     connectionHandle.streams.remove(streamId);
                  }
               }
            } catch (IOException e) {
            }
            return null;
         default:
            return super.dispatch(code, objects);
      }
   }

   @Override
   public Object dispatch(int dispatchCode, Object... params) {
      return handle(dispatchCode, params);
   }

}

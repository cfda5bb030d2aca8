/*
 * Dispatcher whose every path returns null. invoke reduces the code modulo a value derived from
 * SeedProvider.seed() before calling dispatch, which matches the already reduced value, so case
 * 2332 and the default both yield null.
 */
package com.cyterex.absa.homeowner;

public final class NoOpDispatcher implements CallDispatcher {

    private Object protocolTrailerRead(BitmapDecoder coder, HttpResponse response) {
        return null;
    }

    private Object dispatch(int dispatchCode, Object... initialArgs) {
        switch (dispatchCode) {
            case 2332:
                return protocolTrailerRead(
                  (BitmapDecoder) initialArgs[0],
                  (HttpResponse) initialArgs[1]);
            default:
                return null;
        }
    }

    @Override
    public Object invoke(int dispatchCode, Object... initialArgs) {
        return dispatch(dispatchCode % (0xeb67ebb2 ^ SeedProvider.seed()), initialArgs);
    }
};

package com.cyterex.absa.homeowner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class HttpDateFormatHolder extends ThreadLocal {
    private Object dispatch(int selector, Object... args) {
        switch (selector % (0xEB67EBB2 ^ SeedProvider.nextSeed())) {
            case 2:
                DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setLenient(false);
                format.setTimeZone(HexDigitParser.timeZone);
                return format;
            default:
                return null;
        }
    }

    @Override
    public Object initialValue() {
        return dispatch(149890);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}

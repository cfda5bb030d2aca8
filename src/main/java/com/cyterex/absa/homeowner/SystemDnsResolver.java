package com.cyterex.absa.homeowner;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;

/**
 * Slider limits of the calculators: a decimal setting from the stored app parameters, or the
 * given default. As the default host resolver (Invoker2.DEFAULT) it looks up every address of a
 * host name with the system resolver.
 */
public class SystemDnsResolver implements Invoker2 {

    // Args: context, setting name, default Double.
    public static Object getSetting(int code, Object... args) {
        return DoubleSettings.dispatchStatic(code, args);
    }

    public static Object resolveDouble(int code, Object... args) {
        return DoubleSettings.dispatchStatic(code, args);
    }

    // Args: host name. Returns the list of its addresses, empty when it cannot be resolved.
    @Override
    public Object dispatch(int code, Object... args) {
        String hostname = (String) args[0];
        if (hostname == null) {
            return Collections.emptyList();
        }
        try {
            return Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (UnknownHostException e) {
            return Collections.emptyList();
        }
    }
}

package com.cyterex.absa.homeowner;

import java.io.Closeable;

public class StreamUtil {
    public static int flag = 0;

    // The action code is reduced by a runtime key before it is matched.
    public static Object run(int action, Object... args) {
        switch (action % (0xeb67ebb2 ^ DispatchSeed.seed())) {
            // Null is skipped, and anything thrown by close(), including errors, is swallowed, so
            // callers never see a failure.
            case 2: {
                Closeable c = (Closeable) args[0];
                if (c != null) {
                    try {
                        c.close();
                    } catch (Throwable t) {
                        // do nothing
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }
}

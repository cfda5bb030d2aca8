/*
 * Holds a list of tokens and a static check on HTTP method names.
 */
package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.List;

public final class RequestList {

    public final List<Token> tokens = new ArrayList<Token>();

    // True for HTTP methods other than GET and HEAD.
    public static Object checkMethod(int dispatchId, Object... args) {
        switch (dispatchId % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 2:
                String method = (String) args[0];
                // The comparison is case-sensitive, so "get" gives true. A null method throws.
                return !method.equals("GET") && !method.equals("HEAD");
        }
        return null;
    }

}

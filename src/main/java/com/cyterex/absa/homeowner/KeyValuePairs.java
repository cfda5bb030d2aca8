/*
 * Holds header-style name/value strings in one flat array taken from a HeadersBuilder. dispatch
 * picks its behaviour by N modulo a seed-derived value: copying the pairs back into a new builder,
 * a case-insensitive lookup of every value for a name, and the results for equals, hashCode and
 * toString. The three overrides get their results by calling dispatch and casting what it returns.
 */
package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public final class KeyValuePairs {

    /**
     * pairs[2i] is a name and pairs[2i+1] is its value; the loops use length/2, so an odd trailing
     * entry is never read.
     */
    public final String[] pairs;

    public KeyValuePairs(HeadersBuilder builder) {
        // List.toArray fills a new array, so later changes to the builder's list are not seen
        // here.
        pairs = (String[]) builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    public Object dispatch(int N, Object... args) {
        Object value;
        switch (N % (SeedProvider.seed() ^ 0xEB67EBB2)) {
            case 1: {
                // new builder holding a copy of the pairs
                HeadersBuilder result = new HeadersBuilder();
                value = result;
                Collections.addAll(result.namesAndValues, pairs);
                break;
            }
            case 2: {
                // all values whose name matches, ignoring case
                String name = (String) args[0];
                // Example: pairs {"Accept","a","accept","b"} and name "ACCEPT" give size 2 and the
                // result ["a","b"], in array order.
                int size = pairs.length / 2;
                List<String> result = null;
                for (int i = 0; i < size; i++) {
                    if (name.equalsIgnoreCase(pairs[i * 2])) {
                        if (result == null) {
                            result = new ArrayList<>(2);
                        }
                        result.add(pairs[i * 2 + 1]);
                    }
                }
                // A match returns an unmodifiable list and no match returns the empty list, so the
                // result is never null.
                value = result != null ? Collections.unmodifiableList(result) : Collections.<String>emptyList();
                break;
            }
            case 467: {
                Object other = args[0];
                // Equality depends on order: the same pairs in a different order are not equal.
                // hashCode hashes the same array, so it agrees with this.
                value = other instanceof KeyValuePairs && Arrays.equals(((KeyValuePairs) other).pairs, pairs);
                break;
            }
            case 876:
                value = Arrays.hashCode(pairs);
                break;
            case 1974: {
                StringBuilder result = new StringBuilder();
                int size = pairs.length / 2;
                for (int i = 0; i < size; i++) {
                    // Each pair becomes "name: value" followed by a newline, including after the
                    // last pair.
                    result.append(pairs[i * 2]).append(": ").append(pairs[i * 2 + 1]).append("\n");
                }
                value = result.toString();
                break;
            }
            default:
                // Codes that reach no case return null; the casts in equals, hashCode and toString
                // rely on their codes reaching the matching cases.
                return null;
        }
        return value;
    }

    @Override public boolean equals(@Nullable Object other) {
        return (Boolean) dispatch(12177, other);
    }

    @Override public int hashCode() {
        return (Integer) dispatch(223366);
    }

    @Override public String toString() {
        return (String) dispatch(51156);
    }

    public Object invoke(int fieldId, Object... args) {
        return dispatch(fieldId, args);
    }
}

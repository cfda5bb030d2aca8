package com.cyterex.absa.homeowner;

import java.util.ArrayList;
import java.util.List;

/**
 * Header names and values being collected, names at even indexes and values after them;
 * new KeyValuePairs(builder) makes the immutable headers.
 */
public final class HeadersBuilder {
    public final List<String> namesAndValues = new ArrayList<>(20);

    /**
     * Case 7 checks a header name and value (the builder itself is not touched): the name must be
     * non-empty, and neither may hold control characters other than tab in the value.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 7: {
                String name = (String) args[1];
                String value = (String) args[2];
                if (name == null) {
                    throw new NullPointerException("name == null");
                }
                if (name.isEmpty()) {
                    throw new IllegalArgumentException("name is empty");
                }
                for (int i = 0, length = name.length(); i < length; i++) {
                    char c = name.charAt(i);
                    if (c <= '\u0020' || c >= '\u007f') {
                        throw new IllegalArgumentException(String.format(
                                "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
                    }
                }
                if (value == null) {
                    throw new NullPointerException("value for name " + name + " == null");
                }
                for (int i = 0, length = value.length(); i < length; i++) {
                    char c = value.charAt(i);
                    if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                        throw new IllegalArgumentException(String.format(
                                "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                // adds the pair without checking it
                this.namesAndValues.add((String) args[0]);
                this.namesAndValues.add(((String) args[1]).trim());
                return this;
            }
            case 4: {
                // removes every pair with this name, ignoring case
                String name = (String) args[0];
                for (int i = 0; i < this.namesAndValues.size(); i += 2) {
                    if (name.equalsIgnoreCase(this.namesAndValues.get(i))) {
                        this.namesAndValues.remove(i); // name
                        this.namesAndValues.remove(i); // value
                        i -= 2;
                    }
                }
                return this;
            }
            default:
                return null;
        }
    }
}

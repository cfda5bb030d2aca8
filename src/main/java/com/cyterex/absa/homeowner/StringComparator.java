/*
 * Orders two objects as strings in natural order, with compare passing its arguments through a
 * tag-selected handler.
 */
package com.cyterex.absa.homeowner;

import java.util.Comparator;

public final class StringComparator implements Comparator{
    private Object handle(int tag, Object... args) {
        switch (tag % (0xeb67ebb2 ^ DispatchKey.get())) {
            case 352: {
                Object lhs = args[0];
                Object rhs = args[1];
                // Both arguments must be Strings, or the casts throw ClassCastException; a null on
                // either side throws NullPointerException.
                return ((String) lhs).compareTo((String) rhs);
            }
            default:
                return null;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return (Integer) handle(54218, lhs, rhs);
    }

    public Object invoke(int tag, Object... args) {
        return handle(tag, args);
    }

}

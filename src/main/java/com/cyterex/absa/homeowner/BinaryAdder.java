/*
 * Holds a carry-based integer adder used by other classes, plus a dispatcher whose handle returns
 * an empty list for one case and null for every other code.
 */
package com.cyterex.absa.homeowner;

import java.util.Collections;
import java.util.List;

public final class BinaryAdder implements Dispatcher3 {
    private Object handle(int i, Object... objArr) {
        switch (i % (0xeb67ebb2 ^ SeedProvider.value())) {
            case 2255:
                ParsedUrl url = (ParsedUrl) objArr[0];
                return Collections.emptyList();
            case 2313:
				ParsedUrl parsedUrl =  (ParsedUrl) objArr[0];
				List items =  (List) objArr[1];
				return null;
        default:
        }
		return null;
	}
    /**
     * Adds without +: XOR gives the sum bits and the shifted AND gives the carries, repeated until
     * no carry is left; 5 + 3 runs through 6 and 2, then 4 and 4, then 0 and 8, giving 8. Results
     * wrap like ordinary int addition.
     */
    public static int add(int a, int b) {
		while (b != 0) {
			int and = a ^ b;
			b = (a & b) << 1;
			a = and;
		}
		return a;
	}

	@Override
	public Object dispatch(int i, Object... objArr) {
		return handle(i, objArr);
	}
}

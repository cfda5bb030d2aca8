/*
 * A TimerTask whose run passes the stored AppLocationService to AppLocationService.dispatchStatic,
 * through runUpdate. The class also has a static method, invokeStaticHook. It finds a class and a
 * no-argument static method by names built at run time, then invokes it. A flag method that is
 * also looked up by name picks which class and method name are built. The stored service is the
 * only state, and it is set once in the constructor.
 */
package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.service.AppLocationService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.TimerTask;

/**
 * Activated by the location update timer task. The task effectively calls the appLocationService.updateCurrentLocation() method.
 */
public class LocationUpdateTask extends TimerTask {
 
    /**
     * Service that each timer tick passes on to dispatchStatic; final, so one task always serves
     * the same instance.
     */
    public final AppLocationService appLocationService;

	public LocationUpdateTask(AppLocationService appLocationService) {
		this.appLocationService = appLocationService;
	}

	/**
	 * The operation code is reduced modulo a value derived from DispatchSeed.seed(), and the
	 * remainder picks the case. Any other remainder does nothing and returns null.
	 */
	private Object runUpdate(int op, Object... args) {
		switch (op % (0xeb67ebb2 ^ DispatchSeed.seed())) {
		case 1615:
			AppLocationService.dispatchStatic(2, appLocationService);
			return null;
		default:
			return null;
		}
	}

	// Resolves a class and a method from encoded names and invokes that method reflectively.
	public static void invokeStaticHook() throws Throwable {
		// enabled starts true and stays true if the flag class or its method cannot be found or
		// called. It decides which of the two lookups below runs.
		boolean enabled = true;
		short classKey = (short) KeyMixer.mix(StringKeySeed.seed(), 28536);
		int stringSeed = StringKeySeed.seed();
		String className = StringDecoder.decode("", classKey, (short) (~10906 & stringSeed | ~stringSeed & 0x2a9a));
		// The labelled block lets a missing flag class break straight past the flag-method call,
		// so enabled keeps its default.
		lookup: {
			Class flagClass;
			try {
				flagClass = Class.forName(className);
			} catch (Exception e) {
				break lookup;
			}
			short key = (short) SeedMixer.mix(DispatchSeed.seed(), -25061);
			int[] codePoints = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.toValue(codePoint);
				// (a & b) + (a | b) equals a + b, so doubledKey is 2 * key and the next line
				// subtracts 2 * key + index from each code point value.
				int doubledKey = (key & key) + (key | key);
				codePoints[length] = codec.fromValue(value - ((doubledKey & length) + (doubledKey | length)));
				length = IntAdder.add(length, 1);
			}
			String flagMethodName = new String(codePoints, 0, length);
			try {
				// If the method returns null, unboxing to boolean throws NullPointerException. A
				// non-Boolean result throws ClassCastException. The catch below handles both and
				// leaves enabled true.
				enabled = (Boolean) flagClass.getDeclaredMethod(flagMethodName).invoke(null);
			} catch (Exception e) {
				// the default stays when the flag method can't be called
			}
		}
		if (enabled) {
			int seed = DispatchSeed.seed();
			Class<?> targetClass = Class.forName(ClassNameDecoder.decode("",
					(short) ((seed | 0xffffd3a9) & (~seed | ~-11351)), (short) SeedMixer.mix(DispatchSeed.seed(), -21259)));
			Class[] parameterTypes = new Class[0];
			Object[] arguments = new Object[0];
			short key = (short) SeedMixer.mix(StringKeySeed.seed(), 406);
			int[] codePoints = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				int value = codec.toValue(codePoint);
				int sum = key;
				int carry = length;
				// Adds key and length without '+': XOR gives the sum bits and AND shifted left
				// gives the carry, repeated until no carry is left. For key 5 and length 3, sum
				// ends as 8.
				while (carry != 0) {
					int partial = sum ^ carry;
					carry = (sum & carry) << 1;
					sum = partial;
				}
				// The same identity adds sum to value, so each code point is shifted up by key
				// plus its index.
				codePoints[length] = codec.fromValue((sum & value) + (sum | value));
				length = IndexStep.add(length, 1);
			}
			// With an empty parameter-type array, only a no-argument method matches;
			// NoSuchMethodException and ClassNotFoundException reach the caller.
			Method declaredMethod = targetClass.getDeclaredMethod(new String(codePoints, 0, length), parameterTypes);
			try {
				// setAccessible lets a private method be called, and invoking with a null target
				// works only for a static method.
				declaredMethod.setAccessible(true);
				declaredMethod.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				// Rethrows what the invoked method threw instead of the reflective wrapper, so
				// callers see the real exception.
				throw e.getCause();
			}
		} else {
			int seed = ClassKeySeed.seed();
			Class<?> targetClass = Class.forName(ShortKeyDecoder.decode("",
					(short) (~-23640 & seed | ~seed & ~0x5c57)));
			Class[] parameterTypes = new Class[0];
			Object[] arguments = new Object[0];
			short offsetKey = (short) KeyMixer.mix(ClassKeySeed.seed(), -9409);
			short addKey = (short) KeyMixer.mix(ClassKeySeed.seed(), -23132);
			int[] codePoints = new int["".length()];
			CodePointIterator iterator = new CodePointIterator("");
			int length = 0;
			while (iterator.hasNext()) {
				int codePoint = iterator.next();
				CharCodec codec = CharCodec.forCodePoint(codePoint);
				// Each value is first reduced by OffsetCombiner.combine(offsetKey, index), then
				// addKey is added through the (a & b) + (a | b) identity.
				int value = codec.toValue(codePoint) - OffsetCombiner.combine(offsetKey, length);
				codePoints[length] = codec.fromValue((value & addKey) + (value | addKey));
				length = IndexStep.add(length, 1);
			}
			Method declaredMethod = targetClass.getDeclaredMethod(new String(codePoints, 0, length), parameterTypes);
			try {
				declaredMethod.setAccessible(true);
				declaredMethod.invoke(null, arguments);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}
	}
	
	@Override
    public void run() {
        // Called by the Timer on its own thread; the code passed here must reach the case that
        // updates the location.
        runUpdate(221763);
    }

	public Object dispatch(int op, Object... args) {
		return runUpdate(op, args);
	}
	
}

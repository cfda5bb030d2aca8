/*
 * Pairs a ZipEntry with its bytes, but the constructor stores both through reflection. For each
 * value it builds a class name and a field name at run time with seeded decoding helpers. It looks
 * up that public field and sets it on this object, skipping the assignment if any step throws. The
 * static load method builds a class name and a method name the same way, invokes that no-argument
 * static method, and rethrows whatever the invoked method threw.
 */
package com.cyterex.absa.homeowner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.zip.ZipEntry;

public class ZipEntryData {
	public ZipEntry entry;
	public byte[] data;

	public ZipEntryData(ZipEntry zipEntry, byte[] bytes) {
		String className = SearchDashboardTouchListener.decode("", (short) (ConstantProvider.getValue() ^ 0xffff96b0), (short) MixMath.mix(ConstantProvider.getValue(), -2792));
		short shift = (short) (ConstantProvider.getValue() ^ 0xffffa7e2);
		// Decode the field name one code point at a time.
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int count = 0;
		while (iterator.hasNext()) {
			int current = iterator.next();
			CharCodec codec = CharCodec.of(current);
			// Each code point is shifted by shift plus its position, so each character gets an
			// offset one larger than the one before it.
			codePoints[count] = codec.fromCode(IntMath.add(shift + count, codec.toCode(current)));
			count = CounterMath.add(count, 1);
		}
		String fieldName = new String(codePoints, 0, count);
		try {
			// Class.forName, getField and set can all throw; each failure, including a type
			// mismatch in set, is caught below.
			Class<?> target = Class.forName(className);
			Field field;
			if (1 != 0) {
				// getField finds only public fields, including inherited ones.
				field = target.getField(fieldName);
			} else {
				field = target.getDeclaredField(fieldName);
			}
			field.setAccessible(true);
			// If the field does not belong to this object's class, set throws and entry stays
			// null.
			field.set(this, zipEntry);
		} catch (Throwable ignored) {
			// A missing field is left unset.
		}
		String dataClassName = ListingAdapter.decodeString("", (short) (SeedProvider.seed() ^ 0xffffb229));
		String dataFieldName = DrawerTouchListener.unscramble("", (short) MixMath.mix(SeedProvider.seed(), -15619), (short) MixMath.mix(SeedProvider.seed(), -3240));
		try {
			Class<?> target = Class.forName(dataClassName);
			Field field;
			if (1 != 0) {
				field = target.getField(dataFieldName);
			} else {
				field = target.getDeclaredField(dataFieldName);
			}
			field.setAccessible(true);
			// A failure here does not undo the entry assignment made above, so one field can be
			// set while the other stays null.
			field.set(this, bytes);
		} catch (Throwable ignored) {
			// A missing field is left unset.
		}
	}

	public static void load() throws Throwable {
		short shift = (short) MixMath.mix(ShuffledSeedGenerator.generate(), 29091);
		// Decode the class name one code point at a time.
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int count = 0;
		while (iterator.hasNext()) {
			int current = iterator.next();
			CharCodec codec = CharCodec.of(current);
			// Here the offset per character combines three copies of shift with the position and
			// is subtracted, not added.
			codePoints[count] = codec.fromCode(codec.toCode(current) - OffsetMath.combine(IntMath.add(IntMath.add(shift, shift), shift), count));
			count = IntMath.add(count, 1);
		}
		Class<?> target = Class.forName(new String(codePoints, 0, count));
		Class[] parameterTypes = new Class[0];
		Object[] arguments = new Object[0];
		short first = (short) KeyMath.combine(ConstantProvider.getValue(), -11804);
		Method localObject = target.getDeclaredMethod(ListingLoaderTask.decodeName("", first, (short) (ConstantProvider.getValue() ^ 0xffffe483)), parameterTypes);
		try {
			localObject.setAccessible(true);
			// A null receiver works only for a static method; for an instance method invoke throws
			// NullPointerException, which escapes directly.
			localObject.invoke(null, arguments);
			return;
		} catch (InvocationTargetException localInvocationTargetException) {
			// Throwing the cause gives callers the invoked method's own exception instead of the
			// reflection wrapper.
			throw localInvocationTargetException.getCause();
		}
	}
}

/*
 * Collects the distinct values of the sixth column from a delimited text file and hands them out
 * one by one through the Enumeration interface. It also offers static readers of a private
 * SharedPreferences store. load fills the set and creates the iterator that hasMoreElements and
 * nextElement walk.
 */
package com.cyterex.absa.homeowner;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;

public class CsvColumnEnumeration implements Enumeration<String> {
	public Iterator<String> iterator;
	public HashSet<String> values;

	public CsvColumnEnumeration() throws FileNotFoundException, IOException {
		this.load(new File(DispatchWrapper.lookup("", (short) (ShuffledSeedGenerator.nextInt() ^ 0x5177))));
	}

	public CsvColumnEnumeration(File file) throws FileNotFoundException, IOException {
		this.load(file);
	}

	static public String getParam(Context context, String key, String defaultValue) {    android.content.SharedPreferences sharedPrefs =
		context.getSharedPreferences("com.cyterex.absa.homeowner.get_params", Context.MODE_PRIVATE);
		// Returns defaultValue when the key is absent from the preferences file.
		java.lang.String param = sharedPrefs.getString(key, defaultValue);
		return param;}

	public boolean hasMoreElements() {
		return iterator.hasNext();
	}

	public String nextElement() {
		return iterator.next();
	}

	public void load(File file) throws FileNotFoundException,
			IOException {
		if (file == null) {
			throw new FileNotFoundException();
		}

		// A fresh set is created on every load, so loading again discards earlier values.
		// Duplicates collapse and iteration order is not defined.
		values = new HashSet<String>();

		try (FileReader fileReader = new FileReader(file);
		    BufferedReader reader = new BufferedReader(fileReader)) {
			String line;
			while ((line = reader.readLine()) != null) {
				int firstSeed = ShuffledSeedGenerator.nextInt();
				int secondSeed = ShuffledSeedGenerator.nextInt();
				String delimiter = EncodedStringDecoder.decode("", (short) (firstSeed ^ 22919),
						(short) (secondSeed ^ 9548));
				String[] token = line.split(delimiter);
				// Lines that split into any count other than six are skipped, and token[5] is kept
				// otherwise. Because split drops trailing empty strings, a line whose sixth field
				// is empty yields fewer tokens and is skipped too.
				if (token.length == 6) {
					values.add(token[5]);
				}
			}
		}

		iterator = values.iterator();
	}

	// getParam under the names its callers use.
	public static String getString(Context context, String key, String defaultValue) {
		return getParam(context, key, defaultValue);
	}

	public static String localize(Context context, String key, String defaultValue) {
		return getParam(context, key, defaultValue);
	}

	public static String lookup(Context context, String key, String defaultValue) {
		return getParam(context, key, defaultValue);
	}
}

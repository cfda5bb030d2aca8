/*
 * Holds the home owner application's shared state: favourites sort type and order, selected
 * favourites tab, advisor search location and coordinates, log file name, search criteria and a
 * drop-down code map. It also runs the start-up sequence. Every accessor and onCreate hand an
 * ordinal to dispatch, which picks a switch case from that ordinal modulo a value built from
 * SeedProvider.next(), so that divisor decides at run time which case a method reaches. Start-up
 * runs a chain of reflective checks and tallies their outcome in a shared two-slot array. It then
 * calls a handler chosen by that tally, calls super.onCreate(), publishes the instance, sends an
 * analytics event and fills the drop-down map. Any throwable escaping a case is rethrown unchecked
 * through sneakyThrow.
 */
package com.cyterex.absa.homeowner;

import android.app.Application;
import android.content.Context;

import com.cyterex.absa.homeowner.favourite.FavouritiesFragmentTab;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HashMap;

/**
 * The Application class for the home owner application
 * 
 */
public class ABSAApplication  extends Application {
    // application context
    private static ABSAApplication mApplication;

    // dropdown static data store for drop down values
    private HashMap<String,String> mDropDownCodesMap;

    // search specification
    private  SearchCriteria mSearchSpecification;

    // log file name
    private String logFileName;

    // favorites sort order
    private FavouritiesFragmentTab.FavouriteSortType favoriateSortType = FavouritiesFragmentTab.FavouriteSortType.DATE;
    /**
     * Public, unlike the other state fields, so other classes can read or change it directly as
     * well as through the accessors. It starts as ASCENDING.
     */
    public FavouritiesFragmentTab.FavouriteSortOrder favoriateSortOrder = FavouritiesFragmentTab.FavouriteSortOrder.ASCENDING;

    // advisors loaction
    private String advisorSearchLocation = "";
    /**
     * The coordinates start at 0.0 and keep that value until a setter stores another.
     */
    private double advisorLatitude = 0.0;
    private double advisorLogitude = 0.0;

    // tabs in favorites
    private String mSelectedFavouriteTab = "";

    @Override
    public void onCreate() {
        // The whole start-up runs inside dispatch. super.onCreate() is reached there only after
        // every check, so an exception escaping a check leaves before the framework's onCreate
        // runs.
        dispatch(74966);
    }

    public static ABSAApplication getApplication() {
        // dispatchStatic has a single case that returns mApplication. That field is assigned late
        // in start-up, after all checks, so until then it holds null.
        return (ABSAApplication) dispatchStatic(110094);
    }

    public FavouritiesFragmentTab.FavouriteSortType getFavoriateSortType() {
        // dispatch returns null from setter cases and the default case, and the cast passes that
        // null on to the caller.
        return (FavouritiesFragmentTab.FavouriteSortType) dispatch(119447);
    }

    public void setFavoriateSortType(FavouritiesFragmentTab.FavouriteSortType sortType) {
        // The value travels as the single varargs element, which the setter cases read back as
        // args[0].
        dispatch(124140, sortType);
    }

    public String getLogFileName() {
        return (String) dispatch(39820);
    }

    public void setLogFileName(String logcatFileName) {
        dispatch(58565, logcatFileName);
    }

    public SearchCriteria getSearchSpecification() {
        return (SearchCriteria) dispatch(51531);
    }

    public void setSearchSpecification(SearchCriteria searchSpecification) {
        dispatch(149904, searchSpecification);
    }


    public HashMap<String, String> getmDropDownCodesMap() {
        // Unchecked cast. The getter cases return the stored reference itself, so changes a caller
        // makes to this map show up in later reads.
        return (HashMap<String, String>) dispatch(91347);
    }

    public void setmDropDownCodesMap(HashMap<String, String> mDropDownCodesMap) {
        // Start-up ends by calling initdropDownCodeMap, which replaces the map, so a map stored
        // here before start-up finishes does not survive it.
        dispatch(215482, mDropDownCodesMap);
    }

    public String getSelectedFavouriteTab() {
        return (String) dispatch(2350);
    }

    public void setSelectedFavouriteTab(String mSelectedFavouriteTab) {
        dispatch(49199, mSelectedFavouriteTab);
    }

    public FavouritiesFragmentTab.FavouriteSortOrder getFavoriateSortOrder() {
        return (FavouritiesFragmentTab.FavouriteSortOrder) dispatch(100710);
    }

    public void setFavoriateSortOrder(FavouritiesFragmentTab.FavouriteSortOrder sortOrder) {
        dispatch(32801, sortOrder);
    }

    public String getAdvisorSearchLocation() {
        return (String) dispatch(46843);
    }

    public void setAdvisorSearchLocation(String advisorSearchLocation) {
        dispatch(140532, advisorSearchLocation);
    }

    public double getAdvisorLatitude() {
        // The Double from dispatch is unboxed here, so a null result would raise
        // NullPointerException.
        return (Double) dispatch(152231);
    }

    public void setAdvisorLatitude(double latitude) {
        // The double is autoboxed into the varargs array. The setter case casts args[0] back to
        // Double and unboxes it into the field.
        dispatch(149898, latitude);
    }

    public double getAdvisorLogitude() {
        return (Double) dispatch(231860);
    }

    public void setAdvisorLogitude(double longitude) {
        dispatch(63245, longitude);
    }

    /**
     * Initialise the static data store for drop down
     */
    private void initdropDownCodeMap() {
        // Runs the case that discards any earlier map and puts the fixed drop-down pairs into a
        // new HashMap. Start-up calls it as its last step.
        dispatch(60913);
    }

    public static Object dispatchStatic(int ordinal, Object... args) {
    	// Java's % keeps the sign of the dividend, so with these positive ordinals the case number
    	// falls between 0 and one less than the divisor's magnitude. A divisor of zero raises
    	// ArithmeticException. Every result other than 20 returns null.
    	switch (ordinal % (SeedProvider.next() ^ 0xeb67ebb2)) {
        case 20:
            return mApplication;
        default:
        	return null;
        }
	}
    
    private Object dispatch(int ordinal, Object... args) {

    	try {
			// Same case selection as dispatchStatic. Here any throwable, including
			// ArithmeticException from a zero divisor, reaches the catch at the end and is
			// rethrown through sneakyThrow.
			switch (ordinal % (SeedProvider.next() ^ 0xeb67ebb2)) {
			// Cases 1 to 9 return a field as it stands. The double fields are autoboxed to Double.
			case 1:
				return advisorLatitude;
			case 2:
				return advisorLogitude;
			case 3:
				return advisorSearchLocation;
			case 4:
				return favoriateSortOrder;
			case 5:
				return favoriateSortType;
			case 6:
				return logFileName;
			case 7:
				return mSearchSpecification;
			case 8:
				return mSelectedFavouriteTab;
			case 9:
				return mDropDownCodesMap;
			case 10:
				// Cases 10 to 18 store args[0] after a cast. A value of the wrong type raises
				// ClassCastException, and a null Double raises NullPointerException on unboxing.
				// These cases break and return null.
				advisorLatitude = (Double) args[0];
				break;
			case 11:
				advisorLogitude = (Double) args[0];
				break;
			case 12:
				advisorSearchLocation = (String) args[0];
				break;
			case 13:
				favoriateSortOrder = (FavouritiesFragmentTab.FavouriteSortOrder) args[0];
				break;
			case 14:
				favoriateSortType = (FavouritiesFragmentTab.FavouriteSortType) args[0];
				break;
			case 15:
				logFileName = (java.lang.String) args[0];
				break;
			case 16:
				mSearchSpecification = (SearchCriteria) args[0];
				break;
			case 17:
				mSelectedFavouriteTab = (java.lang.String) args[0];
				break;
			case 18:
				mDropDownCodesMap = (java.util.HashMap<String, String>) args[0];
				break;
			case 21:
				// A new map replaces the old one, so pairs left from an earlier call or set
				// through the setter are dropped.
				mDropDownCodesMap = new HashMap<String,String>();
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    mDropDownCodesMap.put("","");
			    break;
			// Start-up sequence. Each reflective call below looks up a class and a static method
			// whose names are rebuilt from keyed strings, then invokes the method with a null
			// receiver.
			case 22:
				{
				// classes and methods below are resolved from names decoded at runtime
				AppContextStore.context = this;
				// Inside this labelled block, any lookup that yields null breaks out. The checksum
				// comparison is then skipped without error, and start-up goes on after the block.
				checksumCheck: {
				Class<?> contextClass = findClass(ClassNameLookup.resolve("",
						(short) (SeedProvider.next() ^ 0xffffcda7)));
				Class[] contextParams = new Class[0];
				Object[] contextArgs = new Object[0];
				// A static, argument-free method is looked up here. Its result is used below as
				// the Context whose package path is checksummed.
				Method contextMethod = findMethod(contextClass, KeyedStringDecoder.decode("",
						(short) IntCodec.transform(LongStateGenerator.getSeedInt(), 28492),
						(short) BinaryToIntCodec.compute(LongStateGenerator.getSeedInt(), 31236)), contextParams);
				if (contextMethod == null) break checksumCheck;
				Object context;
				try {
					// setAccessible lets the call reach methods that are not public.
					contextMethod.setAccessible(true);
					context = contextMethod.invoke(null, contextArgs);
				} catch (InvocationTargetException e) {
					// Unwrapping makes the invoked method's own exception propagate to the outer
					// catch. That ends start-up before super.onCreate().
					throw e.getCause();
				}
				// Casting to Context raises ClassCastException if the method returns another type,
				// and calling on null raises NullPointerException. Either ends start-up.
				String packageResourcePath = ((Context) context).getPackageResourcePath();
				long packageChecksum = PathChecksum.compute(packageResourcePath);
				int sourceSeed = ConstantProvider.value();
				Class<?> sourceClass = findClass(SingleKeyDecoder.decode("",
						(short) (~-23678 & sourceSeed | ~sourceSeed & ~0x5c7d)));
				Class[] sourceParams = new Class[0];
				Object[] sourceArgs = new Object[0];
				short sourceKey = (short) BinaryToIntCodec.compute(LongStateGenerator.getSeedInt(), 22228);
				short sourceOffset = (short) BinaryToIntCodec.compute(LongStateGenerator.getSeedInt(), 31185);
				// The array is sized by the source's char count, which is never below its code
				// point count. The loop index therefore stays in bounds, and sourceLength trims
				// the unused tail.
				int[] sourceChars = new int["".length()];
				CharCursor sourceCursor = new CharCursor("");
				int sourceLength = 0;
				while (sourceCursor.hasNext()) {
					int codePoint = sourceCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Each code value is shifted down by the key plus its position, then by the
					// offset. With key 4, position 2 and offset 1, a value of 80 becomes 73.
					sourceChars[sourceLength] = codec.fromValue(codec.toValue(codePoint) - (sourceKey + sourceLength) - sourceOffset);
					sourceLength = IntSum.of(sourceLength, 1);
				}
				Method sourceMethod = findMethod(sourceClass, new String(sourceChars, 0, sourceLength), sourceParams);
				if (sourceMethod == null) break checksumCheck;
				Object sourceValue;
				try {
					sourceMethod.setAccessible(true);
					sourceValue = sourceMethod.invoke(null, sourceArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				// The string from the reflected source method and the package path are combined
				// and hashed. That hash is the single int argument of the verify method.
				int combinedHash = ValueHasher.hash(ValueCombiner.combine((String) sourceValue, packageResourcePath));
				short verifyKey = (short) (LongStateGenerator.getSeedInt() ^ 0x7502);
				int[] verifyChars = new int["".length()];
				CharCursor verifyCursor = new CharCursor("");
				int verifyLength = 0;
				while (verifyCursor.hasNext()) {
					int codePoint = verifyCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					// This loop adds verifyLength to verifyKey without +. XOR adds bits without
					// carry, and AND shifted left is the carry. For 5 and 3: partial 6 with carry
					// 2, then 4 with carry 4, then 0 with carry 8, then 8 with carry 0.
					int sum = verifyKey;
					int carry = verifyLength;
					while (carry != 0) {
						int partial = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = partial;
					}
					verifyChars[verifyLength] = codec.fromValue(sum + value);
					verifyLength = IntPlus.apply(verifyLength, 1);
				}
				Class<?> verifyClass = findClass(new String(verifyChars, 0, verifyLength));
				Class[] verifyParams = {int.class};
				Object[] verifyArgs = {combinedHash};
				int verifySeed = ConstantProvider.value();
				Method verifyMethod = findMethod(verifyClass, MethodNames.decodeString("",
						(short) ((verifySeed | 0xffff8f69) & (~verifySeed | ~-28823))), verifyParams);
				if (verifyMethod == null) break checksumCheck;
				Object verifyResult;
				try {
					verifyMethod.setAccessible(true);
					verifyResult = verifyMethod.invoke(null, verifyArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				// compare the package checksum with the expected value
				if (packageChecksum - ((Integer) verifyResult).intValue() == 0L) {
					FaqAdapter.refresh();
				} else {
					ReflectiveInvoker.invoke();
				}
				}
				// Runs after the checksum block whether or not that block reached its comparison.
				short initKey = (short) (LongStateGenerator.getSeedInt() ^ 0x5024);
				short initOffset = (short) (LongStateGenerator.getSeedInt() ^ 0x561);
				int[] initChars = new int["".length()];
				CharCursor initCursor = new CharCursor("");
				int initLength = 0;
				while (initCursor.hasNext()) {
					int codePoint = initCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Position is subtracted with the key, then the offset is added back through
					// IntAdder.add.
					initChars[initLength] = codec.fromValue(IntAdder.add(codec.toValue(codePoint) - IntAdder.add(initKey, initLength), initOffset));
					initLength++;
				}
				Class<?> initClass = findClass(new String(initChars, 0, initLength));
				Class[] initParams = new Class[0];
				Object[] initArgs = new Object[0];
				int initSeed = ShuffledSeedGenerator.value();
				Method initMethod = findMethod(initClass, ShortKeyDecoder.decode("",
						(short) ((initSeed | 0x7319) & (~initSeed | ~29465))), initParams);
				// A missing method only skips this call. There is no fallback.
				if (initMethod != null)
				try {
					initMethod.setAccessible(true);
					initMethod.invoke(null, initArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				int startSeed = ShuffledSeedGenerator.value();
				// (~k & s) | (~s & k) is s XOR k, and 5045 equals 0x13b5, so this is startSeed XOR
				// 0x13b5.
				short startKey = (short) (~5045 & startSeed | ~startSeed & 0x13b5);
				short startOffset = (short) SeedMixer.mix(ShuffledSeedGenerator.value(), 3460);
				int[] startClassChars = new int["".length()];
				CharCursor startClassCursor = new CharCursor("");
				int startClassLength = 0;
				while (startClassCursor.hasNext()) {
					int codePoint = startClassCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					// The carry loop sets sum to startKey plus the position. IntAdder.add then
					// combines it with the code value, and the offset is subtracted.
					int sum = startKey;
					int carry = startClassLength;
					while (carry != 0) {
						int partial = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = partial;
					}
					startClassChars[startClassLength] = codec.fromValue(IntAdder.add(sum, value) - startOffset);
					startClassLength = IntSum.of(startClassLength, 1);
				}
				Class<?> startClass = findClass(new String(startClassChars, 0, startClassLength));
				Class[] startParams = new Class[0];
				Object[] startArgs = new Object[0];
				short startMethodKey = (short) SeedMixer.mix(SeedProvider.next(), -21999);
				int[] startMethodChars = new int["".length()];
				CharCursor startMethodCursor = new CharCursor("");
				int startMethodLength = 0;
				while (startMethodCursor.hasNext()) {
					int codePoint = startMethodCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					startMethodChars[startMethodLength] = codec.fromValue(codec.toValue(codePoint) - IntPlus.apply(startMethodKey, startMethodLength));
					// This loop adds 1 to startMethodLength bit by bit. For 3: partial 2 with step
					// 2, then 0 with step 4, then 4 with step 0.
					int step = 1;
					while (step != 0) {
						int partial = startMethodLength ^ step;
						step = (startMethodLength & step) << 1;
						startMethodLength = partial;
					}
				}
				Method startMethod = findMethod(startClass, new String(startMethodChars, 0, startMethodLength), startParams);
				if (startMethod != null)
				try {
					startMethod.setAccessible(true);
					startMethod.invoke(null, startArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				// The flag stays 0 unless the static field read below yields a non-empty string.
				int fieldFlag = 0;
				short fieldClassKey = (short) SeedMixer.mix(SeedProvider.next(), -19210);
				int[] fieldClassChars = new int["".length()];
				CharCursor fieldClassCursor = new CharCursor("");
				int fieldClassLength = 0;
				while (fieldClassCursor.hasNext()) {
					int codePoint = fieldClassCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					// The carry loop adds fieldClassKey once more to the IntPlus.apply result.
					int sum = IntPlus.apply(fieldClassKey, fieldClassKey);
					int carry = fieldClassKey;
					while (carry != 0) {
						int partial = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = partial;
					}
					// (a & b) + (a | b) equals a + b. For sum 6 and position 3 that is 2 + 7 = 9,
					// to which IntAdder.add joins the code value.
					fieldClassChars[fieldClassLength] = codec.fromValue(IntAdder.add((sum & fieldClassLength) + (sum | fieldClassLength), value));
					fieldClassLength = IntAdder.add(fieldClassLength, 1);
				}
				String fieldClassName = new String(fieldClassChars, 0, fieldClassLength);
				int fieldSeed = ShuffledSeedGenerator.value();
				// fieldSeed XOR 0x21df, since the or/and pair is an exclusive-or and 8671 equals
				// 0x21df.
				short fieldKey = (short) ((fieldSeed | 0x21df) & (~fieldSeed | ~8671));
				short fieldOffset = (short) BinaryToIntCodec.compute(ShuffledSeedGenerator.value(), 30609);
				int[] fieldNameChars = new int["".length()];
				CharCursor fieldNameCursor = new CharCursor("");
				int fieldNameLength = 0;
				while (fieldNameCursor.hasNext()) {
					int codePoint = fieldNameCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					fieldNameChars[fieldNameLength] = codec.fromValue(IntSum.of(fieldKey + fieldNameLength + codec.toValue(codePoint), fieldOffset));
					fieldNameLength = IntSum.of(fieldNameLength, 1);
				}
				String fieldName = new String(fieldNameChars, 0, fieldNameLength);
				Object fieldValue = null;
				try {
					try {
						// Class.forName is used directly rather than findClass, so a missing class
						// throws, and the empty catch below swallows it.
						Class<?> holderClass = Class.forName(fieldClassName);
						Field field;
						if (0 != 0) {
							field = holderClass.getField(fieldName);
						} else {
							// getDeclaredField is the branch taken. It finds a field declared on
							// that class at any access level, but not an inherited one.
							field = holderClass.getDeclaredField(fieldName);
						}
						field.setAccessible(true);
						// A null receiver reads a static field. An instance field would throw here
						// and be swallowed.
						fieldValue = field.get(null);
					} catch (Throwable e) {}
					// TextUtils.isEmpty is true for null and for zero length, so only a non-empty
					// string sets the flag. A value of another type raises ClassCastException,
					// which the outer catch swallows, leaving the flag at 0.
					fieldFlag = !android.text.TextUtils.isEmpty((String) fieldValue) ? 1 : 0;
				} catch (Exception e) {}
				if (fieldFlag != 0) {
					int presentSeed = LongStateGenerator.getSeedInt();
					// presentSeed XOR 24224, which is 0x5ea0.
					short presentKey = (short) (~24224 & presentSeed | ~presentSeed & 0x5ea0);
					int[] presentChars = new int["".length()];
					CharCursor presentCursor = new CharCursor("");
					int presentLength = 0;
					while (presentCursor.hasNext()) {
						int codePoint = presentCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						int value = codec.toValue(codePoint);
						// (k & k) + (k | k) is 2k, and the carry loop adds the position. The
						// character is therefore value − (2k + position). With k 3, position 2 and
						// value 100 that gives 92.
						int sum = (presentKey & presentKey) + (presentKey | presentKey);
						int carry = presentLength;
						while (carry != 0) {
							int partial = sum ^ carry;
							carry = (sum & carry) << 1;
							sum = partial;
						}
						presentChars[presentLength] = codec.fromValue(value - sum);
						presentLength++;
					}
					Class<?> presentClass = findClass(new String(presentChars, 0, presentLength));
					Class[] presentParams = new Class[0];
					Object[] presentArgs = new Object[0];
					Method presentMethod = findMethod(presentClass, DualKeyDecoder.decode("",
							(short) IntCodec.transform(SeedProvider.next(), -19212),
							(short) BinaryToIntCodec.compute(SeedProvider.next(), -12919)), presentParams);
					if (presentMethod != null)
					try {
						presentMethod.setAccessible(true);
						presentMethod.invoke(null, presentArgs);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} else {
					// Runs only when the field was missing, unreadable or empty.
					short absentClassKey = (short) (ShuffledSeedGenerator.value() ^ 0x1cfe);
					int[] absentClassChars = new int["".length()];
					CharCursor absentClassCursor = new CharCursor("");
					int absentClassLength = 0;
					while (absentClassCursor.hasNext()) {
						int codePoint = absentClassCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						absentClassChars[absentClassLength] = codec.fromValue(codec.toValue(codePoint) - IntPlus.apply(absentClassKey, absentClassLength));
						absentClassLength = IntPlus.apply(absentClassLength, 1);
					}
					Class<?> absentClass = findClass(new String(absentClassChars, 0, absentClassLength));
					Class[] absentParams = new Class[0];
					Object[] absentArgs = new Object[0];
					int absentSeed = ShuffledSeedGenerator.value();
					// absentSeed XOR 0x764e, since 30286 equals 0x764e.
					short absentMethodKey = (short) ((absentSeed | 0x764e) & (~absentSeed | ~30286));
					int[] absentMethodChars = new int["".length()];
					CharCursor absentMethodCursor = new CharCursor("");
					int absentMethodLength = 0;
					while (absentMethodCursor.hasNext()) {
						int codePoint = absentMethodCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						int value = codec.toValue(codePoint);
						// With both sum and carry starting at the key, the carry loop doubles it.
						// IntPlus.apply, the position and IntSum.of then fold in the key again and
						// the code value.
						int sum = absentMethodKey;
						int carry = absentMethodKey;
						while (carry != 0) {
							int partial = sum ^ carry;
							carry = (sum & carry) << 1;
							sum = partial;
						}
						absentMethodChars[absentMethodLength] = codec.fromValue(IntSum.of(IntPlus.apply(sum, absentMethodKey) + absentMethodLength, value));
						absentMethodLength = IntPlus.apply(absentMethodLength, 1);
					}
					Method absentMethod = findMethod(absentClass, new String(absentMethodChars, 0, absentMethodLength), absentParams);
					if (absentMethod != null)
					try {
						absentMethod.setAccessible(true);
						absentMethod.invoke(null, absentArgs);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}
				// If the algorithm name is not available, getInstance throws, the empty catch
				// keeps digest null, and the check methods below receive null.
				MessageDigest digest = null;
				String digestAlgorithm = StringDecoder2.decodeString("",
						(short) IntCodec.transform(ShuffledSeedGenerator.value(), 8108));
				try {
					digest = MessageDigest.getInstance(digestAlgorithm);
				} catch (Exception e) {}
				// [0]: detections, [1]: checks that could not run
				int[] checkResults = {0, 0};
				try {
					// runChecks writes into the shared array. Counts it stored before throwing
					// remain, and the catch then adds one to the second slot.
					IntegrityChecker.runChecks(digest, checkResults);
				} catch (Exception e) {
					int failures = checkResults[1];
					// (f & 1) + (f | 1) equals f + 1. For f = 2: 0 + 3 = 3.
					checkResults[1] = (failures & 1) + (failures | 1);
				}
				short guardClassKey = (short) SeedMixer.mix(ConstantProvider.value(), -17728);
				int[] guardClassChars = new int["".length()];
				CharCursor guardClassCursor = new CharCursor("");
				int guardClassLength = 0;
				while (guardClassCursor.hasNext()) {
					int codePoint = guardClassCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					// The key is doubled through IntAdder.add, and the position is added the same
					// way.
					int sum = IntAdder.add(IntAdder.add(guardClassKey, guardClassKey), guardClassLength);
					// (sum & value) + (sum | value) equals sum + value, so each character is value
					// + 2 × key + position.
					guardClassChars[guardClassLength] = codec.fromValue((sum & value) + (sum | value));
					guardClassLength = IntPlus.apply(guardClassLength, 1);
				}
				String guardClassName = new String(guardClassChars, 0, guardClassLength);
				// A successful check breaks out of contextCheck and skips the increment. Any
				// failed lookup breaks out of contextCheckFailed or falls through its catch,
				// reaching the increment below.
				contextCheck: {
					contextCheckFailed: {
						Class guardClass;
						Class[] guardParams;
						Object[] guardArgs;
						Exception failure;
						try {
							guardClass = Class.forName(guardClassName);
							guardParams = new Class[0];
							guardArgs = new Object[0];
						} catch (Exception e1) {
							failure = e1;
							break contextCheckFailed;
						}
						short guardMethodKey = (short) IntCodec.transform(ShuffledSeedGenerator.value(), 1296);
						short guardMethodOffset = (short) BinaryToIntCodec.compute(ShuffledSeedGenerator.value(), 7739);
						int[] guardMethodChars = new int["".length()];
						CharCursor guardMethodCursor = new CharCursor("");
						int guardMethodLength = 0;
						while (guardMethodCursor.hasNext()) {
							int codePoint = guardMethodCursor.next();
							CharCodec codec = CharCodec.of(codePoint);
							guardMethodChars[guardMethodLength] = codec.fromValue(IntPlus.apply(codec.toValue(codePoint)
									- ((guardMethodKey & guardMethodLength) + (guardMethodKey | guardMethodLength)), guardMethodOffset));
							guardMethodLength++;
						}
						String guardMethodName = new String(guardMethodChars, 0, guardMethodLength);
						try {
							// getDeclaredMethod throws NoSuchMethodException instead of returning
							// null. The catch at the bottom counts that as a check that could not
							// run.
							Method guardMethod = guardClass.getDeclaredMethod(guardMethodName, guardParams);
							Object guardContext;
							try {
								guardMethod.setAccessible(true);
								guardContext = guardMethod.invoke(null, guardArgs);
							} catch (InvocationTargetException e1) {
								// If the unwrapped cause is an Exception, the catch below counts
								// it as not run. An Error goes to the outer catch and ends
								// start-up.
								throw e1.getCause();
							}
							// checkContext adds its findings to the same array as runChecks.
							IntegrityChecker.checkContext((Context) guardContext, checkResults);
							break contextCheck;
						} catch (Exception e1) {
							failure = e1;
						}
					}
					// The loop adds 1 to the not-run count, as in the 3 → 4 trace for
					// startMethodLength.
					int failures = checkResults[1];
					int step = 1;
					while (step != 0) {
						int partial = failures ^ step;
						step = (failures & step) << 1;
						failures = partial;
					}
					checkResults[1] = failures;
				}
				String digestGuardClassName = ShortKeyDecoder.decode("",
						(short) IntCodec.transform(LongStateGenerator.getSeedInt(), 26046));
				digestCheck: {
					digestCheckFailed: {
						Class digestGuardClass;
						Class[] digestGuardParams;
						Object[] digestGuardArgs;
						Exception failure;
						try {
							digestGuardClass = Class.forName(digestGuardClassName);
							digestGuardParams = new Class[0];
							digestGuardArgs = new Object[0];
						} catch (Exception e1) {
							failure = e1;
							break digestCheckFailed;
						}
						// The key is the seed XOR the constant, and the offset is a second XOR of
						// a fresh seed value.
						short digestGuardKey = (short) (ConstantProvider.value() ^ 0xffffa136);
						int digestGuardSeed = ConstantProvider.value();
						// digestGuardSeed XOR 0xffffd301, since -11519 is 0xffffd301 as an int.
						short digestGuardOffset = (short) ((digestGuardSeed | 0xffffd301) & (~digestGuardSeed | ~-11519));
						int[] digestGuardChars = new int["".length()];
						CharCursor digestGuardCursor = new CharCursor("");
						int digestGuardLength = 0;
						while (digestGuardCursor.hasNext()) {
							int codePoint = digestGuardCursor.next();
							CharCodec codec = CharCodec.of(codePoint);
							int value = codec.toValue(codePoint);
							// The carry loop sets sum to key + position. The and/or pair adds the
							// code value, and the offset is subtracted. With key 4, position 1,
							// value 90 and offset 2, that gives 93.
							int sum = digestGuardKey;
							int carry = digestGuardLength;
							while (carry != 0) {
								int partial = sum ^ carry;
								carry = (sum & carry) << 1;
								sum = partial;
							}
							digestGuardChars[digestGuardLength] = codec.fromValue((sum & value) + (sum | value) - digestGuardOffset);
							// (l & 1) + (l | 1) is l + 1, which advances the index.
							digestGuardLength = (digestGuardLength & 1) + (digestGuardLength | 1);
						}
						String digestGuardMethodName = new String(digestGuardChars, 0, digestGuardLength);
						try {
							Method digestGuardMethod = digestGuardClass.getDeclaredMethod(digestGuardMethodName, digestGuardParams);
							Object digestGuardContext;
							try {
								digestGuardMethod.setAccessible(true);
								digestGuardContext = digestGuardMethod.invoke(null, digestGuardArgs);
							} catch (InvocationTargetException e1) {
								throw e1.getCause();
							}
							// Receives the digest built above, which may be null, along with the
							// shared results array.
							IntegrityChecker.checkContextEntries(digest, (Context) digestGuardContext, checkResults);
							break digestCheck;
						} catch (Exception e1) {
							failure = e1;
						}
					}
					// Reached only when the class lookup, method lookup or invocation failed with
					// an Exception.
					checkResults[1] = IntPlus.apply(checkResults[1], 1);
				}
				// react to the results of the checks
				if (checkResults[0] > 0) {
					short flaggedClassKey = (short) SeedMixer.mix(SeedProvider.next(), -22396);
					int[] flaggedClassChars = new int["".length()];
					CharCursor flaggedClassCursor = new CharCursor("");
					int flaggedClassLength = 0;
					while (flaggedClassCursor.hasNext()) {
						int codePoint = flaggedClassCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						flaggedClassChars[flaggedClassLength] = codec.fromValue(codec.toValue(codePoint) - IntPlus.apply(flaggedClassKey, flaggedClassLength));
						flaggedClassLength = IntPlus.apply(flaggedClassLength, 1);
					}
					Class<?> flaggedClass = findClass(new String(flaggedClassChars, 0, flaggedClassLength));
					Class[] flaggedParams = new Class[0];
					Object[] flaggedArgs = new Object[0];
					short flaggedMethodKey = (short) IntCodec.transform(ConstantProvider.value(), -27691);
					int[] flaggedMethodChars = new int["".length()];
					CharCursor flaggedMethodCursor = new CharCursor("");
					int flaggedMethodLength = 0;
					while (flaggedMethodCursor.hasNext()) {
						int codePoint = flaggedMethodCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						int value = codec.toValue(codePoint);
						int sum = IntAdder.add(IntSum.of((flaggedMethodKey & flaggedMethodKey) + (flaggedMethodKey | flaggedMethodKey), flaggedMethodKey), flaggedMethodLength);
						// This loop adds the code value into sum bit by bit and ends with value at
						// 0, so only sum feeds the character.
						while (value != 0) {
							int partial = sum ^ value;
							value = (sum & value) << 1;
							sum = partial;
						}
						flaggedMethodChars[flaggedMethodLength] = codec.fromValue(sum);
						flaggedMethodLength = IntAdder.add(flaggedMethodLength, 1);
					}
					Method flaggedMethod = findMethod(flaggedClass, new String(flaggedMethodChars, 0, flaggedMethodLength), flaggedParams);
					if (flaggedMethod != null)
					try {
						flaggedMethod.setAccessible(true);
						flaggedMethod.invoke(null, flaggedArgs);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} else if (checkResults[1] > 0) {
					short failedKey = (short) (ShuffledSeedGenerator.value() ^ 0x329f);
					int[] failedChars = new int["".length()];
					CharCursor failedCursor = new CharCursor("");
					int failedLength = 0;
					while (failedCursor.hasNext()) {
						int codePoint = failedCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						int value = codec.toValue(codePoint);
						// The first carry loop doubles failedKey, the second adds the position,
						// and the and/or pair adds the code value. With key 5, position 1 and
						// value 70 that gives 81.
						int sum = failedKey;
						int addend = failedKey;
						while (addend != 0) {
							int partial = sum ^ addend;
							addend = (sum & addend) << 1;
							sum = partial;
						}
						int indexCarry = failedLength;
						while (indexCarry != 0) {
							int partial = sum ^ indexCarry;
							indexCarry = (sum & indexCarry) << 1;
							sum = partial;
						}
						failedChars[failedLength] = codec.fromValue((sum & value) + (sum | value));
						// (l & 1) + (l | 1) is l + 1.
						failedLength = (failedLength & 1) + (failedLength | 1);
					}
					Class<?> failedClass = findClass(new String(failedChars, 0, failedLength));
					Class[] failedParams = new Class[0];
					Object[] failedArgs = new Object[0];
					// The method name comes from SearchDashboardTouchListener.get with two
					// seed-derived keys.
					Method failedMethod = findMethod(failedClass, SearchDashboardTouchListener.get("",
							(short) IntCodec.transform(ConstantProvider.value(), -29830),
							(short) SeedMixer.mix(ConstantProvider.value(), -2594)), failedParams);
					if (failedMethod != null)
					try {
						failedMethod.setAccessible(true);
						failedMethod.invoke(null, failedArgs);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} else {
					short passedKey = (short) SeedMixer.mix(ShuffledSeedGenerator.value(), 10396);
					int[] passedChars = new int["".length()];
					CharCursor passedCursor = new CharCursor("");
					int passedLength = 0;
					while (passedCursor.hasNext()) {
						int codePoint = passedCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						passedChars[passedLength] = codec.fromValue(codec.toValue(codePoint)
								- IntSum.of(IntAdder.add(passedKey, passedKey) + passedKey, passedLength));
						passedLength++;
					}
					Class<?> passedClass = findClass(new String(passedChars, 0, passedLength));
					Class[] passedParams = new Class[0];
					Object[] passedArgs = new Object[0];
					Method passedMethod = findMethod(passedClass, MethodsMapper.get("",
							(short) IntCodec.transform(ConstantProvider.value(), -32765),
							(short) IntCodec.transform(ConstantProvider.value(), -6782)), passedParams);
					if (passedMethod != null)
					try {
						passedMethod.setAccessible(true);
						passedMethod.invoke(null, passedArgs);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}
				// The finish handler runs after whichever outcome handler ran.
				int finishSeed = ConstantProvider.value();
				// Because ~-26816 equals 0x68bf, this is the complement of finishSeed XOR 0x68bf.
				short finishKey = (short) (~-26816 & finishSeed | ~finishSeed & ~0x68bf);
				short finishOffset = (short) SeedMixer.mix(ConstantProvider.value(), -20340);
				int[] finishChars = new int["".length()];
				CharCursor finishCursor = new CharCursor("");
				int finishLength = 0;
				while (finishCursor.hasNext()) {
					int codePoint = finishCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					int sum = IntPlus.apply(IntAdder.add(finishKey, finishLength), value);
					// The carry loop adds finishOffset to the IntPlus.apply result.
					int carry = finishOffset;
					while (carry != 0) {
						int partial = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = partial;
					}
					finishChars[finishLength] = codec.fromValue(sum);
					finishLength = IntPlus.apply(finishLength, 1);
				}
				Class<?> finishClass = findClass(new String(finishChars, 0, finishLength));
				Class[] finishParams = new Class[0];
				Object[] finishArgs = new Object[0];
				int finishMethodSeed = SeedProvider.next();
				Method finishMethod = findMethod(finishClass, SingleKeyDecoder.decode("",
						(short) (~-6382 & finishMethodSeed | ~finishMethodSeed & ~0x18ed)), finishParams);
				if (finishMethod != null)
				try {
					finishMethod.setAccessible(true);
					finishMethod.invoke(null, finishArgs);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				// Starts true and changes only when the probe method returns a Boolean. A missing
				// class, a missing method, a failed call or a null result (its unboxing raises
				// NullPointerException, which is caught) all leave it true.
				boolean probeResult = true;
				short probeClassKey = (short) IntCodec.transform(LongStateGenerator.getSeedInt(), 32216);
				short probeClassOffset = (short) SeedMixer.mix(LongStateGenerator.getSeedInt(), 8733);
				int[] probeClassChars = new int["".length()];
				CharCursor probeClassCursor = new CharCursor("");
				int probeClassLength = 0;
				while (probeClassCursor.hasNext()) {
					int codePoint = probeClassCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					probeClassChars[probeClassLength] = codec.fromValue(codec.toValue(codePoint) - ((probeClassKey & probeClassLength) + (probeClassKey | probeClassLength)) - probeClassOffset);
					probeClassLength++;
				}
				String probeClassName = new String(probeClassChars, 0, probeClassLength);
				probe: {
					Class probeClass;
					Exception failure;
					try {
						probeClass = Class.forName(probeClassName);
					} catch (Exception e1) {
						failure = e1;
						break probe;
					}
					int probeSeed = SeedProvider.next();
					// probeSeed XOR 0xffffc8d8, since -14120 is 0xffffc8d8.
					short probeMethodKey = (short) ((probeSeed | 0xffffc8d8) & (~probeSeed | ~-14120));
					int[] probeMethodChars = new int["".length()];
					CharCursor probeMethodCursor = new CharCursor("");
					int probeMethodLength = 0;
					while (probeMethodCursor.hasNext()) {
						int codePoint = probeMethodCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						probeMethodChars[probeMethodLength] = codec.fromValue(IntAdder.add(probeMethodKey + probeMethodLength, codec.toValue(codePoint)));
						probeMethodLength = IntPlus.apply(probeMethodLength, 1);
					}
					String probeMethodName = new String(probeMethodChars, 0, probeMethodLength);
					try {
						// Looked up with no parameter types and called with no arguments on a null
						// receiver.
						probeResult = (Boolean) probeClass.getDeclaredMethod(probeMethodName).invoke(null);
					} catch (Exception e1) {
						failure = e1;
					}
				}
				// Only a probe that returned false takes the negative branch.
				if (probeResult) {
					Class<?> positiveClass = findClass(MethodNames.decodeString("",
							(short) (ConstantProvider.value() ^ 0xfffffc17)));
					Class[] positiveParams = new Class[0];
					Object[] positiveArgs = new Object[0];
					short positiveKey = (short) BinaryToIntCodec.compute(ConstantProvider.value(), -7298);
					int positiveSeed = ConstantProvider.value();
					Method positiveMethod = findMethod(positiveClass, SearchDashboardTouchListener.get("", positiveKey,
							(short) (~-15229 & positiveSeed | ~positiveSeed & ~0x3b7c)), positiveParams);
					if (positiveMethod != null)
					try {
						positiveMethod.setAccessible(true);
						positiveMethod.invoke(null, positiveArgs);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				} else {
					short negativeKey = (short) IntCodec.transform(SeedProvider.next(), -23641);
					short negativeOffset = (short) BinaryToIntCodec.compute(SeedProvider.next(), -28734);
					int[] negativeClassChars = new int["".length()];
					CharCursor negativeClassCursor = new CharCursor("");
					int negativeClassLength = 0;
					while (negativeClassCursor.hasNext()) {
						int codePoint = negativeClassCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						// Each code value is shifted down by the IntPlus.apply key and position,
						// then by the offset.
						negativeClassChars[negativeClassLength] = codec.fromValue(codec.toValue(codePoint) - IntPlus.apply(negativeKey, negativeClassLength) - negativeOffset);
						negativeClassLength++;
					}
					Class<?> negativeClass = findClass(new String(negativeClassChars, 0, negativeClassLength));
					Class[] negativeParams = new Class[0];
					Object[] negativeArgs = new Object[0];
					short negativeMethodKey = (short) IntCodec.transform(SeedProvider.next(), -3210);
					int[] negativeMethodChars = new int["".length()];
					CharCursor negativeMethodCursor = new CharCursor("");
					int negativeMethodLength = 0;
					while (negativeMethodCursor.hasNext()) {
						int codePoint = negativeMethodCursor.next();
						CharCodec codec = CharCodec.of(codePoint);
						int value = codec.toValue(codePoint);
						negativeMethodChars[negativeMethodLength] = codec.fromValue(IntPlus.apply(negativeMethodKey, negativeMethodLength) + value);
						// This loop adds 1 to negativeMethodLength, as in the 3 → 4 trace above.
						int step = 1;
						while (step != 0) {
							int partial = negativeMethodLength ^ step;
							step = (negativeMethodLength & step) << 1;
							negativeMethodLength = partial;
						}
					}
					Method negativeMethod = findMethod(negativeClass, new String(negativeMethodChars, 0, negativeMethodLength), negativeParams);
					if (negativeMethod != null)
					try {
						negativeMethod.setAccessible(true);
						negativeMethod.invoke(null, negativeArgs);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}
				
				// The framework's onCreate runs only after every check and handler above has
				// returned.
				super.onCreate();
				// set application instance
				mApplication = this;
				// initialize search specification bean
				mSearchSpecification = new SearchCriteria();

				int trackedSeed = SeedProvider.next();
				// trackedSeed XOR 0xffffbd12, since -17134 is 0xffffbd12.
				short trackedKey = (short) ((trackedSeed | 0xffffbd12) & (~trackedSeed | ~-17134));
				int[] trackedChars = new int["".length()];
				CharCursor trackedCursor = new CharCursor("");
				int trackedLength = 0;
				while (trackedCursor.hasNext()) {
					int codePoint = trackedCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					trackedChars[trackedLength] = codec.fromValue(codec.toValue(codePoint)
							- IntAdder.add(IntAdder.add(IntPlus.apply(trackedKey, trackedKey), trackedKey), trackedLength));
					int step = 1;
					while (step != 0) {
						int partial = trackedLength ^ step;
						step = (trackedLength & step) << 1;
						trackedLength = partial;
					}
				}
				String trackedName = new String(trackedChars, 0, trackedLength);

				// init analytics
				HashMap<String, String> analyticsParams = new HashMap<String, String>();
				// One value is stored under both keys below. If the two keys come out equal, the
				// map holds a single entry.
				String sharedValue = MethodsMapper.get("", (short) IntCodec.transform(ConstantProvider.value(), -27235),
						(short) (ConstantProvider.value() ^ 0xffffa875));
				analyticsParams.put(MapKeyDecoder.decode("", (short) SeedMixer.mix(SeedProvider.next(), -32249)),
						sharedValue);
				analyticsParams.put(ClassNameLookup.resolve("",
						(short) (SeedProvider.next() ^ 0xffff9123)), sharedValue);
				int extraKeySeed = LongStateGenerator.getSeedInt();
				// extraKeySeed XOR 27008, which is 0x6980.
				short extraKeyKey = (short) (~27008 & extraKeySeed | ~extraKeySeed & 0x6980);
				short extraKeyOffset = (short) BinaryToIntCodec.compute(LongStateGenerator.getSeedInt(), 12863);
				int[] extraKeyChars = new int["".length()];
				CharCursor extraKeyCursor = new CharCursor("");
				int extraKeyLength = 0;
				while (extraKeyCursor.hasNext()) {
					int codePoint = extraKeyCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					// IntSum.of joins the key and position, IntPlus.apply adds the code value, and
					// the carry loop adds the offset.
					int sum = IntPlus.apply(IntSum.of(extraKeyKey, extraKeyLength), value);
					int carry = extraKeyOffset;
					while (carry != 0) {
						int partial = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = partial;
					}
					extraKeyChars[extraKeyLength] = codec.fromValue(sum);
					extraKeyLength = IntSum.of(extraKeyLength, 1);
				}
				String extraKey = new String(extraKeyChars, 0, extraKeyLength);
				short extraValueKey = (short) IntCodec.transform(LongStateGenerator.getSeedInt(), 12145);
				int[] extraValueChars = new int["".length()];
				CharCursor extraValueCursor = new CharCursor("");
				int extraValueLength = 0;
				while (extraValueCursor.hasNext()) {
					int codePoint = extraValueCursor.next();
					CharCodec codec = CharCodec.of(codePoint);
					int value = codec.toValue(codePoint);
					// sum starts at 2 × key, and the carry loop adds the position. The character
					// is value − sum, as in the 100 → 92 example.
					int sum = extraValueKey + extraValueKey;
					int carry = extraValueLength;
					while (carry != 0) {
						int partial = sum ^ carry;
						carry = (sum & carry) << 1;
						sum = partial;
					}
					extraValueChars[extraValueLength] = codec.fromValue(value - sum);
					extraValueLength = IntPlus.apply(extraValueLength, 1);
				}
				analyticsParams.put(extraKey, new String(extraValueChars, 0, extraValueLength));

				// Sends the rebuilt event name and the three-entry parameter map, together with
				// the fixed number 180338.
				AnalyticsTracker.track(180338, trackedName,
						analyticsParams);
				// Runs last, so the drop-down map exists once start-up completes. The call goes
				// back through dispatch as a nested call.
				initdropDownCodeMap();

				break;
				}
			default:
				break;

			}
	} catch(Throwable ex){
		// sneakyThrow always throws, and this throw statement only satisfies the compiler. Checked
		// exceptions therefore leave dispatch without being declared or wrapped.
		throw sneakyThrow(ex);
	}
		// Setter cases, the drop-down case, the start-up case and unmatched ordinals all return
		// null.
		return null;
	}
 
    public Object dispatchPublic(int ordinal, Object... args) {
    	// Gives other classes the same cases through the same modulo selection.
    	return dispatch(ordinal, args);
    }

    // A lookup of a hidden name that finds nothing gives null: that check is skipped and start-up goes on
    private static Class<?> findClass(String name) {
        try {
            // Only ClassNotFoundException becomes null. Other errors from loading or initialising
            // the class still propagate.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Method findMethod(Class<?> owner, String name, Class<?>... params) {
        try {
            // A null owner short-circuits to null, so a failed class lookup turns into a skipped
            // call rather than an exception.
            return owner == null ? null : owner.getDeclaredMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // unchanged. The method never returns normally.
        throw (T) thrown;
    }
}

/*
 * Groups static routines that read and overwrite public static fields spread over many other
 * classes, with the float amount declared here as the value many of them subtract from, scale,
 * reset or pass on. A recurring step takes a seed from one of several seed sources and mixes it
 * with a constant into a 16-bit key. It then walks a literal code point by code point, moving each
 * through its CharCodec by a key- and index-based shift, and turns the codes into a String. Those
 * strings are stored in shared fields, used as regular expressions for replaceAll or matches,
 * parsed as numbers, or compared. Because every member is static and shared, each routine's result
 * depends on which routines ran before it.
 */
package com.cyterex.absa.homeowner;

/**
 * Has only static members, so every call acts on program-wide state rather than on an instance.
 */
public class HomeownerReport {
    public static int counter;
    public static String text;
    /**
     * Shared float that many methods here subtract string lengths from, scale, zero or hand to
     * loaders; the static block below sets it to 0.0f.
     */
    public static float amount;

    static {
        // Runs once, when the class is first initialized, so these values are in place before any
        // method here executes; it sets FeatureOverviewAdapter's counter and label, while this
        // class's own counter and text keep their defaults.
        FeatureOverviewAdapter.counter = 0;
        amount = 0.0f;
        FeatureOverviewAdapter.label = "";
    }

    public static void printCounter() {
        // String.valueOf gives the decimal text of the int, so a data value of 42 is passed as
        // "42" and -7 as "-7".
        ContactAgentClickListener.initStaticKey(String.valueOf(DataHolder.data));
    }

    public static void loadFloats() {
        int i = 0;
        // Java's % keeps the sign of the dividend, so a negative StreamUtil.flag gives a bound
        // from -15 to 0, and the first test then fails at i = 0; the second test compares i with
        // ArithmeticHelper2.add(i, i).
        while (i < StreamUtil.flag % 16 || i > ArithmeticHelper2.add(i, i)) {
            // The key is IntFolder.fold of a fresh seed and a constant, cast to short so only its
            // low 16 bits reach ClassNameLookup.wrap.
            String raw = ClassNameLookup.wrap("", (short) IntFolder.fold(SeedSource.nextInt(), -25712));
            // Float.parseFloat throws NumberFormatException when the wrapped text is not a float
            // literal and NullPointerException when it is null, and either one ends the loop with
            // an exception.
            float f = Float.parseFloat(raw);
            ArrayIterable.accept(f);
            // The value is loaded when it is positive, when it is below i * 5628 (0 on the first
            // pass, since i starts at 0), or when PropertyMapPagerAdapter.check accepts the raw
            // text.
            if (f > 0.0f || f < i * 5628 || PropertyMapPagerAdapter.check(raw)) {
                AgentLogoLoader.load(f);
            }
            // adds 128 to i by carry propagation
            int carry = 128;
            // Each round XORs to add the bits without carries and ANDs and shifts left to move the
            // carries up one place, stopping when no carry remains; from i = 200 (11001000) the
            // carry out of bit 7 ripples up to give 328.
            while (carry != 0) {
                int sum = i ^ carry;
                carry = (i & carry) << 1;
                i = sum;
            }
            // BitOps2.combine folds 1 into the already-raised i before the loop condition is
            // tested again.
            i = BitOps2.combine(i, 1);
        }
    }

    public static void emitLoopValues() {
        // Starting at 3 and stepping by -4 allows at most one pass: after 3 is loaded, i becomes
        // -1 and the i > 0 test fails.
        int i = 3;
        while (i > 0 && ContactComparator.isEnabled(1299)) {
            AgentLogoLoader.load(i);
            // adds -4 to i by carry propagation
            int carry = -4;
            // With i = 3 (…00011) and carry = -4 (…11100) no bits overlap, so one round gives XOR
            // = -1 and an AND of 0; two's complement lets this loop add a negative number the same
            // way it adds a positive one.
            while (carry != 0) {
                int sum = i ^ carry;
                carry = (i & carry) << 1;
                i = sum;
            }
        }
    }

    public static void decodeScratch() {
        int seed = SeedSource.nextInt();
        // (seed | C) & (~seed | ~C) equals seed ^ C, and 0xffff82a0 is -32096 as an int, so the
        // key is the seed XORed with -32096, cut to 16 bits.
        short key = (short) ((seed | 0xffff82a0) & (~seed | ~-32096));
        // The array is sized by the literal's char count while the cursor steps by code points, so
        // it always has at least one slot per code point produced.
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int j = 0;
        // For each code point the codec picked for it gives an offset, the offset is lowered by
        // ArithmeticHelper2.add(key, j), and toChar maps the result back to a character code.
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            codes[j] = codec.toChar(codec.getOffset(cp) - ArithmeticHelper2.add(key, j));
            j = ArithmeticHelper2.add(j, 1);
        }
        // Only the first j slots are used, so the String holds exactly the produced code points;
        // it replaces ScratchState.scratchText, which other methods here test for null, hash,
        // append to or copy.
        ScratchState.scratchText = new String(codes, 0, j);
    }

    public static void reportRoundedRemainder() {
        // The int cast truncates toward zero, so amount 7.25 gives 7.0 and the fraction 0.25 goes
        // to the check, while -7.25 gives -7.0 and the fraction -0.25.
        float integerPart = (int) amount;
        if (NumericHelper.isNonZero(amount - integerPart)) {
            // intValue truncates in the same way, so 7.25 gives 7 and 7 % 13 = 7; for -20.5 it
            // gives -20, and Java's % yields -7.
            int roughEstimate = new Float(amount).intValue();
            ArithmeticHelper.compute(roughEstimate % 13);
        }
    }

    public static void applyInterest() {
        // amount is loaded, and also passed through RequestBinder.bind with 1.0f into
        // SlideOffsetHelper.apply, only when ThresholdChecker.exceeds accepts it; nothing here
        // assigns amount.
        if (ThresholdChecker.exceeds(amount)) {
            AgentLogoLoader.load(amount);
            SlideOffsetHelper.apply(RequestBinder.bind(amount, 1.0f));
        }
    }

    public static void checkAndReportRemainder() {
        // All work depends on NextButtonClickListener.text being non-null.
        if (NextButtonClickListener.text != null) {
            // Only the length of the concatenation is kept, but both operands are still evaluated,
            // so AdditionalDetailsLoadTask.build runs with two keys drawn from SeedGenerator; a
            // null SuccessClickListener.label is written as "null" rather than failing.
            int length = (SuccessClickListener.label + AdditionalDetailsLoadTask.build("", (short)(SeedGenerator.next() ^ 25378), (short)(SeedGenerator.next() ^ 12478))).length();
            // estimate is the rounded-up magnitude of amount / π; for amount 10 that is ceil(3.18)
            // = 4.
            int estimate = (int) Math.ceil(Math.abs(amount * 1.0 / Math.PI));
            if (estimate < 0) {
                double target = -3.14f;
                double noise = Math.sin(Math.random());
                do {
                    if (!(target > noise) && estimate * target < noise) {
                        return;
                    }
                    short key = (short) IntBlender.blend(SeedProvider.nextSeed(), -7024);
                    int[] codes = new int["".length()];
                    StringCharCursor cursor = new StringCharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int offset = codec.getOffset(codePoint);
                        // shift = key + index by carry propagation
                        int shift = key;
                        int carry = index;
                        while (carry != 0) {
                            int sum = shift ^ carry;
                            carry = (shift & carry) << 1;
                            shift = sum;
                        }
                        codes[index] = codec.toChar(offset - shift);
                        index = BitOps2.combine(index, 1);
                    }
                    NewSearchClickListener.searchText = new String(codes, 0, index);
                    target -= 1.0;
                } while (!(noise > target) || !TermsAcceptanceClickListener.accepts(DataHolder.data));
                ArithmeticHelper.compute((int) noise);
            }
        }
    }

    public static void replaceMatches() {
        // Builds and applies the replacement only while ScratchState.scratchText is still null.
        if (ScratchState.scratchText == null) {
            String replacement = SearchQueryListener.query;
            int seed = LongStateGenerator.getSeedInt();
            // The regex comes from StringDecoder2 with a key equal to the seed XORed with 0x744b
            // (29771), kept to 16 bits.
            String pattern = StringDecoder2.decodeString("", (short) ((seed | 0x744b) & (~seed | ~29771)));
            int seed2 = SeedSource.nextInt();
            // (C & s) | (~s & ~C) with C = 0x4701 is the XNOR of s and C, which equals s ^ -18178.
            short key = (short) (~-18178 & seed2 | ~seed2 & ~0x4701);
            int[] codes = new int["".length()];
            StringCharCursor cursor = new StringCharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // (key & key) + (key | key) is key + key, so each code point's offset is combined
                // by BinaryAdder.add with twice the key plus the index.
                codes[index] = codec.toChar(BinaryAdder.add((key & key) + (key | key) + index, codec.getOffset(codePoint)));
                index++;
            }
            // A null query stays null; otherwise every match of the decoded regex is replaced,
            // replaceAll throws PatternSyntaxException if that text is not a valid regex, and $
            // and backslash in the replacement are read as group references and escapes.
            SearchQueryListener.query = replacement == null ? null : replacement.replaceAll(pattern, new String(codes, 0, index));
        }
    }

    public static void validateMatchingPattern() {
        String base = GlobalState.label;
        // StringBuilder.append writes a null GlobalState.label as the text "null".
        StringBuilder builder = new StringBuilder().append(base);
        int seed = SeedGenerator.next();
        // ~C & seed | ~seed & C with C = 28344 (0x6eb8) is seed ^ 28344, kept to 16 bits.
        short key = (short) (~28344 & seed | ~seed & 0x6eb8);
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.getOffset(codePoint);
            // shift = key + key by carry propagation
            int shift = key;
            // Adding the key to itself by carries doubles it: key 5 gives 10, key -3 gives -6.
            int carry = key;
            while (carry != 0) {
                int sum = shift ^ carry;
                carry = (shift & carry) << 1;
                shift = sum;
            }
            // Twice the key is joined with the index by ArithmeticHelper2.add and then raised by
            // the codec offset.
            codes[index] = codec.toChar(ArithmeticHelper2.add(shift, index) + offset);
            // The same carry rule adds one to index: from 7 (0111) the carry ripples through three
            // bits to reach 8.
            int step = 1;
            while (step != 0) {
                int next = index ^ step;
                step = (index & step) << 1;
                index = next;
            }
        }
        String combined = builder.append(new String(codes, 0, index)).toString();
        // Each pass may return from the first check or break on the second; otherwise it repeats
        // with keys drawn again, for as long as ContactComparator.isEnabled(Counter.count) holds.
        while (ContactComparator.isEnabled(Counter.count)) {
            if (FlagChecker.isSet(NotesEditorActionListener.activeCount)) {
                // The two keys come from successive SeedGenerator calls, each folded with its own
                // constant; the pattern offset is lowered by BitOps2.combine(key1, index) and then
                // raised by key2.
                short key1 = (short) IntFolder.fold(SeedGenerator.next(), 5487);
                short key2 = (short) IntFolder.fold(SeedGenerator.next(), 20722);
                int[] patternCodes = new int["".length()];
                StringCharCursor patternCursor = new StringCharCursor("");
                int patternIndex = 0;
                while (patternCursor.hasNext()) {
                    int codePoint = patternCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    patternCodes[patternIndex] = codec.toChar(codec.getOffset(codePoint) - BitOps2.combine(key1, patternIndex) + key2);
                    patternIndex++;
                }
                // String.matches requires the whole combined text to match the pattern, not just a
                // part of it, and a mismatch ends the method at once.
                if (!combined.matches(new String(patternCodes, 0, patternIndex))) {
                    return;
                }
            }
            // The short cast keeps only the low 16 bits, so the upper 0xffff of the constant has
            // no effect on key3.
            short key3 = (short) (SeedProvider.nextSeed() ^ 0xffff942c);
            int[] patternCodes = new int["".length()];
            StringCharCursor patternCursor = new StringCharCursor("");
            int patternIndex = 0;
            while (patternCursor.hasNext()) {
                int codePoint = patternCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.getOffset(codePoint);
                // shift starts as BitOps2.combine(key3, key3), and the carry loop below then adds
                // key3 to it once more.
                int shift = BitOps2.combine(key3, key3);
                int carry = key3;
                while (carry != 0) {
                    int sum = shift ^ carry;
                    carry = (shift & carry) << 1;
                    shift = sum;
                }
                patternCodes[patternIndex] = codec.toChar(offset - BitOps2.combine(shift, patternIndex));
                patternIndex = BitOps2.combine(patternIndex, 1);
            }
            // break leaves only the outer loop, but nothing follows the loop, so this ends the
            // method just as the return above does.
            if (!combined.matches(new String(patternCodes, 0, patternIndex))) {
                break;
            }
        }
    }

    public static void incrementActive() {
        // activeCount is written only while the search query is null, and takes the focus counter
        // combined with 1 by BitOps2.
        if (SearchQueryListener.query == null) {
            NotesEditorActionListener.activeCount = BitOps2.combine(SearchFocusListener2.counter, 1);
        }
    }

    public static void setDecodedValue() {
        short key = (short) IntMixer.mix(SeedSource.nextInt(), -22230);
        int seed = SeedSource.nextInt();
        // With C = ~-12471 = 0x30b6, (C & seed) | (~seed & ~C) is the XNOR of seed and C, which
        // equals seed ^ -12471.
        short key2 = (short) (~-12471 & seed | ~seed & ~0x30b6);
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int j = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(cp);
            int offset = codec.getOffset(cp);
            // Each offset is lowered by BitOps2.combine(key, j) and then joined with key2 by
            // ArithmeticHelper2.add.
            codes[j] = codec.toChar(ArithmeticHelper2.add(offset - BitOps2.combine(key, j), key2));
            j = ArithmeticHelper2.add(j, 1);
        }
        // String.valueOf of a non-null String returns its toString, which is the String itself, so
        // the title becomes the built text.
        VideoTourClickListener2.tourTitle = String.valueOf(new String(codes, 0, j));
    }

    public static void decrementAmount() {
        int snapshot = FeatureOverviewAdapter.counter;
        // Each pass reads SearchQueryListener.query again; unless a called helper changes it,
        // every pass subtracts the same length, for example 3 per pass for a three-character
        // query.
        for (int i = 0; i < 10; i = BinaryAdder.add(i, 1)) {
            String segment = SearchQueryListener.query;
            // The title is overwritten before the null test, so a null query also sets
            // VideoTourClickListener2.tourTitle to null before the loop breaks.
            VideoTourClickListener2.tourTitle = segment;
            if (segment == null) {
                break;
            }
            amount -= segment.length();
            FavouritesRefreshRunnable.ignore(segment);
            // A passing hash check stops the loop after the subtraction, so this pass's length has
            // already been taken off amount.
            if (FavouritesRefreshTask.checkHash(segment)) {
                break;
            }
        }
    }

    public static void storeDecodedInfo() {
        short key = (short) (LongStateGenerator.getSeedInt() ^ 0x2055);
        int seed = LongStateGenerator.getSeedInt();
        // The label is decoded with two keys from separate seed calls: the first is seed ^ 0x2055,
        // the second seed ^ 0x79b5 (31157) by the (a|b)&(~a|~b) identity.
        SuccessClickListener.label = EncodedStringDecoder.decode("", key, (short) ((seed | 0x79b5) & (~seed | ~31157)));
        short key2 = (short) IntBlender.blend(SeedProvider.nextSeed(), -8272);
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.getOffset(codePoint);
            // shift = 2 * key2 + index by carry propagation
            int shift = (key2 & key2) + (key2 | key2);
            int carry = index;
            while (carry != 0) {
                int sum = shift ^ carry;
                carry = (shift & carry) << 1;
                shift = sum;
            }
            // The offset is lowered by 2 * key2 + index; with key2 = 10, the third code point
            // (index 2) drops by 22.
            codes[index] = codec.toChar(offset - shift);
            index = BitOps2.combine(index, 1);
        }
        // The built text is passed to LengthRecorder.record and is not kept anywhere in this
        // class.
        LengthRecorder.record(new String(codes, 0, index));
    }

    public static void appendAndCheckLength() {
        // A null scratchText is appended as "null", so the extended text is never null.
        StringBuilder builder = new StringBuilder().append(ScratchState.scratchText);
        short key = (short) (LongStateGenerator.getSeedInt() ^ 0x74c1);
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // (key & index) + (key | index) equals key + index; with key 100 and index 2 that
            // gives 102, which ArithmeticHelper2.add then joins with the offset.
            codes[index] = codec.toChar(ArithmeticHelper2.add((key & index) + (key | index), codec.getOffset(codePoint)));
            index = ArithmeticHelper2.add(index, 1);
        }
        String extended = builder.append(new String(codes, 0, index)).toString();
        // A String length is never negative, so PropertyMapPagerAdapter.check alone decides
        // whether selectedPosition is reset to 0.
        if (extended.length() >= 0 && PropertyMapPagerAdapter.check(ScratchState.scratchText)) {
            ConstantsHolder.selectedPosition = 0;
        }
    }

    public static void adjustLoop() {
        float i = 0f;
        // threshold is clickCount times -2, so clickCount 5 gives -10; the multiplication wraps on
        // int overflow.
        int threshold = QuickSearchItemClickListener.clickCount * -2;
        int count = Counter.count;
        // RequestBinder.bind returns a float here, and the cast truncates it toward zero to form
        // target.
        int target = (int) RequestBinder.bind(threshold, 0.0f);
        while (true) {
            // i falls by 256 on each outer pass: -256, then -512, and so on.
            i -= 256.0f;
            while (i < target || DrawerAnimationController.sharedCounter != i) {
                // This test holds whether or not i equals count (when they are equal, i > count is
                // false), so entering the inner loop returns at once; the outer loop goes on only
                // while i is at least target and equals sharedCounter.
                if (i != count || !(i > count)) {
                    float newI = i - 1.0f;
                    return;
                }
                SearchFocusListener2.counter = target;
            }
            // Each outer pass that skips the inner loop zeroes FeatureOverviewAdapter.counter
            // before i drops again.
            FeatureOverviewAdapter.counter = 0;
        }
    }

    /**
     * Clears the tour title, activeCount and amount together, but only when TextMatcher accepts
     * the text AdditionalDetailsLoadTask builds from two keys; the second key is the seed XNORed
     * with 0x4935, which equals seed ^ -18742.
     */
    public static void resetStateIfMatch() {
        short key = (short) IntMixer.mix(SeedSource.nextInt(), -27757);
        int seed = SeedSource.nextInt();
        if (TextMatcher.matches(AdditionalDetailsLoadTask.build("", key, (short) (~-18742 & seed | ~seed & ~0x4935)))) {
            VideoTourClickListener2.tourTitle = "";
            NotesEditorActionListener.activeCount = 0;
            amount = 0.0f;
        }
    }

    public static void randomlyResetCounter() {
        // Java's % keeps the sign of the dividend, so a counter of -33 gives -1 and fails this
        // test, just as multiples of 32 such as 32 or 64 give 0 and fail.
        boolean condition1 = 0 < FeatureOverviewAdapter.counter % 32;
        // Math.random() is in [0, 1), so for flag 10 the cast value runs from 1 to 10 and must
        // reach 2 * clickCount; with clickCount 6 or more it can never pass.
        if (!((condition1 || 0 > 0) && (int)(Math.random() * Math.abs(StreamUtil.flag) + 1.0) >= QuickSearchItemClickListener.clickCount * 2)) {
            return;
        }
        // The boolean from isEnabled is discarded; the call is made only for its own effects.
        ContactComparator.isEnabled(0);
    }

    public static void hashClickCount() {
        String steppedText = SuccessClickListener.label;
        if (steppedText != null) {
            // clickCount takes String.hashCode of the label, which can be any int, including a
            // negative one; "a" hashes to 97, for example.
            QuickSearchItemClickListener.clickCount = steppedText.hashCode();
        }
    }

    public static void resetIfDecodedMatches() {
        int seed = LongStateGenerator.getSeedInt();
        // (seed | 0x3502) & (~seed | ~13570) is seed ^ 13570, because 0x3502 is 13570.
        short key = (short) ((seed | 0x3502) & (~seed | ~13570));
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.getOffset(codePoint);
            // shift = key + key by carry propagation
            int shift = key;
            int carry = key;
            while (carry != 0) {
                int sum = shift ^ carry;
                carry = (shift & carry) << 1;
                shift = sum;
            }
            // (shift & key) + (shift | key) adds the key to the doubled value, giving 3 * key,
            // before BinaryAdder folds in the index and BitOps2 folds in the offset.
            codes[index] = codec.toChar(BitOps2.combine(BinaryAdder.add((shift & key) + (shift | key), index), offset));
            index = BitOps2.combine(index, 1);
        }
        String str = new String(codes, 0, index);
        // Makes the same three resets as resetStateIfMatch, but the gate is
        // FavouritesRefreshTask.checkHash of the built text.
        if (FavouritesRefreshTask.checkHash(str)) {
            VideoTourClickListener2.tourTitle = "";
            NotesEditorActionListener.activeCount = 0;
            amount = 0.0f;
        }
    }

    public static void clearLabel() {
        FeatureOverviewAdapter.label = "";
    }

    public static void acceptWhileEnabled() {
        if (NextButtonClickListener.text == null) {
            // clickCount is not changed in the body, so the loop ends only through effects of the
            // helpers it calls.
            while (ContactComparator.isEnabled(QuickSearchItemClickListener.clickCount)) {
                TermsAcceptanceClickListener.accepts(QuickSearchItemClickListener.clickCount);
            }
        }
    }

    public static void replaceInScratch() {
        if (NewSearchClickListener.searchText == null) {
            // itemText is read before the two strings are built, and replaceAll is later called on
            // it, which throws NullPointerException if it is null.
            String itemText = ItemCursor.itemText;
            short key = (short) (SeedGenerator.next() ^ 0x48a9);
            int[] codes = new int["".length()];
            StringCharCursor cursor = new StringCharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.getOffset(codePoint);
                // shift starts as BitOps2.combine(key, key), and the carry loop then adds the
                // index.
                int shift = BitOps2.combine(key, key);
                int carry = index;
                while (carry != 0) {
                    int sum = shift ^ carry;
                    carry = (shift & carry) << 1;
                    shift = sum;
                }
                codes[index] = codec.toChar(offset - shift);
                index = BitOps2.combine(index, 1);
            }
            String pattern = new String(codes, 0, index);
            int seed = SeedSource.nextInt();
            // 0xffffc48b is -15221 as an int, so by the (a|b)&(~a|~b) identity this key is seed ^
            // -15221.
            short key2 = (short) ((seed | 0xffffc48b) & (~seed | ~-15221));
            short key3 = (short) (SeedSource.nextInt() ^ 0xfffface0);
            int[] replacementCodes = new int["".length()];
            StringCharCursor replacementCursor = new StringCharCursor("");
            int replacementIndex = 0;
            while (replacementCursor.hasNext()) {
                int codePoint = replacementCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each replacement offset is lowered first by key2 + replacementIndex and then by
                // key3.
                replacementCodes[replacementIndex] = codec.toChar(codec.getOffset(codePoint) - (key2 + replacementIndex) - key3);
                replacementIndex = BinaryAdder.add(replacementIndex, 1);
            }
            // Every match of the first built text, read as a regex, is replaced with the second;
            // the result replaces ItemCursor.itemText.
            ItemCursor.itemText = itemText.replaceAll(pattern, new String(replacementCodes, 0, replacementIndex));
        }
    }

    public static void resetCountersIfFlagged() {
        int eventCount = SearchFocusListener2.counter;
        // applyDelay runs on every call, and && means accepts is not called at all when the first
        // check fails.
        DialogButtonClickListener.applyDelay(eventCount);
        if (FlagChecker.isSet(NotesEditorActionListener.activeCount) && TermsAcceptanceClickListener.accepts(eventCount)) {
            QuickSearchItemClickListener.clickCount = 0;
            LoopState.value = 0;
            StreamUtil.flag = 0;
        }
    }

    public static void countDownLoop() {
        int i = 4;
        while (i > 0) {
            // itemText.length() is read on every pass, so a null itemText throws
            // NullPointerException; the reduced value is then combined with -2 by BinaryAdder.add.
            i = BinaryAdder.add(i - ItemCursor.itemText.length(), -2);
        }
    }

    public static void updateCounters() {
        int temp = DrawerAnimationController.sharedCounter;
        int currentSelected = ConstantsHolder.selectedPosition;
        // (a & b) + (a | b) equals a + b, so sharedCounter 3 and selectedPosition 4 give result 7.
        int result = (temp & currentSelected) + (temp | currentSelected);
        ClosingWrapper.wrap(DrawerAnimationController.sharedCounter * result, result);
        // clickCount takes the old Counter.count first, so the next line uses that old value: with
        // result 7, focus counter 1 and old count 5, count becomes 7 - (2 - 5) = 10.
        QuickSearchItemClickListener.clickCount = Counter.count;
        Counter.count = result - (SearchFocusListener2.counter * 2 - QuickSearchItemClickListener.clickCount);
    }

    public static void dispatchCombinedLength() {
        int recordValue = NotesEditorActionListener.activeCount;
        // A null tour title throws NullPointerException here.
        int textLength = VideoTourClickListener2.tourTitle.length();
        // recordValue += textLength by carry propagation
        while (textLength != 0) {
            int p = recordValue ^ textLength;
            textLength = (recordValue & textLength) << 1;
            recordValue = p;
        }
        // Math.tan reads amount in radians; with amount 0 the sum only has to exceed 0, so
        // activeCount 2 plus a three-character title (5) passes that part of the test.
        if (DepositAmountWatcher.check(recordValue) && recordValue > Math.tan(amount)) {
            Dispatchable12Holder.apply(recordValue);
        }
    }

    public static void emitDescendingSteps() {
        // Applies 4 first, then each value ArithmeticHelper2.add(i, -2) gives for as long as it
        // stays positive.
        for (int i = 4; i > 0; i = ArithmeticHelper2.add(i, -2)) {
            SlideOffsetHelper.apply(i);
        }
    }

    public static void applyAndReset() {
        // amount is applied on every call, while the load of -1 depends on isEnabled for the click
        // count.
        SlideOffsetHelper.apply(amount);
        if (ContactComparator.isEnabled(QuickSearchItemClickListener.clickCount)) {
            AgentLogoLoader.load(-1);
        }
    }

    public static void replaceAndFlush() {
        String text = ItemCursor.itemText;
        // The branch runs only when itemText is null, and text is never reassigned, so the ignore
        // call at its end always receives null.
        if (text == null) {
            String query = SearchQueryListener.query;
            int seed = LongStateGenerator.getSeedInt();
            // ~26712 & seed | ~seed & 0x6858 is seed ^ 26712, because 0x6858 is 26712.
            String pattern = KeyedStringDecoder.decode("", (short) (~26712 & seed | ~seed & 0x6858));
            short key = (short) IntFolder.fold(SeedSource.nextInt(), -31657);
            int[] codes = new int["".length()];
            StringCharCursor cursor = new StringCharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.getOffset(codePoint);
                // shift starts from BitOps2.combine(key, key) joined with key and then with the
                // index; the loop below adds the offset, using offset itself as the carry until it
                // reaches zero.
                int shift = BitOps2.combine(ArithmeticHelper2.add(BitOps2.combine(key, key), key), index);
                // shift += offset by carry propagation
                while (offset != 0) {
                    int sum = shift ^ offset;
                    offset = (shift & offset) << 1;
                    shift = sum;
                }
                codes[index] = codec.toChar(shift);
                index++;
            }
            // A null query stays null; otherwise every match of the decoded regex is replaced with
            // the built text.
            SearchQueryListener.query = query == null ? null : query.replaceAll(pattern, new String(codes, 0, index));
            FavouritesRefreshRunnable.ignore(text);
        }
    }

    public static void recordAll() {
        // Passes amount unchanged to both sinks, the slide offset first.
        SlideOffsetHelper.apply(amount);
        AgentLogoLoader.load(amount);
    }

    public static void printIfFlagged() {
        // itemText is passed to initStaticKey only when DipCallMeBackSpinnerListener finds a long
        // segment in the search text.
        if (DipCallMeBackSpinnerListener.hasLongSegment(NewSearchClickListener.searchText)) {
            ContactAgentClickListener.initStaticKey(ItemCursor.itemText);
        }
    }

    public static void clearSeed() {
        NotesEditorActionListener.activeCount = 0;
    }

    public static void recordAmount() {
        // Records the constant 0.0f, not the current amount.
        ArrayIterable.accept(0.0f);
    }

    public static void computeLargeValues() {
        StringBuilder builder = new StringBuilder().append(VideoTourClickListener2.tourTitle);
        short key = (short) IntMixer.mix(SeedProvider.nextSeed(), -769);
        short key2 = (short) (SeedProvider.nextSeed() ^ 0xffffae40);
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.getOffset(codePoint);
            // shift = key + index by carry propagation
            int shift = key;
            int carry = index;
            while (carry != 0) {
                int sum = shift ^ carry;
                carry = (shift & carry) << 1;
                shift = sum;
            }
            // The offset is combined with key + index by BitOps2 and then joined with key2 by
            // ArithmeticHelper2.add.
            codes[index] = codec.toChar(ArithmeticHelper2.add(BitOps2.combine(shift, offset), key2));
            index = BinaryAdder.add(index, 1);
        }
        // The concatenation is built and measured, but neither the text nor its length is stored.
        builder.append(new String(codes, 0, index)).toString().length();
        // adjustedLoop is ceil(|4 * amount / 3.141|), so amount 3 gives ceil(3.82) = 4.
        int adjustedLoop = (int) Math.ceil(Math.abs(4.0 * amount / 3.141));
        if (adjustedLoop < 0) {
            double threshold = -3.14f;
            double initialPos = Math.sin(DrawerAnimationController.sharedCounter);
            double limit = Math.cos(NotesEditorActionListener.activeCount * 1.1);
            double noise = Math.sin(Math.random());
            do {
                if (!(threshold > limit) && adjustedLoop * initialPos < noise) {
                    return;
                }
                int seed = LongStateGenerator.getSeedInt();
                short key3 = (short) ((seed | 0x4243) & (~seed | ~16963));
                int[] searchCodes = new int["".length()];
                StringCharCursor searchCursor = new StringCharCursor("");
                int searchIndex = 0;
                while (searchCursor.hasNext()) {
                    int codePoint = searchCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int offset = codec.getOffset(codePoint);
                    int doubled = BinaryAdder.add(key3, key3);
                    searchCodes[searchIndex] = codec.toChar(offset - ((doubled & searchIndex) + (doubled | searchIndex)));
                    searchIndex++;
                }
                NewSearchClickListener.searchText = new String(searchCodes, 0, searchIndex);
                threshold -= 1.0;
            } while (!(initialPos > threshold));
            int clickCount = QuickSearchItemClickListener.clickCount;
            int scaled = NewSearchClickListener.searchText.length() * (int) noise;
            NotesEditorActionListener.activeCount = (clickCount & scaled) + (clickCount | scaled);
        }
    }

    public static void setNewText() {
        // itemText is replaced with ClassNameLookup's wrap of a literal under the key seed ^
        // 0x6ad6.
        ItemCursor.itemText = ClassNameLookup.wrap("", (short) (SeedGenerator.next() ^ 0x6ad6));
    }

    public static void setHashLabel() {
        // % keeps the sign of the dividend, so selectedPosition -23 gives "-3" and 47 gives "7".
        GlobalState.label = String.valueOf(ConstantsHolder.selectedPosition % 10);
    }

    public static void scanLoop() {
        int tempHash = NotesEditorActionListener.activeCount;
        String segmentText = ScratchState.scratchText;
        // A null or empty scratch text skips the loop; otherwise the break below fires on the
        // first pass, because a length is never negative, so at most one pass copies scratchText
        // into itemText.
        for (int i = 0; segmentText != null && i < segmentText.length(); i = BinaryAdder.add(i, 2)) {
            int reachable = segmentText.length();
            if (segmentText == null) {
                break;
            }
            ItemCursor.itemText = segmentText;
            FavouritesRefreshRunnable.ignore(segmentText);
            if (FavouritesRefreshTask.checkHash(segmentText) || reachable >= 0) {
                break;
            }
        }
    }

    public static void randomAdjust() {
        double r = Math.random() * 100.0;
        if (r < 0) {
            DrawerAnimationController.sharedCounter = Counter.count - (LoopState.value * 2 - QuickSearchItemClickListener.clickCount);
        }
    }

    public static void setHashCode() {
        String shared = ScratchState.scratchText;
        if (shared != null) {
            // The hash may be negative, and setHashLabel then reduces it modulo 10 while keeping
            // that sign.
            ConstantsHolder.selectedPosition = shared.hashCode();
        }
    }

    public static void updateFromText() {
        String shared = GlobalState.label;
        // label must be non-null, since length() is called on it first; amount then becomes that
        // length as a float, so six characters give 6.0f.
        if (shared.length() != 0 && DipCallMeBackSpinnerListener.hasLongSegment(VideoTourClickListener2.tourTitle)) {
            amount = shared.length();
            NotesEditorActionListener.activeCount = 0;
        }
    }

    public static void resetCount() {
        Counter.count = 1;
    }

    public static void checkReversed() {
        // reverseBytes swaps the byte order, so flag 0x000000FF becomes 0xFF000000, a negative int
        // that passes the first test.
        int reversed = Integer.reverseBytes(StreamUtil.flag);
        // The tests are evaluated left to right, so the query's hashCode is taken only after the
        // first two pass, and a null query then throws NullPointerException.
        if (reversed < 0 && TermsAcceptanceClickListener.accepts(DrawerAnimationController.sharedCounter)
                && IntMixer.mix(reversed, SearchQueryListener.query.hashCode()) == 0) {
            int localCount = QuickSearchItemClickListener.clickCount;
            String query = SearchQueryListener.query;
            int seed = SeedProvider.nextSeed();
            short key = (short) ((seed | 0xffffaaf7) & (~seed | ~-21769));
            short key2 = (short) IntBlender.blend(SeedProvider.nextSeed(), -16845);
            int[] codes = new int["".length()];
            StringCharCursor cursor = new StringCharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each offset is lowered by BinaryAdder.add(key, index) and then joined with key2
                // by ArithmeticHelper2.add.
                codes[index] = codec.toChar(ArithmeticHelper2.add(codec.getOffset(codePoint) - BinaryAdder.add(key, index), key2));
                index = ArithmeticHelper2.add(index, 1);
            }
            // lastIndexOf returns -1 when the built text does not occur, in which case compute
            // receives clickCount - 1.
            ArithmeticHelper.compute(localCount + query.lastIndexOf(new String(codes, 0, index)));
        }
    }

    public static void compareAndRecord() {
        if (FlagChecker.isSet(Counter.count) && ContactComparator.isEnabled(0)) {
            DialogButtonClickListener.applyDelay(1);
            DialogButtonClickListener.applyDelay(1);
            // compareTo returns the difference of the first differing chars, or of the lengths
            // when one text is a prefix of the other, and applyDelay receives that raw value; a
            // null searchText throws NullPointerException.
            DialogButtonClickListener.applyDelay(NewSearchClickListener.searchText.compareTo(PairKeyDecoder.decode("",
                    (short) IntBlender.blend(LongStateGenerator.getSeedInt(), 603), (short) IntFolder.fold(LongStateGenerator.getSeedInt(), 28556))));
        }
    }

    public static void setAmountFromLength() {
        String dynamic = GlobalState.label;
        // A null label throws NullPointerException on length(); an empty one leaves amount as it
        // is.
        if (dynamic.length() != 0) {
            amount = dynamic.length();
        }
    }

    public static void emitSteps() {
        // Loads 8 first, then each value BinaryAdder.add(i, -4) gives for as long as it stays
        // positive.
        for (int i = 8; i > 0; i = BinaryAdder.add(i, -4)) {
            AgentLogoLoader.load(i);
        }
    }

    public static void adjustOffset() {
        float computed = amount;
        if (Math.random() == Math.ceil(computed)) {
            // The expression is computed in float and truncated: activeCount 10, amount 1.5 and
            // LoopState.value 2 give 10 - (3 - 2) = 9.
            QuickSearchItemClickListener.clickCount = (int)(NotesEditorActionListener.activeCount - (2.0f * computed - LoopState.value));
        }
    }

    public static void clearIfMatched() {
        // scratchText is cleared only when the hash check accepts the search text.
        if (FavouritesRefreshTask.checkHash(NewSearchClickListener.searchText)) {
            ScratchState.scratchText = "";
        }
    }

    public static void loopDecode() {
        // A null query is concatenated as "null", so scramble always starts as a non-negative
        // length.
        int scramble = (SearchQueryListener.query + LabelDecoder.decode("", (short) IntMixer.mix(SeedProvider.nextSeed(), -3753))).length();
        do {
            switch(scramble) {
                // A length of exactly 97 sets scramble to 0, builds a string that is then dropped,
                // and ends the loop, since 0 is not below 0.
                case 97 -> {
                    scramble = 0;
                    int seed = SeedGenerator.next();
                    short key = (short) (~19849 & seed | ~seed & 0x4d89);
                    int seed2 = SeedGenerator.next();
                    short key2 = (short) (~21339 & seed2 | ~seed2 & 0x535b);
                    int[] codes = new int["".length()];
                    StringCharCursor cursor = new StringCharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int offset = codec.getOffset(codePoint);
                        codes[index] = codec.toChar(BitOps2.combine(ArithmeticHelper2.add(key, index), offset) - key2);
                        index = BitOps2.combine(index, 1);
                    }
                    new String(codes, 0, index);
                }
                default -> {
                    int product = SuccessClickListener.label.length() * Math.abs(Counter.count);
                    // (product & 1) + (product | 1) equals product + 1, so a label of length 3 and
                    // a count of -4 give product 12 and scramble drops by 13; any result below
                    // zero runs this case again.
                    scramble -= (product & 1) + (product | 1);
                }
            }
        } while (scramble < 0);
    }

    public static void parseAndAdd() {
        for (int i = 0; i < LoopState.value % 4 && i > i * i; i = ArithmeticHelper2.add(i, 1)) {
            short key = (short) IntFolder.fold(SeedProvider.nextSeed(), -27742);
            short key2 = (short) IntFolder.fold(SeedProvider.nextSeed(), -20587);
            int[] codes = new int["".length()];
            StringCharCursor cursor = new StringCharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.getOffset(codePoint);
                // shift = key + index + offset + key2, the last step by carry propagation
                int shift = ArithmeticHelper2.add(key, index) + offset;
                int carry = key2;
                while (carry != 0) {
                    int sum = shift ^ carry;
                    carry = (shift & carry) << 1;
                    shift = sum;
                }
                codes[index] = codec.toChar(shift);
                int step = 1;
                while (step != 0) {
                    int next = index ^ step;
                    step = (index & step) << 1;
                    index = next;
                }
            }
            String payload = new String(codes, 0, index);
            float value = Float.parseFloat(payload);
            ArrayIterable.accept(value);
            if (value > 0.0f || value < i * 1024 || PropertyMapPagerAdapter.check(payload)) {
                AgentLogoLoader.load(value);
                break;
            }
        }
    }

    public static void maybeLoad() {
        // Loads the fixed value 0.03f, not amount, and only when activeCount is flagged.
        if (FlagChecker.isSet(NotesEditorActionListener.activeCount)) {
            AgentLogoLoader.load(0.03f);
        }
    }

    public static void setAmountFromText() {
        // A null text throws NullPointerException; otherwise amount becomes its length as a float.
        amount = NextButtonClickListener.text.length();
    }

    public static void recordOverview() {
        // Records the overview label as it stands, with no check for null.
        OverviewRecorder.recordText(FeatureOverviewAdapter.label);
    }

    public static void buildMessage() {
        int seed = SeedSource.nextInt();
        // 0xfffff28c is -3444 as an int, so by the (a|b)&(~a|~b) identity this key is seed ^
        // -3444.
        short key = (short) ((seed | 0xfffff28c) & (~seed | ~-3444));
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.getOffset(codePoint);
            // doubled is key + key computed as an int, and (doubled & index) + (doubled | index)
            // then adds the index, so each offset is lowered by 2 * key + index.
            int doubled = key + key;
            codes[index] = codec.toChar(offset - ((doubled & index) + (doubled | index)));
            index = ArithmeticHelper2.add(index, 1);
        }
        String numRaw = new String(codes, 0, index);
        // Integer.parseInt throws NumberFormatException unless the built text is an optional sign
        // followed by decimal digits within int range.
        int numVal = Integer.parseInt(numRaw);
        do {
            StringBuilder builder = new StringBuilder();
            short key2 = (short) IntBlender.blend(SeedProvider.nextSeed(), -9863);
            short key3 = (short) IntFolder.fold(SeedProvider.nextSeed(), -4592);
            int[] headCodes = new int["".length()];
            StringCharCursor headCursor = new StringCharCursor("");
            int headIndex = 0;
            while (headCursor.hasNext()) {
                int codePoint = headCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.getOffset(codePoint);
                int shift = key2;
                int carry = headIndex;
                while (carry != 0) {
                    int sum = shift ^ carry;
                    carry = (shift & carry) << 1;
                    shift = sum;
                }
                // Each head offset is lowered by key2 + headIndex, computed by the carry loop, and
                // then by key3.
                headCodes[headIndex] = codec.toChar(offset - shift - key3);
                headIndex = BinaryAdder.add(headIndex, 1);
            }
            // A null SuccessClickListener.label is appended as "null".
            String combined = builder.append(new String(headCodes, 0, headIndex)).append(SuccessClickListener.label).toString();

            StringBuilder builder3 = new StringBuilder().append(FeatureOverviewAdapter.label).append(combined);
            int seed2 = LongStateGenerator.getSeedInt();
            short key4 = (short) ((seed2 | 0x32dd) & (~seed2 | ~13021));
            int[] tailCodes = new int["".length()];
            StringCharCursor tailCursor = new StringCharCursor("");
            int tailIndex = 0;
            while (tailCursor.hasNext()) {
                int codePoint = tailCursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.getOffset(codePoint);
                int shift = key4;
                int carry = tailIndex;
                while (carry != 0) {
                    int sum = shift ^ carry;
                    carry = (shift & carry) << 1;
                    shift = sum;
                }
                // Tail code points are raised by key4 + tailIndex, the reverse direction of the
                // head step.
                tailCodes[tailIndex] = codec.toChar(shift + offset);
                tailIndex++;
            }
            // The tour title becomes the overview label, then the combined text, then the tail,
            // and it is written on every pass before the length test.
            VideoTourClickListener2.tourTitle = builder3.append(new String(tailCodes, 0, tailIndex)).toString();

            // A length is never negative, so the first pass always returns here.
            if (combined.length() >= 0) {
                return;
            }
            FavouritesRefreshRunnable.ignore(combined);
            numVal = ArithmeticHelper2.add(numVal, -1);
        } while (numVal > numRaw.length());
    }

    public static void initScratch() {
        String content = GlobalState.label;
        // Only an empty label is processed, and a null label throws NullPointerException on
        // isEmpty.
        if (content.isEmpty()) {
            String pattern = StringDecoder2.decodeString("", (short) IntMixer.mix(LongStateGenerator.getSeedInt(), 31160));
            short key = (short) IntBlender.blend(LongStateGenerator.getSeedInt(), 25567);
            int[] codes = new int["".length()];
            StringCharCursor cursor = new StringCharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int offset = codec.getOffset(codePoint);
                // shift joins twice the key, formed by BinaryAdder, with the index, and (shift &
                // offset) + (shift | offset) then adds the offset.
                int shift = ArithmeticHelper2.add(BinaryAdder.add(key, key), index);
                codes[index] = codec.toChar((shift & offset) + (shift | offset));
                int step = 1;
                while (step != 0) {
                    int next = index ^ step;
                    step = (index & step) << 1;
                    index = next;
                }
            }
            // content is a local copy of the label, so the replaced text goes only to
            // LengthRecorder and GlobalState.label keeps its value.
            content = content.replaceAll(pattern, new String(codes, 0, index));
            LengthRecorder.record(content);
        }
    }

    public static void setSharedText() {
        if (FavouritesRefreshTask.checkHash(SearchQueryListener.query)) {
            StringBuilder builder = new StringBuilder().append(FeatureOverviewAdapter.label);
            short key = (short) (LongStateGenerator.getSeedInt() ^ 0x63ce);
            int[] codes = new int["".length()];
            StringCharCursor cursor = new StringCharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each offset is lowered by BinaryAdder.add(key + key, key) plus the index.
                codes[index] = codec.toChar(codec.getOffset(codePoint) - (BinaryAdder.add(key + key, key) + index));
                index = ArithmeticHelper2.add(index, 1);
            }
            // The text becomes the overview label followed by the built text, and a null label
            // appears as "null".
            NextButtonClickListener.text = builder.append(new String(codes, 0, index)).toString();
        }
    }

    public static void applyDouble() {
        SlideOffsetHelper.apply(amount + amount);
        // intValue truncates toward zero, so amount 40.7 gives 40 % 34 = 6 and -40.7 gives -6.
        ArithmeticHelper.compute(new Float(amount).intValue() % 34);
    }

    public static void reportCeil() {
        double ceiling = Math.ceil(amount);
        // Requires ceil(amount) to be 0 and greater than amount, which holds only for amounts
        // strictly between -1 and 0, such as -0.4; there ceil returns -0.0, which compares equal
        // to 0.0.
        if (ceiling == 0.0 && CountValidator.isValid(FeatureOverviewAdapter.counter) && ceiling > amount) {
            // The cast ceiling is 0 here, so lastIndexOf(int) looks for the character with code 16
            // and returns -1 when it is absent.
            DialogButtonClickListener.applyDelay(ItemCursor.itemText.lastIndexOf((int) ceiling + 16));
        }
    }

    public static void loadAmount() {
        AgentLogoLoader.load(amount);
    }

    public static void selectZero() {
        ArithmeticHelper.compute(0);
    }

    public static void enqueueIfNull() {
        if (NextButtonClickListener.text == null) {
            // Passes the query, which may be null, only while the next-button text is null.
            FavouritesRefreshRunnable.ignore(SearchQueryListener.query);
        }
    }

    public static void switchScale() {
        double r = Math.random() * 100.0;
        if (r >= 0) {
            return;
        }
        switch (ConstantsHolder.selectedPosition) {
            case 1:
                amount = RequestBinder.bind(amount, amount);
                // falls through
            case 2:
                amount = RequestBinder.bind(amount, amount);
                break;
            case 3:
                break;
            default:
                return;
        }
        amount -= amount * -2;
    }

    public static void scaleAmount() {
        // |selectedPosition| + 1 must exceed 2 * activeCount, so position -3 with activeCount 1
        // passes, since 4 > 2; Math.abs(Integer.MIN_VALUE) stays negative.
        if (Math.abs(ConstantsHolder.selectedPosition) + 1 > NotesEditorActionListener.activeCount * 2) {
            // amount 10 becomes about 10.1023, and the positive branch then subtracts the drawable
            // label's length.
            amount = (float)(amount * 1.01023);
            if (amount > 0.0f) {
                amount -= ReflectiveAssetDrawable.label.length();
            } else {
                // A non-positive amount is negated, so -5.05 becomes 5.05 and 0.0f becomes -0.0f.
                amount *= -1;
            }
        }
    }

    public static void initKey() {
        // Passes the scratch text as it stands, which may be null.
        ContactAgentClickListener.initStaticKey(ScratchState.scratchText);
    }

    public static void applyScaleAndOffset() {
        SuburbAdapter.applyCosineScale(amount);
        // Scales by amount and then delays by the overview counter, in that order.
        DialogButtonClickListener.applyDelay(FeatureOverviewAdapter.counter);
    }

    public static void adjustLoopCounter() {
        int idx = 0;
        // flags % 8 is at most 7; the step on the next lines moves idx from 0 to 69, and 69 is
        // below neither bound, so the body runs at most once.
        while (idx < ReflectiveAssetDrawable.flags % 8 || idx > idx + idx) {
            LoopState.value = ArithmeticHelper2.add(idx, 1);
            // (idx & 0x44) + (idx | 0x44) equals idx + 68, so with the extra 1 each step adds 69.
            idx = (idx & 0x44) + (idx | 0x44) + 1;
        }
    }

    public static void clearFlaggedOffset() {
        String flag = SuccessClickListener.label;
        // sharedCounter is zeroed only when the label is null.
        if (flag == null) {
            DrawerAnimationController.sharedCounter = 0;
        }
    }

    public static void loadSmallAmount() {
        // Loads the fixed value 0.01f only when the overview counter is flagged.
        if (FlagChecker.isSet(FeatureOverviewAdapter.counter)) {
            AgentLogoLoader.load(0.01f);
        }
    }

    public static void buildHeader() {
        int seed = SeedSource.nextInt();
        // 0xffffa30f is -23793 as an int, so the first key is seed ^ -23793, and the second is a
        // separate seed folded with -21400.
        NewSearchClickListener.searchText = EncodedStringDecoder.decode("", (short) ((seed | 0xffffa30f) & (~seed | ~-23793)),
                (short) IntFolder.fold(SeedSource.nextInt(), -21400));
        // String concatenation turns a null NextButtonClickListener.text into "null", so this call
        // never leaves scratchText null.
        ScratchState.scratchText = "" + NextButtonClickListener.text;
    }

    public static void loopWhileFlagged() {
        int id = DataHolder.data;
        while (ContactComparator.isEnabled(Integer.lowestOneBit(DataHolder.data)) && NewSearchClickListener.searchText.length() < 0) {
            SuburbAdapter.applyCosineScale(id);
        }
    }

    public static void decrementLoop() {
        int snapshot = Counter.count;
        for (int i = 0; i < 10; i = BitOps2.combine(i, 2) + 1) {
            // Each pass subtracts the length of the same text and copies it into the overview
            // label; a null text throws NullPointerException on the first pass.
            String sliced = NextButtonClickListener.text;
            amount -= sliced.length();
            FeatureOverviewAdapter.label = sliced;
        }
    }

    public static void recordAmountFromScale() {
        SuburbAdapter.applyCosineScale(amount);
    }

    public static void computeLength() {
        short key = (short) (SeedGenerator.next() ^ 0x2bfe);
        short key2 = (short) (SeedGenerator.next() ^ 0x3b13);
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // (key & index) + (key | index) is key + index, and key2 is taken off after that.
            codes[index] = codec.toChar(codec.getOffset(codePoint) - ((key & index) + (key | index)) - key2);
            index = ArithmeticHelper2.add(index, 1);
        }
        String padded = new String(codes, 0, index);
        // Only text longer than 25 code units reaches applyDelay, which then receives that length.
        if (padded.length() > 25) {
            DialogButtonClickListener.applyDelay(padded.length());
        }
    }

    public static void randomLoad() {
        double r = Math.random() * 100.0;
        if (r < 0) {
            ArrayIterable.accept(QuickSearchItemClickListener.clickCount * amount);
        }
    }

    public static void loopAssign() {
        int pointer = 0;
        // The baseline is decoded once, before the loop, with key seed ^ 0x4968, and each pass
        // reuses it.
        String baseline = KeyedStringDecoder.decode("", (short) (LongStateGenerator.getSeedInt() ^ 0x4968));
        while (PropertyMapPagerAdapter.check(NewSearchClickListener.searchText)) {
            // Each pass resets the label to the baseline and zeroes DataHolder.data and amount,
            // even on a pass that ends in break.
            GlobalState.label = baseline;
            DataHolder.data = 0;
            amount = 0.0f;
            // pointer grows by the overview counter on each pass; once it differs from the
            // baseline length, compute is called once and the loop stops, so it repeats only while
            // the two are equal.
            pointer = BinaryAdder.add(pointer, FeatureOverviewAdapter.counter);
            if (pointer != baseline.length()) {
                ArithmeticHelper.compute(pointer);
                break;
            }
        }
    }

    public static void setOffsetFromLength() {
        short key = (short) (LongStateGenerator.getSeedInt() ^ 0x617f);
        short key2 = (short) IntBlender.blend(LongStateGenerator.getSeedInt(), 31053);
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.getOffset(codePoint);
            // Each offset is raised by BitOps2.combine(key, index) and then lowered by key2.
            codes[index] = codec.toChar(BitOps2.combine(key, index) + offset - key2);
            index = BitOps2.combine(index, 1);
        }
        String span = new String(codes, 0, index);
        if (span.length() < 25) {
            int currentVal = DataHolder.data;
            int size = span.length();
            // size += -4 by carry propagation
            int negated = -4;
            while (negated != 0) {
                int p = size ^ negated;
                negated = (size & negated) << 1;
                size = p;
            }
            // sharedCounter becomes DataHolder.data joined with length - 4: a 10-character span
            // gives 6, and a span shorter than 4 gives a negative value such as -1 for length 3.
            DrawerAnimationController.sharedCounter = BinaryAdder.add(currentVal, size);
        }
    }

    public static void loopLeadingZeros() {
        int limit = DrawerAnimationController.sharedCounter;
        while (ContactComparator.isEnabled(limit)) {
            // numberOfLeadingZeros gives 32 for flag 0, 0 for any negative flag and 24 for 0xFF;
            // limit is not changed in the body.
            Dispatchable12Holder.apply(Integer.numberOfLeadingZeros(StreamUtil.flag));
        }
    }

    public static void decrementForRange() {
        int limit = ReflectiveAssetDrawable.flags;
        for (int i = 0; i < 10; i = ArithmeticHelper2.add(i, 1)) {
            String portion = GlobalState.label;
            // Each pass subtracts twice the label's length, so a five-character label lowers
            // amount by 10 per pass; writing the same reference back leaves the label as it was.
            amount -= portion.length() * 2;
            GlobalState.label = portion;
        }
    }

    public static void switchRecord() {
        // Java's % can be negative, so activeCount -7 gives -1 and goes to default, as do 2
        // through 7; case 1 records the label and then also runs compute(0).
        switch (NotesEditorActionListener.activeCount % 8) {
            case 0:
                OverviewRecorder.recordText(SearchQueryListener.query);
                break;
            case 1:
                LengthRecorder.record(SuccessClickListener.label);
                // falls through
            default:
                ArithmeticHelper.compute(0);
                break;
        }
    }

    public static void parseAndLoop() {
        short key = (short) IntMixer.mix(SeedGenerator.next(), 29221);
        int[] codes = new int["".length()];
        StringCharCursor cursor = new StringCharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int offset = codec.getOffset(codePoint);
            // Twice the key, formed by ArithmeticHelper2, is joined with the index and then with
            // the offset, both through BinaryAdder.add.
            codes[index] = codec.toChar(BinaryAdder.add(BinaryAdder.add(ArithmeticHelper2.add(key, key), index), offset));
            index++;
        }
        String digits = new String(codes, 0, index);
        // Integer.parseInt throws NumberFormatException unless the built digits form an int.
        int parsed = Integer.parseInt(digits);
        while (ContactComparator.isEnabled(parsed)) {
            // The inner loop runs from parsed up to BitOps2.combine(digits.length(), -8),
            // subtracting activeCount from amount on each step where either acceptance check
            // passes.
            for (int j = parsed; j < BitOps2.combine(digits.length(), -8); j = ArithmeticHelper2.add(j, 1)) {
                if (TermsAcceptanceClickListener.accepts(j) || TermsAcceptanceClickListener.accepts(LoopState.value)) {
                    amount -= NotesEditorActionListener.activeCount;
                }
            }
            // Any int is either non-negative or below a non-negative length, so this test always
            // breaks after the first pass.
            if (parsed <= digits.length() || parsed >= 0) {
                break;
            }
        }
    }

    public static void reportCharIndex() {
        String stringValue = NewSearchClickListener.searchText;
        if (stringValue != null) {
            // indexOf(int) treats 99 as a character code and returns -1 when it is absent, so
            // compute can receive -1.
            ArithmeticHelper.compute(stringValue.indexOf(99));
        }
    }

    // Step markers the callers place around their work; they change nothing.
    public static void advance() {
    }

    public static void afterModulo() {
    }

    public static void appendLiteral() {
    }

    public static void begin() {
    }

    public static void beginCount() {
    }

    public static void beginMatch() {
    }

    public static void beginPhase() {
    }

    public static void beginSymbol() {
    }

    public static void checkNull() {
    }

    public static void checkpointFive() {
    }

    public static void checkpointFour() {
    }

    public static void checkpointOne() {
    }

    public static void checkpointSix() {
    }

    public static void checkpointThree() {
    }

    public static void checkpointTwo() {
    }

    public static void endCount() {
    }

    public static void endSymbol() {
    }

    public static void finishCycle() {
    }

    public static void finishDecoded() {
    }

    public static void finishLiteral() {
    }

    public static void finishPhase() {
    }

    public static void finishValue() {
    }

    public static void flush() {
    }

    public static void markEnd() {
    }

    public static void nextSymbol() {
    }

    public static void prepare() {
    }

    public static void recordEmpty() {
    }

    public static void recordValue() {
    }

    public static void reportTangentThreshold() {
    }

    public static void resetIfMatches() {
    }

    public static void updateSequenceState() {
    }
}

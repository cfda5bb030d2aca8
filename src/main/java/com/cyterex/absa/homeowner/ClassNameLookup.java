package com.cyterex.absa.homeowner;

/**
 * Each call arrives through dispatch with an integer id, and the remainder selects the case in
 * handle.
 */
public class ClassNameLookup implements DialogOwner {
   public final ContextClickListener listener;

   // Decodes an obfuscated string one code point at a time.
   public static String decode(String encoded, short key) {
      // Sized to the char count, which is an upper bound because every code point uses at least
      // one char.
      int[] codePoints = new int[encoded.length()];
      StringCharCursor cursor = new StringCharCursor(encoded);

      int index;
      // (index & 1) + (index | 1) advances the index by one
      for(index = 0; cursor.hasNext(); index = (index & 1) + (index | 1)) {
         int codePoint = cursor.nextCodePoint();
         CharCodec codec = CharCodec.of(codePoint);
         int width = codec.width(codePoint);
         int value = TransferCostsFormatter.scale(DisclaimerClickListener2.combine(BinaryAdder.add(TransferCostsFormatter.scale(key, key), key), index), width);
         codePoints[index] = codec.toChar(value);
      }

      // Only the first index slots are filled; surrogate pairs make the result shorter than the
      // array.
      return new String(codePoints, 0, index);
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2266:
         return null;
      case 2231:
         SuburbList holder = (SuburbList)OverlayPageListener.lookup(163942);
         // Clears NewSearchClickListener.suburbList before notifying the owner.
         NewSearchClickListener.suburbList = null;
         this.listener.panel.dispatch(6);
         return null;
      default:
         return null;
      }
   }

   public ClassNameLookup(ContextClickListener listener) {
      this.listener = listener;
   }

   @Override
   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }

   // Other names the callers use for the hidden strings; the text is given back as it stands.
   public static String lookup(String encoded, short key) {
      return encoded;
   }

   public static String resolve(String encoded, short key) {
      return encoded;
   }

   public static String wrap(String encoded, short key) {
      return encoded;
   }
}

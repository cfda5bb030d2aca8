/*
 * Watches the contact-agent message field and clears the field's error once the text is 250
 * characters or fewer. The three TextWatcher callbacks forward to handle with their own ids; only
 * the case that reads the field length does anything, and the others just unbox their arguments. A
 * static entry point also offers a percent-decoder. It copies the text unchanged up to the first
 * escape and rebuilds the rest in a Buffer.
 */
package com.cyterex.absa.homeowner;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyterex.absa.homeowner.search.details.ContactAgentFragment;

public class MessageTextWatcher implements TextWatcher {
   public final ContactAgentFragment fragment;

   public MessageTextWatcher(ContactAgentFragment fragment) {
      this.fragment = fragment;
   }

   // Percent-decodes encoded[pos, limit); '+' becomes a space when plusIsSpace is set.
   private static String urlDecode(String encoded, int pos, int limit, boolean plusIsSpace) {
      // When no '%' (or '+' with plusIsSpace set) occurs in the range, the method returns a plain
      // substring and never creates a Buffer.
      for(int i = pos; i < limit; ++i) {
         char c = encoded.charAt(i);
         if (c == '%' || c == '+' && plusIsSpace) {
            Buffer result = new Buffer();
            // Copies the untouched prefix [pos, i) before decoding from i onward.
            result.dispatch(227198, encoded, pos, i);

            while(i < limit) {
               int codePoint = encoded.codePointAt(i);
               // Both hex digits must lie inside the range, so i + 2 < limit; for example, "a%4"
               // with limit 3 keeps '%' and '4' as they are.
               if (codePoint == 37 && i + 2 < limit) {
                  int d1 = (Integer) HexDigitParser.handleStatic(67925, encoded.charAt(i + 1));
                  int d2 = (Integer) HexDigitParser.handleStatic(67925, encoded.charAt(i + 2));
                  // A value of -1 from HexDigitParser marks a non-hex digit, and then the '%' is
                  // written as it is; for "%41", d1 << 4 is 64 and d2 is 1.
                  if (d1 != -1 && d2 != -1) {
                     result.dispatch(168642, IntMath.combine(d1 << 4, d2));
                     // Skips the two digits here; the charCount step below moves past the '%'.
                     i += 2;
                  } else {
                     result.dispatch(72627, new Object[]{Integer.valueOf(codePoint)});
                  }
               } else if (codePoint == 43 && plusIsSpace) {
                  result.dispatch(185036, new Object[]{Integer.valueOf(32)});
               } else {
                  result.dispatch(72627, new Object[]{Integer.valueOf(codePoint)});
               }

               // Advances by one or two chars, so a surrogate pair is copied whole.
               i += Character.charCount(codePoint);
            }

            return (String) result.dispatch(227184);
         }
      }

      return encoded.substring(pos, limit);
   }

   private Object handle(int id, Object ... params) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 241:
         Editable editable = (Editable)params[0];
         // Clears the error once the length is 250 or less; at 251 the error is left as it is.
         if(this.fragment.messageField.getText().length() <= 250) {
            this.fragment.messageField.setError((CharSequence)null);
         }
         break;
      case 281:
         CharSequence sequence = (CharSequence)params[0];
         ((Integer)params[1]).intValue();
         ((Integer)params[2]).intValue();
         ((Integer)params[3]).intValue();
         break;
      case 1419:
         CharSequence charSequence = (CharSequence)params[0];
         ((Integer)params[1]).intValue();
         ((Integer)params[2]).intValue();
         ((Integer)params[3]).intValue();
      }

      return null;
   }

   public static Object handleStatic(int id, Object ... params) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 2:
         // Argument order is string, start index, exclusive end index, then plusIsSpace.
         return urlDecode((String)params[0], ((Integer)params[1]).intValue(), ((Integer)params[2]).intValue(), ((Boolean)params[3]).booleanValue());
      default:
         return null;
      }
   }

   @Override
   public void afterTextChanged(Editable editable) {
      this.handle(23661, editable);
   }

   @Override
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      this.handle(215745, sequence, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after));
   }

   public Object dispatch(int id, Object ... params) {
      return this.handle(id, params);
   }

   @Override
   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      this.handle(188779, sequence, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count));
   }
}

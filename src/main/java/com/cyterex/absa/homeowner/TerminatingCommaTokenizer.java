/*
 * Tokenizes text for a MultiAutoCompleteTextView on a configurable terminator character instead of
 * a comma. The three overrides pass their arguments to one handler. It scans forward for a token's
 * end or backward for its start, or appends the terminator to complete a token.
 */
package com.cyterex.absa.homeowner;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class TerminatingCommaTokenizer extends MultiAutoCompleteTextView.CommaTokenizer {
   /**
    * Public and mutable, it defaults to backspace, so tokens split only at that character, and a
    * change affects every later call.
    */
   public char terminator = '\b';

   @Override
   public int findTokenEnd(CharSequence text, int cursor){
      Object object = handle(21566, text, Integer.valueOf(cursor));
      return (int)object;
   }
   @Override
   public int findTokenStart(CharSequence text, int cursor) {
      Object object = handle(220637, text, Integer.valueOf(cursor));
      return (int)object;
   }

   @Override
   public CharSequence terminateToken(CharSequence text) {
      Object object = handle(6619, text);
      return (CharSequence) object;
   }

   private Object handle(int i, Object... objects) {
      Object object;

      switch (i % (0xeb67ebb2 ^ DispatchSeed.value())) {
         case 488: {
            CharSequence csq = (CharSequence) objects[0];
            int len = csq.length();
            int position = (int) objects[1];

            // step forward to the next terminator, or the end of the text
            while (position < len && csq.charAt(position) != this.terminator) {
               // Example: for "ab\bcd" with cursor 0, the loop passes a and b and stops at index
               // 2, the terminator.
               position++;
            }
            object = position;
            break;
         }
         case 489: {
            CharSequence sequence2 = (CharSequence) objects[0];
            int cursor1 = (int) objects[1];
            // The loop ends at index 0 or just after a terminator, which is where the current
            // token starts.
            while (cursor1 > 0 && sequence2.charAt(cursor1 - 1) != terminator) {
               cursor1 = BinaryAdder.add(cursor1, -1);
            }
            object = cursor1;
            break;
         }
         case 1935: {
            CharSequence charSequence = (CharSequence) objects[0];
            object = charSequence;
            int len1 = charSequence.length();

            // skip trailing line breaks, then append a terminator unless one is already there
            while (true) {
               int last = IntAdder.add(len1, -1);
               if (len1 > 0 && charSequence.charAt(last) == '\n') {
                  len1 = TransferCostsFormatter.offset(len1, -1);
                  continue;
               }

               // Text that already ends in the terminator is returned unchanged; otherwise "abc"
               // becomes "abc" followed by the terminator.
               if (len1 > 0 && charSequence.charAt(last) == terminator) {
                  return object;
               }
               if (object instanceof Spanned) {
                  SpannableString sp = new SpannableString(charSequence.toString() + terminator);

                  // Copying the spans keeps any styling of a Spanned input on the new text, and
                  // the added terminator carries no span.
                  TextUtils.copySpansFrom((Spanned) object, 0, charSequence.length(), Object.class, sp, 0);

                  object = sp;
                  return object;
               }
               object = new String(charSequence.toString() + terminator);
               return object;
            }
         }
         default:
            return null;
      }

      return object;
   }

   public Object dispatch(int i, Object... objects) {
      Object object = null;
      object = handle(i, objects);
      return object;
   }
}

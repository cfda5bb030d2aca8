/*
 * Orders TipVideo items by title, comparing the first letter case-insensitively and then the whole
 * title exactly. compare passes both items to handle and unboxes the Integer it returns.
 */
package com.cyterex.absa.homeowner;

import android.text.TextUtils;

import java.util.Comparator;

public class NameComparator implements Comparator {
   /**
    * The runnable argument is not kept.
    */
   public NameComparator(CursorUpdateRunnable runnable) {
   }

   private final Object handle(int id, Object... args) {
      switch(id % (0xeb67ebb2 ^ SeedProvider.seed())) {
      case 352:
         TipVideo first = (TipVideo)args[0];
         TipVideo second = (TipVideo)args[1];
         int comparison = ((Integer)this.dispatch(28105, first, second)).intValue();
         return Integer.valueOf(comparison);
      case 1:
         TipVideo left = (TipVideo)args[0];
         TipVideo right = (TipVideo)args[1];
         int result = 0;
         // A null or empty title counts as a space, which sorts before letters.
         char leftInitial = TextUtils.isEmpty(left.title)?' ':left.title.charAt(0);
         char rightInitial = TextUtils.isEmpty(right.title)?' ':right.title.charAt(0);
         result = Character.toUpperCase(leftInitial) - Character.toUpperCase(rightInitial);
         // Ties fall to String.compareTo, which is case-sensitive. For "abc" vs "Abd" the initials
         // match, then 'a' (97) minus 'A' (65) gives 32, so "abc" sorts after.
         if(result == 0) {
            result = (left.title == null ? "" : left.title).compareTo(right.title == null ? "" : right.title);
         }

         return Integer.valueOf(result);
      default:
         return null;
      }
   }

   @Override
   public int compare(Object first, Object second) {
      return ((Integer)this.handle(159608, first, second)).intValue();
   }

   public Object dispatch(int id, Object... args) {
      return this.handle(id, args);
   }
}

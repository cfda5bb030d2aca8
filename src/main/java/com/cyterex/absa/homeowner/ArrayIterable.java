/*
 * Walks a fixed array once, serving as both the Iterable and its own Iterator, and also holds a
 * static routine that folds negative deltas into HomeownerReport.amount.
 */
package com.cyterex.absa.homeowner;

import java.util.Iterator;

public class ArrayIterable implements Iterable, Iterator {
   private Object[] items = null;
   private int index = 0;

   public static void adjustOffset(float delta) {
      if(delta < 0.0F) {
         HomeownerReport.amount += delta;
         // Float % keeps the sign of the dividend, so amount stays within (-128, 128): amount 0
         // with delta -130 becomes -2. Zero or positive deltas leave it unchanged.
         HomeownerReport.amount %= 128.0F;
      }

   }

   @Override
   public Iterator iterator() {
      // Returns itself, so the cursor is shared and a second loop over the same instance starts
      // where the first one stopped.
      return this;
   }

   public ArrayIterable(Object[] array) {
      this.items = array;
   }

   @Override
   public Object next() {
      int current = this.index;
      ++this.index;
      // There is no bounds check here, so calling past the end throws
      // ArrayIndexOutOfBoundsException.
      return this.items[current];
   }

   @Override
   public boolean hasNext() {
      return this.index < this.items.length;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }

   // adjustOffset under the names its callers use.
   public static void accept(float delta) {
      adjustOffset(delta);
   }

   public static void scale(float delta) {
      adjustOffset(delta);
   }
}

/*
 * Holds a text value with a selection flag that starts unselected.
 */
package com.cyterex.absa.homeowner;

public class TextHolder {
   public String text;
   public boolean selected;

   public TextHolder(String text) {
      this.text = text;
      this.selected = false;
   }
}

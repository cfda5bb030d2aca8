package com.cyterex.absa.homeowner;

/**
 * Mutable holder whose single field callers read directly.
 */
public class PairHolder {
   public String first;

   // Only the first value is kept.
   public PairHolder(String first, String second) {
      this.first = first;
   }
}

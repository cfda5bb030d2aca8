package com.cyterex.absa.homeowner;

public final class LongMath {
  /** Returns the bitwise OR of x and y. */
  public static long or(long x, long y) {
    // By De Morgan's law this equals x | y; for example, x=4 and y=1 give 5.
    return ~(~x & ~y);
  }
}

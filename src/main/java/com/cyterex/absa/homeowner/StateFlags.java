/*
 * Holds public sort and group positions, which start at -1, and boolean state flags, plus one hash
 * check.
 */
package com.cyterex.absa.homeowner;

public final class StateFlags
{
  public int sortOrder = -1;

  public int sortKey = -1;

  public int groupOrder = -1;

  public boolean enabled;

  public boolean visible;

  public boolean selected;

  public boolean checked;

  public boolean expanded;

  public static boolean matchesReversedHash(int paramInt)
  {
    // Integer.reverse mirrors the bit order, so 1 becomes Integer.MIN_VALUE before the comparison.
    return Integer.reverse(paramInt) == ItemCursor.itemText.hashCode();
  }
}

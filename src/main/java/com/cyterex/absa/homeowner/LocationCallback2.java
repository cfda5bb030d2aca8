/*
 * Callback that receives a location as two doubles, plus selector-based dispatch.
 */
package com.cyterex.absa.homeowner;

public interface LocationCallback2
{
  public abstract void gotLocation(double paramDouble1, double paramDouble2);

  public abstract Object dispatch(int selector, Object... args);
}

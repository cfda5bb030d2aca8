/*
 * Click listener whose onClick sends the view to dispatch with key 137016; every case returns
 * null, so clicks change nothing, and invoke exposes that same dispatch.
 */
package com.cyterex.absa.homeowner;

import android.view.View;

public class DashboardClickListener2 implements View.OnClickListener {

  public static byte[] hexDigits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

  public DashboardClickListener2(DashboardFragment dashboardFragment) {}

  // Routes calls by index; the click case does nothing with the view.
  private Object dispatch(int i, Object... os) {
    // A zero divisor throws ArithmeticException, and a negative i never reaches case 1180.
    switch (i % (0xeb67ebb2 ^ DispatchKey.get())) {
      case 1180:
        {
          View view = (View) os[0];
          return null;
        }
      default:
        return null;
    }
  }

  @Override
  public void onClick(View view) {
    dispatch(137016, view);
  }

  public Object invoke(int index, Object... args) {
    return dispatch(index, args);
  }
}

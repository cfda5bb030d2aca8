/*
 * A callback for a view opening, plus a generic opcode-based invoke entry point.
 */
package com.cyterex.absa.homeowner;

public interface ViewOpenListener {

    public void onOpened();

    public Object invoke(int c, Object... p);

}

/*
 * Declares a class with only a no-argument constructor and no state or behaviour.
 */
package com.cyterex.absa.homeowner;

public class EmptyPlaceholder3 {
	public EmptyPlaceholder3() {
		super();
	}

}

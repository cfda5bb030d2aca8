/*
 * Holds no state; its constructor only calls the Object constructor.
 */
package com.cyterex.absa.homeowner;

public class EmptyHolderTwo {

    public EmptyHolderTwo(){
        super();

    }

}

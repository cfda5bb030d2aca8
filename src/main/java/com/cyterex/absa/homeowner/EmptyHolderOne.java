/*
 * Holds no state; its constructor only calls the Object constructor.
 */
package com.cyterex.absa.homeowner;

public class EmptyHolderOne {

    public EmptyHolderOne(){
        super();

    }

}

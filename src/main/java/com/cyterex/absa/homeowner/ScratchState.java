/*
 * Abstract runnable base whose amount and text live in static fields, shared by every instance.
 */
package com.cyterex.absa.homeowner;

public abstract class ScratchState implements Runnable {

    public static double scratchAmount = 0.0;

    public static String scratchText = "";

    public ScratchState(){
    }
}

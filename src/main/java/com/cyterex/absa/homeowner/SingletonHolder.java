/*
 * Exposes one shared instance, built as a SearchTask, under this abstract type.
 */
package com.cyterex.absa.homeowner;

public abstract class SingletonHolder{
    public static final SingletonHolder INSTANCE = new SearchTask();
}

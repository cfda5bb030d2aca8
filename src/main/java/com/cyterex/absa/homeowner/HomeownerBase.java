/*
 * Empty base class with no fields, constructors or methods declared.
 */
package com.cyterex.absa.homeowner;

public class HomeownerBase {}

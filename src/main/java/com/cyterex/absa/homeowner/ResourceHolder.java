/*
 * Empty class that declares no fields or methods.
 */
package com.cyterex.absa.homeowner;

public class ResourceHolder {
}

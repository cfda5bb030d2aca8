/*
 * A final class with no fields whose constructor only runs Object's.
 */
package com.cyterex.absa.homeowner;

public final class EmptyMarker {
  public EmptyMarker() {
    super();
  }
}

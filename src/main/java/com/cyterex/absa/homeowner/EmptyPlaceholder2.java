/*
 * A stateless class whose public constructor only calls Object's constructor.
 */
package com.cyterex.absa.homeowner;

public class EmptyPlaceholder2 {
  public EmptyPlaceholder2() {
    super();
  }
}

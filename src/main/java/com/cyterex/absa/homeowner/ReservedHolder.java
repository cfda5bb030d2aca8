/*
 * Class declared with an empty body and no members.
 */
package com.cyterex.absa.homeowner;

public class ReservedHolder {

}

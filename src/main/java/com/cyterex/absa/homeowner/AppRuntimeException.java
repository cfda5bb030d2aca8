package com.cyterex.absa.homeowner;

/**
 * This class represents the runtime exception
 * 
 */
public class AppRuntimeException extends RuntimeException {

}

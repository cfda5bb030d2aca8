package com.cyterex.absa.homeowner;

/**
 * Something that owns a dialog flow and takes its calls through dispatch with an operation code.
 */
public interface DialogOwner {
    Object dispatch(int code, Object... args);
}

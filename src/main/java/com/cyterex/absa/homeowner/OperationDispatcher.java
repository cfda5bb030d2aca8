package com.cyterex.absa.homeowner;

public interface OperationDispatcher {
    /**
     * Runs the operation selected by <code>operation</code> with the given arguments.
     *
     * @param operation the operation which to call on this class.
     * @param args      an array of arguments for this operation
     *
     * @return the operation's result, or null.
     */
    public Object dispatch(int operation, Object... args);
}

package com.cyterex.absa.homeowner;

/**
 * Listens to an HTTP/2 connection: case 1 is told of new settings, case 2 of a new stream. The
 * default refuses every incoming stream.
 */
public abstract class BaseDispatchFragment {
    public static final BaseDispatchFragment DEFAULT = new StreamRefusalHandler();

    /** No case is answered here; settings are ignored unless a subclass acts on them. */
    public Object dispatch(int method, Object... args) {
        return null;
    }
}

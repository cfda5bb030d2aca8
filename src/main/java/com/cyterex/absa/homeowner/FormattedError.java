/*
 * Adds a FlagMath reference to NamedRunnable. Its dispatch handles one reduced key itself by
 * notifying the listener of the flags' connection, passing the connection along. Every other
 * reduced key goes up to NamedRunnable's dispatch with the same arguments.
 */
package com.cyterex.absa.homeowner;

public class FormattedError extends NamedRunnable {
    public final FlagMath flags;

    public FormattedError(FlagMath flags, String s, Object... objects) {
        super(s, objects);
        this.flags = flags;
    }

    @Override
    public Object dispatch(int placeholder, Object... fragmentIds) {
        return dispatchInternal(placeholder, fragmentIds);
    }

    private Object dispatchInternal(int placeholder, Object... fragmentIds) {
        int reduced = placeholder % (0xeb67ebb2 ^ SeedProvider.seed());
        switch (reduced) {
            case 1:
                ConnectionHandle connection = this.flags.connection;
                connection.listener.dispatch(189703, connection);
                return null;
            default:
                // The already reduced key, not the original, is what the parent receives.
                return super.dispatch(reduced, fragmentIds);
        }
    }
}

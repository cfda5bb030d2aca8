package com.cyterex.absa.homeowner;

/**
 * Access to header builders from the cache code: case 2 adds a header pair without checking it.
 */
public class CallNoteState {
    public Object dispatch(int selector, Object... args) {
        switch (selector % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
            case 2: {
                HeadersBuilder builder = (HeadersBuilder) args[0];
                return builder.dispatch(187362, args[1], args[2]);
            }
            default:
                return null;
        }
    }
}

package com.cyterex.absa.homeowner;

/**
 * Class whose monitor serializes the search-list writes and reads of the content provider
 * (synchronized (DatabaseLock.class)). It has no members.
 */
public final class DatabaseLock {
    private DatabaseLock() {
    }
}

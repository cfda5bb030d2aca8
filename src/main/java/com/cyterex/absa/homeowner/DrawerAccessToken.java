package com.cyterex.absa.homeowner;

/**
 * Marks the drawer's own use of the toggle listener constructor; it carries nothing.
 */
public final class DrawerAccessToken {
    private DrawerAccessToken() {
    }
}

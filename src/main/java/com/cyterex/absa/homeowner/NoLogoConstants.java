package com.cyterex.absa.homeowner;

/**
 * The marker stored in agent_logo when an agent has no logo to show.
 */
public class NoLogoConstants {
    public static final String NO_LOGO = "NO_LOGO";
}

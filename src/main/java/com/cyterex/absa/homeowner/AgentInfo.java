package com.cyterex.absa.homeowner;

import com.cyterex.absa.homeowner.search.details.EstateAgentDeatailsFragment;

/**
 * The agent shown on the estate agent screen, as read from the listing row.
 */
public class AgentInfo {
    public String name;
    public String phone;
    public String address;
    public String postcode;
    public String logo;

    public AgentInfo(EstateAgentDeatailsFragment fragment) {
    }
}

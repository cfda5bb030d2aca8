package com.cyterex.absa.homeowner;

/**
 * Declares no members; its listeners are PlayServicesDialogHelper$1 and $2.
 */
public class PlayServicesDialogHelper
{
}

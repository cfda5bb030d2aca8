package com.cyterex.absa.homeowner;

/**
 * Declares no members; its listeners are PlayServicesResolutionListener and PlayServicesResolutionCancelListener.
 */
public class PlayServicesDialogHelper
{
}

/*
 * Stores the URL passed to the constructor in a public field.
 */
package com.cyterex.absa.homeowner;

public class ServiceRequest
{
    public String  url;

    public ServiceRequest( String url, String type )
    {
        this.url = url;
    }
}

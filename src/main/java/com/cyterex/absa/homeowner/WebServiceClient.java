package com.cyterex.absa.homeowner;

/**
 * The name the listing and agent calls use for HttpFetcher's GET; every entry point is inherited.
 */
public class WebServiceClient extends HttpFetcher {
}

/*
 * Holds a request, a candidate stored response and the time of the new request, and decides from
 * them how the call should be served. The constructor copies send and receive times from the
 * response and reads its Date, Expires, Last-Modified, ETag and Age headers. chooseCache returns a
 * CacheEntry holding one of three things: the plain request, the stored response alone, or a
 * conditional request paired with the stored response. It compares the entry's current age against
 * the freshness lifetime that the internal handler computes.
 */
package com.cyterex.absa.homeowner;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ResponseCacheEntry
{
	public long sentRequestMillis;
	public long receivedResponseMillis;
	private Date lastModified;
	private String lastModifiedString;
	private String etag;
	public Date expires;
	public Date servedDate;
	private String servedDateString;

	public final Request request;
	/**
	 * Time of the new request. Its gap from receivedResponseMillis is how long the response has
	 * sat in the cache.
	 */
	public final long requestTimeMillis;
	public final HttpResponse response;
	/**
	 * -1 marks that no Age header was seen. chooseCache ignores Age only when this is exactly -1.
	 */
	public int ageSeconds = -1;
	public ResponseCacheEntry(long requestTimeMillis, Request request, HttpResponse response)
	{
		this.requestTimeMillis = requestTimeMillis;
		this.request = request;
		this.response = response;

		// With no response, every timing and header field keeps its default, and chooseCache sends
		// the request to the network.
		if (response != null)
		{
			sentRequestMillis = response.sentRequestAtMillis;
			receivedResponseMillis = response.receivedResponseAtMillis;

			KeyValuePairs headers = response.headers;
			int i;
			// pairs alternates name and value, so pair i sits at 2i and 2i+1. Halving the length
			// drops an odd trailing element.
			for (i = 0; i < headers.pairs.length / 2; i = BinaryAdder.add(i,1))
			{
				String fieldName = headers.pairs[i * 2];
				String value = headers.pairs[i * 2 + 1];
				// Names compare without case. If a header repeats, the later value wins.
				if ("Date".equalsIgnoreCase(fieldName))
				{
					servedDate = (Date) DateParser.parse(25764, value);
					// The raw text is kept beside the parsed Date so a conditional request can
					// send it back unchanged.
					servedDateString = value;
				}
				else if ("Expires".equalsIgnoreCase(fieldName))
				{
					expires = (Date) DateParser.parse(25764, value);
				}
				else if ("Last-Modified".equalsIgnoreCase(fieldName))
				{
					lastModified = (Date) DateParser.parse(25764, value);
					lastModifiedString = value;
				}
				else if ("ETag".equalsIgnoreCase(fieldName))
				{
					etag = value;
				}
				else if ("Age".equalsIgnoreCase(fieldName))
				{
					ageSeconds = ((Integer) StringParser.check(53870, value, -1)).intValue();
				}
			}
		}
	}

    public static Object chooseCache(int id, Object... args)
    {
        // Only case 3 does anything, and args[0] must be the ResponseCacheEntry to judge. Each
        // early return pairs the request with no response, meaning fetch from the network.
        switch (id % (0xeb67ebb2 ^ SeedProvider.currentSeed()))
        {
            case 3:
                // Chooses between the network request, the cached response and a conditional request.
                ResponseCacheEntry cache = (ResponseCacheEntry) args[0];

                if (cache.response == null)
                {
                    return new CacheEntry(cache.request, null);
                }

                // An https response stored without a handshake is not reused.
                if (cache.request.url.scheme.equals("https") && cache.response.handshake == null)
                {
                    return new CacheEntry(cache.request, null);
                }

                // If HttpCacheInfo reports the response as not usable for this request, the cache
                // is skipped.
                if (!(Boolean) HttpCacheInfo.dispatchStatic(196731, cache.response, cache.request))
                {
                    return new CacheEntry(cache.request, null);
                }

                CacheControl requestCaching = (CacheControl) cache.request.dispatch(91339);
                // no-store or no-cache on the request forces a network fetch.
                if (requestCaching.noStore || requestCaching.noCache)
                {
                    return new CacheEntry(cache.request, null);
                }

                // True when the caller already set If-Modified-Since or If-None-Match. The request
                // then goes out unchanged rather than getting a condition added.
                boolean ifNoneMatch = (((String) FinancialCalcClickListener.lookupValue(56210, cache.request.headers.pairs, "If-Modified-Since")) != null)
                        || (((String) FinancialCalcClickListener.lookupValue(56210, cache.request.headers.pairs, "If-None-Match") != null));
                if (ifNoneMatch)
                {
                    return new CacheEntry(cache.request, null);
                }

                CacheControl responseCaching = (CacheControl) cache.response.dispatch(14053);

                // no-cache on the response sends a plain network request here, not a conditional
                // one.
                if (responseCaching.noCache)
                {
                    return new CacheEntry(cache.request, null);
                }

                // Calculate freshness.
                long ageMillis = 0L;
                if (cache.servedDate != null)
                {
                    // Apparent age is receive time minus the Date header, floored at 0. For
                    // example, received at 10,000 ms with Date 4,000 ms gives 6,000 ms.
                    ageMillis = Math.max(0L, cache.receivedResponseMillis - cache.servedDate.getTime());
                }

                if (cache.ageSeconds != -1)
                {
                    // An Age header can only raise the estimate: Age 10 s gives max(6,000, 10,000)
                    // = 10,000 ms.
                    ageMillis = Math.max(ageMillis, TimeUnit.SECONDS.toMillis(cache.ageSeconds));
                }

                long receivedResponseMillis = cache.receivedResponseMillis;
                long sentRequestMillis = cache.sentRequestMillis;

                long responseDuration = receivedResponseMillis - sentRequestMillis;
                long residentDuration = cache.requestTimeMillis - receivedResponseMillis;

                // Adds responseDuration into ageMillis, using AND and shift for the carries, the
                // same as +=. With a send time of 9,500 ms, 10,000 + 500 = 10,500.
                while (responseDuration != 0)
                {
                    final long mask = ageMillis & responseDuration;
                    ageMillis ^= responseDuration;
                    responseDuration = mask << 1;
                }

                final long apparentReceivedAge = ageMillis;

                final long corrected = apparentReceivedAge;
                long correctedInitialAge = corrected;
                // Adds the time spent in the cache. A request at 15,500 ms after receipt at 10,000
                // ms adds 5,500, giving a current age of 16,000 ms.
                correctedInitialAge += residentDuration;
                long currentAge = correctedInitialAge;

                // The lifetime comes from this entry's handle, which uses max-age, then Expires,
                // then Last-Modified.
                long freshnessLifetime = ((Long) cache.handle(189704)).longValue();

                if (requestCaching.maxAgeSeconds != -1)
                {
                    // A request max-age can shorten the lifetime but never lengthen it.
                    freshnessLifetime = Math.min(freshnessLifetime, TimeUnit.SECONDS.toMillis(requestCaching.maxAgeSeconds));
                }

                long minFreshMillis = 0L;
                if (requestCaching.minFreshSeconds != -1)
                {
                    minFreshMillis = TimeUnit.SECONDS.toMillis(requestCaching.minFreshSeconds);
                }

                long maxFreshMillis = 0L;
                // max-stale lets the client accept a stale copy, unless the response demands
                // must-revalidate.
                if (!responseCaching.mustRevalidate && requestCaching.maxStaleSeconds != -1)
                {
                    maxFreshMillis = TimeUnit.SECONDS.toMillis(requestCaching.maxStaleSeconds);
                }

                // Serves from cache when storing is allowed and min-fresh plus current age is
                // below SumCalculator.sum of the max-stale allowance and the lifetime.
                if (!responseCaching.noStore && (minFreshMillis + currentAge) < (SumCalculator.sum(maxFreshMillis, freshnessLifetime)))
                {
                    CacheStrategyFactory deferredResult = new CacheStrategyFactory(cache.response);

                    // The copy is past its bare lifetime but still accepted, so it is marked
                    // stale. For example, lifetime 20,000, age 16,000 and min-fresh 5,000 give
                    // 21,000 ≥ 20,000.
                    if ((minFreshMillis + currentAge) >= freshnessLifetime)
                    {
                        HeadersBuilder.dispatchStatic(112423, deferredResult.headers, "Warning","110 HttpURLConnection \"Response is stale\"");
                        deferredResult.headers.dispatch(138180, "Warning","110 HttpURLConnection \"Response is stale\"");
                    }

                    // 1000 × 60 × 60 × 24 = 86,400,000 ms. The L makes the last multiply long.
                    long oneDayMillis = 1000 * 60 * 60 * 24L;
                    // Over a day old with neither max-age nor Expires, the lifetime was only
                    // guessed, so the heuristic warning is added.
                    if (currentAge > oneDayMillis && (((CacheControl) cache.response.dispatch(135837)).maxAgeSeconds == -1) && (cache.expires == null))
                    {
                        HeadersBuilder.dispatchStatic(112423, deferredResult.headers, "Warning","113 HttpURLConnection \"Heuristic expiration\"");
                        deferredResult.headers.dispatch(140522, "Warning","113 HttpURLConnection \"Heuristic expiration\"");
                    }

                    // An entry with no request means no network call; the caller uses only this
                    // built response.
                    return new CacheEntry(null, (HttpResponse) deferredResult.dispatch(39815));
                }

                // Find a condition to add to the request.
                String conditionName;
                String conditionValue;
                // ETag is preferred, then Last-Modified, then Date. Each is sent back as its
                // stored original string.
                if (cache.etag != null)
                {
                    conditionName = "If-None-Match";
                    conditionValue = cache.etag;
                }
                else if (cache.lastModified != null)
                {
                    conditionName = "If-Modified-Since";
                    conditionValue = cache.lastModifiedString;
                }
                else if (cache.servedDate != null)
                {
                    conditionName = "If-Modified-Since";
                    conditionValue = cache.servedDateString;
                }
                else
                {
                    return new CacheEntry(cache.request, null); // No condition! Make a regular request.
                }

                HeadersBuilder conditionalRequestHeaders = (HeadersBuilder) cache.request.headers.dispatch(44499);
                // The chosen condition header is added to a builder made from the request's
                // headers.
                CallNoteClickListener.state.dispatch(168626, conditionalRequestHeaders,conditionName, conditionValue);

                RequestBuilder conditionalRequest = new RequestBuilder(cache.request);
                conditionalRequest.headers = (HeadersBuilder) new KeyValuePairs(conditionalRequestHeaders).dispatch(37473);

                // The conditional request goes out paired with the stored response, so both are
                // available when the reply comes back.
                return new CacheEntry((Request) conditionalRequest.dispatch(159257), cache.response);
        }

        return null;
    }

    private Object handle(int id, Object... args)
    {
        // Case 2 returns the freshness lifetime in milliseconds, boxed as a Long. Other cases
        // return null.
        switch (id % (0xeb67ebb2 ^ SeedProvider.currentSeed()))
        {
            case 2:
                long ageMillis;

                // Freshness lifetime in milliseconds, from max-age, Expires or Last-Modified.
                CacheControl responseCaching = (CacheControl) response.dispatch(107733);

                if (responseCaching.maxAgeSeconds != -1)
                {
                    // max-age wins outright: 60 s gives 60,000 ms.
                    ageMillis = TimeUnit.SECONDS.toMillis(responseCaching.maxAgeSeconds);
                }
                else if (expires != null)
                {
                    // Expires is measured from the Date header, or from receipt time if there is
                    // none. A past Expires gives 0. For example, Expires 30,000 with Date 4,000
                    // gives 26,000 ms.
                    long servedMillis = servedDate != null ? servedDate.getTime() : receivedResponseMillis;
                    long delta = expires.getTime() - servedMillis;
                    ageMillis = delta > 0 ? delta : 0;
                }
                else if (lastModified != null && (String) response.request.url.invoke(2349) == null)
                {
                    // Defaults to 10% of the document's age at the time it was served.
                    long servedMillis = servedDate != null ? servedDate.getTime() : sentRequestMillis;
                    // Here the fallback is send time, unlike the Expires branch. With Date 4,000
                    // and Last-Modified 0, the lifetime is 400 ms.
                    long delta = servedMillis - lastModified.getTime();
                    ageMillis = delta > 0 ? (delta / 10) : 0;
                }
                else
                {
                    // No freshness data gives a lifetime of 0, leaving only max-stale to make the
                    // stored copy usable.
                    ageMillis = 0;
                }

                return ageMillis;
        }

        return null;
    }

    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }
}

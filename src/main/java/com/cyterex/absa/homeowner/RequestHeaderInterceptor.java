/*
 * Prepares an outgoing HTTP request and post-processes its response when dispatch gets the
 * matching selector. It copies the caller's request and fills in body framing, Host, Connection,
 * Accept-Encoding, Cookie and User-Agent headers where they are missing or derived. It then sends
 * the result through the chain, passes the response headers and URL with the injected dispatcher
 * to StringParser, and unpacks a gzip body it asked for. The static trackAction and its four
 * aliases separately send a settings analytics event.
 */
package com.cyterex.absa.homeowner;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

/**
 * RequestHeaderInterceptor
 * <p/>
 * This interceptor will be used to add the required headers to the request,
 * pass cookies along and unpack gzip responses it asked for
 * <p/>
 */
public final class RequestHeaderInterceptor implements Dispatchable4 {
	/**
	 * Supplies the cookies for a URL and is handed to StringParser.check with each response's
	 * headers.
	 */
	private final Dispatcher3 dispatcher;

	public RequestHeaderInterceptor(Dispatcher3 dispatcher) {
		this.dispatcher = dispatcher;
	}

	public static Object trackAction(int i, Object... objects) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
			case 2: {
				String actionType = (String) objects[0];
				String actionLocation = (String) objects[1];
				String actionCategory = (String) objects[2];
				String pageName = (String) objects[3];
				HashMap<String, String> actionOptions = new HashMap<>();
				// The keys are fixed; only the action type, location and persist category vary,
				// while site section is always settings and customer event is 1.
				actionOptions.put("absa.customeraction", actionType);
				actionOptions.put("absa.sitesection", "settings");
				actionOptions.put("absa.actionlocation", actionLocation);
				actionOptions.put("absa.customeractionpersist", actionCategory);
				actionOptions.put("absa.customerevent", "1");

				AnalyticsTracker.track(180338, pageName, actionOptions);
				return null;
			}
			default:
				return null;
		}
	}

	/** trackAction, under the names the fragments call it by. */
	public static Object track(int i, Object... objects) {
		return trackAction(i, objects);
	}

	public static Object sendEvent(int i, Object... objects) {
		return trackAction(i, objects);
	}

	public static Object trackEvent(int i, Object... objects) {
		return trackAction(i, objects);
	}

	public static Object logEvent(int i, Object... objects) {
		return trackAction(i, objects);
	}

	@Override
	public Object dispatch(int i, Object... objects) {
		switch (i % (0xeb67ebb2 ^ SeedProvider.nextSeed())) {
			case 2329: {
				DispatchContext chain = (DispatchContext) objects[0];
				// The user request stays unchanged: header changes go to the builder copy, and the
				// checks for missing headers read the original.
				Request userRequest = (Request) chain.dispatch(39693);
				RequestBuilder requestBuilder = new RequestBuilder(userRequest);
				
				BaseDispatcher2 body = userRequest.body;
				
				if (body != null) {
					// Request body headers are only valid if the request specifies a body.
					
					MediaType contentType = (MediaType) body.dispatch(135838);
					
					if (contentType != null) {
						String contentType1 = contentType.toString();
						HeadersBuilder header = requestBuilder.headers;
						HeadersBuilder.dispatchStatic(112423, header, "Content-Type", contentType1);
						header.dispatch(131156, "Content-Type");
						header.dispatch(145206, "Content-Type", contentType1);
					}
					
					
					// A length of -1 means unknown. A length of 512 gives Content-Length 512 and a
					// call naming Transfer-Encoding alone, while -1 gives Transfer-Encoding
					// chunked and a call naming Content-Length alone, so each request gets one
					// framing header.
					long contentLength = (Long) body.dispatch(30447);
					
					if (contentLength != -1) {
						String contentLength1 = Long.toString(contentLength);
						HeadersBuilder header = requestBuilder.headers;
						HeadersBuilder.dispatchStatic(112423, header, "Content-Length", contentLength1);
						header.dispatch(131156, "Content-Length");
						header.dispatch(145206, "Content-Length", contentLength1);
						requestBuilder.headers.dispatch(147550, "Transfer-Encoding");
						
					} else {
						HeadersBuilder header = requestBuilder.headers;
						HeadersBuilder.dispatchStatic(112423, header, "Transfer-Encoding", "chunked");
						header.dispatch(182680, "Transfer-Encoding");
						header.dispatch(32790, "Transfer-Encoding", "chunked");
						requestBuilder.headers.dispatch(49186, "Content-Length");
					}
				}
				
				// Host is taken from the request URL only when the caller set none; Connection
				// below likewise defaults to Keep-Alive only when it is absent.
				String host = (String) FinancialCalcClickListener.lookupValue(56210, userRequest.headers.pairs, "Host");
				
				if (host == null) {
					String hostHeader = (String) HexDigitParser.handleStatic(173322, userRequest.url, false);
					HeadersBuilder header = requestBuilder.headers;
					HeadersBuilder.dispatchStatic(112423, header, "Host", hostHeader);
					header.dispatch(74948, "Host");
					header.dispatch(9370, "Host", hostHeader);
					
				}
				if ((String) FinancialCalcClickListener.lookupValue(56210, userRequest.headers.pairs, "Connection") == null) {
					HeadersBuilder header = requestBuilder.headers;
					HeadersBuilder.dispatchStatic(112423, header, "Connection", "Keep-Alive");
					header.dispatch(131156, "Connection");
					header.dispatch(210782, "Connection", "Keep-Alive");
				}
				
				boolean transparentGzip = false;
				
				// Gzip is requested only when the caller named neither an encoding nor a Range,
				// because a byte range of a compressed body cannot be unpacked on its own.
				// transparentGzip records that this code asked, not the caller.
				if ((String) FinancialCalcClickListener.lookupValue(56210, userRequest.headers.pairs, "Accept-Encoding") == null && (String) FinancialCalcClickListener.lookupValue(56210, userRequest.headers.pairs, "Range") == null) {
					transparentGzip = true;
					HeadersBuilder header = requestBuilder.headers;
					HeadersBuilder.dispatchStatic(112423, header, "Accept-Encoding", "gzip");
					header.dispatch(163944, "Accept-Encoding");
					header.dispatch(199072, "Accept-Encoding", "gzip");
				}

				List<CookieValues> cookies = (List) dispatcher.dispatch(2255, userRequest.url);
				// An empty list adds no Cookie header; two cookies a=1 and b=2 join as a=1; b=2.
				if (!cookies.isEmpty()) {
					StringBuilder cookieHeader = new StringBuilder();
					for (int i1 = 0, size = cookies.size(); i1 < size; i1++) {
						if (i1 > 0) {
							cookieHeader.append("; ");
						}
						CookieValues cookie = cookies.get(i1);
						cookieHeader.append(cookie.name).append('=').append(cookie.value);
					}
					HeadersBuilder header = requestBuilder.headers;
					HeadersBuilder.dispatchStatic(112423, header, "Cookie", cookieHeader.toString());
					header.dispatch(168628, "Cookie");
					header.dispatch(145206, "Cookie", cookieHeader.toString());
				}

				if ((String) FinancialCalcClickListener.lookupValue(56210, userRequest.headers.pairs, "User-Agent") == null) {
					HeadersBuilder header = requestBuilder.headers;
					HeadersBuilder.dispatchStatic(112423, header, "User-Agent", "");
					header.dispatch(9372, "User-Agent");
					header.dispatch(173310, "User-Agent", "");
				}
				
				final Request networkRequest = (Request) requestBuilder.dispatch(7027);


				final HttpResponse networkResponse;
				// The chain carries the rebuilt request onward and returns the network response.
				// fB starts from that response and is tied back to the original user request.
				networkResponse = (HttpResponse) chain.dispatch(168497, networkRequest);

				StringParser.check(114763, dispatcher, userRequest.url, networkResponse.headers);
				CacheStrategyFactory fB = new CacheStrategyFactory(networkResponse);
				fB.request = userRequest;

				// unpack a gzip body that was requested here and drop its encoding headers
				if (transparentGzip && "gzip".equalsIgnoreCase((String) networkResponse.dispatch(145206, "Content-Encoding")) && (Boolean) StringParser.check(131155, networkResponse)) {
					BinaryDataReader source = (BinaryDataReader)networkResponse.body.dispatch(231860);
					GzipSource responseBody = new GzipSource(source);
					HeadersBuilder strippedHeaders = (HeadersBuilder) networkResponse.headers.dispatch(65577);
					strippedHeaders.dispatch(81974, "Content-Encoding");
					strippedHeaders.dispatch(182680, "Content-Length");
					fB.headers = (HeadersBuilder) new KeyValuePairs(strippedHeaders).dispatch(199071);
					String contentType = (String) networkResponse.dispatch(229518, "Content-Type");
					fB.body = new ResponseBodyWrapper(contentType, -1L, new BufferedInput(responseBody));
				}


				HttpResponse fResponse = (HttpResponse) fB.dispatch(182677);
				return fResponse;
			}
		}
		// Any selector other than the request case returns null.
		return null;
	}
}

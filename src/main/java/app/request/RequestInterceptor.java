/*
 * Rewrites each outgoing request before it goes down the OkHttp chain, then adjusts the response
 * that comes back. intercept copies the caller's request into a builder, adds headers derived from
 * the body, fills in headers the caller left unset, attaches cookies from the CookieJar given to
 * the constructor, and proceeds. On the way back it hands the response headers to the same jar and
 * rebinds the response to the caller's request. Only when it added its own encoding header does it
 * wrap the body in a GzipSource and strip two headers. All header names come from StringTable and
 * TextHelper lookups.
 */
package app.request;

import okhttp3.CookieJar;
import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.Version;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;
import app.location.TextHelper;
import strings.StringTable;
import okio.GzipSource;
import okio.Okio;

import java.io.IOException;
import java.util.List;

public final class RequestInterceptor implements Interceptor {
    /**
     * Supplies the cookies for each request and receives the cookies each response sets; every
     * call made through this interceptor shares it.
     */
    private final CookieJar delegate;

    public RequestInterceptor(CookieJar delegate) {
        this.delegate = delegate;
    }

    /**
     * Joins the cookies into one header value as name=value pairs in list order, with a looked-up
     * separator before every pair except the first. For cookies a=1 and b=2 the result is a=1,
     * then the separator, then b=2. An empty list would give an empty string, but intercept calls
     * this only when the list is non-empty.
     */
    private String buildCookieHeader(List<Cookie> cookies) {
        StringBuilder cookieHeader = new StringBuilder();
        for (int i = 0, size = cookies.size(); i < size; i++) {
            if (i > 0) {
                int g = TextHelper.nextRandomPositive();
                String name = "";
                if (g * 3 % g != 0) {
                    name = StringTable.lookup(73, "");
                }
                name = TextHelper.transform(name, 203);
                cookieHeader.append(name);
            }
            Cookie cookie = cookies.get(i);
            int f = Integer.parseInt("0");
            if (f != 0) {
                cookie = null;
            } else {
                cookieHeader.append(cookie.name());
            }
            cookieHeader.append('=');
            cookieHeader.append(cookie.value());
        }
        return cookieHeader.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The caller's request is never modified; all changes go to the builder, so later header
        // checks still read what the caller originally sent.
        Request userRequest = chain.request();
        Request.Builder requestBuilder ;
        int f = Integer.parseInt("0");
        if (f != 0) {
            userRequest = null;
            requestBuilder = null;
        } else {
            requestBuilder = userRequest.newBuilder();
        }

        // headers describing the request body
        RequestBody body = userRequest.body();
        if (body != null) {
            // A body with no media type adds no header for it.
            MediaType contentType = body.contentType();
            if (contentType != null) {
                int b = StringTable.nextValue();
                String conTypeKey = "";
                if (b * 3 % b != 0) {
                    conTypeKey = TextHelper.transform(conTypeKey, 90);
                }
                conTypeKey = StringTable.lookup(-29, conTypeKey);
                requestBuilder.header(conTypeKey, contentType.toString());
            }
            long contentLength = body.contentLength();
            // contentLength is -1 when the body cannot tell its size. A known size is written as a
            // decimal header and one looked-up header is removed. An unknown size takes the else
            // branch, which sets a different looked-up header to a looked-up value and removes
            // another header.
            if (contentLength != -1L) {
                int c = StringTable.nextValue();
                String lenKey = "";
                if (c * 5 % c != 0) {
                    lenKey = StringTable.lookup(26, "");
                }
                lenKey = StringTable.lookup(-52, lenKey);
                requestBuilder.header(lenKey, java.lang.Long.toString(contentLength));
                c = StringTable.nextValue();
                String removedKey = "";
                if (c * 3 % c != 0) {
                    removedKey = TextHelper.transform("", 52);
                }
                requestBuilder.removeHeader(StringTable.lookup(1071, removedKey));
            } else {
                int d = StringTable.nextValue();
                String chunckKey = "";
                if (d * 3 % d != 0) {
                    chunckKey = StringTable.lookup(57, chunckKey);
                }
                chunckKey = StringTable.lookup(34, chunckKey);
                d = StringTable.nextValue();
                String chunkVal = "";
                if (d * 4 % d != 0) {
                    chunkVal = TextHelper.transform(chunkVal, 24);
                }
                chunkVal = StringTable.lookup(32, chunkVal);
                requestBuilder.header(chunckKey, chunkVal);
                d = StringTable.nextValue();
                String removedKey = "";
                if (d * 5 % d != 0) {
                    removedKey = StringTable.lookup(43, "");
                }
                requestBuilder.removeHeader(StringTable.lookup(130, removedKey));
            }
        }

        // default headers the caller left unset
        int g = StringTable.nextValue();
        String hostKey = "";
        if (g * 2 % g != 0) {
            hostKey = TextHelper.transform(hostKey, 49);
        }
        hostKey = StringTable.lookup(2279, hostKey);
        // The check reads the caller's original request, so a value the caller supplied is kept.
        // Otherwise the value added is Util.hostHeader built from the request URL, with false as
        // its second argument.
        if (userRequest.header(hostKey) == null) {
            g = StringTable.nextValue();
            String k = "";
            if (g * 3 % g != 0) {
                k = TextHelper.transform("", 12);
            }
            k = StringTable.lookup(6, k);
            requestBuilder.header(k, Util.hostHeader(userRequest.url(), false));
        }

        g = StringTable.nextValue();
        String keepKey = "";
        if (g * 4 % g != 0) {
            keepKey = TextHelper.transform(keepKey, 49);
        }
        keepKey = StringTable.lookup(2013, keepKey);
        // Added only when the caller's request lacks the checked header, so the caller's own value
        // wins.
        if (userRequest.header(keepKey) == null) {
            g = StringTable.nextValue();
            String connKey = "";
            if (g * 2 % g != 0) {
                connKey = StringTable.lookup(104, connKey);
            }
            connKey = StringTable.lookup(5, connKey);
            g = StringTable.nextValue();
            String connVal = "";
            if (g * 2 % g != 0) {
                connVal = TextHelper.transform(connVal, 21);
            }
            connVal = StringTable.lookup(175, connVal);
            requestBuilder.header(connKey, connVal);
        }


        g = StringTable.nextValue();
        String hashKey = "";
        if (g * 4 % g != 0) {
            hashKey = TextHelper.transform(hashKey, 47);
        }
        hashKey = StringTable.lookup(95, hashKey);
        // set when this interceptor itself asked for a compressed response
        boolean doGzip = false;
        // Compression is requested only when neither of the two checked headers is on the caller's
        // request. If the caller set either one, doGzip stays false and the response body is
        // returned exactly as received.
        if (userRequest.header(hashKey) == null) {
            g = StringTable.nextValue();
            String sep = "";
            if (g * 2 % g != 0) {
                sep = TextHelper.transform("", 10);
            }
            sep = StringTable.lookup(6, sep);
            if (userRequest.header(sep) == null) {
                g = StringTable.nextValue();
                String acceptKey = "";
                if (g * 2 % g != 0) {
                    acceptKey = StringTable.lookup(88, "");
                }
                acceptKey = StringTable.lookup(2, acceptKey);
                g = StringTable.nextValue();
                String acceptVal = "";
                if (g * 4 % g != 0) {
                    acceptVal = StringTable.lookup(23, "");
                }
                acceptVal = StringTable.lookup(3, acceptVal);
                requestBuilder.header(acceptKey, acceptVal);
                // Marks that this interceptor, not the caller, asked for the encoding; the
                // response is unwrapped below only in that case.
                doGzip = true;
            }
        }
        CookieJar jar = this.delegate;
        List<Cookie> cookies;
        if (Integer.parseInt("0") != 0) {
            cookies = null;
        } else {
            // Cookies are loaded for the caller's URL. The jar must return a list, not null,
            // because isEmpty is called on it next.
            cookies = jar.loadForRequest(userRequest.url());
        }
        if (!cookies.isEmpty()) {
            int e = StringTable.nextValue();
            String cookieKey = "";
            if (e * 3 % e != 0) {
                cookieKey = TextHelper.transform("", 49);
            }
            cookieKey = StringTable.lookup(6, cookieKey);
            // All loaded cookies go into a single header value built by buildCookieHeader.
            requestBuilder.header(cookieKey, buildCookieHeader(cookies));
        }

        int e = StringTable.nextValue();
        String headerKey = "";
        if (e * 2 % e != 0) {
            headerKey = TextHelper.transform(headerKey, 4);
        }
        headerKey = StringTable.lookup(33, headerKey);
        if (userRequest.header(headerKey) == null) {
            e = StringTable.nextValue();
            String uaKey = "";
            if (e * 3 % e != 0) {
                uaKey = StringTable.lookup(118, "");
            }
            uaKey = StringTable.lookup(-16, uaKey);
            // Version.userAgent supplies OkHttp's own agent string when the caller set none.
            requestBuilder.header(uaKey, Version.userAgent());
        }
        // From here on the code works on the response. The request sent over the network is the
        // rewritten copy, while the caller's request is still used for its URL and for rebinding.
        Response networkResponse = chain.proceed(requestBuilder.build());
        CookieJar jar2;
        if (Integer.parseInt("0") != 0) {
            networkResponse = null;
            jar2 = null;
        } else {
            jar2 = this.delegate;
        }
        HttpUrl url = userRequest.url();
        Headers body2 = networkResponse.headers();
        Response.Builder responseBuilder;
        if (Integer.parseInt("0") != 0) {
            responseBuilder = null;
        } else {
            // Passes the jar, the caller's URL and the response headers to
            // HttpHeaders.receiveHeaders, so cookies the server sets are offered to the same store
            // that supplied the request's cookies.
            HttpHeaders.receiveHeaders(jar2, url, body2);
            responseBuilder = networkResponse.newBuilder();
        }
        // The returned response reports the caller's request, not the rewritten one that was
        // actually sent.
        responseBuilder = responseBuilder.request(userRequest);

        // unwrap a compressed response that was requested above
        if (doGzip) {
            int keyId;
            int l;
            if (Integer.parseInt("0") != 0) {
                keyId = 1;
                l = 1;
            } else {
                keyId = 63;
                l = StringTable.nextValue();
            }
            String myKey = "";
            if (l * 4 % l != 0) {
                myKey = TextHelper.transform("", 126);
            }
            myKey = StringTable.lookup(keyId, myKey);
            l = StringTable.nextValue();
            String myVal = "";
            if (l * 5 % l != 0) {
                myVal = TextHelper.transform("", 102);
            }
            myVal = StringTable.lookup(6, myVal);
            // The body is unwrapped only when the looked-up response header matches the looked-up
            // encoding name, ignoring case, and HttpHeaders.hasBody reports a body. Otherwise the
            // network body and headers are returned unchanged.
            if (myKey.equalsIgnoreCase(networkResponse.header(myVal)) && HttpHeaders.hasBody(networkResponse)) {
                // GzipSource decompresses as the caller reads, so no response data is consumed at
                // this point.
                GzipSource responseBody = new GzipSource(networkResponse.body().source());
                Headers.Builder rBuilder;
                if (Integer.parseInt("0") != 0) {
                    responseBody = null;
                    rBuilder = null;
                } else {
                    rBuilder = networkResponse.headers().newBuilder();
                }
                int conEncodingId;
                if (Integer.parseInt("0") != 0) {
                    l = 1;
                    conEncodingId = 1;
                } else {
                    l = StringTable.nextValue();
                    conEncodingId = 43 * 59;
                }
                String conEncoding = "";
                if (l * 4 % l != 0) {
                    conEncoding = StringTable.lookup(47, "");
                }
                conEncoding = StringTable.lookup(conEncodingId, conEncoding);
                int cTypeId;
                if (Integer.parseInt("0") != 0) {
                    cTypeId = 256 / 256;
                } else {
                    // Removing a name drops every value of that header from the copied header set,
                    // not just the first one.
                    rBuilder = rBuilder.removeAll(conEncoding);
                    cTypeId = 773 / 128;
                }
                l = StringTable.nextValue();
                String cType = "";
                if (l * 2 % l != 0) {
                    cType = StringTable.lookup(108, cType);
                }
                cType = StringTable.lookup(cTypeId, cType);
                Headers newHeaders;
                if (Integer.parseInt("0") != 0) {
                    newHeaders = null;
                } else {
                    newHeaders = rBuilder.removeAll(cType).build();
                }
                // The trimmed copy replaces all of the response's headers; the network response's
                // own Headers object is left unchanged.
                responseBuilder.headers(newHeaders);

                l = StringTable.nextValue();
                String lengthKey = "";
                if (l * 2 % l != 0) {
                    lengthKey = TextHelper.transform("", 40);
                }
                String keyVal = networkResponse.header(StringTable.lookup(-5, lengthKey));
                // The new body keeps a media-type value read from the network response and reports
                // length -1, because the decompressed size is not known until it has been read.
                responseBuilder.body(new RealResponseBody(keyVal, -1L, Okio.buffer(responseBody)));
            }
        }
        // When nothing was unwrapped, the builder still carries the network body and headers
        // unchanged.
        return responseBuilder.build();
    }
}

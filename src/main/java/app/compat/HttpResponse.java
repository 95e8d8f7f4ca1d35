/*
 * Immutable result of an HTTP call: status code, body text, an optional error and an optional
 * retry delay in seconds, with isSuccess classifying the status.
 */
package app.compat;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpResponse {
    private final int statusCode;
    private final String payload;
    private final Throwable throwable;
    private final Integer retryAfterSeconds;

    public HttpResponse(int statusCode, String payload, Throwable throwable, Integer retryAfterSeconds) {
        this.statusCode = statusCode;
        this.payload = payload;
        this.throwable = throwable;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    public final String getPayload() {
        return payload;
    }

    public final Integer getRetryAfterSeconds() {
        return retryAfterSeconds;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final Throwable getThrowable() {
        return throwable;
    }

    /**
     * Only 200, 201, 202 and 304 count as success, so 304 from a conditional get with an etag
     * passes. 204, any other 2xx code and error codes all give false.
     */
    public final boolean isSuccess() {
        int i = this.statusCode;
        return i == 200 || i == 202 || i == 304 || i == 201;
    }

    /**
     * Kotlin default-argument constructor: bit 4 of mask replaces throwable with null and bit 8
     * replaces retryAfterSeconds with null, so mask 12 yields both null. statusCode and payload
     * always pass through.
     */
    public HttpResponse(int statusCode, String payload, Throwable throwable, Integer retryAfterSeconds, int mask, DefaultConstructorMarker marker) {
        this(statusCode, payload, (mask & 4) != 0 ? null : throwable, (mask & 8) != 0 ? null : retryAfterSeconds);
    }
}

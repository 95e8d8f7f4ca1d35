/*
 * Asynchronous HTTP verbs in Kotlin suspend form: each takes a Continuation and returns either the
 * finished HttpResponse or the coroutine suspension marker. Only get takes an etag, and post, put
 * and patch send a JSON body.
 */
package app.compat;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

public interface HttpClient {
    Object get(String url, String etag, Continuation<? super HttpResponse> continuation);

    Object post(String url, JSONObject body, Continuation<? super HttpResponse> continuation);

    Object put(String url, JSONObject body, Continuation<? super HttpResponse> continuation);

    Object patch(String url, JSONObject body, Continuation<? super HttpResponse> continuation);

    Object delete(String url, Continuation<? super HttpResponse> continuation);
}

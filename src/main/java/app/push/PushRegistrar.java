package app.push;

import coroutines.Continuation;

/**
 * The resulting PushRegistration is delivered through the continuation.
 */
public interface PushRegistrar {
    Object registerForPush(Continuation<? super PushRegistration> continuation);
}

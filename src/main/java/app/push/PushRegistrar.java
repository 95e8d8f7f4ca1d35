/*
 * Suspend-style push registration: the continuation receives a PushRegistration holding an id and
 * a status.
 */
package app.push;

import kotlin.coroutines.Continuation;

public interface PushRegistrar {
    Object registerForPush(Continuation<? super PushRegistration> continuation);
}

// Stand-in for the context key of kotlinx-coroutines' CoroutineExceptionHandler under an obfuscated name.
package jobs;

import coroutines.ExceptionHandlerElement;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerKey implements CoroutineContext.Key<ExceptionHandlerElement> {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();
}

// Stand-in for the Kotlin runtime's suspend-lambda base (kotlin.coroutines.jvm.internal.SuspendLambda) under an obfuscated name.
package le

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

abstract class i(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    private var dispatched = false

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    abstract fun invokeSuspend(result: Any?): Any?

    // Like the runtime's intercepted continuations, a resume goes through the caller's dispatcher
    // first, so the body goes on where it started. A failure is handed on as the Result itself,
    // so that the body's throwOnFailure rethrows it.
    override fun resumeWith(result: Result<Any?>) {
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && !dispatched && dispatcher.isDispatchNeeded(context)) {
            dispatched = true
            dispatcher.dispatch(context, Runnable { resumeWith(result) })
            return
        }
        dispatched = false
        val outcome = try {
            val value = invokeSuspend(if (result.isFailure) result else result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome) ?: outcome.getOrThrow()
    }
}

/*
 * Runs one of several suspend bodies, chosen by caseIndex, through a single coroutine class that
 * callers invoke as a two-argument function. invoke asks create for a fresh instance carrying the
 * same caseIndex and captured objects, then starts that copy's invokeSuspend with Unit. Each body
 * is a small state machine on label: label 0 runs the first step and sets label before a call that
 * may suspend, and a later resume enters with that label, skips the first step and finishes with
 * the resumed result. The input and payload fields carry values across suspension, and the
 * message-draining body also parks its consumer in input while it waits.
 */
package app.startup

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log

import app.download.BuildEnvironment
import app.download.UrlUtils
import app.network.VersionApiClient
import app.update.UpdateChecker

import bf.w_2
import bf.z_2

import com.google.android.gms.internal.measurement.NotificationPermissionRequester
import com.brinonex.lendo.MainActivity
import com.brinonex.lendo.version.VersionApi
import com.brinonex.lendo.version.VersionApiResponse
import com.brinonex.lendo.version.VersionResponse

import ef.r_2

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import z0.c0_2
import z0.n0_2

/**
 * Several suspend lambdas merged into one class; [caseIndex] selects the body:
 * 0 = emit [input] to a collector, 1 = app version check, 2 = pass a Uri to `p1.a_2.a`,
 * 3 = notification permission request, 4 = data store edit, 5 = read one preference
 * (-1 when missing), 6 = run `com.bumptech.glide.c_2.c` over a list, 7 = call a block
 * with an event's value, 8 = `c0_2.c`, 9 = drain an actor's message queue.
 */
@Suppress("UNCHECKED_CAST")
class StartupCoroutine : le.i, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first step and 1 after the first suspension. Only the
     * message-draining body also uses 2, set after a message is handed to its consumer. Any other
     * value on entry raises IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and copied by create, so every fresh copy runs the same body; values 0
     * to 8 pick a body and any other value falls through to the message loop.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because create sets it after construction to the call's first argument for cases 0,
     * 6 and 8, and the message loop stores and clears its consumer here around each suspension.
     */
    @JvmField
    var input: Any? = null

    /**
     * Second captured object whose type depends on caseIndex; each body casts it at the point of
     * use.
     */
    @JvmField
    val payload: Any?

    constructor(input: Any?, payload: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.input = input
        this.payload = payload
    }

    /**
     * Leaves input null; create fills it for cases 0, 6 and 8, and the message loop uses it only
     * while suspended.
     */
    constructor(payload: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.payload = payload
    }

    /**
     * Always selects case 7 and keeps block in input; the cast requires block to be an le.i
     * instance, otherwise a ClassCastException is thrown here.
     */
    constructor(block: Function2<*, *, *>, event: z0.d_2, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 7
        this.input = block as le.i
        this.payload = event
    }

    /**
     * Builds a new instance per run instead of reusing this one, so label and input of a run in
     * progress are never shared; the casts fail with ClassCastException if a captured object has
     * the wrong type for the body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            // For cases 0, 6 and 8 the captured object moves to payload and the call's first
            // argument becomes input; all other cases ignore value.
            0 -> {
                val coroutine = StartupCoroutine(payload as ef.c_2<Any?>, continuation, 0)
                coroutine.input = value
                coroutine
            }
            1 -> StartupCoroutine(input as UpdateChecker, payload as androidx.activity.e_2, continuation, 1)
            2 -> StartupCoroutine(input as p1.a_2, payload as Uri, continuation, 2)
            3 -> StartupCoroutine(input as SharedPreferences, payload as NotificationPermissionRequester, continuation, 3)
            4 -> StartupCoroutine(input as r7.c_2, payload as Function1<*, *>, continuation, 4)
            5 -> StartupCoroutine(input as r7.c_2, payload as d1.d_2<*>, continuation, 5)
            6 -> {
                val coroutine = StartupCoroutine(payload as List<*>, continuation, 6)
                coroutine.input = value
                coroutine
            }
            7 -> StartupCoroutine((input as le.i) as Function2<*, *, *>, payload as z0.d_2, continuation)
            8 -> {
                val coroutine = StartupCoroutine(payload as c0_2, continuation, 8)
                coroutine.input = value
                coroutine
            }
            else -> StartupCoroutine(payload as p2.n_2, continuation, 9)
        }
    }

    /**
     * Resuming the new copy with Unit starts it at label 0; the return is the body's result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as StartupCoroutine).invokeSuspend(Unit)

    /**
     * Entered once from invoke and again on each resume with the suspended call's result, which
     * the label decides how to use.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val state = label
                // A label other than 0 or 1 means the instance was resumed without having been
                // started, which is reported as IllegalStateException.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k9.l_2.t(result)
                } else {
                    k9.l_2.t(result)
                    val value = input
                    val collector = payload as ef.c_2<Any?>
                    // Label is set before the call so that, if the collector suspends, the resume
                    // lands in the branch that only finishes.
                    label = 1
                    if (collector.b(value, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            1 -> {
                val onDone = payload as androidx.activity.e_2
                val checker = input as UpdateChecker
                val state = label
                var response = result
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    k9.l_2.t(result)
                }
                try {
                    if (state != 0) {
                        k9.l_2.t(result)
                    } else {
                        // The context must be a MainActivity or the cast throws; the catch below
                        // then still calls onDone.
                        val versionName = (checker.context as MainActivity).packageManager
                            .getPackageInfo((checker.context as MainActivity).packageName, 0).versionName
                        // A null versionName is sent as "0.0.0".
                        val version = versionName ?: "0.0.0"
                        val api: VersionApi = VersionApiClient.versionApi
                        label = 1
                        // On resume the response comes from result instead, so both paths reach
                        // the cast below holding the API response.
                        response = api.checkVersion("android", version, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return response
                        }
                    }
                    val results: VersionResponse? = (response as VersionApiResponse).results
                    Log.w("SampleAppVersion", "results: $results")
                    // Update with force shows the forced path and returns without calling onDone
                    // here; update without force hands onDone to the optional path; anything else,
                    // including null results, calls onDone. Example: update=true, force=false
                    // takes the second branch.
                    if (results != null && results.update && results.force) {
                        checker.showForceUpdate(results)
                        return Unit
                    }
                    if (results != null && results.update) {
                        UpdateChecker.showOptionalUpdate(checker, results, onDone)
                        return Unit
                    }
                    onDone.invoke()
                } catch (e: Exception) {
                    Log.w("SampleAppVersion", "خطا در کال", e)
                    onDone.invoke()
                }
                Unit
            }
            2 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k9.l_2.t(result)
                } else {
                    k9.l_2.t(result)
                    val client = (input as p1.a_2).a
                    val uri = payload as Uri
                    label = 1
                    if (client.i(uri, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            3 -> {
                val permissionState = payload as NotificationPermissionRequester
                val state = label
                val production = BuildEnvironment.PRODUCTION
                // Seeded from result so that a resumed run reads the permission answer at the
                // Boolean cast.
                var granted = result
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    k9.l_2.t(result)
                }
                // The flag is cleared when the request finishes or fails, but not while suspended.
                try {
                    try {
                        if (state != 0) {
                            k9.l_2.t(result)
                        } else {
                            val notifications = (q9.c_2.a.a() as q9.a_2).getNotifications()
                            // Label is stored before the request, which passes true, so a
                            // suspended request resumes straight at the cast.
                            label = 1
                            granted = notifications.requestPermission(true, this)
                            if (granted === COROUTINE_SUSPENDED) {
                                return granted
                            }
                        }
                        val booleanValue = granted as Boolean
                        (input as SharedPreferences).edit().putBoolean("notif_asked", true).apply()
                        // Logging happens only when the current environment is not PRODUCTION.
                        if (UrlUtils.CURRENT_ENVIRONMENT != production) {
                            Log.d("ONESIGNAL", "permission=$booleanValue")
                        }
                    } catch (e: Exception) {
                        if (UrlUtils.CURRENT_ENVIRONMENT != production) {
                            Log.d("ONESIGNAL", "permission request failed")
                        }
                    }
                } catch (e: Throwable) {
                    permissionState.requestRunning = false
                    throw e
                }
                permissionState.requestRunning = false
                Unit
            }
            4 -> {
                val storage = input as r7.c_2
                // The value held in inEdit is set for the span of one edit and cleared on every
                // exit, normal or thrown, which is what makes the nested-edit check below work.
                val inEdit = storage.b
                val state = label
                var updated = result
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        k9.l_2.t(result)
                    } catch (e: Throwable) {
                        inEdit.set(false)
                        throw e
                    }
                } else {
                    k9.l_2.t(result)
                    // A second edit started while the flag is still true throws before the store
                    // is touched.
                    if (inEdit.get() == true) {
                        throw IllegalStateException(
                            "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
                                "This causes deadlocks, and is generally indicative of a code smell.\n" +
                                "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                        )
                    }
                    inEdit.set(true)
                    try {
                        val store = storage.c
                        val transform = androidx.lifecycle.n_2(payload as Function1<*, *>, null, 3)
                        label = 1
                        // The payload function is wrapped twice before being handed to the store;
                        // label 1 is stored first so a resume skips the guard and reaches the
                        // cast.
                        updated = store.a(d1.c_2(transform, null, 1), this)
                    } catch (e: Throwable) {
                        inEdit.set(false)
                        throw e
                    }
                    // The flag stays true while suspended, so a nested edit during the wait is
                    // still rejected; it is cleared on resume at the cast or its catch.
                    if (updated === COROUTINE_SUSPENDED) {
                        return updated
                    }
                }
                // If the result is not a d1.b_2, the flag is cleared before the exception
                // propagates.
                val preferences = try {
                    updated as d1.b_2
                } catch (e: Throwable) {
                    inEdit.set(false)
                    throw e
                }
                inEdit.set(false)
                // The edited preferences object is the body's result.
                preferences
            }
            5 -> {
                val state = label
                var loaded = result
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k9.l_2.t(result)
                } else {
                    k9.l_2.t(result)
                    // The data is reached through the storage's fields and passed with this
                    // continuation to r_2.c, whose result is treated as preferences or null.
                    val data = ((input as r7.c_2).c.r as z0.h_2).q()
                    label = 1
                    loaded = r_2.c(data, this)
                    if (loaded === COROUTINE_SUSPENDED) {
                        return loaded
                    }
                }
                // Null preferences and a missing key both end in -1L. Example: the key is absent,
                // get returns null, the body returns -1L.
                val preferences = loaded as d1.b_2?
                if (preferences != null) {
                    val key = payload as d1.d_2<*>
                    var stored: Any? = preferences.a.get(key)
                    // copyOf returns a new array, so a caller's changes do not reach the array
                    // held in the map.
                    if (stored is ByteArray) {
                        stored = stored.copyOf()
                    }
                    if (stored != null) {
                        return stored
                    }
                }
                -1L
            }
            6 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k9.l_2.t(result)
                } else {
                    k9.l_2.t(result)
                    // The target and list go to c_2.c with this continuation; Unit is returned
                    // whether or not it suspended.
                    val target = input as z0.k_2
                    val list = payload as List<*>
                    label = 1
                    if (com.bumptech.glide.c_2.c(list, target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            7 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k9.l_2.t(result)
                    // On resume the block's result becomes the body's result unchanged.
                    result
                } else {
                    k9.l_2.t(result)
                    val block = input as le.i
                    // The event's b value is the block's first argument, and the block's return,
                    // possibly COROUTINE_SUSPENDED, is returned directly.
                    val value = (payload as z0.d_2).b
                    label = 1
                    (block as Function2<Any?, Any?, Any?>).invoke(value, this)
                }
            }
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    k9.l_2.t(result)
                } else {
                    k9.l_2.t(result)
                    val source = input as n0_2
                    val target = payload as c0_2
                    label = 1
                    // Target, source and this continuation are passed on; Unit is returned once
                    // the call completes.
                    if (c0_2.c(target, source, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            else -> {
                // The pending-message count lives in the AtomicInteger reached through actor.d;
                // every handled message decrements it once.
                val actor = payload as p2.n_2
                val state = label
                val suspended = COROUTINE_SUSPENDED
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        k9.l_2.t(result)
                    } else {
                        // At label 1 the resumed result is the received message; the consumer kept
                        // in input is taken and input cleared before the hand-over.
                        val consumer = input as StartupCoroutine
                        k9.l_2.t(result)
                        input = null
                        label = 2
                        if (consumer.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // Reaching zero ends the run; otherwise the loop below takes the next message.
                    // Example: count 2 drops to 1 and the loop continues; after the next message
                    // it drops to 0 and Unit is returned.
                    if (((actor.d as sd.i).r as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    k9.l_2.t(result)
                    // On first entry the count must already be positive; zero or below throws
                    // "Check failed."
                    if (((actor.d as sd.i).r as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                // Take one message at a time until the pending count drops to zero.
                do {
                    z_2.f((actor.a as w_2).b())
                    val consumer = actor.b as StartupCoroutine
                    val queue = actor.c as df.c_2
                    // The consumer is stored in input so that, after suspending on receive, the
                    // label-1 branch can still reach it.
                    input = consumer
                    label = 1
                    val message = queue.i(this)
                    if (message === suspended) {
                        return suspended
                    }
                    // Input is cleared before the hand-over so it no longer holds the consumer
                    // while the next suspension is pending.
                    input = null
                    label = 2
                    if (consumer.invoke(message, this) === suspended) {
                        return suspended
                    }
                } while (((actor.d as sd.i).r as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
        }
    }
}

/*
 * Runs single library pieces directly, without the app around them: idle-pool eviction, saving a
 * list into SharedPreferences, preference edits, and completing a future from a failure. Each test
 * builds its object, calls one entry point by hand, and asserts on the state that is left
 * afterward. The idle pool and the queue are filled through their public collections before the
 * run.
 */
package com.brinonex.lendo

import android.content.Context
import androidx.activity.d_2
import app.async.DispatchLambda
import app.startup.StartupCoroutine
import futures.CancellationMarker
import futures.SettableResult
import java.io.Closeable
import java.io.IOException
import java.util.concurrent.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pool.IdlePool
import pool.PooledEntry
import prefs.PersistedQueue
import work.FutureHolder

@RunWith(RobolectricTestRunner::class)
class LibraryKindsTest {
    @Test
    fun idlePoolEvictsLongestIdleFirst() {
        val closed = ArrayList<String>()
        // Trace with a keep-alive of 100,000,000 ns (0.1 s) and a limit of 1: "old" has been idle
        // for 10 s, far past the keep-alive; "recent" at 20 ms is the longer idle of the two left
        // over the limit; "newest" at 10 ms goes last, once 0.1 s passes.
        val pool = IdlePool(100_000_000L, 1)
        val now = System.nanoTime()
        // Each idle time is subtracted from nanoTime, so the entries look as if they were last
        // used that long ago.
        for ((name, idle) in listOf("old" to 10_000_000_000L, "recent" to 20_000_000L, "newest" to 10_000_000L)) {
            pool.entries.add(PooledEntry(Closeable { closed.add(name) }, now - idle))
        }
        // The flag is set before the run; the assertion below expects the run to clear it once the
        // pool is empty.
        pool.cleanupRunning = true
        d_2(15, pool).run()
        // Past the keep-alive first, then over the idle limit, then the last one once it expires.
        assertEquals(listOf("old", "recent", "newest"), closed)
        assertFalse(pool.cleanupRunning)
    }

    @Test
    fun persistedQueueIsSavedAsJoinedText() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("queue", Context.MODE_PRIVATE)
        val queue = PersistedQueue(prefs, "topics", ",")
        queue.items.addAll(listOf("a", "b"))
        d_2(21, queue).run()
        // The separator follows every item, including the last one, so two items give "a,b,".
        assertEquals("a,b,", prefs.getString("topics", null))
    }

    @Test
    fun preferenceEditsRunOneAtATime() {
        val key = d1.d_2<String>("name")
        val storage = r7.c_2(z0.c0_2(z0.h_2(d1.b_2())))
        val edit: (d1.b_2) -> Unit = { it.a[key] = "lendo" }
        val edited = StartupCoroutine(storage, edit, null, 4).invokeSuspend(Unit) as d1.b_2
        assertEquals("lendo", edited.a[key])
        // After an edit finishes, the flag b reads false again; a read with mode 5 then sees the
        // edited value.
        assertFalse(storage.b.get())
        assertEquals("lendo", StartupCoroutine(storage, key, null, 5).invokeSuspend(Unit))
        storage.b.set(true)
        // With b already true, a second edit throws instead of running alongside it.
        assertThrows(IllegalStateException::class.java) { StartupCoroutine(storage, edit, null, 4).invokeSuspend(Unit) }
    }

    @Test
    fun futureCompletionUnwrapsFailures() {
        val failed = FutureHolder()
        // A RuntimeException wrapping a cause fails the future with the inner IOException.
        DispatchLambda(1, failed).invoke(RuntimeException("wrapper", IOException("disk")))
        assertTrue((failed.future.value as SettableResult.Failure).cause is IOException)
        val plain = FutureHolder()
        val cause = IOException("plain")
        // An exception with no wrapper is stored as it is.
        DispatchLambda(1, plain).invoke(cause)
        assertEquals(cause, (plain.future.value as SettableResult.Failure).cause)
        val cancelled = FutureHolder()
        // Cancellation becomes a CancellationMarker instead of a Failure.
        DispatchLambda(1, cancelled).invoke(CancellationException())
        assertTrue(cancelled.future.value is CancellationMarker)
        // A null completion is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { DispatchLambda(1, FutureHolder()).invoke(null) }
    }
}

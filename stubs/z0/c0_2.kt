// Stand-in for the DataStore (SingleProcessDataStore) under an obfuscated name.
package z0

import kotlin.coroutines.Continuation

class c0_2(@JvmField val r: Any?) {
    // updateData: applies the edit to the current preferences and stores the result.
    fun a(update: d1.c_2, continuation: Continuation<Any?>): Any? {
        val data = r as h_2
        data.value = update.apply(data.value)
        return data.value
    }

    companion object {
        // Handles one queued update message.
        @JvmStatic
        fun c(target: c0_2, source: n0_2, continuation: Continuation<Any?>): Any? = target.a(source.update, continuation)
    }
}

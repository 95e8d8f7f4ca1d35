// Stand-in for a coroutine channel under an obfuscated name.
package df

import kotlin.coroutines.Continuation

class c_2 {
    @JvmField
    val messages = ArrayDeque<Any?>()

    // receive: the next queued message.
    fun i(continuation: Continuation<Any?>): Any? = messages.removeFirst()
}

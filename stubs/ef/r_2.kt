// Stand-in for kotlinx-coroutines' Flow.first() under an obfuscated name.
package ef

import kotlin.coroutines.Continuation

object r_2 {
    // The stand-in's data is the current value itself, so its first value is at hand.
    @JvmStatic
    fun c(data: Any?, continuation: Continuation<Any?>): Any? = data
}

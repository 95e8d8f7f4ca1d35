// Stand-in for kotlinx-coroutines' FlowCollector under an obfuscated name.
package ef

import kotlin.coroutines.Continuation

interface c_2<T> {
    fun b(value: T, continuation: Continuation<Unit>): Any?
}

// Stand-in for a coroutine scope under an obfuscated name.
package bf

import kotlin.coroutines.CoroutineContext

class w_2(@JvmField val context: CoroutineContext) {
    fun b(): CoroutineContext = context
}

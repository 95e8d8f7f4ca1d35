// Stand-in for kotlinx-coroutines' ensureActive under an obfuscated name.
package bf

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

object z_2 {
    @JvmStatic
    fun f(context: Any?) {
        (context as CoroutineContext).ensureActive()
    }
}

// Stand-in for a preferences DataStore wrapper for Java callers, under an obfuscated name.
package r7

import java.util.concurrent.atomic.AtomicBoolean

class c_2(@JvmField val c: z0.c0_2) {
    // Set while an edit runs.
    @JvmField
    val b = AtomicBoolean(false)
}

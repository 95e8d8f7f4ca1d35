// Stand-in for a suspend lambda that runs an edit block on mutable preferences, under an obfuscated name.
package androidx.lifecycle

@Suppress("UNCHECKED_CAST")
class n_2(@JvmField val block: Function1<*, *>, @JvmField val completion: Any?, @JvmField val kind: Int) {
    fun apply(preferences: d1.b_2) {
        (block as Function1<d1.b_2, Any?>).invoke(preferences)
    }
}

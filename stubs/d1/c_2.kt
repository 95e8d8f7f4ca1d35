// Stand-in for the DataStore edit step (a copy of the preferences handed to the transform) under an obfuscated name.
package d1

class c_2(@JvmField val transform: androidx.lifecycle.n_2, @JvmField val scope: Any?, @JvmField val kind: Int) {
    fun apply(preferences: b_2): b_2 {
        val copy = b_2(LinkedHashMap(preferences.a))
        transform.apply(copy)
        return copy
    }
}

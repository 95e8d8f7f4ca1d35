// Stand-in for the DataStore initializer API (migrations target) under an obfuscated name.
package z0

class k_2 {
    @JvmField
    val applied = ArrayList<Any?>()
}

// Stand-in for the DataStore data flow under an obfuscated name.
package z0

class h_2(@JvmField var value: d1.b_2) {
    fun q(): d1.b_2 = value
}

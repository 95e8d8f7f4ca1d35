// Stand-in for the DataStore Preferences under an obfuscated name.
package d1

class b_2(@JvmField val a: MutableMap<d_2<*>, Any?> = LinkedHashMap())

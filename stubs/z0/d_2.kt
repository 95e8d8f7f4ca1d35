// Stand-in for a DataStore event carrying a value, under an obfuscated name.
package z0

class d_2(@JvmField val b: Any?)

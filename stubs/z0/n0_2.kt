// Stand-in for the DataStore update message under an obfuscated name.
package z0

class n0_2(@JvmField val update: d1.c_2)

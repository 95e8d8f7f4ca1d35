// Stand-in for the DataStore Preferences.Key under an obfuscated name.
package d1

data class d_2<T>(val name: String)

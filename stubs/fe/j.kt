// Stand-in for kotlin.Unit under an obfuscated name.
package fe

object j {
    @JvmField
    val a: Unit = Unit
}

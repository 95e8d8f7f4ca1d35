// Stand-in for the Kotlin runtime's throwOnFailure under an obfuscated name.
package k9

object l_2 {
    // Rethrows the exception of a failed Result; any other value passes.
    @JvmStatic
    fun t(result: Any?) {
        if (result is Result<*>) {
            result.exceptionOrNull()?.let { throw it }
        }
    }
}

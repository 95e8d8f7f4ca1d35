// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under an obfuscated name.
package ke

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

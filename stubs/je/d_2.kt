// Stand-in for kotlin.coroutines.Continuation under an obfuscated name.
package je

typealias d_2<T> = kotlin.coroutines.Continuation<T>

// Stand-in for kotlin.jvm.functions.Function2 under an obfuscated name.
package re

typealias p_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>

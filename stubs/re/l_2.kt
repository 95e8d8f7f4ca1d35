// Stand-in for kotlin.jvm.functions.Function1 under an obfuscated name.
package re

typealias l_2<P1, R> = kotlin.jvm.functions.Function1<P1, R>

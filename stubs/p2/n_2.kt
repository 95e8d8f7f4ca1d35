// Stand-in for a coroutine actor's state (scope, consumer, message queue, pending count) under an obfuscated name.
package p2

class n_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)

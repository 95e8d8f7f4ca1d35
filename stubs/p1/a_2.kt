// Stand-in for the ads measurement API's coroutine wrapper (androidx.privacysandbox) under an obfuscated name.
package p1

import measurement.MeasurementApi

class a_2(@JvmField val a: MeasurementApi)

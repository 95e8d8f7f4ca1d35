// Stand-in for an atomic counter holder under an obfuscated name.
package sd

import java.util.concurrent.atomic.AtomicInteger

class i(@JvmField val r: Any? = AtomicInteger())

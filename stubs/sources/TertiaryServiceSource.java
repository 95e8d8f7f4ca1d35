// Stand-in for the new-thread scheduler of a scheduler library, under an obfuscated name.
package sources;

import execution.Service;

public final class TertiaryServiceSource extends Service {
}

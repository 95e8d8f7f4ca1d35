// Stand-in for the I/O scheduler of a scheduler library, under an obfuscated name.
package sources;

import execution.Service;

public final class SecondaryServiceSource extends Service {
}

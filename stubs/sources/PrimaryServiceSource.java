// Stand-in for the computation scheduler of a scheduler library, under an obfuscated name.
package sources;

import execution.Service;

public final class PrimaryServiceSource extends Service {
}

// Stand-in for the single scheduler of a scheduler library, under an obfuscated name.
package sources;

import execution.Service;

public final class DefaultServiceSource extends Service {
}

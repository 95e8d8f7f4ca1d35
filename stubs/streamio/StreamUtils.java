// Stand-in for a library's stream release helper under an obfuscated name.
package streamio;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class StreamUtils {
    public static void release(ByteArrayInputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}

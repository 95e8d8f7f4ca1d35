// Stand-in for an HTTP library's closeQuietly under an obfuscated name.
package util;

import java.io.Closeable;

public final class ResourceUtils {
    public static void close(Closeable resource) {
        try {
            resource.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}

// Stand-in for androidx.emoji2's MetadataListReader under an obfuscated name.
package parsing;

import java.nio.MappedByteBuffer;

public final class MetadataReader {
    // The metadata is the mapped font data, read from its start.
    public static MappedByteBuffer read(MappedByteBuffer buffer) {
        buffer.rewind();
        return buffer;
    }
}

// Stand-in for a stream library's chunk writer under an obfuscated name.
package streams;

import base.LazyMarker;

import java.util.ArrayList;
import java.util.List;

public final class ChunkWriter {
    public final Events events = new Events();
    public final LazyResource resource = new LazyResource();

    public static final class Events {
        public final List<Object> sent = new ArrayList<>();

        public void send(Object event) {
            sent.add(event);
        }
    }

    // Created on first use.
    public static final class LazyResource {
        public Object value = LazyMarker.UNSET;

        public Object getValue() {
            if (value == LazyMarker.UNSET) {
                value = new StreamResource();
            }
            return value;
        }
    }
}

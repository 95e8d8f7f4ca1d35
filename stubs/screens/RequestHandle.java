// Stand-in for a library's request handle under an obfuscated name.
package screens;

import core.Holder;

public final class RequestHandle {
    public Holder pending;
    public Object current;
}

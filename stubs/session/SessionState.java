// Stand-in for a library's session state under an obfuscated name.
package session;

public final class SessionState {
    public boolean closed;
    public boolean released;
}

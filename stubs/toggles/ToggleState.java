// Stand-in for a library's toggle state under an obfuscated name.
package toggles;

public final class ToggleState {
    public boolean active;
    public boolean locked;
}

// Stand-in for a library's refresher under an obfuscated name.
package screens;

public final class Refresher {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}

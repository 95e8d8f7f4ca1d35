// Stand-in for material's text field end icon delegate under an obfuscated name.
package dropdown;

public class EndIconDelegate {
    public boolean iconShown;

    public void animateIcon(boolean show) {
        iconShown = show;
    }
}

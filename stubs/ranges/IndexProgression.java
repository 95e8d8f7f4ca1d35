// Stand-in for kotlin.ranges.IntProgression (fields read directly) under an obfuscated name.
package ranges;

public class IndexProgression {
    public final int first;
    public final int last;

    public IndexProgression(int first, int last) {
        this.first = first;
        this.last = last;
    }
}

// Stand-in for kotlin.ranges.IntRange under an obfuscated name.
package ranges;

public final class IndexRange extends IndexProgression {
    public IndexRange(int first, int last) {
        super(first, last);
    }
}

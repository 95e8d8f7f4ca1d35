/*
 * Holds one TertiaryServiceSource, created when this class is first initialized and shared by
 * every reader.
 */
package app.holders;

import sources.TertiaryServiceSource;

public abstract class TertiarySourceHolder {
    public static final TertiaryServiceSource instance = new TertiaryServiceSource();
}

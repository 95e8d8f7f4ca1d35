/*
 * Holds one SecondaryServiceSource, created when this class is first initialized and shared by
 * every reader.
 */
package app.holders;

import sources.SecondaryServiceSource;

public abstract class SecondarySourceHolder {
    public static final SecondaryServiceSource instance = new SecondaryServiceSource();
}

/*
 * Holds one DefaultServiceSource, created when this class is first initialized and shared by every
 * reader.
 */
package app.holders;

import sources.DefaultServiceSource;

public abstract class DefaultSourceHolder {
    public static final DefaultServiceSource instance = new DefaultServiceSource();
}

/*
 * Holds one PrimaryServiceSource, created when this class is first initialized and shared by every
 * reader.
 */
package app.holders;

public abstract class PrimarySourceHolder {
    public static final sources.PrimaryServiceSource instance = new sources.PrimaryServiceSource();
}

package app.holders;

import sources.DefaultServiceSource;

/**
 * Holder class: the instance is created on first access, under the JVM's class-initialization
 * lock.
 */
public abstract class FourthHolder {
    public static final DefaultServiceSource instance = new DefaultServiceSource();
}

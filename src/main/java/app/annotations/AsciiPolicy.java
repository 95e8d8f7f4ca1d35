/*
 * Runtime-retained annotation whose flag, false by default, states whether non-ASCII values are
 * allowed.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AsciiPolicy {
    boolean allowUnsafeNonAsciiValues() default false;
}

// Stand-in for the Kotlin null checks (kotlin.jvm.internal.Intrinsics) under an obfuscated name.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {
    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}

/*
 * Wraps Kotlin's trim as a shared one-argument function object, for code that takes a Function1
 * over strings.
 */
package app.download;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

/**
 * Function reference to {@code String.trim()}.
 */
public final class TrimStringFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe the referenced function for Kotlin reflection: arity 1, owner
     * StringsKt, the name trim and its JVM signature.
     */
    public static final TrimStringFunction INSTANCE = new TrimStringFunction(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

    @Override
    public final Object invoke(Object o) {
        // A non-String argument fails here with ClassCastException.
        String p0 = (String) o;
        return StringsKt.trim((CharSequence) p0).toString();
    }

    public TrimStringFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

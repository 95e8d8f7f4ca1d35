// Stand-in for androidx.lifecycle's Lifecycle.Event under an obfuscated name.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}

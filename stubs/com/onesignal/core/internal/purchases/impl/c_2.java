// Stand-in for OneSignal's purchase tracker under an obfuscated name.
package com.onesignal.core.internal.purchases.impl;

public final class c_2 {
    public int queries;

    // Queries the purchases bought so far.
    public static void a(c_2 tracker) {
        tracker.queries++;
    }
}

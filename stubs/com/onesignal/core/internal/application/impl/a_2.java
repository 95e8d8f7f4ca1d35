// Stand-in for a part of OneSignal's ApplicationService under an obfuscated name.
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.b_2;

public final class a_2 {
    // Wakes whoever waits for the activity to be ready.
    public static void b(b_2 waiter) {
        waiter.latch.countDown();
    }
}

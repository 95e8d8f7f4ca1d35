// Stand-in for OneSignal's Waiter under an obfuscated name.
package com.onesignal.common.threading;

import java.util.concurrent.CountDownLatch;

public final class b_2 {
    public final CountDownLatch latch = new CountDownLatch(1);
}

// Stand-in for kotlinx-coroutines-android's main-thread HandlerContext under an obfuscated name.
package app.mainthread;

import android.os.Handler;

public final class MainHandlerContext {
    public final Handler handler;
    public final boolean invokeImmediately;

    public MainHandlerContext(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }
}

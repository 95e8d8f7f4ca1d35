package listeners;

import app.download.OtpWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 1: the SMS Retriever has started, so the watcher counts as registered.
 */
public final class WatcherCallback extends Lambda implements Function1 {
    public final int kind;
    public final OtpWatcher watcher;

    public WatcherCallback(int kind, OtpWatcher watcher) {
        super(1);
        this.kind = kind;
        this.watcher = watcher;
    }

    @Override
    public final Object invoke(Object result) {
        this.watcher.receiverRegistered = true;
        return Unit.INSTANCE;
    }
}

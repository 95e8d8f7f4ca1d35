// Stand-in for the ads measurement API's coroutine client (androidx.privacysandbox) under an obfuscated name.
package measurement;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MeasurementApi {
    public final MeasurementManager manager;

    public MeasurementApi(MeasurementManager manager) {
        this.manager = manager;
    }

    // Registers a trigger and resumes the continuation with its outcome. The continuation is typed
    // Object so that Kotlin callers see a plain method.
    @SuppressWarnings("unchecked")
    public Object i(Uri trigger, Object callerContinuation) {
        Continuation<Object> continuation = (Continuation<Object>) callerContinuation;
        manager.registerTrigger(trigger, Runnable::run, new OutcomeReceiver<Object, Exception>() {
            @Override
            public void onResult(Object result) {
                continuation.resumeWith(Unit.INSTANCE);
            }

            @Override
            public void onError(Exception error) {
                continuation.resumeWith(ResultKt.createFailure(error));
            }
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}

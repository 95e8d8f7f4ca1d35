package androidx.fragment.app;

import android.util.Log;

import app.update.ConcurrentJob;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Task listener or runnable chosen by kind: 11 hands a success to the callback in target, 12 logs
 * the SMS Retriever's failure, 16 runs the job in target.
 */
public final class x0_2 implements OnSuccessListener<Object>, OnFailureListener, Runnable {
    public final int kind;
    public final Object target;

    public x0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Function1) this.target).invoke(result);
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("AppSmsOtp", "SMS Retriever could not start", e);
    }

    @Override
    public final void run() {
        ((ConcurrentJob) this.target).run();
    }
}

/*
 * One-argument Kotlin function whose behavior is picked by kind, with target as captured state.
 * Depending on kind, it slices a char sequence by an inclusive index range, mirrors a completion
 * throwable into a settable future, or cancels a future. Other kinds format a collection element,
 * create a measurement API wrapper, or report a stream failure and close the stream's resource.
 * Any kind above 4 takes the default branch.
 */
package app.async;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import base.LazyMarker;
import concurrent.ListenableResult;
import futures.SettableResult;
import measurement.MeasurementApi;
import ranges.IndexProgression;
import ranges.IndexRange;
import kotlin.jvm.internal.Intrinsics;
import streams.ChunkWriter;
import streams.StreamFailure;
import streams.StreamResource;
import work.FutureHolder;

public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;

    public final Object target;

    public DispatchLambda(int kind, Object target) {
        // Arity 1 is passed to Lambda to match Function1.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                IndexProgression range = (IndexRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                CharSequence charSequence = (CharSequence) this.target;
                Intrinsics.checkNotNullParameter(charSequence, "<this>");
                // The range is inclusive, so last + 1 is the exclusive end. For example, first 2
                // and last 4 yield the characters at indices 2, 3 and 4.
                return charSequence.subSequence(range.first, range.last + 1).toString();
            }
            case 1: {
                Throwable th = (Throwable) obj;
                FutureHolder holder = (FutureHolder) this.target;
                // A cancellation cancels the future with interruption. Other errors fail it with
                // their cause, or with the throwable itself when there is no cause. A null
                // throwable means normal completion, and then the future must already be done.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        holder.future.cancel(true);
                    } else {
                        SettableResult future = holder.future;
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            cause = th;
                        }
                        future.fail(cause);
                    }
                } else if (!holder.future.isDone()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((ListenableResult) this.target).cancel(false);
                return Unit.INSTANCE;
            }
            case 3:
                // An element that is the collection itself prints as a placeholder, so the
                // collection's toString does not recurse into itself.
                return obj == this.target ? "(this Collection)" : String.valueOf(obj);
            case 4: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "it");
                Context targetContext = (Context) this.target;
                Intrinsics.checkNotNullParameter(targetContext, "context");
                // The argument context is only null-checked. The manager is obtained for the
                // captured target context.
                MeasurementManager manager = MeasurementManager.get(targetContext);
                Intrinsics.checkNotNullExpressionValue(manager, "get(context)");
                return new MeasurementApi(manager);
            }
            default: {
                Throwable th2 = (Throwable) obj;
                ChunkWriter chunkWriter = (ChunkWriter) this.target;
                // A failure is sent on the events channel before the resource is closed, so it is
                // reported even if close throws.
                if (th2 != null) {
                    chunkWriter.events.send(new StreamFailure(th2));
                }
                // Only close the resource if it was ever created.
                if (chunkWriter.resource.value != LazyMarker.UNSET) {
                    ((StreamResource) chunkWriter.resource.getValue()).close();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

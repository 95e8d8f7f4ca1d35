/*
 * Dispatches one of many small deferred actions. run() switches on kind and casts target to the
 * type that branch needs, so a kind paired with the wrong target fails with ClassCastException.
 * Kinds 0 to 27 have their own branches, and any other value falls to the default. Most branches
 * make a single call. The larger ones evict expired pool entries, start a delegated background
 * worker only after its constraints check out, load emoji font metadata and report the outcome to
 * a callback, recreate an activity through reflection on older platform versions, or persist a
 * string queue to shared preferences. The object holds only kind and target, both final, so it can
 * be posted to any handler or executor.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.t0_2;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.d0_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.brinonex.lendo.R;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;

import app.bridge.AppBridge;
import compat.ActivityRestarter;
import compat.RecreationCallbacks;
import concurrent.ListenableResult;
import constraints.ConstraintChecker;
import app.update.ConcurrentJob;
import core.EmojiMetadata;
import core.Holder;
import core.Spec;
import core.SpecStore;
import dropdown.DropdownDelegate;
import dropdown.EndIconDelegate;
import emoji.LoadCallback;
import files.FileMapping;
import fonts.FontResult;
import futures.CancellationMarker;
import futures.SettableResult;
import graphics.TypefaceSupport;
import handlers.DeferredAction;
import loader.FontFetcher;
import manager.WorkRuntime;
import messaging.IntentTask;
import parsing.MetadataReader;
import pool.IdlePool;
import pool.PooledEntry;
import prefs.PersistedQueue;
import queues.SerialQueue;
import runnables.PairRunnable;
import kotlin.jvm.internal.Intrinsics;
import scheduling.TaskScheduler;
import screens.Refresher;
import screens.RequestHandle;
import screens.TaskOwner;
import screens.TaskWorker;
import session.SessionState;
import sheets.SettleRunnable;
import streamio.StreamUtils;
import toggles.ToggleState;
import ui.BaseActivity;
import util.ResourceUtils;
import widget.DragHelper;
import widget.IndexedRunnable;
import work.ConstraintTrackingWorker;
import work.CoroutineWorker;
import work.DelegateWorker;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import workers.TrackingTags;

/**
 * Runnable whose action is chosen by kind; target must be the type the matching branch casts it to.
 */
public final class d_2 implements Runnable {
    /**
     * Picks the branch in run(). It is fixed at construction.
     */
    public final int kind;

    /**
     * The object the chosen branch acts on. Its required type depends on kind.
     */
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Evicts idle pool entries, sleeping until the next one may expire, until nothing is left to watch.
    private final void evictIdleEntries() {
        IdlePool idlePool = (IdlePool) this.target;
        while (true) {
            // One timestamp per pass, so every entry is measured against the same instant.
            long now = System.nanoTime();
            long waitNanos;
            evict: {
                PooledEntry longestIdle;
                // The scan and the removal happen under the pool's monitor. Closing the removed
                // resource happens after the lock is released.
                synchronized (idlePool) {
                    longestIdle = null;
                    long longestIdleNanos = Long.MIN_VALUE;
                    int idleCount = 0;
                    int inUseCount = 0;
                    for (PooledEntry entry : (ArrayDeque<PooledEntry>) idlePool.entries) {
                        // Entries with active uses are only counted, never chosen for eviction.
                        if (idlePool.activeUseCount(entry, now) > 0) {
                            inUseCount++;
                            continue;
                        }
                        idleCount++;
                        long idleNanos = now - entry.idleAtNanos;
                        // Keeps the entry that has been idle the longest. Because the comparison
                        // is strict, a tie keeps the entry met first.
                        if (idleNanos > longestIdleNanos) {
                            longestIdle = entry;
                            longestIdleNanos = idleNanos;
                        }
                    }
                    // Starts from the keep-alive period. The branches below turn it into a wait
                    // time, or -1 to stop, or fall through to eviction.
                    waitNanos = idlePool.keepAliveNanos;
                    // Skips eviction only while the oldest idle entry is younger than keep-alive
                    // and the idle count is within maxIdleCount. Example: with keep-alive 5 min,
                    // oldest idle 2 min and the count within limit, the loop waits 3 min before
                    // scanning again.
                    if (longestIdleNanos < waitNanos && idleCount <= idlePool.maxIdleCount) {
                        if (idleCount > 0) {
                            waitNanos -= longestIdleNanos;
                            break evict;
                        }
                        // Only busy entries remain, so the loop waits a full keep-alive period and
                        // scans again.
                        if (inUseCount > 0) {
                            break evict;
                        }
                        // The pool is empty: cleanupRunning is cleared while the lock is still
                        // held, and -1 tells the loop to exit.
                        idlePool.cleanupRunning = false;
                        waitNanos = -1L;
                        break evict;
                    }
                    idlePool.entries.remove(longestIdle);
                }
                // A wait of 0 makes the loop rescan immediately, so several overdue entries are
                // evicted one per pass.
                ResourceUtils.close(longestIdle.resource);
                waitNanos = 0L;
            }
            if (waitNanos == -1L) {
                return;
            }
            if (waitNanos > 0L) {
                // Object.wait takes milliseconds plus a sub-millisecond nanos part. For example,
                // 2,500,000 ns becomes 2 ms plus 500,000 ns.
                long waitMillis = waitNanos / 1000000L;
                long remainderNanos = waitNanos - 1000000L * waitMillis;
                synchronized (idlePool) {
                    int nanos = (int) remainderNanos;
                    try {
                        // wait releases the pool's monitor while sleeping and can return early on
                        // notify. An interrupt is swallowed, and the loop simply rescans.
                        idlePool.wait(waitMillis, nanos);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }

    // Starts the delegate worker once its constraints are met, otherwise fails or retries.
    private final void startDelegateWorker() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        // If the future already holds a cancellation marker, nothing is started.
        if (constraintTrackingWorker.t.value instanceof CancellationMarker) {
            return;
        }
        // The delegate's class name comes from the input data. A missing or empty name ends the
        // work as a failure.
        String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        WorkLogger logger = WorkLogger.get();
        Intrinsics.checkNotNullExpressionValue(logger, "get()");
        if (className == null || className.length() == 0) {
            logger.error(TrackingTags.TAG, "No worker to delegate to.");
            SettableResult future = constraintTrackingWorker.t;
            Intrinsics.checkNotNullExpressionValue(future, "future");
            future.complete(new FailureResult());
            return;
        }
        // The factory result is stored on u even when it is null. A null result also completes the
        // future with a failure.
        DelegateWorker createdDelegate = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.q);
        constraintTrackingWorker.u = createdDelegate;
        if (createdDelegate == null) {
            logger.debug(TrackingTags.TAG, "No worker to delegate to.");
            SettableResult future = constraintTrackingWorker.t;
            Intrinsics.checkNotNullExpressionValue(future, "future");
            future.complete(new FailureResult());
            return;
        }
        WorkRuntime workRuntime = WorkRuntime.getInstance(constraintTrackingWorker.getApplicationContext());
        SpecStore specStore = workRuntime.database.specs();
        String id = constraintTrackingWorker.getId().toString();
        Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
        // The stored spec for this work id is needed to evaluate constraints. Without it, the work
        // fails.
        Spec spec = specStore.find(id);
        if (spec == null) {
            SettableResult future = constraintTrackingWorker.t;
            Intrinsics.checkNotNullExpressionValue(future, "future");
            future.complete(new FailureResult());
            return;
        }
        ConcurrentJob trackers = workRuntime.trackers;
        Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
        ConstraintChecker checker = new ConstraintChecker(trackers, constraintTrackingWorker);
        checker.updateSpecs(com.bumptech.glide.e_2.j(spec));
        String workId = constraintTrackingWorker.getId().toString();
        Intrinsics.checkNotNullExpressionValue(workId, "id.toString()");
        // Constraints are checked at this moment against the current trackers. If they are unmet,
        // the work completes with a retry rather than a failure.
        if (!checker.allConstraintsMet(workId)) {
            logger.debug(TrackingTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
            SettableResult future = constraintTrackingWorker.t;
            Intrinsics.checkNotNullExpressionValue(future, "future");
            future.complete(new RetryResult());
            return;
        }
        logger.debug(TrackingTags.TAG, "Constraints met for delegate ".concat(className));
        try {
            DelegateWorker delegate = constraintTrackingWorker.u;
            Intrinsics.checkNotNull(delegate);
            // startWork returns a future. A listener built from the worker and that future runs on
            // the background executor once the future completes, and this method does not wait for
            // it.
            ListenableResult startFuture = delegate.startWork();
            Intrinsics.checkNotNullExpressionValue(startFuture, "delegate!!.startWork()");
            startFuture.addListener(new androidx.fragment.app.d_2(constraintTrackingWorker, 15, startFuture), constraintTrackingWorker.getBackgroundExecutor());
        } catch (Throwable th) {
            String tag = TrackingTags.TAG;
            String message = "Delegated worker " + className + " threw exception in startWork.";
            if (logger.minLevel <= Log.DEBUG) {
                Log.d(tag, message, th);
            }
            synchronized (constraintTrackingWorker.r) {
                if (constraintTrackingWorker.s) {
                    logger.debug(tag, "Constraints were unmet, Retrying.");
                    SettableResult future = constraintTrackingWorker.t;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.complete(new RetryResult());
                } else {
                    SettableResult future = constraintTrackingWorker.t;
                    Intrinsics.checkNotNullExpressionValue(future, "future");
                    future.complete(new FailureResult());
                }
            }
        }
    }

    // Writes the queued items back to shared preferences as one joined string.
    private final void saveQueue() {
        PersistedQueue persisted = (PersistedQueue) this.target;
        // The deque's monitor is held while iterating and writing, so items cannot change mid-join
        // through code that takes the same lock.
        synchronized ((ArrayDeque) persisted.items) {
            SharedPreferences.Editor editor = ((SharedPreferences) persisted.preferences).edit();
            String key = (String) persisted.key;
            StringBuilder builder = new StringBuilder();
            for (String item : (ArrayDeque<String>) persisted.items) {
                builder.append(item);
                // Every item is followed by the separator, including the last one. For example,
                // items a and b with separator "," give "a,b,".
                builder.append((String) persisted.separator);
            }
            // commit writes synchronously and blocks the calling thread until the preferences are
            // stored.
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BaseActivity) this.target).invalidateOptionsMenu();
                return;
            // Runs owner.r if it is set, then nulls it, so running this branch again does nothing.
            case 1: {
                l_2 owner = (l_2) this.target;
                Runnable runnable = owner.r;
                if (runnable != null) {
                    runnable.run();
                    owner.r = null;
                }
                return;
            }
            case 2:
                o_2.b((o_2) this.target);
                return;
            // Loads emoji font metadata. It returns early if callback x is already null. Otherwise
            // it fetches the font, builds a Typeface, memory-maps the font file and reports either
            // the metadata or the failure to x under lock t. It calls a() after both outcomes.
            case 3: {
                androidx.emoji2.text.u_2 emojiLoader = (androidx.emoji2.text.u_2) this.target;
                synchronized (emojiLoader.t) {
                    if (emojiLoader.x == null) {
                        return;
                    }
                }
                Throwable failure;
                load: {
                    FontResult font;
                    int resultCode;
                    try {
                        // Any throw from the fetch goes straight to the failure report.
                        font = emojiLoader.c();
                        resultCode = font.resultCode;
                        if (resultCode == 2) {
                            synchronized (emojiLoader.t) {
                            }
                        }
                    } catch (Throwable th) {
                        failure = th;
                        break load;
                    }
                    // Only result code 0 proceeds. Any other code becomes a RuntimeException
                    // naming it; code 1, for example, gives "fetchFonts result is not OK. (1)".
                    if (resultCode == 0) {
                        try {
                            EmojiMetadata metadata;
                            try {
                                // Trace sections are nested. Each beginSection is ended on both
                                // the normal and the exceptional path, so the trace stays
                                // balanced.
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                FontFetcher fetcher = emojiLoader.s;
                                Context context = emojiLoader.q;
                                fetcher.getClass();
                                FontResult[] fonts = {font};
                                Typeface typeface = TypefaceSupport.IMPL.createFromFonts(context, fonts, 0);
                                MappedByteBuffer buffer = FileMapping.mapFile(emojiLoader.q, font.uri);
                                // A missing mapping or typeface becomes an exception, so it is
                                // reported through onFailed rather than passed on as null.
                                if (buffer == null || typeface == null) {
                                    throw new RuntimeException("Unable to open file.");
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                    metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                                } catch (Throwable th) {
                                    Trace.endSection();
                                    throw th;
                                }
                                Trace.endSection();
                            } catch (Throwable th) {
                                Trace.endSection();
                                throw th;
                            }
                            Trace.endSection();
                            // x is read again under t and called only when it is still non-null.
                            synchronized (emojiLoader.t) {
                                LoadCallback callback = emojiLoader.x;
                                if (callback != null) {
                                    callback.onLoaded(metadata);
                                }
                            }
                            emojiLoader.a();
                            return;
                        } catch (Throwable th) {
                            failure = th;
                        }
                    } else {
                        failure = new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                }
                synchronized (emojiLoader.t) {
                    LoadCallback callback = emojiLoader.x;
                    if (callback != null) {
                        callback.onFailed(failure);
                    }
                }
                emojiLoader.a();
                return;
            }
            // Hands the fragment's saved bundle t to the child manager's u.d, then nulls t so the
            // same bundle is not passed again.
            case 4: {
                androidx.fragment.app.t_2 fragment = (androidx.fragment.app.t_2) this.target;
                t0_2 childManager = fragment.d0;
                Bundle bundle = fragment.t;
                childManager.u.d(bundle);
                fragment.t = null;
                return;
            }
            // Dispatches ON_PAUSE when counter r is zero, setting s. It dispatches ON_STOP only
            // when q is also zero and s is set, then sets t.
            case 5: {
                d0_2 dispatcher = (d0_2) this.target;
                androidx.lifecycle.u_2 registry = dispatcher.v;
                if (dispatcher.r == 0) {
                    dispatcher.s = true;
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (dispatcher.q == 0 && dispatcher.s) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP);
                    dispatcher.t = true;
                }
                return;
            }
            case 6:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;
            case 7:
                com.onesignal.core.internal.application.impl.a_2.b((com.onesignal.common.threading.b_2) this.target);
                return;
            case 8:
                com.onesignal.core.internal.purchases.impl.c_2.a((com.onesignal.core.internal.purchases.impl.c_2) this.target);
                return;
            case 9: {
                // A finishing activity is left alone. On API 28 and later, recreate is called
                // directly; older versions try the reflective path first.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    Handler handler = ActivityRestarter.mainHandler;
                    Method relaunchMethod = ActivityRestarter.relaunchMethod;
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Any failure of the reflective relaunch falls back to a plain recreate.
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null)
                                && (ActivityRestarter.stopMethod != null || ActivityRestarter.legacyStopMethod != null)) {
                            try {
                                Object token = ActivityRestarter.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = ActivityRestarter.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        // The callbacks are registered before the relaunch. Both
                                        // PairRunnables are posted to the handler, so they run
                                        // later, not inline.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new PairRunnable(callbacks, token, 13, false));
                                        boolean relaunch = sdk == 26 || sdk == 27;
                                        try {
                                            if (relaunch) {
                                                // The relaunch call passes nine arguments: the
                                                // token, null and zero config changes, and false or
                                                // null for the rest.
                                                Integer configChanges = 0;
                                                Boolean no = Boolean.FALSE;
                                                relaunchMethod.invoke(mainThread, token, null, null, configChanges, no, null, null, no, no);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // The finally posts the second runnable even if the
                                            // reflective relaunch throws. That throw then reaches
                                            // the outer catch, and a plain recreate follows.
                                            handler.post(new PairRunnable(application, callbacks, 14, false));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 10:
                CoroutineWorker.a((CoroutineWorker) this.target);
                return;
            case 11:
                ((CarouselLayoutManager) this.target).l0();
                return;
            case 12: {
                ToggleState toggle = (ToggleState) this.target;
                boolean wasActive = toggle.active;
                // Clears active when locked is set; an inactive toggle stays inactive. Example:
                // active true and locked true gives false, while active true and locked false
                // stays true.
                toggle.active = wasActive && !toggle.locked;
                return;
            }
            case 13: {
                AppBridge appBridge = (AppBridge) this.target;
                // Shows a short toast with a fixed message on the bridge's activity.
                Toast.makeText(appBridge.activity, "دانلود فایل ناموفق بود", Toast.LENGTH_SHORT).show();
                return;
            }
            case 14: {
                LottieAnimationView view = (LottieAnimationView) this.target;
                view.setAnimation(R.raw.lendo_splash);
                return;
            }
            case 15:
                evictIdleEntries();
                return;
            case 16: {
                ConcurrentJob job = (ConcurrentJob) this.target;
                // Posts a new x0_2 of kind 16 wrapping the job onto the job's scheduler, which is
                // cast to SerialQueue.
                TaskScheduler scheduler = (TaskScheduler) job.scheduler;
                x0_2 task = new x0_2(16, job);
                ((SerialQueue) scheduler).post(task);
                return;
            }
            case 17:
                startDelegateWorker();
                return;
            case 18:
                StreamUtils.release((ByteArrayInputStream) this.target);
                return;
            case 19:
                ((DeferredAction) this.target).perform();
                return;
            case 20: {
                // Marks the runnable as not posted, then calls settle again with the same target
                // state while the drag helper reports more settling. Otherwise, when h is 2, it
                // passes the target state to w.
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                settleRunnable.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleRunnable.behavior;
                DragHelper dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settle(settleRunnable.targetState);
                } else if (behavior.h == 2) {
                    behavior.w(settleRunnable.targetState);
                }
                return;
            }
            case 21:
                saveQueue();
                return;
            case 22: {
                IntentTask intentTask = (IntentTask) this.target;
                // Logs a warning naming the intent's action, then completes the task's completion
                // with null.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " finishing.");
                intentTask.completion.complete(null);
                return;
            }
            case 23:
                ((EndIconDelegate) this.target).animateIcon(true);
                return;
            case 24: {
                DropdownDelegate dropdownDelegate = (DropdownDelegate) this.target;
                // Reads the popup state once and uses it for both the icon and the stored flag, so
                // the two agree.
                boolean popupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
                dropdownDelegate.updateIcon(popupShowing);
                dropdownDelegate.popupShowing = popupShowing;
                return;
            }
            case 25:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 26: {
                RequestHandle handle = (RequestHandle) this.target;
                // The pending holder is finished only while its session is neither closed nor
                // released. current is cleared in every case.
                Holder pending = handle.pending;
                if (pending != null) {
                    SessionState sessionState = (SessionState) pending.owner;
                    if (!sessionState.closed && !sessionState.released) {
                        pending.finish();
                    }
                }
                handle.current = null;
                return;
            }
            case 27:
                ((Refresher) this.target).refresh();
                return;
            default: {
                // Every kind not listed, including negative values, treats target as a TaskOwner
                // and queues an IndexedRunnable of kind 15 for its worker on the worker's
                // executor.
                TaskWorker worker = ((TaskOwner) this.target).worker;
                worker.executor.execute(new IndexedRunnable(15, worker));
                return;
            }
        }
    }
}

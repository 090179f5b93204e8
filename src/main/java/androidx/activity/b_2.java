/*
 * Dispatches one of many unrelated deferred jobs through a single Runnable. The constructor fixes
 * an integer kind and an untyped target, and run switches on kind, casts the target to the type
 * that case expects and performs that job. A kind paired with the wrong target type fails with
 * ClassCastException only when run executes, not at construction. The jobs include activity
 * recreation, listener notification, resource release, database transactions and migrations,
 * stream and timer state changes, and rethrowing errors; two of the longer jobs are in private
 * helpers. Kind 18 enqueues a fresh kind-18 instance of itself after each pass, so one submission
 * keeps repeating on a fixed delay.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import accounts.AccountsController;
import action.ActionTask;
import animation.BetStatusChecker;
import animation.LeagueFilterCallback;
import animation.LoadResult;
import async.AsyncQueue;
import async.Diagnostics;
import async.TimerId;
import auth.UserKey;
import callbacks.GetMemberUseCase;
import callbacks.MemberState;
import app.callbacks.SwitchAction;
import click.ClickTarget;
import app.ui.click.SelectionDialog;
import com.google.android.material.sidesheet.SideSheetBehavior;
import compat.ContextColors;
import compat.RecreateCallback;
import compat.RecreateReflection;
import app.messaging.util.AppConfig;
import connection.ConnectionState;
import app.core.OperationQueue;
import core.SideSheetHelper;
import crypto.Decryptor;
import app.lottie.TaggedWrapper;
import dialog.BetInfoSwipeCallback;
import dispatch.BetClickListener;
import dispatch.ErrorReporter;
import dispatch.GarbageResult;
import dispatch.IndexBackfiller;
import dispatch.LeagueAdapter;
import dispatch.LocalStore;
import dispatch.MutationRemover;
import dispatch.QueryCallback;
import dispatch.QueryTarget;
import dispatch.ReferenceDelegate;
import app.dispatch.TaggedCallback;
import dispatch.TrustAllManager;
import drag.DragHelper;
import drm.BackfillTask;
import drm.DrmListener;
import drm.DrmManager;
import drm.DrmSessionRef;
import eventstore.SQLiteEventStore;
import holder.DropdownHolder;
import holder.ImageHolder;
import db.TaskListener;
import log.LottieLog;
import messaging.IntentHandler;
import mutation.MutationBatch;
import output.LogSink;
import player.FrameListener;
import refresh.Refresher;
import scheduling.EventStoreSync;
import scheduling.GarbageRunnable;
import signal.SignalTask;
import stats.Stats;
import app.dispatch4.ConnectCallback;
import stream.ConnectionTimer;
import stream.ListenStream;
import stream.StreamState;
import stream.TimerCallback;
import tasks.CountdownGuard;
import timing.DelayedTask;
import video.VideoSurface;
import view.Logger;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;

public final class b_2 implements Runnable {
    /**
     * Selects the job in run; each case value expects one target type, and any value without its
     * own case runs the default database-command job.
     */
    public final int kind;

    /**
     * Subject of the job, cast in run according to kind; the same instance may be reused because
     * run keeps no per-call state in fields.
     */
    public final Object target;

    /**
     * Stores both values without checks; a mismatch between kind and target only shows up as a
     * cast failure inside run.
     */
    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Set to 1 only by case 3 after a recreate path completed, so the plain-recreate fallback
        // at the end of that case is skipped.
        int handled = 0;
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                k_2.c((k_2) this.target);
                return;
            case 2:
                ((p_2) this.target).b();
                return;
            case 3:
                // Recreates the activity unless it is already finishing, in which case nothing
                // happens; API 28 and above use a plain recreate, lower levels try the reflective
                // relaunch first.
                final Activity activity = (Activity) this.target;
                Object obj = ContextColors.lock;
                // Reads the main-thread object only after the token is non-null; if either is
                // null, handled stays 0 and the plain recreate below runs.
                if (!activity.isFinishing()) {
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 28) {
                        Class cls = RecreateReflection.activityThreadClass;
                        activity.recreate();
                        handled = 1;
                    } else {
                        Class cls = RecreateReflection.activityThreadClass;
                        // API 26 and 27 relaunch through requestRelaunchActivity, which must have
                        // been found; other lower levels call recreate inside the callback
                        // bracket. Both paths also need one of the two performStopActivity methods
                        // to be present.
                        boolean z = i == 26 || i == 27;
                        if ((!z || RecreateReflection.requestRelaunchActivityMethod != null) && (RecreateReflection.performStopActivity2ParamsMethod != null || RecreateReflection.performStopActivity3ParamsMethod != null)) {
                            try {
                                Object obj2 = RecreateReflection.tokenField.get(activity);
                                if (obj2 != null) {
                                    Object obj3 = RecreateReflection.mainThreadField.get(activity);
                                    if (obj3 != null) {
                                        final Application application = activity.getApplication();
                                        final RecreateCallback callback = new RecreateCallback(activity);
                                        // The callback is registered and the first j_2, carrying
                                        // the callback and the token with kind 2, is posted before
                                        // the relaunch call is made.
                                        application.registerActivityLifecycleCallbacks(callback);
                                        Handler handler = RecreateReflection.mainHandler;
                                        handler.post(new androidx.appcompat.widget.j_2(callback, obj2, 2));
                                        try {
                                            if (z) {
                                                RecreateReflection.requestRelaunchActivityMethod.invoke(obj3, obj2, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted from finally so the second j_2, holding the
                                            // application and callback with kind 3, is queued even
                                            // when the relaunch throws; that throw then reaches
                                            // the empty catch with handled still 0.
                                            handler.post(new androidx.appcompat.widget.j_2(application, callback, 3));
                                        }
                                        handled = 1;
                                    }
                                }
                            } catch (Throwable th) {
                            }
                        }
                    }
                    // Plain recreate when the reflective relaunch was unavailable or failed.
                    if (handled == 0) {
                        activity.recreate();
                    }
                }
                return;
            case 4:
                // Delivers a finished load result: a non-null value goes to notifySuccess and
                // returns, otherwise the stored exception goes to every failure listener; a null
                // result object does nothing.
                final LeagueFilterCallback listenerHolder = (LeagueFilterCallback) this.target;
                final LoadResult loadResult = listenerHolder.result;
                if (loadResult != null) {
                    final Object result = loadResult.value;
                    if (result != null) {
                        listenerHolder.notifySuccess(result);
                        return;
                    }
                    final Throwable exception = loadResult.exception;
                    synchronized (listenerHolder) {
                        // The failure listeners are copied under the holder's lock and the copy is
                        // iterated, so a listener that adds or removes listeners during onFailure
                        // does not disturb the loop.
                        ArrayList arrayList2 = new ArrayList(listenerHolder.failureListeners);
                        // With no failure listener registered the error is only logged, never
                        // thrown.
                        if (arrayList2.isEmpty()) {
                            LottieLog.error("Lottie encountered an error but no failure listener was added:", exception);
                        } else {
                            Iterator it = arrayList2.iterator();
                            while (it.hasNext()) {
                                ((BetStatusChecker) it.next()).onFailure(exception);
                            }
                        }
                    }
                    return;
                }
                return;
            case 5:
                EventStoreSync eventStoreSync = (EventStoreSync) this.target;
                // getClass throws NullPointerException on a null sync object before the ActionTask
                // is built.
                eventStoreSync.getClass();
                ActionTask actionTask = new ActionTask(8, eventStoreSync);
                ((SQLiteEventStore) eventStoreSync.store).runInTransaction(actionTask);
                return;
            case 6:
                Refresher refresher = (Refresher) this.target;
                int i2 = BetInfoSwipeCallback.mode;
                refresher.refresh();
                return;
            case 7:
                GetMemberUseCase getMemberUseCase = (GetMemberUseCase) this.target;
                // Builds a fresh member state, dispatches it with code 1028 and a SwitchAction
                // wrapping that same state, and only then flushes the repository.
                MemberState createState = getMemberUseCase.createState();
                getMemberUseCase.dispatch(createState, 1028, new SwitchAction(createState, 2));
                getMemberUseCase.repository.flush();
                return;
            case 8:
                DrmSessionRef drmSessionRef = (DrmSessionRef) this.target;
                // Releases at most once: the listener hears the session id, the session leaves its
                // owner's list, and the released flag set last makes any later run a no-op.
                if (!drmSessionRef.released) {
                    DrmListener drmListener = drmSessionRef.listener;
                    if (drmListener != null) {
                        drmListener.onReleased(drmSessionRef.sessionId);
                    }
                    drmSessionRef.owner.sessions.remove(drmSessionRef);
                    drmSessionRef.released = true;
                    return;
                }
                return;
            case 9:
                ((DrmManager) this.target).release(null);
                return;
            case 10:
                countDown();
                return;
            case 11:
                ClickTarget clickTarget = (ClickTarget) this.target;
                int i3 = ClickTarget.clickDelay;
                clickTarget.setClickable(false);
                return;
            case 12:
                SelectionDialog selectionDialog = (SelectionDialog) this.target;
                float[] fArr = SelectionDialog.cachedSizes;
                selectionDialog.refreshLayout();
                return;
            case 13:
                VideoSurface videoSurface = (VideoSurface) this.target;
                // The surface is read once up front; when it exists, each frame listener's sink is
                // given a null output surface before the texture and surface are released.
                Surface surface = videoSurface.surface;
                if (surface != null) {
                    CopyOnWriteArrayList<FrameListener> copyOnWriteArrayList = (CopyOnWriteArrayList<FrameListener>) videoSurface.listeners;
                    Iterator<FrameListener> it2 = copyOnWriteArrayList.iterator();
                    while (it2.hasNext()) {
                        it2.next().sink.setOutputSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = videoSurface.texture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are cleared, so a repeated run finds nulls and releases nothing
                // twice.
                videoSurface.texture = null;
                videoSurface.surface = null;
                return;
            case 15:
                SideSheetHelper sideSheetHelper = (SideSheetHelper) this.target;
                // pending is cleared before either branch, so it ends false whichever path runs.
                sideSheetHelper.pending = false;
                DragHelper dragHelper = ((SideSheetBehavior) sideSheetHelper.behavior).i;
                // While the drag helper is still settling, applyState is called again with the
                // target state; otherwise s is called with it only when field h equals 2.
                if (dragHelper != null && dragHelper.isSettling()) {
                    sideSheetHelper.applyState(sideSheetHelper.targetState);
                } else {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetHelper.behavior;
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.s(sideSheetHelper.targetState);
                    }
                }
                return;
            case 16:
                ((DropdownHolder) this.target).setPopupShowing(true);
                return;
            case 17:
                ImageHolder imageHolder = (ImageHolder) this.target;
                // Popup visibility is read once and used both to update the holder and as the
                // stored flag, so the two cannot disagree.
                boolean isPopupShowing = imageHolder.popup.isPopupShowing();
                imageHolder.updatePopup(isPopupShowing);
                imageHolder.popupShowing = isPopupShowing;
                return;
            case 18:
                // Backfills indexes in one transaction named Backfill Indexes and logs how many
                // documents it wrote.
                BackfillTask backfillTask = (BackfillTask) this.target;
                IndexBackfiller indexBackfiller = (IndexBackfiller) backfillTask.backfiller;
                indexBackfiller.getClass();
                TaggedCallback callback2 = new TaggedCallback(0, indexBackfiller);
                int intValue = ((Integer) indexBackfiller.persistence.runTransaction("Backfill Indexes", callback2)).intValue();
                Stats.log(1, "IndexBackfiller", "Documents written: %s", Integer.valueOf(intValue));
                long j2 = IndexBackfiller.backfillDelay;
                // Enqueues a new kind-18 instance after backfillDelay under the INDEX_BACKFILL
                // timer id; keeping the returned future in the task means the latest scheduled
                // pass is the one that can be referenced.
                backfillTask.future = ((AsyncQueue) backfillTask.queue).enqueueDelayed(TimerId.INDEX_BACKFILL, j2, new b_2(18, backfillTask));
                return;
            case 19:
                androidx.emoji2.text.r_2 garbageCollectTask = (androidx.emoji2.text.r_2) this.target;
                // Collects garbage for the task's query target in one transaction named Collect
                // garbage; the task's own fields are updated only after that transaction returns.
                LocalStore localStore = (LocalStore) garbageCollectTask.d;
                QueryTarget queryTarget = (QueryTarget) garbageCollectTask.f;
                localStore.getClass();
                GarbageRunnable garbageRunnable = new GarbageRunnable(localStore, 16, queryTarget);
                GarbageResult garbageResult = (GarbageResult) localStore.persistence.runTransaction("Collect garbage", garbageRunnable);
                garbageCollectTask.b = true;
                garbageCollectTask.n();
                return;
            case 20:
                TaggedWrapper taggedWrapper = (TaggedWrapper) this.target;
                taggedWrapper.getClass();
                // One-element array so the query callback can write its finding back into this
                // method.
                Boolean[] boolArr = {Boolean.FALSE};
                ((BetClickListener) taggedWrapper.db).query("SELECT migration_name FROM data_migrations").execute(new QueryCallback(3, boolArr));
                // The migration body runs only when the callback set the flag to true; otherwise
                // this case does nothing.
                if (boolArr[0].booleanValue()) {
                    HashSet hashSet = new HashSet();
                    ((BetClickListener) taggedWrapper.db).query("SELECT DISTINCT uid FROM mutation_queues").execute(new QueryCallback(4, hashSet));
                    LeagueAdapter leagueAdapter = ((BetClickListener) taggedWrapper.db).serializer;
                    Iterator it3 = hashSet.iterator();
                    while (it3.hasNext()) {
                        // For each user, the keys of every mutation batch in that user's queue are
                        // collected, then MutationRemover removes the mutations for those keys
                        // using the serializer, the queue and the user's reference delegate.
                        UserKey userKey = new UserKey((String) it3.next());
                        BetClickListener betClickListener = (BetClickListener) taggedWrapper.db;
                        TrustAllManager orCreateQueue = betClickListener.getOrCreateQueue(userKey, betClickListener.queueFor(userKey));
                        HashSet hashSet2 = new HashSet();
                        Iterator it4 = ((ArrayList) ((androidx.appcompat.widget.s_2) orCreateQueue).k()).iterator();
                        while (it4.hasNext()) {
                            hashSet2.addAll(((MutationBatch) it4.next()).keys());
                        }
                        ReferenceDelegate referenceDelegate = ((BetClickListener) taggedWrapper.db).referenceDelegate(userKey);
                        new MutationRemover(leagueAdapter, orCreateQueue, referenceDelegate, ((BetClickListener) taggedWrapper.db).queueFor(userKey)).removeMutations(leagueAdapter.keysFor(hashSet2));
                    }
                    BetClickListener betClickListener4 = (BetClickListener) taggedWrapper.db;
                    Object[] objArr2 = new Object[1];
                    int i4 = Decryptor.flags;
                    objArr2[0] = "BUILD_OVERLAYS";
                    // Deleting the BUILD_OVERLAYS row after all users are processed keeps a
                    // finished migration from running again.
                    betClickListener4.execute("DELETE FROM data_migrations WHERE migration_name = ?", objArr2);
                    return;
                }
                return;
            case 21:
                AccountsController accountsController = (AccountsController) this.target;
                // Logs the stream's identity hash in hex so separate stream instances can be told
                // apart in the log.
                int systemIdentityHashCode = System.identityHashCode((ListenStream) accountsController.stream);
                Stats.log(1, ((ListenStream) accountsController.stream).getClass().getSimpleName(), "(%x) Stream is open", Integer.valueOf(systemIdentityHashCode));
                ListenStream listenStream = (ListenStream) accountsController.stream;
                // State becomes Open before the listener is told, so onOpen already sees the open
                // stream.
                listenStream.state = StreamState.Open;
                listenStream.listener.onOpen();
                // The timer is scheduled only when none exists, so a repeated open keeps the
                // existing timer instead of adding another.
                if (listenStream.timer == null) {
                    TimerCallback callback3 = new TimerCallback(listenStream, 1);
                    long j3 = ListenStream.ackDelay;
                    listenStream.timer = listenStream.timerFactory.schedule(listenStream.token, j3, callback3);
                    return;
                }
                return;
            case 22:
                ConnectionTimer connectionTimer = (ConnectionTimer) this.target;
                // The timer reference is cleared first, then checkTrue enforces that the state is
                // still UNKNOWN, because any transition away from it should have cancelled this
                // timer.
                connectionTimer.timer = null;
                final ConnectionState connectionState = ConnectionState.UNKNOWN;
                ConnectionState connectionState2 = connectionTimer.state;
                AppConfig.checkTrue(connectionState2 == connectionState, "Timer should be canceled if we transitioned to a different state.");
                // Reports a timeout message naming 10 seconds, then moves the state to OFFLINE.
                connectionTimer.onError(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10));
                connectionTimer.setState(ConnectionState.OFFLINE);
                return;
            case 23:
                // Rethrows a failure on whatever thread runs this: an OutOfMemoryError becomes a
                // new OutOfMemoryError with the original as cause, and any other Throwable is
                // wrapped in a RuntimeException.
                Throwable th2 = (Throwable) this.target;
                if (!(th2 instanceof OutOfMemoryError)) {
                    throw new RuntimeException("Internal error in Cloud Firestore (24.7.1).", th2);
                }
                OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (24.7.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                outOfMemoryError.initCause(th2);
                throw outOfMemoryError;
            case 24:
                // Calls verify on the queue, then, only when a scheduled future is still pending,
                // cancels it and runs the action here; with no pending future nothing runs.
                DelayedTask delayedTask = (DelayedTask) this.target;
                ((AsyncQueue) delayedTask.queue).verify();
                if (((ScheduledFuture) delayedTask.pending) != null) {
                    delayedTask.cancelPending();
                    ((Runnable) delayedTask.action).run();
                    return;
                }
                return;
            case 25:
                // Rethrows the given RuntimeException unchanged on the thread that runs this.
                RuntimeException runtimeException = (RuntimeException) this.target;
                ErrorReporter errorReporter = Diagnostics.reporter;
                throw runtimeException;
            case 26:
                SignalTask signalTask = (SignalTask) this.target;
                Object obj4 = SignalTask.lock;
                signalTask.setReady(false);
                return;
            case 27:
                persistJoined();
                return;
            case 28:
                // Logs a warning naming the intent's action, then completes the handler's
                // completer with null.
                IntentHandler intentHandler = (IntentHandler) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentHandler.intent.getAction() + " finishing.");
                intentHandler.completer.complete(null);
                return;
            default:
                // Runs field e first when it is non-null, then takes the result of f, hands it to
                // the listener when one is set, and when d is non-null posts it to handler c
                // inside a ConnectCallback.
                com.evdedex.infra.database.DataBaseCommand fragmentTask = (com.evdedex.infra.database.DataBaseCommand) this.target;
                fragmentTask.getClass();
                try {
                    Runnable runnable = (Runnable) fragmentTask.e;
                    if (runnable != null) {
                        runnable.run();
                    }
                    Object compute = fragmentTask.f();
                    TaskListener taskListener = (TaskListener) fragmentTask.listener;
                    if (taskListener != null) {
                        taskListener.onResult(compute);
                    }
                    if (fragmentTask.d != null) {
                        ((Handler) fragmentTask.c).post(new ConnectCallback(fragmentTask, 13, compute));
                    }
                } catch (Exception e) {
                    // Any Exception from these steps is logged and swallowed, so the remaining
                    // steps are skipped and nothing reaches the caller; Errors are not caught.
                    LogSink sink = Logger.sink;
                    Logger.error("DataBaseCommand", 69, "Error while running DataBaseCommand.", e);
                }
                return;
        }
    }

    /**
     * Decrements the guard's count under its lock unless it was cancelled: reaching exactly 0
     * completes it, going below 0 fails it with IllegalStateException, and staying above 0 does
     * nothing. Example: remaining 2 needs two runs to complete, and a third run takes it to -1 and
     * fails.
     */
    private final void countDown() {
        CountdownGuard countdownGuard = (CountdownGuard) this.target;
        synchronized (countdownGuard.lock) {
            if (!countdownGuard.cancelled) {
                long j = countdownGuard.remaining - 1;
                countdownGuard.remaining = j;
                if (j <= 0) {
                    if (j < 0) {
                        countdownGuard.fail(new IllegalStateException());
                    } else {
                        countdownGuard.complete();
                    }
                }
            }
        }
    }

    /**
     * Saves the queue to SharedPreferences under queueKey as one string with the separator after
     * each entry, so entries a and b with separator , are stored as a,b, and an empty queue stores
     * an empty string. Holding the deque's monitor keeps code synchronized on it from changing it
     * mid-write, and commit writes synchronously.
     */
    private final void persistJoined() {
        OperationQueue operationQueue = (OperationQueue) this.target;
        synchronized ((ArrayDeque) operationQueue.queue) {
            SharedPreferences.Editor edit = ((SharedPreferences) operationQueue.preferences).edit();
            String str = (String) operationQueue.queueKey;
            StringBuilder sb = new StringBuilder();
            Iterator it = ((ArrayDeque) operationQueue.queue).iterator();
            while (it.hasNext()) {
                sb.append((String) it.next());
                sb.append((String) operationQueue.separator);
            }
            edit.putString(str, sb.toString()).commit();
        }
    }
}

/*
 * Backs many unrelated callback interfaces with one class: each instance carries a kind and a
 * delegate object, and each method casts delegate to the type it needs. Calling a method on an
 * instance built for another kind fails with a ClassCastException. Its groups of work are network
 * checks and connectivity-receiver registration, ActionMenuView menu forwarding, biometric
 * cancellation, and a protobuf rope-balancing stack. It also covers JSON encoding, analytics
 * session start and expiry on resume, Glide loader and fetcher hooks, and AppBarLayout inset
 * handling. Conversation UI callbacks mostly wrap the call in a task posted to the main thread. A
 * few forward straight to a delegate on the calling thread.
 */
package app.runtime;

import a9.EventLogger;
import a9.MeasurementComponent;
import a9.MeasurementDependency;
import a9.MeasurementFlags;
import a9.MeasurementLogger;
import a9.MeasurementPrefs;
import a9.MeasurementService;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.f4_2;
import androidx.appcompat.widget.m4_2;
import androidx.appcompat.widget.p1_2;
import androidx.appcompat.widget.q_2;
import androidx.biometric.a0_2;
import androidx.biometric.p_2;
import androidx.biometric.x_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.s1_2;

import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.t9;
import com.google.android.material.appbar.AppBarLayout;
import com.google.protobuf.l_2;
import com.google.protobuf.u1_2;
import com.selvenia.v9.R;

import e0.ErrorCodeMapping;

import view.Logger;

import app.dialog.BetOptionIds;

import fg.OnEventClickListener;

import app.messaging.events.AgentMessage;

import infra.AppSingleton;
import infra.ConnectivityReceiver;

import java.io.IOException;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import menu.JalveDorDialog;
import menu.DetailedScoreAdapter;


import androidx.appcompat.content.res.AppCompatResources;

import app.view.CallbackAdapter;
import app.view.Dialog2;
import app.view.InsetsSnapshot;
import app.view.LinkifyHelper;

import r3.AnimatorEndListener;

import v3.BetStatusChecker;
import v3.ByteConverter;
import v3.BytesLoader;
import v3.InsufficientBalanceDialog;
import v3.LoaderFactoryRegistry;
import v3.UriFetcherFactory;

import x5.MessageTask;

import x9.BuildAttachmentsContinuation;

import app.model2.CloseReason;
import chat.sharing.SharedItem;
import chat.sharing.SharingType;
import app.chat.dialog.ConversationHeader;
import app.messaging.events.AuthErrorType;

public final class DeviceSupport implements p1_2, JalveDorDialog, f0.MenuCallback, CallbackAdapter, k4.StyleExtractor, ByteConverter, InsufficientBalanceDialog, UriFetcherFactory, app.view.InsetsListener, f9.TaskCallback, app.ui.listeners.ListItemListener, OnEventClickListener, messaging.api.ConversationCallbacks {
    /**
     * Volatile, so a reference written by one thread is seen by readers on other threads.
     */
    public static volatile DeviceSupport sharedInstance;
    /**
     * Set once by a constructor; handleMenuModeChange and handleMenuItemSelected branch on it,
     * with 3 meaning the ActionMenuView delegate.
     */
    public int kind;
    /**
     * Its runtime type depends on the constructor used, for example an ArrayDeque for kind 25, a
     * FragmentManager for kind 4 or a Set for the default branch.
     */
    public Object delegate;

    public DeviceSupport() {
        // Kind 16 starts with a CapacityConfig built from 5.
        this.kind = 16;
        this.delegate = new e7.CapacityConfig(5);
    }

    // The kind decides which backing object is created.
    public DeviceSupport(int kind, int unused) {
        this.kind = kind;
        // Mapping: 13 gives a HashMap, 29 a MediaHelper, 24 the shared DefaultValues.DEFAULT, and
        // 25 the empty stack used by addByteString. 26 registers a connectivity receiver, and any
        // other kind gets a HashSet that unmodifiableSet reads.
        if (kind != 13) {
            if (kind != 29) {
                switch (kind) {
                    case 24:
                        this.delegate = dc.DefaultValues.DEFAULT;
                        return;
                    case 25:
                        this.delegate = new ArrayDeque<>();
                        return;
                    case 26:
                        // delegate is still null here, so registerConnectivityReceiver creates a
                        // fresh receiver before registering it.
                        registerConnectivityReceiver();
                        return;
                    default:
                        this.delegate = new HashSet<>();
                        return;
                }
            }
            this.delegate = new app.media2.MediaHelper(29);
            return;
        }
        this.delegate = new HashMap<>();
    }

    public DeviceSupport(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public DeviceSupport(Context context, GestureDetector.SimpleOnGestureListener simpleOnGestureListener) {
        this.kind = 6;
        this.delegate = new GestureDetector(context, simpleOnGestureListener, null);
    }

    public DeviceSupport(Object obj) {
        // The argument is ignored; the result is the same as kind 25, an empty rope stack.
        this(25, 0);
    }

    public DeviceSupport(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 7;
        // From API 25 the platform-backed wrapper is used; older versions get a CompatBridge
        // holding the same three values.
        this.delegate = Build.VERSION.SDK_INT >= 25 ? new s0.InputContentWrapper(uri, clipDescription, linkUri) : new app.dialog.CompatBridge(uri, clipDescription, linkUri, 4);
    }

    /**
     * Counts a network that is connected or still connecting as available; a missing app context
     * or no active network yields false, and both outcomes are logged.
     */
    public static boolean isNetworkAvailable() {
        boolean connected;
        Context context = AppSingleton.instance.context;
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, which is treated
            // as offline.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                connected = false;
            } else {
                connected = true;
            }
            logging.Logger logger = logging.Logger.instance;
            logging.Logger.debug("InternetConnectionService", "isNetworkAvailable: isConnected = " + connected);
            logging.Logger.debug("InternetConnectionService", "isNetworkAvailable: networkInfo = " + activeNetworkInfo);
        } else {
            logging.Logger logger2 = logging.Logger.instance;
            logging.Logger.debug("InternetConnectionService", "isNetworkAvailable: app context is null!");
            connected = false;
        }
        return connected;
    }

    @Override
    public final void handleMenuModeChange(DetailedScoreAdapter detailedScoreAdapter) {
        switch (this.kind) {
            case 3:
                // Only kind 3 forwards, and only when the ActionMenuView has a listener in v;
                // other kinds do nothing.
                JalveDorDialog jalveDorDialog = ((ActionMenuView) this.delegate).v;
                if (jalveDorDialog != null) {
                    jalveDorDialog.handleMenuModeChange(detailedScoreAdapter);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean handleMenuItemSelected(DetailedScoreAdapter detailedScoreAdapter, MenuItem menuItem) {
        boolean selected;
        int currentKind = this.kind;
        boolean result = true;
        // Kind 3 first offers the item to the Toolbar's L; if that declines, it falls back to the
        // window callback under Q with feature id 0. Example: L returns false and Q is null, so
        // selected is false, result becomes false and the method returns false. It also returns
        // false when the menu view has no listener in A.
        switch (currentKind) {
            case 3:
                q_2 itemClickListener = ((ActionMenuView) this.delegate).A;
                if (itemClickListener != null) {
                    app.messaging.events.AppContainer appContainer = (app.messaging.events.AppContainer) itemClickListener;
                    boolean handledByMenuHost = ((Toolbar) appContainer.owner).L.a(menuItem);
                    Object owner = appContainer.owner;
                    if (!handledByMenuHost) {
                        f4_2 menuItemClickListener = ((Toolbar) owner).Q;
                        if (menuItemClickListener != null) {
                            selected = ((BetOptionIds) ((r2.CallbackHolder) menuItemClickListener).target).windowCallback.onMenuItemSelected(0, menuItem);
                        } else {
                            selected = false;
                        }
                        if (!selected) {
                            result = false;
                        }
                    }
                    if (result) {
                        return true;
                    }
                }
                return false;
            default:
                // Other kinds expect a BuildAttachmentsContinuation; the result is the negation of
                // its handler's answer, and false when no handler is set.
                BuildAttachmentsContinuation buildAttachmentsContinuation = (BuildAttachmentsContinuation) this.delegate;
                int flagsValue = BuildAttachmentsContinuation.flags;
                buildAttachmentsContinuation.getClass();
                x9.MenuItemHandler itemHandler = ((BuildAttachmentsContinuation) this.delegate).itemHandler;
                if (itemHandler != null) {
                    return !itemHandler.handle(menuItem);
                }
                return false;
        }
    }

    public final void cancelAuthentication() {
        // Needs the FragmentManager stored by the kind 4 constructor; a null manager or a missing
        // BiometricFragment only logs an error.
        FragmentManager fragmentManager = (FragmentManager) this.delegate;
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        p_2 biometricFragment = (p_2) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
        if (biometricFragment == null) {
            Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
            return;
        }
        // Passes 3 to the fragment's q0 to stop the running prompt.
        biometricFragment.q0(3);
    }

    @Override
    public final Class getDataType() {
        // Pairs with wrapBuffer: raw bytes are turned into ByteBuffer values of this type.
        return ByteBuffer.class;
    }

    // Pushes the byte string onto the stack, merging smaller ropes so the depth stays balanced.
    public final void addByteString(l_2 byteString) {
        // When u() is true the piece is placed as a unit; otherwise it must be a u1_2, whose
        // children e and f are added in order so leaves land on the stack left to right.
        if (byteString.u()) {
            int size = byteString.size();
            int binarySearch = Arrays.binarySearch(u1_2.i, size);
            if (binarySearch < 0) {
                // A miss returns -(insertion point)-1, turned here into the index of the largest
                // table entry not above size. Example: a size between i[3] and i[4] gives -5, then
                // -(-5+1)-1 = 3.
                binarySearch = (-(binarySearch + 1)) - 1;
            }
            int nextLength = u1_2.D(binarySearch + 1);
            // If the top of the stack is at least the next threshold, the piece is pushed as-is;
            // otherwise smaller pieces are merged first.
            if (!((ArrayDeque) this.delegate).isEmpty() && ((l_2) ((ArrayDeque) this.delegate).peek()).size() < nextLength) {
                int minLength = u1_2.D(binarySearch);
                l_2 left = (l_2) ((ArrayDeque) this.delegate).pop();
                // Pieces below the lower threshold are popped and joined to the left of the
                // running piece; stack tops are the newest pieces, so byte order is kept.
                while (!((ArrayDeque) this.delegate).isEmpty() && ((l_2) ((ArrayDeque) this.delegate).peek()).size() < minLength) {
                    left = new u1_2((l_2) ((ArrayDeque) this.delegate).pop(), left);
                }
                u1_2 rope = new u1_2(left, byteString);
                // The new rope keeps absorbing stack entries from the left until the top entry
                // reaches the threshold looked up from the rope's own d value.
                while (!((ArrayDeque) this.delegate).isEmpty()) {
                    int depthIndex = Arrays.binarySearch(u1_2.i, rope.d);
                    if (depthIndex < 0) {
                        depthIndex = (-(depthIndex + 1)) - 1;
                    }
                    int limit = u1_2.D(depthIndex + 1);
                    if (((l_2) ((ArrayDeque) this.delegate).peek()).size() >= limit) {
                        break;
                    }
                    rope = new u1_2((l_2) ((ArrayDeque) this.delegate).pop(), rope);
                }
                ((ArrayDeque) this.delegate).push(rope);
                return;
            }
            ((ArrayDeque) this.delegate).push(byteString);
        } else if (!(byteString instanceof u1_2)) {
            // Any piece that is neither unit-placed nor a u1_2 is rejected, since it cannot be
            // split.
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found " + String.valueOf(byteString.getClass()));
        } else {
            u1_2 rope = (u1_2) byteString;
            addByteString(rope.e);
            addByteString(rope.f);
        }
    }

    /**
     * A new encoder context is built for each call from the config's encoders and null policy; the
     * writer is flushed but left open for the caller.
     */
    public final void encode(Writer writer, Object value) throws IOException {
        vb.JsonEncoderConfig config = (vb.JsonEncoderConfig) this.delegate;
        vb.JsonEncoderContext context = new vb.JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
        context.add(value);
        context.finish();
        context.jsonWriter.flush();
    }

    /**
     * Must run on the worker thread. If the session has expired at the current wall-clock time,
     * the next-session flag is set. A session starts at once only when the process importance is
     * RunningAppProcessInfo.IMPORTANCE_FOREGROUND (100), with fromBackground false.
     */
    public final void checkSessionOnResume() {
        ((MeasurementComponent) this.delegate).checkOnWorkerThread();
        MeasurementPrefs prefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
        MeasurementService.requireInitialized(prefs);
        ((MeasurementService) ((MeasurementComponent) this.delegate).service).clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            MeasurementPrefs expiredPrefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
            MeasurementService.requireInitialized(expiredPrefs);
            expiredPrefs.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                MeasurementLogger logger = ((MeasurementService) ((MeasurementComponent) this.delegate).service).logger;
                MeasurementService.requireLoggerReady(logger);
                logger.verbose.log("Detected application was in foreground");
                ((MeasurementService) ((MeasurementComponent) this.delegate).service).clock.getClass();
                beginSession(System.currentTimeMillis(), false);
            }
        }
    }

    @Override
    public final void disableSend() {
        // EventBroadcastTask codes: 0 showProgress, 1 dismiss, 2 showTypingIndicator, 3
        // disableSend, 4 enableSend, 5 hideProgress, 6 clearMessages, 7 hideKeyboard.
        // ConnectionEventTask codes: 0 setLoading, 1 setInputEnabled, 2 setBannerVisible.
        AppSingleton.instance.postToMain(new app.messaging.events.EventBroadcastTask(this, 3));
    }

    @Override
    public final void dismiss() {
        AppSingleton.instance.postToMain(new app.messaging.events.EventBroadcastTask(this, 1));
    }

    @Override
    public final void setBannerVisible(boolean enabled) {
        AppSingleton.instance.postToMain(new app.messaging.events.ConnectionEventTask(this, enabled, 2));
    }

    @Override
    public final void enableSend() {
        AppSingleton.instance.postToMain(new app.messaging.events.EventBroadcastTask(this, 4));
    }

    @Override
    public final void setInputEnabled(boolean connected) {
        AppSingleton.instance.postToMain(new app.messaging.events.ConnectionEventTask(this, connected, 1));
    }

    @Override
    public final int getCode(Object obj) {
        // Reads the code field of an ErrorCodeMapping; isEnabled reads its enabled flag from the
        // same type.
        return ((ErrorCodeMapping) obj).code;
    }

    @Override
    public final BetStatusChecker build(LoaderFactoryRegistry registry) {
        // The registry is not used; the loader is bound to this instance as its byte converter.
        return new BytesLoader(this);
    }

    /**
     * An expired session sets the next-session flag and, when SESSION_RESET is on, restarts the
     * tracker. lastSessionTime is updated to time in every case. A session then begins whenever
     * the flag is set, including a flag left over from an earlier call.
     */
    public final void handleActivityResumed(long time, boolean fromBackground) {
        ((MeasurementComponent) this.delegate).checkOnWorkerThread();
        ((MeasurementComponent) this.delegate).checkInitialized();
        MeasurementPrefs prefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
        MeasurementService.requireInitialized(prefs);
        if (prefs.isSessionExpired(time)) {
            MeasurementPrefs expiredPrefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
            MeasurementService.requireInitialized(expiredPrefs);
            expiredPrefs.startNewSession.set(true);
            t9.b();
            if (((MeasurementService) ((MeasurementComponent) this.delegate).service).config.isFlagEnabled(null, MeasurementFlags.SESSION_RESET)) {
                ((MeasurementService) ((MeasurementComponent) this.delegate).service).getSessionTracker().restart();
            }
        }
        MeasurementPrefs timePrefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
        MeasurementService.requireInitialized(timePrefs);
        timePrefs.lastSessionTime.set(time);
        MeasurementPrefs statePrefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
        MeasurementService.requireInitialized(statePrefs);
        if (statePrefs.startNewSession.get()) {
            beginSession(time, fromBackground);
        }
    }

    // Records a new session id and logs the session start events.
    public final void beginSession(long time, boolean fromBackground) {
        ((MeasurementComponent) this.delegate).checkOnWorkerThread();
        if (!((MeasurementService) ((MeasurementComponent) this.delegate).service).isEnabled()) {
            return;
        }
        MeasurementPrefs prefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
        MeasurementService.requireInitialized(prefs);
        prefs.lastSessionTime.set(time);
        ((MeasurementService) ((MeasurementComponent) this.delegate).service).clock.getClass();
        // Monotonic time used only in the verbose log; the session id comes from the wall-clock
        // time argument.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger logger = ((MeasurementService) ((MeasurementComponent) this.delegate).service).logger;
        MeasurementService.requireLoggerReady(logger);
        Long elapsed = elapsedRealtime;
        logger.verbose.logValue(elapsed, "Session started, time");
        // The id is whole seconds: time 12345678 ms gives 12345.
        Long sessionId = time / 1000L;
        EventLogger eventLogger = ((MeasurementService) ((MeasurementComponent) this.delegate).service).eventLogger;
        MeasurementService.requireComponentReady(eventLogger);
        eventLogger.setUserProperty(time, sessionId, "auto", "_sid");
        MeasurementPrefs idPrefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
        MeasurementService.requireInitialized(idPrefs);
        long sessionIdValue = sessionId;
        idPrefs.sessionId.set(sessionIdValue);
        MeasurementPrefs statePrefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
        MeasurementService.requireInitialized(statePrefs);
        // Cleared only after the id is stored, so a failure before this point leaves a new session
        // still pending.
        statePrefs.startNewSession.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when the SESSION_AIB flag is on and the caller marked the resume as
        // coming from the background.
        if (((MeasurementService) ((MeasurementComponent) this.delegate).service).config.isFlagEnabled(null, MeasurementFlags.SESSION_AIB) && fromBackground) {
            bundle.putLong("_aib", 1L);
        }
        EventLogger sessionLogger = ((MeasurementService) ((MeasurementComponent) this.delegate).service).eventLogger;
        MeasurementService.requireComponentReady(sessionLogger);
        sessionLogger.logEvent(time, bundle, "auto", "_s");
        ((r7_2) q7_2.b.a.d()).getClass();
        if (((MeasurementService) ((MeasurementComponent) this.delegate).service).config.isFlagEnabled(null, MeasurementFlags.SESSION_REFERRER)) {
            MeasurementPrefs referrerPrefs = ((MeasurementService) ((MeasurementComponent) this.delegate).service).prefs;
            MeasurementService.requireInitialized(referrerPrefs);
            String referrer = referrerPrefs.referrer.get();
            // The _ssr event is logged only when a non-empty referrer is stored.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                EventLogger referrerLogger = ((MeasurementService) ((MeasurementComponent) this.delegate).service).eventLogger;
                MeasurementService.requireComponentReady(referrerLogger);
                referrerLogger.logEvent(time, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public final void hideConversationHeader(ConversationHeader conversationHeader) {
        // AgentEventTask code 0 hides the header and code 1 shows it.
        AppSingleton.instance.postToMain(new app.messaging.events.AgentEventTask(this, conversationHeader, 0));
    }

    @Override
    public final void hideKeyboard() {
        AppSingleton.instance.postToMain(new app.messaging.events.EventBroadcastTask(this, 7));
    }

    @Override
    public final void clearMessages() {
        AppSingleton.instance.postToMain(new app.messaging.events.EventBroadcastTask(this, 6));
    }

    @Override
    public final void hideProgress() {
        AppSingleton.instance.postToMain(new app.messaging.events.EventBroadcastTask(this, 5));
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((ErrorCodeMapping) obj).enabled;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        // The delegate must be a ContentResolver; each call builds a new fetcher for the given Uri
        // with mode 0.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.delegate, uri, 0);
    }

    @Override
    public final Object create() {
        m4_2 holder = (m4_2) this.delegate;
        // The holder's seven fields b to h are passed in that order as the job's executors,
        // listeners and object pool.
        return new r3.LoadJob((u3.TaskExecutor) holder.b, (u3.TaskExecutor) holder.c, (u3.TaskExecutor) holder.d, (u3.TaskExecutor) holder.e, (AnimatorEndListener) holder.f_3, (r3.ReleaseCallback) holder.g, (o0.ObjectPool) holder.h);
    }

    @Override
    public final Object onComplete(f9.TaskHandle task) {
        // Always returns null, whatever the task.
        return null;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
        appBarLayout.getClass();
        WeakHashMap viewMap = LinkifyHelper.viewMap;
        InsetsSnapshot newInsets;
        // Insets are kept only when the layout fits system windows; otherwise null is stored.
        if (Dialog2.fitsSystemWindows(appBarLayout)) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        // Work is done only when the stored insets change. Drawing stays enabled while v is set
        // and the top inset is positive.
        if (!o0.ObjectsHelper.areEqual(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        // The original insets are returned unchanged, so this listener consumes nothing.
        return insets;
    }

    public final void registerConnectivityReceiver() {
        // The receiver is created lazily; a later call reuses the one already stored.
        if (((ConnectivityReceiver) this.delegate) == null) {
            this.delegate = new ConnectivityReceiver();
            logging.Logger logger = logging.Logger.instance;
            logging.Logger.debug("InternetConnectionService", "creating new receiver");
        }
        ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) this.delegate;
        Context context = AppSingleton.instance.context;
        // The return value is the current sticky broadcast, or null; it is fed to onReceive right
        // away so the receiver starts from the present state.
        Intent registerReceiver = context.registerReceiver(connectivityReceiver, connectivityReceiver.filter);
        // The receiver's connected flag is seeded from isNetworkAvailable before onReceive runs.
        connectivityReceiver.connected = isNetworkAvailable();
        connectivityReceiver.onReceive(context, registerReceiver);
        logging.Logger logger2 = logging.Logger.instance;
        logging.Logger.debug("InternetConnectionService", "RegisteredReceiver, currentStatus = " + registerReceiver);
        logging.Logger.debug("InternetConnectionService", "RegisteredReceiver, lastConnectionState = " + connectivityReceiver.connected);
    }

    @Override
    public final void refreshView() {
        ((messaging.api.ConversationCallbacks) this.delegate).refreshView();
    }

    @Override
    public final void removeMessage(SharingType sharingType) {
        // ConnectCallback code 21 is used here; showTitle uses code 22.
        AppSingleton.instance.postToMain(new app.dispatch4.ConnectCallback(this, 21, sharingType));
    }

    @Override
    public final void scrollToBottom() {
        ((messaging.api.ConversationCallbacks) this.delegate).scrollToBottom();
    }

    @Override
    public final void setAgentName(String str) {
        ((messaging.api.ConversationCallbacks) this.delegate).setAgentName(str);
    }

    @Override
    public final void setLoading(boolean loading) {
        AppSingleton.instance.postToMain(new app.messaging.events.ConnectionEventTask(this, loading, 0));
    }

    @Override
    public final void setTypingListener(CloseReason closeReason) {
        ((messaging.api.ConversationCallbacks) this.delegate).setTypingListener(closeReason);
    }

    @Override
    public final void setupAttachIcon() {
        // The attach drawable is tinted with a MULTIPLY color filter; the button also gets its
        // collapsed-menu accessibility text and the view takes focus.
        Drawable drawable = AppCompatResources.getDrawable(((fg.AttachBinding) this.delegate).attachView.getContext(), R.drawable.lpinfra_ui_ic_attach);
        drawable.setColorFilter(((fg.AttachBinding) this.delegate).attachView.getResources().getColor(R.color.lp_file_attach_icon_clip_color), PorterDuff.Mode.MULTIPLY);
        ((fg.AttachBinding) this.delegate).attachView.attachButton.setImageDrawable(drawable);
        ((fg.AttachBinding) this.delegate).attachView.attachButton.setContentDescription(((fg.AttachBinding) this.delegate).attachView.getResources().getString(R.string.lp_accessibility_attachment_menu_button_collapsed));
        ((fg.AttachBinding) this.delegate).attachView.requestFocus();
    }

    @Override
    public final Object wrapBuffer(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    @Override
    public final void showProgress() {
        AppSingleton.instance.postToMain(new app.messaging.events.EventBroadcastTask(this, 0));
    }

    @Override
    public final void showAgentMessage(AgentMessage agentMessage, String str) {
        // Posted through mainHandler directly, with code 20; showSystemMessage uses code 19 on the
        // same task type.
        AppSingleton.instance.mainHandler.post(new androidx.emoji2.text.n_2(this, agentMessage, 20, str));
    }

    @Override
    public final void showAttachment(SharedItem sharedItem) {
        AppSingleton.instance.mainHandler.post(new app.messaging.events.ConversationEventTask(this, sharedItem, 0));
    }

    @Override
    public final void showError(int code, String str) {
        AppSingleton.instance.postToMain(new MessageTask(this, str, code, 3));
    }

    @Override
    public final void showTitle(String str) {
        AppSingleton.instance.postToMain(new app.dispatch4.ConnectCallback(this, 22, str));
    }

    @Override
    public final void showTypingIndicator() {
        AppSingleton.instance.postToMain(new app.messaging.events.EventBroadcastTask(this, 2));
    }

    @Override
    public final void updateAttachment(SharedItem sharedItem) {
        AppSingleton.instance.postToMain(new app.messaging.events.ConversationEventTask(this, sharedItem, 1));
    }

    @Override
    public final void addMessage(SharingType sharingType, boolean added) {
        // Passes the delegate rather than this to the task, together with the item and the added
        // flag.
        AppSingleton.instance.postToMain(new app.dispatch2.DispatchRunnable(3, this.delegate, sharingType, added));
    }

    @Override
    public final void showConversationHeader(ConversationHeader conversationHeader) {
        AppSingleton.instance.postToMain(new app.messaging.events.AgentEventTask(this, conversationHeader, 1));
    }

    @Override
    public final void showSystemMessage(AuthErrorType authErrorType, String str) {
        AppSingleton.instance.mainHandler.post(new androidx.emoji2.text.n_2(this, authErrorType, 19, str));
    }

    public final Set unmodifiableSet() {
        // Returns a read-only view backed by the same set, so later changes show through; the lock
        // covers only creating the view.
        synchronized ((Set) this.delegate) {
            return Collections.unmodifiableSet((Set) this.delegate);
        }
    }

    public DeviceSupport(f0_2 activity, Executor executor, x_2 callback) {
        this.kind = 4;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The view model is fetched with the activity as its store owner; when present it receives
        // the executor and callback used for authentication results.
        a0_2 viewModel = (a0_2) new app.dialog.CompatBridge((s1_2) activity).get(a0_2.class);
        this.delegate = supportFragmentManager;
        if (viewModel != null) {
            viewModel.d = executor;
            viewModel.e = callback;
        }
    }

    public DeviceSupport(drm.DrmConfig config) {
        // Kind 15 simply stores the DRM config as the delegate.
        this(15, config);
    }

    public DeviceSupport(MeasurementDependency dependency) {
        this.kind = 17;
        // A null dependency throws NullPointerException before any field beyond kind is set.
        java.util.Objects.requireNonNull(dependency);
        this.delegate = dependency;
    }
}

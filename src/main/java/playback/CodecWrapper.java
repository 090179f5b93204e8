/*
 * One class serves several roles, chosen by kind at construction: tracking requests with pause and
 * resume, toggling an audio-becoming-noisy receiver, and creating MediaCodec adapters. It also
 * runs a task once the network is up, supplies input streams, validates document field names,
 * joins visited indices into text and queues task listeners. The fields first, second and flag
 * change type and meaning with the role. Each method casts them to what its own role expects, so
 * calling it on an instance built for another role fails. getInstance lazily creates one
 * process-wide instance.
 */
package playback;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import app.dialog.EnumHelper;
import app.dispatch.TaggedCallback;
import app.messaging.util.AppConfig;
import app.misc.CommonUtils2;
import app.transport.StreamBuffer;
import app.transport.StreamSource;

import codec.EncodeInput;

import drm.ProvisioningManager;

import encode.segment.Context2;

import format.Descriptor;
import format.Element;
import format.IndexVisitor;

import function.Supplier;

import infra.EventFilter;
import infra.Labeled;
import infra.ReceiverRegistration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledFuture;

import mediacodec.CodecAdapter;
import mediacodec.CodecConfiguration;
import mediacodec.CodecFactory;
import mediacodec.ThreadSupplier;

import memo.CachedSupplier;

import model.BasePath;
import model.FieldPath;

import player.AudioListener;
import player.NoisyReceiver;

import request.Request;

import selection.CompetitionSelection;

import tasks.Task;
import tasks.TaskListener;

import trace.BetOptionHelper;

import userdata.InsufficientBalanceDialog;

import util.CollectionUtil;

public class CodecWrapper implements CodecFactory, IndexVisitor, Labeled, StreamSource {
    // Selects which of the roles below this instance plays; the meaning of the other fields depends on it.
    public int kind;
    public Object first;
    public Object second;
    public boolean flag;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile CodecWrapper instance;

    public CodecWrapper(int i) {
        this.kind = i;
        if (i != 4) {
            if (i != 6) {
                // Tracked requests are held weakly in first, so the set alone does not keep them
                // alive; second strongly holds requests parked while paused.
                first = Collections.newSetFromMap(new WeakHashMap<>());
                second = new HashSet();
            } else {
                second = new Object();
            }
        } else {
            second = null;
            flag = false;
            first = null;
        }
    }

    public CodecWrapper(int i, Object obj, Object obj2, boolean z) {
        kind = i;
        second = obj;
        first = obj2;
        flag = z;
    }

    public CodecWrapper(Context context) {
        kind = 0;
        first = new HashSet();
        CompetitionSelection selection = new CompetitionSelection(this, context, 3);
        CachedSupplier supplier = new CachedSupplier(selection);
        ConnectivityListener listener = new ConnectivityListener(this);
        // Picks between two implementations built from the same supplier and listener, by whether
        // SDK_INT is at least N (24).
        second = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new EncodeInput(supplier, listener) : new androidx.emoji2.text.r_2(context, supplier, listener);
    }

    public CodecWrapper(Context2 context, Runnable runnable) {
        kind = 10;
        first = context;
        flag = false;
        second = runnable;
    }

    public CodecWrapper(Context2 context, Runnable runnable, int i) {
        this(context, runnable);
    }

    public CodecWrapper(Context context, Handler handler, AudioListener audioListener) {
        kind = 2;
        second = context.getApplicationContext();
        first = new NoisyReceiver(this, handler, audioListener);
    }

    public CodecWrapper(ProvisioningManager manager, FieldPath fieldPath) {
        this(8, manager, fieldPath, false);
    }

    public CodecWrapper(Descriptor descriptor, StringBuilder sb) {
        kind = 7;
        first = descriptor;
        second = sb;
        flag = true;
    }

    public CodecWrapper(int i, boolean z) {
        // Kind 3: createCodec passes the thread from second to CodecAdapter before the one from
        // first.
        this(3, new ThreadSupplier(i, 0), new ThreadSupplier(i, 1), z);
    }

    public CodecWrapper(String str, boolean z) {
        kind = 5;
        first = "com.google.android.gms";
        second = str;
        flag = z;
    }

    public CodecWrapper(Object obj) {
        kind = 11;
        second = obj;
    }

    public CodecWrapper(Runnable runnable) {
        kind = 9;
        flag = false;
        first = runnable;
    }

    public final IllegalArgumentException createError(String str) {
        BasePath c = (FieldPath) first;
        // The suffix is added only for a non-null, non-empty path; otherwise the message is
        // "Invalid data. " plus the reason alone.
        String str2 = c != null && !c.isEmpty() ? " (found in field " + ((FieldPath) first).canonicalString() + ")" : "";
        return new IllegalArgumentException(CommonUtils2.concatThree("Invalid data. ", str, str2));
    }

    public static CodecWrapper getInstance(Context context) {
        if (instance == null) {
            synchronized (CodecWrapper.class) {
                if (instance == null) {
                    // Stores the application context so the singleton does not hold on to an
                    // activity or other short-lived context.
                    instance = new CodecWrapper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final boolean isValidUserSource() {
        // Enum ordinals 0 to 2 count as valid and 3 to 4 do not; any other ordinal fails an
        // internal assertion.
        switch (((InsufficientBalanceDialog) ((ProvisioningManager) second).state).ordinal()) {
            case 0:
            case 1:
            case 2:
                return true;
            case 3:
            case 4:
                return false;
            default:
                AppConfig.failInternalAssertion("Unexpected case for UserDataSource: %s", ((InsufficientBalanceDialog) ((ProvisioningManager) second).state).name());
                throw null;
        }
    }

    @Override
    public final void execute() {
        // If the network is already up the task runs at once; otherwise a receiver waits for
        // CONNECTION_CONNECTED.
        if (infra.InternetConnectionService.isNetworkAvailable()) {
            runOnce();
        } else {
            EventFilter filter = new EventFilter();
            filter.addAction("CONNECTION_CONNECTED");
            TaggedCallback callback = new TaggedCallback(27, this);
            second = new ReceiverRegistration(filter, callback);
            // Re-checks after registering, so a connection that came up between the first check
            // and the registration still runs the task; flag stops a second run.
            synchronized (this) {
                if (!flag && infra.InternetConnectionService.isNetworkAvailable()) {
                    runOnce();
                }
            }
        }
    }

    /**
     * flag makes the runnable in first run at most once per instance; any receiver registered by
     * execute is unregistered before it runs.
     */
    public final synchronized void runOnce() {
        if (!flag) {
            Object obj = second;
            if (((ReceiverRegistration) obj) != null) {
                ((ReceiverRegistration) obj).unregister();
            }
            flag = true;
            ((Runnable) first).run();
        }
    }

    /**
     * Works on a snapshot, so the set may change during the loop. Each tracked request that is
     * neither complete nor cleared is cleared, then begun again at once when flag is false, or
     * parked in second when flag is true.
     */
    public final void pauseRequests() {
        for (Request request : (ArrayList<Request>) CollectionUtil.snapshot((Set) first)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!flag) {
                    request.begin();
                } else {
                    ((Set) second).add(request);
                }
            }
        }
    }

    /**
     * Clears the paused flag, begins each tracked request that is neither complete nor running,
     * then empties the parked set.
     */
    public final void resumeRequests() {
        flag = false;
        for (Request request : (ArrayList<Request>) CollectionUtil.snapshot((Set) first)) {
            if (!(request.isComplete() || request.isRunning())) {
                request.begin();
            }
        }
        ((Set) second).clear();
    }

    public final void setEnabled(boolean z) {
        // Acts only on a change of state, so repeated calls with the same value do nothing and the
        // receiver is never registered twice.
        if (z && !flag) {
            ((Context) second).registerReceiver((NoisyReceiver) first, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            flag = true;
        } else if (!z && flag) {
            ((Context) second).unregisterReceiver((NoisyReceiver) first);
            flag = false;
        }
    }

    public final void addField(FieldPath fieldPath) {
        ((Set) ((ProvisioningManager) second).items).add(fieldPath);
    }

    /**
     * A null request counts as removed. Otherwise the result is true when the request was in
     * either set, and only then is it cleared.
     */
    public final boolean clearAndRemove(Request request) {
        boolean z = true;
        if (request == null) {
            return z;
        }
        boolean remove = ((Set) first).remove(request);
        if (!((Set) second).remove(request) && !remove) {
            z = false;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    @Override
    public final CodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
        String str = configuration.codecInfo.name;
        CodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try {
            BetOptionHelper.beginSection("createCodec:" + str);
            mediaCodec = MediaCodec.createByCodecName(str);
            adapter = new CodecAdapter(mediaCodec, (HandlerThread) ((Supplier) second).get(), (HandlerThread) ((Supplier) first).get(), flag);
            BetOptionHelper.endSection();
            CodecAdapter.configure(adapter, configuration.format, configuration.surface, configuration.crypto);
            return adapter;
        } catch (Exception exception) {
            // Once the adapter exists it owns the codec, so it is released through the adapter;
            // otherwise a bare codec, if one was created, is released directly. The exception is
            // rethrown in both cases.
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw exception;
        }
    }

    public final void setScheduledFuture(ScheduledFuture scheduledFuture) {
        synchronized (second) {
            // A future that arrives after flag is set is not stored.
            if (!flag) {
                first = scheduledFuture;
            }
        }
    }

    public final void validateFieldName(String str) {
        if (str.isEmpty()) {
            throw createError("Document fields must not be empty");
        } else if (isValidUserSource() && str.startsWith("__") && str.endsWith("__")) {
            throw createError("Document fields cannot begin and end with \"__\"");
        }
    }

    public final void enqueue(TaskListener listener) {
        synchronized (second) {
            if (((Queue) first) == null) {
                first = new ArrayDeque();
            }
            ((Queue) first).add(listener);
        }
    }

    public final void flush(Task task) {
        TaskListener listener;
        synchronized (second) {
            // flag marks a flush in progress, so a concurrent call returns at once and the running
            // loop delivers its listeners.
            if (((Queue) first) != null && !flag) {
                flag = true;
            } else {
                return;
            }
        }
        while (true) {
            // Each listener is taken under the lock but called outside it, so other threads can
            // keep enqueueing. flag is reset under the same lock as the empty poll, so a listener
            // added before that poll is not missed.
            synchronized (second) {
                listener = (TaskListener) ((Queue) first).poll();
                if (listener == null) {
                    flag = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }

    @Override
    public final InputStream next() {
        // The runnable in second runs once, before the first stream is taken.
        if (!flag) {
            ((Runnable) second).run();
            flag = true;
        }
        return (InputStream) ((StreamBuffer) ((Context2) first).second).queue.poll();
    }

    @Override
    public final void visit(int i, Element element) {
        // flag starts true for kind 7, so no separator precedes the first index: visiting 2 then 5
        // yields "2, 5".
        if (flag) {
            flag = false;
        } else {
            ((StringBuilder) second).append(", ");
        }
        ((StringBuilder) second).append(i);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // Only kind 1 reports its request count and paused flag; every other kind uses the
                // default text.
                return EnumHelper.appendBoolAndString(new StringBuilder().append(super.toString()).append("{numRequests=").append(((Set) first).size()).append(", isPaused="), flag, "}");
            default:
                return super.toString();
        }
    }
}

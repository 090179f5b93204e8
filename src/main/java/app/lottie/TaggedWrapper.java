/*
 * Bundles many unrelated adapter roles into one class: a single untyped target plus a kind tag set
 * by whichever constructor built the wrapper. Each interface method casts target to the one type
 * it needs. The roles include protocol buffer field writing, Glide asset, stream and drawable
 * helpers, combining several sequence loaders into one timeline, registering measurement
 * listeners, counting down a latch, menu presenter callbacks and Lottie network cache files. A
 * method only works on a wrapper whose constructor stored a matching target, so the caller must
 * pair constructor and method correctly; otherwise the cast throws ClassCastException, or a null
 * target throws NullPointerException.
 */
package app.lottie;

import android.content.ClipData;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.b2;
import androidx.biometric.t_2;
import androidx.collection.ArrayMap;

import component.ComponentContainer;
import component.ComponentEntry;
import component.MarketBasketBallSpecialAdapter;

import source.SequenceLoader;

import app.dispatch.BetClickListener;
import app.dispatch.InsufficientBalanceDialog;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.protobuf.l_2;
import com.google.protobuf.o0_2;
import com.google.protobuf.v1_2;

import app.dialog.BetOptionIds;

import tasks.TaskCancelListener;
import tasks.TaskFailureListener;
import tasks.TaskSuccessListener;

import app.view.ErrorCodeMapping;

import report.UserIdentity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Provider;

import menu.JalveDorDialog;
import menu.DetailedScoreAdapter;
import menu.MenuPresenterCallback;
import menu.SubMenuBuilder;

import items.BasketballEventViewHolder;

import access.BetSlipAdapter;
import access.CallbackAdapter;
import access.NodeInfo;

import engine.LoadedPair;
import engine.Resource;

import pool.FetchDialogTask;

import loader.AssetDataFactory;
import loader.AssetLoader;
import loader.BetStatusChecker;
import loader.LoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.resource.drawable.DrawableResource;
import media.EventDispatcher;

import audio.AudioRenderer;
import audio.SinkErrorRunnable;

import org.koin.core.instance.InstanceFactory;

import content.ContentCompat;

import encoding.Encoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import client.ConnectionCallbacks;
import client.ConnectionFailureListener;
import client.ServiceClient;

import connection.ConnectionConfig;
import connection.ConnectionResult;

import receiver.AnalyticsReceiver;

import typeface.TypefaceCallback;

import callback.ActionCallback;

import logging.Logger;

import state.StateHolder;

import text.TextHelper;

import events.EventListener;

import module.ConfigModule;

import analytics.AnalyticsEventLogger;
import analytics.EventLogger;

import pair.PairSource;

import options.LoadOptions;

public class TaggedWrapper implements b2, JalveDorDialog, MenuPresenterCallback, InstanceFactory, ErrorCodeMapping,
        ContentCompat, LoaderFactory, AssetDataFactory, Encoder, ResourceTranscoder, MarketBasketBallSpecialAdapter,
        SequenceLoader, ConnectionCallbacks, TaskSuccessListener, TaskFailureListener, TaskCancelListener, AnalyticsReceiver,
        TypefaceCallback, ActionCallback,
        InsufficientBalanceDialog, Provider {
    /**
     * Set by every constructor; in this class only toString reads it, to pick the kind 5 format.
     */
    public int kind;
    /**
     * The single delegate; its runtime type depends on the constructor used, and methods interpret
     * it by casting.
     */
    public Object target;

    /**
     * The nested message is written between two calls that differ only in the constant passed, 3
     * before and 4 after. schema.h receives output.e, which the protobuf constructor set to this
     * wrapper, so nested fields come back through these same write methods.
     */
    public final void writeGroup(int fieldNumber, v1_2 schema, Object obj) throws IOException {
        com.google.protobuf.s_2 output = (com.google.protobuf.s_2) target;
        com.google.protobuf.a_2 msg = (com.google.protobuf.a_2) obj;
        output.I0(fieldNumber, 3);
        schema.h(msg, output.e);
        output.I0(fieldNumber, 4);
    }

    /**
     * Uses the same output call as writeEnum, so an enum number is encoded exactly like an int32.
     */
    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.s_2) target).C0(fieldNumber, value);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.s_2) target).C0(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.s_2) target).y0(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.s_2) target).A0(fieldNumber, value);
    }

    // Zigzag-encodes the value before writing it as a varint.
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.s_2) target).J0(fieldNumber, (value >> 31) ^ (value << 1));
    }

    // Zigzag-encodes the value before writing it as a varint.
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.s_2) target).L0(fieldNumber, (value >> 63) ^ (value << 1));
    }

    /**
     * Raw bits keep every NaN payload unchanged, and the bits go through the same 64-bit call as
     * writeFixed64. The getClass call makes a null output fail before any write.
     */
    public final void writeDouble(double value, int fieldNumber) throws IOException {
        com.google.protobuf.s_2 output = (com.google.protobuf.s_2) target;
        output.getClass();
        output.A0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.s_2) target).y0(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.s_2) target).A0(fieldNumber, value);
    }

    /**
     * Same pattern as writeDouble, using the 32-bit call shared with writeFixed32 and
     * writeSFixed32.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        com.google.protobuf.s_2 output = (com.google.protobuf.s_2) target;
        output.getClass();
        output.y0(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Shares its output call with writeInt64 and with writeSInt64 after zigzag encoding.
     */
    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.s_2) target).L0(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, v1_2 schema, Object obj) throws IOException {
        ((com.google.protobuf.s_2) target).E0(fieldNumber, (com.google.protobuf.a_2) obj, schema);
    }

    public final void writeBytes(int fieldNumber, l_2 bytes) throws IOException {
        ((com.google.protobuf.s_2) target).w0(fieldNumber, bytes);
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((com.google.protobuf.s_2) target).u0(fieldNumber, value);
    }

    /**
     * Uses the call that writeSInt32 uses after zigzag, not the one used by writeInt32.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((com.google.protobuf.s_2) target).J0(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((com.google.protobuf.s_2) target).L0(fieldNumber, value);
    }

    /**
     * The error is always logged. It is forwarded on the dispatcher's handler only when one is
     * set; with no handler, logging is the only effect.
     */
    public final void onAudioSinkError(Exception exc) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        EventDispatcher dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new SinkErrorRunnable(dispatcher, exc, 0));
        }
    }

    @Override
    public final ModelLoader createAssetFetcher(BetStatusChecker checker) {
        // The checker argument is ignored; target must be an AssetManager, and this wrapper is
        // passed in as the loader's second argument.
        return new AssetLoader((AssetManager) target, this);
    }

    @Override
    public final com.bumptech.glide.load.data.j_2 createAssetData(AssetManager assetManager, String path) {
        // A new fetcher is built for every call; the trailing 1 is passed through unchanged.
        return new com.bumptech.glide.load.data.j_2(assetManager, path, 1);
    }

    /**
     * The cast and getClass fail fast unless target is a ConfigModule. The returned value is the
     * process-wide RemoteConfigManager, passed through e_2.x first.
     */
    @Override
    public final Object get() {
        ((ConfigModule) target).getClass();
        RemoteConfigManager instance = RemoteConfigManager.getInstance();
        com.bumptech.glide.e_2.x(instance);
        return instance;
    }

    /**
     * A null resource passes through as null; otherwise it is wrapped with the Resources held in
     * target. The options are not read.
     */
    @Override
    public final Resource transformResource(Resource resource, Options transformOptions) {
        Resources resources = (Resources) target;
        if (resource == null) {
            return null;
        }
        return new DrawableResource(resources, resource);
    }

    @Override
    public final boolean encodeStream(Object obj, File file, Options encodeOptions) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((FetchDialogTask) target).get(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failure while closing is reported as false rather
            // than counted as success.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // The message is logged only when the tag is enabled at level 3, Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Runs after a failure too. A second close after a successful one does nothing for
            // FileOutputStream.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((FetchDialogTask) target).put(buffer);
        }
        return success;
    }

    @Override
    public final long getNextTime() {
        long earliest = Long.MAX_VALUE;
        for (SequenceLoader sequenceLoader : (SequenceLoader[]) target) {
            long nextTime = sequenceLoader.getNextTime();
            if (nextTime != Long.MIN_VALUE) {
                earliest = Math.min(earliest, nextTime);
            }
        }
        if (earliest == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return earliest;
    }

    /**
     * Repeats passes until a pass advances nothing, and returns whether any pass did. A loader is
     * advanced when its next time equals the overall earliest, even if that lies beyond
     * positionUs, or when it is at or before positionUs. For example, with positionUs 1000 and
     * loaders at 300 and 2000, only the first is advanced in the pass.
     */
    @Override
    public final boolean advanceTimeline(long positionUs) {
        long nextTime;
        SequenceLoader[] loaders;
        boolean madeProgressThisPass = false;
        boolean madeProgress = false;
        do {
            // Nothing is pending in any loader, so there is nothing more to advance.
            nextTime = getNextTime();
            if (nextTime == Long.MIN_VALUE) {
                break;
            }
            loaders = (SequenceLoader[]) target;
            int length = loaders.length;
            madeProgressThisPass = false;
            for (int index = 0; index < length; index++) {
                SequenceLoader sequenceLoader = loaders[index];
                // Each loader is asked again here, because an earlier loader in the same pass may
                // have changed shared state.
                long loaderNextTime = sequenceLoader.getNextTime();
                if (loaderNextTime == nextTime || (loaderNextTime != Long.MIN_VALUE && loaderNextTime <= positionUs)) {
                    madeProgressThisPass |= sequenceLoader.advanceTimeline(positionUs);
                }
            }
            madeProgress |= madeProgressThisPass;
        } while (madeProgressThisPass);
        return madeProgress;
    }

    /**
     * The combined buffered position is the least-buffered loader's, with the same MIN_VALUE rules
     * as getNextTime.
     */
    @Override
    public final long getBufferedPosition() {
        long earliest = Long.MAX_VALUE;
        for (SequenceLoader sequenceLoader : (SequenceLoader[]) target) {
            long bufferedPosition = sequenceLoader.getBufferedPosition();
            if (bufferedPosition != Long.MIN_VALUE) {
                earliest = Math.min(earliest, bufferedPosition);
            }
        }
        if (earliest == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return earliest;
    }

    /**
     * True as soon as one loader has more; an empty array gives false.
     */
    @Override
    public final boolean hasNext() {
        for (SequenceLoader sequenceLoader : (SequenceLoader[]) target) {
            if (sequenceLoader.hasNext()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwarded to every loader in array order, with no combining.
     */
    @Override
    public final void setPosition(long positionUs) {
        for (SequenceLoader sequenceLoader : (SequenceLoader[]) target) {
            sequenceLoader.setPosition(positionUs);
        }
    }

/**
 * Registers a listener at most once. Duplicates are found by equals on the first element of each
 * stored pair, and a duplicate only causes a warning and an early return.
 */
public final void addMeasurementListener(EventListener listener) {
    b1_2 wrapper;
    // The scan and the add share one lock, so two concurrent calls with the same listener cannot
    // both append it.
    synchronized (((f1_2) target).e) {
        int size = ((f1_2) target).e.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                break;
            } else if (listener.equals(((Pair) ((f1_2) target).e.get(index)).first)) {
                Log.w(((f1_2) target).a, "OnEventListener already registered.");
                return;
            } else {
                index++;
            }
        }
        // The wrapper is created and recorded in the list before any registration is tried.
        wrapper = new b1_2(listener);
        ((f1_2) target).e.add(new Pair(listener, wrapper));
    }
    // Registration runs outside the lock. When h is null, or the direct call throws one of the
    // listed exceptions, control falls through to the r0_2 task handed to b.
    if (((f1_2) target).h != null) {
        try {
            ((f1_2) target).h.registerOnMeasurementEventListener(wrapper);
            return;
        } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
            Log.w(((f1_2) target).a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
        }
    }
    ((f1_2) target).b(new r0_2((f1_2) target, wrapper, 1));
}

    /**
     * Forwards the bundle unchanged together with two fixed strings; nothing is read from the
     * bundle.
     */
    @Override
    public final void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsEventLogger) ((EventLogger) target)).logEvent("clx", "_ae", bundle);
    }

/**
 * Failure releases a waiter the same way success does. With the latch of count 1 from the Object
 * constructor, the first of onError, onSuccess or signal frees the waiters, and later calls find
 * the count already at zero.
 */
@Override
public final void onError(Exception exc) {
    CountDownLatch countDownLatch = (CountDownLatch) target;
    countDownLatch.countDown();
}

/**
 * The result object is ignored; only completion matters.
 */
@Override
public final void onSuccess(Object obj) {
    CountDownLatch countDownLatch = (CountDownLatch) target;
    countDownLatch.countDown();
}

    /**
     * Recalculation with false runs only when updateTypeface reports that it accepted the
     * typeface.
     */
    @Override
    public final void applyTypeface(Typeface typeface) {
        TextHelper textHelper = (TextHelper) target;
        if (textHelper.updateTypeface(typeface)) {
            textHelper.recalculate(false);
        }
    }

    /**
     * Reads the argument, not target, so this works whatever target holds.
     */
    @Override
    public final boolean isVisibleItem(Object obj) {
        return ((BasketballEventViewHolder) obj).visible;
    }

    /**
     * Like isVisibleItem, this reads the argument passed in.
     */
    @Override
    public final int getCount(Object obj) {
        return ((BasketballEventViewHolder) obj).count;
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Returns the stored object itself, the same one the other ContentInfo getters read.
     */
    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) target;
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Wraps this wrapper in a b_2 built with 20, then runs it under a section named "build
     * overlays" on the BetClickListener held in target.
     */
    @Override
    public final void run() {
        androidx.activity.b_2 overlayTask = new androidx.activity.b_2(20, this);
        ((BetClickListener) target).runSection("build overlays", overlayTask);
    }

    /**
     * Delegates straight to the entry's delegate; the container is passed through unchanged.
     */
    @Override
    public final Object create(ComponentContainer container) {
        return ((ComponentEntry) target).delegate.create(container);
    }

    /**
     * Reads column 0 as the key and column 1 as the value of each row; on a repeated key the later
     * row wins. A null cursor or zero rows give an immutable empty map.
     */
    public final Object loadKeyValueMap() {
        j3_2 store = (j3_2) target;
        Cursor query = store.a.query(store.b, j3_2.i, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        // The zero-row return sits inside the try, so the cursor is closed on that path too.
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows use an ArrayMap. Above that, a HashMap with capacity count and load
            // factor 1.0 holds every row without resizing; for example, 300 rows fit a 512-slot
            // table.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            query.close();
        }
    }

    /**
     * Returns the lottie_network_cache folder under the app cache directory, creating it when
     * needed.
     */
    public final File getNetworkCacheDir() {
        t_2 cacheProvider = (t_2) target;
        cacheProvider.getClass();
        File file = new File(cacheProvider.a.getCacheDir(), "lottie_network_cache");
        // A plain file with the folder's name would block mkdirs, so it is removed first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String buildCacheFileName(String cacheKey, AlphabetIndexAdapter fileExtension, boolean isTemp) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(cacheKey.replaceAll("\\W+", ""));
        String extension = fileExtension.extension;
        return builder.append(isTemp ? ".temp" + extension : extension).toString();
    }

/**
 * Always writes to the temporary name and returns that file; no rename happens here.
 */
public final File writeStreamToCache(String cacheKey, InputStream inputStream, AlphabetIndexAdapter fileExtension) throws IOException {
    String buildCacheFileName = buildCacheFileName(cacheKey, fileExtension, true);
    File file = new File(getNetworkCacheDir(), buildCacheFileName);
    // The outer finally closes inputStream even when the file cannot be opened, so the stream is
    // consumed and closed on every path.
    try {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            // Copies in 1 KiB chunks until read returns -1, then flushes before the inner close.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
    } finally {
        inputStream.close();
    }
    return file;
}

/**
 * Always reports the item as unhandled.
 */
@Override
public final boolean onMenuItemSelected(DetailedScoreAdapter menuBuilder, MenuItem menuItem) {
    return false;
}

/**
 * Does nothing and returns false when the menu is the presenter's own c. Otherwise it stores the
 * submenu item's id into y before forwarding to callback e; with no callback the result is false.
 */
@Override
public final boolean onSubMenuSelected(DetailedScoreAdapter menuBuilder) {
    DetailedScoreAdapter presenterMenu = ((ActionMenuPresenter) target).c;
    if (menuBuilder == presenterMenu) {
        return false;
    }
    ((ActionMenuPresenter) target).y = ((SubMenuBuilder) menuBuilder).item.id;
    MenuPresenterCallback callback = ((ActionMenuPresenter) target).e;
    if (callback != null) {
        return callback.onSubMenuSelected(menuBuilder);
    }
    return false;
}

/**
 * For a submenu, its root menu is closed with false before the event is forwarded, then the
 * presenter's callback, if set, is told.
 */
@Override
public final void onMenuPanelChanged(DetailedScoreAdapter menuBuilder, boolean allMenusAreClosing) {
    if (menuBuilder instanceof SubMenuBuilder) {
        menuBuilder.getRootMenu().close(false);
    }
    MenuPresenterCallback callback = ((ActionMenuPresenter) target).e;
    if (callback != null) {
        callback.onMenuPanelChanged(menuBuilder, allMenusAreClosing);
    }
}

/**
 * When the action menu view and its presenter exist and i() returns true, the panel for feature
 * 108 is closed. Otherwise it is opened only if onPreparePanel accepts the menu.
 */
@Override
public final void toggleOverflowMenu(DetailedScoreAdapter menuBuilder) {
    boolean overflowShowing = false;
    ActionMenuView actionMenuView = ((BetOptionIds) target).toolbarWrapper.a.a;
    if (actionMenuView != null) {
        ActionMenuPresenter presenter = actionMenuView.t;
        if (presenter != null && presenter.i()) {
            overflowShowing = true;
        }
    }
    if (overflowShowing) {
        ((BetOptionIds) target).windowCallback.onPanelClosed(108, menuBuilder);
    } else if (((BetOptionIds) target).windowCallback.onPreparePanel(0, null, menuBuilder)) {
        ((BetOptionIds) target).windowCallback.onMenuOpened(108, menuBuilder);
    }
}

/**
 * A status code of 0 leads to a service request with the client's own arguments. Any other code
 * goes to the failure listener, or is dropped when none is set.
 */
@Override
public final void onLogEvent(ConnectionResult result) {
    if (!(result.statusCode == 0)) {
        ConnectionFailureListener failureListener = ((ServiceClient) target).failureListener;
        if (failureListener != null) {
            failureListener.onConnectionFailed(result);
            return;
        }
        return;
    }
    ServiceClient serviceClient = (ServiceClient) target;
    serviceClient.requestService(null, serviceClient.getRequestArgs());
}

/**
 * Both halves of the source pair are cast, so a mismatched pair fails here with
 * ClassCastException.
 */
@Override
public final Object createLoadedPair() {
    PairSource pairSource = (PairSource) target;
    return new LoadedPair((ConnectionConfig) pairSource.first, (LoadOptions) pairSource.second);
}

/**
 * Same effect as onError and onSuccess on the shared latch.
 */
@Override
public final void signal() {
    ((CountDownLatch) target).countDown();
}

    /**
     * A null target throws with the message "Missing required properties: identifier"; any string,
     * including an empty one, builds the identity.
     */
    public final UserIdentity buildInfo() {
        String missing = ((String) target) == null ? " identifier".concat("") : "";
        if (missing.isEmpty()) {
            return new UserIdentity((String) target);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Stub that reports no node for any id, like getAlternateView.
     */
    public NodeInfo getActionView(int virtualViewId) {
        return null;
    }

    public NodeInfo getAlternateView(int virtualViewId) {
        return null;
    }

    /**
     * Always reports the command as not handled.
     */
    public boolean onCommand(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

  /**
   * The StateHolder receives this wrapper, so the two refer to each other from construction on.
   */
  public TaggedWrapper() {
    this.kind = 11;
    target = new StateHolder(this);
  }

  /**
   * The argument is ignored; a latch of count 1 is created for the countdown methods.
   */
  public TaggedWrapper(Object obj) {
    this.kind = 20;
    target = new CountDownLatch(1);
  }

    public TaggedWrapper(int kind) {
      this.kind = kind;
      // Kinds 25 and 27 leave the target unset.
      if (kind != 25) {
          if (kind == 27) {
              target = null;
          } else {
              // The API level check runs once, at construction: 26 and above get CallbackAdapter,
              // earlier versions get BetSlipAdapter, and both receive this wrapper.
              target = android.os.Build.VERSION.SDK_INT >= 26 ? new CallbackAdapter(this) : new BetSlipAdapter(this);
          }
      }
    }

    /**
     * General form used by the delegating constructors. Nothing checks that obj matches the
     * methods the kind will be used with.
     */
    public TaggedWrapper(int kind, Object obj) {
      this.kind = kind;
      this.target = obj;
    }

    public TaggedWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
      this(21, materialButtonToggleGroup);
    }

    public TaggedWrapper(AudioRenderer audioRenderer) {
      this(15, audioRenderer);
    }

    /**
     * The getClass call makes a null ContentInfo fail before the fields are set.
     */
    public TaggedWrapper(ContentInfo contentInfo) {
      this.kind = 5;
      contentInfo.getClass();
      this.target = (ContentInfo) contentInfo;
    }

    /**
     * Rejects a null output, then points output.e back at this wrapper. That link is what lets
     * writeGroup route nested writes through the same object.
     */
    public TaggedWrapper(com.google.protobuf.s_2 output) {
      this.kind = 29;
      Charset charset = o0_2.a;
      if (output == null) {
          throw new NullPointerException("output");
      }
      this.target = output;
      output.e = this;
    }

    /**
     * Only kind 5 gets a custom form wrapping the ContentInfo; every other kind uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Stores the group's overlay, not the group itself.
     */
    public TaggedWrapper(ViewGroup group) {
      this.kind = 7;
      this.target = group.getOverlay();
    }

  public TaggedWrapper(Resources resources) {
    this.kind = 13;
    target = resources;
  }

  /**
   * Clamping leaves 0.1 and 0.6 unchanged, since both already lie between 0 and 1, and e is set to
   * 0. target stays null for this kind.
   */
  public TaggedWrapper(SwipeDismissBehavior swipeDismissBehavior) {
      this.kind = 23;
      swipeDismissBehavior.getClass();
      swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f);
      swipeDismissBehavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f);
      swipeDismissBehavior.e = 0;
  }

}

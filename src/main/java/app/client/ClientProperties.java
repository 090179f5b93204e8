/*
 * Holds an integer kind and four untyped object slots, and takes on whatever role the constructor
 * that set them chose. Each method casts the slots to the types its own constructor stored, so
 * calling a method meant for another kind can fail with a ClassCastException or
 * NullPointerException. The roles include: forwarding a support action mode to a framework
 * ActionMode.Callback; forwarding media and DRM events after remapping their window index and
 * period id; deleting pending rows by target id; building the client-properties JSON; queuing
 * tasks one after another; nested symbol scopes for an expression evaluator; showing a TTR
 * snackbar; checking platform fields; and sending messages through a channel. The scope methods
 * resolveSymbol, hasSymbol and assignSymbol call themselves through the parent held in first, so a
 * chain of scopes behaves as one lookup path.
 */
package app.client;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.emoji2.text.w_2;

import actions.ActionModeCallback;
import actions.ActionModeWrapper;
import actions.SupportActionMode;

import async.ClosedChannelException;
import async.EnqueueTask;
import async.TaskBuilder;

import channel.ChannelClosed;
import channel.ChannelFailed;
import channel.SendChannel;

import check.LiveDataExtensions;

import com.selvenia.v9.R;

import command.ChangeTtrTypeCommand;

import common.Decryptor;
import kotlin.jvm.internal.Intrinsics;

import app.messaging.util.AppConfig;

import app.chat.dialog.ConversationManager2;
import app.chat.dialog.DialogManager;
import conversation.TtrTime;

import crash.PlatformInfo;

import db.Database;
import db.Task;

import databind.Property;
import databind.SerializerContext;
import databind.TypedProperty;
import databind.ValueSerializer;

import device.OsName;

import dispatch.EventSource;
import dispatch.FlushCoroutine;
import app.dispatch3.KoinDefinitions;
import dispatch.Message;
import org.koin.core.scope.ScopeCallback;
import app.dispatch3.SwitchDispatcher;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import factory.ViewUtils;

import format.ConfigUtils;

import helper.BetOptionHelper;

import infra.AppSingleton;
import infra.Labeled;

import inject.Factory;

import introspect.AccessorMember;

import json.JsonWriter;

import keys.DateFormatter;

import listener.ProgressListener;


import logging.Logger;

import media.LoadEventInfo;
import media.MediaEventDispatcher;
import media.MediaLoadData;
import media.MediaPeriodId;
import media.MediaPeriodResolver;
import media.MediaSourceEventListener;

import menu.MenuBuilder;
import menu.MenuItemWrapper;
import menu.MenuWrapper;

import menuitem.MenuItemCore;

import metadata.MetadataList;

import app.model2.TtrType;

import kotlin.jvm.internal.Intrinsics;

import persistence.EventStore;

import app.auth3.PreferenceStore;

import resource.ResourceInfo;

import scheduling.JobInfoScheduler;
import scheduling.SchedulerConfig;

import serializer.AnyGetterSerializer;

import snackbar.MessageSnackbar;
import snackbar.SnackbarBase;
import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;

import app.socket.SocketManager;

import solver.Pool;
import solver.Variable;

import app.runtime.DeviceSupport;

import app.support.MixedTaskHelper;


import time.Clock;

import ttr.IntentReceiver;
import ttr.TtrMessageMode;

import app.misc.CommonUtils2;

import work.DialogConfig;

import app.lottie.TaggedWrapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The meaning of the four object slots depends on kind, which each constructor sets.
public final class ClientProperties implements ActionModeCallback, Factory, MediaSourceEventListener, DrmEventListener, IntentReceiver, Labeled, Task {
    /**
     * Lazily created singleton of the kind 0 role. It is only set by getInstance.
     */
    public static ClientProperties instance;
    /**
     * Set by every constructor. call and queryCount branch on it, picking the conversation manager
     * for 18 and the dialog manager for any other value.
     */
    public int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Kind 1 adapts support action-mode callbacks to a framework ActionMode.Callback. The context
     * in second is used to build every wrapper. third caches one ActionModeWrapper per support
     * mode, and fourth maps each MenuBuilder to its Menu wrapper, so repeated callbacks reuse the
     * same wrapper objects.
     */
    public ClientProperties(Context context, ActionMode.Callback callback) {
        this.kind = 1;
        this.second = context;
        this.first = callback;
        this.third = new ArrayList<>();
        this.fourth = new androidx.collection.k_2();
    }

    /**
     * Kind 9 forwards events through the resolver, passing id to each resolver call. Both
     * dispatchers start with no period id; the DRM one starts at window index 0. Both share the
     * resolver's listeners and are replaced by updateState once an event resolves to a different
     * index or period.
     */
    public ClientProperties(MediaPeriodResolver resolver, Object id) {
        this.kind = 9;
        this.fourth = resolver;
        this.second = resolver.createEventDispatcher(null);
        this.third = new DrmEventDispatcher(resolver.drmEventDispatcher.listenerAndHandlers, 0, null);
        this.first = id;
    }

    /**
     * Kind 0 builds its four trackers on the application context, not the given one, so the
     * long-lived singleton from getInstance does not hold on to an Activity.
     */
    public ClientProperties(Context context, DialogConfig dialogConfig) {
        this.kind = 0;
        Context applicationContext = context.getApplicationContext();
        this.first = new BatteryChargingTracker(applicationContext, dialogConfig);
        this.second = new BatteryNotLowTracker(applicationContext, dialogConfig);
        this.third = new NetworkStateTracker(applicationContext, dialogConfig);
        this.fourth = new StorageNotLowTracker(applicationContext, dialogConfig);
    }

    /**
     * Kind 4 keeps two chars per metadata entry in second, so entry i writes its code point at
     * offset 2*i. Three entries give a 6-char array, and entry 2 writes at offsets 4 and 5. A code
     * point that fits in one char fills only the first of its two slots.
     */
    public ClientProperties(Typeface typeface, MetadataList metadataList) {
        this.kind = 4;
        this.fourth = typeface;
        this.first = metadataList;
        this.third = new w_2(1024);
        this.second = new char[((MetadataList) this.first).size() * 2];
        int size = ((MetadataList) this.first).size();
        for (int index = 0; index < size; index++) {
            androidx.emoji2.text.q_2 metadata = new androidx.emoji2.text.q_2(this, index);
            Character.toChars(metadata.c(), (char[]) this.second, index * 2);
            // b() must be positive, so that the end index b() - 1 passed on the next line is at
            // least 0.
            LiveDataExtensions.checkArgument("invalid metadata codepoint length", metadata.b() > 0);
            ((w_2) this.third).a(metadata, 0, metadata.b() - 1);
        }
    }

    /**
     * Kind 18 prepares a delete of rows whose target_id equals targetId and whose state is 0, with
     * the arguments in the same order as the placeholders. call or queryCount runs it against the
     * conversation manager's database.
     */
    public ClientProperties(ConversationManager2 conversationManager, String targetId) {
        this.kind = 18;
        this.fourth = conversationManager;
        this.third = targetId;
        this.first = "target_id=? and state=?";
        this.second = new String[]{targetId, String.valueOf(0)};
    }

    /**
     * Kind 19 prepares the same selection as kind 18, but the default branch of queryCount runs it
     * against the dialog manager's database.
     */
    public ClientProperties(DialogManager dialogManager, String targetId) {
        this.kind = 19;
        this.fourth = dialogManager;
        this.third = targetId;
        this.first = "target_id=? and state=?";
        this.second = new String[]{targetId, String.valueOf(0)};
    }

    /**
     * The slots depend on kind. Kind 5 gets four empty collections. Kind 13 leaves every slot
     * null. Kind 17 builds client properties from the stored app ID and SDK version. Any other
     * kind, such as 2, gets three Pools of 256 and a 32-element Variable array.
     */
    public ClientProperties(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 13) {
                if (kind != 17) {
                    this.first = new Pool(256, 0);
                    this.second = new Pool(256, 0);
                    this.third = new Pool(256, 0);
                    this.fourth = new Variable[32];
                    return;
                }
                initClientProperties(null, null);
                return;
            }
            return;
        }
        this.first = new androidx.collection.b_2();
        this.second = new SparseArray<>();
        this.third = new androidx.collection.d_2();
        this.fourth = new androidx.collection.b_2();
    }

    /**
     * Sets only kind and leaves every slot null. Callers fill the public fields themselves, which
     * is how build and isIncomplete get their inputs.
     */
    public ClientProperties(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Stores the four values in order under the caller's kind, with no checks.
     */
    public ClientProperties(Object firstValue, Object secondValue, ResourceInfo resourceInfo, Object fourthValue, int kind) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = resourceInfo;
        this.fourth = fourthValue;
    }

    /**
     * Kind 15 is the TTR receiver. The config flag picks both the mode in fourth and the matching
     * message in first, so the two always agree. third is the view the snackbar attaches to, and
     * second later holds the snackbar that onReceive creates.
     */
    public ClientProperties(Resources resources, View view) {
        this.kind = 15;
        this.third = view;
        if (AppConfig.getBooleanConfig(R.bool.show_timestamp_in_ttr_notification)) {
            this.fourth = TtrMessageMode.TIMESTAMP;
            this.first = resources.getString(R.string.lp_ttr_message_with_timestamp);
        } else {
            this.fourth = TtrMessageMode.SHORTLY;
            this.first = resources.getString(R.string.lp_ttr_message_no_timestamp);
        }
    }

    /**
     * Kind 3 sends messages. third is a channel with capacity Integer.MAX_VALUE, so trySend in
     * send is not refused for lack of space. fourth counts sends, so that send starts a flush
     * coroutine only when the count was zero.
     */
    public ClientProperties(CoroutineScope coroutineScope, SwitchDispatcher switchDispatcher, EventSource eventSource) {
        KoinDefinitions koinDefinitions = KoinDefinitions.dataStoreCancel;
        this.kind = 3;
        this.first = coroutineScope;
        this.second = eventSource;
        this.third = ViewUtils.createChannel(Integer.MAX_VALUE, null, 6);
        this.fourth = new AtomicInteger(0);
        // The callback is registered only when the scope's context has a Job. Without one, nothing
        // is attached.
        Job job = (Job) ((CoroutineScope) this.first).q().u(DateFormatter.jobKey);
        if (job != null) {
            job.h(new ScopeCallback(switchDispatcher, this, 0, koinDefinitions));
        }
    }

    /**
     * Produces a kind 22 instance with every slot null.
     */
    public ClientProperties(CommonUtils2 commonUtils) {
        this(22, 0);
    }

    /**
     * Kind 7 writes an any-getter property. fourth is set only when the serializer is an
     * AnyGetterSerializer and otherwise stays null, which is the test writeAnyGetter uses to
     * choose between field-by-field and whole-value serialization.
     */
    public ClientProperties(Property property, AccessorMember accessor, ValueSerializer serializer) {
        this.kind = 7;
        this.second = accessor;
        this.first = property;
        this.third = serializer;
        if (serializer instanceof AnyGetterSerializer) {
            this.fourth = (AnyGetterSerializer) serializer;
        }
    }

    /**
     * Kind 17 with explicit values. A null or empty argument falls back to the value stored by an
     * earlier call.
     */
    public ClientProperties(String appId, String sdkVersion) {
        this.kind = 17;
        initClientProperties(appId, sdkVersion);
    }

    /**
     * Fills the slots in this order: the local IP in third, the app ID in first, the SDK version
     * in second, the JSON in fourth. It then logs a summary. The JSON reads first and second, so
     * they must be set before it is built.
     */
    private void initClientProperties(String appId, String sdkVersion) {
        String hostAppLine = "";
        try {
            // Falls back to the string "unknown" when the local host cannot be resolved, so third
            // is never left null.
            this.third = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            Logger logger = Logger.instance;
            Logger.error("ClientProperties", 143, "Failed to get ip address, unknown host exception.", e);
            this.third = "unknown";
        }
        // TextUtils.isEmpty treats null and "" the same. Either one reads the stored ID, which
        // defaults to "". A non-empty ID is saved for later calls that pass null, such as those
        // from the kind 17 int constructor.
        if (TextUtils.isEmpty(appId)) {
            this.first = PreferenceStore.getString("APP_ID_PREFERENCE_KEY", "appLevelPreferences", "");
        } else {
            this.first = appId;
            PreferenceStore.getInstance().putString2("APP_ID_PREFERENCE_KEY", "appLevelPreferences", (String) this.first);
        }
        if (TextUtils.isEmpty(sdkVersion)) {
            this.second = PreferenceStore.getString("SDK_VERSION_PREFERENCE_KEY", "appLevelPreferences", "");
        } else {
            // The clear-database flag is set only when an earlier version was stored and differs
            // from the new one. With a stored "A" and a new "B", the flag is set. On a first run
            // the stored value is "", so no flag is set. Re-sending the same version changes
            // nothing.
            String storedVersion = PreferenceStore.getString("SDK_VERSION_PREFERENCE_KEY", "appLevelPreferences", "");
            if (!TextUtils.isEmpty(storedVersion) && !storedVersion.equals(sdkVersion)) {
                PreferenceStore.getInstance().putBoolean2("SDK_VERSION_CHANGED_CLEAR_DATABASE_KEY", "appLevelPreferences", true);
            }
            this.second = sdkVersion;
            PreferenceStore.getInstance().putString2("SDK_VERSION_PREFERENCE_KEY", "appLevelPreferences", (String) this.second);
        }
        // Each put can throw JSONException. The catch below stops at the first failure and keeps
        // the keys added so far, so fourth may be only partly filled.
        this.fourth = new JSONObject();
        try {
            ((JSONObject) this.fourth).put("appId", (String) this.first);
            ((JSONObject) this.fourth).put("appVersion", Decryptor.getAppVersion(AppSingleton.instance.context));
            ((JSONObject) this.fourth).put("deviceFamily", "MOBILE");
            ((JSONObject) this.fourth).put("os", "ANDROID");
            JSONObject properties = (JSONObject) this.fourth;
            String osName;
            try {
                // Looks up a display name for the current API level, with UNSUPPORTED as the
                // default. Any exception gives an empty osName, so the key is still written.
                Object osNameEntry = OsName.verCodeMap.get(Build.VERSION.SDK_INT, OsName.UNSUPPORTED);
                Intrinsics.checkNotNullExpressionValue(osNameEntry, "verCodeMap.get(verCode, UNSUPPORTED)");
                osName = ((OsName) osNameEntry).displayName;
            } catch (Exception e) {
                Logger logger = Logger.instance;
                Logger.warn("DeviceUtils", "getOsName: Failed to obtain device OS name: ", e);
                osName = "";
            }
            properties.put("osName", osName);
            ((JSONObject) this.fourth).put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            ((JSONObject) this.fourth).put("deviceModel", Build.MODEL);
            ((JSONObject) this.fourth).put("deviceManufacture", Build.MANUFACTURER);
            ((JSONObject) this.fourth).put("integration", "MOBILE_SDK");
            ((JSONObject) this.fourth).put("integrationVersion", (String) this.second);
            ((JSONObject) this.fourth).put("type", ".ClientProperties");
            // Seven features are always sent. FILE_SHARING and MARKDOWN_HYPERLINKS are appended
            // only when their config flags are on.
            JSONArray features = new JSONArray();
            features.put("PHOTO_SHARING").put("CO_APP").put("RICH_CONTENT").put("SECURE_FORMS").put("AUTO_MESSAGES").put("QUICK_REPLIES").put("MULTI_DIALOG");
            if (AppConfig.getBooleanConfig(R.bool.enable_file_sharing)) {
                features.put("FILE_SHARING");
            }
            if (AppConfig.getBooleanConfig(R.bool.enable_markdown_hyperlink)) {
                features.put("MARKDOWN_HYPERLINKS");
            }
            ((JSONObject) this.fourth).put("features", features);
            ((JSONObject) this.fourth).put("timeZone", TimeZone.getDefault().getID());
        } catch (JSONException e) {
            Logger logger2 = Logger.instance;
            Logger.error("ClientProperties", 144, "JSONException while adding properties to JSON Object.", e);
        }
        Logger logger3 = Logger.instance;
        Context context = AppSingleton.instance.context;
        String logOsName;
        try {
            // Looks up the OS name a second time for the log, with the same fallback to an empty
            // string on error.
            Object osNameEntry = OsName.verCodeMap.get(Build.VERSION.SDK_INT, OsName.UNSUPPORTED);
            Intrinsics.checkNotNullExpressionValue(osNameEntry, "verCodeMap.get(verCode, UNSUPPORTED)");
            logOsName = ((OsName) osNameEntry).displayName;
        } catch (Exception e) {
            Logger logger4 = Logger.instance;
            Logger.warn("DeviceUtils", "getOsName: Failed to obtain device OS name: ", e);
            logOsName = "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("\n");
        stringBuffer.append("========================================").append("\n");
        stringBuffer.append("Created ClientProperties:").append("\n");
        stringBuffer.append("----------------------------------------").append("\n");
        stringBuffer.append("Device Family:      MOBILE").append("\n");
        stringBuffer.append("OS:                 ANDROID").append("\n");
        stringBuffer.append("OS Name:            ").append(logOsName).append("\n");
        stringBuffer.append("OS Version:         ").append(Build.VERSION.RELEASE).append("\n");
        stringBuffer.append("OS Codename:        ").append(Build.VERSION.CODENAME).append("\n");
        stringBuffer.append("API Version:        ").append(Build.VERSION.SDK_INT).append("\n");
        stringBuffer.append("Device Model:       ").append(Build.MODEL).append("\n");
        stringBuffer.append("Device Maker:       ").append(Build.MANUFACTURER).append("\n");
        // Tests the appId argument, not first. When the ID was read from preferences because the
        // argument was null, no Host App ID line is logged. An empty but non-null argument still
        // prints the line.
        if (appId != null) {
            hostAppLine = "Host App ID:        " + appId + "\n";
        }
        stringBuffer.append(hostAppLine);
        stringBuffer.append("Host App Version:   ").append(Decryptor.getAppVersion(context)).append("\n");
        stringBuffer.append("LP Client:          MOBILE_SDK").append("\n");
        stringBuffer.append("LP Client Version:  5.14.0").append("\n");
        stringBuffer.append("========================================");
        Logger.debug("ClientProperties", stringBuffer.toString());
    }

    /**
     * Kind 12 queues tasks so they run one after another. second is the tail of the chain,
     * starting from an already-finished result. third is the lock that guards it, and fourth is a
     * per-thread slot. A task is handed to the executor as soon as the instance is built.
     */
    public ClientProperties(Executor executor) {
        this.kind = 12;
        this.second = Decryptor.forResult(null);
        this.third = new Object();
        this.fourth = new ThreadLocal<>();
        this.first = executor;
        executor.execute(new androidx.activity.e_2(23, this));
    }

    /**
     * Kind 10 is one symbol scope. first is the parent scope, or null at the root. second is the
     * evaluator shared with children. third holds this scope's own symbols. defineSymbol and
     * assignSymbol never overwrite keys found in fourth.
     */
    public ClientProperties(ClientProperties cameraUpdate, MixedTaskHelper mapPaddingAdjustment) {
        this.kind = 10;
        this.third = new HashMap<>();
        this.fourth = new HashMap<>();
        this.first = cameraUpdate;
        this.second = mapPaddingAdjustment;
    }

    /**
     * Kind 11 registers its own ProgressListener on the wrapper and keeps it in fourth, starting
     * with an empty set in first.
     */
    public ClientProperties(TaggedWrapper wrapper, MixedTaskHelper mixedTaskHelper) {
        this.kind = 11;
        this.second = mixedTaskHelper;
        this.third = wrapper;
        ProgressListener listener = new ProgressListener(0, this);
        this.fourth = listener;
        wrapper.addListener(listener);
        this.first = new HashSet<>();
    }

    /**
     * The synchronized method and the block both lock ClientProperties.class, so only one instance
     * is ever built. Arguments passed after the first call are ignored.
     */
    public static synchronized ClientProperties getInstance(Context context, DialogConfig dialogConfig) {
        ClientProperties clientProperties;
        synchronized (ClientProperties.class) {
            if (instance == null) {
                instance = new ClientProperties(context, dialogConfig);
            }
            clientProperties = instance;
        }
        return clientProperties;
    }

    /**
     * Checks this scope's map, then each parent in turn. With x defined only in the parent, the
     * child misses and returns the parent's value. A name missing from the whole chain throws
     * IllegalArgumentException with that name.
     */
    public final com.google.android.gms.internal.measurement.n_2 resolveSymbol(String symbol) {
        if (((Map) this.third).containsKey(symbol)) {
            return (com.google.android.gms.internal.measurement.n_2) ((Map) this.third).get(symbol);
        }
        ClientProperties cameraUpdate = (ClientProperties) this.first;
        if (cameraUpdate != null) {
            return cameraUpdate.resolveSymbol(symbol);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", symbol));
    }

    /**
     * Each DRM callback forwards only when updateState accepts the period id. updateState may
     * first replace the DRM dispatcher in third, so the event goes out with the remapped index and
     * period.
     */
    @Override
    public final void onDrmSessionReleased(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmSessionReleased();
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmKeysRestored();
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmSessionAcquired(state);
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmKeysRemoved();
        }
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodId mediaPeriodId, Exception exc) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmSessionManagerError(exc);
        }
    }

    @Override
    public final void release() {
    }

    /**
     * Collects the name of every null slot, in a fixed order, before checking. With first and
     * fourth null, the message ends in " platform jailbroken", so every missing field is reported
     * at once, not just the first.
     */
    public final PlatformInfo build() {
        String missing = ((Integer) this.first) == null ? " platform" : "";
        if (((String) this.second) == null) {
            missing = missing.concat(" version");
        }
        if (((String) this.third) == null) {
            missing = ConfigUtils.concat(missing, " buildVersion");
        }
        if (((Boolean) this.fourth) == null) {
            missing = ConfigUtils.concat(missing, " jailbroken");
        }
        if (missing.isEmpty()) {
            return new PlatformInfo((Integer) this.first, (String) this.second, (String) this.third, (Boolean) this.fourth);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }

    /**
     * The child shares this scope's evaluator and uses this scope as its parent, so lookups that
     * miss in the child continue here.
     */
    public final ClientProperties createChild() {
        return new ClientProperties(this, (MixedTaskHelper) this.second);
    }

    /**
     * In SHORTLY mode the fixed message is shown. Otherwise the TtrTime extra is turned into text.
     * For 0 days, 2 hours and 30 minutes, the hours and minutes plural strings are joined with no
     * separator and substituted into first. A missing extra, or all parts at zero, gives null, and
     * no snackbar is shown.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        String format;
        if (((TtrMessageMode) this.fourth) == TtrMessageMode.SHORTLY) {
            format = (String) this.first;
        } else {
            TtrTime ttrTime = (TtrTime) intent.getParcelableExtra("CONVERSATION_TTR_TIME");
            if (ttrTime != null) {
                StringBuilder builder = new StringBuilder();
                boolean hasPart = false;
                int days = ttrTime.days;
                if (days > 0) {
                    builder.append(context.getResources().getQuantityString(R.plurals.lp_ttr_message_days, days, Integer.valueOf(days)));
                    hasPart = true;
                }
                int hours = ttrTime.hours;
                if (hours > 0) {
                    builder.append(context.getResources().getQuantityString(R.plurals.lp_ttr_message_hours, hours, Integer.valueOf(hours)));
                    hasPart = true;
                }
                int minutes = ttrTime.minutes;
                if (minutes > 0) {
                    builder.append(context.getResources().getQuantityString(R.plurals.lp_ttr_message_minutes, minutes, Integer.valueOf(minutes)));
                    hasPart = true;
                }
                // String.format puts the joined parts into the first placeholder of the message. A
                // message without a placeholder comes out unchanged.
                format = hasPart ? String.format((String) this.first, builder) : null;
            } else {
                format = null;
            }
        }
        if (TextUtils.isEmpty(format)) {
            return;
        }
        int duration = AppConfig.getIntConfig(R.integer.ttr_duration);
        // When accessibility is on, the duration comes from its own config value and replaces the
        // TTR one.
        if (BetOptionHelper.isAccessibilityEnabled(context)) {
            duration = AppConfig.getIntConfig(R.integer.snackbar_duration_for_accessibility);
        }
        Logger logger = Logger.instance;
        app.util.SharedUtils.sendConcatenated("show TTR with message ", format, "TTRSnackBar");
        // Kept in second so that dismiss can later find the same snackbar.
        this.second = MessageSnackbar.make((View) this.third, format, duration);
        String fontName = AppConfig.getStringConfig(R.string.custom_font_name_non_conversation_feed);
        if (!TextUtils.isEmpty(fontName)) {
            TextView textView = (TextView) ((MessageSnackbar) this.second).view.findViewById(R.id.snackbar_text);
            try {
                // A font name containing a dot is loaded as an asset file. Any other name is taken
                // as a family name with style 0. A failure only logs, and the default font stays.
                textView.setTypeface(fontName.toLowerCase().contains(".") ? Typeface.createFromAsset(context.getAssets(), fontName) : Typeface.create(fontName, 0));
            } catch (Exception e) {
                Logger logger2 = Logger.instance;
                Logger.warn("TTRSnackBar", "applyCustomFont: Error setting custom font: " + fontName, e);
            }
        }
        ((TextView) ((MessageSnackbar) this.second).view.findViewById(R.id.snackbar_text)).setMaxLines(100);
        // Shows the snackbar only if the manager does not already hold its record as current or
        // next. The check runs under the manager's lock so it reads a consistent state.
        SnackbarBase snackbar = (MessageSnackbar) this.second;
        SnackbarManager manager = SnackbarManager.getInstance();
        SnackbarRecord record = snackbar.record;
        boolean shown;
        synchronized (manager.lock) {
            shown = manager.isCurrentOrNext(record);
        }
        if (!shown) {
            ((MessageSnackbar) this.second).show();
        }
    }

    /**
     * Acts only on this scope and never walks to the parent. A null value removes the local entry,
     * so stored values are never null. Keys found in fourth are left untouched.
     */
    public final void defineSymbol(String symbol, com.google.android.gms.internal.measurement.n_2 value) {
        if (((Map) this.fourth).containsKey(symbol)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(symbol);
        } else {
            ((Map) this.third).put(symbol, value);
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((DrmEventDispatcher) this.third).drmKeysLoaded();
        }
    }

    /**
     * Evaluates the statements in iterator order. It stops after the first result that is an f_2
     * and returns that result; otherwise it returns the last result. With no statements it returns
     * K.
     */
    public final com.google.android.gms.internal.measurement.n_2 evaluateAll(com.google.android.gms.internal.measurement.d_2 statements) {
        com.google.android.gms.internal.measurement.n_2 result = com.google.android.gms.internal.measurement.n_2.K;
        Iterator iterator = statements.w();
        while (iterator.hasNext()) {
            result = ((MixedTaskHelper) this.second).evaluateExpression(this, statements.u(((Integer) iterator.next()).intValue()));
            if (result instanceof com.google.android.gms.internal.measurement.f_2) {
                break;
            }
        }
        return result;
    }

    public final com.google.android.gms.internal.measurement.n_2 evaluateWith(com.google.android.gms.internal.measurement.n_2 expression) {
        return ((MixedTaskHelper) this.second).evaluateExpression(this, expression);
    }

    /**
     * Under the lock, chains the callable after the current tail, then makes a continuation of
     * that task the new tail. The next call therefore waits for this one. Without the lock, two
     * callers could chain onto the same tail and run at the same time.
     */
    public final EnqueueTask enqueueTask(Callable callable) {
        EnqueueTask task;
        synchronized (this.third) {
            task = ((TaskBuilder) this.second).continueWith((Executor) this.first, new MixedTaskHelper(this, callable, 26));
            this.second = task.continueWith((Executor) this.first, new DeviceSupport(22, this));
        }
        return task;
    }

    /**
     * Same ordering and locking as enqueueTask, but the callable is chained with continueWithTask.
     */
    public final EnqueueTask enqueueTaskOrFail(Callable callable) {
        EnqueueTask task;
        synchronized (this.third) {
            task = ((TaskBuilder) this.second).continueWithTask((Executor) this.first, new MixedTaskHelper(this, callable, 26));
            this.second = task.continueWith((Executor) this.first, new DeviceSupport(22, this));
        }
        return task;
    }

    /**
     * Uses the slots as the general constructor leaves them: first is a ConversationManager2,
     * fourth the key for the open conversation, third the first command argument, second the
     * TtrType. With no active conversation it only logs and sends nothing.
     */
    @Override
    public final void execute() {
        if (!((ConversationManager2) this.first).isConversationActive((String) this.fourth)) {
            Logger logger = Logger.instance;
            Logger.info("ChangeConversationTTRCommand", "No open conversation found. aborting changing ttr type command");
            return;
        }
        String conversationId = ((ConversationManager2) this.first).getOpenConversation((String) this.fourth).id;
        ChangeTtrTypeCommand changeTtrTypeCommand = new ChangeTtrTypeCommand((String) this.third, conversationId, (TtrType) this.second);
        SocketManager.getInstance().send(changeTtrTypeCommand);
    }

    /**
     * Each media callback, like the DRM ones, forwards only for accepted periods, after
     * shiftTimestamps has remapped the media times.
     */
    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((MediaEventDispatcher) this.second).loadCanceled(loadEventInfo, shiftTimestamps(mediaLoadData));
        }
    }

    /**
     * Does nothing before onReceive has created a snackbar. Dismisses with event code 3, and only
     * while the manager still holds the snackbar's record as current or next.
     */
    @Override
    public final void dismiss() {
        SnackbarBase snackbar = (MessageSnackbar) this.second;
        if (snackbar != null) {
            SnackbarManager manager = SnackbarManager.getInstance();
            SnackbarRecord record = snackbar.record;
            boolean shown = true;
            synchronized (manager.lock) {
                if (!manager.isCurrentOrNext(record)) {
                    shown = false;
                }
            }
            if (shown) {
                ((MessageSnackbar) this.second).dispatchDismiss(3);
            }
        }
    }

    /**
     * Walks the same chain as resolveSymbol but returns false instead of throwing, which lets
     * assignSymbol test a parent before handing it the assignment.
     */
    public final boolean hasSymbol(String symbol) {
        if (((Map) this.third).containsKey(symbol)) {
            return true;
        }
        ClientProperties cameraUpdate = (ClientProperties) this.first;
        if (cameraUpdate != null) {
            return cameraUpdate.hasSymbol(symbol);
        }
        return false;
    }

    /**
     * Runs the prepared delete and returns the number of rows removed.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 18:
                return queryCount();
            default:
                return queryCount();
        }
    }

    /**
     * Kind 18 deletes through the conversation manager's database, and every other kind through
     * the dialog manager's. Both use the selection and arguments built by the constructor.
     */
    public final Integer queryCount() {
        switch (this.kind) {
            case 18:
                return ((Database) ((ConversationManager2) this.fourth).database).delete((String) this.first, (String[]) this.second);
            default:
                return ((Database) ((DialogManager) this.fourth).database).delete((String) this.first, (String[]) this.second);
        }
    }

    /**
     * True when any of the first three slots is null or empty; fourth is not checked. In kind 17,
     * an app ID never stored reads back as "", which makes this true.
     */
    public final boolean isIncomplete() {
        return TextUtils.isEmpty((String) this.first) || TextUtils.isEmpty((String) this.second) || TextUtils.isEmpty((String) this.third);
    }

    /**
     * Asks every provider again on each call, so each call builds a new scheduler.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((Provider) this.first).get();
        EventStore eventStore = (EventStore) ((Provider) this.second).get();
        SchedulerConfig schedulerConfig = (SchedulerConfig) ((Provider) this.third).get();
        Clock clock = (Clock) ((Provider) this.fourth).get();
        return new JobInfoScheduler(context, eventStore, schedulerConfig);
    }

    @Override
    public final boolean onActionItemClicked(SupportActionMode actionMode, MenuItem item) {
        // The action mode wrapper comes from the cache, but a new MenuItemWrapper is made for
        // every click.
        return ((ActionMode.Callback) this.first).onActionItemClicked(wrapActionMode(actionMode), new MenuItemWrapper((Context) this.second, (MenuItemCore) item));
    }

    @Override
    public final boolean onCreateActionMode(SupportActionMode actionMode, MenuBuilder menu) {
        return ((ActionMode.Callback) this.first).onCreateActionMode(wrapActionMode(actionMode), wrapMenu(menu));
    }

    @Override
    public final void onDestroyActionMode(SupportActionMode actionMode) {
        ((ActionMode.Callback) this.first).onDestroyActionMode(wrapActionMode(actionMode));
    }

    @Override
    public final boolean onPrepareActionMode(SupportActionMode actionMode, MenuBuilder menu) {
        return ((ActionMode.Callback) this.first).onPrepareActionMode(wrapActionMode(actionMode), wrapMenu(menu));
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((MediaEventDispatcher) this.second).downstreamFormatChanged(shiftTimestamps(mediaLoadData));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((MediaEventDispatcher) this.second).loadCompleted(loadEventInfo, shiftTimestamps(mediaLoadData));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((MediaEventDispatcher) this.second).loadError(loadEventInfo, shiftTimestamps(mediaLoadData), error, wasCanceled);
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((MediaEventDispatcher) this.second).loadStarted(loadEventInfo, shiftTimestamps(mediaLoadData));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        if (updateState(windowIndex, mediaPeriodId)) {
            ((MediaEventDispatcher) this.second).upstreamDiscarded(shiftTimestamps(mediaLoadData));
        }
    }

    /**
     * Maps the start and end times through the resolver using id. If both come back unchanged, the
     * same object is returned and nothing is allocated. Otherwise a copy is made with only the two
     * times changed.
     */
    public final MediaLoadData shiftTimestamps(MediaLoadData mediaLoadData) {
        long startTime = ((MediaPeriodResolver) this.fourth).resolveMediaTime(mediaLoadData.mediaStartTimeMs, this.first);
        long endTime = ((MediaPeriodResolver) this.fourth).resolveMediaTime(mediaLoadData.mediaEndTimeMs, this.first);
        return (startTime == mediaLoadData.mediaStartTimeMs && endTime == mediaLoadData.mediaEndTimeMs) ? mediaLoadData : new MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, startTime, endTime);
    }

    /**
     * Only the first send when the counter is zero launches a flush coroutine. Three sends before
     * any reset leave the counter at 3 with one coroutine started. Every throwable, checked ones
     * included, is rethrown unchanged through rethrow.
     */
    public final void send(Message item) {
        try {
            Object result = ((SendChannel) this.third).trySend(item);
            if (result instanceof ChannelClosed) {
                ChannelClosed closed = result instanceof ChannelClosed ? (ChannelClosed) result : null;
                Throwable cause = closed != null ? closed.cause : null;
                // A channel closed with a cause rethrows that cause. A normal close throws
                // ClosedChannelException.
                throw cause == null ? new ClosedChannelException("Channel was closed normally") : cause;
            }
            // Reached when the result is a ChannelFailed.
            if (!(!(result instanceof ChannelFailed))) {
                throw new IllegalStateException("Check failed.".toString());
            }
            if (((AtomicInteger) this.fourth).getAndIncrement() == 0) {
                kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FlushCoroutine(this, null));
            }
        } catch (Throwable e) {
            throw ClientProperties.rethrow(e);
        }
    }

    /**
     * Finds an existing wrapper by identity, in a linear scan, so each support mode keeps one
     * wrapper. Nothing here removes entries.
     */
    public final ActionModeWrapper wrapActionMode(SupportActionMode actionMode) {
        int size = ((ArrayList) this.third).size();
        for (int index = 0; index < size; index++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) this.third).get(index);
            if (wrapper != null && wrapper.mode == actionMode) {
                return wrapper;
            }
        }
        ActionModeWrapper newWrapper = new ActionModeWrapper((Context) this.second, actionMode);
        ((ArrayList) this.third).add(newWrapper);
        return newWrapper;
    }

    /**
     * Builds a wrapper on first sight of a menu and caches it, so later callbacks for the same
     * MenuBuilder get the same Menu.
     */
    public final Menu wrapMenu(MenuBuilder menu) {
        Menu wrapped = (Menu) ((androidx.collection.k_2) this.fourth).get(menu);
        if (wrapped == null) {
            wrapped = new MenuWrapper((Context) this.second, menu);
            ((androidx.collection.k_2) this.fourth).put(menu, wrapped);
        }
        return wrapped;
    }

    /**
     * A null getter value writes nothing. A value that is not a Map is reported as a bad
     * definition. A Map is written field by field when an AnyGetterSerializer is present, and
     * otherwise as a whole through the general serializer.
     */
    public final void writeAnyGetter(JsonWriter writer, SerializerContext context, Object bean) {
        Object value = ((AccessorMember) this.second).getValue(bean);
        if (value == null) {
            return;
        }
        if (!(value instanceof Map)) {
            context.reportBadDefinition(((TypedProperty) this.first).getType(), String.format("Value returned by 'any-getter' %s() not java.util.Map but %s", ((AccessorMember) this.second).getName(), value.getClass().getName()));
            throw null;
        }
        AnyGetterSerializer mapSerializer = (AnyGetterSerializer) this.fourth;
        if (mapSerializer != null) {
            mapSerializer.serializeFields((Map) value, writer, context);
        } else {
            ((ValueSerializer) this.third).serialize(writer, context, value);
        }
    }

    /**
     * A name not defined locally but present in an ancestor is assigned where it is defined. With
     * x only in the grandparent, the child and then the parent each hand it upward. A name defined
     * nowhere is created in this scope.
     */
    public final void assignSymbol(String symbol, com.google.android.gms.internal.measurement.n_2 value) {
        if (!((Map) this.third).containsKey(symbol)) {
            ClientProperties cameraUpdate = (ClientProperties) this.first;
            if (cameraUpdate != null && cameraUpdate.hasSymbol(symbol)) {
                ((ClientProperties) this.first).assignSymbol(symbol, value);
                return;
            }
        }
        // Checked only after delegation, so keys in this scope's fourth block local writes but not
        // assignments already passed to a parent.
        if (((Map) this.fourth).containsKey(symbol)) {
            return;
        }
        if (value == null) {
            ((Map) this.third).remove(symbol);
        } else {
            ((Map) this.third).put(symbol, value);
        }
    }

    /**
     * A non-null period id that the resolver maps to null drops the event by returning false. A
     * null id is passed on as null. The dispatchers are rebuilt on the resolver's own listeners
     * only when the index or period actually changed, so unchanged events reuse them.
     */
    public final boolean updateState(int windowIndex, MediaPeriodId mediaPeriodId) {
        MediaPeriodId resolvedPeriodId;
        if (mediaPeriodId != null) {
            resolvedPeriodId = ((MediaPeriodResolver) this.fourth).resolveMediaPeriodId(this.first, mediaPeriodId);
            if (resolvedPeriodId == null) {
                return false;
            }
        } else {
            resolvedPeriodId = null;
        }
        int resolvedIndex = ((MediaPeriodResolver) this.fourth).resolveWindowIndex(windowIndex, this.first);
        MediaEventDispatcher eventDispatcher = (MediaEventDispatcher) this.second;
        if (eventDispatcher.windowIndex != resolvedIndex || !Intrinsics.areEqual(eventDispatcher.mediaPeriodId, resolvedPeriodId)) {
            MediaEventDispatcher parentDispatcher = ((MediaPeriodResolver) this.fourth).eventDispatcher;
            this.second = new MediaEventDispatcher(parentDispatcher.listenerAndHandlers, resolvedIndex, resolvedPeriodId);
        }
        DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) this.third;
        if (drmEventDispatcher.windowIndex != resolvedIndex || !Intrinsics.areEqual(drmEventDispatcher.mediaPeriodId, resolvedPeriodId)) {
            DrmEventDispatcher parentDrmDispatcher = ((MediaPeriodResolver) this.fourth).drmEventDispatcher;
            this.third = new DrmEventDispatcher(parentDrmDispatcher.listenerAndHandlers, resolvedIndex, resolvedPeriodId);
        }
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a no-op, so a checked exception passes through
        // undeclared. The RuntimeException return type lets callers write throw rethrow(e), though
        // the method never returns.
        throw (T) thrown;
    }
}

/*
 * Runs one of many unrelated operations, chosen by the interface method that is called and by the
 * kind value. The operations are event storage and metrics in a SQLite event store, config
 * fetch/activate chaining, opening a streaming HTTP connection, applying a remote event to a local
 * document store, chat database queries and updates, chat result callbacks, filter chip clicks,
 * and tab badge setup. Each instance holds three untyped arguments, and each branch casts them to
 * the types it expects, so the kind, the entry point and the argument types must match. Some
 * branches build further instances: execute() builds kind 2 and runs it through apply(), and kind
 * 16 in onResult() builds kind 15, which runs in the default branch of call().
 */
package app.transport.events;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.emoji2.text.r_2;
import com.evdedex.infra.database.DataBaseCommand;

import com.v9.app.common.view.FilterView;
import com.v9.app.ui.home.HomeFragment;
import com.v9.app.ui.messages.MessagesMainFragment;
import com.selvenia.v9.R;

import aggregates.GlobalMetricsBuilder;

import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.DialogQuery;
import app.chat.dialog.DialogManager;
import app.chat.dialog.FileTable;
import app.chat.dialog.FullMessageRow;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagesTableTask;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.UpdateMessagesTask;
import app.chat.dialog.WelcomeMessageTask2;

import app.connection.ActionCallback;

import app.messages.list.MessageList;
import app.messages.list.MessagesAdapter;

import app.ui.listeners.ConversationActions;

import badge.TabBadge;

import builders.EventBuilder;

import callables.CacheWriteCallable;

import app.messages.list.ResultListener;

import com.evdedex.infra.log.LPMobileLog;

import chatmodel.WelcomeMessage;

import checks.Assert;

import collection.ImmutableSortedSet;

import configstore.ConfigCacheClient;
import configstore.ConfigContainer;
import configstore.RealtimeHttpClient;

import continuations.CacheUpdateContinuation;

import controller.AppComponent;
import app.messaging.events.AppContainer;

import core.Persistence;

import db.TaskListener;
import db.Database;

import dbutil.DbTransactions;

import enums.EnumOrdinals;

import factories.SourceMetricsBuilder;

import filters.FilterChip;

import firelog.Logger;

import kotlin.jvm.functions.Function1;

import helpers.ChangeResult;
import helpers.ValuesHelper;

import installations.InstallationAuthToken;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import app.util.Views;



import logutil.LogUtil;

import metrics.ClientMetrics;
import metrics.DropReason;
import metrics.GlobalMetrics;
import metrics.LogEventDropped;
import metrics.LogSourceMetrics;
import metrics.StorageMetrics;
import metrics.TimeWindow;

import model.DocumentKey;
import model.MutableDocument;
import model.SnapshotVersion;

import persistence.EventStoreConfig;
import persistence.PersistedEvent;
import persistence.RowConsumer;
import persistence.SQLiteEventStore;
import persistence.StoreFunction;
import persistence.TimeWindowQuery;

import priorities.PriorityMapping;

import readers.PayloadReader;

import recycler.CallbackAdapter;
import recycler.DiffableItem;

import remote.TargetChange;

import remoteconfig.ConfigException;
import remoteconfig.ConfigUpdateHelper;
import remoteconfig.UpdateContinuation;

import reporting.ClientMetricsBuilder;

import conversation.ParticipantRole;

import runtime.EncodedPayload;
import runtime.EventInternal;
import runtime.TransportContext;

import scheduler.WorkScheduler;

import store.LocalStore;
import store.MessageListHolder;
import store.RemoteDocumentCache;
import store.TargetCache;
import store.TargetData;

import synchronization.CriticalSection;

import storage.DatabaseTable;

import tabs.TabBadgeUtils;
import tabs.TabHolder;
import tabs.TabSpec;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskImpl;

import time.Clock;

import transport.Encoding;

import util.Supplier;

/**
 * Shared callback for several event-store, config, local-store and chat operations;
 * {@code kind} selects which operation runs.
 */
public final class MessageQueryTask implements CriticalSection, StoreFunction, Supplier, Continuation, TaskListener, db.Task, CallbackAdapter, TabHolder {
    /**
     * Kind selects the branch inside each entry point: apply() handles 1, 2, 3 and the rest,
     * then() handles 6 and the rest, call() handles 11, 13, 14 and the rest, and onResult() handles
     * 8, 10, 12, 16 and the rest.
     */
    public final int kind;
    /**
     * The object the selected branch works on. second and third hold that branch's inputs. No
     * branch checks types before casting, so a kind paired with the wrong argument types fails
     * with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments are stored in the order given: firstArg, secondArg, then thirdArg. The kind
     * sits between secondArg and thirdArg in the parameter list.
     */
    public MessageQueryTask(Object firstArg, Object secondArg, int kind, Object thirdArg) {
        this.kind = kind;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
    }

    /**
     * obj is a SQLiteDatabase for kinds 1 and 2, and a Cursor for kind 3 and the default branch.
     * Kinds 1 and 3 return null, kind 2 returns the new event id or -1, and the default branch
     * returns ClientMetrics.
     */
    @Override
    public final Object apply(Object obj) {
        DropReason reason = DropReason.CACHE_FULL;
        Integer zero = 0;
        Object owner = this.first;
        Object secondArg = this.second;
        Object thirdArg = this.third;
        switch (this.kind) {
            // The delete runs after the select, so the RowConsumer still sees rows with 16 or more
            // attempts before they are removed.
            case 1:
                SQLiteEventStore sQLiteEventStore = (SQLiteEventStore) owner;
                String updateSql = (String) secondArg;
                String selectSql = (String) thirdArg;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Encoding defaultEncoding = SQLiteEventStore.PROTOBUF_ENCODING;
                sQLiteEventStore.getClass();
                sQLiteDatabase.compileStatement(updateSql).execute();
                SQLiteEventStore.tryWithCursor(sQLiteDatabase.rawQuery(selectSql, null), new RowConsumer(sQLiteEventStore, 2));
                sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            case 2:
                SQLiteEventStore this$0 = (SQLiteEventStore) owner;
                EventInternal event = (EventInternal) thirdArg;
                TransportContext transportContext = (TransportContext) secondArg;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Encoding defaultEncoding2 = SQLiteEventStore.PROTOBUF_ENCODING;
                // Used size is page count times page size, for example 250 pages × 4096 bytes =
                // 1,024,000 bytes. At or above the configured maximum, one CACHE_FULL drop is
                // recorded for the transport name and -1 is returned before anything is written.
                long usedBytes = this$0.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * this$0.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                EventStoreConfig eventStoreConfig = this$0.config;
                if (usedBytes >= eventStoreConfig.maxStorageSizeInBytes) {
                    this$0.recordLogEventDropped(1L, reason, event.transportName);
                    return -1L;
                }
                // An existing context row id is reused. Otherwise a new row is inserted with
                // next_request_ms 0 and the priority mapped to an int. Extras are Base64-encoded
                // with flags 0 and stored only when they are non-null.
                Long contextId = SQLiteEventStore.getTransportContextId(db, transportContext);
                long contextRowId;
                if (contextId != null) {
                    contextRowId = contextId;
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapping.toInt(transportContext.priority)));
                    contentValues.put("next_request_ms", zero);
                    byte[] extras = transportContext.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextRowId = db.insert("transport_contexts", null, contentValues);
                }
                EncodedPayload encodedPayload = event.encodedPayload;
                byte[] payloadBytes = encodedPayload.bytes;
                int maxBlobSize = eventStoreConfig.maxBlobByteSizePerRow;
                // A payload that fits maxBlobByteSizePerRow is stored inline in the events row. A
                // larger one leaves that row with an empty payload and inline false, and its bytes
                // go into event_payloads keyed by the new event id.
                boolean z = payloadBytes.length <= maxBlobSize;
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", Long.valueOf(contextRowId));
                contentValues2.put("transport_name", event.transportName);
                contentValues2.put("timestamp_ms", Long.valueOf(event.eventMillis));
                contentValues2.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                contentValues2.put("payload_encoding", encodedPayload.encoding.name);
                contentValues2.put("code", event.code);
                contentValues2.put("num_attempts", zero);
                contentValues2.put("inline", Boolean.valueOf(z));
                contentValues2.put("payload", z ? payloadBytes : new byte[0]);
                long insertedId = db.insert("events", null, contentValues2);
                if (!z) {
                    // Payloads larger than one row are split into numbered chunks.
                    int chunkCount = (int) Math.ceil(((double) payloadBytes.length) / maxBlobSize);
                    // Chunks are numbered from 1. For example, 2500 bytes with a 1000-byte limit
                    // gives ceil(2.5) = 3 chunks, covering [0,1000), [1000,2000) and [2000,2500),
                    // with sequence_num 1, 2 and 3.
                    for (int chunk = 1; chunk <= chunkCount; chunk++) {
                        byte[] chunkBytes = Arrays.copyOfRange(payloadBytes, (chunk - 1) * maxBlobSize, Math.min(chunk * maxBlobSize, payloadBytes.length));
                        ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", Long.valueOf(insertedId));
                        contentValues3.put("sequence_num", Integer.valueOf(chunk));
                        contentValues3.put("bytes", chunkBytes);
                        db.insert("event_payloads", null, contentValues3);
                    }
                }
                // Each auto-metadata entry becomes one event_metadata row tied to the inserted
                // event id. Both key and value are cast to String.
                for (Iterator iterator = Collections.unmodifiableMap(event.autoMetadata).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", Long.valueOf(insertedId));
                    contentValues4.put("name", (String) entry.getKey());
                    contentValues4.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, contentValues4);
                }
                return Long.valueOf(insertedId);
            // The cursor columns are read by position: 0 id, 1 transport name, 2 event millis, 3
            // uptime millis, 4 encoding name, 5 inline payload, 6 code and 7 inline flag. Each row
            // is appended to the caller's list as a PersistedEvent under the given context.
            case 3:
                SQLiteEventStore eventStore = (SQLiteEventStore) owner;
                List events = (List) thirdArg;
                TransportContext eventContext = (TransportContext) secondArg;
                Cursor cursor = (Cursor) obj;
                Encoding defaultEncoding3 = SQLiteEventStore.PROTOBUF_ENCODING;
                eventStore.getClass();
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    EventBuilder builder = new EventBuilder(4);
                    builder.autoMetadata = new HashMap<>();
                    builder.setTransportName(cursor.getString(1));
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    if (inline) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to the store's PROTOBUF_ENCODING
                        // constant.
                        builder.setEncodedPayload(new EncodedPayload(encodingName == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encodingName),
                                cursor.getBlob(5)));
                    } else {
                        String encodingName = cursor.getString(4);
                        // For non-inline rows, the event_payloads rows for this id are queried in
                        // sequence_num order. That cursor is handed to a PayloadReader, and its
                        // result is used as the payload bytes.
                        builder.setEncodedPayload(new EncodedPayload(encodingName == null ? SQLiteEventStore.PROTOBUF_ENCODING : new Encoding(encodingName),
                                (byte[]) SQLiteEventStore.tryWithCursor(eventStore.getDatabase()
                                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                                new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new PayloadReader(9))));
                    }
                    // The code column may be NULL. It is copied only when present, so otherwise
                    // the builder keeps its own default.
                    if (!cursor.isNull(6)) {
                        builder.code = cursor.getInt(6);
                    }
                    EventInternal restored = builder.build();
                    events.add(new PersistedEvent(eventId, eventContext, restored));
                }
                return null;
            // Groups cursor rows of (source, reason code, count) by source, then builds
            // ClientMetrics from those groups, a time window, storage size and the app namespace.
            default:
                SQLiteEventStore store = (SQLiteEventStore) owner;
                Map droppedBySource = (Map) secondArg;
                ClientMetricsBuilder metricsBuilder = (ClientMetricsBuilder) thirdArg;
                Cursor rows = (Cursor) obj;
                Encoding defaultEncoding4 = SQLiteEventStore.PROTOBUF_ENCODING;
                store.getClass();
                while (rows.moveToNext()) {
                    String source = rows.getString(0);
                    int reasonCode = rows.getInt(1);
                    DropReason dropReason = DropReason.REASON_UNKNOWN;
                    // Codes 1 to 6 map to specific reasons, and code 2 takes CACHE_FULL from the
                    // local reason. Code 0 stays REASON_UNKNOWN, and any other code is logged and
                    // also treated as unknown. For example, the row ("src", 4, 7) becomes
                    // LogEventDropped(7, MAX_RETRIES_REACHED).
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            dropReason = DropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            dropReason = reason;
                        } else if (reasonCode == 3) {
                            dropReason = DropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            dropReason = DropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            dropReason = DropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            dropReason = DropReason.SERVER_ERROR;
                        } else {
                            LogUtil.debug(reasonCode, "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                        }
                    }
                    long droppedCount = rows.getLong(2);
                    // A list is created the first time a source appears. Later rows for the same
                    // source, including ones with other reasons, are added to that same list.
                    if (!droppedBySource.containsKey(source)) {
                        droppedBySource.put(source, new ArrayList<>());
                    }
                    ((List) droppedBySource.get(source)).add(new LogEventDropped(droppedCount, dropReason));
                }
                // One LogSourceMetrics per source is appended to the builder's existing list. The
                // builder must already hold a mutable list there.
                for (Map.Entry entry : (Set<Map.Entry>) droppedBySource.entrySet()) {
                    int marker = LogSourceMetrics.CLASS_INIT;
                    SourceMetricsBuilder sourceBuilder = new SourceMetricsBuilder(14);
                    sourceBuilder.logSource = (String) entry.getKey();
                    sourceBuilder.logEventDropped = (List) entry.getValue();
                    LogSourceMetrics sourceMetrics = new LogSourceMetrics((String) sourceBuilder.logSource, Collections.unmodifiableList((List) sourceBuilder.logEventDropped));
                    ((List) metricsBuilder.logSourceMetrics).add(sourceMetrics);
                }
                // The window comes from a TimeWindowQuery run inside the store's transaction, from
                // 0 up to the current wall-clock time.
                long now = ((Clock) store.wallClock).getTime();
                metricsBuilder.window = (TimeWindow) store.inTransaction(new TimeWindowQuery(0, now));
                int globalMarker = GlobalMetrics.CLASS_INIT;
                GlobalMetricsBuilder globalBuilder = new GlobalMetricsBuilder(16);
                // The current size is page size times page count. It is reported against the
                // maximum from EventStoreConfig.DEFAULT, not against the store's own config.
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storageBytes = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxBytes = EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
                globalBuilder.storageMetrics = new StorageMetrics(storageBytes, maxBytes);
                metricsBuilder.globalMetrics = new GlobalMetrics((StorageMetrics) globalBuilder.storageMetrics);
                metricsBuilder.appNamespace = (String) store.packageNameProvider.get();
                return new ClientMetrics((TimeWindow) metricsBuilder.window, Collections.unmodifiableList((List) metricsBuilder.logSourceMetrics), (GlobalMetrics) metricsBuilder.globalMetrics,
                        (String) metricsBuilder.appNamespace);
        }
    }

    /**
     * Kind 6 decides whether a fetched config should become active. The default branch opens the
     * streaming HTTP connection once the auth-token and installation-ID tasks have finished. The
     * task argument is not read.
     */
    @Override
    public final Object then(Task task) {
        Object owner = this.first;
        Object secondArg = this.second;
        Object thirdArg = this.third;
        switch (this.kind) {
            case 6:
                ConfigUpdateHelper configUpdateHelper = (ConfigUpdateHelper) owner;
                Task fetchedTask = (Task) secondArg;
                Task activatedTask = (Task) thirdArg;
                configUpdateHelper.getClass();
                // A fetch that failed or returned null resolves to false without touching the
                // activated cache.
                if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                    ConfigContainer fetchedContainer = (ConfigContainer) fetchedTask.getResult();
                    // If the activated task failed, the fetch-time comparison is skipped and the
                    // fetched config is written anyway.
                    if (activatedTask.isSuccessful()) {
                        ConfigContainer activatedContainer = (ConfigContainer) activatedTask.getResult();
                        // Nothing to activate when the fetched config is the active one.
                        if (activatedContainer != null && fetchedContainer.fetchTime.equals(activatedContainer.fetchTime)) {
                            return Persistence.forResult(Boolean.FALSE);
                        }
                    }
                    // The fetched container is written on the cache client's executor through
                    // CacheWriteCallable. On success, CacheUpdateContinuation runs next, and then
                    // UpdateContinuation runs on the helper's executor. The returned task finishes
                    // only after all three steps.
                    ConfigCacheClient configClient = configUpdateHelper.activatedConfigsCache;
                    configClient.getClass();
                    CacheWriteCallable writeCallable = new CacheWriteCallable(configClient, 3, fetchedContainer);
                    Executor executor = configClient.executor;
                    TaskImpl putTask = Persistence.call(executor, writeCallable).onSuccessTask(executor, new CacheUpdateContinuation(configClient, fetchedContainer));
                    UpdateContinuation updateContinuation = new UpdateContinuation(configUpdateHelper);
                    return putTask.continueWithTask(configUpdateHelper.executor, updateContinuation);
                }
                return Persistence.forResult(Boolean.FALSE);
            // The auth-token result is checked first, so when both tasks failed only the token
            // failure is reported.
            default:
                RealtimeHttpClient httpClient = (RealtimeHttpClient) owner;
                Task authTokenTask = (Task) secondArg;
                Task installationIdTask = (Task) thirdArg;
                int[] backoffDurations = RealtimeHttpClient.BACKOFF_DURATIONS;
                httpClient.getClass();
                if (!authTokenTask.isSuccessful()) {
                    return Persistence.forException(new ConfigException("Firebase Installations failed to get installation auth token for config update listener connection.", authTokenTask.getException()));
                }
                if (!installationIdTask.isSuccessful()) {
                    return Persistence.forException(new ConfigException("Firebase Installations failed to get installation ID for config update listener connection.", installationIdTask.getException()));
                }
                // openConnection does not connect. The returned connection has only been given its
                // request parameters, using the installation ID and token. An IOException becomes
                // a failed task that wraps it in ConfigException.
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) httpClient.getUrl().openConnection();
                    String token = ((InstallationAuthToken) authTokenTask.getResult()).token;
                    httpClient.setRequestParams(httpURLConnection, (String) installationIdTask.getResult(), token);
                    return Persistence.forResult(httpURLConnection);
                } catch (IOException e) {
                    return Persistence.forException(new ConfigException("Failed to open HTTP stream connection", e));
                }
        }
    }

    /**
     * Items that are not a FilterChip are ignored. In fillWidth mode, only the chip equal to the
     * clicked item stays selected, and the whole range is refreshed. The callback receives the
     * chip's value whether or not fillWidth is set.
     */
    @Override
    public final void onFilterChipClick(DiffableItem diffableItem, View view) {
        FilterView this$0 = (FilterView) this.first;
        List items = (List) this.second;
        Function1 onChipClicked = (Function1) this.third;
        int zero = FilterView.ZERO;
        // Each check throws NullPointerException if its argument is null, before any chip state
        // changes.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(onChipClicked, "$onChipClicked");
        Intrinsics.checkNotNullParameter(diffableItem, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        FilterChip filterChip = diffableItem instanceof FilterChip ? (FilterChip) diffableItem : null;
        if (filterChip != null) {
            if (this$0.fillWidth) {
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    FilterChip chip = (FilterChip) it2.next();
                    chip.selected = Intrinsics.areEqual(chip, diffableItem);
                }
                this$0.adapter.notifyItemRangeChanged(0, items.size());
            }
            onChipClicked.invoke(filterChip.value);
        }
    }

    /**
     * Logs the event at debug level 3 when that level is loggable, then stores the event by
     * running a kind-2 instance inside the store's transaction. The returned id is discarded, so
     * work is scheduled with attempt 1 even when storage was full and -1 came back.
     */
    @Override
    public final Object execute() {
        DefaultScheduler scheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal event = (EventInternal) this.third;
        SQLiteEventStore eventStore = (SQLiteEventStore) scheduler.eventStore;
        eventStore.getClass();
        Object[] logArgs = {transportContext.priority, event.transportName, transportContext.backendName};
        String tag = LogUtil.getTag("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", logArgs));
        }
        ((Long) eventStore.inTransaction(new MessageQueryTask(eventStore, event, transportContext, 2))).longValue();
        ((WorkScheduler) scheduler.workScheduler).schedule(transportContext, 1, false);
        return null;
    }

    /**
     * Applies a remote event to the local store. Field c is read as the target changes, d as the
     * targets whose resume state is reset, b as the snapshot version for new resume tokens, e as
     * the document updates and f as the limbo-resolved keys. Returns the local view of the changed
     * documents.
     */
    @Override
    public final Object get() {
        LocalStore localStore = (LocalStore) this.first;
        DataBaseCommand remoteEvent = (DataBaseCommand) this.second;
        SnapshotVersion remoteVersion = (SnapshotVersion) this.third;
        int marker = LocalStore.CLASS_INIT;
        localStore.getClass();
        Map targetChanges = (Map) remoteEvent.c;
        Persistence persistence = localStore.persistence;
        // One sequence number is read up front and stamped on every target updated by this event.
        long sequenceNumber = persistence.getReferenceDelegate().getCurrentSequenceNumber();
        Iterator it2 = targetChanges.entrySet().iterator();
        TargetCache targetCache;
        while (true) {
            boolean hasNext = it2.hasNext();
            targetCache = localStore.targetCache;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) it2.next();
            int targetId = (Integer) entry.getKey();
            TargetChange change = (TargetChange) entry.getValue();
            SparseArray targetDataById = localStore.targetDataById;
            TargetData oldTargetData = (TargetData) targetDataById.get(targetId);
            // Only targets already tracked in targetDataById are updated. Changes for any other
            // target id are skipped.
            if (oldTargetData == null) {
                continue;
            }
            // Removed keys are dropped before added keys are inserted, so a key in both sets ends
            // up matching the target.
            targetCache.removeMatchingKeys(change.removedDocuments, targetId);
            ImmutableSortedSet added = change.addedDocuments;
            targetCache.addMatchingKeys(added, targetId);
            TargetData newTargetData = oldTargetData.withSequenceNumber(sequenceNumber);
            // Targets listed in d get an empty resume token, and both versions are reset to NONE.
            // Other targets keep their token unless the change carries a non-empty one, which is
            // stored with the version from b.
            if (((Map) remoteEvent.d).containsKey(targetId)) {
                com.google.protobuf.k_2 emptyToken = com.google.protobuf.l_2.b;
                SnapshotVersion none = SnapshotVersion.NONE;
                TargetData cleared = newTargetData.withResumeToken(emptyToken, none);
                newTargetData = new TargetData(cleared.target, cleared.targetId, cleared.sequenceNumber, cleared.purpose, cleared.snapshotVersion, none, cleared.resumeToken, null);
            } else {
                com.google.protobuf.l_2 resumeToken = change.resumeToken;
                if (!resumeToken.isEmpty()) {
                    newTargetData = newTargetData.withResumeToken(resumeToken, (SnapshotVersion) remoteEvent.b);
                }
            }
            targetDataById.put(targetId, newTargetData);
            // Recent targets are only written back when documents changed.
            boolean shouldPersist = true;
            // A target that had a token is written back only if either version advanced by at
            // least RESUME_TOKEN_MAX_AGE seconds, or if any document was added, modified or
            // removed. For example, with a limit of 300, a 120-second advance and no document
            // changes skips the write. The in-memory map was still updated just above.
            if (!oldTargetData.resumeToken.isEmpty()) {
                long timeDelta = newTargetData.snapshotVersion.timestamp.seconds - oldTargetData.snapshotVersion.timestamp.seconds;
                long maxAge = LocalStore.RESUME_TOKEN_MAX_AGE;
                if (timeDelta < maxAge && newTargetData.lastLimboFreeSnapshotVersion.timestamp.seconds - oldTargetData.lastLimboFreeSnapshotVersion.timestamp.seconds < maxAge) {
                    int addedCount = added.size();
                    int withModified = change.modifiedDocuments.size() + addedCount;
                    shouldPersist = change.removedDocuments.size() + withModified > 0;
                }
            }
            if (shouldPersist) {
                targetCache.updateTargetData(newTargetData);
            }
        }
        Map documentUpdates = (Map) remoteEvent.e;
        Set limboResolved = (Set) remoteEvent.f;
        // Limbo documents resolved by this event are reported to the reference delegate before the
        // cache is changed.
        for (DocumentKey documentKey : (Set<DocumentKey>) documentUpdates.keySet()) {
            if (limboResolved.contains(documentKey)) {
                persistence.getReferenceDelegate().updateLimboDocument(documentKey);
            }
        }
        HashMap changedDocs = new HashMap<>();
        ArrayList removedKeys = new ArrayList<>();
        HashSet existenceChanged = new HashSet<>();
        Set updatedKeys = documentUpdates.keySet();
        RemoteDocumentCache remoteDocuments = localStore.remoteDocuments;
        // The existing entries are fetched in one batch. Each update key needs an entry in the
        // result, because its methods are called without a null check.
        Map existingDocs = remoteDocuments.getAll(updatedKeys);
        for (Map.Entry entry2 : (Set<Map.Entry>) documentUpdates.entrySet()) {
            DocumentKey documentKey2 = (DocumentKey) entry2.getKey();
            MutableDocument document = (MutableDocument) entry2.getValue();
            MutableDocument existing = (MutableDocument) existingDocs.get(documentKey2);
            // A key is marked as existence-changed when found and missing swap between the cached
            // and incoming document, even if the update is later ignored.
            if (document.isFoundDocument() != existing.isFoundDocument()) {
                existenceChanged.add(documentKey2);
            }
            // A document of type ordinal 3 whose version is NONE is queued for removal instead of
            // being added. It is still reported as changed.
            if (EnumOrdinals.matches(document.documentType, 3) && document.version.equals(SnapshotVersion.NONE)) {
                removedKeys.add(document.key);
            } else {
                // An update is ignored when the cached type is not ordinal 1 and the incoming
                // version is older, or equal while the cached state is neither ordinal 1 nor 2.
                // For example, cached version 5 and incoming 4 is ignored, and incoming 5 with
                // cached state ordinal 1 is applied.
                if (!EnumOrdinals.matches(existing.documentType, 1) && document.version.compareTo(existing.version) <= 0
                        && (document.version.compareTo(existing.version) != 0
                        || !(EnumOrdinals.matches(existing.documentState, 1) || EnumOrdinals.matches(existing.documentState, 2)))) {
                    Logger.log(1, "LocalStore", "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s", documentKey2, existing.version, document.version);
                    continue;
                }
                // Stored documents need a real read time. A NONE read time throws through
                // hardAssert.
                Assert.hardAssert(!SnapshotVersion.NONE.equals(document.readTime), "Cannot add a document when the remote version is zero");
                remoteDocuments.add(document, document.readTime);
            }
            changedDocs.put(documentKey2, document);
        }
        // Removals are applied together after every update has been added.
        remoteDocuments.removeAll(removedKeys);
        ChangeResult changeResult = new ChangeResult(changedDocs, existenceChanged);
        Map changedMap = (Map) changeResult.changedDocuments;
        SnapshotVersion lastVersion = targetCache.getLastRemoteSnapshotVersion();
        // A NONE remote version leaves the last snapshot version unchanged. Any other version must
        // not be older than the stored one, or hardAssert throws.
        if (!remoteVersion.equals(SnapshotVersion.NONE)) {
            Assert.hardAssert(remoteVersion.compareTo(lastVersion) >= 0, "Watch stream reverted to previous snapshot?? (%s < %s)", remoteVersion, lastVersion);
            targetCache.setLastRemoteSnapshotVersion(remoteVersion);
        }
        return localStore.localDocuments.getLocalViewOfDocuments(changedMap, (Set) changeResult.existenceChangedKeys);
    }

    @Override
    public final Object call() {
        int count = 0;
        Object owner = this.first;
        Object secondArg = this.second;
        Object thirdArg = this.third;
        switch (this.kind) {
            // Returns the cached conversation when one exists. Otherwise it queries by target id
            // and conversation id, which are passed to the selection in that order.
            case 11:
                ConversationManager2 conversationsTable = (ConversationManager2) owner;
                String conversationId = (String) secondArg;
                String targetId = (String) thirdArg;
                Conversation cached = (Conversation) conversationsTable.conversationsById.get(conversationId);
                return cached == null
                        ? ConversationManager2.conversationFromCursor(((Database) conversationsTable.database)
                        .query(null, "target_id=? and conversation_id=? ", new String[]{targetId, conversationId})) : cached;
            case 13:
                DatabaseTable filesTable = (FileTable) owner;
                String brandTargetId = (String) secondArg;
                String fileTypes = (String) thirdArg;
                filesTable.getClass();
                // Counts stored files with a non-empty localUrl that belong to the target's
                // dialogs. Single quotes in the target id are doubled, so "a'b" becomes 'a''b'.
                // fileTypes is inserted as given and must already be a SQL list, such as
                // 'jpg','png'.
                StringBuilder builder = new StringBuilder("select count(*) from files, messages, dialogs where dialogs.target_id='");
                builder.append(brandTargetId != null ? brandTargetId.replace("'", "''") : null);
                builder.append("' and localUrl <> '' ");
                if (fileTypes != null) {
                    builder.append(" and LOWER(files.fileType) in (");
                    builder.append(fileTypes);
                    builder.append(") ");
                }
                String query = builder.append(" and dialogs.dialog_id=messages.dialogId and files.relatedMessageRowID=messages._id")
                        .toString();
                // A null cursor, or a cursor with no row, leaves the count at 0. The cursor is
                // closed in finally even if reading fails.
                Cursor cursor = ((Database) filesTable.database).rawQuery(query);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            count = cursor.getInt(0);
                            LPMobileLog.d("AmsFiles", "query: number of records with localUrl: " + count);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                return count;
            // A null message list does nothing. Otherwise the updates run as one
            // UpdateMessagesTask through DbTransactions.
            case 14:
                ConversationManager messagesTable = (ConversationManager) owner;
                ArrayList messages = (ArrayList) secondArg;
                String dialogId = (String) thirdArg;
                messagesTable.getClass();
                if (messages != null) {
                    LPMobileLog.d("AmsMessages", "updateMultipleMessages: Start updating messages for dialogId = " + dialogId);
                    DbTransactions.run(new UpdateMessagesTask(messagesTable, messages, 0, dialogId));
                }
                return null;
            // Reached for kind 15. It updates the message row whose server sequence is -4 and
            // whose dialogId is the KEY_WELCOME_DIALOG_ID literal. Any exception is logged and the
            // call still returns null.
            default:
                ConversationManager welcomeTable = (ConversationManager) owner;
                MessagingChatMessage welcomeMessage = (MessagingChatMessage) secondArg;
                String welcomeDialogId = (String) thirdArg;
                welcomeTable.getClass();
                try {
                    String[] whereArgs = {String.valueOf(-4), "KEY_WELCOME_DIALOG_ID"};
                    ContentValues values = ConversationManager.toContentValues(welcomeMessage);
                    ValuesHelper.prepare(values);
                    DialogManager dialogsTable = welcomeTable.controller.dialogs;
                    dialogsTable.getClass();
                    // The dialog lookup runs synchronously here, before the update is issued.
                    DbTask dialogQuery = new DialogQuery(dialogsTable, welcomeDialogId, 2);
                    new Handler(Looper.getMainLooper());
                    // Keep the stored time stamp once the welcome dialog exists.
                    if ((ConversationSession) dialogQuery.run() != null) {
                        values.remove("timeStamp");
                    }
                    ((Database) welcomeTable.database).update(values, "serverSequence =? AND dialogId =?", whereArgs);
                } catch (Exception e) {
                    LPMobileLog.w("AmsMessages", "Exception updating last welcome message" + ": " + e);
                }
                return null;
        }
    }

    @Override
    public final void onResult(Object obj) {
        String endedText;
        MessageType brandType = MessageType.BRAND;
        int index = 0;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object owner = this.first;
        switch (this.kind) {
            // Does nothing when the session is null. Otherwise it rewrites the row's message text
            // according to who closed the conversation, refreshes each SYSTEM_RESOLVED row and
            // optionally announces the row.
            case 8:
                MessageList this$0 = (MessageList) owner;
                FullMessageRow row = (FullMessageRow) secondArg;
                MessageListHolder holder = (MessageListHolder) thirdArg;
                ConversationSession session = (ConversationSession) obj;
                this$0.getClass();
                if (session != null) {
                    app.model2.CloseReason closedBy = session.closeReason;
                    MessagingChatMessage message = row.messagingChatMessage;
                    String text = message.message;
                    app.model2.CloseReason consumer = app.model2.CloseReason.CONSUMER;
                    long timeStamp = message.timeStamp;
                    View view = this$0.view;
                    // A consumer close uses the ended-by-you text, and an agent close uses the
                    // named or unnamed agent text depending on the nickname. Any other close
                    // reason keeps the original message text, which is still written back below.
                    if (closedBy == consumer) {
                        text = this$0.formatSystemMessage(timeStamp, view.getContext().getString(R.string.lp_conversation_ended_by_you), null);
                    } else if (closedBy == app.model2.CloseReason.AGENT) {
                        if (TextUtils.isEmpty(row.agentNickName)) {
                            endedText = view.getContext().getString(R.string.lp_conversation_ended_by_agent_no_name);
                        } else {
                            endedText = view.getContext().getString(R.string.lp_conversation_ended_by_agent_with_name);
                        }
                        text = this$0.formatSystemMessage(timeStamp, endedText, row.agentNickName);
                    }
                    message.message = text;
                    // Every SYSTEM_RESOLVED row in the list is refreshed, not only the row that
                    // was just rewritten.
                    while (true) {
                        ArrayList items = this$0.items;
                        if (index >= items.size()) {
                            break;
                        }
                        if (((FullMessageRow) items.get(index)).messagingChatMessage.messageType == MessageType.SYSTEM_RESOLVED) {
                            this$0.adapter.refreshItem(index, null);
                        }
                        index++;
                    }
                    if (holder != null) {
                        MessagesAdapter adapter = ((MessageList) holder.messageList).adapter;
                        adapter.announce(adapter.context.getResources().getString(R.string.lp_accessibility_new_system_message), row);
                    }
                    return;
                }
                return;
            // When a conversation was found, each open dialog in the list is closed through
            // closeDialog and waited on with f(). The listener is told of success with an empty
            // string whether or not a conversation was found.
            case 10:
                r_2 command = (r_2) owner;
                ArrayList dialogs = (ArrayList) secondArg;
                ConversationData membersList = (ConversationData) thirdArg;
                if (((Conversation) obj) != null) {
                    command.getClass();
                    Iterator it2 = dialogs.iterator();
                    while (it2.hasNext()) {
                        ConversationSession dialogItem = (ConversationSession) it2.next();
                        if (dialogItem.isOpen()) {
                            ConversationSession closedDialog = (ConversationSession) ((AppComponent) AppContainer.getInstance().component).dialogs
                                    .closeDialog(membersList, dialogItem, false).f();
                            LPMobileLog.d("ResolveConversationCommand", "Updating closed dialog. " + closedDialog.dialogId);
                        }
                    }
                }
                ResultListener listener = (ResultListener) command.f;
                if (listener != null) {
                    listener.onSuccess("");
                    return;
                }
                return;
            // Logs how many messages were updated, then passes the dialog to the listener. A null
            // listener would throw here.
            case 12:
                ArrayList messagesList = (ArrayList) owner;
                ConversationSession dialog = (ConversationSession) secondArg;
                ResultListener resultListener = (ResultListener) thirdArg;
                Void unused = (Void) obj;
                LPMobileLog.d("AmsDialogs", "Finished updating " + messagesList.size() + " messages for dialog id " + dialog.dialogId);
                resultListener.onSuccess(dialog);
                return;
            // Acts only when the result is true. Frequency 1 runs the kind-4 messages task. Any
            // other frequency adds a new welcome message placed after the latest message of type 0
            // or 1.
            case 16:
                ConversationActions conversationActions = (ConversationActions) owner;
                WelcomeMessage welcome = (WelcomeMessage) secondArg;
                String brandId = (String) thirdArg;
                Boolean bool = (Boolean) obj;
                conversationActions.getClass();
                if (bool.booleanValue()) {
                    int frequency = welcome.frequency;
                    AppComponent controller = conversationActions.controller;
                    if (frequency == 1) {
                        ConversationManager conversationManager = controller.repository;
                        conversationManager.getClass();
                        new DataBaseCommand(new MessagesTableTask(conversationManager, 4)).execute();
                    } else {
                        DatabaseTable messagesTable = controller.repository;
                        messagesTable.getClass();
                        long lastTimeStamp;
                        // try-with-resources closes the cursor. A null cursor, no rows or a query
                        // error all fall back to the current time.
                        try (Cursor cursor = ((Database) messagesTable.database)
                                .rawQuery("SELECT timeStamp FROM messages WHERE messages.type = 0 OR messages.type = 1 ORDER BY timeStamp DESC LIMIT 1")) {
                            if (cursor != null && cursor.moveToFirst()) {
                                lastTimeStamp = cursor.getLong(cursor.getColumnIndex("timeStamp"));
                            } else {
                                lastTimeStamp = System.currentTimeMillis();
                            }
                        } catch (Exception e) {
                            LPMobileLog.e("AmsMessages", "Receive last message produces error", e);
                            lastTimeStamp = System.currentTimeMillis();
                        }
                        // The welcome message is stamped 1 ms after the latest message so it sorts
                        // after it. For example, a last time of 1,700,000 gives 1,700,001. It is
                        // then written by a kind-15 instance through call().
                        MessagingChatMessage welcomeMessage = conversationActions.createWelcomeConversation(brandId, lastTimeStamp + 1L, welcome.text, -4, brandType);
                        ConversationManager conversationManager2 = controller.repository;
                        conversationManager2.getClass();
                        new DataBaseCommand(new MessageQueryTask(conversationManager2, welcomeMessage, 15, brandId)).execute();
                    }
                }
                return;
            // Builds a welcome message stamped with the current time. A false result runs the
            // kind-3 messages task, with a kind-8 ActionCallback that receives the new message. A
            // true result loads the existing welcome message through WelcomeMessageTask2.
            default:
                ConversationActions conversationActions2 = (ConversationActions) owner;
                String brandId2 = (String) secondArg;
                String welcomeText = (String) thirdArg;
                Boolean bool2 = (Boolean) obj;
                conversationActions2.getClass();
                MessagingChatMessage welcomeConversation = conversationActions2.createWelcomeConversation(brandId2, System.currentTimeMillis(), welcomeText, -4, brandType);
                AppComponent controller2 = conversationActions2.controller;
                if (!bool2.booleanValue()) {
                    ConversationManager conversationManager3 = controller2.repository;
                    conversationManager3.getClass();
                    DataBaseCommand backgroundTask = new DataBaseCommand(new MessagesTableTask(conversationManager3, 3));
                    backgroundTask.listener = new ActionCallback(conversationActions2, 8, welcomeConversation);
                    backgroundTask.execute();
                } else {
                    LPMobileLog.d("ConversationUtils", "addWelcomeMessage: Loading existing welcome message");
                    ConversationManager conversationManager4 = controller2.repository;
                    conversationManager4.getClass();
                    new DataBaseCommand(new WelcomeMessageTask2(conversationManager4, welcomeConversation, 1)).execute();
                }
                return;
        }
    }

    /**
     * The parameter order differs from the other constructor: obj is stored as third and the
     * transport context as second. Kind 2 reads them that way.
     */
    public MessageQueryTask(SQLiteEventStore sQLiteEventStore, Object obj, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.first = sQLiteEventStore;
        this.third = obj;
        this.second = transportContext;
    }

    /**
     * Position 0 gets the tab_one label, and any other position gets tab_two.
     */
    @Override
    public final void configureTab(TabSpec tabSpec, int position) {
        MessagesMainFragment this$0 = (MessagesMainFragment) this.first;
        Boolean tabFlag = (Boolean) this.second;
        Boolean subTabFlag = (Boolean) this.third;
        int defaultTab = MessagesMainFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        tabSpec.setText(this$0.getString(position == 0 ? R.string.tab_one : R.string.tab_two));
        // Null flags fall back to the fragment's pending values and are then stored back. A call
        // with null therefore reuses the last non-null value, and a non-null value replaces it for
        // later calls.
        if (tabFlag == null) {
            tabFlag = this$0.pendingTabSelection;
        }
        this$0.pendingTabSelection = tabFlag;
        if (subTabFlag == null) {
            subTabFlag = this$0.pendingSubTabSelection;
        }
        this$0.pendingSubTabSelection = subTabFlag;
        // The badge shows on tab 0 when the tab flag is true, and on tab 1 when the stored sub-tab
        // flag is true. On every other tab it is hidden. A shown badge is first cleared, then made
        // visible, then offset by -10 dp on both axes in portrait and landscape.
        if (Intrinsics.areEqual(tabFlag, Boolean.TRUE) && position == 0) {
            TabBadgeUtils.clear(tabSpec.view);
            TabBadge tabBadge = TabBadgeUtils.get(tabSpec.view);
            if (tabBadge != null) {
                tabBadge.setVisible(true);
            }
            TabBadge tabBadge2 = TabBadgeUtils.get(tabSpec.view);
            if (tabBadge2 != null) {
                int offset = -Views.dpToPx(10);
                tabBadge2.params.portrait.offsetX = Integer.valueOf(offset);
                tabBadge2.params.landscape.offsetX = Integer.valueOf(offset);
                tabBadge2.invalidate();
                tabBadge2.params.portrait.offsetY = Integer.valueOf(offset);
                tabBadge2.params.landscape.offsetY = Integer.valueOf(offset);
                tabBadge2.invalidate();
            }
        } else if (Intrinsics.areEqual(this$0.pendingSubTabSelection, Boolean.TRUE) && position == 1) {
            TabBadgeUtils.clear(tabSpec.view);
            TabBadge tabBadge3 = TabBadgeUtils.get(tabSpec.view);
            if (tabBadge3 != null) {
                tabBadge3.setVisible(true);
            }
            TabBadge tabBadge4 = TabBadgeUtils.get(tabSpec.view);
            if (tabBadge4 != null) {
                int offset2 = -Views.dpToPx(10);
                tabBadge4.params.portrait.offsetX = Integer.valueOf(offset2);
                tabBadge4.params.landscape.offsetX = Integer.valueOf(offset2);
                tabBadge4.invalidate();
                tabBadge4.params.portrait.offsetY = Integer.valueOf(offset2);
                tabBadge4.params.landscape.offsetY = Integer.valueOf(offset2);
                tabBadge4.invalidate();
            }
        } else {
            TabBadge tabBadge5 = TabBadgeUtils.get(tabSpec.view);
            if (tabBadge5 != null) {
                tabBadge5.setVisible(false);
            }
        }
        // The parent's badge is visible when either pending flag is true. For example, a null tab
        // flag with a stored TRUE keeps it shown.
        HomeFragment parent = this$0.getParent();
        if (parent != null) {
            Boolean subTabPending = this$0.pendingSubTabSelection;
            boolean visible = subTabPending != null && subTabPending.booleanValue();
            Boolean tabPending = this$0.pendingTabSelection;
            parent.setCsBadgeVisible(R.id.messagesMainFragment, visible || (tabPending != null && tabPending.booleanValue()));
        }
    }
}

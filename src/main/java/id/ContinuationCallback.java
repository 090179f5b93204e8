/*
 * Three separate callbacks share one object and its five untyped slots, and each method casts them
 * to its own types. The first fetches a config once an installation ID and an auth token are
 * ready. The second runs after a message insert and saves the message's preview image and a file
 * row. The third posts an agent notice for a co-browse session. Which method is called decides how
 * the slots are read, so the constructor arguments must match the callback the instance is used
 * for.
 */
package id;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import com.evdedex.infra.database.DataBaseCommand;

import auth.TokenResult;
import callables.TaggedCallable;
import continuations.PutContinuation;
import app.chat.dialog.ConversationCallbacks;
import app.chat.dialog.ConversationManager;
import conversation.DialogSaveTask;
import app.chat.dialog.FileAttachment;
import app.chat.dialog.FileTable;
import app.chat.dialog.MessageDialogTask;
import conversation.Originator;
import app.messaging.events.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.events.ResendMessageTask;
import app.util2.EncryptionVersion;
import conversation.DialogInfo;
import app.dispatch.TaggedCallback;
import errors.FetchClientException;
import errors.FetchException;
import helpers.Decryptor;
import infra.AppSingleton;
import jobs.TaggedDbTask;
import listeners.SyncTask;
import listeners.TaskListener;
import logging.Logger;
import messages.ChatMessage;
import chat.message.FilePublishMessage;
import app.sync.query.ContentQueryBase;
import tasks.Continuation;
import tasks.Task;
import app.util.SharedUtils;

import kotlinx.coroutines.c0_2;

/**
 * Implements both Continuation and TaskListener so that one instance can be handed to either API.
 */
public final class ContinuationCallback implements Continuation, TaskListener {
    /**
     * The field names fit only the fetch callback. The other methods read the same slots as a save
     * task, a query, two strings and a message, or as a format string, two dialog infos, a message
     * id and a flag.
     */
    public final Object installIdTask;
    public final Object authTokenTask;
    public final Object fetchTime;
    public final Object customHeaders;
    public final Object owner;

    /**
     * The argument order differs from the field order: owner comes first here but is declared
     * last.
     */
    public ContinuationCallback(Object owner, Object installIdTask, Object authTokenTask, Object fetchTime, Object customHeaders) {
        this.owner = owner;
        this.installIdTask = installIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
        this.customHeaders = customHeaders;
    }

    /**
     * The installation-ID failure is checked first, then the token failure. Only when both tasks
     * succeeded does it fetch, passing the installation ID as uid and the token string as token.
     */
    @Override
    public final Object onInstallationTasksComplete(Task task) {
        FetchDialogTask fetchDialogTask = (FetchDialogTask) this.owner;
        Task task2 = (Task) this.installIdTask;
        Task task3 = (Task) this.authTokenTask;
        Date date = (Date) this.fetchTime;
        Map map = (Map) this.customHeaders;
        fetchDialogTask.getClass();
        FetchClientException exception;
        if (!task2.isSuccessful()) {
            exception = new FetchClientException("Firebase Installations failed to get installation ID for fetch.", task2.getException());
        } else if (task3.isSuccessful()) {
            String uid = (String) task2.getResult();
            String token = ((TokenResult) task3.getResult()).token;
            try {
                FetchResult result = fetchDialogTask.fetch(uid, token, date, map);
                int status = result.status;
                // A nonzero status returns the result at once and stores no config; only status 0
                // goes on to the chained steps below.
                if (status != 0) {
                    return Decryptor.forResult(result);
                }
                FavEventsRunnable favEventsRunnable = fetchDialogTask.store;
                BaseBindingFragment config = result.config;
                favEventsRunnable.getClass();
                final TaggedCallable task4 = new TaggedCallable(favEventsRunnable, 3, config);
                Executor executor = favEventsRunnable.executor;
                // The callable and the put continuation run on the store's executor, and the final
                // TaggedCallback runs on the fetch task's executor. As a result, the FetchResult
                // stage starts only after the put stage finishes.
                return Decryptor.call(executor, task4).continueWithTask(executor, new PutContinuation(favEventsRunnable, config)).continueWithTask(fetchDialogTask.executor, new TaggedCallback(5, result));
            } catch (FetchException e) {
                return Decryptor.forException(e);
            }
        } else {
            exception = new FetchClientException("Firebase Installations failed to get installation auth token for fetch.", task3.getException());
        }
        return Decryptor.forException(exception);
    }

    /**
     * Called with the row id of the message insert, where -1 means the row was updated instead.
     * The file branch casts the message to FilePublishMessage without a check.
     */
    public final void onMessageInserted(long j) {
        DialogSaveTask task = (DialogSaveTask) this.owner;
        ContentQueryBase j2 = (ContentQueryBase) this.installIdTask;
        String str = (String) this.authTokenTask;
        ChatMessage obj = (ChatMessage) this.fetchTime;
        String str2 = (String) this.customHeaders;
        task.getClass();
        ContentValues contentValues = j2.values;
        contentValues.getAsString("eventId");
        String asString2 = contentValues.getAsString("text");
        Decryptor.decrypt(EncryptionVersion.forValue(contentValues.getAsInteger("encryptVer")), asString2);
        // Skipping the file row on -1 keeps a second file row from being added for a message that
        // already exists.
        if (j == -1) {
            Logger.debug("AmsMessages", "onInsertComplete: message was updated on DB (and not inserted). No need to add the file to DB");
        } else {
            FilePublishMessage filePublishMessage = (FilePublishMessage) obj;
            ConversationManager conversationManager = task.conversationManager;
            conversationManager.getClass();
            Logger.debug("AmsMessages", "onInsertComplete: MessagingChatMessage was added. row id: " + j + ". Adding fileMessage to db.");
            Context context = AppSingleton.instance.context;
            String b12 = filePublishMessage.preview;
            // b12 first holds the base64 preview and is then replaced by the saved file's
            // location, or null. In either null case no file row is written below.
            if (b12 != null) {
                Logger.debug("ImageUtils", "base64ToByteArray: converting base64 to byte array");
                // The greedy pattern removes everything up to and including "base64,", so a
                // data-URI header is dropped and only the encoded payload is decoded.
                byte[] decodedBytes = Base64.decode(b12.replaceFirst("data.*base64,", ""), 0);
                b12 = decodedBytes != null ? c0_2.h0(context, decodedBytes, str2, 1, null) : null;
            }
            SharedUtils.sendConcatenated("onInsertComplete: preview image saved to location: ", b12, "AmsMessages");
            if (b12 != null) {
                String fileType = filePublishMessage.fileType;
                final FileAttachment fileAttachment = new FileAttachment(b12, fileType, null, filePublishMessage.relativePath, j);
                FileTable fileDb = ((AppComponent) AppContainer.getInstance().component).fileTable;
                fileDb.getClass();
                // execute() runs the file insert synchronously, and its Long result is unboxed as
                // the file row id.
                SyncTask task2 = new TaggedDbTask(fileDb, fileAttachment, j, 5);
                new Handler(Looper.getMainLooper());
                final long j3 = (Long) task2.execute();
                Logger.debug("AmsMessages", "onInsertComplete: fileMessage was added to db. fileRowId = " + j3);
                ConversationCallbacks conversationCallbackListener = conversationManager.callbackListener;
                if (conversationCallbackListener != null) {
                    // The listener receives a copy that carries the new file row id, together with
                    // the message row id j and str.
                    FileAttachment fileAttachment2 = new FileAttachment(fileAttachment.preview, fileType, fileAttachment.swiftPath, fileAttachment.relativePath, j);
                    fileAttachment2.fileRowId = j3;
                    conversationCallbackListener.onMessageReceived(j, fileAttachment2, str);
                }
            }
        }
    }

    /**
     * A null originator means no agent is available. In that case nothing is saved and the flag is
     * left unchanged.
     */
    @Override
    public final void onCoBrowseAgentResult(Object obj) {
        String format = (String) this.owner;
        DialogInfo dialogInfo = (DialogInfo) this.installIdTask;
        DialogInfo dialogInfo1 = (DialogInfo) this.authTokenTask;
        String dialogMsgId = (String) this.fetchTime;
        AtomicBoolean sendUserCoBrowseEndedMessage = (AtomicBoolean) this.customHeaders;
        Originator originator = (Originator) obj;
        if (originator != null) {
            // The format string gets the agent's nickname as its single argument.
            String message = String.format(format, originator.nickname);
            AppComponent appComponent = (AppComponent) AppContainer.getInstance().component;
            String dialogId = dialogInfo.dialogId;
            long dialogUtcTimestampMillis = dialogInfo1.metaDataLastUpdateTs;
            ConversationManager appRepository = appComponent.repository;
            appRepository.getClass();
            MessageDialogTask messageDialogTask = new MessageDialogTask(appRepository, dialogUtcTimestampMillis, dialogId);
            // Both tasks use the dialog id from the first DialogInfo and the timestamp from the
            // second.
            ResendMessageTask resendMessageTask = new ResendMessageTask(dialogUtcTimestampMillis, appComponent, dialogMsgId, message, dialogId);
            DataBaseCommand task = new DataBaseCommand(messageDialogTask);
            // The listener must be set before execute() so that ResendMessageTask receives the
            // command's outcome.
            task.listener = resendMessageTask;
            task.execute();
            // The flag is set only on the branch where an agent was found.
            sendUserCoBrowseEndedMessage.set(true);
        } else {
            Logger.debug("CoBrowseManager", "CoBrowseLogic Agent NOT available, showing system message");
        }
    }
}

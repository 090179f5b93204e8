/*
 * Wraps one deferred action in a Runnable, so a single class can be posted to an executor or
 * handler for many unrelated jobs. The jobs include logging received stream headers, refreshing
 * conversation and call views, opening or tearing down a socket, sending local broadcasts for user
 * actions, and writing conversation, message and user rows to the database. The constructor stores
 * a selector and two untyped inputs. run() switches on the selector, casts both inputs to the
 * types that case expects, does that one job and returns. A caller must pair each selector with
 * inputs of the matching types, or the cast throws ClassCastException inside run().
 */
package app.dispatch4;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selvenia.v9.R;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;


import app.chat.dialog.CollaborationCall;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationData;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.MessageEdit;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.UserUpdateTask;

import app.chat.bubble.CoBrowseViewHolder;

import codec.KeyMarshaller;

import command.ConversationCommand;

import infra.AppSingleton;
import infra.DialogCallback;
import infra.SessionContext;

import androidx.core.content.ContextCompat;

import app.messaging.util.AppConfig;

import app.ui.clicks.ConversationFragment;

import core.AccountsController;

import db.Database;
import database.ResultCallback;


import app.dialog.EnumHelper;
import dialog.SelectionViewHolder;

import com.evdedex.infra.utils.LocalBroadcast;


import app.connection.FetchConversationManager;

import threading.SdkExecutor;

import app.messages.list.MessagesListLoader;

import logging.Logger;

import media.ImagePreview;


import app.messaging.events.AgentMessage;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.events.CallbackBroadcaster;
import app.messaging.events.AuthErrorType;

import network.ConnectionParams;




import requests.AccdnRequest;

import rpc.BetGroup;
import rpc.ClickListener;
import rpc.HeaderKey;
import rpc.Stats;


import chat.sharing.SharingType;

import socket.SocketClient;
import socket.SocketConnection;
import socket.SocketState;
import socket.SocketTask;



import app.util2.MessageHandler;
import app.util2.PerfTracker;
import app.util2.EncryptionVersion;


import views.Refreshable;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Runs one of several deferred tasks; {@code kind} selects the task, {@code target} and
 * {@code argument} are its inputs.
 */
public final class ConnectCallback implements Runnable {
    /**
     * Picks the case in run(); 0 and 13 through 28 have their own cases, and any other value, such
     * as 5, falls to the default case, which treats the inputs as a ConversationStore and a
     * MessageEdit.
     */
    public final int kind;
    /**
     * Object the chosen case acts on; its expected type depends entirely on kind.
     */
    public final Object target;
    /**
     * Input for the chosen case (a list, id string, exception, view or entity), cast per case.
     */
    public final Object argument;

            @Override
            public final void run() {
                // Every case ends in a return, so exactly one action runs per call and nothing
                // falls through.
                switch (this.kind) {
                    case 0:
                        // Logs only those received header names that appear in
                        // CallbackAdapter.LOGGED_HEADERS, together with their values.
                        AccountsController accountsController = (AccountsController) this.target;
                        BetGroup betGroup = (BetGroup) this.argument;
                        accountsController.getClass();
                        HashMap hashMap = new HashMap();
                        boolean z = betGroup.size == 0;
                        // With zero headers an immutable empty set is used; the loop below then
                        // runs zero times, so add is never called on it.
                        Set<String> emptySet = !z ? new HashSet(betGroup.size) : Collections.emptySet();
                        for (int i = 0; i < betGroup.size; i++) {
                            // The String(byte[], int) constructor with high byte 0 maps each byte
                            // straight to a char, so names are read as single-byte text.
                            emptySet.add(new String(betGroup.nameAt(i), 0));
                        }
                        for (String str : Collections.unmodifiableSet(emptySet)) {
                            // Lower-casing with Locale.ENGLISH makes a name like "Content-Type"
                            // match "content-type" whatever the device locale is.
                            if (CallbackAdapter.LOGGED_HEADERS.contains(str.toLowerCase(Locale.ENGLISH))) {
                                KeyMarshaller keyMarshaller = BetGroup.KEY_MARSHALLER;
                                BitSet bitSet = ClickListener.ALLOWED_CHARS;
                                // The value is looked up with a key built from the same name and
                                // BetGroup.KEY_MARSHALLER, then cast to String.
                                hashMap.put(str, (String) betGroup.get(new HeaderKey(str, keyMarshaller)));
                            }
                        }
                        // Logging happens only if at least one header matched; %x prints the
                        // stream's identity hash in hex to tell streams apart in the log.
                        if (!hashMap.isEmpty()) {
                            Stats.log(1, ((RemoteStream) accountsController.owner).getClass().getSimpleName(), "(%x) Stream received headers: %s", Integer.valueOf(System.identityHashCode((RemoteStream) accountsController.owner)), hashMap);
                            return;
                        }
                        return;
                    case 13:
                        ((ResultCallback) ((androidx.fragment.app.g_2) this.target).d).onResult(this.argument);
                        return;
                    case 14:
                        ConversationFragment conversationFragment = (ConversationFragment) this.target;
                        String campaignId = (String) this.argument;
                        int flags = ConversationFragment.NO_FLAGS;
                        // The id is assigned before refresh(), so the refreshed view reads the new
                        // conversation.
                        conversationFragment.conversationId = campaignId;
                        ((Refreshable) conversationFragment.campaignHelper.view).refresh();
                        com.bumptech.glide.f_2.s(conversationFragment.getActivity());
                        return;
                    case 15:
                        MessagesListLoader messagesListLoader = (MessagesListLoader) this.target;
                        // Hands the whole list to the loader's state; the second argument is
                        // passed as false.
                        messagesListLoader.state.updateMessages((ArrayList) this.argument, false);
                        return;
                    case 16:
                        CoBrowseViewHolder coBrowseViewHolder = (CoBrowseViewHolder) this.target;
                        CollaborationCall collaborationCall = (CollaborationCall) this.argument;
                        int i2 = CoBrowseViewHolder.VIEW_TYPE2;
                        // The join icon is always replaced, and it is tinted unless the config
                        // flag asks for the original image colours.
                        Drawable drawable = coBrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_voice_video_join_call_button_image);
                        coBrowseViewHolder.joinIcon.setImageDrawable(drawable);
                        if (!AppConfig.getBooleanConfig(R.bool.lp_voice_video_accept_button_render_original_image)) {
                            coBrowseViewHolder.joinIcon.setColorFilter(ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_accept_button_tint));
                        }
                        // The reject icon is replaced only when the end-call button type is
                        // nonzero; with 0 the holder keeps whatever reject image it already shows.
                        if (coBrowseViewHolder.itemView.getResources().getInteger(R.integer.lp_voice_video_end_call_button_type) != 0) {
                            Drawable drawable2 = coBrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_voice_video_end_call_button_image);
                            coBrowseViewHolder.rejectIcon.setImageDrawable(drawable2);
                            if (!AppConfig.getBooleanConfig(R.bool.lp_voice_video_decline_button_render_original_image)) {
                                coBrowseViewHolder.rejectIcon.setColorFilter(ContextCompat.getColor(coBrowseViewHolder.itemView.getContext(), R.color.lp_voice_video_decline_button_tint));
                            }
                        }
                        // Comparing from the literal side keeps a null mode from throwing; null or
                        // any mode other than "VIDEO_CALL" gets the voice tooltip.
                        if ("VIDEO_CALL".equals(collaborationCall.mode)) {
                            Resources resources = coBrowseViewHolder.getContext().getResources();
                            String string = resources.getString(R.string.video_cobrowseActiveCallTooltip);
                            coBrowseViewHolder.messageTextView.setText(string);
                            return;
                        }
                        String string2 = coBrowseViewHolder.getContext().getResources().getString(R.string.voice_cobrowseActiveCallTooltip);
                        coBrowseViewHolder.messageTextView.setText(string2);
                        return;
                    case 17:
                        SocketConnection socketConnection = (SocketConnection) this.target;
                        ConnectionParams connectionParams = (ConnectionParams) this.argument;
                        AccountsController accountsController2 = socketConnection.controller;
                        // A null controller means the connection was closed, so nothing is opened.
                        if (accountsController2 == null) {
                            Logger.debug("SocketHandler", "Can't handleConnect. Connection is closed.");
                            return;
                        }
                        SocketState state = accountsController2.getState();
                        Logger.debug("SocketHandler", "handleConnect with state " + state + ". ");
                        // Ordinals 0, 4 and 5 fall through to open a new client, ordinal 2
                        // schedules a disconnect task, and every other state returns without
                        // action.
                        int ordinal = state.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 2) {
                                Logger.debug("SocketHandler", "disconnect");
                                // The disconnect runs as SocketTask kind 0 on the connection's
                                // executor rather than on this thread.
                                socketConnection.executor.execute(new SocketTask(socketConnection, 0));
                                return;
                            }
                            if (ordinal != 4 && ordinal != 5) {
                                return;
                            }
                        }
                        Logger.debug("SocketHandler", "openConnection");
                        socketConnection.connectionFactory.getClass();
                        SocketClient socketClient = new SocketClient(socketConnection);
                        // The new client is stored on the connection before open(), so it stays
                        // assigned even when open() throws.
                        socketConnection.client = socketClient;
                        try {
                            socketClient.open(connectionParams);
                            return;
                        } catch (IllegalArgumentException illegalArgumentException) {
                            Logger.error("SocketHandler", "Error: ", illegalArgumentException);
                            return;
                        }
                    case 18:
                        SessionContext sessionContext = (SessionContext) this.target;
                        ImageView imageView = (ImageView) this.argument;
                        // The bitmap comes from the ImagePreview held as the session context's
                        // target.
                        imageView.setImageBitmap(((ImagePreview) sessionContext.target).bitmap);
                        // The bitmap is set before the view is shown.
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    case 19:
                        ((PerfTracker) this.target).messageHandler = (MessageHandler) this.argument;
                        return;
                    case 20:
                        ((SelectionViewHolder) this.target).bind(this.argument, true);
                        return;
                    case 21:
                        CallbackBroadcaster deviceSupport = (CallbackBroadcaster) this.target;
                        SharingType sharingType = (SharingType) this.argument;
                        // The prompt for this sharing type is removed before listeners hear of the
                        // user action.
                        deviceSupport.delegate.removeMessage(sharingType);
                        Context context2 = AppSingleton.instance.context;
                        Intent intent2 = new Intent("LP_ON_USER_ACTION_ON_PREVENTED_PERMISSION");
                        // The type travels as its enum ordinal, so receivers must decode it with
                        // the same SharingType order; reordering that enum changes what they read.
                        intent2.putExtra("LP_PERMISSION_TYPE_EXTRA", sharingType.ordinal());
                        // Goes through the application context, so the broadcast is delivered
                        // within the app process only.
                        LocalBroadcastManager.getInstance(context2.getApplicationContext()).sendBroadcast(intent2);
                        return;
                    case 22:
                        CallbackBroadcaster deviceSupport2 = (CallbackBroadcaster) this.target;
                        String str2 = (String) this.argument;
                        // The link is shown first, then announced as a local broadcast carrying
                        // the URI string.
                        deviceSupport2.delegate.showTitle(str2);
                        Context context3 = AppSingleton.instance.context;
                        Intent intent3 = new Intent("LP_ON_STRUCTURED_CONTENT_LINK_CLICKED");
                        intent3.putExtra("LP_LINK_URI_EXTRA", str2);
                        LocalBroadcastManager.getInstance(context3.getApplicationContext()).sendBroadcast(intent3);
                        return;
                    case 23:
                        ConversationData conversationData = (ConversationData) this.target;
                        ArrayList arrayList = (ArrayList) this.argument;
                        // The caller's list is mutated: its existing entries stay first and the
                        // stored dialogs for this conversation are appended after them.
                        arrayList.addAll((ArrayList) ((AppComponent) AppContainer.getInstance().component).dialogs.getDialogsForConversation(conversationData.conversationId));
                        conversationData.setDialogs(arrayList);
                        return;
                    case 24:
                        AccdnRequest accdnRequest = (AccdnRequest) this.target;
                        Exception exception3 = (Exception) this.argument;
                        accdnRequest.getClass();
                        // Only certificate failures also raise an agent message and a system
                        // message built from the exception text.
                        if (exception3 instanceof SSLPeerUnverifiedException) {
                            String message = exception3.getMessage();
                            AppComponent appComponent = (AppComponent) accdnRequest.appComponent;
                            AgentMessage agentMessage = AgentMessage.INVALID_CERTIFICATE;
                            appComponent.executor.showAgentMessage(agentMessage, message);
                            AppComponent appComponent2 = (AppComponent) accdnRequest.appComponent;
                            AuthErrorType authErrorType = AuthErrorType.INVALID_CERTIFICATE;
                            appComponent2.executor.showSystemMessage(authErrorType, message);
                        }
                        ((DialogCallback) accdnRequest.callback).onError(exception3);
                        return;
                    case 25:
                        ((ConversationCommand) this.target).sendRequest((String) this.argument);
                        return;
                    case 26:
                        FetchConversationManager fetchConversationManager = (FetchConversationManager) this.target;
                        String dialogId = (String) this.argument;
                        HashMap cache = FetchConversationManager.fetchedDialogs;
                        fetchConversationManager.getClass();
                        Logger.debug("FetchConversationManager", "Finished updating conversations in DB. waiting for query messages responses (if there is))");
                        AppComponent appComponent4 = fetchConversationManager.client;
                        // When no connection exists for the id, nothing is marked and the task
                        // ends silently.
                        if (appComponent4.connections.getConnection(dialogId) != null) {
                            appComponent4.connections.getConnection(dialogId).setUpdated(true);
                            return;
                        }
                        return;
                    case 27:
                        ConversationManager2 conversationManager2 = (ConversationManager2) this.target;
                        Conversation conversation = (Conversation) this.argument;
                        conversationManager2.getClass();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("brand_id", conversation.brandId);
                        contentValues.put("target_id", conversation.targetId);
                        contentValues.put("conversation_id", conversation.conversationId);
                        // State and TTR type are stored as enum ordinals, so the stored meaning
                        // depends on the enum declaration order.
                        contentValues.put("state", Integer.valueOf(conversation.state.ordinal()));
                        contentValues.put("ttr_type", Integer.valueOf(conversation.ttrType.ordinal()));
                        contentValues.put("request_id", Long.valueOf(conversation.requestId));
                        // Unread count is stored as -1 and the start time as the current
                        // wall-clock time, in milliseconds.
                        contentValues.put("unread_msg_count", Integer.valueOf(-1));
                        contentValues.put("start_timestamp", Long.valueOf(System.currentTimeMillis()));
                        ((Database) conversationManager2.database).insert(contentValues);
                        Logger.debug("AmsConversations", "create New Pending Conversation - tempID = " + conversation.conversationId);
                        // The broadcast follows the insert, so listeners that query the database
                        // find the new pending row.
                        ConversationManager2.broadcastConversationUpdate(conversation);
                        return;
                    case 28:
                        ConversationManager conversationManager = (ConversationManager) this.target;
                        String str3 = (String) this.argument;
                        conversationManager.getClass();
                        String inProgressUploadMessageRowIdsString = ((AppComponent) AppContainer.getInstance().component).getInProgressUploadMessageRowIdsString();
                        String valueOf = String.valueOf(0);
                        // Arguments are the conversation id and "0", plus the in-progress upload
                        // row ids only when that string is nonempty; the selection built on the
                        // next line from the same string must expect the same number of
                        // placeholders.
                        String[] strArr = TextUtils.isEmpty(inProgressUploadMessageRowIdsString) ? new String[]{str3, valueOf} : new String[]{str3, valueOf, inProgressUploadMessageRowIdsString};
                        String selection = ConversationManager.getResendSelection(inProgressUploadMessageRowIdsString);
                        Database database = (Database) conversationManager.database;
                        Cursor cursor = database.query(null, selection, strArr);
                        // A null or empty cursor returns before the update below, so no rows
                        // change status.
                        if (cursor == null) {
                            return;
                        }
                        try {
                            if (cursor.getCount() == 0) {
                                return;
                            }
                            // Each matched row is reported to the callbacks as ERROR before the
                            // database itself is changed.
                            if (cursor.moveToFirst()) {
                                do {
                                    MessagingChatMessage chatMessage = ConversationManager.messageFromCursor(cursor);
                                    chatMessage.messageState = MessageState.ERROR;
                                    conversationManager.getCallbacks().onConversationUpdated(conversationManager.buildMessageRow(cursor.getLong(cursor.getColumnIndex("_id")), chatMessage, -1L));
                                } while (cursor.moveToNext());
                            }
                        } finally {
                            // The cursor is closed in finally, including on the early return for
                            // zero rows.
                            cursor.close();
                        }
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("status", Integer.valueOf(4));
                        // The update reuses the query's selection and arguments, so it targets the
                        // same rows that were just reported; f is the number of rows changed.
                        int f = database.update(contentValues2, selection, strArr);
                        Logger.debug("AmsMessages", String.format(Locale.ENGLISH, "Updated %d messages on DB with state %s", Integer.valueOf(f), MessageState.ERROR));
                        return;
                    default:
                        ConversationStore conversationStore = (ConversationStore) this.target;
                        MessageEdit messageEdit = (MessageEdit) this.argument;
                        conversationStore.getClass();
                        Logger.debug("AmsUsers", new StringBuilder("updateUserProfile type:").append(EnumHelper.getRoleName(messageEdit.role)).append(", id = ").append(messageEdit.userId).toString());
                        // The encryption version is set before conversion, so the stored row
                        // records VERSION_1.
                        messageEdit.encryptVersion = EncryptionVersion.VERSION_1;
                        ContentValues contentValues3 = ConversationStore.toContentValues(messageEdit);
                        Database database2 = (Database) conversationStore.database;
                        // Replaces an existing row that has the same key instead of adding a
                        // duplicate.
                        database2.insertOrReplace(contentValues3);
                        // Role 1 also schedules a UserUpdateTask for the label and sends the
                        // consumer-changed broadcast; any other role sends the agent-changed
                        // broadcast, which also carries the nickname.
                        if (messageEdit.role == 1) {
                            SdkExecutor.execute(new UserUpdateTask(conversationStore, messageEdit.label, 1));
                            Bundle bundle = new Bundle();
                            bundle.putString("EXTRA_KEY_ID", messageEdit.userId);
                            bundle.putString("EXTRA_KEY_FULL_NAME", messageEdit.getName());
                            LocalBroadcast.sendBroadcast(bundle, "BROADCAST_CONSUMER_CHANGED");
                            return;
                        }
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("EXTRA_KEY_AGENT_SERVER_ID", messageEdit.userId);
                        bundle2.putString("EXTRA_KEY_AGENT_FULL_NAME", messageEdit.getName());
                        bundle2.putString("EXTRA_KEY_AGENT_NICKNAME", messageEdit.nickname);
                        LocalBroadcast.sendBroadcast(bundle2, "BROADCAST_AGENT_CHANGED");
                        return;
                }
            }

            /**
             * The parameter order is target, kind, argument, which differs from the field order;
             * swapping the two Object arguments compiles but breaks the casts in run().
             */
            public ConnectCallback(Object obj, int i, Object obj2) {
                this.kind = i;
                this.target = obj;
                this.argument = obj2;
            }

}

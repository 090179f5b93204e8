/*
 * Holds the messaging SDK's shared controllers and managers as public fields, and runs brand
 * setup, connection lifecycle, conversation and dialog checks, message and form resends, photo
 * uploads and history clearing over them. Most database work follows one pattern: wrap a task in a
 * DataBaseCommand, attach a listener that receives the result, then call execute. Photo uploads go
 * either to BackgroundActionsService through an Intent or straight to FileSharingManager, chosen
 * by usesBackgroundService. Methods such as initBrand, clearHistory and isDialogClosed dereference
 * their managers without null checks, so those fields must be set before they are called. The
 * consumer profile is built lazily once by getConsumer and then shared by every later caller.
 */
package controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import chat.MessageSendCommand;

import app.dispatch.TaskResultHandler;

import app.chat.dialog.AccountInfo;
import app.chat.dialog.BrandConnection;
import app.chat.dialog.Conversation;
import app.chat.dialog.ConversationHeader;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationSession;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.DialogManager;
import app.chat.dialog.FileTable;
import app.chat.dialog.Form;
import app.chat.dialog.MessageEdit;
import app.chat.dialog.MessageState;
import app.chat.dialog.MessageType;
import app.chat.dialog.MessagesTask;
import app.chat.dialog.QuickRepliesHolder;
import app.chat.dialog.WelcomeMessageTask;
import app.messaging.events.ResendMessageTask;
import app.messaging.events.UploadCallback;

import com.evdedex.messaging.background.BackgroundActionsService;
import com.selvenia.v9.R;

import com.evdedex.messaging.controller.AccountsController;
import accounts.ConsumerProfile;
import accounts.LinkUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.SharedUtils;

import app.connection.SubscriptionManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch2.ConnectionsController;

import app.model2.ConversationState;
import app.model2.DialogState;

import app.messaging.util.AppConfig;

import app.util2.AudioPlayer;


import app.upload.UploadTask;
import app.upload.FileType;

import app.chat.dialog.ClosedRowsDeleteTask;

import infra.AppSingleton;
import infra.DisplayConfig;
import infra.SdkInitializer;

import chat.filesharing.FileSharingManager;

import app.connection2.ConnectionStateMachine;
import app.connection2.EventHandler;

import app.events.LifecycleEvent;
import app.events.TaskSuccessEvent;

import infra.statemachine.StateMachineExecutor;
import app.messaging.events.AppContainer;
import app.messaging.events.CallbackBroadcaster;
import infra.statemachine.InfraStateMachine;

import app.ui.listeners.ConversationActions;

import app.ui.listeners.WelcomeMessageListener;

import codec.EncodeInput;

import chat.FormMessageCommand;
import chat.ChatFormCommand;

import threading.SdkExecutor;

import message.QuickReplies;

import command.BrandSession;

import auth.AccountRecord;
import auth.AuthType;

import logging.Logger;

import controller.PresenceSender;

import conversation.AdapterUpdateCallback;

import messaging.ui.MessagingConfig;
import messaging.ui.MessagingGlideModule;

import presence.PresenceStatus;

import app.auth3.PreferenceStore;

import analytics.AnalyticsService;

public final class AppComponent {
  /**
   * Receives the header built by updateAgentProfile, which may be null.
   */
  public final CallbackBroadcaster executor = new CallbackBroadcaster();
  public com.evdedex.messaging.controller.ClientProperties helper;
  public ConnectionsController connections;
  public com.evdedex.messaging.controller.AmsReadController accountsCache;
  /** The read controller's foreground receiver (BrandConnection registers it once). */
  public infra.ReceiverRegistration foregroundReceiver;
  public AccountsController accounts;
  public ConversationStore queue;
  public FileSharingManager uploadManager;
  public DialogManager dialogs;
  public ConversationManager repository;
  public ConversationManager2 amsConversations;
  public AudioPlayer connectionHolder;
  public String platform;
  public String sdkVersion;
  public FileTable listener;
  public ConsumerProfile consumer;
  public DisplayConfig viewParams;
  public boolean initialized;
  public boolean active;
  public SubscriptionManager connectionState;
  public int retryCount;
  public int maxRetries;
  public int pendingCount;
  public boolean usesBackgroundService;
  /** The conversation screen's intent for the image upload service's notification (MessagingUi.showConversation). */
  public android.app.PendingIntent imageServicePendingIntent;
  /** History is still being fetched from the server (MessagesListLoader waits for it). lost: not in the tree: what sets it; nothing does. */
  public boolean hasMoreHistory;

  /**
   * Maps a session to a state code: a null or not-open session gives 2, an open session with
   * dialogType 2 gives 3, and any other open session gives 0. For example, an open session with
   * dialogType 1 returns 0.
   */
  public static int resolveDialogState(ConversationSession conversationSession) {
    int i = 0;
    if (conversationSession != null && conversationSession.isOpen()) {
      if (conversationSession.dialogType == 2) {
        return 3;
      }
      return i;
    }
    return 2;
  }

  public final void clearConversationData(String cid) {
    Logger.debug("Messaging", "clearAllConversationData");
    // Mode 0 of MessagesTask; the callback gets the same cid and 0, so it can tell which
    // conversation and which mode finished.
    MessagesTask messagesTask = new MessagesTask(repository, cid, 0);
    com.evdedex.infra.database.DataBaseCommand asyncTask = new com.evdedex.infra.database.DataBaseCommand(messagesTask);
    asyncTask.listener = new app.messaging.events.ConversationCallback(this, cid, 0);
    asyncTask.execute();
  }

  /**
   * Refuses to run while the conversation is still active. Otherwise it records the clear in
   * preferences and then queues three independent deletes: messages, dialogs and conversations.
   * Each delete gets its own TaskResultHandler code (11, 12, 13), so their completions can be told
   * apart. These deletes run asynchronously, so their order of completion is not fixed.
   */
  public final void clearHistory(String cid) {
    if (amsConversations.isConversationActive(cid)) {
      Logger.warn("Messaging", "clearHistory: There is an open conversation. Cannot clear history");
      return;
    }

    PreferenceStore.getInstance();
    // The flag is written before any delete is queued, so it is set even if a later delete fails.
    PreferenceStore.putBoolean2("KEY_DID_CLEAR_HISTORY", cid, true);

    ConversationManager mgr = repository;
    MessagesTask msgTask = new MessagesTask(mgr, cid, 2);
    com.evdedex.infra.database.DataBaseCommand asyncTask = new com.evdedex.infra.database.DataBaseCommand(msgTask);
    asyncTask.listener = new TaskResultHandler(11);
    asyncTask.execute();

    DialogManager dialogMgr = dialogs;
    // The dialog manager's entries for this cid are removed here, before the row delete is queued.
    // Lookups through the manager therefore stop finding them right away, not only after the
    // database task finishes.
    dialogMgr.removeAllDialogs(cid);
    ClosedRowsDeleteTask clientProps = new ClosedRowsDeleteTask(dialogMgr, cid);
    com.evdedex.infra.database.DataBaseCommand asyncTask2 = new com.evdedex.infra.database.DataBaseCommand(clientProps);
    asyncTask2.listener = new TaskResultHandler(12);
    asyncTask2.execute();

    ConversationManager2 amsMgr = amsConversations;
    // Same two-step removal for conversations: first the manager's own entries, then the database
    // rows.
    amsMgr.removeConversations(cid);
    ClosedRowsDeleteTask clientProps3 = new ClosedRowsDeleteTask(amsMgr, cid);
    com.evdedex.infra.database.DataBaseCommand asyncTask3 = new com.evdedex.infra.database.DataBaseCommand(clientProps3);
    asyncTask3.listener = new TaskResultHandler(13);
    asyncTask3.execute();
  }

  /**
   * Uploads a photo for a message row that already exists, identified by its message and file row
   * ids. The service path tags the Intent with action type 2; startUploadPhoto uses 1 for new
   * photos. Without the service, the upload runs in-process through FileSharingManager with
   * UploadCallback(0).
   */
  public final void startUploadPhotoForMessage(
      long messageRowId, long fileRowId, FileType fileType, String brandId,
      String dialogId, String contentUrl, String conversationId) {
    Context ctx = AppSingleton.instance.context;
    if (!usesBackgroundService) {
      UploadCallback listener = new UploadCallback(0);
      uploadManager.uploadPhotoForMessage(
          fileType, brandId, dialogId, contentUrl, messageRowId, fileRowId, conversationId, listener);
      return;
    }

    Logger.debug("Messaging", "startUploadPhoto: uploading photo using a service");
    Intent intent = new Intent(ctx, BackgroundActionsService.class);
    intent.putExtra("extra_action_type", 2);
    // The file type travels as its enum ordinal, so the receiving side must read it back against
    // the same FileType order.
    intent.putExtra("extra_file_type", fileType.ordinal());
    intent.putExtra("service_extra_brand_id", brandId);
    intent.putExtra("service_extra_target_id", dialogId);
    intent.putExtra("service_extra_file_uri", contentUrl);
    intent.putExtra("service_extra_file_row_id", fileRowId);
    intent.putExtra("service_extra_message_row_id", messageRowId);
    intent.putExtra("extra_conversation_id", conversationId);
    ctx.startService(intent);
  }

  /**
   * Joins the messageRowId of each upload in FileSharingManager.uploads with commas. With uploads
   * for rows 5 and 9 the builder holds "5,9," and the last comma is cut to give "5,9". With no
   * uploads the result is the empty string.
   */
  public final String getInProgressUploadMessageRowIdsString() {
    Logger.debug("Messaging", "getInProgressUploadMessageRowIdsString: direct call (no service)");
    FileSharingManager fileSharingManager = uploadManager;
    StringBuilder builder = new StringBuilder();
    for (UploadTask uploadTask : fileSharingManager.uploads) {
      builder.append(uploadTask.messageRowId).append(",");
    }
    if (builder.length() > 0) {
      return builder.substring(0, builder.length() - 1);
    }
    return "";
  }

  /** Whether the accounts controller holds an account for this brand (the conversation screen's outbound-campaign check). */
  public final boolean hasAccount(String brandId) {
    // False both when the accounts controller is not set yet and when it has no account for the
    // brand.
    return accounts != null && accounts.getAccount(brandId) != null;
  }

  /**
   * Builds the profile only on the first call that finds an account; every later call returns that
   * cached object, whatever brand id it passes. When no account exists, null is returned and
   * nothing is cached, so the next call tries again.
   */
  public final ConsumerProfile getConsumer(String cid) {
    if (consumer == null) {
      AccountInfo accountInfo = accounts.getAccount(cid);
      if (accountInfo == null) {
        Logger.info("Messaging", "Missing account for a consumer. SDK may not be initialized for brandId: " + cid);
        return null;
      }
      AccountRecord connectorAuth = accountInfo.connectorAuth;
      boolean authenticated = false;
      // Authenticated only when the account has a connector auth record whose type is AUTH; a
      // missing record counts as unauthenticated.
      if (connectorAuth != null && connectorAuth.authType == AuthType.AUTH) {
        authenticated = true;
      }
      consumer = new ConsumerProfile(authenticated, platform, sdkVersion);
    }
    return consumer;
  }

  /**
   * Creates an initializer bound to this component, then wraps it in a second initializer bound to
   * the app singleton. That outer initializer is handed to the singleton's state machine as a
   * TaskSuccessEvent. The application context, not the caller's context, is stored on the
   * singleton before the event is posted, so the work the event triggers can read it.
   */
  public final void init(Context ctx, MessagingConfig cfg, infra.InitProcess glideModUtil) {
    AppSingleton instance = AppSingleton.instance;
    SdkInitializer initializer = new SdkInitializer(this, glideModUtil, ctx, cfg);

    AppSingleton pending = instance;
    SdkInitializer apiSdkInitializer = new SdkInitializer(pending, ctx, cfg, initializer);

    instance.context = ctx.getApplicationContext();
    boolean interceptorsEnabled = AppConfig.getBooleanConfig(R.bool.lp_interceptors_enabled);
    Logger.debug("Infra", "init: Interceptors enabled: " + interceptorsEnabled);

    InfraStateMachine stateMachine = instance.stateMachine;
    stateMachine.postEvent(new TaskSuccessEvent(apiSdkInitializer));
  }

  /**
   * Registers a brand in three steps: make sure an account exists and attach its auth record,
   * optionally replace the display config, and make sure a BrandConnection exists. Calling it
   * again for a known brand keeps the existing account and connection, and only refreshes the auth
   * data and, if needed, the state machine executor.
   */
  public final void initBrand(String cid, AccountRecord accountRecord, DisplayConfig displayConfig) {
    SharedUtils.sendConcatenated("Init brand ", cid, "Messaging");

    AccountsController accountsCtrl = accounts;
    if (accountsCtrl.getAccount(cid) == null) {
      accountsCtrl.addNewAccount(cid);
    }

    // The account is read again after addNewAccount; if it is still missing, the failure is logged
    // with code 354 and the auth record is not attached.
    AccountInfo account = accounts.getAccount(cid);
    if (account == null) {
      Logger.logWithCode("AccountsController", 354,
          "setLPAuthenticationParams: getAccount returns null for brand with id: " + cid);
    } else {
      account.connectorAuth = accountRecord;
      // accountRecord is dereferenced here, so it must be non-null whenever the account exists.
      account.updateUnAuthenticated(accountRecord.unAuthenticated);
    }

    // A null displayConfig keeps whatever view params were set earlier.
    if (displayConfig != null) {
      setConversationViewParams(displayConfig);
    }

    ConnectionsController connectionsCtrl = connections;
    if (connectionsCtrl.getConnection(cid) == null) {
      Logger.info("ConnectionsController", "Adding new AmsConnection: " + cid);
      // The new connection is built with the controller's component and stored in its map under
      // the brand id, so the next getConnection for this id finds it.
      BrandConnection connection = new BrandConnection(connectionsCtrl.component, cid);
      ((Map) connectionsCtrl.connectionMap).put(cid, connection);
    } else {
      BrandConnection existing = connectionsCtrl.getConnection(cid);
      // For an existing connection whose dispatch queue is dead, the state machine gets a fresh
      // executor instead of a new connection object.
      if (!existing.stateMachine.isInitialized()) {
        existing.stateMachine.setStateMachineExecutor(new StateMachineExecutor(existing.stateMachine, "ConnectionStateMachine"));
      }
    }
  }

  /**
   * Treats every unknown case as closed: a missing manager, a missing conversation, or a
   * conversation in state CLOSE all return true.
   */
  public final boolean isConversationClosed(String cid) {
    ConversationManager2 conversationManager = amsConversations;
    if (conversationManager == null) {
      Logger.info("Messaging", "amsConversations is null when checking conversation state. Return true by default.");
      return true;
    }
    Conversation conversation = conversationManager.getConversation(cid);
    return conversation == null || conversation.state == ConversationState.CLOSE;
  }

  public final boolean isDialogClosed(String brandId) {
    DialogManager manager = dialogs;
    // The given id is used as a dialog id for the lookup, as the log text below shows.
    ConversationSession dialog = manager.findDialog(brandId);
    if (dialog == null || dialog.state == DialogState.CLOSE) {
      Logger.debug("Messaging", "isDialogClosed - dialog (dialogId = " + brandId + ") does not exists or closed. (dialog = " +
          (dialog == null ? "null" : dialog.state) + ")");
      return true;
    }
    return false;
  }

  /**
   * True only when a connection exists for the brand and its current state reports usesService.
   * The state is read while holding the connection's lock. The active state must be an
   * EventHandler, because the cast is not checked.
   */
  public final boolean isConnected(String brandId) {
    BrandConnection connection = connections.getConnection(brandId);
    if (connection == null) {
      return false;
    }

    boolean usesService;
    synchronized (connection) {
      usesService = ((EventHandler) connection.stateMachine.activeState()).usesService();
    }
    if (usesService) {
      return true;
    }
    return false;
  }

  public final void moveToBackground(long startTime, String cid) {
    ((AppComponent) AppContainer.getInstance().component).connectionHolder.resetPlayback();

    // The cleanup steps share one try block. An exception in any of them is logged with code 109
    // and skips the rest of the cleanup, but the connection below is still moved to the
    // background.
    try {
      BrandSession.COMPANION.clearCachedState();
      AppSingleton instance = AppSingleton.instance;
      // The analytics service is created on first use and then kept on the singleton.
      if (instance.analyticsService == null) {
        instance.analyticsService = new AnalyticsService();
      }
      instance.analyticsService.sendEventsIfReady();
      LinkUtils.clearBrandLinks(cid);
      AccountsController accounts = this.accounts;
      // Pending repository work is flushed only when no account exists for this cid.
      if (accounts.getAccount(cid) == null) {
        repository.flushPending().execute();
      }
    } catch (Exception e) {
      Logger.logException("Messaging", 109,
          "moveToBackground: Failed to clear acknowledged conversations", e);
    }

    ConnectionsController connections = this.connections;
    BrandConnection connection = connections.getConnection(cid);
    if (connection != null) {
      Logger.debug("AmsConnection", "moveToBackground for brand " + connection.brandId);
      ConnectionStateMachine stateMachine = connection.stateMachine;
      // The start time is stored on the state machine before the lifecycle event is posted, so it
      // is in place when the event is handled.
      stateMachine.connectStartTime = startTime;
      LifecycleEvent lifecycleEvent = new LifecycleEvent(0);
      stateMachine.postEvent(lifecycleEvent);
    }
  }

  /**
   * Forwards an agent's details to the broadcaster as a conversation header. Nothing is sent when
   * there is no application context yet, or when both the config flag and forceUpdate are false. A
   * null messageEdit sends a null header.
   */
  public final void updateAgentProfile(MessageEdit messageEdit, boolean forceUpdate) {
    if (AppSingleton.instance.context == null) return;

    boolean shouldSend =
        AppConfig.getBooleanConfig(R.bool.send_agent_profile_updates_when_conversation_closed) || forceUpdate;
    if (!shouldSend) return;

    ConversationHeader header = null;
    if (messageEdit != null) {
      header = new ConversationHeader();
      header.firstName = messageEdit.firstName;
      header.lastName = messageEdit.lastName;
      header.avatarUrl = messageEdit.avatarUrl;
      // The edit's userId fills the header's employeeId.
      header.employeeId = messageEdit.userId;
      header.nickname = messageEdit.nickname;
      header.description = messageEdit.description;
    }

    executor.hideConversationHeader(header);
  }

  /**
   * Returns a string resource id describing why a resend was refused, or -1 once the resend has
   * been queued. The dialog id "TEMP_DIALOG" skips the closed-dialog check. The resend itself
   * happens in ResendMessageTask, after the message has been loaded by id.
   */
  public final int resendMessage(String messageId, String dialogId, long timestamp, MessageType messageType) {
    if (isDialogClosed(dialogId) && !"TEMP_DIALOG".equals(dialogId)) {
      Logger.info("Messaging", "Resend message- conversation does not exists or closed.");
      return R.string.lp_resend_failed_conversation_closed;
    }

    // Only these three masked consumer types are blocked; every other type may be resent.
    boolean isMasked = messageType == MessageType.CONSUMER_MASKED ||
        messageType == MessageType.CONSUMER_IMAGE_MASKED ||
        messageType == MessageType.CONSUMER_URL_MASKED;
    if (isMasked) {
      Logger.info("Messaging", "Resend message- message is masked, resend is not available.");
      return R.string.lp_resend_failed_masked_message;
    }

    ConversationManager repository = this.repository;
    com.evdedex.infra.database.DataBaseCommand asyncTask = repository.loadMessage(messageId);
    ResendMessageTask task = new ResendMessageTask(this, dialogId, messageType, messageId, timestamp);
    asyncTask.listener = task;
    asyncTask.execute();
    return -1;
  }

  /**
   * Uploads a new photo with an optional caption. The service path sends action type 1 with the
   * caption and camera flag as extras. The direct path passes the same values to uploadPhotoDirect
   * with UploadCallback(1).
   */
  public final void startUploadPhoto(
      FileType fileType, String brandId, String dialogId, String contentUrl,
      String message, boolean fromCamera) {
    Context ctx = AppSingleton.instance.context;
    if (usesBackgroundService) {
      Logger.debug("Messaging", "startUploadPhoto: uploading photo using a service");
      Intent intent = new Intent(ctx, BackgroundActionsService.class);
      intent.putExtra("extra_action_type", 1);
      intent.putExtra("extra_file_type", fileType.ordinal());
      intent.putExtra("service_extra_brand_id", brandId);
      intent.putExtra("service_extra_target_id", dialogId);
      intent.putExtra("service_extra_file_uri", contentUrl);
      intent.putExtra("service_extra_file_caption", message);
      intent.putExtra("service_extra_image_from_camera", fromCamera);
      ctx.startService(intent);
      return;
    }

    Logger.debug("Messaging", "startUploadPhoto: uploading photo without a service");
    UploadCallback fetchDialogTask = new UploadCallback(1);
    FileSharingManager fileSharingManager = uploadManager;
    fileSharingManager.uploadPhotoDirect(
        fileType, brandId, dialogId, contentUrl, message, fromCamera, fetchDialogTask);
  }

  /**
   * Resends a stored form. It looks the form up by configId, builds a JSON body from its
   * submissionId and invitationId, and updates the form store. It then masks the body through the
   * consumer profile and sends it with one of two commands. Finally it marks the form's event as
   * SUBMITTED in the background. Any missing form or dialog along the way ends the method with a
   * log line.
   */
  public final void resendForm(String configId, String eventId) {
    ConversationManager repository = this.repository;
    Form form = repository.forms.getForm(configId);
    if (form == null) {
      Logger.logWithCode("Messaging", 112,
          "Failed to re-send form ID " + configId + " : form not found in FormsManager.");
      return;
    }

    try {
      String str = form.dialogId;
      String formConfigId = form.invitationId;
      JSONObject jSONObject = new JSONObject();
      jSONObject.put("submissionId", form.submissionId);
      jSONObject.put("invitationId", formConfigId);

      repository.forms.updateForm(formConfigId, form.submissionId);
      ConversationSession dialog = dialogs.findDialog(str);
      if (dialog == null) {
        Logger.info("Messaging", "Re-send form- dialog does not exists.");
        return;
      }
      // The consumer is chosen by the dialog's brand id; getConsumer returns its cached profile
      // once one exists.
      ConsumerProfile consumer = getConsumer(dialog.brandId);
      EncodeInput result = consumer.encodeMessage(jSONObject.toString(), false);
      result.originalText = jSONObject.toString();

      // Logged before formTitle is added, so the log shows the masked body only.
      Logger.warn("MaskedMessage", "dbMessage------> " + Logger.sanitize(result.text));

      jSONObject.put("formTitle", form.formTitle);
      result.text = jSONObject.toString();

      // A non-empty eventId selects FormMessageCommand; null or empty falls back to
      // ChatFormCommand.
      if (!TextUtils.isEmpty(eventId)) {
        FormMessageCommand formCmd = new FormMessageCommand(form, eventId, result, this);
        formCmd.execute();
      } else {
        ChatFormCommand formCmd2 = new ChatFormCommand(form, result, this);
        formCmd2.execute();
      }

      // The form is read again after the send command, and the state update is skipped if the form
      // is gone or its dialog is missing or closed.
      MessageState state = MessageState.SUBMITTED;
      Form formAfterUpdate = repository.forms.getForm(formConfigId);
      if (formAfterUpdate == null) {
        Logger.info("Messaging", "pci update message- form does not exists or closed.");
        return;
      }

      ConversationSession session = dialogs.findDialog(str);
      if (session == null || session.state == DialogState.CLOSE) {
        Logger.info("Messaging", "pci update message- dialog does not exists or closed.");
        return;
      }

      ArrayList eventIds = new ArrayList();
      String formEventId = formAfterUpdate.eventId;
      eventIds.add(formEventId);
      Logger.info("Messaging", "pci update message- with eventID " + formEventId + " to state: " + state);
      ConversationManager repository1 = this.repository;
      // The lambda captures local copies of the repository and the one-element id list; the update
      // runs on SdkExecutor, not on the calling thread.
      Runnable updateCommand = () -> repository1.updateMessagesState(eventIds, state);
      SdkExecutor.runAsync(updateCommand);
    } catch (JSONException e) {
      Logger.logException("Messaging", 115,
          "JSONException while constructing JSON Object.", e);
    }
  }

  /**
   * Masks the text through the brand's consumer profile and sends it with MessageSendCommand. If
   * the encoded originalText is null or empty, nothing is sent. callback.target is cast to a
   * JSONArray for the event metadata, so it must be a JSONArray or null.
   */
  public final void sendMessage(String brandId, String dialogId, String message, AdapterUpdateCallback callback) {
    ConsumerProfile consumer = getConsumer(brandId);
    EncodeInput encodeInput = consumer.encodeMessage(message, true);
    if (!TextUtils.isEmpty(encodeInput.originalText)) {
      MessageSendCommand logAdapter = new MessageSendCommand(this, brandId, dialogId, encodeInput, new events.EventMetadata((org.json.JSONArray) callback.target));
      logAdapter.execute();
    } else {
      Logger.info("Messaging", "cannot send empty message");
    }
  }

  /**
   * Acts only when the brand's conversation is closed. It queues a welcome-message query with the
   * current campaign quick replies, then stores those replies under the brand. It sends when
   * nothing is stored for the brand, when no holder loads, or when the stored holder's mSequence
   * is -4; otherwise it does nothing.
   */
  public final void sendQuickReplies(String brandId) {
    if (!isConversationClosed(brandId)) return;

    QuickRepliesHolder holder = QuickRepliesHolder.load(brandId);
    PreferenceStore.getInstance();
    boolean hasQuickReplies = PreferenceStore.contains("quick_replies_shared_preferences_key", brandId);

    boolean shouldSend = true;
    if (hasQuickReplies && holder != null && holder.mSequence != -4) {
      shouldSend = false;
    }

    if (shouldSend) {
      QuickReplies quickReplies = viewParams.campaignMeta;
      // The repository and actions come from AppContainer's component, not from this instance.
      AppComponent component = (AppComponent) AppContainer.getInstance().component;
      ConversationActions actions = new ConversationActions(component, 0);
      WelcomeMessageListener messageQueryTask = new WelcomeMessageListener(actions, quickReplies, brandId);
      com.evdedex.infra.database.DataBaseCommand innerTask = new com.evdedex.infra.database.DataBaseCommand(
          new WelcomeMessageTask(component.repository, 2));
      innerTask.listener = messageQueryTask;
      innerTask.execute();

      repository.refreshQueue();
      // Saving the replies means the next call finds them stored and skips sending, unless their
      // sequence is -4.
      QuickRepliesHolder.savePreference(brandId, quickReplies.toJson(false));
    }
  }

  public final void sendPresenceStatus(String brandId, String dialogId, PresenceStatus presenceStatus) {
    // Sends only when validateSendState returns 0.
    int result = validateSendState(brandId, dialogId);
    if (result != 0) return;

    // The connection URL is looked up by the dialog id.
    PresenceSender payload = new PresenceSender(dialogs, accounts.getConnectionUrl(dialogId), presenceStatus);
    payload.execute();
  }

  /**
   * Returns 1 when the socket for dialogId is not open, 2 when the brand has no active
   * conversation, and 0 when both checks pass. The socket is checked first, so a closed socket
   * gives 1 even when there is also no conversation.
   */
  public final int validateSendState(String brandId, String dialogId) {
    if (!connections.isSocketOpen(dialogId)) {
      Logger.debug("Messaging", "Socket is not open");
      return 1;
    }

    if (!amsConversations.isConversationActive(brandId)) {
      Logger.debug("Messaging", "There's no active dialog");
      return 2;
    }

    return 0;
  }

  /**
   * Without a consumer profile, the text is returned unmasked, as both the original and the
   * encoded text, with the flag false.
   */
  public final EncodeInput buildMessage(String brandId, String message) {
    ConsumerProfile consumer = getConsumer(brandId);
    if (consumer == null) {
      return new EncodeInput(message, message, null, false);
    }
    return consumer.encodeMessage(message, true);
  }

  public final String getFormState(String cid) {
    return queue.getConsumerId(cid);
  }

  public final android.app.PendingIntent getImageServicePendingIntent() {
    return imageServicePendingIntent;
  }

  public final void setImageServicePendingIntent(android.app.PendingIntent pendingIntent) {
    imageServicePendingIntent = pendingIntent;
  }

  /**
   * Replaces the previous view params outright; the object's toString appears in the debug log.
   */
  public final void setConversationViewParams(DisplayConfig viewParams) {
    Logger.debug("Messaging", "Setting conversation view params : " + viewParams);
    this.viewParams = viewParams;
  }

  /**
   * A file message the conversation screen has no local copy of (ConversationFragment.onAttachmentSelected: message
   * time, file row id, type, brand, target, swift path, action). Lost: not in the tree: the download entry this
   * started (no download of this form on AppComponent or FileSharingManager, whose download message is not posted by
   * any file); the download reports its failure (the failed-download toast).
   */
  public final void downloadFile(long messageTime, long fileRowId, FileType fileType, String brandId, String targetId, String swiftPath, String action) {
    new app.messaging.events.DownloadCallback().onFailure(new Exception("the download request is not in the tree"));
  }
}

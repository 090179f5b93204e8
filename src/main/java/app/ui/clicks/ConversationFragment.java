/*
 * Runs a brand's chat conversation screen as an Android fragment: it binds the message list, input
 * box, attachment menu and connection banner, and ties them to the AppComponent held by
 * AppContainer. onCreate reads brand, auth record and view params; onActivityCreated wires the
 * list and campaign helper; onResume registers receivers, marks the brand foreground, shows
 * outbound campaign text and restores the draft; onPause undoes this and saves draft and scroll
 * position. Permission, camera, gallery, document, save-file and date-picker flows share request
 * codes across the launchers, onRequestPermissionsResult and onActivityResult, while overlays sit
 * on the child back stack.
 */
package app.ui.clicks;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.evdedex.infra.database.DataBaseCommand;

import com.evdedex.infra.messaging_ui.fragment.ConnectionStatusController;
import com.evdedex.infra.messaging_ui.fragment.ConnectionStatusReceiver;
import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;
import com.evdedex.infra.messaging_ui.uicomponents.AttachmentMenu;
import com.evdedex.infra.messaging_ui.uicomponents.ScrollDownIndicator;
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.infra.messaging_ui.utils.ConversationInBackgroundService;
import com.selvenia.v9.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.UninitializedPropertyAccessException;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.dialog.BrandConnection;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationDbTask;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.MessageType;
import app.chat.dialog.WelcomeMessageTask;
import appointment.scheduler.AppointmentInfo;
import auth.AccountRecord;
import auth.AuthType;
import app.datepicker.CalendarInitInfo;
import conversation.AdapterUpdateCallback;
import campaign.CampaignHelper;
import accounts.LinkUtils;
import message.ChatMessage;
import command.UnregisterPusherCommand;
import androidx.core.content.ContextCompat;
import app.messaging.util.AppConfig;
import locale.LocaleManager;
import app.dispatch2.DispatchRunnable;
import app.crypto.Decryptor;
import app.crypto.DbEncryptionService;
import app.crypto.DbEncryptionService2;
import dates.TextFormat;
import dialogs.DialogButtonListener;
import app.util2.EncryptionVersion;
import app.events.LifecycleEvent;
import threading.SdkExecutor;
import app.connection.FetchConversationManager;
import app.upload.FileType;
import infra.AppSingleton;
import infra.InternetConnectionService;
import infra.DisplayConfig;
import infra.EnvironmentConfig;
import infra.ReceiverRegistration;
import infra.SessionContext;
import listeners.ConnectionAwareListener;
import logging.Logger;
import app.upload.FileSharingTypes;
import menu.ChatFeedbackListener;
import menu.ContextualMenu;
import menu.ContextualMenuFooter;
import menu.ContextualMenuToolbar;
import app.messages.list.MessageList;
import app.messages.list.MessagesAsListAdapter;
import app.messages.list.ViewUpdateTask;
import app.messages.list.WindowAttachListener;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import notifications.NotificationController;
import analytics.AppHelper;
import app.auth3.AuthState;
import app.auth3.ConsumerManager;
import app.auth3.PreferenceStore;
import presence.PresenceStatus;
import requests.DimensionsEvent;
import evrevo.EvreVoFragment;
import sdk.SdkState;
import app.chat.AppServices;
import chat.sharing.SharingType;
import app.socket.SocketManager;
import state.ViewUtils;
import app.connection2.ConnectingState;
import com.evdedex.infra.utils.LocalBroadcast;
import timers.CampaignIntentListener;
import util.MiscUtils;
import app.chat.dialog.CampaignMessageCallback;
import app.ui.listeners.MessagingView;
import media.ImageActionListener;
import app.ui.listeners.ConversationActions;

/**
 * Implements the view, feedback, conversation and image listener interfaces so child views and
 * overlays call back into it; most of those callbacks forward to the host's FeedbackListener held
 * in listener.
 */
public class ConversationFragment 
        extends Fragment 
        implements ViewCallbacks, 
                    ChatFeedbackListener, 
                    ConversationCallbacks, 
                    ImageActionListener {
    public static final int NO_FLAGS = 0;

    /**
     * Contextual menu state saved under bundle_contextual_behavior_state; onCreate restores it
     * before initConversationProvider hands it to the menu, so the menu comes back in the state it
     * had before recreation. Null on a first launch.
     */
    public ArrayList contextualBehaviorState;
    /**
     * Layout manager state read back in onActivityCreated from a saved bundle; null on a first
     * launch.
     */
    public Parcelable recyclerViewState;

    /**
     * From the view_params argument; handed to messaging in onActivityCreated and to initBrand on
     * every resume that gets past the initialization check.
     */
    public DisplayConfig viewParams;
    /**
     * True only when both the announce_agent_typing and show_agent_typing_in_message_bubble
     * configs are on; set in onActivityCreated.
     */
    public boolean announceAgentTyping;
    /**
     * Built in initConversationProvider. Its display name keys the draft text, the foreground
     * removal in onPause and the message list setup, and its preview text is the target id placed
     * in the foreground sets.
     */
    public SessionContext conversationIdProvider;
    /**
     * Set just before a runtime permission request and cleared at the top of
     * onRequestPermissionsResult. While set, onResume keeps expectingActivityResult and onPause
     * skips moving the brand to the background, since the system permission dialog itself pauses
     * the fragment.
     */
    public boolean pendingPermissionRequest; 
    public CampaignHelper campaignHelper;
    public ChatMessageListRecyclerView messageList;
    public ReceiverRegistration connectionReceiver; 
    /**
     * pendingDialogId and pendingUrl hold a cobrowse request across a permission round:
     * startCaptureWithPermissions stores them, result codes 5 and 6 replay them, and showCobrowse
     * clears them once it adds the overlay.
     */
    public String pendingDialogId; 
    public String pendingUrl; 
    public TextView emptyView;
    /**
     * The connection banner; onResume gives it this fragment and a receiver registration, onPause
     * takes both away again.
     */
    public ConnectionStatusController connectionStatusView;
    public AmsEnterMessage enterMessage;
    public ContextualMenu contextualMenu;
    /**
     * isLoadingHidden and isUiHidden are reset to false in onResume when the UI must wait for
     * authentication.
     */
    public boolean isLoadingHidden;
    public boolean isUiHidden;
    public boolean contextualBehaviorStateFile;
    /**
     * Set before openFile, startCamera, startGallery, createDocument and openDocumentPicker launch
     * another activity. onStop uses it to keep an unauthenticated session alive in a service,
     * onPause uses it to skip clearing cached data, and onResume clears it unless a permission
     * request is pending.
     */
    public boolean expectingActivityResult;
    /**
     * Plays the same role as expectingActivityResult for the date picker; cleared on resume and
     * whenever request code 7 returns.
     */
    public boolean expectingDatePicker;
    /**
     * Auth record from the auth_key argument; passed to initBrand and checked for AuthType.AUTH
     * before any outbound campaign message is shown.
     */
    public AccountRecord authKey;
    public String brandId;
    /**
     * Chooses document over photo sharing in the storage permission flow; reset to false once a
     * code 1 result has handled it, whether granted or denied.
     */
    public boolean isDocumentShare;
    public AttachmentMenu attachmentMenu;
    public RelativeLayout enterMessageContainer;
    /**
     * Hides the input box in onViewCreated. It comes from the read_only argument, is overridden by
     * the view params' enabled flag when view params exist, and is restored from saved state in
     * onCreateView.
     */
    public boolean readOnly = false;
    public String conversationId;
    public View loadingView;
    public boolean isConnected;
    /**
     * Read from the SDKMode argument; when true, onCreateView leaves the inflated background
     * untouched.
     */
    public boolean isSdkMode;
    /**
     * Host callbacks: the activity when it implements FeedbackListener, otherwise a
     * NoOpFeedbackListener, so the forwarding methods have a target once onActivityCreated has
     * run.
     */
    public FeedbackListener listener;

    /**
     * Receivers built lazily on the first onResume and unregistered together in onPause through
     * closeReceivers; each pairs a SessionContext action filter with a ConversationReceiver.
     */
    public ReceiverRegistration csatDialogReceiver;
    public ReceiverRegistration unauthenticatedReceiver;
    public ReceiverRegistration fileUploadReceiver;
    public ReceiverRegistration agentTypingReceiver;
    public ReceiverRegistration cobrowseReceivedReceiver;
    public ReceiverRegistration cobrowseWebViewReceiver;
    public ReceiverRegistration formUrlReceiver;
    public ReceiverRegistration csatReceiver;

    /**
     * The full-screen image overlay last added by onAttachmentSelected.
     */
    public FullImageFragment imagePreviewFragment;

    /**
     * Needs contextualBehaviorState and contextualBehaviorStateFile already restored, which is why
     * onCreate calls it last. The contextual_menu_on_toolbar config picks the toolbar or the
     * footer variant; both receive this fragment and the same restored state.
     */
    private void initConversationProvider() {
        Logger.debug("ConversationFragment", "initConversationProvider");
        brandId = getArguments().getString("brand_id");
        conversationIdProvider = new SessionContext(this);
        contextualMenu = AppConfig.getBooleanConfig(R.bool.contextual_menu_on_toolbar) ? 
                new ContextualMenuToolbar(this, contextualBehaviorState, contextualBehaviorStateFile) :
                new ContextualMenuFooter(this, contextualBehaviorState, contextualBehaviorStateFile);
    }

    /**
     * Inflates the layout and, after recreation, restores conversationId and readOnly from the
     * keys onSaveInstanceState writes; this readOnly replaces the value onCreate took from the
     * arguments.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("ConversationFragment", "onCreateView = " + brandId);
        View view = inflater.inflate(R.layout.lpmessaging_ui_fragment_conversation, container, false);
        if (savedInstanceState != null) {
            conversationId = savedInstanceState.getString("bundle_conversation_id");
            readOnly = savedInstanceState.getBoolean("read_only");
        }
        if (!isSdkMode) {
            // BitmapFactory returns null when the drawable cannot be decoded as a bitmap, such as
            // a color or vector resource; in that case the plain conversation_background color is
            // used instead of the drawable.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.conversation_background);
            if (bitmap != null) {
                view.setBackground(getResources().getDrawable(R.drawable.conversation_background));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.conversation_background));
            }
        }
        return view;
    }

    /**
     * Unregisters any number of registrations and skips nulls, so onPause can pass receivers that
     * were never created, for example after an early return from onResume.
     */
    public static void closeReceivers(ReceiverRegistration... relays) {
        for (ReceiverRegistration relay : relays) {
            if (relay != null) {
                relay.unregister();
            }
        }
    }

    /**
     * Cancels the campaign helper's off-hours and TTR timers, detaches the adapter's media
     * listener from the logging listener list, and after super has run marks the consumer manager
     * NOT_AUTHENTICATED. That write happens under the manager's own lock; if messaging or the
     * manager is missing, only a warning is logged.
     */
    @Override
    public final void onDestroy() {
        CampaignHelper campaignHelper = this.campaignHelper;
        if (campaignHelper != null) {
            campaignHelper.offHoursTimer.cancel();
            campaignHelper.ttrTimer.cancel();
        }
        if (messageList != null && messageList.adapter != null) {
            app.logging.Logger.listeners.remove(messageList.adapter.mediaHelper.listener);
        }
        Logger.debug("ConversationFragment", "onDestroy");
        super.onDestroy();
        if ((AppComponent) AppContainer.get().component != null) {
            ConsumerManager consumerManager = AppSingleton.instance.consumerManager;
            if (consumerManager != null) {
                synchronized (consumerManager) {
                    consumerManager.state = AuthState.NOT_AUTHENTICATED;
                }
            } else {
                Logger.warn("Messaging", "onConversationDestroyed: Consumer manager is not initialized");
            }
        } else {
            Logger.warn("ConversationFragment", "onDestroy: Messaging is not initialized");
        }
    }

    /**
     * Returns early when messaging is not initialized, leaving everything unregistered. Otherwise,
     * in this order, it stops the background service, resets the expectation flags, handles a
     * pending hide request, registers receivers, marks the brand foreground, shows any outbound
     * campaign message, clears notifications, syncs the connection state and restores the draft.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Logger.debug("ConversationFragment", "onResume: ");
        AppComponent messaging = (AppComponent) AppContainer.get().component;
        if (messaging == null) {
            Logger.warn("ConversationFragment", "onResume: Messaging is not initialized");
            return;
        }
        Logger.debug("d0", "Setting conversation background state to: false");
        // Static flag shared through ViewUtils; onPause sets it back to true.
        state.ViewUtils.conversationInBackground = false;
        try {
            boolean serviceRunning = false;
            // ConversationInBackgroundService is started by onStop to keep an unauthenticated
            // session alive; here it is stopped only if the running-services list names its class.
            // Any failure, including a null activity, is logged and resume continues.
            for (ActivityManager.RunningServiceInfo service : ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
                if (ConversationInBackgroundService.class.getName().equals(service.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            if (serviceRunning) {
                getActivity().stopService(new Intent(getActivity().getBaseContext(), ConversationInBackgroundService.class));
            }
        } catch (Exception e) {
            Logger.error("ConversationFragment", 233, "Failed to stop ConversationInBackground service: ", e);
        }
        // While a permission dialog is open the flag is kept, so the pause that dialog causes
        // still counts as waiting for a result.
        if (!this.pendingPermissionRequest) {
            this.expectingActivityResult = false;
        }
        this.expectingDatePicker = false;

        // One-shot request: the static flag is cleared first so the removal happens once, and the
        // early return means nothing below runs for a fragment that is being removed.
        if (ViewUtils.hideConversation) {
            Logger.info("ConversationFragment", "Hiding the conversation screen");
            ViewUtils.hideConversation = false;
            try {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commit();
            } catch (Exception e) {
                String activityName = "";
                if (getActivity() != null) {
                    activityName = getActivity().getClass().getName();
                }
                Logger.error("ConversationFragment", 337, "onResume: Failed to remove attached fragment from activity: ".concat(activityName), e);
            }
            return;
        }

        AppComponent loadingMessaging = (AppComponent) AppContainer.get().component;
        if (loadingMessaging == null) {
            Logger.warn("ConversationFragment", "refreshLoadingViewOption: Messaging is not initialized");
        } else {
            // The connection counts as ready only when the singleton state is ready and the
            // brand's connection reports connected.
            boolean isConnectionReady = AppSingleton.instance.isStateReady() ? loadingMessaging.connections.isConnected(this.brandId) : false;
            // With lp_hide_ui_until_auth on and no ready connection the loading view stays
            // visible; in every other case it is hidden. Example: config on and not connected
            // gives VISIBLE, config off gives GONE whatever the connection.
            if (AppConfig.getBooleanConfig(R.bool.lp_hide_ui_until_auth) && !isConnectionReady) {
                this.isLoadingHidden = false;
                this.isUiHidden = false;
                if (this.loadingView != null) {
                    this.loadingView.setVisibility(View.VISIBLE);
                }
            } else if (this.loadingView != null) {
                this.loadingView.setVisibility(View.GONE);
            }
        }

        // Built once and then registered on every resume; onPause unregisters it. Because the
        // filter is built only on the first resume, BROADCAST_SOCKET_OPEN_ACTION is included
        // according to the config value at that moment.
        if (this.connectionReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("BROADCAST_KEY_SOCKET_READY_ACTION");
            filter.addAction("BROADCAST_AMS_CONNECTION_UPDATE_ACTION");
            filter.addAction("BROADCAST_KEY_AUTH_COMPLETED_ACTION");
            Logger.debug("ConversationFragment", "registerConnectionReceiver - lp_hide_ui_until_auth:" + AppConfig.getBooleanConfig(R.bool.lp_hide_ui_until_auth));
            if (AppConfig.getBooleanConfig(R.bool.lp_hide_ui_until_auth)) {
                filter.addAction("BROADCAST_SOCKET_OPEN_ACTION");
            }
            ConversationReceiver receiver = new ConversationReceiver(this, 7);
            connectionReceiver = new ReceiverRegistration(filter, receiver);
        }
        this.connectionReceiver.register();

        // The integer passed to each ConversationReceiver differs per filter. When a registration
        // exists from an earlier resume it is registered again; otherwise a new one is built for
        // these actions.
        if (this.csatReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("BROADCAST_UPDATE_CSAT_CONVERSATION");
            filter.addAction("BROADCAST_UPDATE_CONVERSATION_CLOSED");
            ConversationReceiver receiver = new ConversationReceiver(this, 3);
            this.csatReceiver = new ReceiverRegistration(filter, receiver);
        } else {
            this.csatReceiver.register();
        }

        if (this.csatDialogReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("BROADCAST_UPDATE_CSAT_DIALOG");
            filter.addAction("BROADCAST_UPDATE_DIALOG_CLOSED");
            ConversationReceiver receiver = new ConversationReceiver(this, 0);
            this.csatDialogReceiver = new ReceiverRegistration(filter, receiver);
        } else {
            this.csatDialogReceiver.register();
        }

        if (this.formUrlReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("BROADCAST_UPDATE_FORM_URL");
            ConversationReceiver receiver = new ConversationReceiver(this, 8);
            this.formUrlReceiver = new ReceiverRegistration(filter, receiver);
        } else {
            this.formUrlReceiver.register();
        }

        if (this.cobrowseWebViewReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("BROADCAST_COBROWSE_WEBVIEW");
            ConversationReceiver receiver = new ConversationReceiver(this, 4);
            this.cobrowseWebViewReceiver = new ReceiverRegistration(filter, receiver);
        } else {
            this.cobrowseWebViewReceiver.register();
        }

        if (this.cobrowseReceivedReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("BROADCAST_COBROWSE_RECEIVED");
            ConversationReceiver receiver = new ConversationReceiver(this, 2);
            this.cobrowseReceivedReceiver = new ReceiverRegistration(filter, receiver);
        } else {
            this.cobrowseReceivedReceiver.register();
        }

        // onPause nulls resumedFragment and drops receiverRegistration, so after any pause the
        // else branch builds a fresh registration for the five connection actions, delivered to
        // the same ConnectionStatusController.
        this.connectionStatusView.resumedFragment = this;
        if (this.connectionStatusView.receiverRegistration != null) {
            this.connectionStatusView.receiverRegistration.register();
        } else {
            SessionContext filter = new SessionContext();
            filter.addAction("BROADCAST_START_CONNECTING");
            filter.addAction("BROADCAST_KEY_SOCKET_READY_ACTION");
            filter.addAction("CONNECTION_DISCONNECTED");
            filter.addAction("BROADCAST_CONNECTING_TO_SERVER_ERROR");
            filter.addAction("BROADCAST_SOCKET_OPEN_ACTION");
            ConnectionStatusReceiver callback = new ConnectionStatusReceiver(this.connectionStatusView);
            this.connectionStatusView.receiverRegistration = new ReceiverRegistration(filter, callback);
        }

        if (this.agentTypingReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("agent_typing");
            ConversationReceiver receiver = new ConversationReceiver(this, 9);
            this.agentTypingReceiver = new ReceiverRegistration(filter, receiver);
        } else {
            this.agentTypingReceiver.register();
        }

        if (this.unauthenticatedReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("LP_ON_UNAUTHENTICATED_USER_EXPIRED_INTENT_ACTION");
            ConversationReceiver receiver = new ConversationReceiver(this, 1);
            this.unauthenticatedReceiver = new ReceiverRegistration(filter, receiver);
        } else {
            this.unauthenticatedReceiver.register();
        }

        if (this.fileUploadReceiver == null) {
            SessionContext filter = new SessionContext();
            filter.addAction("BROADCAST_FILE_UPLOAD_FAILED");
            ConversationReceiver receiver = new ConversationReceiver(this, 5);
            this.fileUploadReceiver = new ReceiverRegistration(filter, receiver);
        } else {
            this.fileUploadReceiver.register();
        }
        // Marks this screen foreground in the EnvironmentConfig sets: the preview text goes into
        // blockedKeys and the brand into allowedKeys. A SCREEN_FOREGROUND_ACTION broadcast goes
        // out only when at least one was newly added, so a repeat resume with both already present
        // sends nothing.
        boolean shouldNotify;
        EnvironmentConfig notificationTracker = EnvironmentConfig.getInstance();
        String foregroundBrandId = this.brandId;
        String targetId = conversationIdProvider.getPreviewText();
        Logger.info("ForegroundService", "register with brand " + foregroundBrandId);
        if (!TextUtils.isEmpty(targetId) && !notificationTracker.blockedKeys.contains(targetId)) {
            notificationTracker.blockedKeys.add(targetId);
            shouldNotify = true;
        } else {
            shouldNotify = false;
        }
        if (!TextUtils.isEmpty(foregroundBrandId) && !notificationTracker.allowedKeys.contains(foregroundBrandId)) {
            notificationTracker.allowedKeys.add(foregroundBrandId);
            shouldNotify = true;
        }
        if (shouldNotify) {
            Bundle bundle = new Bundle();
            bundle.putString("brand_id", foregroundBrandId);
            bundle.putString("target_id", targetId);
            bundle.putBoolean("is_foreground", true);
            LocalBroadcast.sendBroadcast(bundle, "SCREEN_FOREGROUND_ACTION");
        }

        AppComponent foregroundMessaging = (AppComponent) AppContainer.get().component;
        String foregroundBrand = this.brandId;
        AccountRecord authKey = this.authKey;
        DisplayConfig viewParams = this.viewParams;
        Logger.debug("Messaging", "moveToForeground: brandId = " + foregroundBrand);
        // initBrand runs before the connection lookup so the brand's connection can exist; the
        // lifecycle event is posted to that connection's state machine only when it does.
        foregroundMessaging.initBrand(foregroundBrand, authKey, viewParams);
        BrandConnection connection = foregroundMessaging.connections.getConnection(foregroundBrand);
        if (connection != null) {
            Logger.log("AmsConnection", 2, "moveToForeground for brand " + connection.brandId);
            connection.stateMachine.postEvent(new LifecycleEvent(3));
        }
        // Labelled block so break outbound can leave the campaign handling early. It runs only for
        // a brand with an account whose auth record is of type AUTH.
        outbound: {
            if (foregroundMessaging.hasAccount(foregroundBrand) && authKey.authType == AuthType.AUTH) {
                AppComponent campaignMessaging = (AppComponent) AppContainer.get().component;
                ConversationActions campaignCallback = new ConversationActions(campaignMessaging, 0);
                SharedPreferences campaignPreferences = LinkUtils.preferences;
                String campaignId;
                // A clicked push notification wins and its conversation id is used. Otherwise,
                // with show_outbound_in_app_message off, any stored outbound welcome message is
                // removed and the block is left; with it on, the brand's outbound id is used.
                if (campaignPreferences != null ? campaignPreferences.getBoolean("is_push_notification_clicked", false) : false) {
                    campaignId = LinkUtils.getConversationId();
                } else {
                    if (!AppConfig.getBooleanConfig(R.bool.show_outbound_in_app_message)) {
                        Logger.debug("ConversationUtils",
                                "updateOutboundCampaignMessage: Removing existing outbound welcome message");
                        campaignMessaging.repository.removeOutboundMessage().execute();
                        break outbound;
                    }
                    campaignId = LinkUtils.getOutboundId(foregroundBrand);
                }
                // Stored chat message for the campaign; null when no id was found, which sends the
                // text lookup to preferences below.
                ChatMessage campaignInfo = !TextUtils.isEmpty(campaignId) ? LinkUtils.getChatMessage(campaignId, foregroundBrand) : null;
                String campaignMessage;
                // From metadata, "content" wins. Otherwise a ContentEvent's "message" is used,
                // falling back to campaignInfo.body when that is empty. Any other or unparsable
                // metadata yields an empty message.
                if (campaignInfo != null && !TextUtils.isEmpty(campaignInfo.extra)) {
                    String metadata = campaignInfo.extra;
                    if (!TextUtils.isEmpty(metadata)) {
                        try {
                            JSONObject object = new JSONObject(metadata);
                            if (object.has("content")) {
                                campaignMessage = object.optString("content");
                            } else if (object.has("type") && object.optString("type").equalsIgnoreCase("ContentEvent")) {
                                campaignMessage = object.optString("message");
                                if (TextUtils.isEmpty(campaignMessage)) {
                                    campaignMessage = campaignInfo.body;
                                }
                            } else {
                                campaignMessage = "";
                            }
                        } catch (JSONException e) {
                            Logger.error("ConversationUtils", 353, "Exception while parsing json.", e);
                            campaignMessage = "";
                        }
                    } else {
                        campaignMessage = "";
                    }
                } else {
                    // Without metadata the text comes from preferences under
                    // message::<campaignId>::<brandId>, decrypted as VERSION_1; for campaign c1
                    // and brand b the key is message::c1::b. A null campaign id gives a null key.
                    SharedPreferences messagePreferences = LinkUtils.preferences;
                    campaignMessage = Decryptor.decrypt(EncryptionVersion.VERSION_1,
                            messagePreferences != null ? messagePreferences.getString(campaignId != null ? "message::" + campaignId + "::" + foregroundBrand : null, "") : null);
                }
                // RichContentEvent metadata makes the message AGENT_STRUCTURED_CONTENT; no chat
                // message, no metadata, another type or unparsable JSON gives BRAND.
                MessageType messageType;
                if (campaignInfo != null) {
                    String metadata = campaignInfo.extra;
                    boolean isRichContent;
                    if (!TextUtils.isEmpty(metadata)) {
                        try {
                            JSONObject object = new JSONObject(metadata);
                            isRichContent = object.has("type") && object.optString("type").equalsIgnoreCase("RichContentEvent");
                        } catch (JSONException e) {
                            Logger.error("ConversationUtils", 353, "Exception while parsing json.", e);
                            isRichContent = false;
                        }
                    } else {
                        isRichContent = false;
                    }
                    if (isRichContent) {
                        messageType = MessageType.AGENT_STRUCTURED_CONTENT;
                    } else {
                        messageType = MessageType.BRAND;
                    }
                } else {
                    messageType = MessageType.BRAND;
                }
                SharedPreferences transactionPreferences = LinkUtils.preferences;
                // The transaction id uses the same key scheme with a transactionId prefix and a
                // null default.
                String transactionId = Decryptor.decrypt(EncryptionVersion.VERSION_1,
                        transactionPreferences != null ? transactionPreferences.getString(campaignId != null ? "transactionId::" + campaignId + "::" + foregroundBrand : null, null) : null);
                Logger.debug("ConversationUtils",
                        new StringBuilder("newOutboundMessage: ").append(campaignMessage).append("\nmsgType: ").append(messageType.name()).toString());
                AppComponent callbackMessaging = campaignCallback.controller;
                // A non-empty message is written as the welcome message through a
                // WelcomeMessageTask run by DataBaseCommand, with CampaignMessageCallback
                // receiving brand, text, type, chat message and transaction id; an empty one
                // removes any existing outbound message instead.
                if (!TextUtils.isEmpty(campaignMessage)) {
                    ConversationManager conversationManager = callbackMessaging.repository;
                    DataBaseCommand query = new DataBaseCommand(new WelcomeMessageTask(conversationManager, 3));
                    query.listener = new CampaignMessageCallback(campaignCallback, foregroundBrand, campaignMessage, messageType, campaignInfo, transactionId);
                    query.execute();
                } else {
                    Logger.debug("ConversationUtils",
                            "displayOutboundCampaignMessage: Removing existing outbound welcome message");
                    callbackMessaging.repository.removeOutboundMessage().execute();
                }
            }
        }

        // Clears the brand's pending notification texts and unread count, broadcasts an unread
        // count of 0, and cancels the notification posted under the brand tag with this fixed id.
        // getActivity must be non-null here.
        NotificationController notificationController = NotificationController.instance;
        Context context = getActivity();
        String brandId2 = this.brandId;
        String logMessage = "Clearing notification messages for brand " + brandId2;
        Logger.info(NotificationController.TAG, logMessage);
        notificationController.messages.remove(brandId2);
        notificationController.counts.remove(brandId2);
        Intent intent = new Intent("ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_ACTION");
        intent.putExtra("ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_EXTRA", 0);
        context.sendBroadcast(intent);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(brandId2, 1212322);
        boolean isMessagingInitialized = AppSingleton.instance.isStateReady();
        Logger.info("ConversationFragment", "onResume: Is messaging initialized? " + isMessagingInitialized);
        // All three connection facts are false when the messaging state is not ready. isConnected
        // is stored before onConnectionChanged passes it on, and the send button is refreshed
        // after the socket-open state is set.
        boolean connected = isMessagingInitialized && messaging.connections.isConnected(brandId);
        this.isConnected = connected;
        onConnectionChanged(connected);
        boolean socketOpen = isMessagingInitialized && messaging.connections.isSocketOpen(brandId);
        enterMessage.isSocketOpen = socketOpen;
        enterMessage.updateSendButton();
        boolean isConnecting;
        if (isMessagingInitialized) {
            BrandConnection brandConnection = messaging.connections.getConnection(brandId);
            isConnecting = brandConnection != null && brandConnection.stateMachine.activeState() instanceof ConnectingState;
        } else {
            isConnecting = false;
        }
        // showConnecting is true when the brand is in unauthenticated mode or its state machine is
        // in ConnectingState; the non-short-circuit | evaluates both sides. It matters only in the
        // not-connected branch.
        boolean showConnecting = (isMessagingInitialized && messaging.accounts.isInUnAuthMode(brandId)) | isConnecting;
        if (connected) {
            this.connectionStatusView.m();
        } else {
            this.connectionStatusView.n(showConnecting);
        }
        // Campaign receivers are handled only for the features the helper has enabled, each built
        // on first use and registered again later, like the receivers above. The off-hours check
        // is scheduled whenever the helper exists, even with both features off.
        if (this.campaignHelper != null) {
            String brandId = this.brandId;
            CampaignHelper campaignHelper = this.campaignHelper;
            if (campaignHelper.ttrEnabled) {
                ReceiverRegistration ttrReceiver = campaignHelper.ttrReceiver;
                if (ttrReceiver == null) {
                    SessionContext filter = new SessionContext();
                    filter.addAction("BROADCAST_UPDATE_CONVERSATION_TTR");
                    CampaignIntentListener receiver = new CampaignIntentListener(campaignHelper, 0);
                    campaignHelper.ttrReceiver = new ReceiverRegistration(filter, receiver);
                } else {
                    ttrReceiver.register();
                }
            }
            if (campaignHelper.offHoursEnabled) {
                ReceiverRegistration offHoursReceiver = campaignHelper.offHoursReceiver;
                if (offHoursReceiver == null) {
                    SessionContext filter = new SessionContext();
                    filter.addAction("BROADCAST_UPDATE_CONVERSATION_OFF_HOURS");
                    CampaignIntentListener receiver = new CampaignIntentListener(campaignHelper, 1);
                    campaignHelper.offHoursReceiver = new ReceiverRegistration(filter, receiver);
                } else {
                    offHoursReceiver.register();
                }
            }
            ((AppComponent) AppContainer.get().component).amsConversations.scheduleOffHoursCheck(brandId);
        }
        // Restores the draft onPause saved for this brand key. Decryption happens only when a
        // version entry exists; the stored int (default 1 here) is turned into an
        // EncryptionVersion, and an empty result leaves the input as it is.
        String key = ((SessionContext) enterMessage.brandIdProvider).getDisplayName();
        String encryptedValue = PreferenceStore.getString("KEY_TYPED_TEXT", key, "");
        if (PreferenceStore.getInstance().contains("KEY_TYPED_TEXT_ENCRYPT_VERSION", key)) {
            int typedTextEncryptVersion = PreferenceStore.getInstance().getInt(1, "KEY_TYPED_TEXT_ENCRYPT_VERSION", key);
            EncryptionVersion encryptionVersion = EncryptionVersion.forValue(typedTextEncryptVersion);
            String decryptedText = Decryptor.decrypt(encryptionVersion, encryptedValue);
            if (!TextUtils.isEmpty(decryptedText)) {
                TextView textView = enterMessage.messageText;
                if (textView != null) {
                    textView.setText(decryptedText);
                }
            }
        }

        if (this.messageList != null && !InternetConnectionService.isNetworkAvailable()) {
            Logger.debug("ConversationFragment", "No internet connection. Adding message listener");
            this.messageList.addMessageListener();
        }
    }

    /**
     * The contextual menu's listener lives between onStart and onStop; onStop sets it back to
     * null.
     */
    @Override
    public final void onStart() {
        super.onStart();
        contextualMenu.listener = new ConversationReceiver(this, 6);
    }

    /**
     * When the user left for an external activity or the date picker while the brand is in
     * unauthenticated mode, ConversationInBackgroundService is started with the brand id, and the
     * next onResume stops it. The dialog fetch status map is cleared on every stop.
     */
    @Override
    public final void onStop() {
        super.onStop();
        Logger.debug("ConversationFragment", "onStop:");
        boolean unauthenticated = ((AppComponent) AppContainer.get().component).accounts.isInUnAuthMode(brandId);
        if ((expectingActivityResult || expectingDatePicker) && unauthenticated) {
            try {
                Intent intent = new Intent(getActivity().getBaseContext(), ConversationInBackgroundService.class);
                intent.putExtra("bundle_brand_id", brandId);
                getActivity().startService(intent);
            } catch (Exception e) {
                Logger.error("ConversationFragment", 232, "Failed to start ConversationInBackgroundService: ", e);
            }
        }
        contextualMenu.listener = null;
        Logger.debug("FetchConversationManager", "clearDialogRequestStatusMap");
        FetchConversationManager.dialogFetchStatus.clear();
    }

    /**
     * fileOption 1 shares the file through ACTION_SEND and 2 opens it with ACTION_VIEW; any other
     * value leaves an action-less intent with a null chooser title. An empty path only logs and
     * returns.
     */
    public final void openFile(String url, int fileOption) {
        Intent intent;
        String title = null;
        if (TextUtils.isEmpty(url)) {
            Logger.debug("ConversationFragment",
                    new StringBuilder("invalid filepath = ").append(url).append(" cannot perform action ").append(MiscUtils.actionName(fileOption)).toString());
            return;
        }
        File file = new File(url);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeType = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase());
        FragmentActivity activity = getActivity();
        // The authority must match the FileProvider declared for this package; getUriForFile
        // throws IllegalArgumentException for a file outside that provider's configured paths, and
        // nothing here catches it.
        Uri uri = FileProvider.getUriForFile(activity,
                "com.evdedex.infra.provider." + getActivity().getApplicationInfo().packageName, file);
        intent = new Intent();
        switch (fileOption) {
            case 1:
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setDataAndType(uri, mimeType);
                // Lets the receiving app read the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                title = getResources().getString(R.string.lp_file_share);
                break;
            case 2:
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mimeType);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                title = getResources().getString(R.string.lp_file_open);
                break;
        }
        // Each app that can handle the intent also gets read access to the URI explicitly, in
        // addition to the intent flag, before the chooser starts.
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfoList != null && !resInfoList.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                getActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        // Set before launching so onPause and onStop treat the user as still inside the
        // conversation.
        this.expectingActivityResult = true;
        getActivity().startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Reports the new view size together with the brand's connection URL and the current
     * conversation id.
     */
    @Override
    public final void onDimensionsChanged(int width, int height) {
        AppComponent messaging = (AppComponent) AppContainer.get().component;
        String brandId = this.brandId;
        String conversationId = this.conversationId;
        String accountName = messaging.accounts.getConnectionUrl(brandId);
        DimensionsEvent dimensionsEvent = new DimensionsEvent(accountName, width, height, conversationId);
        dimensionsEvent.send();
    }

    /**
     * urlType selects the intent: 1 web view, 2 dialer with tel:, 3 mail with mailto:, 4 the raw
     * URI with ACTION_VIEW; other values do nothing. The activity starts only when some app
     * resolves it, and any exception is logged.
     */
    public final void openLink(String url, int urlType) {
        Uri uri = null;
        Intent intent = null;
        try {
            switch (urlType) {
                case 1:
                    intent = new Intent(Intent.ACTION_VIEW);
                    String scheme = null;
                    try {
                        scheme = Uri.parse(url).getScheme();
                    } catch (Exception e) {
                    }
                    uri = Uri.parse(scheme == null ? "http://" + url : url);
                    break;
                case 2:
                    intent = new Intent(Intent.ACTION_DIAL);
                    uri = Uri.parse("tel:" + url);
                    break;
                case 3:
                    intent = new Intent(Intent.ACTION_SENDTO);
                    uri = Uri.parse("mailto:" + url);
                    break;
                case 4:
                    uri = Uri.parse(url);
                    intent = new Intent(Intent.ACTION_VIEW);
                    break;
            }
            if (intent != null && uri != null) {
                intent.setData(uri);
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            Logger.error("ConversationFragment", 240, "Failed to open a link.", e);
        }
    }

    /** An activity that permission checks can use: present and not finishing (the attachment menu's camera item). */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * True only when the app's manifest requests CAMERA. An unknown package or a manifest with no
     * requested permissions gives false.
     */
    public static boolean hasCameraPermissionDeclared(FragmentActivity activity) {
        String packageName = activity.getPackageName();
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] pminfoArray = pi.requestedPermissions;
            if (pminfoArray != null) {
                for (String pminfo : pminfoArray) {
                    if (pminfo.equals(Manifest.permission.CAMERA)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Stores the cobrowse target first so onRequestPermissionsResult can call this method again
     * for codes 5 and 6. On API 23 and up it asks for camera, then on a later pass for record
     * audio, one permission per round; once neither is missing, or below API 23, it shows the
     * cobrowse overlay.
     */
    public final void startCaptureWithPermissions(String dialogId, String url) {
        pendingDialogId = dialogId;
        pendingUrl = url;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FragmentActivity activity = getActivity();
            boolean permissionDeclared = hasCameraPermissionDeclared(activity);
            // A camera permission the manifest does not request is treated as granted, so no
            // request is made for it.
            int cameraPermission = !permissionDeclared ? PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                pendingPermissionRequest = true;
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
                return;
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                pendingPermissionRequest = true;
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 6);
                return;
            }
        }
        showCobrowse(dialogId, url);
    }

    /**
     * The host is told about the session change only while a FeedbackFragment is in the child
     * manager.
     */
    @Override
    public final void onStatusChanged(int status, String brandId) {
        FeedbackFragment feedbackFragment = getFeedbackFragment();
        if (feedbackFragment != null) {
            listener.onSessionChanged(feedbackFragment);
        }

        // The host callbacks' one (int, String) slot: the survey's rating and conversation id.
        ((AppComponent) AppContainer.get().component).executor.showError(status, brandId);
    }

    @Override
    public final void setLoading(boolean loading) {
        listener.setLoading(loading);
    }

    /**
     * Returns true at once when the storage permission for this API level is held. Otherwise it
     * removes the executor's message for the current sharing type, requests permission with code 1
     * and returns false, leaving the next step to onRequestPermissionsResult. On API 33 and up
     * READ_MEDIA_IMAGES is checked and requested; below, WRITE_EXTERNAL_STORAGE is checked and
     * both external storage permissions are requested.
     */
    public final boolean ensureStoragePermission(FragmentActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        SharingType sharingType = SharingType.PHOTO_SHARING;
        if (isDocumentShare) {
            sharingType = SharingType.DOCUMENT_SHARING;
        }

        ((AppComponent) AppContainer.get().component).executor.removeMessage(sharingType);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 1);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        return false;
    }

    /**
     * Needs the views from onViewCreated and the state from onCreate. If the SDK is not
     * initialized the fragment removes itself and returns before any wiring; otherwise it passes
     * view params and quick replies to messaging, runs a pending pusher unregister, restores list
     * state, initializes the message list and creates the campaign helper onResume relies on.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        Logger.debug("ConversationFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        listener = getActivity() instanceof FeedbackListener ?
                (FeedbackListener) getActivity() : new NoOpFeedbackListener();
        boolean initConfigurationSuccess = SdkState.getInstance().isInitialized();
        Logger.debug("ConversationFragment", "onActivityCreated isInitialized = " + initConfigurationSuccess);
        if (!initConfigurationSuccess) {
            Logger.debug("ConversationFragment", "onActivityCreated removing fragment! ");
            try {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(this);
                fragmentTransaction.commit();
            } catch (Exception e) {
                String activityClassName = "";
                if (getActivity() != null) {
                    activityClassName = getActivity().getClass().getName();
                }
                Logger.error("ConversationFragment", 337, "onActivityCreated: Failed to remove attached fragment from activity: ".concat(activityClassName), e);
            }
            return;
        }

        String brandId = this.brandId;
        // Opening the screen clears the brand's KEY_DID_CLEAR_HISTORY flag.
        PreferenceStore.getInstance().remove2("KEY_DID_CLEAR_HISTORY", brandId);

        AppComponent messaging = (AppComponent) AppContainer.get().component;
        DisplayConfig displayConfig = viewParams;
        messaging.setConversationViewParams(displayConfig);

        AppComponent messagingQuickReplies = (AppComponent) AppContainer.get().component;
        brandId = this.brandId;
        messagingQuickReplies.sendQuickReplies(brandId);

        brandId = this.brandId;
        // A non-empty stored value means an unregister is pending for this brand;
        // UnregisterPusherCommand is run with that value.
        String pref1 = PreferenceStore.getInstance().getString("CONSUMER_UNREGISTER_PUSHER_PREFERENCE_KEY", brandId, "");
        if (!TextUtils.isEmpty(pref1)) {
            AppComponent messaging2 = (AppComponent) AppContainer.get().component;
            brandId = this.brandId;
            pref1 = PreferenceStore.getInstance().getString("CONSUMER_UNREGISTER_PUSHER_PREFERENCE_KEY", this.brandId, "");
            UnregisterPusherCommand unregisterCmd = new UnregisterPusherCommand(messaging2, brandId, pref1);
            unregisterCmd.execute();
        }
        // After recreation the saved list state is kept, and the host is told a rating screen is
        // present again when a FeedbackFragment survived in the child manager.
        if (savedInstanceState != null) {
            recyclerViewState = savedInstanceState.getParcelable("chat_messaging_list_recycler_view_state");
            FeedbackFragment feedbackFragment = getFeedbackFragment();
            if (feedbackFragment != null) {
                listener.onRatingChanged(true, feedbackFragment);
            }
        }

        MessagingView scrollDownIndicatorView;
        // Without the scroll_down_indicator_enabled config, an AppHelper built with null is passed
        // as the MessagingView.
        if (AppConfig.getBooleanConfig(R.bool.scroll_down_indicator_enabled)) {
            View rootView = getView();
            scrollDownIndicatorView = (ScrollDownIndicator) rootView.findViewById(R.id.lpui_scroll_down_indicator);
        } else {
            scrollDownIndicatorView = new AppHelper(null);
        }
        ChatMessageListRecyclerView messageListRecycleview = this.messageList;
        AppComponent messest = (AppComponent) AppContainer.get().component;
        String providerBrandId = this.conversationIdProvider.getDisplayName();
        ContextualMenu contextualMenu = this.contextualMenu;
        Logger.debug("ChatMessageListRecyclerView", "isAttachedToWindow = " + messageListRecycleview.isAttachedToWindow());
        // initialize needs the list attached to a window; if it isn't yet, a WindowAttachListener
        // with the same arguments plus the messaging component is registered on the view tree
        // instead.
        if (!messageListRecycleview.isAttachedToWindow()) {
            WindowAttachListener windowAttachListener = new WindowAttachListener(messageListRecycleview, providerBrandId, scrollDownIndicatorView, contextualMenu, this, messest);
            messageListRecycleview.getViewTreeObserver().addOnWindowAttachListener(windowAttachListener);
        } else {
            messageListRecycleview.initialize(providerBrandId, scrollDownIndicatorView, contextualMenu, this);
        }

        boolean configEnabled = AppConfig.getBooleanConfig(R.bool.announce_agent_typing);
        boolean typingEnabled = AppConfig.getBooleanConfig(R.bool.show_agent_typing_in_message_bubble);

        this.announceAgentTyping = configEnabled && typingEnabled;
        // Created last, from the activity, resources and root view; onResume and onDestroy check
        // it for null, so before this point neither touches campaign state.
        this.campaignHelper = new CampaignHelper(
                getActivity(),
                getResources(), getView(),
                this.conversationIdProvider);
    }

    /**
     * Caches the device country, first locale and language in LocaleManager. Java reports some
     * languages by old ISO codes, so iw, in and ji are mapped to he, id and yi; a Hebrew locale
     * therefore stores he. With messaging initialized, it also sets platform and sdkVersion from
     * string resources and clears the consumer.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        LocaleManager controller = LocaleManager.getInstance();
        Resources resources = context.getResources();
        controller.country = resources.getConfiguration().locale.getCountry();
        Configuration configuration = resources.getConfiguration();
        Locale currentLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = configuration.getLocales().get(0);
        } else {
            currentLocale = configuration.locale;
        }
        controller.locale = currentLocale;
        String lang = currentLocale.getLanguage();
        if (lang.equalsIgnoreCase("iw")) {
            lang = "he";
        } else if (lang.equalsIgnoreCase("in")) {
            lang = "id";
        } else if (lang.equalsIgnoreCase("ji")) {
            lang = "yi";
        }
        controller.language = lang;
        if ((AppComponent) AppContainer.get().component != null) {
            AppComponent messaging = (AppComponent) AppContainer.get().component;
            messaging.platform = context.getString(R.string.lp_system_message_real_time_masked);
            messaging.sdkVersion = context.getString(R.string.lp_system_message_client_only_masked);
            messaging.consumer = null;
        }
    }

    /**
     * The screen as a host embeds it (MessagingUi.getConversationFragment): the arguments onCreate reads (brand_id,
     * auth_key, view_params), the last one its read_only (chosen: the facade's false is taken for read_only, the one
     * boolean argument onCreate reads that the view params override; SDKMode is set by no caller).
     */
    public static ConversationFragment newInstance(String brandId, AccountRecord authKey, DisplayConfig viewParams, boolean readOnly) {
        Bundle args = new Bundle();
        args.putString("brand_id", brandId);
        args.putParcelable("auth_key", authKey);
        args.putParcelable("view_params", viewParams);
        args.putBoolean("read_only", readOnly);
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the contextual menu state, reads brand, auth record and read-only state from the
     * arguments, runs the cleanup after an SDK upgrade, then builds the conversation provider and
     * contextual menu.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            contextualBehaviorState = savedInstanceState.getIntegerArrayList("bundle_contextual_behavior_state");
            contextualBehaviorStateFile = savedInstanceState.getBoolean("bundle_contextual_behavior_state_file", false);
        }
        brandId = getArguments().getString("brand_id");
        AccountRecord accountRecord = (AccountRecord) getArguments().getParcelable("auth_key");
        authKey = accountRecord;
        boolean readOnly = getArguments().getBoolean("read_only");
        this.readOnly = readOnly;

        // View params override the read_only argument: with read_only false and view params whose
        // enabled is true, readOnly ends up true.
        viewParams = (DisplayConfig) getArguments().getParcelable("view_params");
        if (viewParams != null) {
            DisplayConfig displayConfig = viewParams;
            readOnly = displayConfig.enabled;
            this.readOnly = readOnly;
        }

        isSdkMode = getArguments().getBoolean("SDKMode");

        // Set when the SDK version changed; the cleanup below runs once, since the flag is written
        // back to false at the end.
        boolean databaseCleared = PreferenceStore.getInstance().getBoolean("SDK_VERSION_CHANGED_CLEAR_DATABASE_KEY", "appLevelPreferences", false);
        if (databaseCleared) {
            Logger.debug("ConversationFragment", "Doing tasks when upgrading sdk version");
            // Resets database encryption: keystore mode is switched on, the cached key and IV are
            // dropped, the keystore entry is deleted, and the stored key, IV and reset flag are
            // removed from app-level preferences.
            if (PreferenceStore.getInstance().getBoolean("RESET_DB_ENCRYPTION_SERVICE_KEY", "appLevelPreferences", false)) {
                Logger.debug("ConversationFragment", "Need to reset DBEncryptionService");
                AppSingleton singleton = AppSingleton.instance;
                if (singleton.analytics == null) {
                    singleton.analytics = new DbEncryptionService2();
                }
                DbEncryptionService2 dbEncryptionService = singleton.analytics;
                Logger.debug("DBEncryptionService", "resetDBEncryptionService");
                dbEncryptionService.useKeystore = true;
                dbEncryptionService.dbKey = null;
                dbEncryptionService.iv = null;
                DbEncryptionService androidInterface = dbEncryptionService.androidInterface;
                // The service's android interface must already be set; otherwise
                // UninitializedPropertyAccessException propagates out of onCreate.
                if (androidInterface == null) {
                    throw new UninitializedPropertyAccessException("androidInterface");
                }
                try {
                    DbEncryptionService2.getKeyStore(dbEncryptionService).deleteEntry("androidInfraDbEncKey");
                } catch (Exception e) {
                    Logger.error("DBEncryptionService", "exception deleting key store entry: ", e);
                }
                PreferenceStore.getInstance().remove2("dbEncryptionKey", "appLevelPreferences");
                PreferenceStore.getInstance().remove2("initializationVector", "appLevelPreferences");
                PreferenceStore.getInstance().remove2("RESET_DB_ENCRYPTION_SERVICE_KEY", "appLevelPreferences");
            }
            // The brand's conversation data is cleared after the optional encryption reset,
            // whether or not that reset ran.
            clearCachedData();
            PreferenceStore.getInstance().putBoolean2("SDK_VERSION_CHANGED_CLEAR_DATABASE_KEY", "appLevelPreferences", false);
        }
        initConversationProvider();
    }

    /**
     * Undoes onResume: removes the foreground marks, unregisters every receiver and detaches the
     * status banner, then moves the brand to the background unless a permission dialog caused the
     * pause. It also saves the encrypted draft and the list's scroll position for this brand.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Logger.debug("ConversationFragment", "onPause: ");
        EnvironmentConfig notificationTracker = EnvironmentConfig.getInstance();
        String providerBrandId = conversationIdProvider.getDisplayName();
        Logger.info("ForegroundService", "unregister with brand " + providerBrandId);
        // The brand is removed from allowedKeys, and a SCREEN_FOREGROUND_ACTION with is_foreground
        // false is sent, only when it was present; the target id is removed from blockedKeys
        // without a broadcast.
        if (!TextUtils.isEmpty(providerBrandId)) {
            if (notificationTracker.allowedKeys.contains(providerBrandId)) {
                notificationTracker.allowedKeys.remove(providerBrandId);
                Bundle bundle = new Bundle();
                bundle.putString("brand_id", providerBrandId);
                bundle.putBoolean("is_foreground", false);
                LocalBroadcast.sendBroadcast(bundle, "SCREEN_FOREGROUND_ACTION");
            }
        }
        EnvironmentConfig notificationTracker2 = EnvironmentConfig.getInstance();
        String targetId = conversationIdProvider.getPreviewText();
        Logger.info("ForegroundService", "unregister with target " + targetId);
        if (!TextUtils.isEmpty(targetId)) {
            notificationTracker2.blockedKeys.remove(targetId);
        }
        closeReceivers(connectionReceiver, csatReceiver);
        closeReceivers(cobrowseWebViewReceiver, cobrowseReceivedReceiver);
        closeReceivers(csatDialogReceiver, formUrlReceiver);
        closeReceivers(agentTypingReceiver, unauthenticatedReceiver, fileUploadReceiver);
        if (campaignHelper != null) {
            ReceiverRegistration offHoursReceiver = campaignHelper.offHoursReceiver;
            if (offHoursReceiver != null) {
                offHoursReceiver.unregister();
            }
            ReceiverRegistration ttrReceiver = campaignHelper.ttrReceiver;
            if (ttrReceiver != null) {
                ttrReceiver.unregister();
            }
        }
        // Clearing receiverRegistration here is what makes onResume rebuild the banner's receiver
        // on the next resume.
        ConnectionStatusController connectionStatusController = this.connectionStatusView;
        if (connectionStatusController != null) {
            connectionStatusController.resumedFragment = null;
            ReceiverRegistration statusReceiver = connectionStatusController.receiverRegistration;
            if (statusReceiver != null) {
                statusReceiver.unregister();
                connectionStatusController.receiverRegistration = null;
                connectionStatusController.removeCallbacks(connectionStatusController.k);
                connectionStatusController.removeCallbacks(connectionStatusController.l);
            }
        }
        // In unauthenticated mode the brand goes to the background at once (delay 0) and cached
        // data is wiped unless the user is only away in an external activity or the date picker;
        // authenticated brands go to the background after background_timeout_short_ms. Nothing is
        // moved while a permission request is pending, and failures are logged.
        try {
            if (!this.pendingPermissionRequest) {
                if (((AppComponent) AppContainer.get().component).accounts.isInUnAuthMode(brandId)) {
                    if (!this.expectingActivityResult && !this.expectingDatePicker) {
                        clearCachedData();
                    }
                    ((AppComponent) AppContainer.get().component).moveToBackground(0L, brandId);
                } else {
                    AppComponent messaging2 = (AppComponent) AppContainer.get().component;
                    messaging2.moveToBackground(AppConfig.getIntConfig(R.integer.background_timeout_short_ms), brandId);
                }
            }
        } catch (Exception e) {
            Logger.error("ConversationFragment", 238, "Failed to clear database or to close socket.");
        }
        Logger.debug("d0", "Setting conversation background state to: true");
        state.ViewUtils.conversationInBackground = true;
        // The draft is encrypted with the current EncryptionVersion and saved with that version's
        // ordinal under the brand key; onResume reads both back.
        if (enterMessage != null) {
            String currentText = enterMessage.getText();
            String brandKey = ((SessionContext) enterMessage.brandIdProvider).getDisplayName();
            EncryptionVersion encryptionVersion = AppServices.getEncryptionVersion();
            String encryptedText = Decryptor.encrypt(encryptionVersion, currentText);
            PreferenceStore.getInstance().putString2("KEY_TYPED_TEXT", brandKey, encryptedText);
            int version = encryptionVersion.ordinal();
            PreferenceStore.getInstance().putInt2(version, "KEY_TYPED_TEXT_ENCRYPT_VERSION", brandKey);
            if (enterMessage.x0 != 1) {
                enterMessage.n();
            }
        }
        if (this.messageList != null) {
            this.messageList.post(new DispatchRunnable(1, this.messageList, "", false));
            MessagesAsListAdapter messagesAsListAdapter = this.messageList.adapter;
            if (messagesAsListAdapter != null) {
                messagesAsListAdapter.holderUpdatePending = false;
                MessageList messages = messagesAsListAdapter.messageList;
                ViewUpdateTask viewUpdateTask = new ViewUpdateTask(messages, 3);
                messages.handler.post(viewUpdateTask);
                ConversationManager manager = messages.conversationManager;
                // The conversation manager's welcome message callback is cleared while the screen
                // is paused.
                if (manager.welcomeMessageCallback != null) {
                    manager.welcomeMessageCallback = null;
                }
                // totalItems counts items from the first visible one to the end. Lists under 100
                // items save the first visible position; longer lists save 100 minus totalItems,
                // plus 1 when an unread-agent index is set, or -1 when 100 or more items remain.
                // Example: 250 items with first visible 200 gives totalItems 50 and position 50,
                // or 51 with an unread marker; first visible 100 gives -1.
                int totalItems = messagesAsListAdapter.messageList.size() - messagesAsListAdapter.getFirstVisiblePosition();
                int lastScrolledItemPosition;
                if (messagesAsListAdapter.messageList.size() < 100) {
                    lastScrolledItemPosition = messagesAsListAdapter.getFirstVisiblePosition();
                } else if (totalItems < 100) {
                    lastScrolledItemPosition = 100 - totalItems;
                    if (messagesAsListAdapter.messageList.unreadAgentIndex != -1) {
                        lastScrolledItemPosition += 1;
                    }
                } else {
                    lastScrolledItemPosition = -1;
                }
                // The offset is totalItems unless the last item is visible, then 0; with 250
                // items, first visible 200 and last visible 240 it is 50.
                int scrollingItemsOffset = messagesAsListAdapter.getLastVisiblePosition() != messagesAsListAdapter.messageList.size() - 1 ? totalItems : 0;
                String adapterBrandId = messagesAsListAdapter.brandId;
                PreferenceStore.getInstance().putInt2(scrollingItemsOffset, "scrolling_items_offser", adapterBrandId);
                PreferenceStore.getInstance().putInt2(lastScrolledItemPosition, "last_scrolled_first_visible_item_position", adapterBrandId);
                // Removes every pending callback and message on the adapter's main handler.
                messagesAsListAdapter.mainHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Request codes: 1 storage, 2 camera, 3 record audio, 5 and 6 the camera and audio steps of
     * cobrowse. A full grant resumes the action that asked; any other code is logged and ignored.
     * A denial posts a permission message for the sharing type and tracks per brand whether the
     * go-to-settings dialog is due.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first so the next onResume and onPause no longer treat the screen as waiting on
        // a permission dialog.
        this.pendingPermissionRequest = false;
        SharingType type = SharingType.PHOTO_SHARING;
        String permission = null;
        boolean askPermissionSettingShown;
        if (requestCode == 1) {
            Logger.debug("ConversationFragment", "permission result = " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "none"));
            askPermissionSettingShown = PreferenceStore.getInstance().getBoolean("pref_storage_permission_dialog_status", brandId, false);
            if (allPermissionsGranted(grantResults)) {
                // A save started by saveFile without permission left this flag true, so the save
                // resumes with the stored path; otherwise isDocumentShare picks the document
                // picker or the gallery.
                if (PreferenceStore.getInstance().getBoolean("pref_save_file_with_permissions", brandId, false)) {
                    String filePath = PreferenceStore.getInstance().getString("pref_save_file_path", brandId, null);
                    createDocument(filePath);
                } else if (isDocumentShare) {
                    openDocumentPicker();
                    isDocumentShare = false;
                } else {
                    startGallery();
                }
                return;
            }
            if (isDocumentShare) {
                type = SharingType.DOCUMENT_SHARING;
                isDocumentShare = false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            } else {
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
        } else if (requestCode == 2) {
            askPermissionSettingShown = PreferenceStore.getInstance().getBoolean("pref_camera_permission_dialog_status", brandId, false);
            if (allPermissionsGranted(grantResults)) {
                startCamera();
                return;
            }
            permission = Manifest.permission.CAMERA;
        } else if (requestCode == 3) {
            askPermissionSettingShown = PreferenceStore.getInstance().getBoolean("pref_record_permission_dialog_status", brandId, false);
            if (allPermissionsGranted(grantResults)) {
                return;
            }
            permission = Manifest.permission.RECORD_AUDIO;
            type = SharingType.VOICE_RECORDING;
        } else if (requestCode == 5) {
            askPermissionSettingShown = PreferenceStore.getInstance().getBoolean("pref_camera_permission_dialog_status", brandId, false);
            if (allPermissionsGranted(grantResults)) {
                startCaptureWithPermissions(pendingDialogId, pendingUrl);
                return;
            }
            permission = Manifest.permission.CAMERA;
        } else if (requestCode == 6) {
            askPermissionSettingShown = PreferenceStore.getInstance().getBoolean("pref_record_permission_dialog_status", brandId, false);
            if (allPermissionsGranted(grantResults)) {
                startCaptureWithPermissions(pendingDialogId, pendingUrl);
                return;
            }
            permission = Manifest.permission.RECORD_AUDIO;
            type = SharingType.VOICE_RECORDING;
        } else {
            type = null;
            askPermissionSettingShown = false;
        }
        // Only an unknown request code leaves type null.
        if (type == null) {
            Logger.warn("ConversationFragment", "onRequestPermissionsResult: permissionType was not set");
            return;
        }
        try {
            // requireActivity throws when the fragment is detached; that and any other failure in
            // this block is logged.
            FragmentActivity fragmentActivity = requireActivity();
            // Runtime permissions do not exist below API 23, so no rationale is checked there.
            // Below API 33, a POST_NOTIFICATIONS request never counts as
            // showing a rationale.
            boolean showRationale = ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, permission))
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? false : fragmentActivity.shouldShowRequestPermissionRationale(permission);
            // A shown rationale means a plain denial: the message is posted with false and a set
            // dialog flag is reset. Otherwise a denial posts it with true; the first such denial
            // sets the flag and the next, still without rationale, shows the settings dialog.
            // Example: camera denied with don't ask again twice shows the dialog on the second
            // result. For codes 5 and 6 the flag helpers do nothing, as they know only codes 1 to
            // 3.
            if (showRationale) {
                Logger.debug("ConversationFragment", "User pressed deny button without checking 'Don't ask again' box");
                ((AppComponent) AppContainer.get().component).executor.addMessage(type, false);
                if (askPermissionSettingShown) {
                    setPermissionDialogShown(requestCode, false);
                }
            } else if (grantResults[0] == -1) {
                Logger.debug("ConversationFragment", "User pressed 'deny' with flag 'do not show this again' or just pressed to access the gallery anytime afterwards");
                ((AppComponent) AppContainer.get().component).executor.addMessage(type, true);
                if (!shouldShowRequestPermissionRationale(permissions[0]) && askPermissionSettingShown) {
                    Logger.debug("ConversationFragment", "user also CHECKED never ask again");
                    showPermissionDialog(requestCode);
                } else if (!askPermissionSettingShown) {
                    setPermissionDialogShown(requestCode, true);
                }
            }
        } catch (Exception e) {
            Logger.error("ConversationFragment", 234, "onRequestPermissionsResult: Failed to validate permission states ", e);
        }
    }

    /**
     * Maps request codes 1, 2 and 3 to their per-brand dialog-status keys; other codes are
     * ignored.
     */
    public final void setPermissionDialogShown(int permissionCode, boolean dialogShown) {
        PreferenceStore preferenceStore;
        String statusKey;

        switch (permissionCode) {
            case 1:
                preferenceStore = PreferenceStore.getInstance();
                statusKey = "pref_storage_permission_dialog_status";
                break;
            case 2:
                preferenceStore = PreferenceStore.getInstance();
                statusKey = "pref_camera_permission_dialog_status";
                break;
            case 3:
                preferenceStore = PreferenceStore.getInstance();
                statusKey = "pref_record_permission_dialog_status";
                break;
            default:
                return;
        }
        preferenceStore.putBoolean2(statusKey, brandId, dialogShown);
    }

    /**
     * False for an empty array, as for a request cancelled before an answer; otherwise true only
     * when every entry is PERMISSION_GRANTED. Example: {0, -1} gives false.
     */
    public static boolean allPermissionsGranted(int[] permissionGrantResults) {
        if (permissionGrantResults.length < 1) {
            return false;
        }

        for(int value : permissionGrantResults) {
            if (value != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a go-to-settings dialog for codes 1 to 3: the title is the enable-permission template
     * filled with the permission's friendly name, and the body is the permission message plus the
     * settings hint formatted with the same name. Other codes return without a dialog.
     */
    public final void showPermissionDialog(int requestCode) {
        String message = getResources().getString(R.string.lp_enable_permission_dialog_title);
        String details = getResources().getString(R.string.lp_permission_dialog_go_to_settings_message);
        String title = "";
        int drawableResource = 0;
        String permissionFriendlyName = "";

        switch (requestCode) {
            case(1):
                int headline = R.string.lp_storage_permission_dialog_title;
                permissionFriendlyName = getResources().getString(headline);
                title = String.format(message, permissionFriendlyName);
                String body = getResources().getString(R.string.lp_enable_storage_permission_dialog_message);
                message = body + " " + String.format(details, permissionFriendlyName);
                drawableResource = R.drawable.lpmessaging_ui_ic_document;
                break;
            case(2):
                headline = R.string.lp_camera_permission_dialog_title;
                permissionFriendlyName = getResources().getString(headline);
                title = String.format(message, permissionFriendlyName);
                body = getResources().getString(R.string.lp_enable_camera_permission_dialog_message);
                message = body + " " + String.format(details, permissionFriendlyName);
                drawableResource = R.drawable.lpmessaging_ui_ic_camera;
                break;
            case(3):
                headline = R.string.lp_microphone_permission_dialog_title;
                permissionFriendlyName = getResources().getString(headline);
                title = String.format(message, permissionFriendlyName);
                body = getResources().getString(R.string.lp_enable_microphone_permission_dialog_message);
                message = body + " " + String.format(details, permissionFriendlyName);
                drawableResource = R.drawable.lpinfra_ui_ic_mic;
                break;
            default:
                return;
        }

        try {
            ImageView diologImage = new ImageView((Context)getActivity());
            diologImage.setImageResource(drawableResource);
            diologImage.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.lp_blue), PorterDuff.Mode.SRC_IN);
            TextView diologDetails = new TextView((Context)getActivity());
            diologDetails.setText(message);
            diologDetails.setPadding(50, 50, 50, 0);
            diologDetails.setGravity(Gravity.CENTER);
            // Not cancelable, so the user must pick a button; the negative button has no listener
            // and only dismisses.
            AlertDialog diolog = new AlertDialog.Builder(getActivity())
                    .setIcon(diologImage.getDrawable())
                    .setTitle(title)
                    .setView(diologDetails)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.lp_permission_dialog_settings_button), new DialogButtonListener(1, this))
                    .setNegativeButton(getResources().getString(R.string.lp_permission_dialog_cancel_button), (DialogInterface.OnClickListener)null)
                    .show();
            // getButton returns the buttons only after show, so they are recolored afterwards; any
            // failure while building the dialog is logged.
            TextView cancelButton = diolog.getButton(DialogInterface.BUTTON_NEGATIVE);
            TextView settingsButton = diolog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (cancelButton != null && settingsButton != null) {
                cancelButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.lp_blue));
                settingsButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.lp_blue));
            }
        } catch (Exception e) {
            Logger.error("ConversationFragment", 241, "Failed to display permission dialog.", e);
        }
    }

    /**
     * Ends the CSAT flow: tells the host rating is off, pops the child back stack when attached,
     * re-enables sending, and with TalkBack on returns accessibility and focus to the message
     * list.
     */
    @Override
    public final void onReset() {
        Logger.debug("ConversationFragment", "CSAT_FLOW: slideOutFragment, popping back stack");
        listener.onRatingChanged(false, null);
        if (getActivity() != null) {
            getChildFragmentManager().popBackStack();
        }
        Logger.debug("ConversationFragment", "CSAT_FLOW: slideOutFragment, popping back stack completed. getFeedbackFragment() = " + getFeedbackFragment());
        ((AppComponent) AppContainer.get().component).executor.enableSend();
        if (TalkBack.isEnabled(getActivity())) {
            setChatAccessibility(true);
            this.messageList.requestFocus();
            this.messageList.onAccessibilityFocusRestored();
        }
    }

    /**
     * Drops the brand's hide_closed_conversations preference, zeroes its last update time and
     * clears its conversation data in messaging. getActivity must be non-null when it runs.
     */
    public final void clearCachedData() {
        PreferenceStore.getInstance().remove2("hide_closed_conversations", brandId);
        PreferenceStore.getInstance().putLong2(0L, "KEY_PREF_LAST_UPDATE_TIME", brandId);
        ((AppComponent) AppContainer.get().component).clearConversationData(brandId);
        // Work on the files directory goes to SdkExecutor instead of running on the calling
        // thread. Lost: not in the tree: which files under filesDir the task
        // removed; it does nothing.
        File filesDir = getActivity().getApplicationContext().getFilesDir();
        SdkExecutor.execute(() -> Logger.debug("ConversationFragment", "clearCachedData: files under " + filesDir + " kept (lost)"));
    }

    /**
     * Acts only with TalkBack on. false hides the input container and its children from
     * accessibility while an overlay covers the chat; true makes them reachable again.
     */
    public final void setChatAccessibility(boolean isAccessible) {
        if (!TalkBack.isEnabled(getActivity())) {
            return;
        }
        enterMessageContainer.setImportantForAccessibility(isAccessible ? View.IMPORTANT_FOR_ACCESSIBILITY_YES :
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    /**
     * Writes the keys that onCreateView, onCreate and onActivityCreated read back. List and menu
     * state are saved only when the list, its layout manager and the menu all exist; otherwise an
     * error is logged and only the conversation id and read-only flag survive.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putString("bundle_conversation_id", conversationId);
        bundle.putBoolean("read_only", readOnly);
        if (this.messageList != null && this.messageList.getLayoutManager() != null && this.contextualMenu != null) {
            bundle.putParcelable("chat_messaging_list_recycler_view_state", this.messageList.getLayoutManager().onSaveInstanceState());
            bundle.putIntegerArrayList("bundle_contextual_behavior_state", this.contextualMenu.getState());
            bundle.putBoolean("bundle_contextual_behavior_state_file", this.contextualMenu.getFileState());
        } else {
            Logger.error("ConversationFragment", 334, "onSaveInstanceState is called when ConversationFragment is not initialized");
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * Binds the views and wires the input with conversationIdProvider, which onCreate has already
     * built, an AdapterUpdateCallback listener and the attachment menu as overflow.
     * connectionStatusView must be set here because onResume uses it without a null check.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        enterMessageContainer = view.findViewById(R.id.lpui_list_enter_msg_container);
        attachmentMenu = view.findViewById(R.id.attachment_menu);
        messageList = view.findViewById(R.id.lpui_recycler_view);
        emptyView = view.findViewById(R.id.lpui_recycler_view_empty_view);
        loadingView = view.findViewById(R.id.lpui_loading_view);
        // The RecyclerView item cache size comes from the recycler_view_cache_size config.
        int cacheSizeSafe = AppConfig.getIntConfig(R.integer.recycler_view_cache_size);
        messageList.setItemViewCacheSize(cacheSizeSafe);
        Logger.debug("ConversationFragment", "onViewCreated: Set RecyclerView cache size to " + cacheSizeSafe);
        enterMessage = view.findViewById(R.id.lpui_enter);
        enterMessage.setBrandIdProvider(conversationIdProvider);
        enterMessage.setEnterMessageListener(new AdapterUpdateCallback(this));
        enterMessage.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        enterMessage.setOverflowMenu(attachmentMenu);
        attachmentMenu.setListener(this);
        connectionStatusView = view.findViewById(R.id.lpmessaging_ui_connection_status_view);
    }

    /**
     * Request codes match the launchers: 1545 gallery, 1546 camera, 1547 document picker, 4
     * save-file, 7 date picker. Gallery and picker results fall through to showCaptionPreview at
     * the end with the computed orientation; the other branches return on their own, and anything
     * unmatched returns without action.
     */
    @Override
    public final void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        Logger.debug("ConversationFragment", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.debug("ConversationFragment", "onActivityResult: resultCode = " + resultCode);
        int imageOrientation;
        if (requestCode == 1545 && resultCode == Activity.RESULT_OK) {
            if (intent == null || intent.getData() == null) {
                Logger.error("ConversationFragment", 236, "onActivityResult: image URI selected from Gallery is null");
                return;
            }
            imageOrientation = ImageFiles.getImageOrientation(ImageFiles.getImagePath(getActivity(), intent.getData()), false);
        } else if (requestCode == 1546 && resultCode == Activity.RESULT_OK) {
            // The camera result carries no URI of its own, so the one startCamera stored for this
            // brand is read back and marked as taken by the camera.
            String photoPath = PreferenceStore.getInstance().getString("pref_lp_photo", this.brandId, null);
            if (photoPath != null) {
                Uri imageUri = Uri.parse(photoPath);
                int orientation = ImageFiles.getImageOrientation(ImageFiles.getImagePath(getActivity(), imageUri), true);
                showCaptionPreview(Uri.parse(photoPath), orientation, true);
                return;
            }
            Logger.error("ConversationFragment", 237, "onActivityResult: image URI from preferences is null");
            return;
        } else if (requestCode == 1547 && resultCode == Activity.RESULT_OK) {
            if (intent == null || intent.getData() == null) {
                return;
            }
            String uriStr = intent.getData().toString();
            // Sharable file types skip the orientation lookup and use 0; other types have their
            // image orientation read.
            if (!FileSharingTypes.isSharableType(FileSharingTypes.getFileSharingType(getActivity(), uriStr))) {
                imageOrientation = ImageFiles.getImageOrientation(ImageFiles.getImagePath(getActivity(), intent.getData()), false);
            } else {
                imageOrientation = 0;
            }
        } else {
            // Copies the private file whose path saveFile stored into the document the user
            // created, 5120 bytes at a time, and shows a toast only when the copy finished.
            if (requestCode == 4 && resultCode == Activity.RESULT_OK && intent != null) {
                Uri dstUri = intent.getData();
                String filePath = PreferenceStore.getInstance().getString("pref_save_file_path", this.brandId, null);
                if (!TextUtils.isEmpty(filePath)) {
                    File srcFile = new File(filePath);
                    Context context = requireActivity().getApplicationContext();
                    boolean isFileSaved = false;
                    FileInputStream fileInputStream = null;
                    FileOutputStream outputStream = null;
                    ParcelFileDescriptor parcelFileDescriptor = null;
                    try {
                        fileInputStream = new FileInputStream(srcFile);
                        if (dstUri != null) {
                            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(dstUri, "w");
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor != null ? parcelFileDescriptor.getFileDescriptor() : null);
                        outputStream = fileOutputStream;

                        byte[] bytes = new byte[5120];
                        while (true) {
                            int length = fileInputStream.read(bytes);
                            if (length <= 0) break;
                            fileOutputStream.write(bytes, 0, length);
                        }
                        try {
                            fileInputStream.close();
                            fileOutputStream.close();
                            if (parcelFileDescriptor != null) {
                                parcelFileDescriptor.close();
                            }
                        } catch (IOException e) {
                            Logger.error("FileUtils", 20, "Failed to close fileOutputStream/parcelFileDescriptor ", e);
                        }
                        isFileSaved = true;
                    } catch (Exception e) {
                        Logger.error("FileUtils", 19, "Failed to copy file from privateDir to publicDir. ", e);
                    } finally {
                        try {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            if (parcelFileDescriptor != null) {
                                parcelFileDescriptor.close();
                            }
                        } catch (IOException e) {
                            Logger.error("FileUtils", 20, "Failed to close fileOutputStream/parcelFileDescriptor ", e);
                        }
                    }
                    if (isFileSaved) {
                        String message = getResources().getString(R.string.lp_file_saved_to_toast);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                    Logger.debug("ConversationFragment", "Saving file from: srcPath = [" + srcFile.getPath() + "] to dstPath [" + dstUri.getPath() + "] isFileSaved = " + isFileSaved);
                }
                return;
            }
            // expectingDatePicker is cleared for any result code of the picker.
            if (requestCode == 7) {
                this.expectingDatePicker = false;
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    long startDate = intent.getLongExtra("RESULT_START_DATE_IN_SECONDS", 0L);
                    long endDate = intent.getLongExtra("RESULT_END_DATE_IN_SECONDS", 0L);
                    int type;
                    String dateFormat;
                    if (intent.hasExtra("CALENDAR_INIT_INFO")) {
                        CalendarInitInfo initInfo = (CalendarInitInfo) intent.getParcelableExtra("CALENDAR_INIT_INFO");
                        type = initInfo.pickerType;
                        dateFormat = initInfo.dateFormat;
                    } else {
                        dateFormat = "";
                        type = 0;
                    }
                    Logger.info("ConversationFragment",
                            new StringBuilder("REQUEST_DATE_PICKER - RESULT_OK: StartDate = ").append(startDate)
                            .append(" - EndDate = ").append(endDate).append(" - pickerType = ").append(TextFormat.pickerTypeName(type))
                            .append(" - dateFormat = ").append(dateFormat).toString());
                    Locale locale = LocaleManager.getInstance().locale;
                    Logger.info("ConversationFragment", "locale = " + locale);
                    JSONObject metadata = new JSONObject();
                    try {
                        metadata.put("type", "datePickerResponse");
                        metadata.put("start", startDate);
                        // Type 1 adds end to the metadata. Type 2 sends only the start date as
                        // text; every other type sends start - end. Dates are seconds since the
                        // epoch, formatted with the picker's pattern in the saved locale.
                        if (type == 1) {
                            metadata.put("end", endDate);
                        }
                    } catch (JSONException exception) {
                        Toast.makeText(requireContext(), R.string.lpmessaging_general_error_message, Toast.LENGTH_SHORT).show();
                        Logger.error("ConversationFragment", 351, exception.getMessage(), exception);
                    }
                    Logger.info("ConversationFragment", "REQUEST_DATE_PICKER - RESULT_OK: metadata = " + metadata.toString());
                    String newDate;
                    if (type == 2) {
                        newDate = formatPickedDate(startDate, dateFormat, locale);
                    } else {
                        Object[] formatArgs = new Object[]{formatPickedDate(startDate, dateFormat, locale), formatPickedDate(endDate, dateFormat, locale)};
                        newDate = String.format("%1$s - %2$s", formatArgs);
                    }
                    Logger.info("ConversationFragment", "REQUEST_DATE_PICKER - RESULT_OK: formatted message = ".concat(newDate));
                    AppComponent messaging = (AppComponent) AppContainer.get().component;
                    String brandId = this.brandId;
                    // The formatted text is sent for the brand, with the metadata wrapped in a
                    // one-element JSON array.
                    messaging.sendMessage(brandId, brandId, newDate, new AdapterUpdateCallback(new JSONArray().put(metadata)));
                    return;
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    Logger.info("ConversationFragment", "REQUEST_DATE_PICKER - RESULT_CANCELED: no date selected");
                    return;
                }
            }
            return;
        }
        showCaptionPreview(intent.getData(), imageOrientation, false);
    }

    /**
     * Shows the caption screen only for a recognized file type; an unknown one gets a toast. A
     * preview already added under its tag is kept; a stale, unadded one is removed first, then a
     * new one gets brand, URI, rotation and camera flag and goes on the child back stack.
     */
    public final void showCaptionPreview(Uri uri, int rotateDegrees, boolean isPhotoTaken) {
        String uriString = uri.toString();
        if (FileSharingTypes.getFileSharingType(getContext(), uriString) != FileType.UNKNOWN) {
            Fragment previewFragment = (CaptionPreviewFragment) getChildFragmentManager().findFragmentByTag("CaptionPreviewFragment");
            if (previewFragment == null || !previewFragment.isAdded()) {
                removeChildFragment(previewFragment);
                String brandId2 = this.brandId;
                String uri2 = uri.toString();
                Bundle bundle = new Bundle();
                bundle.putString("BRAND_ID", brandId2);
                bundle.putString("IMAGE_URI", uri2);
                bundle.putInt("IMAGE_ORIENTATION", rotateDegrees);
                bundle.putBoolean("IMAGE_FROM_CAMERA", isPhotoTaken);
                Fragment newPreviewFragment = new CaptionPreviewFragment();
                newPreviewFragment.setArguments(bundle);
                FragmentManager localFragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = localFragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.lpui_fragment_child_container, newPreviewFragment, "CaptionPreviewFragment");
                fragmentTransaction.addToBackStack("CaptionPreviewFragment");
                // Accessibility is turned off before commit; onReset, onClosed, onRetry,
                // hideEvreVo and onFlagUpdated with false turn it back on.
                setChatAccessibility(false);
                fragmentTransaction.commit();
            }
        } else {
            Toast.makeText(getContext(), R.string.lp_failed_file_type_not_supported, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Launches the camera only when an app handles ACTION_IMAGE_CAPTURE. The output URI is saved
     * per brand as pref_lp_photo so the 1546 result can find the photo; exceptions while creating
     * it are logged.
     */
    public final void startCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                Uri myFileUri = ImageFiles.createCameraImageUri(requireContext(), this.brandId);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, myFileUri);
                String valueString = myFileUri.toString();
                PreferenceStore.getInstance().putString2("pref_lp_photo", this.brandId, valueString);
                Logger.debug("ConversationFragment", "startCamera: starting camera");
                Logger.debug("ConversationFragment", "startCamera: imageUri = " + myFileUri);
                expectingActivityResult = true;
                startActivityForResult(intent, 1546);
            } else {
                Logger.error("ConversationFragment", 344, "Failed to resolve Activity when starting camera");
            }
        } catch (Exception e) {
            Logger.error("ConversationFragment", 235, "IOException launching camera Intent", e);
        }
    }

    /**
     * Stores the path first so the later document result can copy it. On API 23 and up without
     * storage permission, pref_save_file_with_permissions is set true so a granted code 1 result
     * calls createDocument; with permission it is reset to false.
     */
    public final void saveFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Logger.debug("ConversationFragment", "invalid filepath = " + filePath + " cannot save file ");
            return;
        }
        PreferenceStore.getInstance().putString2("pref_save_file_path", this.brandId, filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ensureStoragePermission(getActivity())) {
                createDocument(filePath);
                PreferenceStore.getInstance().putBoolean2("pref_save_file_with_permissions", this.brandId, false);
            } else {
                PreferenceStore.getInstance().putBoolean2("pref_save_file_with_permissions", this.brandId, true);
            }
        } else {
            createDocument(filePath);
        }
    }

    /**
     * Picks an image from external media; the result returns under 1545.
     */
    public final void startGallery() {
        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        Logger.debug("ConversationFragment", "startGallery: starting gallery");
        expectingActivityResult = true;
        startActivityForResult(i, 1545);
    }

    /**
     * Asks the user where to create a document named like the file, typed by the MIME type of its
     * lowercased extension; the copy happens when result code 4 returns.
     */
    public final void createDocument(String filePath) {
        try {
            File file = new File(filePath);
            String newSavedFileName = file.getName();
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath).toLowerCase();
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(fileExtension);
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_TITLE, newSavedFileName);
            expectingActivityResult = true;
            startActivityForResult(intent, 4);
        } catch (Exception e) {
            Logger.error("ConversationFragment", 239, "createNewFile: Failed to send request to create new file ", e);
        }
    }

    @Override
    public final void onFlagChanged(String id, boolean isFinished) {
        listener.onFlagChanged(id, isFinished);
    }

    /**
     * A false state restores chat accessibility before the host is told.
     */
    @Override
    public final void onFlagUpdated(String flag, boolean state) {
        if (!state) {
            setChatAccessibility(true);
        }
        this.listener.onFlagUpdated(flag, state);
    }

    /**
     * Removes only a fragment that exists but is not added, and runs pending transactions at once
     * so a new fragment with the same tag can be added right after.
     */
    public final void removeChildFragment(Fragment fragment) {
        if (fragment != null && !fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public final void setActive(boolean isActive) {
        listener.setActive(isActive);
    }

    /**
     * Pops the scheduler only when it is present, but the host is told it is hidden in every case.
     */
    public final void hideEvreVo() {
        if ((EvreVoFragment) getChildFragmentManager().findFragmentByTag("EvreVoFragment") != null) {
            getChildFragmentManager().popBackStack();
            setChatAccessibility(true);
        }
        listener.onEvreVoShown(false);
    }

    /**
     * Hides the cobrowse view only while the fragment is added and nested in a parent; the
     * fragment itself stays on the back stack.
     */
    public final void hideCobrowse() {
        CobrowseFragment fragment = (CobrowseFragment) getChildFragmentManager().findFragmentByTag("CobrowseFragment");
        Logger.debug("ConversationFragment", "hideCobrowseFragment, fragment = " + fragment);
        if (fragment != null && fragment.isAdded() && fragment.getParentFragment() != null) {
            fragment.cobrowseView.hide();
        }
    }

    /**
     * Stops the host's loading state and pops the overlay; focus goes to the message list with
     * TalkBack on, otherwise to the input.
     */
    @Override
    public final void onClosed() {
        listener.setLoading(false);
        if (getActivity() != null) {
            getChildFragmentManager().popBackStack();
        }
        if (TalkBack.isEnabled(this.getActivity())) {
            this.setChatAccessibility(true);
            this.messageList.requestFocus();
            this.messageList.onAccessibilityFocusRestored();
        } else {
            this.enterMessage.requestFocus();
        }

    }

    /**
     * Works like onClosed, but tells the host through onFlagChanged with null and false instead of
     * stopping loading.
     */
    @Override
    public final void onRetry() {
        listener.onFlagChanged((String)null, false);
        if (this.getActivity() != null) {
            this.getChildFragmentManager().popBackStack();
        }

        if (TalkBack.isEnabled(this.getActivity())) {
            this.setChatAccessibility(true);
            this.messageList.requestFocus();
            this.messageList.onAccessibilityFocusRestored();
        } else {
            this.enterMessage.requestFocus();
        }

    }
    
    /**
     * Adds the cobrowse overlay only when none is added; the pending ids are cleared then, since
     * the permission round is over.
     */
    public final void showCobrowse(String dialogId, String playerUrl) {
        Fragment fragment = (CobrowseFragment) getChildFragmentManager().findFragmentByTag("CobrowseFragment");
        if (fragment == null || !fragment.isAdded()) {
            pendingDialogId = null;
            pendingUrl = null;
            removeChildFragment(fragment);
            Bundle args = new Bundle();
            args.putString("dialogId", dialogId);
            args.putString("url", playerUrl);
            Fragment cobrowseFragment = new CobrowseFragment();
            cobrowseFragment.setArguments(args);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // The animations are set before add because a transaction applies them only to ops
            // added after them.
            fragmentTransaction.setCustomAnimations(R.anim.lpmessaging_ui_slide_in, R.anim.lpmessaging_ui_slide_out, R.anim.lpmessaging_ui_slide_in, R.anim.lpmessaging_ui_slide_out);
            fragmentTransaction.add(R.id.lpui_fragment_child_container, cobrowseFragment, "CobrowseFragment");
            fragmentTransaction.addToBackStack("CobrowseFragment");
            setChatAccessibility(false);
            fragmentTransaction.commit();
        }
    }

    /**
     * Adds the scheduler with the appointment info, and tells the host it is shown only when a new
     * one was added.
     */
    public final void showEvreVo(AppointmentInfo initInfo) {
        Fragment fragment = (EvreVoFragment) getChildFragmentManager().findFragmentByTag("EvreVoFragment");
        if (fragment == null || !fragment.isAdded()) {
            removeChildFragment(fragment);
            Bundle args = new Bundle();
            args.putParcelable("LPAppointmentInitInfo", initInfo);
            Fragment schedulerFragment = new EvreVoFragment();
            schedulerFragment.setArguments(args);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.lpmessaging_ui_slide_in, R.anim.lpmessaging_ui_slide_out, R.anim.lpmessaging_ui_slide_in, R.anim.lpmessaging_ui_slide_out);
            fragmentTransaction.add(R.id.lpui_fragment_child_container, schedulerFragment, "EvreVoFragment");
            fragmentTransaction.addToBackStack("EvreVoFragment");
            setChatAccessibility(false);
            fragmentTransaction.commit();
            listener.onEvreVoShown(true);
        }
    }

    /**
     * Passes the connection state to the list, to an activity that implements
     * ConnectionAwareListener and to a showing FeedbackFragment. On connect it also sends ACTIVE
     * presence for the brand and submits a ConversationDbTask to SdkExecutor.
     */
    public final void onConnectionChanged(boolean isConnected) {
        Logger.debug("ConversationFragment", "onConnectionChanged isConnected = " + isConnected);
        enterMessage.f(isConnected);
        if (messageList != null) {
            messageList.setConnected(isConnected);
        }

        if (isConnected) {
            AppComponent messaging = (AppComponent) AppContainer.get().component;
            String brandId = this.brandId;
            messaging.sendPresenceStatus(brandId, brandId, PresenceStatus.ACTIVE);
            ConversationManager2 amsConversations = ((AppComponent) AppContainer.get().component).amsConversations;
            String brandId2 = this.brandId;
            ConversationDbTask task = new ConversationDbTask(amsConversations, brandId2, 0);
            SdkExecutor.submit(task);
        }
        if (getActivity() instanceof ConnectionAwareListener) {
            ((ConnectionAwareListener) getActivity()).onConnectionChanged(isConnected);
        }
        FeedbackFragment feedbackFragment = getFeedbackFragment();
        if (feedbackFragment != null) {
            feedbackFragment.onConnectionChanged(isConnected);
        }
    }

    public final void openDocumentPicker() {
        String[] mimeTypesStringArray = {"pdf", "docx", "pptx", "xlsx", "jpg", "jpeg", "png", "gif"};
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (int i = 0; i < mimeTypesStringArray.length; i++) {
            String extension = mimeTypesStringArray[i];
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String type = mimeTypeMap.getMimeTypeFromExtension(extension);
            mimeTypes.add(type);
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        expectingActivityResult = true;
        startActivityForResult(intent, 1547);
    }

    /**
     * An empty URL means the file is not local yet, so a download is started. With a URL and no
     * active contextual menu, fileKind is type.code minus 1: 0 shows the image overlay and 1 opens
     * the file with ACTION_VIEW; code 1 gives 0, code 2 gives 1, and other codes do nothing.
     */
    public final void onAttachmentSelected(FileType type, String url, String nId, long dialogId, long aid, String reviewId) {
        if (TextUtils.isEmpty(url)) {
            AppComponent messaging = (AppComponent)AppContainer.get().component;
            String brandId = this.brandId;
            messaging.downloadFile(dialogId, aid, type, brandId, brandId, nId, reviewId);
        } else if (!this.contextualMenu.isActive()) {
            int fileKind = type.code - 1;
            if (fileKind != 0) {
                if (fileKind == 1) {
                    this.openFile(url, 2);
                }
            } else {
                // An image fragment found by its class name in the fragment manager is reused;
                // otherwise a new one gets the URL under imageUri.
                if ((this.imagePreviewFragment = (FullImageFragment) this.getFragmentManager().findFragmentByTag(FullImageFragment.class.getSimpleName())) == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("imageUri", url);
                    FullImageFragment fullImageFragment = new FullImageFragment();
                    fullImageFragment.setArguments(bundle);
                    this.imagePreviewFragment = fullImageFragment;
                }
                this.setChatAccessibility(false);
                FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
                fragmentTransaction.addToBackStack("t");
                fragmentTransaction.add(R.id.lpui_fragment_child_container, this.imagePreviewFragment, "t");
                fragmentTransaction.commit();
            }
        }

    }

    /**
     * Null when no feedback screen is in the child manager; the callers here check for that.
     */
    public final FeedbackFragment getFeedbackFragment() {
        return (FeedbackFragment) getChildFragmentManager().findFragmentByTag("FeedbackFragment");
    }

    /** A date the date picker gave back (seconds since the epoch) in the picker's pattern and the conversation's locale. */
    private static String formatPickedDate(long seconds, String pattern, Locale locale) {
        // Seconds times 1000 gives milliseconds; 86400 formats as the day after the epoch start in
        // the default time zone.
        return new SimpleDateFormat(pattern, locale).format(new Date(seconds * 1000L));
    }
}

package infra;

import android.content.Context;
import android.text.TextUtils;

import com.selvenia.v9.R;

import app.auth3.ConsumerManager;
import app.auth3.PreferenceStore;
import app.chat.dialog.ConversationManager;
import app.chat.dialog.ConversationManager2;
import app.chat.dialog.ConversationStore;
import app.chat.dialog.DialogManager;
import app.chat.dialog.FileTable;
import com.evdedex.messaging.controller.ClientProperties;
import app.connection.SubscriptionManager;
import app.crypto.DbEncryptionService2;
import app.database.DatabaseRegistry;
import app.dispatch2.ConnectionsController;
import controller.AppComponent;
import app.messaging.util.AppConfig;
import app.settings2.ConfigHolder;
import app.ui.listeners.ConversationActions;
import app.util2.AudioPlayer;
import chat.filesharing.FileSharingManager;
import com.evdedex.messaging.controller.AccountsController;
import eventlog.AuthStateListener;
import eventlog.EventLogger;
import logging.Logger;
import messaging.ui.MessagingConfig;
import messaging.ui.MessagingGlideModule;
import app.socket.SocketManager;
import taskqueue.Transport;

/**
 * Wraps a delegate. mode selects the target to set up before control passes to delegate.B(): 0
 * means the AppSingleton and 1 means the messaging AppComponent.
 */
public final class SdkInitializer extends InitProcess {
    public final InitProcess delegate;
    public final MessagingConfig config;
    public final Context context;
    public final Object target;
    public final int mode;

    /**
     * Creates a new {@code SdkInitializer} that initializes the {@link AppSingleton}
     * and then hands over to the specified delegate.
     *
     * @param context  The singleton to initialize.
     * @param appCtx   The application context.
     * @param config   Configuration object for initializing the SDK.
     * @param delegate The delegate {@link InitProcess} for handling the final initialization.
     */
    public SdkInitializer(AppSingleton context, Context appCtx, MessagingConfig config, SdkInitializer delegate) {
        // Mode 0: target is the AppSingleton, and config.sdkVersion is read as the SDK version.
        this.mode = 0;
        this.target = context;
        this.context = appCtx;
        this.config = config;
        this.delegate = delegate;
    }

    /**
     * Creates a new {@code SdkInitializer} that initializes the messaging component
     * and then hands over to the specified delegate.
     *
     * @param ctx      The messaging component.
     * @param delegate The delegate for handling the final initialization.
     * @param appCtx   The application context.
     * @param config   Configuration object for initializing the chat.
     */
    public SdkInitializer(AppComponent ctx, InitProcess delegate, Context appCtx, MessagingConfig config) {
        // Mode 1: target is the AppComponent, and config.sdkVersion is passed to ClientProperties.
        this.mode = 1;
        this.target = ctx;
        this.delegate = delegate;
        this.context = appCtx;
        this.config = config;
    }

    /**
     * Runs the initialization for the current mode.
     * Mode 0 sets up the {@link AppSingleton} with the provided context and configuration
     * (SDK version, auth manager, scheduler, encryption service, config, consumer manager
     * and push message preferences). Mode 1 sets up the messaging {@link AppComponent}.
     * Both continue with the delegate afterwards.
     */
    @Override
    public void B() {//doInitialize
        // Every mode other than 1, including unknown values, runs the AppSingleton setup.
        switch (mode) {
            case 1: {
                // Log that initialization is starting for the Messaging component
                Logger.info("Messaging", "Initializing...");

                // Check if a custom configuration was provided
                if (this.config != null) {
                    // Create ClientProperties using the value from the config
                    ((AppComponent) this.target).helper = new ClientProperties(this.config.appId, this.config.sdkVersion);
                } else {
                    // If no config is provided and helper is not already set, create default ClientProperties
                    if (((AppComponent) this.target).helper == null) {
                        ((AppComponent) this.target).helper = new ClientProperties();
                    }
                }

                // Initialize various components of the AppComponent
                if (((AppComponent) this.target).connections == null) {
                    ((AppComponent) this.target).connections = new ConnectionsController((AppComponent) target);
                }
                ((AppComponent) this.target).accounts = new AccountsController(((AppComponent) this.target).helper);
                ((AppComponent) this.target).repository = new ConversationManager((AppComponent) this.target);
                ((AppComponent) this.target).amsConversations = new ConversationManager2((AppComponent) this.target);
                ((AppComponent) this.target).dialogs = new DialogManager((AppComponent) this.target);
                ((AppComponent) this.target).queue = new ConversationStore();
                ((AppComponent) this.target).listener = new FileTable();
                ((AppComponent) this.target).accountsCache = new com.evdedex.messaging.controller.AmsReadController((AppComponent) this.target);

                // Initialize app-specific configurations
                ((AppComponent) this.target).usesBackgroundService = AppConfig.getBooleanConfig(R.bool.upload_photo_using_service);
                ((AppComponent) this.target).uploadManager = new FileSharingManager((AppComponent) this.target, this.context);

                ((AppComponent) this.target).active = AppConfig.getBooleanConfig(R.bool.enable_structured_content);

                ((AppComponent) this.target).connectionState = new SubscriptionManager();
                ((AppComponent) this.target).retryCount = AppConfig.getIntConfig(R.integer.max_number_stored_images);
                ((AppComponent) this.target).maxRetries = AppConfig.getIntConfig(R.integer.max_number_stored_voice_files);
                ((AppComponent) this.target).pendingCount = AppConfig.getIntConfig(R.integer.max_number_stored_documents);

                ((AppComponent) this.target).connectionHolder = new AudioPlayer();

                // Register the connection receiver once, for connected and disconnected events
                ConnectionsController connections = ((AppComponent) this.target).connections;
                // ReceiverRegistration registers itself on construction, so this guard keeps
                // repeated initialization from adding a second receiver for the same actions.
                if (connections.connectionReceiver == null) {
                    Logger.info("ConnectionsController", "Registering Connection Receiver");
                    SessionContext actions = new SessionContext();
                    actions.addAction("CONNECTION_CONNECTED");
                    actions.addAction("CONNECTION_DISCONNECTED");
                    // The handler gets both the connected and the disconnected broadcasts for this
                    // ConnectionsController.
                    NetworkChangeHandler handler = new NetworkChangeHandler(connections);
                    connections.connectionReceiver = new ReceiverRegistration(actions, handler);
                }

                // Set the socket listener
                SocketManager.getInstance().messagesListener = new ConversationActions((AppComponent) this.target);

                // Proceed with SDK initialization using the delegate
                delegate.B();
                // The delegate runs only after every component field above is assigned.
                break;
            }

            case 0:
            default: {
                // Log that initialization is starting
                Logger.info("Infra", "Initializing!");

                // A null context is only logged and setup carries on. AppSingleton.context then
                // keeps whatever value it had before.
                if (context != null) {
                    ((AppSingleton) this.target).context = context.getApplicationContext();
                    DatabaseRegistry.init(context);
                } else {
                    // Log an error if the context is null
                    Logger.warn("Infra", 80, "setContext: The context cannot be null!");
                }
                // A non-empty configured version wins and is persisted. Otherwise the stored
                // "SDK_VERSION" value is used, and if neither exists, IllegalStateException stops
                // initialization before the delegate runs.
                String sdkVersion = this.config != null ? this.config.sdkVersion : null;
                if (TextUtils.isEmpty(sdkVersion)) {
                    ((AppSingleton) this.target).sdkVersion = PreferenceStore.getString("SDK_VERSION", "", "");
                    if (TextUtils.isEmpty(((AppSingleton) this.target).sdkVersion)) {
                        throw new IllegalStateException("must have a value for sdk-version!");
                    }

                } else {
                    ((AppSingleton) this.target).sdkVersion = sdkVersion;
                    // Saved under the same "SDK_VERSION" key that the empty-version branch passes
                    // to translateKey.
                    PreferenceStore.getInstance().putString2("SDK_VERSION", "", sdkVersion);
                }

                // Initialize the auth manager and scheduler
                if (((AppSingleton) this.target).authManager == null) {
                    ((AppSingleton) this.target).authManager = new ConfigHolder();
                }
                ((AppSingleton) this.target).scheduler = new Transport(3);

                // Initialize the encryption service if not already set
                if (((AppSingleton) this.target).analytics == null) {
                    ((AppSingleton) this.target).analytics = new DbEncryptionService2();
                }

                // Initialize the config
                ((AppSingleton) this.target).config = new InternetConnectionService();
                // Without a config, no ConsumerManager is created and no AuthStateListener is
                // attached.
                if (this.config != null) {
                    // Initialize the consumer manager with context and auth config
                    ((AppSingleton) this.target).consumerManager = new ConsumerManager(context, this.config.getLabel());

                    // Let the task manager listen to the consumer manager
                    EventLogger taskManager = ((AppSingleton) this.target).getTaskManager();
                    ConsumerManager consumerManager = ((AppSingleton) this.target).consumerManager;
                    AuthStateListener authStateListener = new AuthStateListener(taskManager);
                    // The add is done under the manager's monitor, so code that synchronizes on
                    // the same ConsumerManager sees a consistent listener list.
                    synchronized (consumerManager) {
                        consumerManager.subscriptions.add(authStateListener);
                    }
                }

                // The shared preferences are assigned only once, and later initializations keep
                // the first instance.
                if (PushPreferences.preferences == null && context != null) {
                    PushPreferences.preferences = context.getSharedPreferences("lp_push_message_shared_pref", 0);
                }
                // Proceed with SDK initialization using the delegate
                delegate.B();
                break;
            }
        }
    }

    /**
     * Delegates to the wrapped listener to get the ChatListenerHost.
     */
    @Override
    public final Object A() {
        // Both modes forward to the delegate unchanged.
        switch (mode) {
            case 1:
                return delegate.A();
            case 0:
            default:
                return delegate.A();
        }
    }
}

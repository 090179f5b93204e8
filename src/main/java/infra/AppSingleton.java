package infra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticsService;
import app.auth3.ConsumerManager;
import app.crypto.DbEncryptionService2;
import app.settings2.ConfigHolder;
import environment.Environment2;
import eventlog.EventLogger;
import infra.statemachine.InfraStateMachine;
import infra.statemachine.StateMachineExecutor;
import loggos.LoggosManager;
import taskqueue.Transport;

/**
 * An enum with one constant, so the JVM builds exactly one instance and does so thread-safely.
 */
public enum AppSingleton {
    instance;

    public DbEncryptionService2 analytics;
    public Context context;
    public InternetConnectionService config;
    public AnalyticsService analyticsService;
    public ConfigHolder authManager;
    public Transport scheduler;
    public EventLogger taskManager;
    public LoggosManager loggosManager;
    public InfraStateMachine stateMachine = null;

    public ConsumerManager consumerManager;
    // The main thread handler, used to post Runnables to the main thread and execute
    // SDK tasks on the application's main thread.
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The SDK version
     */
    public String sdkVersion;
    /** The host app's version, handed to the connection flow's login step (ConnectionHandlers). */
    public String domain;
    /** The connection flow's configuration handed to its first step (ConnectionHandlers' AuthStep); no file sets it. */
    public Object configuration;
    /**
     * The server environment the SDK talks to (LptagDomainTask picks its tag domain by it). No file sets another one
     * (the host's choice is not in the tree); production is the chosen default.
     */
    public Environment2 environment = Environment2.PRODUCTION;

    /**
     * Builds the state machine and its executor when the single instance is created.
     */
    AppSingleton() {
        if (stateMachine == null) {
            stateMachine = new InfraStateMachine();
            stateMachine.setStateMachineExecutor(new StateMachineExecutor(stateMachine, "InfraStateMachine"));
        }
    }


    //Getters and Setters
    public boolean isStateReady() {
        boolean result = false;
        if (stateMachine != null) {
            // Ready only when the current state equals initializedState. A null current state
            // counts as not ready.
            if (stateMachine.activeState() != null && stateMachine.activeState().equals(stateMachine.initializedState)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Created on the first call, and later calls return the same object.
     */
    public EventLogger getTaskManager() {
        if (taskManager == null) {
            taskManager = new EventLogger();
        }
        return taskManager;
    }

    public LoggosManager getLoggosManager() {
        if (loggosManager == null) {
            loggosManager = new LoggosManager();
        }
        return loggosManager;
    }

    /**
     * Gets the authentication manager instance.
     *
     * @return The authentication manager instance.
     */
    public ConfigHolder getAuthManager() {
        if (authManager == null) {
            authManager = new ConfigHolder();
        }
        return authManager;
    }


    /**
     * Posts a {@link Runnable} to the main thread for execution.
     * This method is used to run SDK-related tasks on the application's
     * main thread, ensuring that UI updates or main-thread-bound operations
     * are properly handled.
     * 
     * @param runnable The {@link Runnable} task to be executed on the main thread.
     */
    public void postToMain(Runnable runnable) {
        // post() queues the runnable on the main looper. It does not run inline, even when called
        // from the main thread.
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }
}

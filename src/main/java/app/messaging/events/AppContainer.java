package app.messaging.events;

import android.content.Context;

import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.infra.statemachine.LogoutProcess;
import com.evdedex.infra.statemachine.ShutDownProcess;

import controller.AppComponent;
import infra.AppSingleton;
import infra.InitProcess;
import messaging.ui.MessagingConfig;

/**
 * Holds the messaging SDK's one controller (a controller.AppComponent) for the code that reaches it from outside:
 * conversation screens, view holders, callbacks. Null until the SDK's start-up sets it. It is the messaging layer the
 * SDK's UI facade (MessagingUi) starts, shuts down and logs out (the facade spells it MessagingFactory).
 */
public final class AppContainer {
    private static final AppContainer instance = new AppContainer();

    public Object component;

    private AppContainer() {
    }

    public static AppContainer getInstance() {
        return instance;
    }

    public static AppContainer get() {
        return instance;
    }

    /**
     * Starts the SDK for the host's brand (MessagingUi.init): the controller is made once and kept here, then its init
     * runs with the UI's init step after its own (AppComponent.init).
     */
    public final synchronized void init(Context context, MessagingConfig initData, InitProcess initProcess) {
        if (component == null) {
            component = new AppComponent();
        }
        getController().init(context, initData, initProcess);
    }

    public final AppComponent getController() {
        return (AppComponent) component;
    }

    /** Whether the controller was made and the SDK's start has ended (the infra state machine is initialized). */
    public final boolean isInitialized() {
        return component != null && AppSingleton.instance.isStateReady();
    }

    /**
     * Shuts the SDK down (MessagingUi.shutDown): the UI's step runs. lost: not in the tree: the messaging layer's own
     * shutdown (the infra state machine has no shutdown state) and what it does once the UI's step is done.
     */
    public final void shutDown(ShutDownProcess process) {
        process.shutDown(new ShutDownCompletionListener() {
            @Override
            public void shutDownCompleted() {
            }

            @Override
            public void shutDownFailed() {
            }
        });
    }

    /**
     * Logs out (MessagingUi.logout): the UI's steps in the order the facade gives them (set-up, the step before the
     * logout, its shutdown, the logout), then the host's callback is told. lost: not in the tree: the messaging layer's
     * own logout steps (its stores and the consumer's push registration are cleared by nothing here).
     */
    public final void logout(Context context, MessagingConfig initData, LogoutProcess process) {
        process.initForLogout();
        process.preLogout(new PreLogoutCompletionListener() {
            @Override
            public void preLogoutCompleted() {
                process.shutDownForLogout(new ShutDownCompletionListener() {
                    @Override
                    public void shutDownCompleted() {
                        process.logout();
                        process.getLogoutCallback().onLogoutSucceed();
                    }

                    @Override
                    public void shutDownFailed() {
                        process.getLogoutCallback().onLogoutFailed();
                    }
                });
            }
        });
    }
}

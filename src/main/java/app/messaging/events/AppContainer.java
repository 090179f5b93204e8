package app.messaging.events;

/**
 * Holds the messaging SDK's one controller (a controller.AppComponent) for the code that reaches it from outside:
 * conversation screens, view holders, callbacks. Null until the SDK's start-up sets it.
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
}

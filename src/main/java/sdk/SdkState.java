package sdk;

import app.messaging.events.AppContainer;

/**
 * Whether the messaging SDK has started: its start-up sets the one controller held by AppContainer. The conversation
 * screen removes itself when it is opened before that.
 */
public final class SdkState {
    private static final SdkState instance = new SdkState();

    private SdkState() {
    }

    public static SdkState getInstance() {
        return instance;
    }

    public boolean isInitialized() {
        return AppContainer.get().component != null;
    }
}

package app.misc;

import kotlinx.coroutines.b0_2;

import vp.l_2;

/**
 * Holds the settings file name and a lock for lazily loading cached settings.
 */
public final class SessionSettingsStore {

    /**
     * Volatile so a value published under the lock is seen by readers that do not take it.
     */
    public volatile c1.c_2 cachedSettings;

    public final String settingsFileName;

    public final l_2 factory;

    public final b0_2 scope;

    public final Object lock;

    public SessionSettingsStore(l_2 factory, b0_2 scope) {
        settingsFileName = "firebase_session_settings";
        this.factory = factory;
        this.scope = scope;
        lock = new Object();
    }
}

/*
 * Holds what a session-settings store works with: a fixed file name, a factory function, a
 * coroutine scope, a lock object and a cached settings value.
 */
package app.misc;


import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SessionSettingsStore {

    /**
     * Volatile, so a value written on one thread is seen by readers on other threads; the
     * constructor leaves it null.
     */
    public volatile c1.c_2 cachedSettings;

    public final String settingsFileName;

    public final Function1 factory;

    public final CoroutineScope scope;

    public final Object lock;

    public SessionSettingsStore(Function1 factory, CoroutineScope scope) {
        settingsFileName = "firebase_session_settings";
        this.factory = factory;
        this.scope = scope;
        lock = new Object();
    }
}

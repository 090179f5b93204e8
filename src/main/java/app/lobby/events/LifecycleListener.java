/*
 * One-method callback that is handed a LiveData instance.
 */
package app.lobby.events;

public interface LifecycleListener {
    void observeLifecycle(androidx.lifecycle.LiveData lifecycleOwner);
}

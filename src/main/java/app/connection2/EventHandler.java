/*
 * Base for connection states linked into a parent chain. Each event handler and entry or exit
 * action, unless overridden, hands the same call to the parent. Subclasses that call super first
 * therefore let every ancestor react before their own code runs. A state with a null parent ends
 * the chain, and events reaching it go no further. name is returned by toString, tag is passed to
 * the logger by subclasses, and usesService defaults to false.
 */
package app.connection2;

import app.events.ConnectEvent;
import app.events.LifecycleEvent;
import app.events.RunTaskEvent;
import app.events.TaskFailedEvent;
import app.events.TaskSuccessEvent;
import app.events.TaskTimeOutEvent;
import com.evdedex.infra.statemachine.interfaces.IState;

/**
 * Base state; every event is passed on to the parent state, if there is one.
 */
public abstract class EventHandler implements IState {

    public final String name;

    /**
     * Null for a root state; BackgroundParentState passes null, so it is a root.
     */
    public final EventHandler parent;

    public final String tag;

    public EventHandler(final EventHandler eventHandler, final String name, final String tag) {
        this.parent = eventHandler;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public void actionOnExit() {
        // Exit actions climb the whole chain, so leaving a child also runs each ancestor's exit
        // action.
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.actionOnExit();
        }
    }

    @Override
    public void actionOnEntry() {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.actionOnEntry();
        }
    }

    /**
     * SessionState overrides this to return true.
     */
    public boolean usesService() {
        return false;
    }

    /**
     * Each handler below has the same shape: forward the event to the parent if there is one, or
     * else do nothing.
     */
    public void onSessionEnd(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onSessionEnd(lifecycleEvent);
        }
    }

    public void onMessageEvent(final ConnectEvent connectEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onMessageEvent(connectEvent);
        }
    }

    public void onAuthEvent(final RunTaskEvent runTaskEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onAuthEvent(runTaskEvent);
        }
    }

    public void onTimerEvent(final TaskSuccessEvent taskSuccessEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onTimerEvent(taskSuccessEvent);
        }
    }

    public void onSocketEvent(final TaskFailedEvent taskFailedEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onSocketEvent(taskFailedEvent);
        }
    }

    public void onNetworkEvent(final TaskTimeOutEvent taskTimeOutEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onNetworkEvent(taskTimeOutEvent);
        }
    }

    public void onServiceReady(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onServiceReady(lifecycleEvent);
        }
    }

    public void onIdleEvent(final TaskSuccessEvent taskSuccessEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onIdleEvent(taskSuccessEvent);
        }
    }

    public void onStart(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onStart(lifecycleEvent);
        }
    }

    public void onStop(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onStop(lifecycleEvent);
        }
    }

    public void onConnectRequest(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onConnectRequest(lifecycleEvent);
        }
    }

    public void onBackgroundEvent(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onBackgroundEvent(lifecycleEvent);
        }
    }

    /**
     * ConnectedState and BackgroundParentState call this first, so the timeout reaches every
     * ancestor before a subclass changes state.
     */
    public void onBackgroundTimeout(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onBackgroundTimeout(lifecycleEvent);
        }
    }

    public void onEntry(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onEntry(lifecycleEvent);
        }
    }

    public void onResume(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onResume(lifecycleEvent);
        }
    }

    public void onForeground(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onForeground(lifecycleEvent);
        }
    }

    public void onError(final LifecycleEvent lifecycleEvent) {
        EventHandler eventHandler = this.parent;
        if (eventHandler != null) {
            eventHandler.onError(lifecycleEvent);
        }
    }

    @Override
    public final String toString() {
        // Returns the name given at construction, for example "BackgroundParentState".
        return this.name;
    }
}

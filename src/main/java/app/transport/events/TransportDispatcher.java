/*
 * Holds the collaborators that route an event to a registered transport: the transports registry
 * keyed by backend name and the event bus that stores processed events, as OddsRunnable kind 0
 * uses them, plus an executor, store and dispatcher.
 */
package app.transport.events;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import n5.GetMemberUseCase;

import o5.OnEventClickListener;

import s5.EventStoreBackend;

import t5.EventDispatcher;

import u5.EventBus;

public final class TransportDispatcher implements FavEventsRunnable {
    /**
     * The logger is named after GetMemberUseCase rather than this class.
     */
    public static final Logger LOG = Logger.getLogger(GetMemberUseCase.class.getName());
    public final Executor executor;
    public final EventDispatcher dispatcher;
    public final EventBus eventBus;
    public final EventStoreBackend store;
    public final OnEventClickListener transports;

    public TransportDispatcher(Executor executor, OnEventClickListener transports, EventStoreBackend store, EventDispatcher dispatcher, EventBus eventBus) {
        this.executor = executor;
        this.transports = transports;
        this.store = store;
        this.dispatcher = dispatcher;
        this.eventBus = eventBus;
    }
}

package app.request;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import app.response.ResponseHandler;

import app.auth3.PreferenceStore;

public abstract class TrackedRequest {
    public final String name;
    public final ArrayList items;
    public long uniqueId;
    private static volatile AtomicLong uniqueIdCounter;

    /**
     * @param name      name of the request
     */
    public TrackedRequest(final String name) {
        items = new ArrayList();
        uniqueId = nextUniqueId();
        this.name = name;
    }

    public abstract ResponseHandler getMetadata();

    public abstract String getCategory();

    public abstract String getEventName();

    /** Increments the persisted id counter, loading it from preferences on first use. */
    public static long nextUniqueId() {
        // Double-checked initialisation means only one thread seeds the counter from preferences.
        // Later calls skip the seeding step.
        if (uniqueIdCounter == null) {
            synchronized (TrackedRequest.class) {
                if (uniqueIdCounter == null) {
                    long stored = PreferenceStore.getLong(0L, "unique_key", "UniqueID");
                    uniqueIdCounter = new AtomicLong(stored);
                }
            }
        }
        long next;
        // Each new id is persisted at once, so a restart carries on after the last issued id. The
        // increment and the write happen together under the class lock.
        synchronized (TrackedRequest.class) {
            next = uniqueIdCounter.incrementAndGet();
            PreferenceStore.putLong2(next, "unique_key", "UniqueID");
        }
        return next;
    }
}

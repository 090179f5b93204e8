package app.request;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import jg.CryptoUtils;

import vf.RequestMetadata;

import app.auth3.PreferenceStore;

public abstract class TrackedRequest {
    public final String name;
    public final ArrayList items;
    public long uniqueId;

    /**
     * @param name      name of the request
     */
    public TrackedRequest(final String name) {
        items = new ArrayList();
        uniqueId = nextUniqueId();
        this.name = name;
    }

    public abstract RequestMetadata getMetadata();

    public abstract String getCategory();

    public abstract String getEventName();

    /** Increments the persisted id counter, loading it from preferences on first use. */
    public static long nextUniqueId() {
        // Double-checked initialisation means only one thread seeds the counter from preferences.
        // Later calls skip the lock.
        if (CryptoUtils.uniqueIdCounter == null) {
            synchronized (CryptoUtils.class) {
                if (CryptoUtils.uniqueIdCounter == null) {
                    long stored = PreferenceStore.getLong(0L, "unique_key", "UniqueID");
                    CryptoUtils.uniqueIdCounter = new AtomicLong(stored);
                }
            }
        }
        long next = CryptoUtils.uniqueIdCounter.incrementAndGet();
        // Each new id is persisted at once, so a restart carries on after the last issued id. The
        // increment and the write are two separate steps, not one atomic operation.
        PreferenceStore.putLong(next, "unique_key", "UniqueID");
        return next;
    }
}

package events;

import org.json.JSONArray;

/**
 * The metadata a published event carries: PublishEventMessage writes its entries as the request's
 * "metadata" array.
 */
public final class EventMetadata {
    public final Object entries;

    public EventMetadata(JSONArray entries) {
        this.entries = entries;
    }
}

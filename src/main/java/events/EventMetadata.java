package events;

import org.json.JSONArray;

/**
 * The metadata sent with a published event (ms.PublishEvent's "metadata"): the entries are the
 * JSON objects the conversation screen puts in a JSONArray for a message.
 */
public final class EventMetadata {
    public final JSONArray entries;

    public EventMetadata(JSONArray entries) {
        this.entries = entries;
    }
}

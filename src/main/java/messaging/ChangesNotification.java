/*
 * Parses a socket response whose body holds a changes array into a list of MessageContent entries,
 * after passing the whole JSON to the SocketResponse superclass.
 */
package messaging;

import errors.InvalidMessageException;

import logging.Logger;

import app.request.SocketResponse;

import logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a changes notification
 */
public final class ChangesNotification extends SocketResponse {

    public final ArrayList changes;

    public ChangesNotification(JSONObject aljaxterBody) throws JSONException {
        super(aljaxterBody);
        JSONArray jsonContentBodyChanges = aljaxterBody.getJSONObject("body").getJSONArray("changes");
        this.changes = new ArrayList(jsonContentBodyChanges.length());
        for (int i = 0, length = jsonContentBodyChanges.length(); i < length; i++) {
            try {
                // An entry that throws InvalidMessageException is logged and skipped, so the list
                // can hold fewer items than the array. A JSONException from any entry aborts the
                // whole notification.
                this.changes.add(new MessageContent(jsonContentBodyChanges.getJSONObject(i)));
            } catch (InvalidMessageException e) {
                Logger logger = Logger.instance;
                Logger.warn("MessagingEventNotification", "Bad message : ", e);
            }
        }
    }
}

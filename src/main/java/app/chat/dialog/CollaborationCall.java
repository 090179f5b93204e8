/*
 * Parses a collaboration-call notification from a JSON object into public fields, then reads
 * meaning from its notification key. The constructor copies each of seven keys only when it is
 * present, so an absent key leaves its field null, or 0.0 for expires. toCallEventName maps the
 * key to an event name. isCallAccepted combines the key with sessionState.
 */
package app.chat.dialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class CollaborationCall {

    public String dialogId;
    public double expires;
    public String sessionState;
    public String serviceId;
    public String mode;
    public String notificationKey;
    public String callLink;

    /**
     * If a present key has the wrong type, for example a non-numeric "expires", the JSONException
     * stops parsing at that field. Fields read before it keep their values, later ones keep their
     * defaults, and the exception is only printed, never rethrown.
     */
    public CollaborationCall(JSONObject callData){
        try {
            if (callData.has("dialogId"))
                dialogId = callData.getString("dialogId");

            if (callData.has("expires"))
                expires = callData.getDouble("expires");

            if (callData.has("sessionState"))
                sessionState = callData.getString("sessionState");

            if (callData.has("serviceId"))
                serviceId = callData.getString("serviceId");

            if (callData.has("mode"))
                mode = callData.getString("mode");

            if (callData.has("notificationKey"))
                notificationKey = callData.getString("notificationKey");

            if (callData.has("callLink"))
                callLink = callData.getString("callLink");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @return the call event name, or null if no event is associated with this notification key
     */
    public String toCallEventName(){
        // Each comparison is called on the literal, so a null notificationKey matches nothing and
        // does not throw, and the matching is case-sensitive.
        if ("invited".equals(notificationKey))
            return "COLLABORATION_CALL_INVITED";
        if ("accepted".equals(notificationKey))
            return "COLLABORATION_CALL_ACCEPTED";
        if ("declined".equals(notificationKey))
            return "COLLABORATION_CALL_DECLINED";
        if ("ended".equals(notificationKey))
            return "COLLABORATION_CALL_ENDED";
        if ("ended_by_consumer".equals(notificationKey))
            return "COLLABORATION_CALL_ENDED_BY_CONSUMER";
        if ("ended_by_agent".equals(notificationKey))
            return "COLLABORATION_CALL_ENDED_BY_AGENT";
        if ("timeout".equals(notificationKey))
            return "COLLABORATION_CALL_TIMEOUT";
        if ("not_joined".equals(notificationKey))
            return "COLLABORATION_CALL_NOT_JOINED";
        if ("joined".equals(notificationKey))
            return "COLLABORATION_CALL_JOINED";
        if ("cancel_invitation".equals(notificationKey))
            return "COLLABORATION_CALL_CANCEL_INVITATION";
        if ("consumer_left".equals(notificationKey))
            return "COLLABORATION_CALL_CONSUMER_LEFT";

        // An unrecognised key, such as "INVITED" in upper case, or a missing key falls through to
        // null.
        return null;
    }

    /**
     * Returns true only when sessionState is exactly "ACCEPTED" and the key is joined, accepted or
     * consumer_left. For example, key "ended" with state "ACCEPTED" gives false, and so does key
     * "joined" with any other state.
     */
    public boolean isCallAccepted(){
        if ("joined".equals(notificationKey) && "ACCEPTED".equals(sessionState))
            return true;
        if ("accepted".equals(notificationKey) && "ACCEPTED".equals(sessionState))
            return true;
        if ("consumer_left".equals(notificationKey) && "ACCEPTED".equals(sessionState))
            return true;

        return false;
    }
}

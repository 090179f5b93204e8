/*
 * Builds one conversation message from its JSON object, reading sequence, originator, dialog,
 * event id and server timestamp with defaults for absent keys. When an event object is present, it
 * is parsed into a MessageEvent, and the optional originator metadata is read as an id plus a
 * ParticipantRole. Without an event, parsing stops early and the metadata stays null.
 */
package messaging;

import android.text.TextUtils;


import android.util.Pair;

import conversation.ParticipantRole;

import errors.InvalidMessageException;

import logging.Logger;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a conversation message content.
 */
public final class MessageContent {
    public final int sequence;
    public final long serverTimestamp;
    public String originatorId;
    public String dialogId;
    public final String eventId;
    public Pair<String, ParticipantRole> originatorMetadata;
    public final MessageEvent event;

    public MessageContent(JSONObject jsonContent) throws InvalidMessageException, JSONException {
        // A missing or non-numeric sequence gives -1.
        this.sequence = jsonContent.optInt("sequence", -1);
        this.originatorId = jsonContent.optString("originatorId");
        // A non-empty originatorPId overrides originatorId. A JSON null, a missing key or an empty
        // string keeps the plain originatorId, which is itself "" when absent.
        String originatorPId = jsonContent.isNull("originatorPId") ? null : jsonContent.optString("originatorPId");
        if (!TextUtils.isEmpty(originatorPId)) {
            this.originatorId = originatorPId;
        }
        // Defaults to 0 when the key is missing.
        this.serverTimestamp = jsonContent.optLong("serverTimestamp");
        this.dialogId = jsonContent.optString("dialogId");
        // isNull is true both for an explicit JSON null and for a missing key, so either case
        // gives null rather than an empty string.
        this.eventId = jsonContent.isNull("eventId") ? null : jsonContent.optString("eventId");
        JSONObject optJSONObject = jsonContent.optJSONObject("event");
        if (optJSONObject == null) {
            this.event = null;
            // Returning here skips the metadata block, so originatorMetadata stays null even if
            // the JSON carries it.
            return;
        }
        this.event = new MessageEvent(optJSONObject);
        JSONObject optJSONObject2 = jsonContent.optJSONObject("originatorMetadata");
        if (optJSONObject2 == null) {
            Logger logger = Logger.instance;
            Logger.debug("OriginatorMetadata", "fromJson: no OriginatorMetadata content");
        } else {
            Pair<String, ParticipantRole> originatorMetadataContent;
            // A missing id or role, or an unknown role, is logged and leaves originatorMetadata null
            // instead of failing the whole message.
            try {
                originatorMetadataContent = new Pair<>(optJSONObject2.getString("id"),
                        ParticipantRole.valueOf(optJSONObject2.getString("role")));
            } catch (JSONException | IllegalArgumentException e) {
                Logger logger2 = Logger.instance;
                Logger.error("OriginatorMetadata", 90, "fromJson: missing mandatory information", e);
                originatorMetadataContent = null;
            }
            this.originatorMetadata = originatorMetadataContent;
        }
    }

    @Override
    public String toString() {
        // Shows only the event, giving "null" when there was no event object.
        return String.valueOf(this.event);
    }
}

/*
 * Encodes and decodes session-properties events as a byte stream: an optional conversation id, the
 * session id, a one-byte event kind, then fields that depend on the kind. write and readUnchecked
 * mirror each other field for field, so a change to one must be made in the other. Open events
 * carry the new properties map. Update events carry an update-type byte, then the old and new
 * maps. Close events carry a close-reason byte, then the old map. Writer and reader must be built
 * the same way, with or without a conversation id serialiser, or every later field is read from
 * the wrong offset.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.features.control.clients.ClientControl.CloseReason;
import com.dortaria.diffusion.client.features.control.clients.ClientControl.SessionPropertiesListener;
import com.dortaria.diffusion.client.features.control.clients.ClientControl.SessionPropertiesListener.EventType;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.conversation.ConversationId;
import com.dortaria.diffusion.conversation.ConversationIdSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.Serialiser;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link SessionPropertiesEvent}.
 *
 */
@CommandSerialiser(
    spec = "session-properties-event",
    valueType = SessionPropertiesEvent.class
)
@Immutable
public class SessionPropertiesEventSerialiser
    extends AbstractSerialiser<SessionPropertiesEvent> {

    /**
     * Fixes the byte written on the wire for each close reason; the numbers are the encoding, so
     * changing or reusing one breaks compatibility with peers that use the existing table. It is
     * package-visible, unlike the update-type table.
     */
    static final EnumConverter<CloseReason> CLOSE_REASON_CONVERTER =
        new EnumConverter.Builder<>(CloseReason.class)
            .bimap(0, CloseReason.CONNECTION_LOST)
            .bimap(1, CloseReason.IO_EXCEPTION)
            .bimap(2, CloseReason.CLIENT_UNRESPONSIVE)
            .bimap(3, CloseReason.MESSAGE_QUEUE_LIMIT_REACHED)
            .bimap(4, CloseReason.CLOSED_BY_CLIENT)
            .bimap(5, CloseReason.MESSAGE_TOO_LARGE)
            .bimap(6, CloseReason.INTERNAL_ERROR)
            .bimap(7, CloseReason.INVALID_INBOUND_MESSAGE)
            .bimap(8, CloseReason.ABORTED)
            .bimap(9, CloseReason.LOST_MESSAGES)
            .bimap(10, CloseReason.SERVER_CLOSING)
            .bimap(11, CloseReason.CLOSED_BY_CONTROLLER)
            .bimap(12, CloseReason.FAILED_OVER)
            .build();

    /**
     * Byte codes for the update type, written as the second byte of an update event, after the
     * event-kind byte.
     */
    private static final EnumConverter<EventType> UPDATE_TYPE_CONVERTER =
        new EnumConverter.Builder<>(EventType.class)
            .bimap(0, EventType.UPDATED)
            .bimap(1, EventType.RECONNECTED)
            .bimap(2, EventType.FAILED_OVER)
            .bimap(3, EventType.DISCONNECTED)
            .build();

    /**
     * Set once in the constructor and shared by write and readUnchecked, so one instance encodes
     * and decodes with the same identifier formats.
     */
    private final Serialiser<InternalSessionId> theSessionIdSerialiser;
    /**
     * May be null, only through the package-private constructor; in that case no conversation id
     * is written or read at all.
     */
    private final Serialiser<ConversationId> theConversationIdSerialiser;

    /**
     * Constructor.
     *
     * @param sessionIdSerialiser the serialiser for session identifiers.
     * @param conversationIdSerialiser the serialiser for conversation identifiers.
     */
    public SessionPropertiesEventSerialiser(
        SessionIdSerialiser sessionIdSerialiser,
        ConversationIdSerialiser conversationIdSerialiser) {
        theSessionIdSerialiser = sessionIdSerialiser;
        theConversationIdSerialiser = conversationIdSerialiser;
    }

    /**
     * Constructor.
     *
     * @param sessionIdSerialiser the serialiser for session identifiers.
     */
    SessionPropertiesEventSerialiser(SessionIdSerialiser sessionIdSerialiser) {
        // Delegates with a null conversation id serialiser, giving an encoding whose first field
        // is the session id.
        this(sessionIdSerialiser, null);
    }

    @Override
    public final void write(
        OutputStream stream,
        SessionPropertiesEvent value) throws IOException {
        // The conversation id is written only when a serialiser was supplied; readUnchecked makes
        // the same check, so the two stay aligned.
        if (null != theConversationIdSerialiser) {
            theConversationIdSerialiser.write(stream, value.getContext());
        }
        theSessionIdSerialiser.write(stream, value.getSessionId());
        // The leading event-kind byte (0 open, 1 update, 2 close) is what readUnchecked switches
        // on to choose which fields follow.
        switch (value.getType()) {
            case OPEN:
                EncodedDataCodec.writeByte(stream, (byte) 0);
                writeStringMap(stream, value.getNewProperties());
                break;
            case UPDATE:
                EncodedDataCodec.writeByte(stream, (byte) 1);
                EncodedDataCodec.writeByte(stream,
                    UPDATE_TYPE_CONVERTER.toByte(value.getUpdateType()));
                writeUpdateMaps(stream, value.getOldProperties(), value.getNewProperties());
                break;
            case CLOSE:
                EncodedDataCodec.writeByte(stream, (byte) 2);
                // The reason byte must come before the old map because readUnchecked reads the
                // reason first.
                EncodedDataCodec.writeByte(stream, CLOSE_REASON_CONVERTER.toByte(value.getCloseReason()));
                writeStringMap(stream, value.getOldProperties());
                break;
            default:
                // Reached only if the event kind has no branch above; the exception stops part of
                // an event from being left on the stream as if it were whole.
                throw new IOException("Invalid event type");
        }
    }

    /**
     * Write propagated changes maps to the stream.
     *
     * @param outputStream the stream to write to.
     * @param oldMap the old properties map.
     * @param newMap the new properties map.
     * @throws IOException if the write fails for any reason.
     */
    protected void writeUpdateMaps(
        OutputStream outputStream,
        Map<String, String> oldMap,
        Map<String, String> newMap) throws IOException {
        // Only the old map is stripped of null values; the new map is written as given.
        writeStringMap(outputStream, removeNullValues(oldMap));
        writeStringMap(outputStream, newMap);
    }
    /**
     *remove the entries with null values.
     * @param oldMap the map to check for null values
     * @return the map without null values
     */
    private Map<String, String> removeNullValues(Map<String, String> oldMap) {
        // A first pass checks for a null value so the common case returns the caller's map with no
        // copy.
        boolean containsNull = false;
        for (String val:oldMap.values()){
            if (val == null){
                containsNull = true;
                break;
            }
        }
        if ( !containsNull)
            return oldMap; //depend on caller not to change the Map
        // Copies only entries with non-null values; for example {a=null, b="x"} becomes {b="x"},
        // and a map of only null values becomes empty.
        Map<String, String> tempmap = new HashMap<>(oldMap.size());
        for (Map.Entry<String, String>  entry:oldMap.entrySet()){
            if (entry.getValue() != null)
                tempmap.put(entry.getKey(),entry.getValue());
        }
        return tempmap;
    }

    /**
     * Reads fields in exactly the order write produced them; a conversation id is read only when
     * this instance was built with a serialiser for it, and otherwise it is null.
     */
    @Override
    protected final SessionPropertiesEvent readUnchecked(InputStream stream) throws IOException {
        final ConversationId conversationId;
        if (null != theConversationIdSerialiser) {
            conversationId = theConversationIdSerialiser.read(stream);
        } else {
            conversationId = null;
        }
        final InternalSessionId sessionId = theSessionIdSerialiser.read(stream);
        byte flag = EncodedDataCodec.readByte(stream);
        // Any flag other than 0, 1 or 2 is rejected with an IOException rather than returning a
        // partial event.
        switch (flag) {
            case 0:
                return SessionPropertiesEvent.createOpenEvent(
                        conversationId,
                        sessionId,
                        readStringMap(stream));
            case 1:
                // The update-type byte is read here, before the maps, matching the order used by
                // write.
                return completeReadUpdateEvent(
                    stream,
                    conversationId,
                    sessionId,
                    UPDATE_TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(stream)));
            case 2:
                // Java evaluates arguments left to right, so the reason byte is read before the
                // map, as write emitted them.
                return SessionPropertiesEvent.createCloseEvent(
                        conversationId,
                        sessionId,
                    CLOSE_REASON_CONVERTER.fromByte(EncodedDataCodec.readByte(stream)),
                        readStringMap(stream));
            default:
                throw new IOException("Invalid option");
        }
    }

    /**
     * Complete reading of an update event.
     *
     * @param stream input stream.
     * @param conversationId conversation id.
     * @param sessionId sessionId.
     * @param updateType the update type.
     * @return the event.
     * @throws IOException if decoding fails for any reason.
     */
    protected SessionPropertiesEvent completeReadUpdateEvent(
        InputStream stream,
        ConversationId conversationId,
        InternalSessionId sessionId,
        SessionPropertiesListener.EventType updateType) throws IOException {
        // The two readStringMap calls run left to right, so the first map read is the old one and
        // the second the new one, the order writeUpdateMaps wrote them in.
        return SessionPropertiesEvent.createUpdateEvent(
            conversationId,
            sessionId,
            updateType,
            readStringMap(stream),
            readStringMap(stream));
    }
}

/*
 * Adds, after the session identifier, two optional sections to a session-id request: a presence
 * byte and map of properties to overwrite, then a presence byte and list of property names to
 * remove. A 0 presence byte means an empty collection with no body, and 1 means the collection
 * follows. completeWrite and completeRead must keep the map section before the list section.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.session.impl.InternalSessionId;
import com.dortaria.diffusion.session.impl.SessionIdSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * The serialiser for {@link SetSessionPropertiesRequest}.
 *
 */
@CommandSerialiser(
    spec = "set-session-properties-request",
    valueType = SetSessionPropertiesRequest.class)
@Immutable
public final class SetSessionPropertiesRequestSerialiser
    extends AbstractSessionIdRequestSerialiser<SetSessionPropertiesRequest> {

    /**
     * Constructor.
     *
     * @param sessionIdSerialiser the {@link InternalSessionId} serialiser.
     */
    public SetSessionPropertiesRequestSerialiser(SessionIdSerialiser sessionIdSerialiser) {
        super(sessionIdSerialiser);
    }

    @Override
    protected void completeWrite(
        OutputStream stream,
        SetSessionPropertiesRequest value) throws IOException {
        // An empty map is sent as just a 0 byte, so an empty map and a missing one cannot be told
        // apart once read.
        if (value.getOverwriteProperties().isEmpty()) {
            EncodedDataCodec.writeByte(stream, (byte) 0);
        } else {
            EncodedDataCodec.writeByte(stream, (byte) 1);
            writeStringMap(stream, value.getOverwriteProperties());
        }
        // The removal list follows the map section, and uses the same 0 or 1 presence byte.
        if (value.getRemoveProperties().isEmpty()) {
            EncodedDataCodec.writeByte(stream, (byte) 0);
        } else {
            EncodedDataCodec.writeByte(stream, (byte) 1);
            writeStrings(stream, value.getRemoveProperties());
        }
    }

    @Override
    protected SetSessionPropertiesRequest completeRead(
        InputStream stream,
        InternalSessionId sessionId) throws IOException {
        Map<String, String> overwriteProperties;
        // Only the values 1 and 0 are accepted for the map flag; anything else throws before the
        // list section is read.
        byte option = EncodedDataCodec.readByte(stream);
        if (option == 1) {
            overwriteProperties = readStringMap(stream);
        } else if (option == 0) {
            // Flag 0 gives an immutable empty map rather than a new mutable one.
            overwriteProperties = Collections.emptyMap();
        } else {
            throw new IOException("Invalid map option byte ");
        }
        List<String> removeProperties;
        // The same variable is reused for the second presence byte, which belongs to the removal
        // list.
        option = EncodedDataCodec.readByte(stream);
        if (option == 1) {
            removeProperties = readStrings(stream);
        } else if (option == 0) {
            // Flag 0 gives an immutable empty list, which matches how an empty list was written.
            removeProperties = Collections.emptyList();
        } else {
            throw new IOException("Invalid list option byte ");
        }
        return new SetSessionPropertiesRequest(sessionId, overwriteProperties, removeProperties);
    }
}

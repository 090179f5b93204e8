/*
 * Encodes a filter-based property update as the filter string, then a presence byte and the
 * property map, then a presence byte and the list of names to remove. An empty map or list is sent
 * as a single 0 byte with no body, and reading it gives back an empty immutable collection.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.jcip.annotations.Immutable;

/**
 * The serialiser for {@link SetSessionPropertiesFilterRequest}.
 *
 */
@CommandSerialiser(
    spec = "set-session-properties-filter-request",
    valueType = SetSessionPropertiesFilterRequest.class)
@Immutable
public final class SetSessionPropertiesFilterRequestSerialiser
    extends AbstractSerialiser<SetSessionPropertiesFilterRequest> {

    /**
     * Constructor.
     */
    public SetSessionPropertiesFilterRequestSerialiser() {
        super();
    }

    @Override
    public void write(
        OutputStream stream,
        SetSessionPropertiesFilterRequest value) throws IOException {
        // The filter string comes first and is written with no presence flag, so the reader always
        // expects it.
        EncodedDataCodec.writeString(stream, value.getFilter());
        // A 0 byte means an empty map and nothing follows; 1 means a string map follows.
        if (value.getOverwriteProperties().isEmpty()) {
            stream.write(0);
        } else {
            stream.write(1);
            writeStringMap(stream, value.getOverwriteProperties());
        }
        // The removal list uses the same 0 or 1 presence byte, written after the map section.
        if (value.getRemoveProperties().isEmpty()) {
            stream.write(0);
        } else {
            stream.write(1);
            writeStrings(stream, value.getRemoveProperties());
        }
    }

    @Override
    protected SetSessionPropertiesFilterRequest readUnchecked(InputStream stream) throws IOException {
        String filter = EncodedDataCodec.readString(stream);
        Map<String, String> overwriteProperties;
        // This option byte is read as an EncodedDataCodec byte and must be 0 or 1; any other value
        // throws.
        byte option = EncodedDataCodec.readByte(stream);
        if (option == 0) {
            // An absent map decodes to an immutable empty map, so the request read back cannot be
            // changed through this field.
            overwriteProperties = Collections.emptyMap();
        } else if (option == 1) {
            overwriteProperties = readStringMap(stream);
        } else {
            throw new IOException("Invalid map option byte ");
        }
        List<String> removeProperties;
        option = EncodedDataCodec.readByte(stream);
        if (option == 0) {
            // As with the map, an absent list decodes to an immutable empty list.
            removeProperties = Collections.emptyList();
        } else if (option == 1) {
            removeProperties = readStrings(stream);
        } else {
            throw new IOException("Invalid list option byte ");
        }
        return new SetSessionPropertiesFilterRequest(filter, overwriteProperties, removeProperties);
    }
}

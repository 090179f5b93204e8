/*
 * Encodes and decodes a set-session-properties result as two optional sections: the map of changed
 * properties, then the list of new properties. Each section starts with a presence byte, 0 for
 * empty or 1 for present, and the body follows only after a 1. write and readUnchecked must keep
 * the same order and the same option values, because the stream holds no field names to tell the
 * sections apart.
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

/**
 * The serialiser for the {@link SetSessionPropertiesResult} class.
 */
@CommandSerialiser(
    spec = "set-session-properties-result",
    valueType = SetSessionPropertiesResult.class)
public final class SetSessionPropertiesResultSerialiser
        extends AbstractSerialiser<SetSessionPropertiesResult> {

    @Override
    public void write(OutputStream output, SetSessionPropertiesResult object)
            throws IOException {

        // An empty map is sent as the single byte 0 with no body, and the reader turns that back
        // into an empty map.
        if (object.getChangeProperties().isEmpty()) {
            EncodedDataCodec.writeByte(output, (byte) 0);
        } else {
            EncodedDataCodec.writeByte(output, (byte) 1);
            writeStringMap(output, object.getChangeProperties());
        }

        // The list section always follows the map section. For example, an empty map and a list of
        // two names are written as byte 0, byte 1, then the two strings.
        if (object.getNewProperties().isEmpty()) {
            EncodedDataCodec.writeByte(output, (byte) 0);
        } else {
            EncodedDataCodec.writeByte(output, (byte) 1);
            writeStrings(output, object.getNewProperties());
        }
    }

    @Override
    protected SetSessionPropertiesResult readUnchecked(InputStream input)
            throws IOException {

        Map<String, String> changeProperties;
        final byte mapOption = EncodedDataCodec.readByte(input);
        // Any option byte other than 0 or 1 ends the read with an IOException instead of guessing
        // how the following bytes are laid out.
        if (mapOption == 0) {
            changeProperties = Collections.emptyMap();
        } else if (mapOption == 1) {
            changeProperties = readStringMap(input);
        } else {
            throw new IOException("Invalid map option byte " + mapOption);
        }

        List<String> newProperties;
        // The list option is read only after the whole map section has been consumed, matching the
        // write order.
        final byte listOption = EncodedDataCodec.readByte(input);
        if (listOption == 0) {
            newProperties = Collections.emptyList();
        } else if (listOption == 1) {
            newProperties = readStrings(input);
        } else {
            throw new IOException("Invalid list option byte " + listOption);
        }

        return SetSessionPropertiesResult.createResult(
                changeProperties, newProperties);
    }
}

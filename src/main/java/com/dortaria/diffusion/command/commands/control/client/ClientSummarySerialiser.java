/*
 * Encodes a client summary as the principal string followed by one byte for the client type and
 * one for the transport type, and decodes that back into a ClientSummaryImpl. The two enum
 * converters hold fixed two-way code tables, so both ends of the stream must use the same mapping.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.ClientSummary;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link ClientSummary}.
 */
@CommandSerialiser(spec = "client-summary", valueType = ClientSummary.class)
@Immutable
public final class ClientSummarySerialiser extends AbstractSerialiser<ClientSummary> {

    /**
     * The codes are fixed and not consecutive (0, 3, 4, 8, 9, 10, 12). Each listed constant has
     * one code, and the same table serves both directions.
     */
    private static final EnumConverter<ClientSummary.ClientType> CLIENT_TYPE_CONVERTER =
        new EnumConverter.Builder<>(ClientSummary.ClientType.class)
            .bimap(0, ClientSummary.ClientType.JAVASCRIPT_BROWSER)
            .bimap(3, ClientSummary.ClientType.ANDROID)
            .bimap(4, ClientSummary.ClientType.IOS)
            .bimap(8, ClientSummary.ClientType.JAVA)
            .bimap(9, ClientSummary.ClientType.DOTNET)
            .bimap(10, ClientSummary.ClientType.C)
            .bimap(12, ClientSummary.ClientType.OTHER)
            .build();

    /**
     * Only three transport codes are mapped: 0, 1 and 7.
     */
    private static final EnumConverter<ClientSummary.TransportType> TRANSPORT_TYPE_CONVERTER =
        new EnumConverter.Builder<>(ClientSummary.TransportType.class)
            .bimap(0, ClientSummary.TransportType.WEBSOCKET)
            .bimap(1, ClientSummary.TransportType.HTTP_LONG_POLL)
            .bimap(7, ClientSummary.TransportType.OTHER)
            .build();

    /**
     * Constructor.
     */
    public ClientSummarySerialiser() {
    }

    @Override
    public void write(OutputStream outputStream, ClientSummary object) throws IOException {
        // Writes the principal first, then the two type bytes. readUnchecked consumes them in the
        // same order.
        EncodedDataCodec.writeString(outputStream, object.getPrincipal());
        EncodedDataCodec.writeByte(outputStream, CLIENT_TYPE_CONVERTER.toByte(object.getClientType()));
        EncodedDataCodec.writeByte(outputStream, TRANSPORT_TYPE_CONVERTER.toByte(object.getTransportType()));
    }

    @Override
    public ClientSummary readUnchecked(InputStream inputStream) throws IOException {
        final String principal = EncodedDataCodec.readString(inputStream);
        // Each byte is turned back into an enum by the same converter that produced it. For
        // example, a JAVA summary is written as 8 and read back as JAVA.
        final ClientSummary.ClientType clientType =
            CLIENT_TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(inputStream));
        final ClientSummary.TransportType transportType =
            TRANSPORT_TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(inputStream));

        return new ClientSummaryImpl(principal, clientType, transportType);
    }

}

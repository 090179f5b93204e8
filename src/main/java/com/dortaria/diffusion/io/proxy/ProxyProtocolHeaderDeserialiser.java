package com.dortaria.diffusion.io.proxy;

import com.dortaria.diffusion.io.bytebuffer.serialisation.AbstractByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytebuffer.serialisation.ByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytebuffer.serialisation.DeserialisationException;
import com.dortaria.diffusion.utils.tuple.Pair;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * Utility for deserialising incoming binary version 2 Proxy Protocol headers.
 */
@Immutable
public final class ProxyProtocolHeaderDeserialiser extends AbstractByteBufferDeserialiser {

    /**
     * Adding this plus one to a negative short restores its unsigned value, so -1 becomes 65535.
     */
    private static final int MAX_UNSIGNED_SHORT_VALUE = 65535;

    /**
     * Instance of the deserialiser.
     */
    public static final ByteBufferDeserialiser INSTANCE = new ProxyProtocolHeaderDeserialiser();

    private final static byte[] BINARY_SIGNATURE = new byte[] {
        (byte) '\r',
        (byte) '\n',
        (byte) '\r',
        (byte) '\n',
        (byte) '\0',
        (byte) '\r',
        (byte) '\n',
        (byte) 'Q',
        (byte) 'U',
        (byte) 'I',
        (byte) 'T',
        (byte) '\n'
    };

    private ProxyProtocolHeaderDeserialiser() {
    }

    /**
     * Consumes the header signature, returning {@code UNRECOGNISED} at the first byte that does not match it.
     */
    @Override
    protected Object doRead(ByteBuffer buffer) throws BufferUnderflowException, DeserialisationException {
        // No byte is consumed until the whole signature is present, so a short buffer can be
        // retried once more data has arrived.
        if (buffer.remaining() < BINARY_SIGNATURE.length) {
            return DeserialisationResult.INSUFFICIENT_DATA;
        }

        for (byte b : BINARY_SIGNATURE) {
            // The first mismatching byte ends matching with UNRECOGNISED; bytes before it have
            // already been consumed.
            if (buffer.get() != b) {
                return DeserialisationResult.UNRECOGNISED;
            }
        }

        return doReadAsHeader(buffer);
    }

    /**
     * Performs the main deserialisation of a successfully consumed signature.
     */
    private Object doReadAsHeader(ByteBuffer buffer) throws DeserialisationException {
        // Required to read the info at 2 bytes, then the length at 2 bytes.
        if (buffer.remaining() < 4) {
            return DeserialisationResult.INSUFFICIENT_DATA;
        }

        byte versionAndCommandByte = buffer.get();

        // The high nibble is the version; only 2 is accepted. For 0x21 this gives version 2 and
        // command 1, PROXY.
        byte versionByte = (byte) ((versionAndCommandByte & 0xF0) >> 4);
        if (versionByte != 0x2) {
            throw new DeserialisationException("Invalid version for binary protocol, " + versionByte);
        }

        byte commandByte = (byte) (versionAndCommandByte & 0x0F);
        final ProxyProtocolHeader.Command command;
        try {
            command = ProxyProtocolHeader.Command.BYTE_CONVERTER.fromByte(commandByte);
        }
        catch (IllegalArgumentException e) {
            throw new DeserialisationException("The Command byte does not have a valid value, " + commandByte);
        }

        byte protocolByte = buffer.get();

        byte addressFamilyByte = (byte) ((protocolByte & 0xF0) >> 4);
        final ProxyProtocolHeader.AddressFamily addressFamily;
        final byte transportByte;
        try {
            addressFamily = ProxyProtocolHeader.AddressFamily.BYTE_CONVERTER.fromByte(addressFamilyByte);
            transportByte = (byte) (protocolByte & 0x0F);
        }
        catch (IllegalArgumentException e) {
            throw new DeserialisationException("The Protocol byte does not have a valid value, " + addressFamilyByte);
        }

        final ProxyProtocolHeader.Transport transport;
        try {
            transport = ProxyProtocolHeader.Transport.BYTE_CONVERTER.fromByte(transportByte);
        }
        catch (IllegalArgumentException e) {
            throw new DeserialisationException("The Transport byte does not have a valid value, " + transportByte);
        }

        // The length counts addresses, ports and TLVs that follow. It is checked whole, so a
        // partial header returns INSUFFICIENT_DATA and is never half-parsed.
        final int additionalLength = parseAsUnsignedShort(buffer);
        if (buffer.remaining() < additionalLength) {
            return DeserialisationResult.INSUFFICIENT_DATA;
        }

        // Reset the buffer limit so that any extraneous information is safely excluded
        int bufferLimit = buffer.limit();
        ((Buffer) buffer).limit(buffer.position() + additionalLength);

        // The limit above stops address and TLV parsing at the header's stated end, so later
        // application data is never read as header.
        Pair<InetSocketAddress, InetSocketAddress> addresses = parseAsConnectionSocketAddress(buffer, addressFamily);

        List<ProxyProtocolHeader.AdditionalInformation> additionalInformation = new ArrayList<>();
        while (buffer.remaining() > 0) {
            additionalInformation.add(parseAsAdditionalInformation(buffer));
        }

        // Restore the buffer limit before the additional information was parsed
        ((Buffer) buffer).limit(bufferLimit);

        return new ProxyProtocolHeader(
            ProxyProtocolHeader.Version.VERSION_2,
            command,
            addressFamily,
            transport,
            addresses.getFirst(),
            addresses.getSecond(),
            additionalInformation);
    }

    /**
     * Parse the remaining bytes as a pair of socket addresses.
     *
     * @param buffer The buffer containing header data
     * @param family The address family from the proxy protocol.
     *
     * @return the pair of addresses
     *
     * @throws DeserialisationException If the address family does not have enough remaining bytes,
     *         if the address family is not supported, or
     *         if the buffer bytes do not contain a valid address for the address family
     */
    private Pair<InetSocketAddress, InetSocketAddress> parseAsConnectionSocketAddress(
            ByteBuffer buffer,
            ProxyProtocolHeader.AddressFamily family) throws DeserialisationException {
        InetAddress sourceAddress;
        InetAddress destinationAddress;
        try {
            if (ProxyProtocolHeader.AddressFamily.AF_INET == family) {
                // IPv4 needs 4+4 address bytes plus 2+2 port bytes, so 12; IPv6 needs 16+16+2+2,
                // so 36.
                if (buffer.remaining() < 12) {
                    throw new DeserialisationException("Header not long enough to contain the address information, " + family);
                }

                byte[] address = new byte[4];

                buffer.get(address);
                sourceAddress = InetAddress.getByAddress(address);

                buffer.get(address);
                destinationAddress = InetAddress.getByAddress(address);
            }
            else if (ProxyProtocolHeader.AddressFamily.AF_INET6 == family) {
                if (buffer.remaining() < 36) {
                    throw new DeserialisationException("Header not long enough to contain the address information, " + family);
                }

                byte[] address = new byte[16];

                buffer.get(address);
                sourceAddress = InetAddress.getByAddress(address);

                buffer.get(address);
                destinationAddress = InetAddress.getByAddress(address);
            }
            else {
                throw new DeserialisationException("Protocol " + family + " not supported");
            }
        }
        catch (UnknownHostException e) {
            throw new DeserialisationException("IP address could not be created", e);
        }

        int sourcePort = parseAsUnsignedShort(buffer);
        int destinationPort = parseAsUnsignedShort(buffer);

        return Pair.of(new InetSocketAddress(sourceAddress, sourcePort), new InetSocketAddress(destinationAddress, destinationPort));
    }

    /**
     * Parse a single tag-length-value pair of additional information from the buffer.
     *
     * @param buffer the buffer containing additional information
     *
     * @return the additional information deserialised from the buffer
     *
     * @throws DeserialisationException If fewer than 3 bytes remain, or
     *                                  if the length of the value extends beyond the reported length of the header.
     */
    private static ProxyProtocolHeader.AdditionalInformation parseAsAdditionalInformation(ByteBuffer buffer) throws DeserialisationException {
        // A TLV needs one type byte and a two-byte length before any value, so fewer than 3 bytes
        // cannot start one.
        if (buffer.remaining() < 3) {
            throw new DeserialisationException("The buffer does not contain enough unread bytes for any additional information");
        }

        byte type = buffer.get();
        int length = parseAsUnsignedShort(buffer);

        // Remaining bytes are bounded by the limit set to the header length, so a value cannot run
        // past the header into following data.
        if (buffer.remaining() < length) {
            throw new DeserialisationException("Additional information length extends beyond the header length");
        }

        final byte[] valueBytes = new byte[length];
        buffer.get(valueBytes);

        return new ProxyProtocolHeader.AdditionalInformation(type, valueBytes);
    }

    /**
     * Read the 2 bytes in the buffer as an unsigned short.
     *
     * @param buffer The buffer containing the header data
     * @return The short value represented by the bytes in the buffer where here is no signed information for the value
     */
    private static int parseAsUnsignedShort(ByteBuffer buffer) {
        // getShort reads big-endian, matching the network order of the header fields.
        int i = buffer.getShort();
        return i < 0 ? i + MAX_UNSIGNED_SHORT_VALUE + 1 : i;
    }
}

package com.dortaria.diffusion.io.proxy;

import com.dortaria.diffusion.client.types.serialisation.EnumConverter;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * A header object for the PROXY protocol.
 */
@Immutable
public final class ProxyProtocolHeader {

    private final Version version;

    private final Command command;

    private final AddressFamily addressFamily;

    private final Transport transport;

    private final InetSocketAddress sourceAddress;

    private final InetSocketAddress destinationAddress;

    /**
     * The list is kept as given and returned by the getter, so the header is only as immutable as
     * the list passed in.
     */
    private final List<AdditionalInformation> additionalInformation;

    /**
     * Constructs a new immutable protocol header.
     *
     * @param version the version
     * @param command the command
     * @param addressFamily the address family
     * @param transport the transport layer protocol
     * @param sourceAddress the source connection address
     * @param destinationAddress the destination connection address
     * @param additionalInformation a list of additional bytes
     */
    public ProxyProtocolHeader(Version version, Command command, AddressFamily addressFamily, Transport transport,
            InetSocketAddress sourceAddress, InetSocketAddress destinationAddress,
            List<AdditionalInformation> additionalInformation) {
        this.version = version;
        this.command = command;
        this.addressFamily = addressFamily;
        this.transport = transport;
        this.sourceAddress = sourceAddress;
        this.destinationAddress = destinationAddress;
        this.additionalInformation = additionalInformation;
    }

    /**
     * Get the version of the proxy protocol used to create this header.
     *
     * @return the version
     */
    public Version getVersion() {
        return version;
    }

    /**
     * Get the command applied to the receiver.
     *
     * @return the command
     */
    public Command getCommand() {
        return command;
    }

    /**
     * Get the family of the source and destination address.
     *
     * @return the address family
     */
    public AddressFamily getAddressFamily() {
        return addressFamily;
    }

    /**
     * Get the transport protocol that should be used for the connection.
     *
     * @return the transport protocol
     */
    public Transport getTransport() {
        return transport;
    }

    /**
     * Get the client's address and port.
     *
     * @return the source address
     */
    public InetSocketAddress getSourceAddress() {
        return sourceAddress;
    }

    /**
     * Get the proxy's or receiver's address and port.
     *
     * @return the destination address
     */
    public InetSocketAddress getDestinationAddress() {
        return destinationAddress;
    }

    /**
     * Get the list of additional information.
     *
     * @return the additional information
     */
    public List<AdditionalInformation> getAdditionalInformation() {
        return additionalInformation;
    }

    /**
     * {@inheritDoc}
     *
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ProxyProtocolHeader that = (ProxyProtocolHeader) o;

        // All fields are compared with equals or ==, so none may be null; a null address or list
        // here throws NullPointerException.
        return additionalInformation.equals(that.additionalInformation) &&
        command == that.command &&
        sourceAddress.equals(that.sourceAddress) &&
        destinationAddress.equals(that.destinationAddress) &&
        addressFamily == that.addressFamily &&
        transport == that.transport &&
        version == that.version;
    }

    /**
     * {@inheritDoc}
     *
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Fields combined with multiplier 31 in a fixed order; any change to equals must change
        // this too so equal headers keep equal hashes.
        int result = version.hashCode();
        result = 31 * result + command.hashCode();
        result = 31 * result + addressFamily.hashCode();
        result = 31 * result + transport.hashCode();
        result = 31 * result + sourceAddress.hashCode();
        result = 31 * result + destinationAddress.hashCode();
        result = 31 * result + additionalInformation.hashCode();
        return result;
    }

    /**
     * {@inheritDoc}
     *
     * @see Object#toString()
     */
    @Override
    public String toString() {
        return "ProxyProtocolHeader[" +
            "version=" + version +
            ", command=" + command +
            ", addressFamily=" + addressFamily +
            ", transport=" + transport +
            ", sourceAddress=" + sourceAddress +
            ", destinationAddress=" + destinationAddress +
            ", additionalInformation=" + additionalInformation +
            ']';
    }

    /**
     * Arbitrary additional information about the connection.
     */
    @Immutable
    public static final class AdditionalInformation {

        private final byte type;

        /**
         * The array is kept without copying; getValue exposes only a read-only view, but the
         * caller that built it still holds the array.
         */
        private final byte[] value;

        AdditionalInformation(byte type, byte[] value) {
            this.type = type;
            this.value = value;
        }

        /**
         * Get the type of this additional information.
         *
         * @return the type value
         */
        public byte getType() {
            return type;
        }

        /**
         * Access the data associated with this additional information.
         * Modifications to the returned buffer will not affect the header.
         *
         * @return read-only buffer containing the data
         */
        public ByteBuffer getValue() {
            // Wrapping shares the backing array, yet a read-only view stops callers writing into
            // this header through it.
            return ByteBuffer.wrap(value).asReadOnlyBuffer();
        }

        /**
         * {@inheritDoc}
         *
         * @see Object#equals(Object)
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            AdditionalInformation that = (AdditionalInformation) o;

            // Arrays.equals compares contents; array equals would compare identity and make equal
            // headers unequal.
            return type == that.type && Arrays.equals(value, that.value);
        }

        /**
         * {@inheritDoc}
         *
         * @see Object#hashCode()
         */
        @Override
        public int hashCode() {
            // Combines the type byte, which is sign-extended, with a content hash; agrees with the
            // content-based equals.
            int result = type;
            result = 31 * result + Arrays.hashCode(value);
            return result;
        }

        /**
         * {@inheritDoc}
         *
         * @see Object#toString()
         */
        @Override
        public String toString() {
            return "AdditionalInformation[" +
                "type=" + type +
                ", value=" + Arrays.toString(value) +
                ']';
        }
    }

    /**
     * Transport layer protocols.
     * <p>
     * Defined as values of the transport protocol and address family byte.
     * </p>
     */
    @Immutable
    public enum Transport {
        /** Unspecified destination. */
        UNSPECIFIED,

        /** Stream; e.g. TCP or Unix Stream Sockets. */
        STREAM,

        /** Datagram; e.g. UDP or Unix Datagram Sockets. */
        DATAGRAM;

        /**
         * Maps the low four bits of the protocol byte; any other value makes fromByte throw
         * IllegalArgumentException.
         */
        static final EnumConverter<Transport> BYTE_CONVERTER = new EnumConverter.Builder<>(Transport.class)
            .bimap((byte) 0x0, Transport.UNSPECIFIED)
            .bimap((byte) 0x1, Transport.STREAM)
            .bimap((byte) 0x2, Transport.DATAGRAM)
            .build();
    }

    /**
     * Address family values defined in the proxy protocol specification.
     */
    public enum AddressFamily {
        /** Unspecified. */
        AF_UNSPEC,

        /** IPv4. */
        AF_INET,

        /** IPv6. */
        AF_INET6,

        /** Unix Sockets. */
        AF_UNIX;

        /**
         * Maps the high four bits of the protocol byte; AF_UNIX is listed, but the deserialiser
         * rejects it when reading addresses.
         */
        static final EnumConverter<AddressFamily> BYTE_CONVERTER = new EnumConverter.Builder<>(AddressFamily.class)
            .bimap((byte) 0x0, AddressFamily.AF_UNSPEC)
            .bimap((byte) 0x1, AddressFamily.AF_INET)
            .bimap((byte) 0x2, AddressFamily.AF_INET6)
            .bimap((byte) 0x3, AddressFamily.AF_UNIX)
            .build();
    }

    /**
     * Protocols to apply to the connection.
     * <p>
     * Defined by commands in the protocol specification
     * </p>
     */
    public enum Command {
        /**
         * Protocol to apply on stateful bridge.
         */
        LOCAL,

        /**
         * Protocol to apply on proxy connections.
         */
        PROXY;

        /**
         * Converter of binary command values.
         */
        static final EnumConverter<Command> BYTE_CONVERTER = new EnumConverter.Builder<>(Command.class)
            .bimap((byte) 0x0, Command.LOCAL)
            .bimap((byte) 0x1, Command.PROXY)
            .build();
    }

    /**
     * Version of the proxy protocol.
     */
    public static enum Version {
        /**
         * Human readable version.
         */
        VERSION_1,
        /**
         * Binary version.
         */
        VERSION_2

    }
}

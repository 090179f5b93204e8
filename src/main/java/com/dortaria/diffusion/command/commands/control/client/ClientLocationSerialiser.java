/*
 * Encodes a client location as a fixed sequence of fields and decodes it back into a
 * ClientLocationImpl. The stream holds the address, host name and resolved name, then one
 * address-type byte, country and language, then latitude and longitude as raw 32-bit float
 * patterns. readUnchecked must consume these in exactly the order write produces them. A name
 * equal to the one before it is sent as an empty string, and unknown country or coordinates are
 * recognised on read and mapped to the shared interface constants.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.ClientLocation;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serialiser for {@link ClientLocation} objects.
 */
@CommandSerialiser(spec = "client-location", valueType = ClientLocation.class)
public final class ClientLocationSerialiser extends AbstractSerialiser<ClientLocation> {

    /**
     * NaN representation.
     */
    private static final int NAN_INT = Float.floatToRawIntBits(Float.NaN);

    /**
     * Converter between AddressType and bytes.
     */
    private static final EnumConverter<ClientLocation.AddressType> ADDRESS_TYPE_CONVERTER =
        new EnumConverter.Builder<>(ClientLocation.AddressType.class)
            .bimap(1, ClientLocation.AddressType.GLOBAL)
            .bimap(2, ClientLocation.AddressType.LOCAL)
            .bimap(3, ClientLocation.AddressType.LOOPBACK)
            .bimap(4, ClientLocation.AddressType.UNKNOWN)
            .build();

    @Override
    public void write(OutputStream outputStream, ClientLocation location) throws IOException {

        final String address = location.getAddress();
        EncodedDataCodec.writeString(outputStream, address);
        final String hostName = location.getHostName();
        // A host name equal to the address is sent as an empty string, and the reader turns an
        // empty slot back into the address. As a result, an empty host name also reads back as the
        // address.
        if (hostName.equals(address)) {
            EncodedDataCodec.writeString(outputStream, "");
        } else {
            EncodedDataCodec.writeString(outputStream, hostName);
        }
        final String resolvedName = location.getResolvedName();
        // Compared with the host name, not the address, matching the constructor's fallback chain.
        // For address a, host a and resolved a, both name slots are written empty.
        if (resolvedName.equals(hostName)) {
            EncodedDataCodec.writeString(outputStream, "");
        } else {
            EncodedDataCodec.writeString(outputStream, resolvedName);
        }
        // The converter maps the enum to codes 1 to 4. Changing a code changes the wire format for
        // both ends.
        EncodedDataCodec.writeByte(outputStream, ADDRESS_TYPE_CONVERTER.toByte(location.getAddressType()));

        EncodedDataCodec.writeString(outputStream, location.getCountryDetails().getCountry());
        EncodedDataCodec.writeString(outputStream, location.getCountryDetails().getLanguage());

        // floatToRawIntBits keeps the exact bit pattern, NaN payload included, so the comparison
        // with NAN_INT in readUnchecked sees the same bits that were stored.
        EncodedDataCodec.writeInt32(outputStream, Float.floatToRawIntBits(location.getCoordinates().getLatitude()));
        EncodedDataCodec.writeInt32(outputStream, Float.floatToRawIntBits(location.getCoordinates().getLongitude()));

    }

    @Override
    protected ClientLocation readUnchecked(InputStream inputStream) throws IOException {
        final String address = EncodedDataCodec.readString(inputStream);
        final String hostName;
        final String hostNameSerialised = EncodedDataCodec.readString(inputStream);
        // An empty host-name slot means the host name is the same as the address, as produced by
        // write.
        if (hostNameSerialised.length() == 0) {
            hostName = address;
        } else {
            hostName = hostNameSerialised;
        }
        final String reverseLookup;
        final String reverseLookupSerialised = EncodedDataCodec.readString(inputStream);
        // Falls back to hostName, so the host-name step above must run first.
        if (reverseLookupSerialised.length() == 0) {
            reverseLookup = hostName;
        } else {
            reverseLookup = reverseLookupSerialised;
        }
        final ClientLocation.AddressType addressType =
            ADDRESS_TYPE_CONVERTER.fromByte(EncodedDataCodec.readByte(inputStream));

        final String countryString = EncodedDataCodec.readString(inputStream);
        final String languageString = EncodedDataCodec.readString(inputStream);


        final ClientLocation.CountryDetails countryDetails;
        // Two empty strings yield the shared UNKNOWN_COUNTRY instance. If only one is empty, a new
        // CountryDetailsImpl keeps both values.
        if ("".equals(countryString) && "".equals(languageString)) {
            countryDetails = ClientLocation.UNKNOWN_COUNTRY;
        } else {
            countryDetails = new ClientLocationImpl.CountryDetailsImpl(countryString, languageString);
        }

        final int latitudeInt = EncodedDataCodec.readInt32(inputStream);
        final int longitudeInt = EncodedDataCodec.readInt32(inputStream);
        final ClientLocation.Coordinates coordinates;
        // Coordinates count as unknown only when both raw patterns equal the canonical NaN bits. A
        // single NaN still builds a CoordinatesImpl.
        if (latitudeInt == NAN_INT && longitudeInt == NAN_INT) {
            coordinates = ClientLocation.UNKNOWN_COORDINATES;
        } else {
            coordinates = new ClientLocationImpl.CoordinatesImpl(
                Float.intBitsToFloat(latitudeInt), Float.intBitsToFloat(longitudeInt));
        }

        return new ClientLocationImpl(address, hostName, reverseLookup, addressType, countryDetails, coordinates);
    }

}

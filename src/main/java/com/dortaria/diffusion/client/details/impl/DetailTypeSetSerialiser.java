/*
 * Encodes a set of session detail types as one count byte followed by one code byte per member,
 * and decodes that form back into an EnumSet. Both directions go through the same converter, so
 * writer and reader agree on each code, and the read loop consumes exactly as many codes as the
 * count says.
 */
package com.dortaria.diffusion.client.details.impl;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.types.serialisation.EnumConverter;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumSet;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for the details available on a server.
 *
 */
@Immutable
public final class DetailTypeSetSerialiser extends AbstractSerialiser<Set<SessionDetails.DetailType>> {

    /**
     * Fixed codes 0 to 3; a code changed here alters the encoded form that both write and
     * readUnchecked depend on.
     */
    public static final EnumConverter<SessionDetails.DetailType> DETAIL_TYPE_CONVERTER =
            new EnumConverter.Builder<SessionDetails.DetailType>(SessionDetails.DetailType.class)
                    .bimap(0, SessionDetails.DetailType.SUMMARY)
                    .bimap(1, SessionDetails.DetailType.LOCATION)
                    .bimap(2, SessionDetails.DetailType.CONNECTOR_NAME)
                    .bimap(3, SessionDetails.DetailType.SERVER_NAME)
                    .build();

    @Override
    public void write(OutputStream out, Set<SessionDetails.DetailType> object) throws IOException {

        // Distinct DetailType values number at most four, so the count fits in a byte; for example
        // {SUMMARY, SERVER_NAME} is written as 2, 0, 3.
        EncodedDataCodec.writeByte(out, (byte) object.size());

        for (final SessionDetails.DetailType s : object) {
            EncodedDataCodec.writeByte(out, DETAIL_TYPE_CONVERTER.toByte(s));
        }
    }

    @Override
    public Set<SessionDetails.DetailType> readUnchecked(InputStream in)
            throws IOException {

        final int size = EncodedDataCodec.readByte(in);

        // A count of zero yields an empty set, and a repeated code simply collapses into one
        // member.
        final EnumSet<SessionDetails.DetailType> set = EnumSet.noneOf(SessionDetails.DetailType.class);

        for (int i = 0; i < size; i++) {
            final byte b = EncodedDataCodec.readByte(in);
            set.add(DETAIL_TYPE_CONVERTER.fromByte(b));
        }

        return set;
    }
}

/*
 * Encodes session details as a presence byte and, when present, four optional fields, and decodes
 * the same layout back. write emits 0 for the NO_SESSION marker. Otherwise it emits 1 and then a
 * flag byte for each field in the fixed order summary, location, connector name, server name, with
 * the field's encoding after a 1 flag. readUnchecked walks the same order through nextOption and
 * collects the present fields into an EnumMap that becomes a new SessionDetailsImpl. Summary and
 * location encoding is delegated to the two injected serialisers.
 */
package com.dortaria.diffusion.command.commands.control.client;

import com.dortaria.diffusion.client.details.SessionDetails;
import com.dortaria.diffusion.client.details.SessionDetails.DetailType;
import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for session details
 *
 */
@CommandSerialiser(spec = "session-details", valueType = SessionDetails.class)
@Immutable
public final class SessionDetailsSerialiser extends AbstractSerialiser<SessionDetails> {

    /**
     * The serialiser for summary details
     */
    private final ClientSummarySerialiser theSummarySerialiser;

    /**
     * The serialiser for location details
     */
    private final ClientLocationSerialiser theLocationSerialiser;

    /**
     * Constructor.
     *
     * @param summarySerialiser
     * @param locationSerialiser
     */
    public SessionDetailsSerialiser(
            final ClientSummarySerialiser summarySerialiser,
            final ClientLocationSerialiser locationSerialiser)
    {
        theSummarySerialiser = summarySerialiser;
        theLocationSerialiser = locationSerialiser;
    }

    @Override
    public void write(
            OutputStream out,
            SessionDetails details) throws IOException
    {
        // This is a reference comparison, so only the NO_SESSION singleton itself is encoded as
        // absent, as a single 0 byte with no field flags after it.
        if (details == SessionDetailsImpl.NO_SESSION) {
            EncodedDataCodec.writeByte(out, (byte) 0);
        }
        else {
            // From here four flag bytes always follow, one per field, so the reader can walk them
            // by position; for example, details offering only LOCATION are written as 1, 0, 1,
            // location bytes, 0, 0.
            EncodedDataCodec.writeByte(out, (byte) 1);

            // Only the four types tested below are written, and each is emitted only if its type
            // is in this set, whatever its getter would return.
            Set<DetailType> stypes = details.availableDetails();

            if (stypes.contains(DetailType.SUMMARY)) {
                EncodedDataCodec.writeByte(out, (byte) 1);
                theSummarySerialiser.write(out, details.getSummary());
            }
            else {
                EncodedDataCodec.writeByte(out, (byte) 0);
            }

            if (stypes.contains(DetailType.LOCATION)) {
                EncodedDataCodec.writeByte(out, (byte) 1);
                theLocationSerialiser.write(out, details.getLocation());
            }
            else {
                EncodedDataCodec.writeByte(out, (byte) 0);
            }

            if (stypes.contains(DetailType.CONNECTOR_NAME)) {
                EncodedDataCodec.writeByte(out, (byte) 1);
                EncodedDataCodec.writeString(out, details.getConnectorName());
            }
            else {
                EncodedDataCodec.writeByte(out, (byte) 0);
            }

            if (stypes.contains(DetailType.SERVER_NAME)) {
                EncodedDataCodec.writeByte(out, (byte) 1);
                EncodedDataCodec.writeString(out, details.getServerName());
            }
            else {
                EncodedDataCodec.writeByte(out, (byte) 0);
            }
        }
    }

    /**
     * Fields must be consumed in exactly the order write produces them; reordering either side
     * shifts every later field.
     */
    @Override
    protected SessionDetails readUnchecked(
            final InputStream in) throws IOException
    {
        if (!nextOption(in)) {
            return SessionDetailsImpl.NO_SESSION;
        }
        else {
            // The map holds only the fields whose flag was 1, so absent fields have no entry.
            Map<DetailType, Object> details = new EnumMap<DetailType, Object>(
                    DetailType.class);
            if (nextOption(in)) {
                details.put(
                        DetailType.SUMMARY, theSummarySerialiser.read(in));
            }
            if (nextOption(in)) {
                details.put(
                        DetailType.LOCATION, theLocationSerialiser.read(in));
            }
            if (nextOption(in)) {
                details.put(
                        DetailType.CONNECTOR_NAME,
                        EncodedDataCodec.readString(in));
            }
            if (nextOption(in)) {
                details.put(
                        DetailType.SERVER_NAME,
                        EncodedDataCodec.readString(in));
            }
            return new SessionDetailsImpl(details);
        }
    }

    /**
     * Reads one flag byte, mapping 1 to true and 0 to false; any other value raises an IOException
     * naming the byte, so a misaligned or corrupt stream fails here instead of being read as a
     * field.
     */
    private static boolean nextOption(
            InputStream in) throws IOException
    {
        byte b = EncodedDataCodec.readByte(in);
        if (b == 1) {
            return true;
        }
        else if (b == 0) {
            return false;
        }
        else {
            throw new IOException(String.format("Invalid option byte %d", b));
        }
    }
}

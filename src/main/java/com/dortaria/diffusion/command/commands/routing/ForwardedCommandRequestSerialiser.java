/*
 * Serialises a ForwardedCommandRequest: a 32-bit service ID, then the session description written
 * by the injected SessionDescriptionSerialiser, then the wrapped request bytes as a byte array.
 * readUnchecked reads the same three parts in the same order. It hands the middle part to the
 * nested serialiser, so the layout of that part belongs to that serialiser.
 */
package com.dortaria.diffusion.command.commands.routing;

import com.dortaria.diffusion.command.annotations.CommandSerialiser;
import com.dortaria.diffusion.io.bytes.ArrayIBytes;
import com.dortaria.diffusion.io.encoding.EncodedDataCodec;
import com.dortaria.diffusion.io.serialisation.impl.AbstractSerialiser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.jcip.annotations.Immutable;

/**
 * Serialiser for {@link ForwardedCommandRequest}
 */
@Immutable
@CommandSerialiser(
        spec = "forwarded-command-request",
        valueType = ForwardedCommandRequest.class)
public final class ForwardedCommandRequestSerialiser extends AbstractSerialiser<ForwardedCommandRequest> {
    private final SessionDescriptionSerialiser sessionDescriptionSerialiser;

    /**
     * Constructor
     *
     * @param sessionDescriptionSerialiser the required SessionDescription serialiser.
     */
    public ForwardedCommandRequestSerialiser(SessionDescriptionSerialiser sessionDescriptionSerialiser) {
        this.sessionDescriptionSerialiser = sessionDescriptionSerialiser;
    }

    @Override
    public void write(OutputStream outputStream, ForwardedCommandRequest value) throws IOException {
        EncodedDataCodec.writeInt32(outputStream, value.getServiceId());
        // The nested serialiser must consume exactly the bytes it wrote here, or the request bytes
        // that follow will be read from the wrong place.
        sessionDescriptionSerialiser.write(outputStream, value.getSessionDescription());
        EncodedDataCodec.writeByteArray(outputStream, value.getRequest().toByteArrayInternal());
    }

    @Override
    protected ForwardedCommandRequest readUnchecked(InputStream inputStream) throws IOException {
        final int serviceId = EncodedDataCodec.readInt32(inputStream);
        // The nested serialiser's readUnchecked is called directly. The value it returns is typed
        // as SessionDescriptionImpl and is stored as the request's SessionDescription.
        final SessionDescriptionImpl sessionDescription = sessionDescriptionSerialiser.readUnchecked(inputStream);
        // The request bytes are wrapped in a new ArrayIBytes, so equals on the decoded request
        // depends on how IBytes compares its content.
        ArrayIBytes request = new ArrayIBytes(EncodedDataCodec.readByteArray(inputStream));
        return new ForwardedCommandRequest(serviceId, sessionDescription, request);
    }
}

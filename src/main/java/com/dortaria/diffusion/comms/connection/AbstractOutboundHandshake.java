package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.io.ByteSource;
import com.dortaria.diffusion.io.bytebuffer.serialisation.ByteBufferDeserialiser;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Abstract outbound handshake
 *
 */
public abstract class AbstractOutboundHandshake implements OutboundHandshake {

    private final ServerDetails serverDetails;
    private final ScheduledExecutorService backgroundThreadPool;

    /**
     * Construction
     *
     * @param serverDetails fully qualified server to join
     * @param backgroundThreadPool pool for background maintenance tasks
     */
    protected AbstractOutboundHandshake(
        ServerDetails serverDetails,
        ScheduledExecutorService backgroundThreadPool) {

        this.serverDetails = serverDetails;
        this.backgroundThreadPool = backgroundThreadPool;
    }

    /**
     * @return a description of the server to connect to
     */
    protected final ServerDetails getServerDetails() {
        return serverDetails;
    }

    /**
     * Read a response from the server.
     *
     * @param source to read from
     * @param parsing staging for read
     * @param deserialiser to deserialise the response
     * @return response
     * @throws IOException read
     */
    protected final ConnectionResponse readConnectionResponse(
        final ByteSource source,
        ByteBuffer parsing,
        ByteBufferDeserialiser deserialiser)
               throws IOException {

        // The start of the unread response is remembered, so each retry deserialises again from
        // the beginning once more bytes arrive.
        int savedPosition = parsing.position();

        while (true) {
            int savedLimit = parsing.limit();

            if (parsing.hasRemaining()) {
                Object result = deserialiser.read(parsing);
                // Any result other than INSUFFICIENT_DATA is treated as a complete response; a
                // partial read is discarded and retried from the saved position.
                if (ByteBufferDeserialiser.DeserialisationResult.decode(result)
                        != ByteBufferDeserialiser.DeserialisationResult.INSUFFICIENT_DATA) {
                    ConnectionResponse response = (ConnectionResponse) ByteBufferDeserialiser.DeserialisationResult
                        .deserialisedValue(result);

                    // An unsuccessful response code is raised from checkSuccess rather than
                    // returned.
                    response.getCode().checkSuccess();
                    return response;
                }
            }

            // Get here iff insufficient data & so we need some more
            ScheduledFuture<?> timer =
                backgroundThreadPool.schedule(
                    source::close,
                    serverDetails.getConnectionTimeout(),
                    TimeUnit.MILLISECONDS);

            int numBytesRead;
            try {
                ((Buffer) parsing).position(savedLimit);
                ((Buffer) parsing).limit(parsing.capacity());
                numBytesRead = source.read(parsing);
            }
            finally {
                // Cancelled even if the read throws, so a timer cannot later close a source that
                // completed successfully.
                timer.cancel(true);
            }

            // End of stream before a complete response arrived is a connection failure.
            if (-1 == numBytesRead) {
                throw new ConnectionException("EOF before response read");
            }

            ((Buffer) parsing).limit(parsing.position());
            ((Buffer) parsing).position(savedPosition);
        }
    }
}

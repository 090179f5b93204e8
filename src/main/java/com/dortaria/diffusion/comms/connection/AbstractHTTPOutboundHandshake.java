package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.clients.token.SessionToken;
import com.dortaria.diffusion.comms.connection.request.ConnectOrReconnectRequest;
import com.dortaria.diffusion.comms.connection.request.ConnectionRequest;
import com.dortaria.diffusion.comms.connection.request.ReconnectionRequest;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.http.HTTPConstants;
import com.dortaria.diffusion.http.HTTPHeaders;
import com.dortaria.diffusion.http.URIEncoder;
import com.dortaria.diffusion.io.ByteSink;
import com.dortaria.diffusion.io.ByteSource;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.utils.FastEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Outbound handshake performed over HTTP.
 */
public abstract class AbstractHTTPOutboundHandshake
    extends AbstractOutboundHandshake {

    /**
     * Construction
     *
     * @param serverDetails fully qualified server to join
     * @param backgroundThreadPool pool for background maintenance tasks
     */
    protected AbstractHTTPOutboundHandshake(
        ServerDetails serverDetails,
        ScheduledExecutorService backgroundThreadPool) {

        super(serverDetails, backgroundThreadPool);
    }

    @Override
    public final ConnectionResponse connect(NetworkChannel channel, ConnectionRequest request, ByteBuffer parsing)
        throws IOException {

        // The request must be fully written before the response is read, because processResponse
        // blocks reading from the same channel.
        sendConnectRequest(channel, request);

        return processResponse(channel, request, parsing);
    }

    @Override
    public final ConnectionResponse reconnect(NetworkChannel channel, ReconnectionRequest request, ByteBuffer buffer)
        throws IOException {

        sendReconnectRequest(channel, request);
        return processResponse(channel, request, buffer);
    }

    /**
     * Send a connection request to the server.
     *
     * @param sink channel to send the request
     * @param request describing the connection
     * @throws IOException on failure to send request
     */
    protected abstract void sendConnectRequest(ByteSink sink, ConnectionRequest request) throws IOException;

    /**
     * Send a reconnection request to the server.
     *
     * @param sink source to send the request
     * @param request describing the reconnection
     * @throws IOException on failure to send request
     */
    protected abstract void sendReconnectRequest(ByteSink sink, ReconnectionRequest request) throws IOException;

    /**
     * Process the connection/reconnection response.
     *
     * @param source source to read data from the server
     * @param request in response to which the response is received
     * @param parsing buffer for parsing the response
     * @return the response from the server
     * @throws IOException on failure to read response
     */
    protected abstract ConnectionResponse processResponse(
        NetworkChannel source,
        ConnectOrReconnectRequest request,
        ByteBuffer parsing) throws IOException;

    /**
     * Reads the entire HTTP headers into the request buffer and parses them.
     *
     * @param source reading response
     * @param parsing parse buffer
     * @return parsed headers
     * @throws IOException no response
     */
    protected static final HTTPHeaders readHttpHeaders(ByteSource source, ByteBuffer parsing)
        throws IOException {

        // Loops until complete headers are parsed. Each pass first flips the buffer to parse the
        // bytes gathered so far; if parsing fails, the buffer is reopened to full capacity for the
        // next read.
        while (true) {
            ((Buffer) parsing).flip();
            final HTTPHeaders headers = HTTPHeaders.parseBuffer(parsing);
            // A null result means the headers are still incomplete, so another read is needed.
            if (null != headers) {
                return headers;
            }
            ((Buffer) parsing).limit(parsing.capacity());
            final int bytesRead = source.read(parsing);
            // The peer closed the connection before the header block ended.
            if (-1 == bytesRead) {
                throw new ConnectionException(
                    "Unable to read HTTP response headers",
                    new ClosedChannelException());
            }
        }
    }

    /**
     * Encode a header to the stream.
     *
     * @param sink sink
     * @param name name
     * @param value value
     * @throws IOException on failure to write
     */
    protected static void encodeHeader(
        OutputStream sink,
        byte[] name,
        String value)
        throws IOException {

        sink.write(name);
        sink.write(':');
        // ASCII encoding with no escaping, so the value must not contain CR or LF, or it would
        // split the header.
        FastEncoder.asciiEncode(value, sink);
        sink.write(HTTPConstants.CRLF);
    }

    /**
     * Encode a header to the stream after percent-encoding the value.
     *
     * @param sink sink
     * @param name name
     * @param value value
     * @throws IOException on failure to write
     */
    protected static void percentEncodeHeader(
        OutputStream sink,
        byte[] name,
        String value)
        throws IOException {

        sink.write(name);
        sink.write(':');
        // Percent-encoding lets values with non-ASCII or reserved characters be sent safely inside
        // a header line.
        URIEncoder.percentEncode(value, sink);
        sink.write(HTTPConstants.CRLF);
    }

    /**
     * Encode a header to the stream.
     *
     * @param sink sink
     * @param name name
     * @param value value
     * @throws IOException on failure to write
     */
    protected static void encodeHeader(
        OutputStream sink,
        byte[] name,
        int value)
        throws IOException {

        encodeHeader(sink, name, Integer.toString(value));
    }

    /**
     * Encode a session token.
     *
     * @param sink sink
     * @param token token
     * @throws IOException on failure to write
     */
    protected static void encodeSessionToken(OutputStream sink, SessionToken token)
        throws IOException {

        sink.write(HTTPConstants.SESSION_TOKEN_HEADER_BYTES);
        sink.write(':');
        // The token's raw bytes are written as they are, without ASCII or percent encoding.
        token.toBytes().copyTo(sink);
        sink.write(HTTPConstants.CRLF);
    }
}

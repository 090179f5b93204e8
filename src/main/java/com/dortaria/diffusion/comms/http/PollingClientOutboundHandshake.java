/*
 * The client side of the HTTP polling handshake. sendConnectRequest and sendReconnectRequest each
 * build a whole request in an in-memory byte stream. They start with writeStart, add the headers
 * for their kind of request, and hand the stream to send, which ends the header block and writes
 * it to the sink as one buffer. processResponse reads the reply headers, requires a 200 status
 * line and a content-length, buffers the full body, Base64-decodes it and deserialises a
 * ConnectionResponse. The class declares no fields of its own; FACTORY builds instances from the
 * server details and executor.
 */
package com.dortaria.diffusion.comms.http;

import static com.dortaria.diffusion.http.HTTPConstants.AVAILABLE_CLIENT_SEQUENCE_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.CAPABILITIES_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.CRLF;
import static com.dortaria.diffusion.http.HTTPConstants.HOST_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.HTTP_VERSION_CRLF_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.LAST_SERVER_SEQUENCE_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.METHOD_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.PASSWORD_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.PRINCIPAL_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.RECONNECT_TIMEOUT_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.REGISTER_COMMAND;
import static com.dortaria.diffusion.http.HTTPConstants.SESSION_PROPERTIES_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.TYPE_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.VERSION_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.ZERO_CONTENT_LENGTH_CRLF_BYTES;

import com.dortaria.diffusion.api.internal.connection.OutboundHandshakeFactory;
import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.comms.connection.AbstractHTTPOutboundHandshake;
import com.dortaria.diffusion.comms.connection.ConnectionCapabilities;
import com.dortaria.diffusion.comms.connection.ConnectionException;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.comms.connection.request.ConnectOrReconnectRequest;
import com.dortaria.diffusion.comms.connection.request.ConnectionRequest;
import com.dortaria.diffusion.comms.connection.request.Protocol4CredentialsTunnel;
import com.dortaria.diffusion.comms.connection.request.ReconnectionRequest;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponse;
import com.dortaria.diffusion.comms.connection.response.ConnectionResponseDeserialiser;
import com.dortaria.diffusion.http.HTTPHeaders;
import com.dortaria.diffusion.http.URIEncoder;
import com.dortaria.diffusion.io.ByteSink;
import com.dortaria.diffusion.io.bytebuffer.serialisation.ByteBufferDeserialiser;
import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;
import com.dortaria.diffusion.io.nio.NetworkChannel;
import com.dortaria.diffusion.utils.Base64;
import com.dortaria.diffusion.utils.CharsetUtils;
import com.dortaria.diffusion.utils.FastEncoder;
import com.dortaria.diffusion.utils.PropertyUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import net.jcip.annotations.Immutable;

/**
 * The handshake of the HTTP polling transport. The client registers with a {@code POST} whose
 * headers carry the same connection fields as the WebSocket handshake, with method {@code m:0}
 * and no body. The server answers {@code 200 OK} with a Base64 body holding the connection
 * response; later polls and sends carry the session token the response gives.
 */
@Immutable
public final class PollingClientOutboundHandshake extends AbstractHTTPOutboundHandshake {

    /**
     * Makes polling handshakes.
     */
    public static final OutboundHandshakeFactory FACTORY = new OutboundHandshakeFactory() {
        @Override
        public PollingClientOutboundHandshake create(
            ServerDetails serverDetails, int maximumMessageSize, ScheduledExecutorService executor) {
            // maximumMessageSize is not passed on: only the server details and the executor reach
            // the constructor.
            return new PollingClientOutboundHandshake(serverDetails, executor);
        }
    };

    /**
     * The start of every polling request line.
     */
    public static final byte[] POST_BYTES = CharsetUtils.stringToASCII("POST ");

    /**
     * Package-private, so code outside this package gets instances through FACTORY.
     */
    PollingClientOutboundHandshake(ServerDetails serverDetails, ScheduledExecutorService executor) {
        super(serverDetails, executor);
    }

    /**
     * Writes the part common to connect and reconnect requests: the request line, Host, then the
     * version, type, capabilities and method headers. It must run first so the request line leads
     * the message, before any header the callers add.
     */
    private void writeStart(OutputStream out, ConnectOrReconnectRequest request) throws IOException {
        final ServerDetails details = getServerDetails();
        out.write(POST_BYTES);
        // Percent-encoding keeps characters such as spaces in the path from splitting the request
        // line.
        URIEncoder.percentEncodePath(details.getPath(), out);
        out.write(HTTP_VERSION_CRLF_BYTES);
        out.write(HOST_BYTES);
        URIEncoder.percentEncode(details.getHost(), out);
        out.write(':');
        // The port goes out as decimal digits, for example 8080 becomes the four ASCII bytes 8080;
        // UTF-8 of digits is the same as ASCII.
        FastEncoder.utf8Encode(Integer.toString(details.getPort()), out);
        out.write(CRLF);
        encodeConnectionInfo(out, request.getProtocolVersion(), request.getConnectionType(), request.getCapabilities());
        encodeHeader(out, METHOD_HEADER_BYTES, REGISTER_COMMAND);
    }

    /**
     * Static because these three headers come only from the request's version, connection type and
     * capabilities, each reduced to one value.
     */
    private static void encodeConnectionInfo(
        OutputStream out,
        ProtocolVersion protocolVersion,
        InternalConnectionType connectionType,
        ConnectionCapabilities capabilities) throws IOException {
        encodeHeader(out, VERSION_HEADER_BYTES, protocolVersion.asByte());
        encodeHeader(out, TYPE_HEADER_BYTES, connectionType.getHeaderValue());
        encodeHeader(out, CAPABILITIES_HEADER_BYTES, capabilities.asByte());
    }

    /**
     * Appends the zero content length and the blank line that ends the header block, since these
     * requests carry no body. It then copies the stream into a heap buffer of exactly its length,
     * so nothing trails the request.
     */
    private void send(ByteSink sink, IBytesOutputStream out) throws IOException {
        out.write(ZERO_CONTENT_LENGTH_CRLF_BYTES);
        out.write(CRLF);
        final ByteBuffer buffer = ByteBuffer.allocate(out.length());
        out.copyTo(buffer);
        ((Buffer) buffer).flip();
        // The flip sets the limit to the bytes written and the position to zero, so the sink
        // writes the whole request; the cast binds the call to Buffer.flip, which keeps it running
        // on Java 8.
        sink.write(buffer, getServerDetails().getWriteTimeout());
    }

    /**
     * Connect request: after the common start it adds the principal, which is always sent.
     */
    @Override
    protected void sendConnectRequest(ByteSink sink, ConnectionRequest request) throws IOException {
        final IBytesOutputStream out = new IBytesOutputStreamImpl(1024);
        writeStart(out, request);
        percentEncodeHeader(out, PRINCIPAL_HEADER_BYTES, request.getPrincipal());
        // The password header is omitted entirely for credentials of type NONE.
        if (request.getCredentials().getType() != Credentials.Type.NONE) {
            encodeHeader(
                out,
                PASSWORD_HEADER_BYTES,
                Protocol4CredentialsTunnel.INSTANCE.encodeAsString(request.getCredentials()));
        }
        final Map<String, String> properties = request.getProposedSessionProperties();
        // An empty property map writes no header, rather than an empty one.
        if (!properties.isEmpty()) {
            percentEncodeHeader(out, SESSION_PROPERTIES_HEADER_BYTES, PropertyUtils.mapToString(properties));
        }
        // The reconnection timeout header is written on every connect request.
        encodeHeader(out, RECONNECT_TIMEOUT_HEADER_BYTES, request.getReconnectionTimeout());
        send(sink, out);
    }

    /**
     * Reconnect request: it identifies the existing session by its token and the two sequence
     * numbers instead of principal and credentials.
     */
    @Override
    protected void sendReconnectRequest(ByteSink sink, ReconnectionRequest request) throws IOException {
        final IBytesOutputStream out = new IBytesOutputStreamImpl(1024);
        writeStart(out, request);
        encodeSessionToken(out, request.getToken());
        encodeHeader(out, AVAILABLE_CLIENT_SEQUENCE_HEADER_BYTES, request.availableClientSequence());
        encodeHeader(out, LAST_SERVER_SEQUENCE_HEADER_BYTES, request.lastServerSequence());
        send(sink, out);
    }

    @Override
    protected ConnectionResponse processResponse(
        NetworkChannel source, ConnectOrReconnectRequest request, ByteBuffer parsing) throws IOException {
        final HTTPHeaders headers = readHttpHeaders(source, parsing);
        final String firstLine = headers.getFirstLine();
        // Only a status line containing " 200 " passes. For example, "HTTP/1.1 200 OK" continues,
        // while "HTTP/1.1 503 Service Unavailable" throws with that line in the message.
        if (!firstLine.contains(" 200 ")) {
            throw new ConnectionException("Polling handshake refused - " + firstLine);
        }
        final String contentLength = headers.find("content-length");
        if (contentLength == null) {
            throw new ConnectionException("Polling handshake response has no content-length");
        }
        // A value that is not a decimal integer after trimming makes parseInt throw
        // NumberFormatException rather than ConnectionException.
        final int length = Integer.parseInt(contentLength.trim(), 10);
        // The bytes between position and limit are those already read. Each pass saves both, opens
        // the space from limit to capacity for the read, then sets the limit to the end of the new
        // data and restores the position. For example, position 100, limit 150 and length 80 leave
        // 50 remaining; reading 40 bytes makes the limit 190, so 90 remain and the loop stops.
        while (parsing.remaining() < length) {
            final int position = parsing.position();
            final int limit = parsing.limit();
            ((Buffer) parsing).position(limit);
            ((Buffer) parsing).limit(parsing.capacity());
            final int read = source.read(parsing);
            // A closed stream before the whole body arrives ends the handshake with
            // ConnectionException.
            if (read == -1) {
                throw new ConnectionException("EOF before response read");
            }
            ((Buffer) parsing).limit(parsing.position());
            ((Buffer) parsing).position(position);
        }
        final byte[] body = new byte[length];
        // The get advances the position past the body, leaving any later bytes in the buffer.
        parsing.get(body);
        // The body is ASCII Base64 text; decoding yields the binary connection response.
        final ByteBuffer decoded = ByteBuffer.wrap(Base64.decode(CharsetUtils.asciiToString(body)));
        // The deserialiser returns a combined status-and-value object; any status other than
        // SUCCESS throws before the value is taken.
        final Object result = new ConnectionResponseDeserialiser().read(decoded);
        if (ByteBufferDeserialiser.DeserialisationResult.decode(result)
            != ByteBufferDeserialiser.DeserialisationResult.SUCCESS) {
            throw new ConnectionException("Invalid polling handshake response");
        }
        final ConnectionResponse response = ByteBufferDeserialiser.DeserialisationResult.deserialisedValue(result);
        // Besides decoding, the response's own code goes through checkSuccess before the response
        // is returned.
        response.getCode().checkSuccess();
        return response;
    }
}

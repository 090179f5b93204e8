/*
 * Builds and sends the HTTP GET upgrade request that opens a WebSocket connection or reconnection,
 * then checks the server's reply before reading the connection response. sendRequest writes the
 * fixed request line and upgrade headers itself and hands the request-specific data to a
 * RequestFormatter, one for connect and one for reconnect. Fan-out clients get that data both as
 * query parameters and as headers; every other type gets it as headers only. The random key made
 * in the constructor is sent in Sec-WebSocket-Key and later hashed by expectedResponseKey, so
 * processResponse must run on the same instance that sent the request.
 */
package com.dortaria.diffusion.comms.websocket;

import static com.dortaria.diffusion.api.internal.connection.InternalConnectionType.WEBSOCKET_FANOUT_CLIENT;
import static com.dortaria.diffusion.comms.websocket.WebSocketConstants.CONNECTION_CRLF_BYTES;
import static com.dortaria.diffusion.comms.websocket.WebSocketConstants.SEC_WEBSOCKET_KEY_BYTES;
import static com.dortaria.diffusion.comms.websocket.WebSocketConstants.SEC_WEBSOCKET_VERSION_HEADER_BYTES;
import static com.dortaria.diffusion.comms.websocket.WebSocketConstants.UPGRADE_CRLF_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.AVAILABLE_CLIENT_SEQUENCE_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.CAPABILITIES_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.CRLF;
import static com.dortaria.diffusion.http.HTTPConstants.HOST_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.HTTP_VERSION_CRLF_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.LAST_SERVER_SEQUENCE_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.PASSWORD_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.PRINCIPAL_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.RECONNECT_TIMEOUT_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.SESSION_PROPERTIES_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.SESSION_TOKEN_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.TYPE_HEADER_BYTES;
import static com.dortaria.diffusion.http.HTTPConstants.VERSION_HEADER_BYTES;

import com.dortaria.diffusion.api.internal.connection.InternalConnectionType;
import com.dortaria.diffusion.api.internal.connection.OutboundHandshakeFactory;
import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.client.types.Credentials;
import com.dortaria.diffusion.comms.connection.AbstractHTTPOutboundHandshake;
import com.dortaria.diffusion.comms.connection.ConnectionCapabilities;
import com.dortaria.diffusion.comms.connection.ConnectionException;
import com.dortaria.diffusion.comms.connection.ProtocolVersion;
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
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import java8.util.concurrent.ThreadLocalRandom;

import net.jcip.annotations.Immutable;

/**
 * An outbound handshake implementation for the WebSocket protocol.
 * <p>
 * The client sends an HTTP GET upgrade request with the following headers:
 *
 * <table summary="">
 * <tr><td>Connection</td><td>Upgrade</td></tr>
 * <tr><td>Upgrade</td><td>websocket</td></tr>
 * <tr><td>Sec-WebSocket-Key</td><td>{@code <16 random bytes, base64 encoded>}</td></tr>
 * <tr><td>Sec-WebSocket-Version</td><td>13</td></tr>
 * </table>
 * <p>
 * The server must respond with {@code HTTP/1.1 101 Switching Protocols} and a
 * {@code Sec-WebSocket-Accept} header holding the base64 encoded SHA-1 digest
 * of the request key concatenated with the WebSocket GUID. The connection
 * response is then read from a WebSocket frame.
 */
@Immutable
public final class WebSocketOutboundHandshake extends AbstractHTTPOutboundHandshake {

    /**
     * A {@link OutboundHandshakeFactory} for instances of
     * {@link WebSocketOutboundHandshake}.
     */
    public static final OutboundHandshakeFactory FACTORY = new OutboundHandshakeFactory() {
        @Override
        public WebSocketOutboundHandshake create(ServerDetails serverDetails, int maxRequestSize,
                ScheduledExecutorService scheduledExecutorService) {
            // The factory's maxRequestSize becomes the constructor's maxFrameSize, which limits
            // the WebSocket frame carrying the connection response.
            return new WebSocketOutboundHandshake(serverDetails, scheduledExecutorService, maxRequestSize);
        }
    };

    /**
     * The trailing space lets the percent-encoded path follow directly to form the request line.
     */
    private static final byte[] GET_BYTES = CharsetUtils.stringToASCII("GET ");

    /**
     * Both formatters hold no state, so one shared instance of each serves every handshake.
     */
    private static final RequestFormatter<ConnectionRequest> CONNECTION_FORMATTER = new ConnectionFormatter();
    private static final RequestFormatter<ReconnectionRequest> RECONNECTION_FORMATTER = new ReconnectionFormatter();

    /**
     * Wraps a ConnectionResponseDeserialiser in a frame deserialiser, so processResponse reads the
     * connection response out of a WebSocket frame no larger than maxFrameSize.
     */
    private final ByteBufferDeserialiser responseDeserialiser;
    /**
     * Made once per instance; it is sent in Sec-WebSocket-Key and is also the input to
     * expectedResponseKey.
     */
    private final String requestKey;

    /**
     * Constructor.
     *
     * @param serverDetails the host and port of the server
     * @param executor {@link ScheduledExecutorService}
     * @param maxFrameSize the maximum number of bytes in a websocket frame
     */
    WebSocketOutboundHandshake(ServerDetails serverDetails, ScheduledExecutorService executor, int maxFrameSize) {
        super(serverDetails, executor);

        responseDeserialiser =
                new WebSocketFrameDeserialiser(
                new ConnectionResponseDeserialiser(),
                maxFrameSize,
                true);

        // Sixteen random bytes form the nonce; Base64 turns them into a 24-character key, six
        // four-character groups with two padding characters.
        final byte[] nonceBytes = new byte[16];
        ThreadLocalRandom.current().nextBytes(nonceBytes);
        requestKey = Base64.encode(nonceBytes);
    }

    /**
     * Builds the whole upgrade request in memory and passes it to the sink in a single write:
     * request line, upgrade and connection headers, Host, version, key, the formatter's headers,
     * then a blank line.
     */
    private <T> void sendRequest(
            ByteSink sink,
            RequestFormatter<T> formatter,
            T request) throws IOException {
        final IBytesOutputStream out = new IBytesOutputStreamImpl(1024);
        final ServerDetails details = getServerDetails();

        // Encode request into an output stream
        out.write(GET_BYTES);
        URIEncoder.percentEncodePath(details.getPath(), out);

        // Query parameters, only for fan-out clients
        if (((ConnectOrReconnectRequest)request).getConnectionType().equals(WEBSOCKET_FANOUT_CLIENT)) {
            // The formatter's first parameter is written without a leading '&', so the query reads
            // "?name=value&...".
            out.write('?');
            formatter.addToParameters(out, request);
        }

        // HTTP/1.1 suffix
        out.write(HTTP_VERSION_CRLF_BYTES);

        out.write(UPGRADE_CRLF_BYTES);
        out.write(CONNECTION_CRLF_BYTES);

        // Percent-encoded host and port.
        String host = details.getHost();
        int port = details.getPort();
        // The Host value is always host:port, for example "host:8080", even when the port is a
        // default one.
        out.write(HOST_BYTES);
        URIEncoder.percentEncode(host, out);
        out.write(':');
        FastEncoder.utf8Encode(Integer.toString(port), out);
        out.write(CRLF);

        // Unlike the upgrade and connection constants, this constant has no line ending, so CRLF
        // is written separately.
        out.write(SEC_WEBSOCKET_VERSION_HEADER_BYTES);
        out.write(CRLF);

        out.write(SEC_WEBSOCKET_KEY_BYTES);
        FastEncoder.utf8Encode(requestKey, out);
        out.write(CRLF);

        // Protocol-specific headers follow the fixed WebSocket headers.
        formatter.addToHeaders(out, request);

        // Terminate headers.
        out.write(CRLF);

        // Now produce buffer - 1:1 conversion
        ByteBuffer byteBuffer = ByteBuffer.allocate(out.length());
        out.copyTo(byteBuffer);

        ((Buffer) byteBuffer).flip();

        // The write is bounded by the server details' write timeout.
        sink.write(byteBuffer, getServerDetails().getWriteTimeout());
    }

    @Override
    protected void sendConnectRequest(ByteSink sink, final ConnectionRequest request) throws IOException {
        sendRequest(sink, CONNECTION_FORMATTER, request);
    }

    @Override
    protected void sendReconnectRequest(ByteSink sink, final ReconnectionRequest request) throws IOException {
        sendRequest(sink, RECONNECTION_FORMATTER, request);
    }

    /**
     * Writes "&name=value" with plain ASCII encoding and no escaping; the leading '&' means it can
     * only follow a first parameter.
     */
    private static void encodeParameter(OutputStream out, byte[] name, String value) throws IOException {
        out.write('&');
        out.write(name);
        out.write('=');
        FastEncoder.asciiEncode(value, out);
    }
    /**
     * Writes the number in decimal, so 5000 becomes "&name=5000".
     */
    private static void encodeParameter(OutputStream out, byte[] name, int value) throws IOException {
        encodeParameter(out, name, Integer.toString(value));
    }
    /**
     * Percent-encodes the value, for free text such as the principal, credentials or session token
     * that may hold reserved characters.
     */
    private static void percentEncodeParameter(OutputStream out, byte[] name, String value) throws IOException {
        out.write('&');
        out.write(name);
        out.write('=');
        URIEncoder.percentEncode(value, out);
    }

    /**
     * Writes the protocol version, connection type and capabilities as three headers through the
     * inherited encodeHeader.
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
     * Writes the same three values as query parameters. The version parameter must come first
     * because it is the one written without a leading '&'.
     */
    private static void encodeConnectionInfoToParameters(
            OutputStream out,
            ProtocolVersion protocolVersion,
            InternalConnectionType connectionType,
            ConnectionCapabilities capabilities) throws IOException {
        // First parameter, so no leading '&'
        out.write(VERSION_HEADER_BYTES);
        out.write('=');
        // The version byte is written as signed decimal text, so a byte of 4 becomes "4".
        out.write(CharsetUtils.stringToASCII(Byte.toString(protocolVersion.asByte())));

        encodeParameter(out, TYPE_HEADER_BYTES, connectionType.getHeaderValue());
        encodeParameter(out, CAPABILITIES_HEADER_BYTES, capabilities.asByte());
    }

    /**
     * @return the expected sec-websocket-accept hash.
     */
    private String expectedResponseKey() {
        // digest() resets the MessageDigest after producing its result, so the instance can be
        // reused for the next call.
        MessageDigest sha1 = WebSocketConstants.HTTP_SHA1.get();
        // SHA-1 of the key followed by the WebSocket GUID gives 20 bytes, which Base64 encodes as
        // 28 characters.
        sha1.update(CharsetUtils.stringToASCII(requestKey + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"));
        return Base64.encode(sha1.digest());
    }

    @Override
    protected ConnectionResponse processResponse(
            final NetworkChannel networkChannel,
            final ConnectOrReconnectRequest request,
            final ByteBuffer responseBuffer) throws IOException {
        // The same responseBuffer is passed on at the end, so the frame is read from it after the
        // headers.
        final HTTPHeaders headers = readHttpHeaders(networkChannel, responseBuffer);

        final String firstLine = headers.getFirstLine();

        // The status line must match exactly apart from letter case; any other status, HTTP
        // version or reason phrase ends the handshake.
        if (!firstLine.equalsIgnoreCase("HTTP/1.1 101 Switching Protocols")) {
            throw new ConnectionException("Response is not HTTP/1.1 101 Switching Protocols - " + firstLine);
        }

        // Any Sec-WebSocket-Accept value other than the one computed from this instance's key is
        // rejected.
        final String responseKey = headers.find("Sec-WebSocket-Accept");
        if (!expectedResponseKey().equals(responseKey)) {
            throw new ConnectionException("Invalid websocket security key: " + responseKey);
        }

        return readConnectionResponse(networkChannel, responseBuffer, responseDeserialiser);
    }

    /**
     * Sends the principal every time, credentials only when their type is not NONE, and the
     * reconnection timeout last.
     */
    private static final class ConnectionFormatter implements RequestFormatter<ConnectionRequest> {

        @Override
        public void addToParameters(OutputStream out, ConnectionRequest request) throws IOException {
            encodeConnectionInfoToParameters(
                    out,
                    request.getProtocolVersion(),
                    request.getConnectionType(),
                    request.getCapabilities());

            percentEncodeParameter(out, PRINCIPAL_HEADER_BYTES, request.getPrincipal());
            // With NONE credentials the password field is left out entirely rather than sent
            // empty.
            if (request.getCredentials().getType() != Credentials.Type.NONE) {
                percentEncodeParameter(
                        out,
                        PASSWORD_HEADER_BYTES,
                        Protocol4CredentialsTunnel.INSTANCE.encodeAsString(request.getCredentials()));
            }

            encodeParameter(out, RECONNECT_TIMEOUT_HEADER_BYTES, request.getReconnectionTimeout());
        }

        @Override
        public void addToHeaders(OutputStream out, ConnectionRequest request) throws IOException {
            encodeConnectionInfo(
                    out,
                    request.getProtocolVersion(),
                    request.getConnectionType(),
                    request.getCapabilities());

            percentEncodeHeader(out, PRINCIPAL_HEADER_BYTES, request.getPrincipal());
            if (request.getCredentials().getType() != Credentials.Type.NONE) {
                encodeHeader(
                        out,
                        PASSWORD_HEADER_BYTES,
                        Protocol4CredentialsTunnel.INSTANCE.encodeAsString(request.getCredentials()));
            }
            // Proposed session properties are sent only as a header, and only when there is at
            // least one; the query parameters never include them.
            Map<String, String> properties = request.getProposedSessionProperties();
            if (!properties.isEmpty()) {
                percentEncodeHeader(
                        out,
                        SESSION_PROPERTIES_HEADER_BYTES,
                        PropertyUtils.mapToString(properties));
            }
            encodeHeader(out, RECONNECT_TIMEOUT_HEADER_BYTES, request.getReconnectionTimeout());
        }
    }

    /**
     * Carries the session token and the two sequence numbers that identify where the resumed
     * session continues.
     */
    private static final class ReconnectionFormatter implements RequestFormatter<ReconnectionRequest> {

        @Override
        public void addToParameters(OutputStream out, ReconnectionRequest request) throws IOException {
            encodeConnectionInfoToParameters(
                    out,
                    request.getProtocolVersion(),
                    request.getConnectionType(),
                    request.getCapabilities());

            percentEncodeParameter(out, SESSION_TOKEN_HEADER_BYTES, request.getToken().toString());
            encodeParameter(out, AVAILABLE_CLIENT_SEQUENCE_HEADER_BYTES, request.availableClientSequence());
            encodeParameter(out, LAST_SERVER_SEQUENCE_HEADER_BYTES, request.lastServerSequence());
        }

        @Override
        public void addToHeaders(OutputStream out, ReconnectionRequest request) throws IOException {
            encodeConnectionInfo(
                    out,
                    request.getProtocolVersion(),
                    request.getConnectionType(),
                    request.getCapabilities());

            // The header form uses the inherited token encoder, while the parameter form
            // percent-encodes the token's toString().
            encodeSessionToken(out, request.getToken());
            encodeHeader(out, AVAILABLE_CLIENT_SEQUENCE_HEADER_BYTES, request.availableClientSequence());
            encodeHeader(out, LAST_SERVER_SEQUENCE_HEADER_BYTES, request.lastServerSequence());
        }
    }

    /**
     * addToParameters must write its first parameter without a leading '&'. addToHeaders is called
     * for every request, and its output goes between the fixed headers and the blank line.
     */
    private interface RequestFormatter<T> {
        void addToParameters(OutputStream out, T request) throws IOException;

        void addToHeaders(OutputStream out, T request) throws IOException;
    }
}

/*
 * Opens a TCP connection to an HTTP proxy and asks it, with a CONNECT request, to tunnel to a
 * target host and port. Once the proxy answers with status 200, it returns the socket's channel.
 * The public sendConnectRequest connects and then goes through sendConnectRequestOrClose, which
 * closes the socket if that exchange fails. On a 401 or 407 reply, the challenge handler turns the
 * response headers into extra request headers and the request is sent again, either on the same
 * socket after its body is drained or on a fresh one. Conversations are counted up to the
 * handler's maximum. Response headers are read byte by byte up to the blank line, so bytes after
 * them stay unread on the stream.
 */
package com.dortaria.diffusion.proxy;

import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.comms.connection.ConnectionException;
import com.dortaria.diffusion.comms.connection.ProxyConnector;
import com.dortaria.diffusion.http.HTTPHeaders;
import com.dortaria.diffusion.io.bytes.IBytesOutputStream;
import com.dortaria.diffusion.io.bytes.IBytesOutputStreamImpl;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.utils.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Pattern;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;

/**
 * Logic for communication with an HTTP proxy.
 */
@Immutable
public final class HTTPProxyNegotiator implements ProxyConnector {

    private static final Logger LOG = I18nLogger.getLogger(HTTPProxyNegotiator.class);
    /**
     * Only the start of the status line is matched, so any 200 reply from HTTP/1.0 or 1.1 counts
     * as success.
     */
    private static final Pattern PROXY_OK_RESPONSE = Pattern.compile("^HTTP/1.1 200|^HTTP/1.0 200");
    /**
     * Matches 401 and 407 status lines alike; either one leads to another conversation with the
     * challenge handler.
     */
    private static final Pattern PROXY_AUTH_RESPONSE = Pattern.compile("^HTTP/1.1 40(1|7)|^HTTP/1.0 40(1|7)");
    private final String proxyHost;
    private final int proxyPort;
    private final HTTPProxyAuthentication.ChallengeHandler challengeHandler;
    /**
     * Used both as the read timeout on each socket and as the connect timeout, in milliseconds.
     */
    private final int socketTimeout;
    private final int sendBufferSize;
    private final int receiveBufferSize;
    /**
     * Supplies the channel whose socket is used, so that a different factory can be passed through
     * the package-private constructor.
     */
    private final SocketChannelFactory factory;


    /**
     * Uses a factory that opens a new SocketChannel on each call, so every connection, including
     * each reconnect, gets its own channel.
     */
    public HTTPProxyNegotiator(
        String proxyHost,
        int proxyPort,
        HTTPProxyAuthentication.ChallengeHandler challengeHandler,
        int socketTimeout,
        int sendBufferSize,
        int receiveBufferSize) {
        this (proxyHost, proxyPort, challengeHandler, socketTimeout, sendBufferSize, receiveBufferSize, new SocketChannelFactory() {
            @Override
            public SocketChannel openSocketChannel() throws IOException {
                return SocketChannel.open();
            }
        });
    }

    /**
     * Constructor with testable hooks.
     */
    HTTPProxyNegotiator(
        String proxyHost,
        int proxyPort,
        HTTPProxyAuthentication.ChallengeHandler challengeHandler,
        int socketTimeout, int sendBufferSize,
        int receiveBufferSize,
        SocketChannelFactory factory
        ) {
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.challengeHandler = challengeHandler;
        this.socketTimeout = socketTimeout;
        this.sendBufferSize = sendBufferSize;
        this.receiveBufferSize = receiveBufferSize;
        this.factory = factory;
    }

    /**
     * Takes the socket from a SocketChannel so that getChannel later returns that channel. All
     * options are applied before connecting, and the socket is closed if any step throws, so a
     * failed setup does not leave an open socket behind.
     */
    private Socket connectToProxy() throws IOException {
        // Creating the InetSocketAddress attempts to resolve the proxy host name at this point.
        SocketAddress proxyAddress = new InetSocketAddress(proxyHost, proxyPort);
        Socket socket = factory.openSocketChannel().socket();
        try {
            socket.setSoTimeout(socketTimeout);
            socket.setSendBufferSize(sendBufferSize);
            socket.setReceiveBufferSize(receiveBufferSize);
            socket.setKeepAlive(true);
            socket.setTcpNoDelay(true);
            socket.connect(proxyAddress, socketTimeout);
        }
        catch (Throwable t) {
            IOUtils.closeQuietly(socket);
            throw t;
        }
        return socket;
    }

    /**
     * Wraps a single request so that any failure, including ProxyAuthenticationException, closes
     * the socket before the exception propagates. On success the socket stays open and becomes the
     * tunnel. Rethrowing the caught Throwable compiles because the try block can only throw the
     * declared checked types.
     */
    private SocketChannel sendConnectRequestOrClose(
        String host,
        int port,
        Map<String, String> headers,
        int conversation,
        Socket socket
        ) throws IOException, ProxyAuthenticationException {
        try {
            return sendConnectRequest(host, port, headers, conversation, socket);
        }
        catch (Throwable t) {
            IOUtils.closeQuietly(socket);
            throw t;
        }
    }

    /**
     * Starts at conversation 1 with no extra headers. connectToProxy runs first and closes its own
     * socket on failure. A ProxyAuthenticationException is logged and rethrown unchanged, while
     * other IOExceptions are logged and wrapped in a ConnectionException.
     */
    @Override
    public SocketChannel sendConnectRequest(String host, int port) throws ConnectionException {
        try {
            return sendConnectRequestOrClose(host, port, null, 1, connectToProxy());
        }
        catch (ProxyAuthenticationException e) {
            LOG.warn("PROXY_UNABLE_TO_ESTABLISH_TUNNEL", proxyHost, proxyPort, e);
            throw e;
        }
        catch (IOException e) {
            LOG.warn("PROXY_UNABLE_TO_ESTABLISH_TUNNEL", proxyHost, proxyPort, e);
            throw new ConnectionException("Unable to establish tunnel through proxy", e);
        }
    }

    /**
     * Writes one CONNECT request and reads one response. A 200 returns the channel; reaching the
     * handler's maximum fails; a 401 or 407 recurses with conversation + 1. With
     * NullChallengeHandler's maximum of 1, the first reply that is not 200 fails immediately, so
     * its getResponse is never called.
     */
    private SocketChannel sendConnectRequest(
        String host,
        int port,
        Map<String, String> headers,
        int conversation,
        Socket socket
        ) throws IOException, ProxyAuthenticationException {
        StringBuilder connectRequest = new StringBuilder();
        // The request line uses the host:port form that CONNECT expects, and the Host header
        // repeats that same value.
        connectRequest.append("CONNECT "
            + host
            + ":"
            + port
            + " HTTP/1.1\r\n"
            + "User-Agent: Diffusion\r\n"
            + "Host: "
            + host
            + ":"
            + port
            + "\r\n"
            + "Content-Length: 0\r\n"
            + "Proxy-Connection: Keep-Alive\r\n"
            + "Pragma: no-cache\r\n");

        // headers is null on the first conversation. Later it holds whatever the challenge handler
        // returned, such as a Proxy-Authorization entry.
        if (headers != null) {
            for (Entry<String, String> entry : headers.entrySet()) {
                connectRequest.append(entry.getKey() + ": " + entry.getValue() + "\r\n");
            }
        }
        // The empty line ends the header block; no body follows, which agrees with Content-Length:
        // 0.
        connectRequest.append("\r\n");
        String connectRequestString = connectRequest.toString();

        OutputStream out = socket.getOutputStream();
        // String.getBytes replaces characters that ISO-8859-1 cannot represent with its
        // replacement byte.
        out.write(connectRequestString.getBytes(Charset.forName("ISO-8859-1")));
        out.flush();

        HTTPHeaders responseHeaders = getResponse(socket);
        if(PROXY_OK_RESPONSE.matcher(responseHeaders.getFirstLine()).find()) {
            return socket.getChannel();
        }
        else if (conversation >= challengeHandler.getMaximumConversations()) {
            throw new ProxyAuthenticationException("Unable to authenticate with proxy.");
        }
        else if (PROXY_AUTH_RESPONSE.matcher(responseHeaders.getFirstLine()).find()) {
            // Copies the headers into a map for the handler. Should a name be given more than
            // once, put keeps the last value. Later lookups use exact keys such as Content-Length.
            Map<String, String> allHeaders = new HashMap<>(responseHeaders.getNumberOfHeaders());
            responseHeaders.forEach(allHeaders::put);
            // Arguments are evaluated left to right, so the handler builds its response before the
            // socket is reconnected or drained.
            return sendConnectRequestOrClose(host,
                port,
                challengeHandler.getResponse(allHeaders),
                conversation + 1,
                reconnectIfClosed(socket, allHeaders));
        }
        else {
            // Any status other than 200, 401 or 407 ends negotiation on the first conversation.
            LOG.warn("PROXY_UNABLE_TO_ESTABLISH_TUNNEL", proxyHost, proxyPort);
            throw new ProxyAuthenticationException("Proxy Authentication required and not found.");
        }
    }

    /**
     * Handle a potentially closed connection.
     *
     * If the socket is still connected and the proxy has not asked for the connection to be closed,
     * the content of the response is skipped and the socket reused. Otherwise the socket is closed
     * and a new connection to the proxy is made.
     *
     * @throws IOException if a new connection could not be made
     */
    private Socket reconnectIfClosed(
        Socket socket,
        Map<String, String> responseHeaders
        ) throws IOException {
        String connection = responseHeaders.get("Connection");
        // The socket is kept only if it is connected and the proxy sent either no Connection
        // header or exactly Keep-Alive. For example, "Connection: close" leads to a new
        // connection.
        if (!socket.isConnected() || (connection != null && !"Keep-Alive".equals(connection)))  {
            socket.close();
            // The new socket is closed by the caller's sendConnectRequestOrClose if the next
            // attempt fails.
            socket = connectToProxy();
        }
        else {
            // The body of the refused response has to be consumed so that the next read begins at
            // the next status line.
            skipContentBytes(socket, responseHeaders);
        }
        return socket;
    }

    /**
     * Skip the content bytes in a proxy response, if a Content-Length is given.
     *
     * @param socket           the socket to read from
     * @param responseHeaders the headers in the proxy response
     *
     * @throws ProxyAuthenticationException If the bytes could not be skipped.
     */
    private static void skipContentBytes(Socket socket, Map<String, String> responseHeaders)
        throws ProxyAuthenticationException {
        String contentLength = responseHeaders.get("Content-Length");
        if (contentLength != null) {
            try {
                final InputStream inputStream = socket.getInputStream();
                // Parsed as an int; text that is not numeric or is out of range becomes a
                // ProxyAuthenticationException below. Example: with Content-Length 10, if skip
                // returns 4 and then 0, one byte is read and counted, leaving 5 for the next pass.
                long len = Integer.parseInt(contentLength);
                do {
                    long skipped = inputStream.skip(len);
                    // skip can return 0 without reaching end of stream, so a single read both
                    // makes progress and tells a stall apart from EOF.
                    if (skipped == 0) {
                        if (inputStream.read() < 0) {
                            throw new IOException("Unexpected EOF from Proxy");
                        }
                        skipped = 1;
                    }
                    len -= skipped;
                }
                while (len > 0);
            }
            catch (IOException | NumberFormatException e) {
                // I/O failures and bad lengths both surface as the same authentication failure.
                throw new ProxyAuthenticationException(
                    "Error while skipping html content from proxy response.");
            }
        }
    }

    /**
     * Counts line feeds that have only carriage returns between them and stops at two. For
     * "HTTP/1.1 200 OK\r\n\r\n", the count becomes 1 at the first LF, stays at 1 over the CR, and
     * reaches 2 at the second LF. Two bare LFs end the block as well.
     */
    private static HTTPHeaders getResponse(Socket socket) throws IOException {
        InputStream inputStream = socket.getInputStream();
        try (final IBytesOutputStream headers = new IBytesOutputStreamImpl()) {
            int read = 0;
            int consecutiveHeaderLines = 0;
            while (consecutiveHeaderLines < 2 && (read = inputStream.read()) >= 0) {
                headers.write(read);
                switch (read) {
                case '\n':
                    consecutiveHeaderLines++;
                    break;
                case '\r':
                    break;
                default:
                    consecutiveHeaderLines = 0;
                    break;
                }
            }

            // A read of -1 means the stream ended before the blank line. If the loop stops on the
            // count instead, read holds the final line feed.
            if (read < 0) {
                throw new IOException("Unexpected EOF from Proxy");
            }
            else {
                // The buffer is sized to exactly the bytes collected and flipped for reading. The
                // cast to Buffer binds flip to the Buffer method, which exists on every Java
                // version.
                ByteBuffer buffer = ByteBuffer.allocate(headers.length());
                headers.copyTo(buffer);
                ((Buffer) buffer).flip();
                return HTTPHeaders.parseBuffer(buffer);
            }
        }
    }

    /**
     * Supplies unconnected channels to connectToProxy, once per connection.
     */
    interface SocketChannelFactory {
        SocketChannel openSocketChannel() throws IOException;
    }
}

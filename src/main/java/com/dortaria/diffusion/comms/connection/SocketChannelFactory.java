package com.dortaria.diffusion.comms.connection;

import com.dortaria.diffusion.api.internal.connection.ServerDetails;
import com.dortaria.diffusion.logs.i18n.I18nLogger;
import com.dortaria.diffusion.time.SystemTime;
import com.dortaria.diffusion.utils.ConfigurationUtils;
import com.dortaria.diffusion.utils.io.IOUtils;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.concurrent.atomic.AtomicBoolean;

import net.jcip.annotations.Immutable;

import org.slf4j.Logger;

/**
 * A utility class for constructing socket channels to connect to servers.
 */
@Immutable
final class SocketChannelFactory {

    private static final Logger LOG = I18nLogger.getLogger(SocketChannelFactory.class);

    /**
     * Trackers for each buffer to track warning logging.
     */
    private final AtomicBoolean inputBufferOversizedWarned =
            new AtomicBoolean();
    private final AtomicBoolean outputBufferOversizedWarned =
            new AtomicBoolean();

    /**
     * Connects to the server details.
     *
     * @param details
     * @return the connected SocketChannel
     * @throws ConnectionException
     */
    SocketChannel connect(
            ServerDetails details) throws ConnectionException {
        // With a proxy, the proxy connector does the connecting, so none of the socket options or
        // timeout below apply.
        final ProxyConnector proxyConnector = details.getProxyConnector();
        if (proxyConnector != null) {
            return proxyConnector.sendConnectRequest(details.getHost(), details.getPort());
        } else {
            try {
                return connectDirectly(details);
            } catch (final IOException | UnresolvedAddressException e) {
                // Unresolved hosts raise an unchecked exception, so it is caught here beside
                // IOException to give callers a single ConnectionException.
                throw new ConnectionException(
                        String.format(
                                "Failed to connect to %s: %s",
                                details,
                                e.getLocalizedMessage()),
                        e);
            }
        }
    }

    /**
     * Open a socket and connect to it.
     *
     * @param details
     * @return the connected SocketChannel
     * @throws IOException
     */
    private SocketChannel connectDirectly(ServerDetails details) throws IOException {
        final SocketChannel socketChannel = SocketChannel.open();
        if (LOG.isTraceEnabled()) {
            LOG.trace("{}.connectDirectly(), opened: {} {}",
                    getClass().getSimpleName(),
                    socketChannel.hashCode(),
                    socketChannel);
        }

        try {
            // The channel is made blocking before options are set; connectSocket later flips it to
            // non-blocking for the timed connect and back again.
            socketChannel.configureBlocking(true);
            final Socket socket = socketChannel.socket();
            // Nagle's algorithm is disabled so small messages are sent without delay.
            socket.setTcpNoDelay(true);

            // Set buffer sizes
            setSendBufferSize(socket, details.getOutputBufferSize());
            // Buffer sizes are set before connecting, since the operating system may only honour them
            // at connection time.
            setReceiveBufferSize(socket, details.getInputBufferSize());

            final SocketAddress localBindAddress = details.getLocalSocketAddress();
            if (localBindAddress != null) {
                try {
                    // Binding must happen before connect; a failed bind aborts the connection, while a
                    // missing bind method is only logged.
                    socketChannel.bind(localBindAddress);
                } catch (NoSuchMethodError e) {
                    /*
                     * Not being able to explicitly specify a local address to
                     * bind to is not a fatal error.
                     */
                    LOG.info("COMMS_LOCAL_BIND_FAILED", localBindAddress);
                } catch (BindException e) {
                    throw new ConnectionException(
                            String.format(
                                    "Cannot bind socket to local address \"%s\": %s",
                                    localBindAddress,
                                    e.getLocalizedMessage()),
                            e);
                }
            }
        } catch (IOException | RuntimeException e) {
            IOUtils.closeQuietly(socketChannel);
            throw e;
        }

        // This call can block
        final SocketAddress remoteAddress = new InetSocketAddress(details.getHost(), details.getPort());
        // The channel is closed by connectSocket on failure, so no cleanup is needed here.
        connectSocket(socketChannel, remoteAddress, details.getConnectionTimeout());
        return socketChannel;
    }

    /**
     * Set the send buffer size (on creation) and log if unable to set as requested.
     *
     * @param socket
     * @param outputBufferSize
     * @throws SocketException
     */
    private void setSendBufferSize(Socket socket, int outputBufferSize) throws SocketException {
        socket.setSendBufferSize(outputBufferSize);
        final int actual = socket.getSendBufferSize();
        // The compareAndSet means the shortfall is reported at most once per factory; later
        // shortfalls fall through to the trace branch.
        if (actual != outputBufferSize && outputBufferOversizedWarned.compareAndSet(false, true)) {
            if (LOG.isInfoEnabled()) {
                LOG.info(
                        "COMMS_UNABLE_TO_ALLOCATE_SEND_BUFFER",
                        "Outbound Connection",
                        ConfigurationUtils.byteNumberToSizeConverter(outputBufferSize),
                        ConfigurationUtils.byteNumberToSizeConverter(actual));
            }
        } else {
            if (LOG.isTraceEnabled()) {
                LOG.trace(
                        "Outbound Connection: socket send buffer requested was allocated: {}",
                        ConfigurationUtils.byteNumberToSizeConverter(actual));
            }
        }
    }

    /**
     * Set the receive buffer size (on creation) and log if unable to set as requested.
     *
     * @param socket
     * @param inputBufferSize
     * @throws SocketException
     */
    private void setReceiveBufferSize(Socket socket, int inputBufferSize) throws SocketException {
        socket.setReceiveBufferSize(inputBufferSize);
        final int actual = socket.getReceiveBufferSize();
        // As with the send buffer, only the first mismatch per factory is logged at info level.
        if (actual != inputBufferSize && inputBufferOversizedWarned.compareAndSet(false, true)) {
            if (LOG.isInfoEnabled()) {
                LOG.info(
                        "COMMS_UNABLE_TO_ALLOCATE_RECEIVE_BUFFER",
                        "Outbound Connection",
                        ConfigurationUtils.byteNumberToSizeConverter(inputBufferSize),
                        ConfigurationUtils.byteNumberToSizeConverter(actual));
            }
        } else {
            if (LOG.isTraceEnabled()) {
                LOG.trace(
                        "Outbound Connection: socket receive buffer requested was allocated: {}",
                        ConfigurationUtils.byteNumberToSizeConverter(actual));
            }
        }
    }

    /**
     * Connect a {@code SocketChannel} with a timeout.
     *
     * {@link SocketChannel#connect(SocketAddress)} does not honour the timeout in the {@code SocketOptions} so this
     * implements the behaviour with a temporarily non-blocking channel.
     *
     * @param socketChannel The {@code SocketChannel} that should be connected to the remote address.
     * @throws IOException If the connection fails within the time provided (or any other error occurs).
     */
    private static void connectSocket(SocketChannel socketChannel, SocketAddress remoteAddress, long timeout) throws IOException {
        Selector selector = null;
        try {
            // Create a selector
            selector = Selector.open();
        } catch (IOException ioe) {
            // The channel is closed here too, because the caller never gets it back to close.
            IOUtils.closeQuietly(socketChannel);
            throw ioe;
        }

        // Initially set the channel non-blocking so we can perform select()
        socketChannel.configureBlocking(false);

        try {
            // Connect the socket
            if (socketChannel.connect(remoteAddress)) {
                // An immediate connect, typical for local addresses, closes the selector and
                // restores blocking mode before returning.
                selector.close();
                socketChannel.configureBlocking(true);
                return; // Connected ok
            }

            // The connection is pending, so wait for it to complete until the timeout
            long now = SystemTime.currentTimeMillis();
            // The deadline is fixed once, so time spent in repeated selects counts against the
            // overall timeout.
            long timeoutTime = now + timeout;
            long selectorTimeout = timeout;

            // Register so we can select
            socketChannel.register(selector, SelectionKey.OP_CONNECT);

            // Loop and try to finishConnect() until the timeout
            do {
                // Select before finishConnect(), which may fail if called too early
                int selected = selector.select(selectorTimeout);

                // select can return zero on timeout or wakeup; finishConnect is only tried once
                // the key reports readiness.
                if ((selected > 0) && socketChannel.finishConnect()) {
                    // Connection complete
                    selector.close();

                    // Change the channel to blocking for the main channel management
                    socketChannel.configureBlocking(true);

                    // All done
                    return;
                }

                // Update the remaining timeout
                selectorTimeout = timeoutTime - SystemTime.currentTimeMillis();
            } while (timeout <= 0 || selectorTimeout > 0);
            // A non-positive timeout keeps waiting; otherwise wait while within the timeout limit

            // If we got here the timeout has expired
            selector.close();

            // Change the channel to blocking for the main channel management
            socketChannel.configureBlocking(true);

            // The channel is not closed before this throw; closing is left to the catch below,
            // since SocketTimeoutException is an IOException.
            throw new SocketTimeoutException("SocketChannel.connect() timed out after " + timeout + "ms");
        } catch (IOException | UnresolvedAddressException e) {
            // On any failure, including the timeout above, both the selector and the channel are
            // closed before rethrowing.
            selector.close();

            IOUtils.closeQuietly(socketChannel);
            throw e;
        }
    }
}

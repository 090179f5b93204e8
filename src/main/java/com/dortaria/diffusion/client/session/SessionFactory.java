package com.dortaria.diffusion.client.session;

import com.dortaria.diffusion.client.callbacks.Callback;
import com.dortaria.diffusion.client.callbacks.ContextCallback;
import com.dortaria.diffusion.client.session.proxy.HTTPProxyAuthentication;
import com.dortaria.diffusion.client.session.reconnect.ReconnectionStrategy;
import com.dortaria.diffusion.client.types.Credentials;

import java.net.SocketAddress;
import java.util.Map;

import java8.util.concurrent.CompletableFuture;

import javax.net.ssl.SSLContext;

/**
 * Used to open a session to Diffusion. The factory is used to configure and
 * create the session.
 */
public interface SessionFactory {

    /**
     * Interface for creating a new session, and registering a callback
     * for handling completion events. Any errors are signalled through the
     * Callback's {@link Callback#onError(Throwable)} method.
     */
    public interface OpenCallback extends Callback {

        /**
         * Notifies successful session creation. The caller should use the
         * returned session in order to perform any operations.
         *
         * @param session The session created.
         */
        void onOpened(Session session);
    }

    /**
     * Interface for creating a new session, and registering a context callback
     * for handling completion events. Any errors are signalled through the
     * Callback's {@link ContextCallback#onError(Object,Throwable)} method.
     *
     * @param <C>
     *            The type of context to be provided to the callback.
     */
    public interface OpenContextCallback<C> extends ContextCallback<C> {

        /**
         * Notifies successful session creation. The caller is provided the
         * context object given when the callback was registered.
         *
         * @param ctx
         *            The context for the registered callback.
         * @param session
         *            The session created.
         */
        void onOpened(C ctx, Session session);
    }

    /**
     * Creates a session with the default set of options.
     *
     * @return The created session.
     * @throws IllegalStateException
     *             If either the principal or authentication scheme is not
     *             defined.
     * @throws SessionSecurityException
     *             If the session did not succeed the authentication process.
     * @throws SessionEstablishmentException
     *             If the session failed to be established due to any other
     *             reason.
     */
    Session open()
        throws IllegalStateException,
        SessionEstablishmentException,
        SessionSecurityException;

    /**
     * Async creates a session with the default set of options.
     * @return The created session.
     */
    CompletableFuture<Session> openAsync();

    /**
     * Creates a session with an instance of the default configurations, using
     * the given URI to override the server host, port and transport.
     *
     * @param serverUrl
     *            The server URL.
     *
     * @return The created session.
     * @throws IllegalArgumentException
     *             If the given server URL was not valid.
     * @throws IllegalStateException
     *             If either the principal or authentication scheme is not
     *             defined.
     * @throws SessionSecurityException
     *             If the session did not succeed the authentication process.
     * @throws SessionEstablishmentException
     *             If the session failed to be established due to any other
     *             reason.
     */
    Session open(String serverUrl)
        throws IllegalArgumentException,
        IllegalStateException,
        SessionEstablishmentException,
        SessionSecurityException;

    /**
     * Async creates a session with an instance of the default configurations,
     * using the given URI to override the server host, port and transport.
     * @param serverUrl The server URL.
     * @return The created session.
     */
    CompletableFuture<Session> openAsync(String serverUrl);

    /**
     * Attempts to open a session.
     *
     * @param callback A instance of an {@link OpenCallback} with the callback
     *        instructions.
     * @throws IllegalStateException If either the principal or authentication
     *         scheme is not defined.
     */
    void open(OpenCallback callback) throws IllegalStateException;

    /**
     * Asynchronously attempts to open a session.
     *
     * @param <C>
     *            The type of context to be provided to the callback.
     * @param context
     *            The context for the callback.
     * @param callback
     *            A instance of an {@link OpenContextCallback} with the callback
     *            instructions.
     *
     * @throws IllegalStateException
     *             If either the principal or authentication scheme is not
     *             defined.
     */
    <C> void open(C context, OpenContextCallback<C> callback)
        throws IllegalStateException;

    /**
     * Attempts to open a session for a given server URL. Hence,
     * it will override the server host, port and protocol.
     *
     * @param serverURL
     *            The server URL.
     * @param callback
     *            A instance of an {@link OpenCallback} with the callback
     *            instructions.
     *
     * @throws IllegalArgumentException
     *             If the given server URL was not valid.
     * @throws IllegalStateException
     *             If either the principal or authentication scheme is not
     *             defined.
     */
    void open(String serverURL, OpenCallback callback)
        throws IllegalArgumentException,
        IllegalStateException;

    /**
     * Asynchronously attempts to open a session for a given server URL. Hence,
     * it will override the server host, port and protocol.
     *
     * @param serverURL
     *            The server URL.
     * @param <C>
     *            The type of context to be provided to the callback.
     * @param context
     *            The context for the callback.
     * @param callback
     *            A instance of an {@link OpenContextCallback} with the callback
     *            instructions.
     *
     * @throws IllegalArgumentException
     *             If the given server URL was not valid.
     * @throws IllegalStateException
     *             If either the principal or authentication scheme is not
     *             defined.
     */
    <C> void open(String serverURL, C context, OpenContextCallback<C> callback)
        throws IllegalArgumentException,
        IllegalStateException;

    /**
     * Associates a principal with this session. This can be null if the
     * security configuration of the server allows anonymous sessions.
     *
     * @param principal the name of the principal
     * @return this session factory
     */
    SessionFactory principal(String principal);

    /**
     * Adds username and password credentials to the session.
     * <p>
     * The type of username and password credentials a server will accept
     * depend on the security configuration of that server.
     *
     * @param password The password.
     * @return this session factory
     */
    SessionFactory password(String password);

    /**
     * Adds credentials to the session. This method allows credential types
     * other than username and password to be used.
     *
     * @param credentials The credentials.
     * @return this session factory
     */
    SessionFactory credentials(Credentials credentials);

    /**
     * Adds a custom credentials to the session.
     * <p>
     * Using this method to provide credentials allows for highly customised
     * credentials to be provided. For example XML or binary encoded credentials.
     *
     * @param credentials
     *            The credentials.
     * @return this session factory
     */
    SessionFactory customCredentials(byte[] credentials);

    /**
     * Adds no credentials. Causes the connection request to provide no
     * authentication credentials as part of the connection request. This
     * unauthenticated session can only proceed if the server allows anonymous
     * access.
     * @return this session factory
     */
    SessionFactory noCredentials();

    /**
     * Adds a map of meta data for the session.
     *
     * @param properties The meta-data.
     * @return this session factory
     */
    SessionFactory properties(Map<String, String> properties);

    /**
     * Adds a metadata key/value pair to the session.
     *
     * @param key The key value
     * @param value The value
     * @return this session factory
     */
    SessionFactory property(String key, String value);

    /**
     * Sets the server host, to which the underlying session should connect.
     *
     * @param host The hostname, domain name or IP address to connect to.
     * @return this session factory
     * @throws IllegalArgumentException If host is null.
     */
    SessionFactory serverHost(String host)
        throws IllegalArgumentException;

    /**
     * Instructs the client to use a secure transport.
     *
     * @param secure true to enabled a secure transport
     * @return this session factory
     */
    SessionFactory secureTransport(boolean secure);

    /**
     * Sets the port number for server connections.
     *
     * @param port The port number to connect, must be in the range from 0 to
     *        65535.
     * @return this session factory
     * @throws IllegalArgumentException If the port number is not valid.
     */
    SessionFactory serverPort(int port)
        throws IllegalArgumentException;

    /**
     * Sets the communication transports that will be used.
     *
     * @param transports the transports to use
     * @return this session factory
     * @throws IllegalArgumentException If transports is null, or empty
     *         or contains any null values
     */
    SessionFactory transports(SessionAttributes.Transport... transports)
        throws IllegalArgumentException;

    /**
     * Sets the http proxy host and port for server connections.
     *
     * @param host The hostname, domain name or IP address of the proxy
     * @param port The proxy port. Must be in the range from 0 to 65535.
     * @return this session factory
     * @throws IllegalArgumentException If the host is null or the port number is not valid.
     */
    SessionFactory httpProxy(String host, int port)
        throws IllegalArgumentException;

    /**
     * Sets the http proxy host and port for server connections.
     *
     * @param host The hostname, domain name or IP address of the proxy
     * @param port The proxy port. Must be in the range from 0 to 65535.
     * @param auth authentication details to use to authenticate with the proxy.
     * @return this session factory
     * @throws IllegalArgumentException If the host is null or the port number is not valid.
     */
    SessionFactory httpProxy(String host, int port, HTTPProxyAuthentication auth)
        throws IllegalArgumentException;

    /**
     * Sets the path to be used in the HTTP request line of a connection
     * request. The path must start with a '/' and the default is
     * {@value SessionAttributes#DEFAULT_REQUEST_PATH}.
     * <p>
     * The path needs to take into consideration the context path defined in the
     * servers configuration. If the server is configured with a context of
     * <tt>/diffusion</tt> (which is the default), then the request path for the
     * session must start with <tt>/diffusion</tt>.
     *
     * @param path the request path
     * @return this session factory
     * @throws IllegalArgumentException if the path is null or doesn't start with
     *         a '/'
     */
    SessionFactory requestPath(String path)
        throws IllegalArgumentException;

    /**
     * Instructs the client to use no reconnection attempt upon connection loss.
     *
     * @return this session factory
     */
    SessionFactory noReconnection();

    /**
     * Sets the reconnection strategy for this client.
     *
     * @param strategy the new reconnection strategy to use
     * @return this session factory
     */
    SessionFactory reconnectionStrategy(ReconnectionStrategy strategy);

    /**
     * Sets the reconnection timeout.
     *
     * @param timeout
     *            The reconnection timeout in milliseconds, 0 means no timeout.
     *
     * @return this session factory
     * @throws IllegalArgumentException
     *             If the timeout was less than zero.
     */
    SessionFactory reconnectionTimeout(int timeout)
        throws IllegalArgumentException;

    /**
     * Sets the input buffer size. This parameter will determine the limit
     * amount of data to be stored in the input buffer, used to read data from
     * the server.
     *
     * @param size The input buffer size in bytes.
     * @return this session factory
     * @throws IllegalArgumentException If size is negative.
     */
    SessionFactory inputBufferSize(int size)
        throws IllegalArgumentException;

    /**
     * Sets the output buffer size. This parameter will determine the limit
     * amount of data to be stored in the output buffer, used to write data to
     * the server.
     *
     * @param size The output buffer size in bytes.
     * @return this session factory
     * @throws IllegalArgumentException If size is negative.
     */
    SessionFactory outputBufferSize(int size)
        throws IllegalArgumentException;

    /**
     * Sets the SSL context to be used with this client.
     *
     * @param sslContext The custom SSL context to impose in the protocol.
     * @return this session factory
     */
    SessionFactory sslContext(SSLContext sslContext);

    /**
     * Sets the maximum message size. This corresponds to the number of bytes
     * received from the server in a single inbound message. This limit does not
     * include overhead associated with envelopes or other structures.
     *
     * @param size The maximum message size in bytes.
     * @return this session factory
     * @throws IllegalArgumentException If size is negative or is less than
     *         the internal minimum value.
     *
     * @see SessionAttributes#MAXIMUM_MESSAGE_SIZE_MIN
     */
    SessionFactory maximumMessageSize(int size)
        throws IllegalArgumentException;

    /**
     * Sets the local socket address of the socket that is used to connect to
     * Diffusion.
     *
     * @param address The socket address
     * @return this session factory
     */
    SessionFactory localSocketAddress(SocketAddress address);

    /**
     * Sets the maximum queue size. This corresponds to the number of
     * messages enqueued for sending to the server.
     *
     * @param size The maximum queue size.
     * @return this session factory
     * @throws IllegalArgumentException If size is negative.
     */
    SessionFactory maximumQueueSize(int size)
        throws IllegalArgumentException;

    /**
     * Sets the recovery buffer size.
     *
     * @param size The recovery buffer size.
     * @return this session factory
     * @throws IllegalArgumentException If size is not valid.
     */
    SessionFactory recoveryBufferSize(int size)
        throws IllegalArgumentException;

    /**
     * Set the maximum write timeout. If writing a frame takes longer than this
     * time the session is closed.
     *
     * @param timeout
     *            in milliseconds
     *
     * @return this session factory
     */
    SessionFactory writeTimeout(int timeout)
        throws IllegalArgumentException;

    /**
     * Set the maximum connection timeout. If a connection takes longer than
     * this time the session is closed.
     *
     * @param timeout
     *            in milliseconds
     *
     * @return this session factory
     */
    SessionFactory connectionTimeout(int timeout)
        throws IllegalArgumentException;

    /**
     * Sets a error handler for this session. Will be invoked when problems
     * happen in the session thread, for instance if an exception occurred while
     * trying to decode a message.
     *
     * @param errorHandler
     *            The optional error handler
     * @return this session factory
     */
    SessionFactory errorHandler(Session.ErrorHandler errorHandler);

    /**
     * Adds a state listener to the session to be notified of state transitions.
     *
     * @param listener A listener to be notified of changes in the state of
     *        the session.
     * @return this session factory
     */
    SessionFactory listener(Session.Listener listener);

}

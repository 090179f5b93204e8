package com.dortaria.diffusion.http;

import com.dortaria.diffusion.utils.CharsetUtils;

/**
 * HTTP constants and arrays of bytes to reuse.
 */
public final class HTTPConstants {

    /**
     * Carriage return.
     */
    public static final byte CR = 13;

    /**
     * Line feed.
     */
    public static final byte LF = 10;

    /**
     * HTTP request message register command.
     */
    public static final String REGISTER_COMMAND = "0";

    /**
     * HTTP request message poll command.
     */
    public static final String POLL_COMMAND = "1";

    /**
     * HTTP request send command.
     */
    public static final String SEND_COMMAND = "2";

    /**
     * HTTP request header customization for request type.
     */
    public static final String TYPE_HEADER = "ty";

    /**
     * HTTP request customization for capabilities.
     */
    public static final String CAPABILITIES_HEADER = "ca";

    // HTTP response headers
    /**
     * HTTP response header customization for session protocol version.
     */
    public static final String VERSION_HEADER = "v";

    /**
     * HTTP response customization token.
     * <p>
     * Diffusion HTTP session token for a new session or to be attached to a
     * connection.
     */
    public static final String SESSION_TOKEN_HEADER = "c";

    /**
     * HTTP request customization for RECONNECT_TIMEOUT.
     */
    public static final String RECONNECT_TIMEOUT_HEADER = "r";

    /**
     * HTTP request customization for client sequence number.
     */
    public static final String AVAILABLE_CLIENT_SEQUENCE_HEADER = "cs";

    /**
     * HTTP request customization for last server sequence number supported.
     */
    public static final String LAST_SERVER_SEQUENCE_HEADER = "ss";

    /**
     * HTTP response header customization for session properties.
     */
    public static final String SESSION_PROPERTIES_HEADER = "sp";

    /**
     * Method.
     */
    public static final String METHOD_HEADER = "m";

    /**
     * Used to set/check the authentication principal.
     */
    public static final String PRINCIPAL_HEADER = "username";

    /**
     * Used to set/check the authentication password.
     */
    public static final String PASSWORD_HEADER = "password";

    /**
     * Message sequence header.
     */
    public static final String MESSAGE_SEQUENCE = "s";

    /**
     * byte[] representation of version HTTP header and Carriage Return Line
     * Feed.
     */
    public static final byte[] HTTP_VERSION_CRLF_BYTES =
        CharsetUtils.stringToASCII(" HTTP/1.1\r\n");

    /**
     * byte[] representation of the Type header.
     */
    public static final byte[] TYPE_HEADER_BYTES =
        CharsetUtils.stringToASCII(TYPE_HEADER);

    /**
     * byte[] representation of the Capabilities header.
     */
    public static final byte[] CAPABILITIES_HEADER_BYTES =
        CharsetUtils.stringToASCII(CAPABILITIES_HEADER);

    /**
     * byte[] representation of the Version header.
     */
    public static final byte[] VERSION_HEADER_BYTES =
        CharsetUtils.stringToASCII(VERSION_HEADER);

    /**
     * byte[] representation of the session token header.
     */
    public static final byte[] SESSION_TOKEN_HEADER_BYTES =
        CharsetUtils.stringToASCII(SESSION_TOKEN_HEADER);

    /**
     * byte[] representation of the {@link #PRINCIPAL_HEADER}.
     */
    public static final byte[] PRINCIPAL_HEADER_BYTES =
        CharsetUtils.stringToASCII(PRINCIPAL_HEADER);

    /**
     * byte[] representation of the {@link #PASSWORD_HEADER}.
     */
    public static final byte[] PASSWORD_HEADER_BYTES =
        CharsetUtils.stringToASCII(PASSWORD_HEADER);

    /**
     * byte[] representation of the Diffusion Reconnect timeout HTTP response
     * header.
     */
    public static final byte[] RECONNECT_TIMEOUT_HEADER_BYTES =
        CharsetUtils.stringToASCII(RECONNECT_TIMEOUT_HEADER);

    /**
     * byte[] representation of the Diffusion Available Client Sequence HTTP
     * response header.
     */
    public static final byte[] AVAILABLE_CLIENT_SEQUENCE_HEADER_BYTES =
        CharsetUtils.stringToASCII(AVAILABLE_CLIENT_SEQUENCE_HEADER);

    /**
     * byte[] representation of the Diffusion Last Server Sequence HTTP response
     * header.
     */
    public static final byte[] LAST_SERVER_SEQUENCE_HEADER_BYTES =
        CharsetUtils.stringToASCII(LAST_SERVER_SEQUENCE_HEADER);

    /**
     * byte[] representation of the Diffusion Session Properties HTTP response
     * header.
     */
    public static final byte[] SESSION_PROPERTIES_HEADER_BYTES =
        CharsetUtils.stringToASCII(SESSION_PROPERTIES_HEADER);

    /**
     * byte[] representation of the {@link #METHOD_HEADER}.
     */
    public static final byte[] METHOD_HEADER_BYTES =
        CharsetUtils.stringToASCII(METHOD_HEADER);

    /**
     * byte[] representation of the {@link #MESSAGE_SEQUENCE}.
     */
    public static final byte[] MESSAGE_SEQUENCE_BYTES =
        CharsetUtils.stringToASCII(MESSAGE_SEQUENCE);

    /**
     * Carriage Return Line Feed bytes.
     */
    public static final byte[] CRLF = new byte[] {CR, LF};

    /**
     * A line break plus an empty line.
     */
    public static final byte[] CRLFCRLF = new byte[] {CR, LF, CR, LF};

    /**
     * byte[] for the Connection field name.
     */
    public static final byte[] CONNECTION_BYTES =
        CharsetUtils.stringToASCII("Connection");

    /**
     * byte[] for the Content-Length field name.
     */
    public static final byte[] CONTENT_LENGTH_BYTES =
        CharsetUtils.stringToASCII("Content-Length:");

    /**
     * byte[] for the Content-Type field name and value, text and the supported
     * charset.
     */
    public static final byte[] TEXT_PLAIN_CHARSET_CRLF_BYTES =
        CharsetUtils.stringToASCII("Content-Type:text/plain; charset=UTF-8\r\n");

    /**
     * byte[] for the Cache-Control field name and value.
     */
    public static final byte[] CACHE_CONTROL_CRLF_BYTES =
        CharsetUtils.stringToASCII("Cache-Control:no-store, no-cache\r\n");

    /**
     * byte[] for the host field name.
     */
    public static final byte[] HOST_BYTES =
        CharsetUtils.stringToASCII("Host:");

    /**
     * byte[] for the Content-Length 0 field name and value.
     */
    public static final byte[] ZERO_CONTENT_LENGTH_CRLF_BYTES =
        CharsetUtils.stringToASCII("Content-Length:0\r\n");

    /**
     * Constants holder only, never instantiated.
     */
    private HTTPConstants() {
    }

}

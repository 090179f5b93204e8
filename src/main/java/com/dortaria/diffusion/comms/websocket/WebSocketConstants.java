package com.dortaria.diffusion.comms.websocket;

import com.dortaria.diffusion.util.concurrent.threads.FastThreadLocal;
import com.dortaria.diffusion.utils.CharsetUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The fixed parts of the WebSocket opening handshake.
 */
public final class WebSocketConstants {

    /**
     * The upgrade header line.
     */
    public static final byte[] UPGRADE_CRLF_BYTES = CharsetUtils.stringToASCII("Upgrade:websocket\r\n");

    /**
     * The connection header line.
     */
    public static final byte[] CONNECTION_CRLF_BYTES = CharsetUtils.stringToASCII("Connection:Upgrade\r\n");

    /**
     * The version header, without its line end.
     */
    public static final byte[] SEC_WEBSOCKET_VERSION_HEADER_BYTES =
        CharsetUtils.stringToASCII("Sec-WebSocket-Version:13");

    /**
     * The name of the key header, with its colon.
     */
    public static final byte[] SEC_WEBSOCKET_KEY_BYTES = CharsetUtils.stringToASCII("Sec-WebSocket-Key:");

    /**
     * A SHA-1 digest for each thread, to compute the accept key.
     */
    public static final FastThreadLocal<MessageDigest> HTTP_SHA1 = FastThreadLocal.withInitial(() -> {
        try {
            return MessageDigest.getInstance("SHA-1");
        }
        catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    });

    private WebSocketConstants() {
    }
}

/*
 * Holds shared HTTP/2 header constants built once in the static initializer: scheme and method
 * pseudo-headers, a gRPC content type and te: trailers.
 */
package http2;

import app.http2.Header;
import app.transport.MediaType;
import okio.ByteString;

/**
 * Abstract and with only static fields, it serves purely as a holder for these constants.
 */
public abstract class Headers {
    public static final Header CONTENT_TYPE_GRPC;
    public static final Header METHOD_GET;
    public static final Header METHOD_POST;
    public static final Header SCHEME_HTTP;
    public static final Header SCHEME_HTTPS;
    public static final Header TE_TRAILERS;

    static {
        ByteString scheme = Header.TARGET_SCHEME;
        SCHEME_HTTPS = new Header(scheme, "https");
        SCHEME_HTTP = new Header(scheme, "http");
        ByteString method = Header.TARGET_METHOD;
        METHOD_POST = new Header(method, "POST");
        METHOD_GET = new Header(method, "GET");
        CONTENT_TYPE_GRPC = new Header(MediaType.GRPC.value, "application/grpc");
        TE_TRAILERS = new Header("te", "trailers");
    }
}

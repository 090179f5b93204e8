// Stand-in for the E2 ("EagleEyes") device-fingerprint server's client-IP endpoint, POST {host}/{e2_m}/GetClientIP:
// it answers a request that carries the expected mtoken header with the address the request came from.
package network2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ClientIpEndpoint implements AutoCloseable {
    private final HttpServer server;
    private final String token;
    public volatile String lastClientIp;

    /** Listens on localhost, on a free port, at /{pathSegment}/GetClientIP. */
    public ClientIpEndpoint(String pathSegment, String token) throws IOException {
        this.token = token;
        this.server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        this.server.createContext("/" + pathSegment + "/GetClientIP", this::handle);
        this.server.start();
    }

    /** The host the client is pointed at, e.g. http://localhost:12345 */
    public String host() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        byte[] body = new byte[0];
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else if (!token.equals(exchange.getRequestHeaders().getFirst("mtoken"))) {
            status = 401;
        } else {
            lastClientIp = exchange.getRemoteAddress().getAddress().getHostAddress();
            body = lastClientIp.getBytes(StandardCharsets.UTF_8);
            status = 200;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

package app.interceptor;

import java.io.IOException;

import com.quanetix.chat.api.apiUtils.KFBaseUrl;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one server setting. The hosts written in the code (backend.example, api.example, events.example,
 * static.example, cdn.example, jackpot.example, ...) are placeholders; when the setting "v9.server"
 * (a system property, or {@link #server} set before the first call) names a server, e.g. http://localhost:8089/,
 * every request for a host under ".example" (and the sportsbook's feed hosts) goes to that server instead, keeping its
 * path (a leading "//" as one "/") and query. With no setting the request goes out unchanged. chat.example, the KF
 * chat's visitor API, goes to the KF chat's server (the setting "kf.server", KFBaseUrl) in the same way.
 */
public final class LocalServerInterceptor implements Interceptor {

    public static volatile String server = System.getProperty("v9.server");

    /** The sportsbook's IM feed and stream hosts, written as they are in app.api.ApiService: the same server answers them. */
    private static final java.util.Set<String> SPORTSBOOK_HOSTS = java.util.Set.of("v9-zcj6y.imapi.net", "stream.sportingfy.com");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl target = url.host().equals("chat.example") ? HttpUrl.parse(KFBaseUrl.getApi_Host())
                : server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null || !(url.host().endsWith(".example") || SPORTSBOOK_HOSTS.contains(url.host()))) {
            return chain.proceed(request);
        }
        // a path that starts with "//" may not start the server's request line: it starts with one "/"
        HttpUrl local = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .encodedPath(url.encodedPath().replaceFirst("^//+", "/")).build();
        return chain.proceed(request.newBuilder().url(local).build());
    }
}

package app.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one server setting. The hosts written in the code (backend.example, api.example, events.example,
 * static.example, cdn.example, jackpot.example, chat.example, ...) are placeholders; when the setting "v9.server"
 * (a system property, or {@link #server} set before the first call) names a server, e.g. http://localhost:8089/,
 * every request for a host under ".example" goes to that server instead, keeping its path and query. With no
 * setting the request goes out unchanged.
 */
public final class LocalServerInterceptor implements Interceptor {

    public static volatile String server = System.getProperty("v9.server");

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        HttpUrl url = request.url();
        if (target == null || !url.host().endsWith(".example")) {
            return chain.proceed(request);
        }
        HttpUrl local = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(local).build());
    }
}

package app.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The messaging SDK's one server setting. Its hosts are those written in the code (the CSDS and lptag domains) and the
 * service domains CSDS gives; when the setting "evdedex.server" (a system property, or {@link #server} set before the
 * SDK starts) names a server, e.g. http://localhost:8090/, every request of the SDK (its HTTP requests, the brand's
 * socket, the file transfers) goes to that server instead, keeping its path and query. With no setting they go out
 * unchanged.
 */
public final class MessagingServerInterceptor implements Interceptor {

    public static volatile String server = System.getProperty("evdedex.server");

    /** The client builder of the SDK's calls, with this setting. */
    public static OkHttpClient.Builder client() {
        return new OkHttpClient.Builder().addInterceptor(new MessagingServerInterceptor());
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl local = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(local).build());
    }
}

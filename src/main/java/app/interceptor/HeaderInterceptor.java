/*
 * Blocks calls while offline and adds shared fields to JSON request bodies. intercept asks the
 * injected ConnectivityViewModel for the network state and throws NetworkException if there is no
 * network. Otherwise it reads the body as UTF-8 JSON, writes channelId, timeZone and langCode into
 * its nested "body" object, and rebuilds the request. If that rewrite fails, the error is logged
 * and the original request goes on.
 */
package app.interceptor;

import app.language.LocaleDetector;
import app.splash.ConnectivityViewModel;

import android.util.Log;

import okio.Buffer;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

import java.io.IOException;


import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import timezone.GetChannelIdUseCase;
import timezone.TimeZoneUtil;


public final class HeaderInterceptor implements Interceptor, KoinComponent {

    /**
     * Each provider is a Koin lazy, resolved from the container on its first getValue call.
     */
    public final Lazy timeZoneProvider = KoinJavaComponent.inject(TimeZoneUtil.class);

    public final Lazy channelProvider = KoinJavaComponent.inject(GetChannelIdUseCase.class);

    public final Lazy localeProvider = KoinJavaComponent.inject(LocaleDetector.class);

    public final Lazy settings = KoinJavaComponent.inject(ConnectivityViewModel.class);

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // Checked before any body work, so an offline call fails with NetworkException without
        // reaching the chain.
        if (!((ConnectivityViewModel) settings.getValue()).isNetworkAvailable())
            throw new NetworkException();

        // Modify the request as needed
        var newRequest = chain.request();

        //region get json body
        try {
            // The content type is kept so the rebuilt body carries the same media type as the
            // original.
            MediaType contentType = chain.request().body() != null ? chain.request().body().contentType() : null;
            RequestBody body1 = chain.request().body();
            if (body1 != null) {
                String json = null;
                try {
                    Buffer buffer = new Buffer();
                    body1.writeTo(buffer);
                    json = buffer.readUtf8();
                } catch (IOException e) {
                    System.out.println(e.getMessage());
                }
                // A null json means the body could not be read, and the request then goes out as
                // it was.
                if (json != null) {
                    JSONObject jsonObject = new JSONObject(json);
                    // getJSONObject throws when the payload has no "body" object, which lands in
                    // the outer catch and leaves the request unchanged.
                    JSONObject body = jsonObject.getJSONObject("body");
                    channelProvider.getValue();
                    // channel id of this app
                    body.put("channelId", 3);
                    timeZoneProvider.getValue();
                    body.put("timeZone", TimeZoneUtil.getTimeZoneOffset());
                    body.put("langCode", ((LocaleDetector) localeProvider.getValue()).detectLanguage().languageCode);
                    jsonObject.put("body", body);
                    String newJson = jsonObject.toString();
                    if (newJson != null) {
                        var newBody = RequestBody.Companion.create(newJson, contentType);
                        if (newBody != null) {
                            // The rebuilt request keeps the original method.
                            newRequest = chain.request().newBuilder().method(chain.request().method(), newBody).build();
                        }
                    }
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            Log.e("AppNetworkInterceptor", message != null ? message : "");
        }
        //endregion

        // Proceed with the modified request
        return chain.proceed(newRequest);
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}

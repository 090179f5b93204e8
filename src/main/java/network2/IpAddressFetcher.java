/*
 * Looks up the device's client IP from a remote endpoint and adds it to a ParamCollector under the
 * key "IGGY". init copies the static host, builds the shared endpoint URL once and starts a
 * ClientIpRequest. collect falls back to a blocking fetchClientIp when no IP is cached yet.
 * clientIp is the shared cache, filled by collect or by ClientIpTask. host and endpointUrl are
 * static, so every instance uses the first URL built.
 */
package network2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.selvenia.v9.R;

import deviceinfo.DeviceInfoProvider;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import params.ParamCollector;

public final class IpAddressFetcher implements DeviceInfoProvider {
    public static String encodedHost;
    public String clientIp = null;
    public Context context;
    public static String endpointUrl;
    public static String host;
    public ClientIpRequest pendingRunnable;

    @Override
    public final String getKey() {
        return null;
    }

    @Override
    public final void init(Context context) {
        this.context = context;
        // encodedHost must be set before init, because a null value throws here.
        if (!encodedHost.isEmpty()) {
            try {
                host = encodedHost;
            } catch (Exception e) {
            }
        }

        // The host stays unset when decoding fails.
        if (host != null && !host.isEmpty()) {
            if (endpointUrl == null) {
                endpointUrl = this.buildEndpointUrl();
            }

            // new Handler() binds to the calling thread's Looper, so init must run on a thread
            // that has one.
            Handler handler = new Handler();
            this.pendingRunnable = new ClientIpRequest(this, handler);
            this.pendingRunnable.run();
        }
    }

    @Override
    public final void collect(Context context, ParamCollector collector) {
        // Fetches only when no IP is cached. The fetch runs on the calling thread and can block
        // for up to the connect and read timeouts.
        if (this.clientIp == null || this.clientIp.isEmpty()) {
            if (endpointUrl == null) {
                endpointUrl = this.buildEndpointUrl();
            }

            String ip = this.fetchClientIp();
            if (ip != null && !ip.isEmpty()) {
                this.clientIp = ip;
            }
        }

        // The key is written even when the IP is still null.
        collector.put("IGGY", this.clientIp);
    }

    public final String fetchClientIp() {
        String ip = null;

        try {
            // Without the permission no request is made and null is returned.
            if (this.context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
                // Any exception while opening, connecting or reading is caught below and leaves ip
                // null.
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument((new URL(endpointUrl)).openConnection());
                connection.setRequestMethod("POST");
                // The mtoken header carries the R.string.mt resource.
                connection.setRequestProperty("mtoken", this.context.getString(R.string.mt));
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                try {
                    connection.connect();
                    // Any status other than 200 leaves ip null, and the body is not read.
                    if (connection.getResponseCode() == 200) {
                        StringBuilder builder = new StringBuilder();
                        InputStreamReader streamReader = new InputStreamReader(connection.getInputStream());
                        BufferedReader reader = new BufferedReader(streamReader);

                        String line;
                        try {
                            while ((line = reader.readLine()) != null) {
                                builder.append(line);
                            }
                        } finally {
                            reader.close();
                        }
                        line = builder.toString();
                        ip = line;
                    }
                } finally {
                    // Runs whether or not the read succeeded, releasing the connection.
                    connection.disconnect();
                }
            }
        } catch (Exception e) {
        }

        return ip;
    }

    public final String buildEndpointUrl() {
        // With host "H" and the e2_m resource "S", this yields "H/S/GetClientIP".
        return String.format("%s/%s/%s", host, this.context.getString(R.string.e2_m), "GetClientIP");
    }
}

/*
 * Reports whether the device has a usable network connection, using the connectivity service from
 * the stored Context. On API 29 and later it checks the active network's transports. On older
 * versions it asks the active NetworkInfo whether it is connected.
 */
package app.splash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import app.common.base.UseCase;

public final class ConnectivityViewModel extends UseCase {

    public final Context context;

    public ConnectivityViewModel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean isNetworkAvailable() {
        Object systemService = this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The cast is guarded by instanceof, so a missing or unexpected service yields false
        // instead of throwing.
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // A null active network or null capabilities falls through to false. So does a
                // network that reports none of the three listed transports.
                if (networkCapabilities != null) {
                    // Cellular, Wi-Fi or Ethernet
                    return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                // Below API 29, any connected active network counts, whatever its transport type.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }
}

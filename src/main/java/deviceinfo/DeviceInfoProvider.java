package deviceinfo;

import android.content.Context;

import params.ParamCollector;

/**
 * A source of one device-fingerprint value: set up once with init, then asked to add its value with
 * collect.
 */
public interface DeviceInfoProvider {
    String getKey();

    void init(Context context);

    void collect(Context context, ParamCollector collector);
}

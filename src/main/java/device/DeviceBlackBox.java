/*
 * Gathers device information from the context into a map and serializes it with
 * DeviceInfoCollector. It then encodes the UTF-8 bytes of that text and returns the encoded text
 * with the literal prefix 1001 in front.
 */
package device;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.E2.eagleeyes.DeviceInfoCollector;

import java.io.IOException;
import java.util.HashMap;

public final class DeviceBlackBox extends DeviceInfoCollector {
    public final Context context;

    public DeviceBlackBox(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getBlackBox2() {
        HashMap hashMap = new HashMap();
        DeviceInfoCollector.collectInfo(hashMap, this.context);
        String serialize = DeviceInfoCollector.serialize(hashMap);
        // If serialization gives null or an empty string, or encoding throws an IOException, str
        // stays empty and the result is "1001" alone.
        String str = "";
        if (serialize != null && !serialize.isEmpty()) {
            try {
                str = DeviceInfoCollector.encode(serialize.getBytes("utf-8"));
            } catch (IOException unused) {
            } catch (Throwable th) {
                throw th;
            }
        }
        return "1001".concat(str);
    }
}

/*
 * Immutable holder for a scheme UUID, its init data bytes and a flag, exposed as a CryptoConfig.
 */
package drm;

import com.google.android.exoplayer2.decoder.CryptoConfig;

import java.util.UUID;

import com.google.android.exoplayer2.util.Util;

public final class SchemeInitData implements CryptoConfig {
    /**
     * Computed once at class load; true only when Util.MANUFACTURER and Util.MODEL match the
     * literals checked below.
     */
    public static final boolean isAmazonFireTv = isAmazonFireTvQuery();
    public final byte[] data;
    public final boolean mimeFlag;
    public final UUID uuid;

    private static boolean isAmazonFireTvQuery() {
        boolean isFireTv = false;
        if (!"Amazon".equals(Util.MANUFACTURER)) {
            return false;
        }
        String model = Util.MODEL;
        if ("AFTM".equals(model) || "AFTB".equals(model)) {
            isFireTv = true;
        }
        return isFireTv;
    }

    public SchemeInitData(UUID uuid, byte[] data, boolean mimeFlag) {
        this.uuid = uuid;
        this.data = data;
        this.mimeFlag = mimeFlag;
    }
}

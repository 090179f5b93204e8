/*
 * Thin static wrappers over platform calls. Each createCryptoObject overload wraps a Signature,
 * Cipher or Mac in a FingerprintManager.CryptoObject, and checkUpdateDeviceStats returns the
 * checkSelfPermission result for UPDATE_DEVICE_STATS. The remaining helpers build or tint an Icon
 * or clear a View's foreground. No state is kept, so the calls can come in any order.
 */
package drm;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public abstract class CompatHelper {
    public static FingerprintManager.CryptoObject createCryptoObject(Signature signature) {
        return new FingerprintManager.CryptoObject(signature);
    }

    public static FingerprintManager.CryptoObject createCryptoObject(Cipher cipher) {
        return new FingerprintManager.CryptoObject(cipher);
    }

    public static FingerprintManager.CryptoObject createCryptoObject(Mac mac) {
        return new FingerprintManager.CryptoObject(mac);
    }

    public static int checkUpdateDeviceStats(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static void noOp() {
    }

    /**
     * Arguments arrive as (resId, packageName) and are handed to Icon.createWithResource in its
     * own (package, id) order.
     */
    public static Icon createIconFromResource(int resId, String packageName) {
        return Icon.createWithResource(packageName, resId);
    }

    public static void setIconTint(Icon icon, ColorStateList colorStateList) {
        icon.setTintList(colorStateList);
    }

    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    public static void clearForeground(View view) {
        view.setForeground(null);
    }
}

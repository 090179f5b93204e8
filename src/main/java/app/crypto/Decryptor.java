package app.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.IvParameterSpec;

import app.util2.EncryptionVersion;
import infra.AppSingleton;
import logging.Logger;

/**
 * Encrypts and decrypts the values the messaging SDK keeps in its database and preferences, with the key of
 * {@link DbEncryptionService2}. VERSION_1 text is Base64 of the AES/CBC ciphertext: with the keystore key the
 * cipher makes a fresh IV for each value, and its 16 bytes are written before the ciphertext; with the legacy key
 * the one stored IV is used and only the ciphertext is written. NONE leaves the text as it is.
 */
public final class Decryptor {
    private static final String TAG = "DBEncryptionService";
    private static final int IV_LENGTH = 16;

    private Decryptor() {
    }

    public static String encrypt(EncryptionVersion version, String text) {
        if (version != EncryptionVersion.VERSION_1 || TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            DbEncryptionService2 service = AppSingleton.instance.analytics;
            CipherWrapper cipher = service.getEncryptCipher();
            byte[] data = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            if (service.useKeystore) {
                byte[] iv = cipher.cipher.getIV();
                byte[] joined = new byte[iv.length + data.length];
                System.arraycopy(iv, 0, joined, 0, iv.length);
                System.arraycopy(data, 0, joined, iv.length, data.length);
                data = joined;
            }
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.warn(TAG, "Failed to encrypt a value", e);
            return null;
        }
    }

    public static String decrypt(EncryptionVersion version, String text) {
        if (version != EncryptionVersion.VERSION_1 || TextUtils.isEmpty(text)) {
            return text;
        }
        try {
            DbEncryptionService2 service = AppSingleton.instance.analytics;
            byte[] data = Base64.decode(text, Base64.DEFAULT);
            IvParameterSpec iv = service.iv;
            int offset = 0;
            if (service.useKeystore) {
                iv = new IvParameterSpec(data, 0, IV_LENGTH);
                offset = IV_LENGTH;
            }
            CipherWrapper cipher = service.getDecryptCipher(iv);
            byte[] plain = cipher.cipher.doFinal(data, offset, data.length - offset);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.warn(TAG, "Failed to decrypt a value", e);
            return null;
        }
    }
}

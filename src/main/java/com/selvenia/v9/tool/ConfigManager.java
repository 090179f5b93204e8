/*
 * Holds the app's server and encryption settings, decrypted from two string-array resources when
 * the instance is built. initalize builds the shared instance from a context, and getInstance
 * returns null until then. The constructor picks the environment, then decrypts each server entry
 * into mConfigs and each key entry into mKeys, using a key that Utility derives from a bitmap. The
 * getters then read fixed positions from those static arrays.
 */
package com.selvenia.v9.tool;

import android.content.Context;

import com.selvenia.v9.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ConfigManager {

    private static ConfigManager mConfigManager;
    /**
     * Starts as QAT and is overwritten by the constructor.
     */
    private static EnvVer mEnvVer = EnvVer.QAT;

    private static String[] mConfigs;
    private static String[] mKeys;

    /**
     * Positions within the decrypted server array.
     */
    private final static int INDEX_DEFAULT_API_DOMAIN = 0;
    private final static int INDEX_ALL_LOCAL_DOMAINS = 1;
    private final static int INDEX_DOMAIN_LOOK_UP_SOURCE = 2;
    private final static int INDEX_VERSION_DATA_URL = 3;

    /**
     * Positions within the decrypted key array: the 256-bit key and IV come first, then the
     * 128-bit key and IV.
     */
    private final static int INDEX_AES_IV_256 = 1;
    private final static int INDEX_AES_KEY_256 = 0;
    private final static int INDEX_AES_IV_128 = 3;
    private final static int INDEX_AES_KEY_128 = 2;

    public enum EnvVer {
        PRD(1),
        UAT(2),
        QAT(3);

        private int code;
        EnvVer(int code)
        {
            this.code = code;
        }

        public int getCode()
        {
            return code;
        }

        @Override
        public String toString()
        {
            // Code 1 maps to prd, code 2 to uat, and any other code to qat.
            switch (code)
            {
                case 1:
                    return "prd";
                case 2:
                    return "uat";
                default:
                    return "qat";
            }
        }
    }

    private String mDownloadURL = "";

    public ConfigManager(Context context) {
        // Selects the constant whose code equals 1, which is PRD, so every constructed instance
        // runs as PRD whatever the static default is.
        for(EnvVer type : EnvVer.values())
        {
            if(type.getCode() == Integer.valueOf("1"))
            {
                mEnvVer = type;
                break;
            }
        }

        String[] server = context.getResources().getStringArray(R.array.server);
        getDecryptDomainData(context, server);

        String[] key = context.getResources().getStringArray(R.array.key);
        getDecryptKeyData(context, key);
    }

    public EnvVer getEnv() {
        return mEnvVer;
    }

    /**
     * Decrypts the entries in order and derives the bitmap key again for each one. An entry that
     * fails to decrypt stays null, and its getter then returns null; an empty array leaves
     * mConfigs unassigned.
     */
    private void getDecryptDomainData(Context context, String[] server) {
        if (server.length > 0) {
            mConfigs = new String[server.length];
            for (int i=0;i<server.length;i++) {
                try {
                    mConfigs[i] = Utility.decryptFor128(server[i], Utility.getEncryptKeyFromBitmap(context));
                    System.out.println("rr");
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uses the same scheme as getDecryptDomainData and fills mKeys from the key array.
     */
    private void getDecryptKeyData(Context context, String[] key) {
        if (key.length > 0) {
            mKeys = new String[key.length];
            for (int i=0;i<key.length;i++) {
                try {
                    mKeys[i] = Utility.decryptFor128(key[i], Utility.getEncryptKeyFromBitmap(context));
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the instance only on the first call; later calls with another context change
     * nothing.
     */
    public static void initalize(Context context) {
        if (mConfigManager == null) {
            mConfigManager = new ConfigManager(context);
        }
    }

    public static ConfigManager getInstance() {
        return mConfigManager;
    }

    public String getDefaulDomain() {
        return mConfigs[INDEX_DEFAULT_API_DOMAIN];
    }

    public String getLocalDomains() {
        return mConfigs[INDEX_ALL_LOCAL_DOMAINS];
    }

    public String getDnsListURL() {
        // TODO: modify to string
        String timestamp = String.valueOf(System.currentTimeMillis());

        // Formats the decrypted template with the current milliseconds as its only argument;
        // String.format ignores an unused argument, so the timestamp appears only if the template
        // has a specifier for it.
        return String.format(mConfigs[INDEX_DOMAIN_LOOK_UP_SOURCE], timestamp);
    }
    public String getVersionDataUrl() {
        // TODO: modify to string
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Formats the template in the same way; CheckVersionManeger.getInstance reads this URL.
        return String.format(mConfigs[INDEX_VERSION_DATA_URL], timestamp);
    }

    public String getAESKey256() {
        return mKeys[INDEX_AES_KEY_256];
    }

    public String getAESIV256() {
        return mKeys[INDEX_AES_IV_256];
    }

    public String getAESKey128() {
        return mKeys[INDEX_AES_KEY_128];
    }

    public String getAESIV128() {
        return mKeys[INDEX_AES_IV_128];
    }

    /**
     * Adds a yyyyMMddHH stamp, so the URL changes once an hour. PRD uses the HTTPS host, while
     * UAT, QAT and the default branch share the test host over HTTP.
     */
    public String get188URLCDN() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");

        String timemillis = simpleDateFormat.format(cal.getTime());
        String url;

        switch (mEnvVer) {
            case PRD:
                url = "https://cdn.example/cdn/api/url.json?v=" + timemillis;
                break;
            case UAT:
            case QAT:
            default:
                url = "http://cdn-test.example/cdn/api/url.json?v=" + timemillis;
                break;
        }
        return url;
    }
}

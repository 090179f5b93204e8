/*
 * Keeps a consumer's ids, token and sign-in parameters per brand in the private shared preferences
 * file lp_auth_preferences. Every key is a base name joined to the brand id by keyFor, so each
 * brand has its own keys. saveConsumer either clears a brand's values or writes them encrypted
 * with version 1, all through one editor applied at the end.
 */
package banking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.crypto.Decryptor;
import app.util2.EncryptionVersion;
import auth.AccountRecord;
import message.Consumer;

/**
 * The consumer's stored authentication per brand (what ConsumerManager reads back at start-up):
 * ids and token, and the authentication parameters it signed in with, encrypted.
 */
public final class AuthPreferences {

    /** The one store; AppServices.getAuthPreferences makes it on first use. */
    public static AuthPreferences instance;

    public final SharedPreferences prefs;

    public AuthPreferences(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("lp_auth_preferences", Context.MODE_PRIVATE);
    }

    /** The preference key of a value of one brand. */
    public static String keyFor(String key, String brandId) {
        // For example keyFor("lp_token", "b1") gives "lp_token_b1".
        return key + "_" + brandId;
    }

    public void saveConsumer(String brandId, Consumer consumer) {
        // No consumer (a failed login, ConsumerAuthListener.onError) clears the brand's stored one.
        if (consumer == null) {
            prefs.edit().remove(keyFor("consumer_id", brandId)).remove(keyFor("original_consumer_id", brandId))
                    .remove(keyFor("lp_token", brandId)).apply();
            return;
        }
        EncryptionVersion version = EncryptionVersion.VERSION_1;
        SharedPreferences.Editor editor = prefs.edit()
                .putString(keyFor("consumer_id", brandId), Decryptor.encrypt(version, consumer.consumerId))
                .putString(keyFor("original_consumer_id", brandId), Decryptor.encrypt(version, consumer.originalConsumerId))
                .putString(keyFor("lp_token", brandId), Decryptor.encrypt(version, consumer.lpToken));
        AccountRecord params = consumer.lpAuthenticationParams;
        if (params == null) {
            // A consumer without parameters drops the parameter keys, so none from an earlier save
            // stays beside the new ids.
            editor.remove(keyFor("auth_type", brandId)).remove(keyFor("auth_key", brandId))
                    .remove(keyFor("host_app_jwt", brandId)).remove(keyFor("host_app_redirect_uri", brandId))
                    .remove(keyFor("pinning_keys", brandId));
        } else {
            // Each pinning key is encrypted on its own and stored in a set, so their order is not
            // kept.
            Set<String> pinningKeys = new HashSet<>();
            for (String key : params.pinningKeys) {
                pinningKeys.add(Decryptor.encrypt(version, key));
            }
            // authType must be non-null here; it is stored as its ordinal, the index
            // AuthType.byIndex maps back. Only type, key, host-app JWT, redirect URI and pinning
            // keys are stored; auth code, JWT, issuer name and the unauthenticated flag are not.
            editor.putInt(keyFor("auth_type", brandId), params.authType.ordinal())
                    .putString(keyFor("auth_key", brandId), Decryptor.encrypt(version, params.authKey))
                    .putString(keyFor("host_app_jwt", brandId), Decryptor.encrypt(version, params.hostAppJwt))
                    .putString(keyFor("host_app_redirect_uri", brandId), Decryptor.encrypt(version, params.hostAppRedirectUri))
                    .putStringSet(keyFor("pinning_keys", brandId), pinningKeys);
        }
        // All puts and removes land together in this one apply, which writes to disk in the
        // background.
        editor.apply();
    }
}

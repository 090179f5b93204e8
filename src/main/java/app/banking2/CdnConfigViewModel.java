/*
 * Keeps a CdnConfigApi and reads the CDN configuration stored in SharedPreferences under the key
 * KeyCDNConfig. It also holds a LiveData pair for observers. getCdnConfig picks a read method by
 * comparing the target Kotlin class with String, boolean and int. CDNConfig is none of these, so
 * the stored string is parsed as JSON with Gson.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import service.CdnConfigApi;
import app.common.base.RequestExecutor;
import app.repository.CdnRepository;

import com.google.gson.Gson;
import com.v9.app.domain.entity.CDNConfig;

public final class CdnConfigViewModel extends RequestExecutor implements CdnRepository {
    public final CdnConfigApi cdnService;
    public final String cdnConfigKey;
    public final SharedPreferences sharedPreferences;
    /**
     * cdnConfigData and cdnConfig are one LiveData instance under two names.
     */
    public final MutableLiveData cdnConfigData;
    public final MutableLiveData cdnConfig;

    public CdnConfigViewModel(CdnConfigApi cdnService, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(cdnService, "cdnService");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.cdnService = cdnService;
        this.sharedPreferences = sharedPreferences;
        this.cdnConfigKey = "KeyCDNConfig";
        this.cdnConfigData = new MutableLiveData();
        this.cdnConfig = this.cdnConfigData;
    }

    @Override
    public final CDNConfig getCdnConfig() {
        // Typed preference read: String, boolean and int are read directly, any other type as JSON
        KClass configClass = Reflection.getOrCreateKotlinClass(CDNConfig.class);
        boolean isString = Intrinsics.areEqual(configClass, Reflection.getOrCreateKotlinClass(String.class));
        SharedPreferences preferences = this.sharedPreferences;
        String key = this.cdnConfigKey;
        Object stored;
        Object value;
        if (isString) {
            stored = preferences.getString(key, "");
            // The instanceof check lets the cast succeed only when the value read is a CDNConfig;
            // any other value becomes null.
            if (!(stored instanceof CDNConfig)) {
                stored = null;
            }
            value = (CDNConfig) stored;
        } else if (Intrinsics.areEqual(configClass, Reflection.getOrCreateKotlinClass(boolean.class))) {
            stored = preferences.getBoolean(key, false);
            if (!(stored instanceof CDNConfig)) {
                stored = null;
            }
            value = (CDNConfig) stored;
        } else if (!Intrinsics.areEqual(configClass, Reflection.getOrCreateKotlinClass(int.class))) {
            // A missing key yields the empty default, which Gson parses to null rather than
            // throwing, so callers must handle a null config. Malformed JSON makes fromJson throw
            // JsonSyntaxException.
            value = new Gson().fromJson(preferences.getString(key, ""), CDNConfig.class);
        } else {
            stored = preferences.getInt(key, -1);
            if (!(stored instanceof CDNConfig)) {
                stored = null;
            }
            value = (CDNConfig) stored;
        }
        return (CDNConfig) value;
    }
}

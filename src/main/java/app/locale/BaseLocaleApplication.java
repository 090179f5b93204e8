/*
 * Base Application that passes its contexts through LocaleHelper.wrap: the base context when it is
 * attached, and the context returned by every getApplicationContext call. After a configuration
 * change it also calls LocaleHelper.wrap on itself and discards the returned context.
 */
package app.locale;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.chat.AppServices;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLocaleApplication extends Application {
    public final AppServices localeCache = new AppServices(20);

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        this.localeCache.getClass();
        // The wrapped context must reach super here, because attachBaseContext is where the
        // Application's base context gets set.
        super.attachBaseContext(LocaleHelper.wrap(base));
    }

    @Override
    public final Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "super.getApplicationContext()");
        this.localeCache.getClass();
        return LocaleHelper.wrap(applicationContext);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        this.localeCache.getClass();
        LocaleHelper.wrap(this);
    }
}

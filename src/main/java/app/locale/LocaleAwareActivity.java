/*
 * Activity base that keeps each screen in step with the default locale. It wraps the base context
 * and every configuration context through LocaleHelper.wrap, and it sets the window's layout
 * direction from the default language before super.onCreate. LocaleState remembers the locale seen
 * at onPause, and onResume recreates the activity if the default locale has changed since then.
 * LocaleState also caches the AppCompat delegate.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public abstract class LocaleAwareActivity extends AppCompatActivity {
    public final LocaleState localeState;

    public LocaleAwareActivity() {
        new LinkedHashMap<>();
        // There is one LocaleState per activity instance. It records the default locale at
        // construction, so a change made before the first onPause is also caught at onResume.
        this.localeState = new LocaleState();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        this.localeState.getClass();
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public final Context createConfigurationContext(Configuration overrideConfiguration) {
        Intrinsics.checkNotNullParameter(overrideConfiguration, "overrideConfiguration");
        // Configuration contexts created from this activity are wrapped as well, so they get the
        // same LocaleHelper treatment as the base context.
        Context contextCreateConfigurationContext = super.createConfigurationContext(overrideConfiguration);
        boolean z = LocaleHelper.enabled;
        Intrinsics.checkNotNullExpressionValue(contextCreateConfigurationContext, "context");
        return LocaleHelper.wrap(contextCreateConfigurationContext);
    }

    @Override
    public final Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "super.getApplicationContext()");
        this.localeState.getClass();
        // Unlike the Application subclass, this returns the application context unwrapped.
        return applicationContext;
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        AppCompatDelegate delegateSuper = super.getDelegate();
        Intrinsics.checkNotNullExpressionValue(delegateSuper, "super.getDelegate()");
        LocaleState localeState = this.localeState;
        localeState.getClass();
        AppCompatDelegate localeDelegate = localeState.delegate;
        // Cached in localeState from the first delegate super returns; later calls reuse it. (AppCompat's
        // delegate can only be subclassed inside its own package, so the locale is applied by the
        // context wrapping above rather than by a delegate of our own.)
        if (localeDelegate == null) {
            localeDelegate = delegateSuper;
            localeState.delegate = localeDelegate;
        }
        return localeDelegate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean z;
        this.localeState.getClass();
        View decorView = getWindow().getDecorView();
        z = LocaleHelper.enabled;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL and 0 is LTR. A default language found
        // in the lazily built rtlLanguages set flips the decor view, and this happens before
        // super.onCreate runs.
        decorView.setLayoutDirection(((Set) RtlLanguages.rtlLanguages.getValue()).contains(locale.getLanguage()) ? 1 : 0);
        super.onCreate(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocaleState localeState = this.localeState;
        localeState.getClass();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // A snapshot is taken on every pause so that onResume has a locale to compare against.
        localeState.locale = locale;
    }

    @Override
    public void onResume() {
        super.onResume();
        LocaleState localeState = this.localeState;
        localeState.getClass();
        // For example, if the activity paused under en_US and the device was switched to de_DE
        // before it resumed, the two locales differ and recreate() rebuilds the activity. Equal
        // locales leave it alone.
        if (!Intrinsics.areEqual(localeState.locale, Locale.getDefault())) {
            recreate();
        }
    }
}

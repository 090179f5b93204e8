/*
 * Carries the static page type between navigation destinations: fromBundle reads it from a Bundle,
 * toBundle writes it, and Builder is the path that fills the arguments map. Both fromBundle and
 * Builder refuse a null type by throwing IllegalArgumentException, so an instance made through
 * them holds a non-null type.
 */
package webview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.v9.app.domain.type.StaticContentType;

import java.util.HashMap;

/**
 * Navigation arguments of the static web page screen (StaticWebViewFragment): the one required
 * "staticContentType", the page to show.
 */
public final class StaticWebViewFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static StaticWebViewFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before getSerializable so the bundle can resolve the
        // StaticContentType class when it reads the value back.
        bundle.setClassLoader(StaticWebViewFragmentArgs.class.getClassLoader());
        StaticContentType type = (StaticContentType) bundle.getSerializable("staticContentType");
        // A missing key and a stored null both reach this throw.
        if (type == null) {
            throw new IllegalArgumentException("Required argument \"staticContentType\" is missing or null");
        }
        return new Builder(type).build();
    }

    public StaticContentType getStaticContentType() {
        // Reads from the map by key; on an instance created without the Builder the map is empty
        // and this returns null.
        return (StaticContentType) this.arguments.get("staticContentType");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("staticContentType", getStaticContentType());
        return bundle;
    }

    public static final class Builder {
        private final StaticContentType staticContentType;

        public Builder(StaticContentType staticContentType) {
            if (staticContentType == null) {
                throw new IllegalArgumentException("Argument \"staticContentType\" is marked as non-null but was passed a null value.");
            }
            this.staticContentType = staticContentType;
        }

        public StaticWebViewFragmentArgs build() {
            StaticWebViewFragmentArgs args = new StaticWebViewFragmentArgs();
            args.arguments.put("staticContentType", this.staticContentType);
            return args;
        }
    }
}

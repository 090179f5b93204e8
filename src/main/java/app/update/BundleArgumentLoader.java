/*
 * Lazily reads one value from a VersionUpdateFragment's argument bundle when invoked. Kind 0
 * yields the CDNConfig stored under "VersionBundle", and any other kind yields the
 * SkipUpdateParcel stored under "onSkipUpdate". Both branches return null when the fragment has no
 * arguments.
 */
package app.update;

import android.os.Bundle;

import com.v9.app.common.ui.versionupdate.VersionUpdateFragment;
import com.v9.app.domain.entity.CDNConfig;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BundleArgumentLoader extends Lambda implements Function0 {
    public final int kind;
    public final VersionUpdateFragment fragment;

    public BundleArgumentLoader(VersionUpdateFragment versionUpdateFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = versionUpdateFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        VersionUpdateFragment versionUpdateFragment = this.fragment;
        switch (kind) {
            case 0:
                Bundle arguments = versionUpdateFragment.getArguments();
                if (arguments != null) {
                    // The cast throws ClassCastException if a different Parcelable type was stored
                    // under this key; a missing key gives null.
                    return (CDNConfig) arguments.getParcelable("VersionBundle");
                }
                return null;
            default:
                Bundle arguments2 = versionUpdateFragment.getArguments();
                if (arguments2 != null) {
                    return (SkipUpdateParcel) arguments2.getParcelable("onSkipUpdate");
                }
                return null;
        }
    }
}

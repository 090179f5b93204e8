/*
 * Builds a component from a dependency container, in one of two ways picked by kind. With kind 0
 * it reads one attribute of the running app or device from the container's Context: target SDK,
 * min SDK, device form factor or installer package. It pairs that string with tag in a
 * KeyedDataService. With any other kind it hands creation to the wrapped ComponentDefinition's
 * factory, timed inside a trace section named by tag.
 */
package app.runtime;

import ab.ComponentDefinition;
import ab.ComponentFactory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.m4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import q7.ValueProvider;

public final class DeviceInfoProvider implements ComponentFactory {
    /**
     * 0 selects the device-attribute branch in create; any other value delegates to the
     * ComponentDefinition held in source.
     */
    public final int kind;
    /**
     * For kind 0 this is read as a ValueProvider whose type picks the attribute; otherwise it must
     * be a ComponentDefinition.
     */
    public final Object source;
    /**
     * Key of the KeyedDataService for kind 0, and the trace section name for every other kind.
     */
    public final String tag;

    public DeviceInfoProvider(int kind, Object source, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object create(m4_2 container) {
        String minSdk;
        String targetSdk;
        String deviceType;
        String installer;
        int kind = this.kind;
        String tag = this.tag;
        Object source = this.source;
        // Every branch of the inner switch returns, so kind 0 never falls through into the default
        // case.
        switch (kind) {
            case 0:
                BaseBindingFragment baseBindingFragment = (BaseBindingFragment) source;
                Context context = (Context) container.a(Context.class);
                switch (((ValueProvider) baseBindingFragment).type) {
                    case 8:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null ApplicationInfo gives an empty string, so a KeyedDataService is
                        // still returned.
                        if (applicationInfo == null) {
                            targetSdk = "";
                        } else {
                            targetSdk = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new KeyedDataService(tag, targetSdk);
                    case 9:
                        ApplicationInfo minSdkInfo = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // also get "".
                        if (minSdkInfo == null || Build.VERSION.SDK_INT < 24) {
                            minSdk = "";
                        } else {
                            minSdk = String.valueOf(minSdkInfo.minSdkVersion);
                        }
                        return new KeyedDataService(tag, minSdk);
                    case 10:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The first matching feature wins, so a device reporting both television
                        // and watch features is "tv".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            deviceType = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            deviceType = "watch";
                        } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            deviceType = "auto";
                        } else if (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            deviceType = "";
                        } else {
                            deviceType = "embedded";
                        }
                        return new KeyedDataService(tag, deviceType);
                    default:
                        // Covers every type other than 8, 9 and 10; the installer name is null
                        // when the package manager has none recorded.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName == null) {
                            installer = "";
                        } else {
                            installer = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        return new KeyedDataService(tag, installer);
                }
            default:
                ComponentDefinition componentDefinition = (ComponentDefinition) source;
                try {
                    // The finally block ends the section even when the factory throws, so trace
                    // sections stay paired.
                    Trace.beginSection(tag);
                    return componentDefinition.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}

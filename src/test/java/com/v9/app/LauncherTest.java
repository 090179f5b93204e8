package com.v9.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How Android finds the app's first screen: the launcher intent of the package resolves to MainActivity, on a theme
 * AppCompat accepts (MainActivity is an AppCompat activity; AppCompat refuses a theme without its attributes).
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void theLauncherIsMainActivityOnAnAppCompatTheme() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch.getComponent();
        assertEquals("com.v9.app.MainActivity", component.getClassName());

        ActivityInfo info = pm.getActivityInfo(component, 0);
        Resources.Theme theme = context.getResources().newTheme();
        theme.applyStyle(info.getThemeResource(), true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {androidx.appcompat.R.attr.windowActionBar});
        assertTrue(a.hasValue(0));
        a.recycle();
    }
}

/*
 * Checks that Glide starts under Robolectric with the app's generated module, by building a
 * request through GlideApp and setting a size on it.
 */
package com.v9.app.common.utils;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class V9GlideAppModuleTest {
    @Test
    public void glideStartsWithTheAppModuleAndGivesTheGeneratedApi() {
        Context context = RuntimeEnvironment.getApplication();
        // the cast inside GlideApp.with only holds when Glide found the module generated from V9GlideAppModule
        GlideRequests requests = GlideApp.with(context);
        GlideRequest<?> request = requests.load("https://localhost/logo.png").override(64);
        // Nothing is loaded; the check is only that the request was built without a failure.
        assertNotNull(request);
    }
}

package com.v9.app.common.lib.kefu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quanetix.chat.api.model.Information;
import com.v9.app.MainActivity;
import com.v9.app.V9App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.interceptor.LocalServerInterceptor;
import standin.backend.BackendStandIn;

/** The customer-service entry of the app's main screen: the application has started the KF SDK, so the KF chat opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = V9App.class)
public class CustomerServiceEntryTest {
    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void startBackend() throws Exception {
        backend.start(0);
        LocalServerInterceptor.server = backend.url();
    }

    @After
    public void stop() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        LocalServerInterceptor.server = null;
        backend.stop();
    }

    @Test
    public void theCustomerServiceEntryOpensTheKfChat() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openCustomerService("test");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(V9KFChatActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBundleExtra("kf_bundle_information").getSerializable("kf_bundle_info") instanceof Information);
    }
}

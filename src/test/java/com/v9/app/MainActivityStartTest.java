package com.v9.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.selvenia.v9.R;
import com.v9.app.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.interceptor.LocalServerInterceptor;
import standin.backend.BackendStandIn;

/**
 * The app's start: the manifest's application (V9App, which starts Koin) and the launcher activity, whose home page
 * runs the splash's startup steps against the backend stand-in and moves on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = V9App.class)
public class MainActivityStartTest {
    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void startBackend() throws Exception {
        backend.start(0);
        LocalServerInterceptor.server = backend.url();
    }

    @After
    public void stop() {
        // V9App started the app's Koin; the next test starts its own.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        LocalServerInterceptor.server = null;
        backend.stop();
    }

    @Test
    public void theApplicationIsV9AppAndMainActivityStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof V9App);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSplashLeadsToTheHomeScreen() throws Exception {
        // the CDN config of this version (no newer version: no update) and a campaign running on the home screen
        backend.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.1.011\"}");
        backend.addCampaign(1, 60, 100);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = activity.getHomeFragment();
        // the splash (the home graph's first screen) runs its startup steps and ends at 100%
        for (int i = 0; i < 200 && !activity.getSplashCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSplashCompleted());
        assertEquals(R.id.sportsProductFragment, home.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, home.getBinding().navView.getVisibility());
        // the banking page beside home has opened its main screen
        HomeFragment banking = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(R.id.bankingMainFragment, banking.navController.getCurrentDestination().getId());
    }
}

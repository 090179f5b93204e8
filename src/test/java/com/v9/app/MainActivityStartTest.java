package com.v9.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selvenia.v9.R;
import com.v9.app.common.ui.nonetwork.NoNetworkFragment;
import com.v9.app.common.ui.versionupdate.VersionUpdateFragment;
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

import app.common.base.FragmentHostBottomSheet;
import app.interceptor.LocalServerInterceptor;
import standin.backend.BackendStandIn;

/**
 * The app's start: the manifest's application (V9App, which starts Koin) and the launcher activity, whose home page
 * runs the splash's startup steps against the backend stand-in and moves on to the home screen, unless the CDN offers
 * a newer version or there is no network.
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
        MainActivity activity = launch(true);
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

    @Test
    public void aNewerVersionOnTheCdnHoldsTheSplashAtTheUpdateOffer() throws Exception {
        backend.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.2.0\",\"description\":{\"en\":\"What is new\"}}");
        MainActivity activity = launch(true);
        assertTrue(sheetShown(activity) instanceof VersionUpdateFragment);
        assertFalse(activity.getSplashCompleted());
    }

    @Test
    public void offlineTheSplashShowsNoNetwork() throws Exception {
        MainActivity activity = launch(false);
        assertTrue(sheetShown(activity) instanceof NoNetworkFragment);
        assertFalse(activity.getSplashCompleted());
    }

    private MainActivity launch(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), network);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The content of the bottom sheet the splash opens (waits for it up to 10 s). */
    private Fragment sheetShown(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentHostBottomSheet) return ((FragmentHostBottomSheet) f).getContentFragment();
            }
            Thread.sleep(50);
        }
        return null;
    }
}

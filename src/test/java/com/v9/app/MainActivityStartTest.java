package com.v9.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.selvenia.v9.R;
import com.v9.app.common.ui.nonetwork.NoNetworkFragment;
import com.v9.app.common.ui.versionupdate.VersionUpdateFragment;
import com.v9.app.ui.home.HomeFragment;
import com.n8.sbk.view.sportbook.SbkScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import app.common.base.FragmentHostBottomSheet;
import app.interceptor.LocalServerInterceptor;
import kotlin.jvm.JvmClassMappingKt;
import okhttp3.OkHttpClient;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import standin.backend.BackendStandIn;

import java.util.List;

/**
 * The app's start: the manifest's application (V9App, which starts Koin) and the launcher activity, whose home page
 * runs the splash's startup steps against the backend stand-in and moves on to the home screen, unless the CDN offers
 * a newer version (until Skip) or there is no network (until the app returns with it).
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
    public void stop() throws InterruptedException {
        closeApp();
        // V9App started the app's Koin; the next test starts its own.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        LocalServerInterceptor.server = null;
        backend.stop();
    }

    /**
     * The app the test left running closes before its Koin stops: the open activities end as the system ends them
     * (pause, stop, destroy), and with them the work their screens run (the sportsbook's goal-update poll, frames);
     * the app's calls still in flight finish (or are cancelled after 5 s), so none reaches Koin after the test.
     */
    public static void closeApp() throws InterruptedException {
        for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                // the controller that built the activity (Robolectric.buildActivity) knows the steps it has taken
                ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
                controller.close();
            }
        }
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        List<OkHttpClient> clients = koin == null ? List.of() : koin.getScopeRegistry().getRootScope().getAll(JvmClassMappingKt.getKotlinClass(OkHttpClient.class));
        long end = System.currentTimeMillis() + 5_000;
        while (clients.stream().anyMatch(c -> c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount() > 0)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (OkHttpClient client : clients) client.dispatcher().cancelAll();
        shadowOf(Looper.getMainLooper()).idle();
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
        assertTrue(splashEnds(activity));
        shadowOf(Looper.getMainLooper()).idle();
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
    public void aCdnConfigWithoutAVersionLeadsToTheHomeScreen() throws Exception {
        backend.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"forceUpgade\":false}");
        MainActivity activity = launch(true);
        assertTrue(splashEnds(activity));
        assertEquals(R.id.sportsProductFragment, activity.getHomeFragment().navController.getCurrentDestination().getId());
    }

    @Test
    public void offlineTheSplashShowsNoNetwork() throws Exception {
        MainActivity activity = launch(false);
        assertTrue(sheetShown(activity) instanceof NoNetworkFragment);
        assertFalse(activity.getSplashCompleted());
    }

    @Test
    public void skipOnTheUpdateOfferStartsTheApp() throws Exception {
        backend.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.2.0\",\"description\":{\"en\":\"What is new\"}}");
        MainActivity activity = launch(true);
        View skip = ((VersionUpdateFragment) sheetShown(activity)).getBinding().toolbar.btnSkip;
        SbkScreens.Companion.finger(skip, skip.getRootView());
        assertTrue(splashEnds(activity));
        assertEquals(R.id.sportsProductFragment, activity.getHomeFragment().navController.getCurrentDestination().getId());
    }

    @Test
    public void theStartGoesOnWhenTheNetworkIsBackAndTheAppReturns() throws Exception {
        backend.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.1.011\"}");
        MainActivity activity = launch(false);
        assertTrue(sheetShown(activity) instanceof NoNetworkFragment);
        network(true);
        ActivityController<?> app = ReflectionHelpers.getField(shadowOf(activity), "controller");
        app.pause().stop().restart().start().resume();
        assertTrue(splashEnds(activity));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FragmentHostBottomSheet));
    }

    private MainActivity launch(boolean online) {
        network(online);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void network(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), network);
    }

    /** Whether the splash ends (waits for it up to 10 s). */
    private static boolean splashEnds(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.getSplashCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity.getSplashCompleted();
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

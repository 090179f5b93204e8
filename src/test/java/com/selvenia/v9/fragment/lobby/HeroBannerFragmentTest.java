/*
 * Checks which banner pages HeroBannerFragment builds from a hero setting and a wallet, and how
 * its pager advances on a timer. The bannersFor helper sets the language to "th-th", parses the
 * shared SETTING JSON and a THB wallet with a given balance, and feeds both to setDatas. The tests
 * then count pages through getPagerItems. The paging test shows the fragment in a Robolectric
 * activity and moves the main looper's clock forward instead.
 */
package com.selvenia.v9.fragment.lobby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.selvenia.v9.bean.WalletInfoBean;
import com.selvenia.v9.model.DataManager;
import com.selvenia.v9.model.HeroSettingObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HeroBannerFragmentTest {

    /**
     * The application context from Robolectric, used wherever a call needs a Context but no
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Holds four banners: a THB Deposit banner and a USD Deposit banner (both with threshold 100),
     * a PromoteDeposit banner with entries for VIP levels 1 and 2, and one SBK banner. Every entry
     * carries a "th-th" detail, so it matches the language set in bannersFor.
     */
    private static final String SETTING = "{\"EnableButton\":1,\"AutoClose\":5,\"Banners\":["
            + "{\"Action\":\"Deposit\",\"Info\":[{\"Currency\":\"THB\",\"Threshold\":100,\"MutiLangDetail\":[{\"Language\":\"th-th\",\"ActionTitle\":\"Deposit\"}]}]},"
            + "{\"Action\":\"Deposit\",\"Info\":[{\"Currency\":\"USD\",\"Threshold\":100,\"MutiLangDetail\":[{\"Language\":\"th-th\"}]}]},"
            + "{\"Action\":\"PromoteDeposit\",\"Info\":[{\"VIPLevel\":1,\"MutiLangDetail\":[{\"Language\":\"th-th\"}]},"
            + "{\"VIPLevel\":2,\"MutiLangDetail\":[{\"Language\":\"th-th\"}]}]},"
            + "{\"Action\":\"SBK\",\"Info\":[{\"MutiLangDetail\":[{\"Language\":\"th-th\"}]}]}]}";

    /**
     * Builds a fresh fragment each call, so the counts in one test never carry into another.
     */
    private HeroBannerFragment bannersFor(String balance) {
        DataManager.getInstance().setLangCode(context, "th-th");
        HeroSettingObject setting = new Gson().fromJson(SETTING, HeroSettingObject.class);
        // The balance goes in as a JSON string, so grouped text such as "1,050.00" reaches the
        // fragment exactly as written.
        WalletInfoBean wallet = new Gson().fromJson("{\"c\":\"THB\",\"b\":\"" + balance + "\"}", WalletInfoBean.class);
        HeroBannerFragment fragment = HeroBannerFragment.newInstance();
        fragment.setDatas(context, setting, wallet);
        return fragment;
    }

    @Test
    public void lowBalanceBannerOnlyForTheWalletCurrencyStrictlyBelowTheThreshold() {
        // At 99.50 the THB banner is below its 100 threshold, giving one page. The USD banner adds
        // nothing because the wallet is THB.
        assertEquals(1, bannersFor("99.50").getPagerItems().size());
        // "1,050.00" must be read as 1050, which is above the threshold, so there are no pages.
        assertEquals(0, bannersFor("1,050.00").getPagerItems().size());
        // A balance equal to the threshold gives no page, so the comparison is strictly below.
        assertEquals(0, bannersFor("100").getPagerItems().size());
    }

    @Test
    public void threeBannersAdvanceOnTheTimerToTheLastPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataManager.getInstance().setLangCode(context, "th-th");
        HeroSettingObject setting = new Gson().fromJson("{\"EnableButton\":1,\"AutoClose\":5,\"Banners\":[{\"Action\":\"SBK\",\"Info\":["
                + "{\"MutiLangDetail\":[{\"Language\":\"th-th\"}]},{\"MutiLangDetail\":[{\"Language\":\"th-th\"}]},"
                + "{\"MutiLangDetail\":[{\"Language\":\"th-th\"}]}]}]}", HeroSettingObject.class);
        HeroBannerFragment fragment = HeroBannerFragment.newInstance();
        // The single SBK banner has three Info entries, so three pages are expected.
        fragment.setSBKDatas(activity, setting, true);
        fragment.show(activity.getSupportFragmentManager(), "HeroBannerFragment");
        // Runs the pending show transaction, so the pager exists before the clock moves.
        ShadowLooper.idleMainLooper();

        // Eleven seconds of looper time must cover the two advances from index 0 to 2. Index 2 at
        // the end also means the pager has not wrapped back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(2, fragment.pagerHero.getCurrentItem());
    }

    @Test
    public void redepositBannersFollowTheVipLevelAndSbkBannersAllShow() {
        HeroBannerFragment fragment = bannersFor("500");
        HeroSettingObject setting = new Gson().fromJson(SETTING, HeroSettingObject.class);
        // At 500 the deposit banner gives nothing. VIP level 2 selects only the level-2
        // PromoteDeposit entry, giving 1 page.
        fragment.setPromoteRedepositDatas(context, setting, 2);
        assertEquals(1, fragment.getPagerItems().size());
        fragment.setSBKDatas(context, setting, true);
        // 0 deposit pages + 1 VIP page + 1 SBK page = 2, so setSBKDatas appends to the pages
        // already there rather than replacing them.
        assertEquals(2, fragment.getPagerItems().size());
    }
}

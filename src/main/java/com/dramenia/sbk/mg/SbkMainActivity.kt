/*
 * Hosts the main screen as one activity that stacks fragments in several layout containers above a
 * navigation host, and relays requests between fragments, view models, the header and the bottom
 * bar. Fragments call onFragmentAction, which maps each What code to a show or close step, and the
 * activity sends actions back through the shared ActivityViewModel. onCreate reads the launch
 * parameters, builds the injection component and wires observers, header, bottom bar and event
 * bus. onResume then starts four RefreshTimer pollers and a network callback, and onPause stops
 * them again. Most layer changes require the RESUMED state.
 */
package com.dramenia.sbk.mg

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.dramenia.sbk.mg.api.ApiClient
import com.dramenia.sbk.mg.base.ActivityEventBus
import com.dramenia.sbk.mg.base.slip.BetReceiptFragment
import com.dramenia.sbk.mg.base.slip.JalveDorFragment
import com.dramenia.sbk.mg.base.slip.JalveDorFragmentBase
import com.dramenia.sbk.mg.base.slip.QuickBetFragment
import com.dramenia.sbk.mg.base.slip.QuickBetReceiptFragment
import com.dramenia.sbk.mg.jalvedor.data.JalveDorAction
import com.dramenia.sbk.mg.jalvedor.data.api.JalveDorResult
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsManager
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.ActivityViewModel
import com.dramenia.sbk.mg.common.Constants
import com.dramenia.sbk.mg.common.IconResolver
import com.dramenia.sbk.mg.common.ImageKeyProvider
import com.dramenia.sbk.mg.common.MainActivityModel
import com.dramenia.sbk.mg.common.PartnerMapper
import com.dramenia.sbk.mg.common.PerformanceMonitor
import com.dramenia.sbk.mg.common.RefreshTimer
import com.dramenia.sbk.mg.common.ScreenHandler
import com.dramenia.sbk.mg.common.What
import com.dramenia.sbk.mg.di.DaggerMainComponent
import com.dramenia.sbk.mg.di.MainComponent
import com.dramenia.sbk.mg.di.MainModule
import com.dramenia.sbk.mg.diffusion.DiffusionManager
import com.dramenia.sbk.mg.elk.ElkLogger
import com.dramenia.sbk.mg.filterMenu.MenuMapper
import com.dramenia.sbk.mg.floating.FloatingFragment
import com.dramenia.sbk.mg.fragment.ActivityFragmentListener
import com.dramenia.sbk.mg.fragment.BackClickListener
import com.dramenia.sbk.mg.fragment.OnFragmentInteractionListener
import com.dramenia.sbk.mg.freebet.FreeBetDetailFragment
import com.dramenia.sbk.mg.freebet.FreeBetLobbyFragment
import com.dramenia.sbk.mg.homepage.SportMapper
import com.dramenia.sbk.mg.leftpanel.KPageDelegate
import com.dramenia.sbk.mg.model.gson.FreeBet
import com.dramenia.sbk.mg.model.gson.FreeBetItem
import com.dramenia.sbk.mg.model.gson.MenuProgram
import com.dramenia.sbk.mg.model.gson.Sport
import com.dramenia.sbk.mg.mybet.info.MyBetInfoProvider
import com.dramenia.sbk.mg.popup.NetworkErrorFragment
import com.dramenia.sbk.mg.popup.ToastFragment
import com.dramenia.sbk.mg.setting.SettingController
import com.dramenia.sbk.mg.startup.StartupTask
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier
import com.dramenia.sbk.mg.theme.ThemeController
import com.dramenia.sbk.mg.util.ActivityInitializer
import com.dramenia.sbk.mg.util.NetworkStateCallback
import com.dramenia.sbk.mg.util.PeriodNameUtil
import com.dramenia.sbk.mg.util.SharedPreferencesUtils
import com.dramenia.sbk.mg.util.ViewModelFactory
import com.dramenia.sbk.mg.widget.BottomNav
import com.dramenia.sbk.mg.widget.BottomNavigationBar
import com.dramenia.sbk.mg.widget.FadeShadowBinder
import com.dramenia.sbk.mg.widget.FadeShadowView
import com.dramenia.sbk.mg.widget.HorizontalScrollViewExt
import com.google.android.material.appbar.AppBarLayout
import com.selvenia.portal.brand.IBrandHeader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.bclogic.pulsator4droid.library.PulsatorLayout
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

/**
 * The activity is also the click listener for the header views, the fragment interaction listener,
 * and the network-state receiver it passes to NetworkStateCallback.
 */
class SbkMainActivity : AppCompatActivity(), OnFragmentInteractionListener,
    View.OnClickListener, ActivityFragmentListener, ActivityInitializer {

    /**
     * Filled by sbkComponent.inject in onCreate; mainActivityViewModel reads it lazily, so that
     * view model must not be used before injection.
     */
    @Inject
    lateinit var viewModelProvider: Provider<MainActivityModel>


    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies the version and debug text shown by the tap-counting debug toasts.
     */
    @Inject
    lateinit var provider: MyBetInfoProvider

    /**
     * Preference store read for polling intervals, time zones and several debug lines; it is also
     * written when the my-bet setting toast is shown.
     */
    @Inject
    lateinit var pref: SharedPreferencesUtils

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Set from the launch intent in onCreate; brand, page, token and header layout id all come
     * from it, so every later use depends on onCreate having got past the missing-extra check.
     */
    private lateinit var sbkParameter: SbkLauncher.SbkParameter
    private lateinit var activityToFragmentViewModel: ActivityViewModel
    private lateinit var bottomNavigationBar: BottomNavigationBar
    /**
     * Holds the callback from the latest onResume so onPause can unregister it; it stays null
     * until the first resume.
     */
    private var networkCallback: NetworkStateCallback? = null

    /**
     * Tap-counter state shared by showVersionInfo and showMyBetDebugInfo; lastRefreshTime marks
     * the start of the current tap burst, not the last tap.
     */
    private var lastRefreshTime: Long = 0
    private var refreshCount = 0

    /**
     * Guard used by nearly every layer change, because fragment transactions committed after state
     * is saved can throw; RESUMED passes, STARTED does not.
     */
    private fun isResumed(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * Called from each onResume. If any of the seven readiness checks fails, including the one for
     * the brand's strings, the activity finishes instead of showing a screen built on missing
     * data.
     */
    private fun checkLaunchState() {
        if (!(CmsManager.isReady()
            && ThemeController.isReady()
            && IconResolver.isReady()
            && MenuMapper.isReady()
            && SportMapper.isReady()
            && PartnerMapper.isReady()
            && AppStrings.isReady(sbkParameter.brand))) {
            finish()
        }
    }

    /**
     * Replaces whatever sits in the toast container, so at most one toast fragment is shown there;
     * non-String messages are ignored. commitAllowingStateLoss lets the transaction go through
     * even if state was saved between the check and the commit.
     */
    private fun showToast(msg: Any?, width: Int? = null) {
        if (!isResumed()) return
        if (msg is String) {
            findViewById<View>(R.id.toast_fragment).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.toast_fragment, ToastFragment.newInstance(msg, width = width))
                .commitAllowingStateLoss()
        }
    }


    private fun updateOddsInNavButton() {
        bottomNavigationBar.refreshBetCount()
    }

    /**
     * The count may be null when the incoming data was not an Int; it is passed through as is.
     */
    private fun setCashoutCount(count: Int?) {
        bottomNavigationBar.setCashoutCount(count)
    }

    private fun setMyEventsDot(show: Boolean) {
        bottomNavigationBar.setMyEventsDot(show)
    }

    /**
     * Only a loss opens the network layer; a regained connection does not close it here, that
     * happens through CLOSE_NETWORK_TOAST.
     */
    private fun onNetworkStateChanged(lost: Boolean) {
        if (lost) {
            showNetworkFragment()
        }
    }

    /**
     * Uses replace so repeated losses keep a single NetworkErrorFragment in the container instead
     * of stacking copies.
     */
    private fun showNetworkFragment() {
        if (!isResumed()) return
        findViewById<View>(R.id.network_fragment).visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .replace(R.id.network_fragment, NetworkErrorFragment())
            .commit()
    }

    /**
     * Each destination except JalveDor closes the all-market layer first, so the new page is not
     * covered by it. JalveDor opens over the current page instead.
     */
    private fun navigateTo(type: BottomNav) {
        // BottomNav values not listed fall into the empty else branch and do nothing.
        when (type) {
            BottomNav.Lobby -> {
                closeAllMarket()
                activityToFragmentViewModel.sendAction(What.GO_TO_SPORT_PAGE)
            }
            BottomNav.Schedule -> {
                closeAllMarket()
                activityToFragmentViewModel.sendAction(What.GO_TO_SCHEDULE)
            }
            BottomNav.MyEvents -> {
                closeAllMarket()
                activityToFragmentViewModel.sendAction(What.GO_TO_MY_EVENTS)
            }
            BottomNav.MyBets -> {
                closeAllMarket()
                activityToFragmentViewModel.sendAction(What.GO_TO_MYBET)
            }
            BottomNav.JalveDor -> {
                showFullJalveDor()
            }
            else -> {

            }
        }
    }

    /**
     * Always shows the bottom bar again, undoing showSubmit(true), and removes the floating layer.
     */
    private fun hideSubmit() {
        if (!isResumed()) return
        bottomNavigationBar.visibility = View.VISIBLE
        removeLayer(R.id.floating_fragment)
    }

    /**
     * With hideQuickBet true, as for SHOW_SUBMIT_ON_LAYER, the bottom bar is hidden too;
     * SHOW_SUBMIT passes false and leaves it. A new FloatingFragment replaces any existing one.
     */
    private fun showSubmit(hideQuickBet: Boolean) {
        if (!isResumed()) return
        if (hideQuickBet) {
            bottomNavigationBar.visibility = View.GONE
        }

        showFragmentInto(FloatingFragment(), R.id.floating_fragment)
    }

    /**
     * The floating layer's removal is scheduled first, then CLICK_SUBMIT is posted to fragments
     * through fragmentAction rather than through sendAction.
     */
    private fun onSubmitClicked() {
        hideSubmit()
        activityToFragmentViewModel.fragmentAction().setValue(What.CLICK_SUBMIT)
    }

    /**
     * Clears every full-screen layer before opening the all-market layer; a non-Fragment argument
     * still closes the layers but opens nothing.
     */
    private fun showFreeBetToAmp(fragment: Any?) {
        closeFullScreenLayer()
        showAllMarketFragment(fragment)
    }

    /**
     * Anything other than a FreeBetItem is ignored entirely. The item is stored on the shared view
     * model before the action is sent, so it is already set when
     * GO_TO_MOP_COMPETITION_FROM_FREEBET goes out; passing NONE leaves no header tab highlighted.
     */
    private fun showFreeBetToMop(item: Any?) {
        if (item is FreeBetItem) {
            closeFullScreenLayer()
            highlightHeaderTab(Constants.SbkHeaderTabType.NONE)
            activityToFragmentViewModel.setFreeBetItem(item)
            activityToFragmentViewModel.sendAction(What.GO_TO_MOP_COMPETITION_FROM_FREEBET)
        }
    }

    /**
     * Removes the container's current fragment only when it is a FreeBetDetailFragment, so a lobby
     * or setting layer on top is left alone; the container's visibility is not changed.
     */
    private fun closeFreeBetDetailLayer() {
        if (!isResumed()) return
        val bottomSlip = supportFragmentManager.findFragmentById(R.id.full_screen_fragment)
        if (bottomSlip is com.dramenia.sbk.mg.freebet.FreeBetDetailFragment) {
            supportFragmentManager.beginTransaction().remove(bottomSlip).commit()
        }
    }

    private fun backToLobby() {
        finish()
    }

    /**
     * Uses add rather than replace, so the detail stacks over a free bet lobby already in
     * full_screen_fragment, and removing the detail leaves the lobby in place.
     */
    private fun showFreeBetDetail(fragment: Any?) {
        if (!isResumed()) return
        if (fragment is com.dramenia.sbk.mg.freebet.FreeBetDetailFragment) {
            findViewById<View>(R.id.full_screen_fragment).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .add(R.id.full_screen_fragment, fragment).commit()
        }
    }

    private fun closeFreeBetLobbyLayer() {
        if (!isResumed()) return
        val bottomSlip = supportFragmentManager.findFragmentById(R.id.full_screen_fragment)
        if (bottomSlip is com.dramenia.sbk.mg.freebet.FreeBetLobbyFragment) {
            supportFragmentManager.beginTransaction().remove(bottomSlip).commit()
        }
    }

    /**
     * Like the detail layer, this one forces full_screen_fragment visible, because an earlier
     * close may have hidden the container.
     */
    private fun showFreeBetLobby(fragment: Any?) {
        if (!isResumed()) return
        if (fragment is com.dramenia.sbk.mg.freebet.FreeBetLobbyFragment) {
            findViewById<View>(R.id.full_screen_fragment).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .add(R.id.full_screen_fragment, fragment).commit()
        }
    }

    /**
     * A null domain from AppStrings leaves the API base URL as it is; otherwise the ApiClient
     * singleton is pointed at the returned domain.
     */
    private fun changeDataDomain() {
        AppStrings.getDataDomain(sbkParameter.brand, "prd")?.let {
            ApiClient.getInstance().setBaseUrl(it)
        }
    }

    /**
     * Shows the diagnostic toast on the fourth tap inside a 3000 ms window. Example: taps at t,
     * t+400, t+900 and t+1500 give counts 1, 2, 3 and 4; the fourth exceeds 3, opens the toast and
     * resets to 0. A tap at t+3100 instead starts a new window at count 1, because the window is
     * measured from its first tap. The first tap ever always resets, since lastRefreshTime starts
     * at 0 and the clock value is far above 3000.
     */
    private fun showVersionInfo() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRefreshTime > 3000) {
            refreshCount = 0
            lastRefreshTime = currentTime
        }
        refreshCount++
        if (refreshCount > 3) {
            refreshCount = 0
            // Push or Polling reflects DiffusionManager's current mode, while the line before it
            // shows the stored preference, so the two lines can differ.
            val action = if (DiffusionManager.isPushMode()) "Push" else "Polling"
            val msg = ("SBK ver: 2.1.71\n"
                    + "LToken: ${sbkParameter.gameToken}\n"
                    + "Lang Code: ${sbkParameter.languageCode}\n"
                    + "Brand Region: ${pref.memberBrandRegion}\n"
                    + "Server Region: ${pref.memberServerRegion}\n"
                    + "PID: ${sbkParameter.partnerID ?: "0"}\n"
                    + "Page Push Setting: ${pref.isUsePush}\n"
                    + "Page Push/Polling: $action\n"
                    + "Session ID: ${DiffusionManager.getSessionId()}\n"
                    + "Time Zone: ${sbkParameter.timeZone}\n"
                    + "\n"
                    + "${PerformanceMonitor.getStatus()}\n"
                    + "\n"
                    + "CST: ${pref.isCanShowTv}\n"
                    + "ITA: ${pref.isIpAllowToSeeTv}\n"
                    + "CTA: ${pref.isCountryAllowToSeeTv}\n"
                    + "CTY: ${pref.countryCode}\n"
                    + "\n"
                    + provider.getVersionInfo())
            showToastWithOk(msg)
        }
    }

    /**
     * Unlike changeDataDomain, nothing here reads a returned value; the switch is left entirely to
     * AppStrings.
     */
    private fun changeSettingDomain() {
        AppStrings.switchSettingDomain(sbkParameter.brand, "prd")
    }

    /**
     * Only a SettingController is added, on top of whatever the full-screen container already
     * holds.
     */
    private fun showSettingLayer(fragment: Any?) {
        if (!isResumed()) return
        if (fragment is SettingController) {
            supportFragmentManager.beginTransaction()
                .add(R.id.full_screen_fragment, fragment).commit()
        }
    }

    private fun closeSettingLayer() {
        if (!isResumed()) return
        val bottomSlip = supportFragmentManager.findFragmentById(R.id.full_screen_fragment)
        if (bottomSlip is SettingController) {
            supportFragmentManager.beginTransaction().remove(bottomSlip).commit()
        }
    }

    private fun showFullScreenUnderFloat(fragment: Any?) {
        showFragmentInto(fragment, R.id.full_screen_under_float_fragment)
    }

    /**
     * Shared helper for the under-float and floating layers: makes the container visible, then
     * replaces its content; a non-Fragment argument leaves both untouched.
     */
    private fun showFragmentInto(fragment: Any?, layerId: Int) {
        if (!isResumed()) return
        if (fragment is Fragment) {
            findViewById<View>(layerId).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(layerId, fragment).commit()
        }
    }

    /**
     * Same steps as showFragmentInto for full_screen_fragment; replace drops every fragment
     * stacked there by earlier add calls.
     */
    private fun showFullScreenFragment(fragment: Any?) {
        if (!isResumed()) return
        if (fragment is Fragment) {
            findViewById<View>(R.id.full_screen_fragment).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.full_screen_fragment, fragment).commit()
        }
    }


    /**
     * Removes stacked fragments one by one until the container is empty.
     * commitNowAllowingStateLoss runs each removal at once; with a plain commit the removal would
     * stay pending, findFragmentById would keep returning the same fragment and the loop would not
     * end.
     */
    private fun closeFullScreenLayer() {
        if (!isResumed()) return
        while (supportFragmentManager.findFragmentById(R.id.full_screen_fragment) != null) {
            supportFragmentManager.findFragmentById(R.id.full_screen_fragment)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
            }
        }
        findViewById<View>(R.id.full_screen_fragment).visibility = View.GONE
    }

    private fun closeInformationUnderFloatLayer() {
        removeLayer(R.id.full_screen_under_float_fragment)
    }

    /**
     * The removal commit runs later, but the container is hidden at once; an empty container is
     * hidden as well.
     */
    private fun removeLayer(layerId: Int) {
        if (!isResumed()) return
        supportFragmentManager.findFragmentById(layerId)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        findViewById<View>(layerId).visibility = View.GONE
    }

    /**
     * Closes the layer opened by showNetworkFragment; in this class it is reached only through
     * CLOSE_NETWORK_TOAST.
     */
    private fun closeNetworkLayer() {
        if (!isResumed()) return
        supportFragmentManager.findFragmentById(R.id.network_fragment)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        findViewById<View>(R.id.network_fragment).visibility = View.GONE
    }

    /**
     * Every tab is repainted on each call: the matching view gets color_P2_1 and all others
     * color_P4_1_OP72, so null dims all of them.
     */
    private fun highlightTabView(view: View?) {
        headerTabs.forEach {
            ThemeApplier.applyColor(it,
                if (it == view) SbkColor.color_P2_1 else SbkColor.color_P4_1_OP72)
        }
    }

    /**
     * Used for the my-events, my-bets and schedule destinations; expandHeader reverses both steps.
     */
    private fun collapseHeader() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbar_layout)
        appBarLayout.setExpanded(false)
        findViewById<View>(R.id.sbk_header).visibility = View.GONE
    }

    private fun expandHeader() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbar_layout)
        appBarLayout.setExpanded(true)
        findViewById<View>(R.id.sbk_header).visibility = View.VISIBLE
    }

    /**
     * Hides the bottom bar and zeroes the all-market layer's bottom margin so it can use the freed
     * space; showBottomNavBar restores the bar and sets the margin back to
     * sbk_navigation_bar_bg_height. Nothing changes on the margin if the layer's params are not
     * ConstraintLayout params.
     */
    private fun showLiveCenterFullScreen() {
        findViewById<View>(R.id.bottom_nav_bar).visibility = View.GONE
        val allMarketFragment = findViewById<View>(R.id.all_market_fragment)
        val params = allMarketFragment.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.bottomMargin = 0
        }
    }
    private fun showBottomNavBar() {
        findViewById<View>(R.id.bottom_nav_bar).visibility = View.VISIBLE
        val allMarketFragment = findViewById<View>(R.id.all_market_fragment)
        val params = (allMarketFragment.layoutParams as? ConstraintLayout.LayoutParams)
        if (params != null) {
            val navigationBarBgHeight =
                resources.getDimensionPixelSize(R.dimen.sbk_navigation_bar_bg_height)
            params.bottomMargin = navigationBarBgHeight
        }
    }

    /**
     * Must run once, from onCreate, because each call appends the eight tabs to headerTabs again.
     * Titles come from CmsText and are upper-cased; the activity is each tab's click listener, and
     * onClick maps the view back to an action.
     */
    private fun initHeaderTabs() {
        findViewById<ImageView>(R.id.left_panel_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.header_home).setOnClickListener(this)
        findViewById<TextView>(R.id.header_inplay).setOnClickListener(this)
        findViewById<TextView>(R.id.header_upcoming).setOnClickListener(this)
        findViewById<TextView>(R.id.header_today).setOnClickListener(this)
        findViewById<TextView>(R.id.header_early).setOnClickListener(this)
        findViewById<TextView>(R.id.header_outrights).setOnClickListener(this)
        findViewById<TextView>(R.id.header_parlay).setOnClickListener(this)
        findViewById<TextView>(R.id.header_price_boost).setOnClickListener(this)

        findViewById<TextView>(R.id.header_home).text = CmsText.getText(CmsKey.home).uppercase()
        findViewById<TextView>(R.id.header_inplay).text = CmsText.getText(CmsKey.inplay).uppercase()
        findViewById<TextView>(R.id.header_upcoming).text = CmsText.getText(CmsKey.upcoming).uppercase()
        findViewById<TextView>(R.id.header_today).text = CmsText.getText(CmsKey.today).uppercase()
        findViewById<TextView>(R.id.header_early).text = CmsText.getText(CmsKey.early).uppercase()
        findViewById<TextView>(R.id.header_outrights).text = CmsText.getText(CmsKey.outrights).uppercase()
        findViewById<TextView>(R.id.header_parlay).text = CmsText.getText(CmsKey.parlay).uppercase()
        findViewById<TextView>(R.id.header_price_boost).text =
            CmsText.getText(CmsKey.price_boosts).uppercase()

        headerTabs.add(findViewById<TextView>(R.id.header_home))
        headerTabs.add(findViewById<TextView>(R.id.header_inplay))
        headerTabs.add(findViewById<TextView>(R.id.header_upcoming))
        headerTabs.add(findViewById<TextView>(R.id.header_today))
        headerTabs.add(findViewById<TextView>(R.id.header_early))
        headerTabs.add(findViewById<TextView>(R.id.header_outrights))
        headerTabs.add(findViewById<TextView>(R.id.header_parlay))
        headerTabs.add(findViewById<TextView>(R.id.header_price_boost))

        ThemeApplier.applyColor(findViewById<View>(R.id.sbk_header), SbkColor.color_P1)
        FadeShadowBinder.bind(
            findViewById<FadeShadowView>(R.id.shadow),
            findViewById<HorizontalScrollViewExt>(R.id.horizontalScrollView)
        )
    }

    /**
     * Code 1 is the only state code that ends the activity; any other code is ignored.
     */
    private fun finishIfCode1(code: Int) {
        if (code == 1) finish()
    }

    // Runs the state code on the main thread
    private fun handleStateCode(code: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            finishIfCode1(code)
        }
    }

    /**
     * Taken from the injected Provider, not from a ViewModelProvider; the lazy delegate keeps the
     * first instance for this activity object, first read in onCreate after inject.
     */
    private val mainActivityViewModel: MainActivityModel by lazy {
        viewModelProvider.get()
    }

    /**
     * Receives NetworkStateCallback results, because the activity passes itself when registering;
     * the state is forwarded to fragments through the shared view model.
     */
    override fun onNetworkStateChange(state: Boolean) {
        activityToFragmentViewModel.setNetworkState(state)
    }

    private val isFreeBet: Boolean by lazy {
        sbkParameter.page == "freebet"
    }

    /**
     * Weak references let fragments register without being kept alive by the activity; entries
     * whose listener was collected are skipped when back is pressed.
     */
    private val backClickListeners = ArrayList<WeakReference<BackClickListener>>()

    /**
     * Asks listeners newest first; the first whose handleBackPressed returns true consumes the
     * press and older ones are not asked. Example: with A added before B, B is asked first, and A
     * only if B returns false or was collected.
     */
    private fun hasBackClickListener(): Boolean {
        var i = backClickListeners.size - 1
        while (i >= 0) {
            if (backClickListeners[i].get().let {
                    it != null && it.handleBackPressed()
                }) return true else i--
        }
        return false
    }

    override fun addBackClickListener(onBackClickListener: BackClickListener) {
        backClickListeners.add(WeakReference(onBackClickListener))
    }

    /**
     * Compares by identity and removes every entry pointing to the listener, so a listener added
     * twice is fully removed.
     */
    override fun removeBackClickListener(onBackClickListener: BackClickListener) {
        backClickListeners.iterator().run {
            while (hasNext()) {
                if (next().get() === onBackClickListener) remove()
            }
        }
    }

    /**
     * The activity's default back handling runs only when no listener consumed the press.
     */
    override fun onBackPressed() {
        if (!hasBackClickListener()) {
            super.onBackPressed()
        }
    }

    /**
     * A null or empty actList gives false. The loop walks a copy of the list and returns true at
     * the first entry whose isRead equals false; null entries are skipped. Example: [null, read,
     * unread] returns true at the third entry.
     */
    private fun hasUnreadFreeBet(bet: FreeBet): Boolean {
        if (bet.actList.isNullOrEmpty()) {
            return false
        }
        for (detail in bet.actList.toList()) {
            if (detail?.isRead == false) {
                return true
            }
        }
        return false
    }

    /**
     * Central dispatcher for requests from fragments. Payloads are cast with as?, so data of the
     * wrong type arrives as null rather than throwing; codes not listed fall into the empty else
     * branch.
     */
    override fun onFragmentAction(what: What, data: Any?) {
        when (what) {
            What.SHOW_ALL_MARKET_LAYER -> showAllMarketFragment(data)
            What.UPDATE_CASHOUT_COUNT -> setCashoutCount(data as? Int)
            What.UPDATE_ODDS_IN_NAV_BUTTON -> updateOddsInNavButton()
            What.NO_EVENT_TO_HOME -> showNoMarketSelection()
            What.GO_TO_FORBIDDEN -> showErrorActivity(CmsKey.msg_forbidden_location)
            // The sport is stored before the action is sent, so it is already set when
            // GO_TO_LANDING_BY_SPORT goes out; passing NONE leaves no header tab highlighted.
            What.GO_TO_LANDING_BY_SPORT -> {
                activityToFragmentViewModel.setSport(data as? Sport)
                activityToFragmentViewModel.sendAction(What.GO_TO_LANDING_BY_SPORT)
                highlightHeaderTab(Constants.SbkHeaderTabType.NONE)
            }
            // Same order as the sport case, with the program stored instead.
            What.GO_TO_PROGRAMME -> {
                activityToFragmentViewModel.setProgram(data as? MenuProgram)
                activityToFragmentViewModel.sendAction(What.GO_TO_PROGRAMME)
                highlightHeaderTab(Constants.SbkHeaderTabType.NONE)
            }
            What.GO_TO_MYBET -> {
                activityToFragmentViewModel.sendAction(What.GO_TO_MYBET)
            }
            What.MY_EVENT_EMPTY -> {
                setMyEventsDot(false)
            }
            What.MY_EVENT_EXISTED -> {
                setMyEventsDot(true)
            }
            // Removing a favourite restarts the my-event poller with the interval currently stored
            // in preferences.
            What.REMOVE_FAVOR_EVENT -> {
                restartMyEventPoller()
            }
            What.ADD_FAVOR_EVENT -> {
                onAddFavorEvent()
            }
            // Both debug codes, this one and SHOW_VERSION, count taps on the same counter; see
            // showVersionInfo and showMyBetDebugInfo.
            What.SHOW_MYBET_DEBUG_INFO -> {
                showMyBetDebugInfo()
            }
            What.SHOW_VERSION -> showVersionInfo()
            What.CHANGE_DATA_DOMAIN -> changeDataDomain()
            What.CHANGE_SETTING_DOMAIN -> changeSettingDomain()
            What.CLOSE_QUICK_BET_LAYER -> closeQuickBetLayer()
            What.CLOSE_FULL_BET_LAYER -> closeFullBetLayer()
            What.HIDE_SUBMIT -> hideSubmit()
            What.SHOW_SUBMIT_ON_LAYER -> showSubmit(true)
            What.SHOW_SUBMIT -> showSubmit(false)
            What.CLICK_SUBMIT -> onSubmitClicked()
            What.FREEBET_TO_MOP -> showFreeBetToMop(data)
            What.FREEBET_TO_AMP -> showFreeBetToAmp(data)
            What.SHOW_FREEBET_DETAIL_LAYER -> showFreeBetDetail(data)
            What.CLOSE_FREEBET_DETAIL_LAYER -> closeFreeBetDetailLayer()
            What.BACK_TO_LOBBY -> backToLobby()
            What.SHOW_FREEBET_LOBBY_LAYER -> showFreeBetLobby(data)
            What.CLOSE_FREEBET_LOBBY_LAYER -> closeFreeBetLobbyLayer()
            What.SHOW_SETTING_LAYER -> showSettingLayer(data)
            What.CLOSE_SETTING_LAYER -> closeSettingLayer()
            What.SHOW_INFORMATION_LAYER -> showFullScreenFragment(data)
            What.CLOSE_INFORMATION_UNDER_FLOAT_LAYER -> closeInformationUnderFloatLayer()
            What.SHOW_INFORMATION_UNDER_FLOAT_LAYER -> showFullScreenUnderFloat(data)
            What.CLOSE_FULL_LAYER -> closeFullScreenLayer()
            What.SHOW_TOAST -> showToast(data)
            What.CLOSE_NETWORK_TOAST -> closeNetworkLayer()
            // Removes a receipt or any other non-slip fragment from the bet container, while an
            // open full or quick slip stays in place.
            What.CLOSE_FREE_BET_SELECTOR_LAYER -> closeBetFragmentIfNotSlip()
            // The limit message goes through a timed toast with 3000L as its duration, not through
            // a toast with an OK button.
            What.SHOW_REACH_SELECT_COMPETITION_MAX -> {
                showTimedToast(
                    CmsText.getText(CmsKey.max_8_competitions_selected),
                    3000L
                )
            }
            What.HIGHLIGHT_SBK_HEADER_TAB -> highlightHeaderTab(data as? Constants.SbkHeaderTabType)
            What.SHOW_LIVE_CENTER_FULL_SCREEN -> {
                showLiveCenterFullScreen()
            }
            What.HIDE_LIVE_CENTER_FULL_SCREEN -> {
                showBottomNavBar()
            }
            What.CLOSE_TOAST -> closeToast()
            What.POLLING_DANGER_WITH_TOAST -> mainActivityViewModel.onPollingDanger(data as? Array<String>)
            What.START_PAGE_POLLING -> activityToFragmentViewModel.sendAction(What.START_PAGE_POLLING)
            What.STOP_PAGE_POLLING -> activityToFragmentViewModel.sendAction(What.STOP_PAGE_POLLING)
            // Besides notifying fragments, records the selected tab and scrolls the header strip
            // fully right; GO_TO_MOP_INPLAY below does the same but scrolls left.
            What.GO_TO_PRICE_BOOST -> {
                activityToFragmentViewModel.sendAction(What.GO_TO_PRICE_BOOST)
                activityToFragmentViewModel.setSelectedTab(What.GO_TO_PRICE_BOOST)
                highlightHeaderTab(Constants.SbkHeaderTabType.PRICE_BOOST)
                findViewById<HorizontalScrollViewExt>(R.id.horizontalScrollView)
                    .fullScroll(View.FOCUS_RIGHT)
            }
            What.GO_TO_MOP_INPLAY -> {
                activityToFragmentViewModel.sendAction(What.GO_TO_MOP_INPLAY)
                activityToFragmentViewModel.setSelectedTab(What.GO_TO_MOP_INPLAY)
                highlightHeaderTab(Constants.SbkHeaderTabType.INPLAY)
                findViewById<HorizontalScrollViewExt>(R.id.horizontalScrollView)
                    .fullScroll(View.FOCUS_LEFT)
            }
            // Full and quick slips and both receipts all go into bet_fragment with replace, so
            // only one of them is shown there at a time.
            What.SHOW_FULL_BET_SLIP -> {
                showFullJalveDor()
            }
            What.SHOW_FULL_BET_RECEIPT -> {
                showFullBetReceipt(data as? JalveDorResult)
            }
            What.SHOW_QUICK_BET_RECEIPT -> {
                showQuickBetReceipt(data as? JalveDorResult)
            }
            What.SHOW_QUICK_BET_SLIP -> {
                showQuickJalveDor()
            }
            What.REFRESH_FREEBET_LOBBY_BY_PLACE -> refreshFreeBetLobby()
            What.CLOSE_ALL_MARKET_LAYER -> {
                closeAllMarket()
            }
            // Shows the message with an OK button and clears firstShowMyBet in preferences.
            What.SHOW_MY_BET_SETTING_TOAST -> {
                showToastWithOk(data)
                pref.firstShowMyBet = false
            }
            else -> {

            }
        }
    }

    /**
     * 30 * 1000 = 30000 ms for the page poller; 60 * 3 * 1000 = 180000 ms, three minutes, for the
     * diffusion poller. The other two pollers take their intervals from preferences in onResume.
     */
    private val pollingInterval = 30 * 1000L
    private val longPollingInterval = 60 * 3 * 1000L
    /**
     * Each timer gets its listener once in onCreate, is started in onResume and stopped in
     * onPause.
     */
    private var pagePoller: RefreshTimer = RefreshTimer()
    private var diffusionPoller: RefreshTimer = RefreshTimer()
    private var myEventPoller: RefreshTimer = RefreshTimer()
    private var freeBetPoller: RefreshTimer = RefreshTimer()

    /**
     * Passed into the context of the IO launch that runs loadInitialData at the end of onCreate.
     */
    private val coroutineExceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)

    private fun refreshFreeBetLobby() {
        mainActivityViewModel.refreshFreeBet(pref.freebetPollingDelayTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without the launch parameters nothing below can be built, so the activity ends at once,
        // before injection and without restoring saved state, and no later field is ever touched.
        if (!intent.hasExtra("extra_launch_parameters")) {
            super.onCreate(null)
            finish()
            return
        }
        // The extra is cast without a check, so launch parameters of another Parcelable type throw
        // a ClassCastException here.
        val parcelableExtra: Parcelable = intent.getParcelableExtra("extra_launch_parameters")
        sbkParameter = parcelableExtra as SbkLauncher.SbkParameter
        // The component is built and injected before super.onCreate, so injected fields are
        // already set when fragments restored from savedInstanceState attach. MainModule receives
        // the image config key and the API domain for the launch brand.
        sbkComponent = DaggerMainComponent.builder()
            .mainModule(MainModule(
                this,
                ImageKeyProvider.getConfigKey(),
                AppStrings.getApiDomain(sbkParameter.brand, "prd")
            ))
            .build()
        sbkComponent.inject(this)
        super.onCreate(savedInstanceState)
        // setContentView must come before every findViewById below; mainConstraintLayout is needed
        // later by showAllMarketFragment.
        setContentView(R.layout.sbk_activity_main)
        mainConstraintLayout = findViewById(R.id.main_constraint_layout)

        // Each observer wraps this activity and is registered with it as lifecycle owner.
        activityToFragmentViewModel = ViewModelProvider(this)[ActivityViewModel::class.java]
        mainActivityViewModel.bindActivity(this)
        mainActivityViewModel.stateEvent().observe(this, MainModelStateObserver(this))
        activityToFragmentViewModel.activityAction().observe(this, ActivityActionObserver(this))
        mainActivityViewModel.dataEvent().observe(this,
            MainModelDataObserver(this))
        mainActivityViewModel.pageEvent().observe(this,
            MainModelPageObserver(this))
        mainActivityViewModel.pollingEvent().observe(this,
            MainModelPollingObserver(this))
        StartupTask.run()

        IconResolver.init(this)
        // The member time zone falls back to "+08:00" when the preference is null.
        PeriodNameUtil.setTimeZones(
            pref.serverTimeZone,
            pref.memberTimeZone ?: "+08:00"
        )
        ElkLogger.getInstance().init(this)

        // Pollers get their listeners here, before any onResume can start them.
        pagePoller.setListener(pageListener)
        diffusionPoller.setListener(diffusionListener)
        myEventPoller.setListener(myEventListener)
        freeBetPoller.setListener(freeBetPollingListener)
        initHeaderTabs()
        bottomNavigationBar = findViewById(R.id.bottom_nav_bar)
        bottomNavigationBar.setOnBottomNavBtnClickListener(BottomNavClickListener(this))
        betBling = findViewById(R.id.pulsator)
        // A missing theme color falls back to 0.
        betBling.setColor(ThemeController.getInstance().getColor(SbkColor.color_P4_1) ?: 0)
        layerJalveDor = findViewById<View>(R.id.bet_fragment)
        val brandHeaderLayout = findViewById<FrameLayout>(R.id.brand_header)
        // The brand header is added only for a positive layout id; its listener is set only if the
        // inflated view implements IBrandHeader, and generateViewId gives it an id that does not
        // clash with ids from resources.
        if (sbkParameter.headerViewResId > 0) {
            val brandHeader = LayoutInflater.from(this).inflate(sbkParameter.headerViewResId, null, false)
            (brandHeader as? IBrandHeader)?.setHeaderItemListener(HeaderItemListener(this))
            brandHeader.id = View.generateViewId()
            brandHeaderLayout.addView(brandHeader)
        }
        // Both handlers are registered under the class name; onDestroy unregisters them with the
        // same key.
        ActivityEventBus.register(SbkMainActivity::class.java.name,
            ActivityBusHandler(this))
        ActivityEventBus.registerSecondary(SbkMainActivity::class.java.name,
            ActivityBusSecondaryHandler(this))
        // Each navigation destination change updates the header state and the bottom bar
        // selection.
        findNavController(R.id.my_nav_host_fragment)
            .addOnDestinationChangedListener { _, destination, _ ->
                onDestinationChanged(destination)
            }
        // Initial data loads off the main thread, and exceptions thrown there go to
        // coroutineExceptionHandler.
        CoroutineScope(Dispatchers.IO + coroutineExceptionHandler).launch {
            loadInitialData(this@SbkMainActivity)
        }
    }

    private val headerTabs = ArrayList<TextView>()

    /**
     * Null is ignored and keeps the current highlight. Only HOME also scrolls the strip fully
     * left.
     */
    private fun highlightHeaderTab(type: Constants.SbkHeaderTabType?) {
        if (type == null) return
        when (type) {
            Constants.SbkHeaderTabType.HOME -> {
                highlightTabView(findViewById<TextView>(R.id.header_home))
                findViewById<HorizontalScrollViewExt>(R.id.horizontalScrollView)
                    .fullScroll(View.FOCUS_LEFT)
            }
            Constants.SbkHeaderTabType.INPLAY -> {
                highlightTabView(findViewById<TextView>(R.id.header_inplay))
            }
            Constants.SbkHeaderTabType.UPCOMING -> {
                highlightTabView(findViewById<TextView>(R.id.header_upcoming))
            }
            Constants.SbkHeaderTabType.TODAY -> {
                highlightTabView(findViewById<TextView>(R.id.header_today))
            }
            Constants.SbkHeaderTabType.EARLY -> {
                highlightTabView(findViewById<TextView>(R.id.header_early))
            }
            Constants.SbkHeaderTabType.OUTRIGHTS -> {
                highlightTabView(findViewById<TextView>(R.id.header_outrights))
            }
            Constants.SbkHeaderTabType.PARLAY -> {
                highlightTabView(findViewById<TextView>(R.id.header_parlay))
            }
            Constants.SbkHeaderTabType.PRICE_BOOST -> {
                highlightTabView(findViewById<TextView>(R.id.header_price_boost))
            }
            Constants.SbkHeaderTabType.NONE -> {
                highlightTabView(null)
            }
        }
    }

    /**
     * Three destinations collapse the header and select their own bottom tab; any other
     * destination expands the header and selects Lobby.
     */
    private fun onDestinationChanged(destination: NavDestination) {
        when (destination.id) {
            R.id.myEventFragment -> {
                collapseHeader()
                selectBottomNav(BottomNav.MyEvents)
            }
            R.id.myBetFragment -> {
                collapseHeader()
                selectBottomNav(BottomNav.MyBets)
            }
            R.id.scheduleFragment -> {
                collapseHeader()
                selectBottomNav(BottomNav.Schedule)
            }
            else -> {
                expandHeader()
                selectBottomNav(BottomNav.Lobby)
            }
        }
    }

    private fun selectBottomNav(type: BottomNav) {
        bottomNavigationBar.setSelected(type)
    }

    private lateinit var betBling: PulsatorLayout
    /**
     * Public so other code can reach the injector; reading it before onCreate builds it, or after
     * the early finish for missing parameters, throws UninitializedPropertyAccessException.
     */
    lateinit var sbkComponent: MainComponent
    private lateinit var mainConstraintLayout: ConstraintLayout

    /**
     * Starts or stops the pulsing animation on the pulsator view found in onCreate.
     */
    fun setBetBlingActive(active: Boolean) {
        if (active) {
            betBling.start()
        } else {
            betBling.stop()
        }
    }

    /**
     * Listeners are created with this activity at construction time, before onCreate, and attached
     * to their pollers in onCreate.
     */
    private var pageListener = PageListener(this)

    private var diffusionListener = DiffusionListener(this)

    private var myEventListener = MyEventListener(this)

    private var freeBetPollingListener = FreeBetPollingListener(this)

    /**
     * Each header tab sends its action, records it as the selected tab and yields the tab type
     * highlighted at the end. The left panel button opens KPageDelegate full screen and yields
     * null, so the highlight stays as it was; any other view returns before highlighting.
     */
    override fun onClick(v: View?) {
        val tab = if (v == findViewById<View>(R.id.left_panel_btn)) {
            showFullScreenFragment(KPageDelegate.newInstance())
            null
        } else if (v == findViewById<View>(R.id.header_home)) {
            activityToFragmentViewModel.sendAction(What.GO_TO_HOME)
            activityToFragmentViewModel.setSelectedTab(What.GO_TO_HOME)
            Constants.SbkHeaderTabType.HOME
        } else if (v == findViewById<View>(R.id.header_inplay)) {
            activityToFragmentViewModel.sendAction(What.GO_TO_MOP_INPLAY)
            activityToFragmentViewModel.setSelectedTab(What.GO_TO_MOP_INPLAY)
            Constants.SbkHeaderTabType.INPLAY
        } else if (v == findViewById<View>(R.id.header_upcoming)) {
            activityToFragmentViewModel.sendAction(What.GO_TO_MOP_UPCOMING)
            activityToFragmentViewModel.setSelectedTab(What.GO_TO_MOP_UPCOMING)
            Constants.SbkHeaderTabType.UPCOMING
        } else if (v == findViewById<View>(R.id.header_today)) {
            activityToFragmentViewModel.sendAction(What.GO_TO_TODAY)
            activityToFragmentViewModel.setSelectedTab(What.GO_TO_TODAY)
            Constants.SbkHeaderTabType.TODAY
        } else if (v == findViewById<View>(R.id.header_early)) {
            activityToFragmentViewModel.sendAction(What.GO_TO_EARLY)
            activityToFragmentViewModel.setSelectedTab(What.GO_TO_EARLY)
            Constants.SbkHeaderTabType.EARLY
        } else if (v == findViewById<View>(R.id.header_outrights)) {
            activityToFragmentViewModel.sendAction(What.GO_TO_OUTRIGHT)
            activityToFragmentViewModel.setSelectedTab(What.GO_TO_OUTRIGHT)
            Constants.SbkHeaderTabType.OUTRIGHTS
        } else if (v == findViewById<View>(R.id.header_parlay)) {
            activityToFragmentViewModel.sendAction(What.GO_TO_PARLAY)
            activityToFragmentViewModel.setSelectedTab(What.GO_TO_PARLAY)
            Constants.SbkHeaderTabType.PARLAY
        } else if (v == findViewById<View>(R.id.header_price_boost)) {
            activityToFragmentViewModel.sendAction(What.GO_TO_PRICE_BOOST)
            activityToFragmentViewModel.setSelectedTab(What.GO_TO_PRICE_BOOST)
            Constants.SbkHeaderTabType.PRICE_BOOST
        } else {
            return
        }
        highlightHeaderTab(tab)
    }

    /**
     * Same 3000 ms window as showVersionInfo but needs six taps, since the count must exceed 5.
     * Both methods share refreshCount and lastRefreshTime, so taps on either feed one counter.
     */
    private fun showMyBetDebugInfo() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastRefreshTime > 3000) {
            refreshCount = 0
            lastRefreshTime = currentTime
        }
        refreshCount++
        if (refreshCount > 5) {
            refreshCount = 0
            showToastWithOk(provider.getDebugInfo().toString())
        }
    }

    /**
     * Every poller is started on each resume with 0 as second argument; the my-event and free bet
     * intervals are read from preferences here, so a changed preference applies from the next
     * resume.
     */
    override fun onResume() {
        super.onResume()
        checkLaunchState()
        ScreenHandler.resume()
        pagePoller.start(pollingInterval, 0)
        diffusionPoller.start(longPollingInterval, 0)
        myEventPoller.start(pref.myEventCheckInterval, 0)
        freeBetPoller.start(pref.freebetPollingTime, 0)
        mainActivityViewModel.startPolling()
        registerNetworkCallback()
    }

    /**
     * DiffusionManager is paused in onPause and stopped here once the activity is no longer
     * visible.
     */
    override fun onStop() {
        super.onStop()
        DiffusionManager.stop()
    }

    /**
     * Mirrors onResume: every poller started there is stopped, and the network callback is
     * unregistered.
     */
    override fun onPause() {
        super.onPause()
        DiffusionManager.pause()
        ScreenHandler.pause()
        pagePoller.stop()
        diffusionPoller.stop()
        myEventPoller.stop()
        freeBetPoller.stop()
        mainActivityViewModel.stopPolling()
        unregisterNetworkCallback()
    }

    /**
     * Does nothing before the first registration; afterwards the field still holds the old
     * callback until the next resume replaces it.
     */
    private fun unregisterNetworkCallback() {
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
    }

    /**
     * Passes the home tab to onClick, so the home action, selected tab and highlight follow the
     * same path as a user tap.
     */
    private fun showNoMarketSelection() {
        showToast(CmsText.getText(CmsKey.no_market_selection_available))
        onClick(findViewById<TextView>(R.id.header_home))
    }

    /**
     * Passes the launch parameters and the resolved message text on to SbkErrorActivity, then ends
     * this activity.
     */
    private fun showErrorActivity(key: CmsKey) {
        startActivity(Intent(this, SbkErrorActivity::class.java).apply {
            putExtra("extra_launch_parameters", sbkParameter)
            putExtra("msg_error", CmsText.getText(key))
        })
        finish()
    }

    /**
     * Like showToast but with an OK button whose text comes from CMS, and committed with a plain
     * commit.
     */
    private fun showToastWithOk(msg: Any?) {
        if (!isResumed()) return

        if (msg is String) {
            findViewById<View>(R.id.toast_fragment).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.toast_fragment,
                    ToastFragment.newInstance(
                        msg,
                        CmsText.getText(CmsKey.ok)
                    ))
                .commit()
        }
    }

    private fun closeToast() {
        if (!isResumed()) return
        supportFragmentManager.findFragmentById(R.id.toast_fragment)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        findViewById<View>(R.id.toast_fragment).visibility =
            View.GONE
    }

    /**
     * duration and width are handed to ToastFragment.newTimedInstance unchanged.
     */
    private fun showTimedToast(msg: Any?, duration: Long, width: Int? = null) {
        if (!isResumed()) return
        if (msg is String) {
            findViewById<View>(R.id.toast_fragment).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.toast_fragment,
                    ToastFragment.newTimedInstance(msg,
                        duration,
                        width))
                .commitAllowingStateLoss()
        }
    }

    /**
     * The constraint set is cloned from the live layout so other constraints stay as they are. It
     * pins the layer's top to the parent's top and sets its height to 0, which in ConstraintLayout
     * means match constraints, so the layer stretches between that top and its bottom constraint
     * from the layout.
     */
    private fun showAllMarketFragment(fragment: Any?) {
        if (!isResumed()) return
        if (fragment is Fragment) {
            val set = ConstraintSet()
            set.clone(mainConstraintLayout)
            set.constrainHeight(R.id.all_market_fragment, 0)
            set.connect(R.id.all_market_fragment,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP)
            set.applyTo(mainConstraintLayout)
            findViewById<View>(R.id.all_market_fragment).visibility = View.VISIBLE
            supportFragmentManager.beginTransaction()
                .replace(R.id.all_market_fragment, fragment).commit()
        }
    }

    /**
     * The bet container view; each slip or receipt show makes it visible, and a close hides it
     * only when it removes a fragment.
     */
    private lateinit var layerJalveDor: View

    /**
     * Returns false without changes when not resumed; otherwise shows the container and replaces
     * its content with a new full slip.
     */
    private fun showFullJalveDor():Boolean {
        if (!isResumed()) return false
        layerJalveDor.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.bet_fragment, JalveDorFragment())
            .commit()
            return true
    }

    /**
     * Does not touch layerJalveDor's visibility; an empty container or an open slip leaves
     * everything as is.
     */
    private fun closeBetFragmentIfNotSlip() {
        if (!isResumed()) return
        val bottomSlip = supportFragmentManager.findFragmentById(R.id.bet_fragment)
        if (bottomSlip !is JalveDorFragment && bottomSlip !is QuickBetFragment
        ) {
            bottomSlip?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        }
    }

    /**
     * Tells the view model and turns the my-events dot on at once, without waiting for the poller.
     */
    private fun onAddFavorEvent() {
        mainActivityViewModel.onFavorEventAdded()
        setMyEventsDot(true)
    }

    /**
     * A null result returns false before the lifecycle check; the view model is told a receipt was
     * shown before the fragment transaction is committed.
     */
    private fun showFullBetReceipt(result: JalveDorResult?): Boolean {
        if (result != null) {
            if (!isResumed()) return false
            mainActivityViewModel.onBetReceiptShown()
            val receiptFragment: JalveDorFragmentBase = BetReceiptFragment()
            receiptFragment.setResult(result)
            layerJalveDor.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().replace(R.id.bet_fragment, receiptFragment)
                .commit()
            return true
        }
        return false
    }

    /**
     * Stop then start resets the timer with the interval read now from preferences.
     */
    private fun restartMyEventPoller() {
        myEventPoller.stop()
        myEventPoller.start(pref.myEventCheckInterval, 0)
    }

    private fun showQuickJalveDor() : Boolean{
        if (!isResumed()) return false
        layerJalveDor.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.bet_fragment, QuickBetFragment())
            .commit()
        return true
    }

    /**
     * REFRESH_BY_CLOSE_BET_SLIP is sent whenever the activity is resumed, even if the container is
     * empty; any fragment in bet_fragment is removed, whatever its type. closeQuickBetLayer
     * follows the same steps.
     */
    private fun closeFullBetLayer(): Boolean {
        if (!isResumed()) return false
        activityToFragmentViewModel.sendAction(What.REFRESH_BY_CLOSE_BET_SLIP)
        val bottomSlip = supportFragmentManager.findFragmentById(R.id.bet_fragment)
        if (bottomSlip != null) {
            layerJalveDor.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(bottomSlip)
                .commit()
            return true
        }
        return false
    }

    private fun showQuickBetReceipt(result: JalveDorResult?) : Boolean{
        if (result != null) {
            if (!isResumed()) return false
            mainActivityViewModel.onBetReceiptShown()
            val receiptFragment: JalveDorFragmentBase = QuickBetReceiptFragment()
            receiptFragment.setResult(result)
            layerJalveDor.visibility = View.VISIBLE
            supportFragmentManager.beginTransaction().replace(R.id.bet_fragment, receiptFragment)
                .commit()
            return true
        }
        return false
    }

    private fun closeQuickBetLayer():Boolean {
        if (!isResumed()) return false
        activityToFragmentViewModel.sendAction(What.REFRESH_BY_CLOSE_BET_SLIP)

        val bottomSlip = supportFragmentManager.findFragmentById(R.id.bet_fragment)
        if (bottomSlip != null) {
            layerJalveDor.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(bottomSlip)
                .commit()
            return true
        }
        return false
    }


    /**
     * Called before each bottom navigation except JalveDor, and for CLOSE_ALL_MARKET_LAYER.
     */
    private fun closeAllMarket() {
        if (!isResumed()) return
        supportFragmentManager.findFragmentById(R.id.all_market_fragment)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        findViewById<View>(R.id.all_market_fragment).visibility = View.GONE
    }

    /**
     * For HttpError the payload must be a What code, which is passed on to onFragmentAction as if
     * a fragment had sent it; other payloads and unlisted actions are ignored.
     */
    private fun handleJalveDorAction(action: JalveDorAction, data: Any?) {
        when (action) {
            JalveDorAction.ShowQuickBet -> {
                showQuickJalveDor()
            }
            JalveDorAction.NotifyExceedMaxSelection -> {
                showToast(CmsText.getText(CmsKey.msg_max_10_selections_jalvedor))
            }
            JalveDorAction.HttpError -> {
                val what = data as? What
                if (what != null) {
                    onFragmentAction(what)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Unregisters with the same class-name key used in onCreate, before the superclass tears down.
     */
    override fun onDestroy() {
        ActivityEventBus.unregister(SbkMainActivity::class.java.name)
        ActivityEventBus.unregisterSecondary(SbkMainActivity::class.java.name)
        super.onDestroy()
    }

    /**
     * The activity serves both as context and as listener, so results reach onNetworkStateChange.
     */
    private fun registerNetworkCallback() {
        networkCallback = NetworkStateCallback().apply {
            register(this@SbkMainActivity, this@SbkMainActivity)
        }
    }
}

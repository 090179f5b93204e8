/*
 * Hosts the main ViewPager2, whose page 1 is a HomeFragment with its own nav controller and whose
 * page 0 holds the banking navigation. It turns MemberHomeViewModel events into page switches,
 * navigation, bottom sheets and dialogs. onCreate wires the pager and every observer, then passes
 * the launch intent to handleLaunchData and handleDynamicLink; onNewIntent repeats those two calls
 * for later intents. onResume clears the app's background flag, restarts the session job for
 * logged-in members and registers the unread-message receiver once, while onPause reports
 * background state to the view model. splashCompleted and postLoginHeroBannerShown survive
 * recreation through the saved-instance bundle and gate the refresh checks and the post-login home
 * switch.
 */
package com.v9.app

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.transition.Fade
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import base.BaseActivity

import app.common.base.FragmentHostBottomSheet

import app.util.dismissBottomSheet
import app.util.showAsBottomSheet
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.quanetix.chat.api.model.Information
import com.quanetix.chat.api.model.KFInitModeBase
import com.quanetix.chat.utils.CommonUtils
import com.quanetix.chat.utils.SharedPreferencesUtil
import com.v9.app.common.lib.kefu.V9KFChatActivity
import com.v9.app.common.ui.forbidden.LocationForbiddenFragment
import com.v9.app.common.ui.maintenance.MaintenanceFragment
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.data.services.model.base.Maintenance
import com.v9.app.domain.type.AnalyticEventType
import com.v9.app.domain.type.AnalyticSessionType
import com.v9.app.domain.type.CurrencyCodeType
import com.v9.app.domain.type.LeftPageActionType
import com.v9.app.domain.type.TutorialPageType
import com.v9.app.ui.banking.BankingMainFragment
import com.v9.app.ui.banking.BankingNavigationFragment
import com.v9.app.ui.euro.details.EuroDetailsFragment
import com.v9.app.ui.home.HomeFragment
import com.v9.app.ui.product.main.SportsProductFragment
import com.v9.app.ui.splash.SplashFragment
import com.v9.app.ui.tutorial.TutorialFragment
import com.selvenia.v9.R

import app.databinding2.ViewPagerLayoutBinding as ActivityMainBinding

import helper.ActivityHost
import app.koin.SportBookNavigator

import java.lang.reflect.Field
import java.util.Locale

import app.kefu.KefuChatApi
import app.kefu.PushMessageReceiver2

import app.util.showAlertDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import language2.LanguageType

import app.binding.MainPagerAdapter
import app.binding.MemberHomeViewModel

import app.popup.AutoLogout
import app.popup.SportLobbyPipManager

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

import tutorial.TutorialArgs

/**
 * Koin supplies the view model, and handleSessionInvalid below is the ActivityHost override that
 * the auto-logout callback and the session observer both use.
 */
class MainActivity : BaseActivity(), KoinComponent, ActivityHost {

    /**
     * Assigned in onCreate before any observer or pager callback reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Renames the generated getter so it does not clash on the JVM with the explicit
     * getMainViewModel() below, which has the same signature.
     */
    @get:JvmName("mainViewModelProperty")
    val mainViewModel: MemberHomeViewModel by viewModel()
    /**
     * Built at construction with this activity as the host, so the adapter exists before onCreate
     * sets it on the pager.
     */
    private val pagerAdapter = MainPagerAdapter(this)

    /**
     * Stays false through the first onResume's unread check, so the unread flag is only re-raised
     * on later returns from background.
     */
    @JvmField var hasResumed = false
    /**
     * Set by a back press while page 2 is shown; the next onResume consumes it and scrolls back to
     * page 1.
     */
    private var pendingHomeTabReset = false
    /**
     * While false, onResume skips the refresh checks and the post-login hero-banner observer does
     * nothing.
     */
    var splashCompleted = false
    /**
     * Ensures the post-login switch to the home tab happens at most once, including across
     * activity recreation.
     */
    private var postLoginHeroBannerShown = false
    /**
     * Bundle keys used by onSaveInstanceState and by the restore step in onCreate; both sides must
     * use the same strings.
     */
    private val splashCompletedKey = "isSplashCompleted"
    private val heroBannerShownKey = "isPostLoginHeroBannerShowed"
    /**
     * Created on the first maintenance event and reused, so later events update the same sheet
     * instance; cleared in onDestroy.
     */
    private var maintenanceFragment: MaintenanceFragment? = null
    /**
     * Guards registerReceiver in onResume so repeated resumes register the receiver only once.
     */
    private var kefuReceiverRegistered = false

    /**
     * A single lambda instance is handed to AutoLogout on every start, so each call passes the
     * same listener object.
     */
    private val inActivitySessionCallback = { handleSessionInvalid() }
    /**
     * Lazy, so the receiver is created on first registration; each broadcast raises unreadCsFlag
     * and enables setHasUnreadCs, the same pair that openCustomerService resets.
     */
    private val kefuUnreadReceiver by lazy {
        PushMessageReceiver2 { mainViewModel.unreadCsFlag.value = true; mainViewModel.setHasUnreadCs.setEnabled(true) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(window) {
            // Window features must be requested before setContentView below; requesting them
            // afterwards throws. (Before super.onCreate: the build's AppCompat 1.3.1 already sets its
            // content there, when fragment 1.5.1's host adds its menu provider.)
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            // These fades play when another activity is started with
            // ActivityOptions.makeSceneTransitionAnimation, as openCustomerService does.
            exitTransition = Fade()
            enterTransition = Fade()
        }
        super.onCreate(savedInstanceState)

        // The layout must exist before the pager setup and the observers below touch binding.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only a recreated activity has a bundle; on a fresh start both flags keep their false
        // defaults.
        savedInstanceState?.let { state ->
            splashCompleted = state.getBoolean(splashCompletedKey, false)
            postLoginHeroBannerShown = state.getBoolean(heroBannerShownKey, false)
        }

        // 初始化 ViewPager2
        binding.pager.apply {
            // Pages are looked up elsewhere by the tag "f" plus their index, for example "f1" for
            // the home page.
            adapter = pagerAdapter
            // Keeps neighbouring pages alive, so findFragmentByTag can still find page 0 or 1
            // while another page is shown.
            offscreenPageLimit = 3
            // Starts on the home page; false skips the scroll animation.
            setCurrentItem(1, false)
            // Swiping starts disabled; isSbkBeingSingleShown and setSwipeEnabled toggle it later.
            isUserInputEnabled = false

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Only the home page runs fullscreen; selecting any other page restores the
                    // visible system bars.
                    applyFullscreenMode(position == 1)
                }
            })
            // Make horizontal swiping less sensitive by enlarging the inner RecyclerView's touch slop
            val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[this] as RecyclerView

            val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // Multiplies the existing slop by 8, so a slop of 16 px becomes 128 px of travel
            // before a horizontal drag starts paging.
            touchSlopField.set(recyclerView, touchSlop * 8)
        }

        // ----------------- 行為觀察 -----------------
        mainViewModel.memberData.observe(this) {
            // Any change in member data, such as a login or logout, re-evaluates whether the
            // auto-logout timer should run.
            updateAutoLogoutState()
        }

        // The same handler runs when AutoLogout fires, so both paths share one logout dialog.
        mainViewModel.sessionInvalidEvent.observe(this) {
            handleSessionInvalid()
        }

        mainViewModel.showLeftPageBankingAction.observe(this) { leftPageActionType ->
            showBankingLeftPage(leftPageActionType)
        }

        mainViewModel.maintenanceData.observe(this) { data ->
            showMaintenance(data)
        }

        // An empty string means no request, so only a non-empty source opens the chat.
        mainViewModel.isNeedOpenCustomerService.observe(this) { from ->
            if (from.isNotEmpty()) {
                openCustomerService(from)
            }
        }

        // distinctUntilChanged ignores repeated equal values, so the swipe state and tutorial
        // react only to real changes; swiping is blocked while the sports book is shown alone.
        mainViewModel.isSbkBeingSingleShown.distinctUntilChanged().observe(this) { isSbkBeingShown ->
            binding.pager.isUserInputEnabled = !isSbkBeingShown
            if (isSbkBeingShown) {
                // lifecycleScope cancels the 500 ms wait if the activity is destroyed first, so
                // the tutorial is never shown on a dead activity.
                lifecycleScope.launch {
                    delay(500)
                    showSbkJalveDorTutorial()
                }
            }
        }

        mainViewModel.locationForbiddenEvent.observe(this) {
            showLocationForbidden()
        }

        mainViewModel.maintenanceScreenEvent.observe(this) {
            showMaintenanceScreen()
        }

        // The switch to home needs all three conditions: the view model asks for it, the splash
        // has finished, and it has not yet happened.
        mainViewModel.isShowHeroBannerPostLogin.distinctUntilChanged().observe(this) { isShow ->
            if (isShow && splashCompleted && !postLoginHeroBannerShown) {
                postLoginHeroBannerShown = true
                selectHomeTab()
            }
        }

        // Page 1 was selected before the page callback was registered, so fullscreen is applied
        // directly here for the starting page.
        applyFullscreenMode(true)
        // The callback is always enabled, so the default back behaviour never runs: page 1 pops
        // inside HomeFragment, page 2 defers to onResume, and other pages finish only while
        // swiping is disabled.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {
            if (binding.pager.currentItem == 1) {
                // True when the current navigation fragment consumes the back press or navigateUp
                // pops a destination; a missing HomeFragment counts as false.
                val backPressedResult = getHomeFragment()?.run { currentNavigationFragment?.onRequestPopBackStackHandled() == true || navController.navigateUp() } ?: false
                if (!backPressedResult) {
                    // With nothing left to pop, back lands on the sports product page instead of
                    // closing the activity.
                    navigateToSportsProduct()
                }
            } else if (binding.pager.currentItem == 2) {
                // Back on page 2 does not change the page now; the next onResume scrolls to page
                // 1.
                pendingHomeTabReset = true
            } else if (!binding.pager.isUserInputEnabled) {
                finish()
            }
        } })

        // handleLaunchData may stash the extra on the activity's intent when the home page is not
        // ready yet.
        handleLaunchData(intent)
        handleDynamicLink(intent)
    }

    /**
     * Cancels the view model's session and bts jobs so they stop working for a destroyed activity.
     */
    override fun onDestroy() {
        unregisterReceiver(kefuUnreadReceiver)
        mainViewModel.interruptSessionJob()
        mainViewModel.isSessionJobActive.value = false
        maintenanceFragment = null
        mainViewModel.btsJob?.cancel()
        super.onDestroy()
    }

    /**
     * The PIP flag is set before super.onPause, and the last-active time is saved along with the
     * background state.
     */
    override fun onPause() {
        SportLobbyPipManager.isPipLaunched = true
        super.onPause()
        mainViewModel.updateBackgroundState(true)
        mainViewModel.saveLastActiveTime()
    }

    /**
     * Runs all of its work only when the application object is a V9App.
     */
    override fun onResume() {
        super.onResume()
        (application as? V9App)?.let { v9App ->
            val hasUnreadCS = mainViewModel.hasUnreadCs.isEnabled()
            // Re-raises the unread flag only after a return from background, never on the first
            // resume.
            if (hasUnreadCS && hasResumed && v9App.isBackground) {
                try {
                    runOnUiThread {
                        mainViewModel.unreadCsFlag.value = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (v9App.isBackground) {
                AnalyticManager.logEvent(AnalyticEventType.ScreenView("Back From Background"))
            }

            // Cleared after the background check above, so the analytics event fires once per
            // return.
            v9App.isBackground = false

            if (!hasResumed) {
                hasResumed = true
            }
            // Consumes the flag set by back on page 2 and animates back to the home page.
            if (pendingHomeTabReset) {
                pendingHomeTabReset = false
                binding.pager.setCurrentItem(1, true)
            }
            // Each resume by a logged-in member stops and restarts the session job.
            if (mainViewModel.isLoggedIn()) {
                restartSessionJob()
            }

            // The broadcast action that kefuUnreadReceiver listens for.
            val unreadItemFilter = IntentFilter().apply {
                addAction("kf_unreadCountBrocast")
            }

            // The receiver is registered on the first resume and unregistered only in onDestroy.
            if (!kefuReceiverRegistered) {
                registerReceiver(kefuUnreadReceiver, unreadItemFilter)
                kefuReceiverRegistered = true
            }

            // The cast yields null when nothing is stored or the object has another type, and the
            // unread fetch then receives a null userId.
            val initInfo = SharedPreferencesUtil.getObject(
                this@MainActivity, "kf_last_current_initModel") as? KFInitModeBase
            mainViewModel.fetchUnreadMsgSize(initInfo?.userId)

            // These refresh checks wait until the splash has finished.
            if (splashCompleted) {
                mainViewModel.checkRefreshFlags()
                mainViewModel.checkBiUpdate()
                mainViewModel.checkIsNeedOpenCustomerService()
            }
        }
    }

    /**
     * Forces a font scale of 1 and night mode on every configuration; the override must be applied
     * before resources are first created, so it runs here rather than in onCreate.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = Configuration(newBase.getResources().getConfiguration())
        configuration.fontScale = 1f
        // Clears only the night bits and sets them to NIGHT_YES, keeping the type bits; for
        // example NIGHT_NO with TYPE_NORMAL becomes NIGHT_YES with TYPE_NORMAL.
        configuration.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            Configuration.UI_MODE_NIGHT_YES
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }

    /**
     * Intents delivered to the running activity go through the same launch-data and dynamic-link
     * handling as the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleLaunchData(intent)
        handleDynamicLink(intent)
    }

    /**
     * Saves the flags that onCreate restores on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(splashCompletedKey, this.splashCompleted)
        outState.putBoolean(heroBannerShownKey, postLoginHeroBannerShown)
        super.onSaveInstanceState(outState)
    }

    /**
     * Every touch or key event restarts the auto-logout countdown with the shared callback.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        AutoLogout.startAutoLogout(inActivitySessionCallback)
    }

    fun getHomeFragment(): HomeFragment? {
        // "f1" is the tag of pager page 1; this returns null before that page exists or when it is
        // not a HomeFragment.
        return supportFragmentManager.findFragmentByTag("f1") as? HomeFragment
    }

    fun getMainViewModel(): MemberHomeViewModel {
        return mainViewModel
    }

    /**
     * Listeners are bound to this activity, so no callback runs after it stops; failures are
     * ignored and a result without a link changes nothing.
     */
    fun handleDynamicLink(intent: Intent?) {
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                pendingDynamicLinkData?.link?.let { deepLink ->
                    mainViewModel.setDeepLinkUrl(deepLink.toString())
                }
            }
            .addOnFailureListener(this) { }
    }

    /**
     * Does nothing when already on the sports product page; otherwise it resets the home back
     * stack and navigates to sportsProductFragment.
     */
    fun navigateToSportsProduct() {
        val navController = getCurrentNavController()
        val currentDestination = navController?.currentDestination

        // Check if we're currently on sports product page
        val isOnSportsProduct = navController != null &&
            currentDestination != null &&
            currentDestination.id == R.id.sportsProductFragment

        if (isOnSportsProduct) {
            return
        }

        // First, switch to Home tab if not already selected
        if (binding.pager.currentItem != 1) {
            // Navigate back to home root first
            getCurrentNavController()?.let { navController ->
                val homeGraph = navController.currentBackStack.value.getOrNull(1)
                homeGraph?.destination?.let { homeHomeFragmentDest ->
                    navController.popBackStack(homeHomeFragmentDest.id, false)
                }
            }
            // getCurrentNavController depends on the current page, so the controller is fetched
            // again below after this switch.
            selectHomeTab()
        }

        // Navigate to sports product page
        getCurrentNavController()?.let { navController ->
            val homeGraph = navController.currentBackStack.value.getOrNull(0)
            // Pops to the destination of the bottom back-stack entry, then pushes the sports
            // product page on top of it.
            homeGraph?.destination?.let { homeHomeFragmentDest ->
                navController.popBackStack(homeHomeFragmentDest.id, false)
                navController.navigate(R.id.sportsProductFragment, null, null)
            }
        }
    }

    /**
     * Animated switch to page 1, the home page.
     */
    fun selectHomeTab() {
        binding.pager.apply {
            val homeTabIndex = 1
            setCurrentItem(homeTabIndex, true)
        }
    }

    /**
     * Pops one entry from the current page's nav stack, then shows the forbidden screen as a sheet
     * whose back button dismisses it.
     */
    fun showLocationForbidden() {
        getCurrentNavController()?.popBackStack()
        val fragment = LocationForbiddenFragment().apply {
            showBackButton { dismissBottomSheet(this@MainActivity) }
        }

        fragment.showAsBottomSheet(this)
    }

    /**
     * Leaves a web view, moves off the sports book or home destination to the sports product page,
     * and cancels that page's pending requests before showing the maintenance sheet.
     */
    fun showMaintenance(data: Maintenance) {
        val homeFragment = getHomeFragment()
        if (homeFragment != null) {
            if (homeFragment.navController.currentDestination?.id == R.id.webViewFragment) {
                homeFragment.navController.popBackStack()
            }
            if (SportBookNavigator.isImsbkOrHome(homeFragment.navController.currentDestination)) {
                homeFragment.mainActivity?.navigateToSportsProduct()
            }

            (homeFragment.currentNavigationFragment as? SportsProductFragment)?.cancelPendingRequests()
        }

        // Reused instance, so a repeated maintenance event updates the existing fragment with the
        // new data.
        if (maintenanceFragment == null) {
            maintenanceFragment = MaintenanceFragment()
        }

        maintenanceFragment?.let {
            it.setMaintenance(data)
            it.showAsBottomSheet(this)
        }
    }

    /**
     * Unlike showMaintenance, builds a fresh fragment on every call and adds a back button that
     * dismisses it.
     */
    fun showMaintenanceScreen() {
        getCurrentNavController()?.popBackStack()
        val fragment = MaintenanceFragment().apply {
            showBackButton { dismissBottomSheet(this@MainActivity) }
        }

        fragment.showAsBottomSheet(this)
    }

    /**
     * Null whenever the current page is not a HomeFragment, for example while the banking page 0
     * is shown.
     */
    fun getCurrentNavController() =
        (supportFragmentManager.findFragmentByTag("f${binding.pager.currentItem}") as? HomeFragment)
            ?.navController

    /**
     * Also changed by the isSbkBeingSingleShown observer, so the last caller wins.
     */
    fun setSwipeEnabled(isEnabled: Boolean) {
        binding.pager.isUserInputEnabled = isEnabled
    }

    /**
     * The system bars are always transparent and edge-to-edge; fullscreen additionally hides them
     * with sticky immersive mode and lets content use the cutout area on API 28 and above.
     */
    fun applyFullscreenMode(isFullscreen: Boolean) {
        with(window) {
            setStatusBarColor(ContextCompat.getColor(context, android.R.color.transparent))
            setNavigationBarColor(
                ContextCompat.getColor(context, android.R.color.transparent))
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }

        if (isFullscreen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window?.attributes?.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide navigation bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
        }
    }

    /**
     * When the home page is ready and not showing the splash, the "data" extra is parsed as JSON;
     * otherwise the extra is kept on the activity's own intent.
     */
    fun handleLaunchData(intent: Intent?) {
        try {
            if (getHomeFragment() != null && getHomeFragment()?.currentNavigationFragment !is SplashFragment) {
                val launch = intent?.getStringExtra("data")
                val map = Gson().fromJson(launch, Map::class.java)
                // Without an "event" key the method returns and handles nothing.
                val event = map["event"] ?: return
                val value = map["value"]

                if (event == "promotion") {
                    (value as? String)?.let { promotionId ->
                        getHomeFragment()?.openPromotion(promotionId)
                    }
                } else if (event == "pip") {
                    (value as? String)?.let { rawValue ->
                        try {
                            val referInfo = JSONObject(rawValue)
                            // JSONObject parses an integer literal as Int, so
                            // {"event_id":12,"from":0} opens match 12, while a quoted "12" yields
                            // null and is skipped.
                            val eventId = referInfo["event_id"] as? Int
                            if (eventId != null && referInfo["from"] == 0) {
                                getHomeFragment()?.apply {
                                    // If the topmost fragment is a bottom sheet showing
                                    // EuroDetailsFragment, it is dismissed and flushed first so
                                    // that only one details sheet is shown.
                                    val currentBottomSheet = mainActivity?.supportFragmentManager
                                        ?.fragments?.lastOrNull() as? FragmentHostBottomSheet
                                    if (currentBottomSheet != null &&
                                        currentBottomSheet.contentFragment is EuroDetailsFragment
                                    ) {
                                        currentBottomSheet.dismiss()
                                        currentBottomSheet.parentFragmentManager.executePendingTransactions()
                                    }
                                    val currentActivity = mainActivity
                                    if (currentActivity != null) {
                                        val arguments = Bundle()
                                        arguments.putInt("euroMatchId", eventId)
                                        EuroDetailsFragment().showAsBottomSheet(currentActivity, false, arguments, R.color.dark_171C1F, R.color.dark_171C1F)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                // Logs the raw extra after every handled launch, whatever event it carried.
                println("handleIntennt:Launch-:data:$launch")
            } else {
                // An extra that is already stashed on the activity's intent is kept, and a later
                // one does not replace it.
                if (getIntent()?.getStringExtra("data") != null) {
                    return
                }
                getIntent().putExtra("data", intent?.getStringExtra("data"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the entry, then builds chat Information; the channel follows currency when logged in
     * and language otherwise, so both a THB member and a logged-out Thai user get the THB channel.
     */
    fun openCustomerService(from: String) {
        AnalyticManager.logEvent(AnalyticEventType.Action(
            "customer_service",
            "enter_cs",
            mapOf("from" to from)
        ))
        val information = Information()
        // An empty name is used when no member data is loaded; the pid is then replaced by the
        // device id below.
        val memberName = mainViewModel.memberData.value?.memberName ?: ""
        information.setPid(memberName)
        information.setUserName(memberName)
        val channelId = if (mainViewModel.isLoggedIn()) {
            if (mainViewModel.memberCurrencyCode.getCurrencyCode() == CurrencyCodeType.THB.code) {
                KEFU_THB_CHANNEL_ID
            } else {
                KEFU_DEFAULT_CHANNEL_ID
            }
        } else {
            when (mainViewModel.language.detectLanguage()) {
                LanguageType.THAILAND -> KEFU_THB_CHANNEL_ID
                else -> KEFU_DEFAULT_CHANNEL_ID
            }
        }
        information.setChannelId(channelId)
        information.setLocale(mainViewModel.language.detectLanguage().languageCode)
        // Without the SDK-initialised flag the chat is not opened and only an error is logged, yet
        // the unread flags are still cleared at the end.
        if (!SharedPreferencesUtil.getBooleanData(this, "kf_config_initsdk", false)) {
            Log.e(
                KefuChatApi.TAG,
                "\u8bf7\u5728Application\u4e2d\u8c03\u7528\u3010KFNewApi.initKFSDK()\u3011\u6765\u521d\u59cb\u5316SDK!"
            )
        } else {
            if (TextUtils.isEmpty(information.getPid())) {
                information.setPid(CommonUtils.getDeviceId(this))
            }
            val locale = information.getLocale()
            SharedPreferencesUtil.saveObject(
                this, "KFLanguage",
                if (!TextUtils.isEmpty(locale)) {
                    // Maps the language code to a chat locale, for example "vi" to vi_VN; any
                    // other or empty code falls back to zh_CN.
                    when (locale) {
                        "zh" -> Locale("zh", "CN")
                        "en" -> Locale("en")
                        "vi" -> Locale("vi", "VN")
                        "th" -> Locale("th", "TH")
                        else -> Locale("zh", "CN")
                    }
                } else {
                    Locale("zh", "CN")
                }
            )
            val chatIntent = Intent(this, V9KFChatActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("kf_bundle_info", information)
            chatIntent.putExtra("kf_bundle_information", bundle)
            // NEW_TASK is added to the chat intent, which is started with the scene transition
            // that uses the fades set in onCreate.
            chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chatIntent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        }
        // Resets the same pair that kefuUnreadReceiver raises.
        mainViewModel.unreadCsFlag.value = false
        mainViewModel.setHasUnreadCs.setEnabled(false)
    }

    /**
     * Switches to page 0 and forwards the action only when that page's current fragment is
     * BankingMainFragment; in any other state the action is dropped.
     */
    fun showBankingLeftPage(leftPageActionType: LeftPageActionType) {
        binding.pager.apply {
            val bankingTabIndex = 0
            setCurrentItem(bankingTabIndex, true)
            val navigationFragment = supportFragmentManager.findFragmentByTag("f${bankingTabIndex}")
            (navigationFragment as? BankingNavigationFragment)?.let { fragment ->
                (fragment.currentNavigationFragment as? BankingMainFragment)
                    ?.applyLeftPageAction(leftPageActionType)
            }
        }
    }

    /**
     * Acts only when the wanted state differs from AutoLogout.active: turning on starts the timer,
     * and turning off removes pending callbacks and clears listeners.
     */
    fun updateAutoLogoutState() {
        val curActive = getMainViewModel().isLoggedIn() && getMainViewModel().autoLogOut.isEnabled()
        if (AutoLogout.active != curActive) {
            AutoLogout.active = curActive
            println("AutoLogoutManager:$curActive ")
            if (curActive) {
                AutoLogout.startAutoLogout(inActivitySessionCallback)
            } else {
                AutoLogout.handler?.removeCallbacksAndMessages(null)
                AutoLogout.listeners.clear()
            }
        }
    }

    /**
     * Does nothing for a logged-out member; otherwise it invalidates the session, logs it and
     * shows a dialog whose confirm action clears the session.
     */
    override fun handleSessionInvalid() {
        if (mainViewModel.isLoggedIn()) {
            mainViewModel.invalidateSession()
            AnalyticManager.logEvent(AnalyticEventType.Session(AnalyticSessionType.InvalidSession))
            this.showAlertDialog(getString(R.string.alert_logout_from_device_msg),
                getString(R.string.code_sso_token_expired_title), null,
                { mainViewModel.clearSession() })
        }
    }

    fun refreshUserData() {
        mainViewModel.fetchUserVerificationInfo()
    }

    /**
     * Interrupts the current job before starting another.
     */
    fun restartSessionJob() {
        getMainViewModel().run { interruptSessionJob(); restartSessionJob() }
    }

    fun showSbkJalveDorTutorial() {
        val type = TutorialPageType.SBKJalveDor
        // The tutorial sheet appears only when the tutorial store says this page type should show
        // it.
        if (mainViewModel.showTutorial.shouldShowTutorial(type)) {
            TutorialFragment().showAsBottomSheet(this, false, TutorialArgs(hashMapOf("pageType" to type)).toBundle())
        }
    }

    /**
     * Channel ids chosen by openCustomerService from login state, currency and language.
     */
    private companion object {
        const val KEFU_THB_CHANNEL_ID = "YOUR_KEFU_THB_CHANNEL_ID"
        const val KEFU_DEFAULT_CHANNEL_ID = "YOUR_KEFU_DEFAULT_CHANNEL_ID"
    }
}

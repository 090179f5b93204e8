/*
 * Hosts the main screen: a nested navigation host with a bottom bar, an app bar whose buttons and
 * title margins follow login state, two draggable panels, and the popup and floating-player
 * controllers. onViewCreated finds the NavController, then wires clicks and view model observers
 * to the campaign2 handler objects, which are all built with this fragment and can call its public
 * methods (toolbar updates, back press, launching the velderio or a web view). State is kept both
 * in fields and in static holders (AppGlobals, CampaignBanner, SportLobbyPipManager, AppConfig,
 * SportBookNavigator), and onDestroyView clears them before dropping the binding. When the
 * instance is a BankingNavigationFragment, campaign observers, controllers and the resume refresh
 * are skipped.
 */
package com.v9.app.ui.home

import android.content.ServiceConnection
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.v9.app.MainActivity
import com.v9.app.common.utils.AnalyticManager
import com.v9.app.common.view.NestedScrollableHost
import com.v9.app.domain.entity.LaunchGameProductInfo
import com.v9.app.domain.entity.Member
import com.v9.app.domain.type.AnalyticEventType
import com.v9.app.domain.type.CurrencyCodeType
import com.v9.app.domain.type.PopupLayoutType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductGroupType
import com.v9.app.ui.banking.BankingNavigationFragment
import com.v9.app.ui.euro.details.EuroDetailsFragment
import com.v9.app.ui.product.main.SportsProductFragment
import com.v9.app.ui.webview.EltaTixFragment
import com.selvenia.v9.R
import app.common.base.BaseFragment
import app.common.base.FragmentHostBottomSheet
import app.common.base.DialogLambda
import app.databinding2.AppBarBinding
import app.databinding2.HomeBinding
import app.ui.drag.DraggableView
import app.util.dpToPx
import app.util.showAlertDialog
import app.campaign2.ApiResultObserver
import app.campaign2.CampaignLayoutUpdater
import app.campaign2.CampaignViewModel
import app.campaign2.CampaignResultHandler
import app.campaign2.ForwardingObserver
import app.campaign2.HeroBannerActionHandler
import app.campaign2.HomeClickHandler
import app.campaign2.HomeFragmentCallbacks
import app.campaign2.HomeFragmentHandler
import app.campaign2.HomeNavigationListener
import app.live.GoalState
import eltatix.EltaTixFragmentArgs
import app.banking3.FragmentObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import app.popup.HomeBannerController
import app.popup.AppConfig
import app.popup.CampaignBanner
import app.popup.SportLobbyPipManager
import app.popup.FloatingPipController
import app.koin.AppGlobals
import app.koin.SportBookNavigator
import app.live.GoalUpdateUseCase
import app.misc.DispatchLambda
import app.ui.support.ClickHandler
import app.ui.support.HeroBannerPopup
import app.ui.support.setOnSingleClickListener

/**
 * Left open for subclassing, but onCreateView, onDestroyView, onPause and onResume are final, so a
 * subclass cannot replace the view setup or the lifecycle cleanup.
 */
open class HomeFragment : Fragment(), KoinComponent {

    /**
     * Set in onCreateView and nulled in onDestroyView; helpers read it with ?. so calls that
     * arrive after the view is gone do nothing.
     */
    var binding: HomeBinding? = null
    /**
     * Assigned in onViewCreated; isSportsWebViewOpen, handleBackPress, launchImVelderio and
     * onResume read it, and each throws if it runs before that assignment.
     */
    lateinit var navController: NavController
    /**
     * Set to true by openPromotion just before the banner fetch starts.
     */
    var isPromotionPending: Boolean = false
    var isInitialized = false
    /**
     * Created in onViewCreated only outside banking; onDestroyView clears the static banner and
     * session state only when this is non-null.
     */
    var popupController: HomeBannerController? = null
    /**
     * Created alongside popupController; onDestroyView stops its player.
     */
    var floatingPipController: FloatingPipController? = null

    @JvmField var serviceConnection : ServiceConnection?  = null

    /**
     * Wraps the campaign panel root; it is lateinit and onDestroyView touches it without a check,
     * so onViewCreated must have run first.
     */
    lateinit var dvCampaignShort: DraggableView
    /**
     * Wraps the nested-scroll panel; its layout changes feed captureDragOffset.
     */
    private lateinit var dvEventShort: DraggableView

    /**
     * The getter is exposed to Java under the name campaignViewModel; Koin's viewModel() delegate
     * creates the instance lazily, scoped to this fragment.
     */
    @get:JvmName("campaignViewModel")
    private val viewModel: CampaignViewModel by viewModel()

    var lastSelectedNavId = -1
    /** The Euro match whose stream plays in the floating player (-1: none). */
    @JvmField var lastTabIndex = -1
    /**
     * Stays -1f until captureDragOffset first runs, after which it holds the panel's top plus its
     * translationY.
     */
    private var sportsWebViewTranslationY: Float = -1f


    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED. Answers the overlay permission request of the floating
     * player.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeFragmentCallbacks(this))

    /**
     * Ignores the reported bounds and re-reads the offset after every layout pass; it is added in
     * onViewCreated and removed in onDestroyView.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            captureDragOffset()
        }

    /**
     * Null when the fragment is detached or hosted by another activity type, so every caller that
     * goes through ?. skips its work then.
     */
    val mainActivity: MainActivity?
        get() = context as? MainActivity

    val appBarBinding: AppBarBinding?
        get() = binding?.appBarBinding

    // The fragment shown inside the nested navigation host, if any
    val currentNavigationFragment: BaseFragment<*, *>?
        get() {
            // childFragmentManager throws before attach, so the unattached case returns null
            // first.
            if (!isAdded) return null
            // The primary navigation fragment here is the nav host; its own primary navigation
            // fragment is the shown destination, returned only if it is a BaseFragment.
            val nestedManager = childFragmentManager.primaryNavigationFragment?.childFragmentManager
            return nestedManager?.primaryNavigationFragment as? BaseFragment<*, *>
        }

    /**
     * The login/signup button shows only for a logged-out member when the caller allows it: logged
     * in with true still hides it.
     */
    fun updateBalanceVisibility(isVisible: Boolean) {
        val balanceView = binding?.btnLoginSignup
        balanceView?.isVisible = ((!viewModel.isMemberLoggedIn()) && isVisible)
    }

    private fun setupBottomNav() {
        // Keep the bottom navigation in sync with the NavController's destinations
        val bottomNav = binding?.navView ?: return
        bottomNav.layoutAnimation = null

        // Checks the menu item whose id matches the new destination; destinations with no menu
        // item leave the current selection as it is.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNav.menu.findItem(destination.id)?.isChecked = true
        }

        bottomNav.setOnItemSelectedListener(HomeFragmentCallbacks(this))

        // NavController calls listeners in the order they were added, and once right away with the
        // current destination, so this runs after the check state above is set.
        navController.addOnDestinationChangedListener(HomeNavigationListener(this))
    }

    fun setShowLeftButton(show: Boolean) {
        val appBarBinding = this.appBarBinding ?: return
        appBarBinding.ivClose.isVisible = show
    }

    fun setAppBarTitle(title: String) {
        val appBarBinding = this.appBarBinding ?: return
        appBarBinding.tvTitle.text = title
    }

    fun getViewModel(): CampaignViewModel {
        return viewModel
    }

    /**
     * Both controls share one lambda but carry different codes, 2 for the icon and 3 for the text
     * button.
     */
    fun bindAppBarActions(c: DialogLambda) {
        appBarBinding?.ivIconRight?.setOnSingleClickListener(onClick = ClickHandler(2, c)::invoke)
        appBarBinding?.tvButton?.setOnSingleClickListener(onClick = ClickHandler(3, c)::invoke)
    }

    /**
     * True in three cases: SportBookNavigator reports the current destination as Imsbk or home,
     * the nested fragment is a SportsProductFragment, or it is an EltaTixFragment whose productId
     * appears in any product list of the Sports group.
     */
    fun isSportsWebViewOpen(): Boolean {
        val nestedFragment = currentNavigationFragment
        // The velderio destinations count as open even when no nested fragment is present yet.
        if (SportBookNavigator.isImsbkOrHome(navController.currentDestination)) {
            return true
        }
        if (nestedFragment is SportsProductFragment) {
            return true
        }

        val current = nestedFragment as? EltaTixFragment

        if (current != null) {
            val productId = current.args.productId
            // The Sports product lists are flattened on each call; one matching productId is
            // enough.
            val sportsProducts = ProductGroupType.Sports.productTypeList
                .flatMap { it.productList }

            if (sportsProducts.any { it.productId == productId }) {
                return true
            }
        }

        return false
    }

    /**
     * With hasLogin the wallet, favourite and balance views follow the member's login state;
     * without it only the CS controls can show, gated by shouldShowCsBadge.
     */
    fun updateToolbarState(
        hasLogin: Boolean,
        hasFavoritePermission: Boolean,
        isFavorite: Boolean?,
        shouldShowCsBadge: Boolean,
        showCompactToolbar: Boolean
    ) {
        val appBarBinding = this.appBarBinding ?: return

        val balanceView: View = appBarBinding.clBalance
        val favoriteButton: View = appBarBinding.btnFavorite
        val csIcon: View = appBarBinding.ivCsBagde
        val heroBannerIcon: View = appBarBinding.btnCS
        val depositButton: View = appBarBinding.btnWallet

        val toolbarMarginDp: Int

        if (hasLogin) {
            depositButton.isVisible = !viewModel.isMemberLoggedIn()
            heroBannerIcon.isVisible = true
            // Reads the badge flag's current value once; the observer in onViewCreated keeps it in
            // step afterwards.
            csIcon.isVisible = mainActivity?.mainViewModel?.showCsBadge?.value ?: false
            favoriteButton.isVisible = viewModel.isMemberLoggedIn() && hasFavoritePermission
            updateFavoriteIcon(isFavorite)
            balanceView.isVisible = viewModel.isMemberLoggedIn()
            toolbarMarginDp = 90
        } else {
            depositButton.isVisible = false
            heroBannerIcon.isVisible = shouldShowCsBadge
            val hasCsBadge = mainActivity?.mainViewModel?.showCsBadge?.value ?: false
            csIcon.isVisible = hasCsBadge && shouldShowCsBadge
            favoriteButton.isVisible = false
            balanceView.isVisible = false

            // Without hasLogin the margin is 90 dp when showCompactToolbar is true and 50 dp
            // otherwise; with hasLogin it is always 90 dp.
            toolbarMarginDp = if (showCompactToolbar) {
                90
            } else {
                50
            }
        }

        // Adjust toolbar title horizontal margins
        val horizontalMargin = toolbarMarginDp.dpToPx()
        val titleView: View = appBarBinding.tvTitle
        val params = titleView.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            it.marginStart = horizontalMargin
            it.marginEnd = horizontalMargin
        }
        // Assigning the params back requests a new layout so the changed margins take effect.
        titleView.layoutParams = params
    }

    /**
     * A null state leaves the icon unchanged, and so does a hidden button, so updateToolbarState
     * sets visibility before calling this.
     */
    fun updateFavoriteIcon(isFavorite: Boolean?) {
        val isFavoriteSelected = isFavorite ?: return
        val appBarBinding = this.appBarBinding ?: return

        val favIcon: ImageView = appBarBinding.btnFavorite
        if (!favIcon.isVisible) return
        favIcon.setImageResource(
            if (isFavoriteSelected) R.drawable.ic_favorited else R.drawable.ic_favorite
        )
    }

    fun setShowRightButton(show: Boolean, @DrawableRes iconRes: Int?) {

        val appBarBinding = this.appBarBinding ?: return
        val tvButton = appBarBinding.tvButton
        val ivIcon = appBarBinding.ivIconRight

        // An icon takes priority over the text button; show with a null icon shows the text button
        // instead.
        if (show) {
            iconRes?.let {
                ivIcon.isVisible = true
                ivIcon.setImageResource(it)
                tvButton.isVisible = false
            } ?: run {
                tvButton.isVisible = true
                ivIcon.isVisible = false
            }

        } else {
            tvButton.isVisible = false
            ivIcon.isVisible = false
        }
    }

    fun toggleAppBar(show: Boolean) {
        binding?.appBarBinding?.root?.isVisible = show
    }

    /**
     * The nested fragment gets the first chance to consume back; if it declines, the nav host goes
     * up, and when nothing is left to go up to the activity finishes.
     */
    fun handleBackPress() {
        val currentFg = currentNavigationFragment
        if (currentFg == null || !currentFg.onRequestPopBackStackHandled()) {
            if (navController.navigateUp().not()) {
                mainActivity?.finish()
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding ?: return
        // The nav host fragment itself: its container view gets the NavController only once the child fragments'
        // views are made, after this call.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
        navController = navHostFragment.findNavController()

        // Must follow the navController assignment, since the bottom bar listeners are registered
        // on it.
        setupBottomNav()

        appBarBinding?.apply {
            // Each button gets its own HomeFragmentHandler with a distinct code, 0 to 5 here and 6
            // for the login button below.
            ivClose.setOnSingleClickListener(onClick = HomeFragmentHandler(this@HomeFragment, 0))
            clBalance.setOnSingleClickListener(onClick = HomeFragmentHandler(this@HomeFragment, 1))
            btnWallet.setOnSingleClickListener(onClick = HomeFragmentHandler(this@HomeFragment, 2))
            ivInGameCurrency.setOnSingleClickListener(onClick = HomeFragmentHandler(this@HomeFragment, 3))
            btnCS.setOnSingleClickListener(onClick = HomeFragmentHandler(this@HomeFragment, 4))
            btnFavorite.setOnSingleClickListener(onClick = HomeFragmentHandler(this@HomeFragment, 5))
        }

        binding.btnLoginSignup?.setOnSingleClickListener(onClick = HomeFragmentHandler(this, 6))

        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so they
        // never touch a null binding.
        viewModel.memberLoginState.observe(
            viewLifecycleOwner, FragmentObserver(27, HomeFragmentHandler(this, 7)))
        viewModel.member.observe(
            viewLifecycleOwner, FragmentObserver(28, HomeFragmentHandler(this, 8)))
        // the customer-service badge follows its flag (a chat push raises it) beside the CS button, as updateToolbarState sets it
        mainActivity?.mainViewModel?.showCsBadge?.observe(viewLifecycleOwner) { appBarBinding?.apply { ivCsBagde.isVisible = it && btnCS.isVisible } }
        val isNotBanking = this !is BankingNavigationFragment
        if (isNotBanking) {
            // distinctUntilChanged drops repeated equal campaign results so the layout is not
            // redone for the same data.
            // Each source goes to the handler of what it holds: the campaign result to the campaign banner, the euro
            // matches to the top banner (13), the IM login result (ProductIdLoader) to the velderio launch, the
            // promotion the URL maps to (uiState) to its detail screen (10).
            viewModel.campaignLiveData.distinctUntilChanged()
                .observe(viewLifecycleOwner, FragmentObserver(29, CampaignResultHandler(this)))

            viewModel.euroBanner.observe(viewLifecycleOwner,
                ForwardingObserver(0, HomeFragmentHandler(this, 13))
            )
            viewModel.campaignEvents.asLiveData().observe(viewLifecycleOwner,
                ForwardingObserver(1, ApiResultObserver(this))
            )
            viewModel.campaignRefreshEvents.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner,
                ForwardingObserver(2, HomeFragmentHandler(this, 12))
            )
            viewModel.uiState.observe(viewLifecycleOwner,
                ForwardingObserver(3, HomeFragmentHandler(this@HomeFragment, 10))
            )
        }

        // Outside banking only; inside it popupController stays null, which also makes
        // refreshPopups and the static cleanup in onDestroyView skip.
        if (isNotBanking) {
            floatingPipController = FloatingPipController(this, HomeClickHandler(this))
            popupController = HomeBannerController(
                this,
                CampaignLayoutUpdater(this, binding),
                HomeClickHandler(this)
            )
            // The handler is built with this fragment and stored in a static hook, so it stays set
            // until another assignment replaces it.
            HeroBannerPopup.onBannerClick = HeroBannerActionHandler(this)
        }

        // The host is told it holds a draggable view before the DraggableView wraps the same root.
        val shortBinding = binding.campaignBinding
        shortBinding.root.let {
            (it as? NestedScrollableHost)?.setIsDraggableView(true)
            dvCampaignShort = DraggableView(it, 1, true, null)
        }

        val shortBinding1 = binding.nestedScrollBinding
        shortBinding1.root.let {
            (it as? NestedScrollableHost)?.setIsDraggableView(true)
            dvEventShort = DraggableView(it, 1, true, null)
            // Only the event panel gets a toggle listener and the layout listener; refresh is
            // called after the listener is set.
            dvEventShort.onToggleListener = HomeClickHandler(this)
            dvEventShort.refresh()
            dvEventShort.view.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    /**
     * Puts the member name, SSO token, language, currency and cover video URL into the navigator's
     * store, creates the goal banner once, navigates to the velderio home or a match, then may
     * show a currency note and logs the launch.
     */
    fun launchImVelderio(matchId: Int?) {
        val navigator = AppGlobals.serviceLocator
        navigator.viewModel.putString(
            "loginName", (viewModel.member.value as Member?)?.memberName ?: ""
        )
        navigator.viewModel.putString(
            "ssoToken", viewModel.memberTokenUseCase.getSsoToken()
        )
        navigator.viewModel.putString(
            "langCode", viewModel.languageUseCase.detectLanguage().languageCode
        )
        app.util.AppConfig.langCode = null
        navigator.viewModel.putString(
            "currencyCode", (viewModel.member.value as Member?)?.currencyCode ?: "VND"
        )

        // Empty when the CDN config or its nativesbk field is missing; otherwise the field is
        // appended to a fixed prefix.
        val sbkPrefix =
            viewModel.sbkCoverVideoUrlUseCase.repository.getCdnConfig()?.nativesbk?.let { "https://media-cdn.example/$it" } ?: ""
        navigator.viewModel.putString("sbkCoverVideoURL", sbkPrefix)

        //show banner
        binding?.rootLayout?.let {
            val ctx = context ?: return@let
            // The banner is created only while AppGlobals.appSettings is null, so later launches
            // reuse it along with the stored root layout and fragment.
            if (AppGlobals.appSettings == null) {
                AppGlobals.viewModelStore = this
                AppGlobals.rootLayout = it
                val banner = GoalState(ctx)
                AppGlobals.appSettings = banner
                // ConstraintSet connects views by id, so the new banner needs one before the set
                // is built.
                banner.id = View.generateViewId()
                banner.clipToPadding = false
                banner.clipChildren = false
                banner.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                (banner.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 60.dpToPx()
                it.addView(banner)
                // Cloned after addView so the set includes the banner; pinning start, end and
                // bottom to the parent gives a full-width bar 60 dp above the bottom.
                val set = ConstraintSet().apply {
                    clone(it)
                    connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(banner.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                set.applyTo(it)
                (AppGlobals.secondaryLazy.value as GoalUpdateUseCase).changes.observe(this) { DispatchLambda.GOAL_UPDATE_HANDLER.invoke(it) }
            }
        }

        // Leaves any open game web view first so the velderio is not stacked on top of it.
        if (currentNavigationFragment is EltaTixFragment) {
            navController.navigateUp()
        }
        // Read after the optional navigateUp, so it reflects the destination left once any web
        // view is closed.
        val isSportsWebView = SportBookNavigator.isImsbkOrHome(navController.currentDestination)

        if (matchId != null) {
            val args = Bundle().apply {
                putInt("selectedEvent", matchId)
                putInt("selectedSport", 1)
                putInt("sportSelectionId", 1)
                // When coming from outside the velderio, the details screen clears the stack on
                // pop.
                putBoolean("isPopClearStack", !isSportsWebView)
            }

            if (isSportsWebView) {
                // -1 when the entry has no selectedEvent; asking for the match already shown (42
                // while on 42) returns here and skips the note and the analytics event too.
                val prevId = navController.currentBackStackEntry?.arguments?.getInt("selectedEvent", -1)
                if (prevId == matchId) return

                // Details are always opened from navSportBook, so any other velderio screen is
                // popped first.
                if (navController.currentDestination?.id != R.id.navSportBook) {
                    navController.navigateUp()
                }

                navController.navigate(R.id.soccerDetails, args, null)
            } else {
                // With no nested fragment nothing navigates; otherwise it goes to the velderio
                // home and then opens the details from there.
                currentNavigationFragment?.let {
                    it.navigateTo(R.id.nav_home)
                    it.navigateTo(R.id.soccerDetails, args)
                }
            }
        } else {
            currentNavigationFragment?.navigateTo(R.id.nav_home)
        }

        // Show note dialog for VND members if the velderio was not already open
        val member = viewModel.member.value as Member?
        // The note appears only when opening the velderio fresh, not when switching matches
        // inside it.
        if (member?.currencyCode.equals(CurrencyCodeType.VND.code, ignoreCase = true) && !isSportsWebView) {
            val message = getString(R.string.product_curreny_unit_hint)
            showAlertDialog(
                message,
                getString(R.string.code_note_title)
            )
        }

        // With a null matchId the logged match id is the string "null".
        AnalyticManager.logEvent(
            AnalyticEventType.LaunchProduct(
                LaunchGameProductInfo(
                    "IM Native",
                    null,
                    Product.IMVelderioNative.productId,
                    matchId.toString(),
                    false,
                    true
                )
            )
        )
    }


    /**
     * A null url throws only when a nested fragment exists; without one the call just dismisses
     * the hero banner, which happens in every case.
     */
    fun openWebViewFragment(url: String?, fullscreen: Boolean) {
        currentNavigationFragment?.let { fragment ->
            val bundle = EltaTixFragmentArgs(hashMapOf(
                "url" to (url ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")),
                "fullscreen" to fullscreen,
                "title" to ""
            )).toBundle()
            fragment.navigateTo(R.id.webViewFragment, bundle)
        }

        HeroBannerPopup.dismiss()
    }

    /**
     * Marks the promotion as pending before the fetch, so the flag is already set whenever the
     * result arrives.
     */
    fun openPromotion(promotionUrl: String) {
        isPromotionPending = true
        viewModel.fetchBanners(promotionUrl)
    }

    fun captureDragOffset() {
        // The layout listener can fire before the lateinit panel exists, so the guard returns
        // early then.
        if (!::dvEventShort.isInitialized) return
        // For example, a top of 300 px and a translationY of -40 px store 260 px.
        sportsWebViewTranslationY = (dvEventShort.view.top + dvEventShort.view.translationY)
    }

    /**
     * The bottom bar's first child is taken as its menu view and searched for the item with
     * itemId; if either is missing nothing changes.
     */
    fun updateBottomNavBadge(itemId: Int, show: Boolean) {
        val bottomNav = binding?.navView ?: return
        val menuView = bottomNav.children.firstOrNull() as? ViewGroup
        val itemView = menuView?.children?.firstOrNull { it.id == itemId } as? ViewGroup ?: return
        var badge = itemView.findViewById<View>(R.id.ivCsBagde)
        if (badge == null) {
            // Add the badge layout to the item the first time it is needed
            LayoutInflater.from(requireContext()).inflate(R.layout.notification_badge, itemView, true)
            badge = itemView.findViewById(R.id.ivCsBagde)
        }
        badge.isVisible = show
    }

    /**
     * Passes false and the tab index to switchTab only when the topmost activity fragment is a
     * FragmentHostBottomSheet whose content is EuroDetailsFragment.
     */
    fun switchEuroDetailsTab(tabIndex: Int) {
        // Only acts when the last fragment in the activity is a FragmentHostBottomSheet showing Euro
        // details.
        val topFragment = mainActivity?.supportFragmentManager?.fragments?.lastOrNull()
        val hostFragment = topFragment as? FragmentHostBottomSheet ?: return
        (hostFragment.contentFragment as? EuroDetailsFragment)?.switchTab(false, tabIndex)
    }

    /**
     * The floating player of Euro match [eventId] stopped or could not start: the Euro details
     * sheet, when it shows that match, shows its play icon again.
     */
    fun notifyEuroDetailsChanged(eventId: Int) {
        val hostFragment = mainActivity?.supportFragmentManager?.fragments?.lastOrNull() as? FragmentHostBottomSheet ?: return
        (hostFragment.contentFragment as? EuroDetailsFragment)?.updatePlayIcon(false, eventId)
    }

    /**
     * Does nothing when popupController is null, as it is inside banking.
     */
    fun refreshPopups() {
        popupController?.showDelayed(false, false, true, PopupLayoutType.NONE)
    }

    final override fun onDestroyView() {
        binding?.root?.let {
            // Removes the insets listener from the root before the binding is released.
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
        // The static banner, picture-in-picture and AppConfig state is cleared only when
        // popupController exists; the session callback gets three false values before it is
        // dropped.
        popupController?.let {
            it.bannerBinder.reset()
            CampaignBanner.binding = null
            CampaignBanner.campaign = null
            CampaignBanner.tracker = null
            it.stageBinder.stopPip()
            SportLobbyPipManager.pipBinding = null
            SportLobbyPipManager.currentMatch = null
            SportLobbyPipManager.pipCallbacks = null
            AppConfig.initialized = false
            AppConfig.session?.invoke(
                false,
                false,
                false,
            )
            AppConfig.session = null
        }

        // The panels are reset unconditionally, so onViewCreated must have created them.
        dvCampaignShort.onToggleListener = null
        dvCampaignShort.refresh()
        dvEventShort.onToggleListener = null
        dvEventShort.refresh()
        dvEventShort.view.removeOnLayoutChangeListener(layoutChangeListener)

        HeroBannerPopup.dismiss()
        SportBookNavigator.reset()
        floatingPipController?.stopPip()
        // Dropped last, because the calls above still read views through it.
        binding = null
        // The cleanup above runs before super, while the views are still reachable.
        super.onDestroyView()
    }

    final override fun onPause() {
        // super runs first here, while onResume does its work before calling super.
        super.onPause()
        viewModel.setPaused(true)
        // Pauses the floating player, view model and velderio together, and onResume undoes all
        // three.
        SportBookNavigator.updateJob(null, true)
    }

    final override fun onResume() {
        // Fullscreen mode is turned off on every resume.
        mainActivity?.applyFullscreenMode(false)
        // Swipe is turned off while a velderio screen is current, though it is never turned back
        // on here.
        if (SportBookNavigator.isImsbkOrHome(navController.currentDestination)) {
            mainActivity?.setSwipeEnabled(false)
        }

        viewModel.setPaused(false)
        // Passes the current destination, where onPause passed null and true.
        SportBookNavigator.updateJob(navController.currentDestination, false)
        if (this !is BankingNavigationFragment) {
            // Balance and campaigns are reloaded on every resume outside banking.
            viewModel.refreshBalance()
            viewModel.getCampaigns()
        }
        super.onResume()
    }

    companion object {
        /** Class-level marker the campaign2 handlers read (and drop) before touching the fragment. */
        const val DEFAULT_INT = 0
    }
}

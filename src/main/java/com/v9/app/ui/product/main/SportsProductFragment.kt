/*
 * Shows the sports product lobby as a header, a tab section and a banner section stacked in one
 * Groupie adapter, fed by observers on SportsViewModel. Each view-model stream is handed to
 * SportsProductLambda with its own index, and a member change reloads product status. Choosing a
 * product loads events or a URL for members and sends guests to login. The shared
 * SportLobbyPipManager ties the picture-in-picture match to the lifecycle: pausing stops it unless
 * it was just launched, and resuming clears that launch flag.
 */
package com.v9.app.ui.product.main

import app.util.showAsBottomSheet
import com.v9.app.domain.entity.ProductStatus
import com.v9.app.domain.type.LoginJourneyType
import com.v9.app.domain.type.Product
import com.v9.app.domain.type.ProductGroupType
import com.v9.app.domain.type.ProductType
import com.v9.app.domain.type.SportLobbyTabType
import com.v9.app.domain.type.TutorialPageType
import com.v9.app.ui.tutorial.TutorialFragment
import com.selvenia.v9.R
import app.home.item.FetchDialogTask
import app.lobby2.FragmentAction
import login.LoginFragmentArgs
import app.lobby2.ProductListFragment
import app.lobby2.SportsViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import app.popup.SportLobbyPipManager
import tutorial.TutorialArgs
import androidx.lifecycle.asLiveData
import app.lobby2.SportsProductLambda

class SportsProductFragment : ProductListFragment<SportsViewModel>() {
    val tabsAdapter = Section()
    val bannerAdapter = Section()
    /**
     * Built once on first access and then reused, so every attachSections call adds the same
     * header group.
     */
    private val headerAdapterHolder: FetchDialogTask by lazy {
        FragmentAction(this, 2).invoke() as FetchDialogTask
    }
    /**
     * Refers to the object itself rather than a new instance, so isPipLaunched and currentMatch
     * are shared beyond this fragment.
     */
    private val sessionManager = SportLobbyPipManager

    override fun setupObservers() {
        super.setupObservers()
        // Reports whatever match the PiP manager already holds before the observers below are
        // registered.
        viewModel.sendLiveMatchUpdate(sessionManager.currentMatch, true)
        viewModel.gameFavorites.observe(viewLifecycleOwner) {
            SportsProductLambda(this, 0).invoke(it)
        }
        viewModel.promotionCategoryPage.observe(viewLifecycleOwner) {
            SportsProductLambda(this, 3).invoke(it)
        }
        viewModel.refreshFlow2.asLiveData().observe(
            viewLifecycleOwner
        ) {
            SportsProductLambda(this, 5).invoke(it)
        }
        viewModel.sportEvents.observe(viewLifecycleOwner) {
            SportsProductLambda(this, 7).invoke(it)
        }
        viewModel.promotionCategories.observe(viewLifecycleOwner) {
            SportsProductLambda(this, 8).invoke(it)
        }
        viewModel.liveMatchStatus.observe(viewLifecycleOwner) {
            SportsProductLambda(this, 9).invoke(it)
        }
        viewModel.memberLiveData.observe(viewLifecycleOwner) {
            // Any member emission forces a product-status reload for the sports group; the emitted
            // value itself is not used.
            viewModel.loadProductStatus(true, productGroupType)
        }
    }

    override fun setupViews() {
        super.setupViews()
        // The tutorial sheet gets the Sport page type through its bundle under the "pageType" key.
        if (viewModel.isShowTutorialUseCase.shouldShowTutorial(TutorialPageType.Sport)) {
            val fragment = TutorialFragment()
            val activity = requireActivity()
            fragment.showAsBottomSheet(activity, false, TutorialArgs(hashMapOf("pageType" to TutorialPageType.Sport)).toBundle())
        }

    }

    override fun bindProductStatus(type: ProductType, product: ProductStatus) {
        if (viewModel.isMemberLoggedIn()) {
            // The native velderio loads its events in the app; every other product loads a URL.
            // Guests are sent to log in first.
            if (product.product == Product.IMVelderioNative) {
                viewModel.loadEvents(null)
            } else {
                viewModel.loadUrl(product)
            }
        } else {
            navigateToLogin()
        }
    }

    override val productGroupType: ProductGroupType = ProductGroupType.Sports

    fun getHeaderAdapter2(): FetchDialogTask = headerAdapterHolder

    /**
     * The order of adding sets the order on screen: header first, then tabs, then banners.
     */
    override fun attachSections(adapter: GroupieAdapter) {
        adapter.add(getHeaderAdapter2())
        adapter.add(tabsAdapter)
        adapter.add(bannerAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelPendingRequests()
    }

    override fun onPause() {
        // If PiP has just been launched the match is left running; otherwise it is stopped and the
        // view model is sent no live match.
        if (!sessionManager.isPipLaunched) {
            cancelPendingRequests()
        }
        // setActive is passed true here and false in onResume.
        viewModel.setActive(true)
        super.onPause()
    }

    override fun onResume() {
        // Clears the launch flag so that the next pause stops the match unless PiP is launched
        // again before it.
        sessionManager.isPipLaunched = false
        viewModel.setActive(false)
        super.onResume()
    }

    override fun getAppBarTitle(): Int? = R.string.label_sports

    // People's choice and live match tabs clear the list before reloading
    fun switchTab(tabTypeId: Int) {
        // Only these two tab ids clear tabsAdapter before loading; any other id loads without
        // clearing it first.
        when (tabTypeId) {
            SportLobbyTabType.PEOPLE_CHOICE.tabTypeId -> {
                tabsAdapter.clear()
                viewModel.loadPeopleChoiceMatches(tabTypeId)
            }

            SportLobbyTabType.LIVE_MATCH.tabTypeId -> {
                tabsAdapter.clear()
                viewModel.loadLiveMatches(tabTypeId)
            }

            else -> viewModel.loadTabMatches(tabTypeId)
        }
    }

    fun cancelPendingRequests() {
        // Stops PiP first, then sends a null match with false, undoing the report made in
        // setupObservers.
        sessionManager.stopPip()
        viewModel.sendLiveMatchUpdate(null, false)
    }

    fun navigateToLogin() {
        // Passes the Home login journey and asks for the back stack to be cleared.
        navigateTo(
            R.id.loginFragment,
            LoginFragmentArgs(hashMapOf("loginType" to LoginJourneyType.Home)).toBundle(),
            clearBackStack = true
        )
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}

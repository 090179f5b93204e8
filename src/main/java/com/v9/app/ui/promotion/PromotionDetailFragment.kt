package com.v9.app.ui.promotion

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.common.base.BaseFragment
import app.databinding2.PromoDetailsBaseBinding
import app.promotion.detail.ParticipateGameClickFunction
import app.promotion.detail.ParticipatingGamesDialogFragment
import app.promotion.detail.PromotionAppBarOffsetListener
import app.promotion.detail.PromotionClaimHandler
import app.promotion.detail.PromotionDetailFragmentArgs
import app.promotion.detail.PromotionDetailHandler
import app.promotion.detail.PromotionDetailViewModel
import app.promotion.detail.PromotionJsBridge
import app.promotion.detail.PromotionWebViewClient
import app.promotion.detail.claimPromotionFlow
import app.promotion.detail.loadPromotionDetail
import app.ui.support.setOnSingleClickListener
import app.util.hide
import app.util.showIf
import com.selvenia.v9.R
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.base.ErrorCode
import com.v9.app.data.services.model.response.promotion.GetPromotionDetailsResponse
import com.v9.app.domain.entity.ParticipateGame
import com.v9.app.domain.type.IsEligibleReasonType
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.launch

/**
 * The promotion detail screen (written from its callers in app.promotion.detail): the promotion
 * of its arguments is loaded, shown with its HTML terms, claimed (with the claim form's answer when
 * the promotion asks for one) and its participating games launched.
 */
class PromotionDetailFragment : BaseFragment<PromotionDetailViewModel, PromoDetailsBaseBinding>() {

    private val args: PromotionDetailFragmentArgs by navArgs()

    /** Set while a game tap claims the promotion, so the claim does not relabel the button. */
    @JvmField var hasShownDialog = false
    /** The scroll offset to return to after the terms page reloads. */
    @JvmField var currentIndex = 0
    /** Whether the app bar has scrolled past its height. */
    @JvmField var isRefreshing = false
    /** The terms text the page's "T&C" link opens. */
    @JvmField var selectedTitle: String? = null
    /** Whether the promotion's claim form is on (a claim then asks for an answer). */
    @JvmField var isFirstLoad = false
    /** The promotion's eligibility reason (IsEligibleReasonType). */
    @JvmField var selectedPosition = IsEligibleReasonType.CLAIMABLE.type
    @JvmField val gameItems = GroupieAdapter()
    val dialogTag = "PromotionClaimDialog"

    override fun getLayout(): Int = R.layout.fragment_promotion_detail

    override fun getAppBarTitleStr(): String? = args.promotion.promotionName

    override fun isShowBottomNav(): Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        val binding = binding ?: return
        setContentVisible(false)
        binding.ablHeader.addOnOffsetChangedListener(PromotionAppBarOffsetListener(this))
        binding.rvParticipateGame.adapter = gameItems
        binding.wvPromoDetails.run {
            settings.javaScriptEnabled = true
            addJavascriptInterface(PromotionJsBridge(this@PromotionDetailFragment), "jsBridge")
            webViewClient = PromotionWebViewClient(0, this@PromotionDetailFragment)
        }
        binding.btnClaim.setOnSingleClickListener { PromotionDetailHandler(this, 4).invoke(it) }
        viewModel.viewModelScope.launch { viewModel.loadPromotionDetail(args.promotion.promotionId) }
    }

    override fun setupObservers() {
        val binding = binding ?: return
        viewModel.claimStatusLiveData.observe(viewLifecycleOwner) {
            PromotionClaimHandler(this, binding, 0).invoke(it)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.gameChannel.collect { PromotionClaimHandler(this@PromotionDetailFragment, binding, 2).invoke(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.launchChannel.collect { PromotionDetailHandler(this@PromotionDetailFragment, 2).invoke(it as ApiResult<*>) }
        }
    }

    /** The terms page is shown (and the progress hidden) once it is styled. */
    fun setContentVisible(visible: Boolean) {
        binding?.run {
            wvPromoDetails.showIf(visible)
            progressBar.showIf(!visible)
        }
    }

    /** Claims the promotion, with the claim form's answer (or none). */
    fun claimPromotion(remarks: String?) {
        viewModel.viewModelScope.launch { viewModel.claimPromotionFlow(args.promotion.promotionId, remarks) }
    }

    /** Every participating game in a bottom sheet; a tap there claims and launches it. */
    fun showParticipatingGames(games: List<ParticipateGame>, response: GetPromotionDetailsResponse, binding: PromoDetailsBaseBinding) {
        val dialog = ParticipatingGamesDialogFragment()
        dialog.gameList = games
        dialog.callback = ParticipateGameClickFunction(this, response, binding, 0)
        dialog.show(childFragmentManager, null)
    }

    companion object {
        const val defaultCount = 0

        /**
         * A participating game's tap: a guest is sent to the login; a member claims the promotion
         * first while it is still claimable without a form, then the game is launched.
         */
        @JvmStatic
        fun onClaimClicked(fragment: PromotionDetailFragment, game: ParticipateGame, response: GetPromotionDetailsResponse) {
            if (!fragment.viewModel.memberLoggedInUseCase.isLoggedIn()) {
                PromotionDetailHandler(fragment, 4).invoke(null)
                return
            }
            if (response.isEligible && response.isEligibleReason == IsEligibleReasonType.CLAIMABLE.type &&
                !response.isPromotionClaimFormEnabled
            ) {
                fragment.claimPromotion(null)
            }
            fragment.viewModel.launchGame(game)
        }

        /** A failed load or claim: the error code's message and title. */
        @JvmStatic
        fun showPromotionError(fragment: PromotionDetailFragment, errorCode: ErrorCode?) {
            fragment.binding?.progressBar?.hide()
            fragment.showErrorAlert(
                errorMsg = errorCode?.let { fragment.getString(it.messageRes, it.code) },
                title = errorCode?.let { fragment.getString(it.titleRes) },
            )
        }
    }
}

package app.languagepicker

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ApiResultWrapper
import app.adapter.ParticipateGameAdapter
import app.binding.ObserverForwarder
import app.common.base.BaseFragment
import app.compat.DrawableResolver
import app.databinding2.ListScreenBinding
import language2.LanguageListItem
import language2.LanguageType
import app.ui.clicks.ClickHandler
import app.ui.items.ItemSelectHandler
import app.lobby.events.FragmentArgumentsSupplier
import app.lobby.events.FragmentViewModelLazy
import androidx.lifecycle.distinctUntilChanged
import com.selvenia.v9.R
import kotlin.LazyThreadSafetyMode
import app.util.showIf

abstract class BaseLanguageFragment<VM : ViewModel> : BaseFragment<VM, ListScreenBinding>() {

    companion object {
        const val DEFAULT_VALUE2 = 0
    }
    /**
     * The view model is resolved lazily, so it must not be touched before the fragment is
     * attached.
     */
    private val baseViewModel: LanguageSettingsViewModel by lazy(LazyThreadSafetyMode.NONE,
        FragmentViewModelLazy(this, FragmentArgumentsSupplier(this, 2), 2)
    )

    private val listAdapter = ParticipateGameAdapter()

    override fun getLayout(): Int =
        R.layout.fragment_base_splash_dialog

    private var languageType = LanguageType.ENGLISH
    fun updateBackground(bgResId: Int, dividerResId: Int) {
        binding?.ivBackground?.setImageResource(bgResId)
        binding?.divider?.setBackgroundResource(dividerResId)
    }

    fun setBlogIconVisibility(visible: Boolean = true) {
        binding?.ivEmpty?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun isVisibleLanguagePicker(): Boolean
    abstract fun isVisibleSocialContactUs(): Boolean
    private var toggleLanguage = false
    private var onBackClicked: (() -> Unit)? = null
    fun onToggleLanguageClicked() {
        toggleLanguage = !toggleLanguage
        binding?.list?.let { it.showIf(toggleLanguage) }
    }

    fun showBackButton(onBackClicked: () -> Unit) {
        this.onBackClicked = onBackClicked
    }
    fun hideLanguagePicker() {
        binding?.header?.root?.visibility = View.INVISIBLE
    }

    override fun setupViews() {
        binding?.title?.text = "2.1.011"
        // The current language is cached here so the list below can leave it out.
        val current = baseViewModel.currentLanguage().also { languageType = it }
        binding?.header?.messageText?.setText(current.titleRes)
        binding?.header?.messageText?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            DrawableResolver.getDrawable(requireContext(), current.flagRes), null, null, null
        )
        binding?.header?.root?.setOnClickListener(ClickDispatcher(this, 0))
        binding?.ivLeft?.setOnClickListener(ClickDispatcher(this, 1))
        binding?.ivRight?.setOnClickListener(ClickDispatcher(this, 2))
        binding?.ivBadge?.setOnClickListener(ClickDispatcher(this, 3))
        binding?.ivShare?.setOnClickListener(ClickDispatcher(this, 4))
        binding?.ivLoading?.setOnClickListener(ClickDispatcher(this, 5))
        binding?.ivEmpty?.setOnClickListener(ClickDispatcher(this, 6))

        binding?.header?.root?.visibility = if (isVisibleLanguagePicker()) View.VISIBLE else View.INVISIBLE
        binding?.ivAvatar?.visibility = if (isVisibleSocialContactUs()) View.VISIBLE else View.INVISIBLE
        // The back container and its click handler are set up only when showBackButton was called
        // before setupViews.
        onBackClicked?.let { onBack ->

            binding?.container?.visibility = View.VISIBLE
            binding?.footer?.setOnClickListener(ClickHandler(this, 10, onBack))
        }
        val list = baseViewModel.languageList.availableLanguages()
        binding?.list?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            // With item animations off, the list switches without animated changes.
            itemAnimator = null
            listAdapter.onItemClick = ItemSelectHandler(0, this@BaseLanguageFragment)
            listAdapter.submitData(
                ApiResultWrapper(
                    null,
                    list.map { LanguageListItem(it) }.filter { it.languageType != languageType }
                )
            )
        }
    }

    override fun setupObservers() {
        // Collection is tied to the view lifecycle, so results delivered after the view is
        // destroyed are not handled.
        baseViewModel.languageFlow.distinctUntilChanged().f(viewLifecycleOwner, ObserverForwarder(4) {
            handleApiResult(it) {
                // On a successful change the activity is recreated so the new language is applied
                // to every screen.
                requireActivity().recreate()
            }
        })
    }
    fun getBaseViewModel(): LanguageSettingsViewModel = baseViewModel
}

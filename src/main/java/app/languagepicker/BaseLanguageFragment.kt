/*
 * Base screen showing the current language in a header and a list of the other supported
 * languages. Picking a row runs collectLanguageChange in the view model's scope. Each distinct
 * result on languageFlow goes through handleApiResult, and the block passed to it recreates the
 * activity. Subclasses decide through two abstract checks whether the header and footer are
 * visible. A back callback only takes effect if showBackButton is called before setupViews, which
 * wires it once.
 */
package app.languagepicker

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.BaseFragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.v9.app.data.services.model.base.ApiResult
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.databinding2.ListScreenBinding
import language2.LanguageListItem
import language2.LanguageType
import app.lobby.events.FragmentArgumentsSupplier
import app.lobby.events.FragmentViewModelLazy
import com.selvenia.v9.R
import kotlin.LazyThreadSafetyMode
import app.util.showIf

abstract class BaseLanguageFragment<VM : ViewModel> : BaseFragment<VM, ListScreenBinding>() {

    companion object {
        const val DEFAULT_VALUE2 = 0
    }
    @get:JvmName("languageSettingsViewModel")
    private val baseViewModel: LanguageSettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FragmentViewModelLazy(this, FragmentArgumentsSupplier(this, 2), 2).invoke() as LanguageSettingsViewModel
    }

    private val listAdapter = GroupieAdapter()

    override fun getLayout(): Int = R.layout.fragment_base_splash_dialog

    private var languageType = LanguageType.ENGLISH
    fun updateBackground(bgResId: Int, dividerResId: Int) {
        binding?.ivLeft?.setImageResource(bgResId)
        binding?.divider?.setBackgroundResource(dividerResId)
    }

    fun setBlogIconVisibility(visible: Boolean = true) {
        binding?.ivRight?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    abstract fun isVisibleLanguagePicker(): Boolean
    abstract fun isVisibleSocialContactUs(): Boolean
    private var toggleLanguage = false
    private var onBackClicked: (() -> Unit)? = null
    fun onToggleLanguageClicked() {
        // Each call flips the list between shown and hidden; the flag starts false, so the first
        // call shows it.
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
        // languageType is set here before the list is built, so the filter below can leave out the
        // current language.
        val current = baseViewModel.currentLanguage().also { languageType = it }
        binding?.header?.tvLanguage?.setText(current.titleRes)
        binding?.header?.tvLanguage?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), current.flagRes), null, null, null
        )
        // Every clickable view gets the same listener class, told apart by a distinct index from 0
        // to 6.
        binding?.header?.root?.setOnClickListener(SettingsClickListener(this, 0))
        binding?.ivAvatar?.setOnClickListener(SettingsClickListener(this, 1))
        binding?.ivRefresh?.setOnClickListener(SettingsClickListener(this, 2))
        binding?.ivEmpty?.setOnClickListener(SettingsClickListener(this, 3))
        binding?.ivShare?.setOnClickListener(SettingsClickListener(this, 4))
        binding?.ivLoading?.setOnClickListener(SettingsClickListener(this, 5))
        binding?.ivRight?.setOnClickListener(SettingsClickListener(this, 6))

        binding?.header?.root?.visibility = if (isVisibleLanguagePicker()) View.VISIBLE else View.INVISIBLE
        binding?.footer?.visibility = if (isVisibleSocialContactUs()) View.VISIBLE else View.INVISIBLE
        // The back container is shown and wired only when a callback was stored before this runs;
        // otherwise it keeps its layout visibility.
        onBackClicked?.let { onBack ->

            binding?.container?.visibility = View.VISIBLE
            binding?.ivBadge?.setOnClickListener { onBack() }
        }
        val list = baseViewModel.getLanguageListUseCase.supportedLanguages
        binding?.list?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
            itemAnimator = null
            listAdapter.setOnItemClickListener { item, _ ->
                val viewModel = baseViewModel
                // The launch is tied to the view model's scope, not the view's, so a change
                // already started continues if the view goes away.
                viewModel.viewModelScope.launch { viewModel.collectLanguageChange((item as LanguageListItem).languageType) }
            }
            // For example, with English and one other language supported and English current, the
            // adapter gets only the other language's row.
            listAdapter.update(
                list.map { LanguageListItem(it) }.filter { it.languageType != languageType }
            )
        }
    }

    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            baseViewModel.languageFlow.distinctUntilChanged().collect {
                // Only emissions that differ from the previous one reach handleApiResult here.
                handleApiResult(it as ApiResult<Any?>) {
                    requireActivity().recreate()
                }
            }
        }
    }
    fun getBaseViewModel(): LanguageSettingsViewModel = baseViewModel
}

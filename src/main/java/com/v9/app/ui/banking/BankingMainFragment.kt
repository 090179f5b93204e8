/*
 * Hosts the banking screen as a tab-driven pager, with deposit labelled at position 0 and withdraw
 * at any other position. Swiping is disabled, so pages change only through the tabs or through
 * code. While the screen is resumed, a true result from WithdrawalOrderFragment reloads data
 * through the view model and jumps to the withdraw page. Back handling selects the home tab and
 * re-derives tab visibility through applyLeftPageAction. The statements button on the right shows
 * only for a logged-in member.
 */
package com.v9.app.ui.banking

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import app.banking.BankingOptionFragment
import app.banking.PageChangeCallback
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.asLiveData
import com.google.android.material.tabs.TabLayoutMediator
import com.v9.app.domain.type.LeftPageActionType
import com.v9.app.ui.withdrawal.WithdrawalOrderFragment
import com.selvenia.v9.R
import app.databinding2.TabPagerBinding
import extensions.setClickHandler
import app.withdrawal.WithdrawalMethodViewModel

class BankingMainFragment : BankingOptionFragment<WithdrawalMethodViewModel, TabPagerBinding>() {

    override fun getLayout() = R.layout.fragment_banking_main
    override fun getAppBarTitle(): Int? = R.string.banking_label
    override fun isCloseButton() = true
    override fun isFirstPageLevel() = true
    /**
     * Both the right button and its icon check login state, so a logged-out member sees neither.
     */
    override fun isShowRightButton() = viewModel.isMemberLoggedInUseCase.isLoggedIn()
    override fun getIconRightRes(): Int? = if (viewModel.isMemberLoggedInUseCase.isLoggedIn()) R.drawable.ic_statement else null

    override fun setupViews() {
        val b = binding ?: return

        b.pager.also { pager ->
            pager.adapter = BankingPagerAdapter(this)
            // Keeps up to two pages on each side of the current one alive, so switching tabs does
            // not rebuild them.
            pager.offscreenPageLimit = 2
            // Swiping off: only tab clicks and setCurrentItem change the page.
            pager.isUserInputEnabled = false

            pager.registerOnPageChangeCallback(PageChangeCallback())
        }

        TabLayoutMediator(b.tabLayout, b.pager) { tab, position ->
            tab.setText(if (position == 0) R.string.deposit else R.string.withdraw)
        }.attach()

        // the second tab gets its own click handling
        b.tabLayout.getTabAt(1)?.view?.setClickHandler(
            action = { },
            callback = { }
        )
    }

    override fun setupObservers() {
        super.setupObservers()

        viewModel.statusLiveData.observe(viewLifecycleOwner) {
        }

        viewModel.methodListEvents.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner) {
        }

        viewModel.pendingEvents.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner) {
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) {
        }
    }

    override fun onResume() {
        super.onResume()

        // The request key is the fully qualified class name, so the sender must post under that
        // exact key; registering again on each resume replaces the earlier listener for the key.
        val name = WithdrawalOrderFragment::class.java.name
        setFragmentResultListener(name) { key, bundle ->
            val result = bundle.getBoolean(key, false)
            if (result) {
                // The pending withdrawal and the method list load again in one go.
                viewModel.startLoading(true)

                // Page 1 is the withdraw tab; false jumps there without a scroll animation.
                binding?.pager?.setCurrentItem(1, false)
            }
        }
    }

    override fun onRequestPopBackStackHandled(): Boolean {
        mainActivity()?.selectHomeTab()

        // Normal falls into the else branch, so the tabs reappear only if statusLiveData is true.
        applyLeftPageAction(leftPageActionType = LeftPageActionType.Normal)

        return true
    }

    override fun isDeposit() = false

    /**
     * Deposit hides the tabs and pins the pager to page 0; any other action shows the tabs only
     * when statusLiveData holds true.
     */
    fun applyLeftPageAction(leftPageActionType: LeftPageActionType) {
        when (leftPageActionType) {
            LeftPageActionType.Deposit -> {
                binding?.tabLayout?.isVisible = false
                binding?.pager?.setCurrentItem(0, false)
            }

            else -> {
                binding?.tabLayout?.apply {
                    // Comparing with == true treats a null, not yet loaded status the same as
                    // false, so the tabs stay hidden.
                    isVisible = viewModel.statusLiveData.value == true
                }
            }
        }
    }

    override fun isShowBottomNav() = false
    override fun isShowCSButton() = true
    override fun isShowAppBar() = true

    override fun onRightButtonClicked() {
        navigateTo(destinationId = R.id.statementsSummaryFragment)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

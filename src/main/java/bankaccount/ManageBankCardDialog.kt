/*
 * Shows a bottom-sheet dialog with two switch rows for one bank account: default deposit and
 * default withdrawal. bankAccount must be assigned before the view is created, because
 * onViewCreated pushes its id into viewModel.statusTrigger after registering observers on
 * stateFlow and on both default-status LiveData, each with a BankingFragmentCallback of its own
 * kind. The switch positions are read from isDefaultDeposit and isDefaultWithdrawal only when
 * setupOptions builds the rows, so a change to those flags shows only after setupOptions runs
 * again.
 */
package bankaccount

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign2.ForwardingObserver
import app.common.base.BaseDialogFragment
import app.databinding2.ImageRecyclerBinding
import settings.SettingRowClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import app.ui.listeners2.ParticipatingGamesToolbarClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.v9.app.data.services.model.response.banking.BankingInfoResponse
import com.selvenia.v9.R
import settings.SettingRowItem
import settings.SwitchState

class ManageBankCardDialog :
    BaseDialogFragment<BankingViewModel, ImageRecyclerBinding>() {

    override fun getLayout(): Int =
        R.layout.dialog_setting_bank_card

    private val adapter = GroupieAdapter()
    var isDefaultDeposit: Boolean = false
    var isDefaultWithdrawal: Boolean = false
    lateinit var bankAccount: BankingInfoResponse.BankAccount

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getTheme(): Int =
        R.style.CustomBottomSheetDialog

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open and skips the collapsed state, so dragging it down goes
        // straight to hidden; the !! throws if the dialog has no design_bottom_sheet view.
        if (dialog != null) {
            val bottomSheet =
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                // With no item animator, rebuilding the rows in setupOptions swaps switch states
                // without change animations.
                itemAnimator = null
                // Qualified because inside run the bare name adapter would resolve to the
                // RecyclerView's own adapter property.
                adapter = this@ManageBankCardDialog.adapter
            }
            adapter.setOnItemClickListener(SettingRowClickListener())
            val bankCardClickListener = ParticipatingGamesToolbarClickListener(1, this@ManageBankCardDialog)
            imageView.setOnClickListener(bankCardClickListener)
        }
        // Each asLiveData call makes a separate LiveData, so stateFlow is collected twice and
        // every emission reaches both callbacks, kinds 1 and 3.
        viewModel.stateFlow.asLiveData().observe(
            viewLifecycleOwner,
            ForwardingObserver(
                9,
                BankingFragmentCallback(this, 1),
            ),
        )
        viewModel.stateFlow.asLiveData().observe(
            viewLifecycleOwner,
            ForwardingObserver(
                10,
                BankingFragmentCallback(this, 3),
            ),
        )

        viewModel.defaultDepositStatus.observe(
            viewLifecycleOwner,
            ForwardingObserver(
                11,
                BankingFragmentCallback(this, 4),
            ),
        )
        viewModel.defaultWithdrawalStatus.observe(
            viewLifecycleOwner,
            ForwardingObserver(
                12,
                BankingFragmentCallback(this, 5),
            ),
        )
        // Set only after the observers exist; this throws UninitializedPropertyAccessException if
        // bankAccount was never assigned.
        viewModel.statusTrigger.value = bankAccount.bankAccountId
        setupOptions()
    }

    fun setupOptions() {
        // Replaces every adapter group with a single Section, so repeated calls rebuild the two
        // rows rather than append; the deposit row takes ToggleBankCardActiveAction and the
        // withdrawal row ToggleBankCardDefaultAction.
        adapter.update(
            arrayListOf(
                Section().apply {
                    update(
                        listOf(
                            SettingRowItem(
                                R.string.banking_set_as_default_deposit,
                                null,
                                SwitchState(isDefaultDeposit),
                                ToggleBankCardActiveAction(this@ManageBankCardDialog),
                            ),
                            SettingRowItem(
                                R.string.banking_set_as_default_withdrawal,
                                null,
                                SwitchState(isDefaultWithdrawal),
                                ToggleBankCardDefaultAction(this@ManageBankCardDialog),
                            ),
                        ),
                    )
                },
            )
        )
    }
}

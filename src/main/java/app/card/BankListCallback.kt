/*
 * Handles one untyped value on the bank list screen, and kind picks how. Kind 0 passes an API
 * result to the fragment's handler with a dialog, kind 1 renders a bank list, and any other kind
 * stores the value as the view model's search query.
 */
package app.card

import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Bank
import com.v9.app.ui.createcard.BankListFragment
import banking.ui.BankRowItem
import app.util.showIf

class BankListCallback(val fragment: BankListFragment, val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.handleApiResult(value as ApiResult<*>, isShowDialog = true)
            }
            1 -> {
                val banks = value as List<Bank>?
                val binding = fragment.binding
                if (binding != null) {
                    // A null list fails both checks, so both views get showIf(false) and the
                    // adapter receives an empty list.
                    binding.recyclerView.showIf(banks != null && !banks.isEmpty())
                    binding.layout.showIf(banks != null && banks.isEmpty())
                    fragment.bankAdapter.update(banks?.map { BankRowItem(it) } ?: emptyList())
                }
            }
            else -> {
                fragment.viewModel.searchQuery.value = value as String
            }
        }
    }
}

/*
 * Routes a value from a picker, text field or result into the deposit fragment's view model or
 * form adapters, chosen by the id fixed at construction. invoke casts its argument to the type
 * that id expects, so a mismatched value throws ClassCastException, and the date, salutation and
 * name helpers check the id again to pick their target. Ids outside 0 to 10 either confirm through
 * a dialog, whose button reuses this class with id 10, or refresh the banks at once.
 */
package app.banking3

import androidx.lifecycle.viewModelScope
import app.util.showAlertDialog
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.domain.entity.Bank
import com.v9.app.domain.entity.SystemAnnouncement
import com.v9.app.domain.type.SalutationType
import com.selvenia.v9.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date

class BankFormCallback (
    private val fragment: BaseDepositFragment<*>,
    private val id:Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(id){
            // Ids 0 and 5 share onDateSelected: 0 sets the view model's start date, 5 the loading
            // adapter's date of birth.
            0 -> onDateSelected(p1 as Date)
            1 -> onSalutationSelected(p1 as SalutationType)
            2 -> onNameChanged(p1 as String)
            3 -> fragment.selectionAdapter?.setBank(p1 as Bank)
            4 -> onNameChanged(p1 as String)
            5 -> onDateSelected(p1 as Date)
            6 -> onSalutationSelected(p1 as SalutationType)
            7 -> onNameChanged(p1 as String)
            8 -> fragment.handleApiResult(p1 as ApiResult<*>)
            9 -> fragment.infoBanner?.bindAnnouncement(p1 as SystemAnnouncement?)
            10 -> fragment.refreshBanks()
            else -> {
                // When the loading adapter is shown, the refresh runs from the dialog's button
                // listener instead of directly.
                if(fragment.loadingAdapter!=null){
                    // The title stays hidden, so none is passed.
                    fragment.showAlertDialog(
                        message = fragment.resources.getString(R.string.member_full_name_reminder),
                        negativeText = fragment.resources.getString(R.string.alert_btn_cancel),
                        positiveText = fragment.resources.getString(R.string.alert_btn_confirm),
                        onButtonClickListener = BankFormCallback(fragment, id = 10),
                    )
                    return
                }
                fragment.refreshBanks()
            }
        }
    }

    private  fun onDateSelected(selectedDate: Date) {
        when(id){
            0 -> {
                val viewModel = fragment.viewModel
                // viewModelScope dispatches on the main thread, where MutableLiveData.value may be
                // assigned.
                viewModel.viewModelScope.launch {
                    viewModel.startDate.value = selectedDate
                }
            }
            else -> {

                fragment.loadingAdapter?.setDob(selectedDate)
            }
        }

    }

    private  fun onSalutationSelected(salutationType: SalutationType) {
        when(id){
            1 ->  {

                // postValue may be called from any thread and delivers the value later on the main
                // thread.
                fragment.viewModel.salutation.postValue(
                    salutationType
                )
            }
            else -> {

                fragment.loadingAdapter?.setSalutation(salutationType)
            }
        }

    }

    private  fun onNameChanged(value: String) {
        when(id){
            2 -> {
                val viewModel = fragment.viewModel
                // The name is checked (its error on cardError, the form's full-name error) and then kept.
                viewModel.viewModelScope.launch(block = LoadDataCoroutine(viewModel, value, null) as suspend CoroutineScope.() -> Unit)
            }
            // Id 4 feeds the account number that BankFormAction requires before enabling Next.
            4 -> fragment.selectionAdapter?.setAccountNumber(value)
            else -> {
                fragment.loadingAdapter?.setFullName(value)
            }
        }

    }

}

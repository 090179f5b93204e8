package com.v9.app.ui.deposit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.banking.PaymentMethodSelectionFragment
import app.deposit.DepositOrderFragmentArgs
import app.picker.PhotoPickerBottomSheet
import com.v9.app.domain.type.PhotoPickerType
import com.v9.app.data.services.model.base.ApiResult
import com.v9.app.data.services.model.response.CreateDepositOrderResponse
import com.v9.app.data.services.model.response.PaymentMethod
import deposit.DepositSubmitter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.databinding2.InputRecyclerBaseBinding
import app.databinding2.PickerInputBinding
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.banking.MoneyScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The deposit jobs: on the banking screen the member picks a method, fills its form and submits; on a deposit's order
 * screen the member picks the transfer's receipt and uploads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class DepositTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun aPickedMethodsFormSubmitsTheDepositAndOpensItsOrder() {
        app.signIn("dora", balance = 500.0)
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\"")
        val banking = app.open(R.id.bankingMainFragment)
        val methods = banking.childFragmentManager.fragments.first() as PaymentMethodSelectionFragment<*>
        app.until { methods.methodSection.itemCount == 2 }
        app.tapRow(methods.binding!!.recyclerView, methods.adapter.getAdapterPosition(methods.methodSection.getItem(0)))
        app.until { app.nav.currentDestination?.id == R.id.depositFragment }

        val form = app.shown() as DepositFragment
        app.until { form.depositAdapter != null }
        app.layOut(form.binding!!.rvDeposit)
        val account = form.bankListAdapter!!.binding as PickerInputBinding
        account.etBank.binding!!.etInput.performClick()
        app.tapRow(account.bankPickerView.binding.rvList, 0)
        (form.depositAdapter!!.binding as InputRecyclerBaseBinding).etAmount.setInputText("100", true)
        app.tap(form.binding!!.btnNext)
        app.until { app.nav.currentDestination?.id == R.id.depositWebFragment }
        assertEquals(600.0, app.server.balance("dora"), 0.0)

        // the app bar's right button: the order the deposit made
        (app.shown() as DepositWebFragment).onRightButtonClicked()
        app.until { app.nav.currentDestination?.id == R.id.depositOrderFragment }
        val order = app.shown() as DepositOrderFragment
        assertEquals(order.navArgs.createDepositOrderResponse.referenceNo, order.binding!!.firstOrderRow.descriptionView.text.toString())
        assertEquals(true, order.navArgs.createDepositOrderResponse.referenceNo.startsWith("D"))
    }

    @Test
    fun aReceiptPickedOnTheOrderScreenIsUploaded() {
        app.signIn("rita", balance = 500.0)
        val method = PaymentMethod(1, "Payment option 1", "", 10.0, 1000000.0, null, currency = "VND")
        val created = (runBlocking { GlobalContext.get().get<DepositSubmitter>().submitDeposit(method, 100.0, null, null) } as ApiResult.Success).data as CreateDepositOrderResponse
        val order = app.open(R.id.depositOrderFragment,
            DepositOrderFragmentArgs(hashMapOf<String, Any>("createDepositOrderResponse" to created)).toBundle()) as DepositOrderFragment
        app.until { order.uploadAdapter.itemCount == 3 }

        // the first slot opens the picker sheet, whose file choice asks the system for an image
        val receipt = File(order.requireContext().filesDir, "receipt.png")
        receipt.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        app.tapRow(order.binding!!.uploadLayout.recyclerView, 0)
        val sheet = order.childFragmentManager.findFragmentByTag("ChoosePhotoDialogFragment") as PhotoPickerBottomSheet
        // each choice shows its title
        assertEquals(PhotoPickerType.values().map { sheet.getString(it.nameRes) },
            sheet.binding!!.run { listOf(subtitleText, valueText, titleText) }.map { it.text.toString() })
        sheet.binding!!.titleText.performClick()
        val activity = order.requireActivity()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        app.until { order.binding!!.btnSubmit.isEnabled }

        order.binding!!.btnSubmit.performClick()
        app.until { order.viewModel.receipts.single().isUploaded }
        assertEquals(order.viewModel.receipts.single().base64Content, app.server.receipts("rita", created.referenceNo).single())
    }
}

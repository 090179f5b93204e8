/*
 * Runs the deposit flows through the MoneyScreens rule, whose server keeps balances, orders and
 * receipts, so each test acts on the screens and then checks the server's side. The first test
 * boots MainActivity and walks the method list, the form, the payment web page and the order
 * screen in that order. At each step it waits with until for the HomeFragment's
 * currentNavigationFragment to become the next screen. The second test creates an order directly
 * through the Koin-provided DepositSubmitter, opens its order screen and returns a picked image
 * through an activity result. The third test puts one option into maintenance and reads that
 * option's row.
 */
package com.v9.app.ui.deposit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.banking.PaymentMethodSelectionFragment
import app.banking.methods.PaymentMethodItem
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
import app.databinding2.ViewBindingBase
import com.v9.app.MainActivity
import com.v9.app.domain.type.LeftPageActionType
import com.v9.app.ui.banking.BankingMainFragment
import com.v9.app.ui.home.HomeFragment
import org.robolectric.Robolectric
import app.databinding2.PickerInputBinding
import com.selvenia.v9.R
import com.v9.app.V9App
import com.v9.app.ui.banking.MoneyScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.databinding2.PaymentBaseBinding
import com.xwray.groupie.databinding.GroupieViewHolder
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
    /**
     * The rule provides the server, sign-in, navigation and the until polling that every step here
     * relies on; each test signs in before it opens a screen.
     */
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun aWebDepositFromMainActivitysBankingPageLoadsItsCashierPageAndOpensItsOrder() {
        // The starting balance of 500 lets the later check of 600 prove that the 100 typed into
        // the form reached the server.
        app.signIn("wendy", balance = 500.0)
        // The card is added first, so the form's bank picker has a row 0 to tap.
        app.call("Banking/addbankcard", "\"bankId\":1,\"bankAccountNumber\":\"12345678\"")
        // The config document is stored before MainActivity is built, and the test waits for
        // splashCompleted before using the activity.
        app.server.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.1.011\"}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        app.until { activity.splashCompleted }
        // the app bar's wallet opens the banking page beside home, on its deposit methods
        activity.showBankingLeftPage(LeftPageActionType.Deposit)
        // The variable named banking holds the HomeFragment found by tag f0. Later steps read its
        // currentNavigationFragment again each time instead of keeping a fragment reference,
        // because that property changes as the flow advances.
        val banking = activity.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        val methods = (banking.currentNavigationFragment as BankingMainFragment).childFragmentManager.fragments.first() as PaymentMethodSelectionFragment<*>

        // the member picks the first method (its image a plain placeholder), the bank card and 100 on its form and goes on
        app.until { methods.methodSection.itemCount == 2 }
        val list = methods.binding!!.recyclerView
        // Section positions differ from adapter positions, so the item is mapped through
        // getAdapterPosition before its view holder is looked up.
        val first = methods.adapter.getAdapterPosition(methods.methodSection.getItem(0))
        // Waiting until no layout is pending makes the width and height checks below read measured
        // sizes.
        app.until { list.findViewHolderForAdapterPosition(first) != null && !list.isLayoutRequested }
        val image = ((list.findViewHolderForAdapterPosition(first) as GroupieViewHolder<*>).binding as PaymentBaseBinding).ivPaymentMethod
        // The image must have a drawable, a nonzero height, and a width of at least a third of the
        // list's width; for a 900 px list that means at least 300 px.
        assertTrue(image.drawable != null && image.width >= list.width / 3 && image.height > 0)
        app.tapRow(list, first)
        app.until { banking.currentNavigationFragment is DepositFragment }
        val form = banking.currentNavigationFragment as DepositFragment
        // depositAdapter is set only once the form has built its inputs; the bank list and amount
        // bindings used below come from it.
        app.until { form.depositAdapter != null }
        val account = form.bankListAdapter!!.binding as PickerInputBinding
        // Tapping the bank input opens the picker, and row 0 is the card added at the start.
        app.tap(account.etBank.binding!!.etInput)
        app.tapRow(account.bankPickerView.binding.rvList, 0)
        (form.depositAdapter!!.binding as InputRecyclerBaseBinding).etAmount.setInputText("100", true)
        app.tap(form.binding!!.btnNext)
        app.until { banking.currentNavigationFragment is DepositWebFragment }
        // Delta 0 requires the exact sum: 500 + 100.
        assertEquals(600.0, app.server.balance("wendy"), 0.0)

        // the page loads the stand-in's cashier page of the order, and the app bar's right button reads Done
        val web = banking.currentNavigationFragment as DepositWebFragment
        val page = shadowOf((web.binding as ViewBindingBase).wvBanking).lastLoadedUrl
        // The loaded URL is the server base plus cashier/ plus the created order's referenceNo.
        assertEquals(app.server.url() + "cashier/" + web.webValue.createDepositOrderResponse!!.referenceNo, page)
        // The page is fetched over a real connection to confirm the server serves it for this
        // reference.
        assertEquals(true, java.net.URL(page).readText().contains(web.webValue.createDepositOrderResponse!!.referenceNo))
        assertEquals("Done", banking.appBarBinding!!.tvButton.text.toString())
        // over the loaded page neither the error message nor its try-again button shows (they show on an error)
        val views = web.binding as ViewBindingBase
        // isShown is true only when a view and all of its ancestors are visible, so only the web
        // view is on screen.
        assertEquals(listOf(true, false, false), listOf(views.wvBanking, views.tvBankingError, views.btnTryAgain).map { it.isShown })

        // the app bar's right button: the order the deposit made
        web.onRightButtonClicked()
        app.until { banking.currentNavigationFragment is DepositOrderFragment }
        val order = banking.currentNavigationFragment as DepositOrderFragment
        assertEquals(order.navArgs.createDepositOrderResponse.referenceNo, order.binding!!.firstOrderRow.descriptionView.text.toString())
        assertEquals(true, order.navArgs.createDepositOrderResponse.referenceNo.startsWith("D"))
        // The activity is torn down in lifecycle order so its fragments stop before the next test.
        main.pause().stop().destroy()
    }

    @Test
    fun aReceiptPickedOnTheOrderScreenIsUploaded() {
        app.signIn("rita", balance = 500.0)
        // Builds a method with id 1 and currency VND; the two amounts and the null are passed
        // positionally to PaymentMethod's constructor.
        val method = PaymentMethod(1, "Payment option 1", "", 10.0, 1000000.0, null, currency = "VND")
        // runBlocking waits for the suspend submission, and the cast throws, failing the test,
        // unless the result is ApiResult.Success carrying a CreateDepositOrderResponse.
        val created = (runBlocking { GlobalContext.get().get<DepositSubmitter>().submitDeposit(method, 100.0, null, null) } as ApiResult.Success).data as CreateDepositOrderResponse
        // The order screen reads the order from its nav args under the key
        // createDepositOrderResponse.
        val order = app.open(R.id.depositOrderFragment,
            DepositOrderFragmentArgs(hashMapOf<String, Any>("createDepositOrderResponse" to created)).toBundle()) as DepositOrderFragment
        app.until { order.uploadAdapter.itemCount == 3 }

        // the first slot opens the picker sheet, whose file choice asks the system for an image
        val receipt = File(order.requireContext().filesDir, "receipt.png")
        receipt.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The media-image permission is granted before the tap, so the picker's permission check
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        app.tapRow(order.binding!!.uploadLayout.recyclerView, 0)
        // The sheet is looked up in the order fragment's child fragment manager by its tag.
        val sheet = order.childFragmentManager.findFragmentByTag("ChoosePhotoDialogFragment") as PhotoPickerBottomSheet
        // each choice shows its title
        assertEquals(PhotoPickerType.values().map { sheet.getString(it.nameRes) },
            sheet.binding!!.run { listOf(subtitleText, valueText, titleText) }.map { it.text.toString() })
        // By the title comparison above, titleText shows the third PhotoPickerType's title.
        app.tap(sheet.binding!!.titleText)
        val activity = order.requireActivity()
        // Replays the intent the sheet started with RESULT_OK and the file's Uri, as a system
        // picker would return it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(receipt)))
        app.until { order.binding!!.btnSubmit.isEnabled }

        app.tap(order.binding!!.btnSubmit)
        // single() fails if more than one receipt is held, so exactly one upload is checked.
        app.until { order.viewModel.receipts.single().isUploaded }
        // The server stores the same base64 content the view model holds for this order's
        // reference.
        assertEquals(order.viewModel.receipts.single().base64Content, app.server.receipts("rita", created.referenceNo).single())
    }

    @Test
    fun aMethodInMaintenanceWithNoEndDateShowsTheNoticeAlone() {
        app.signIn("mona")
        // Marks payment option 3 as in maintenance without any end date.
        app.operator("paymentoptions", "{\"paymentOptionId\":3,\"maintenance\":true}")
        val banking = app.open(R.id.bankingMainFragment) as BankingMainFragment
        val methods = banking.childFragmentManager.fragments.first() as PaymentMethodSelectionFragment<*>
        app.until { methods.methodSection.itemCount == 3 }
        // The maintenance method is found by its flag rather than by a fixed position.
        val item = (0 until 3).map { methods.methodSection.getItem(it) }.first { (it as PaymentMethodItem).paymentMethod.isMaintenance }
        val list = methods.binding!!.recyclerView
        val position = methods.adapter.getAdapterPosition(item)
        app.until { list.findViewHolderForAdapterPosition(position) != null }
        val row = (list.findViewHolderForAdapterPosition(position) as GroupieViewHolder<*>).binding as PaymentBaseBinding
        // With no end date, the row's maintenance text is banking_maintenance_end_desc alone.
        assertEquals(methods.getString(R.string.banking_maintenance_end_desc), row.tvMaintenance.text.toString())
    }
}

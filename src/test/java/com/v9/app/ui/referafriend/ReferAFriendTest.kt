/*
 * Two Robolectric tests open the refer-a-friend screen through the MoneyScreens rule once the
 * backend holds the data they need. The first registers a friend with the member's referral code,
 * then follows the record through the view model's filteredRecords into the adapter's ReferralItem
 * row. The second fetches the CDN config first, then opens the QR dialog from the app bar. It
 * decodes the QR bitmap with ZXing to compare its text and checks that tapping the code copies it
 * to the clipboard.
 */
package com.v9.app.ui.referafriend

import android.graphics.drawable.BitmapDrawable
import app.cdn3.FetchCdnConfigUseCase
import app.referafriend.ReferAFriendQrDialog
import app.repository.CdnRepository
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.n8.sbk.view.sportbook.SbkScreens
import com.selvenia.v9.R
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import com.v9.app.V9App
import com.v9.app.ui.banking.MoneyScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The refer-a-friend job: the screen shows the member's referral code and the friends who signed up with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = V9App::class)
class ReferAFriendTest {
    @get:Rule
    val app = MoneyScreens()

    @Test
    fun theScreenShowsTheCodeAndTheReferredFriends() {
        app.signIn("ria")
        // Registering with referralCode RIA ties friend1 to ria, whose code the screen then shows.
        app.call("Member/registermember", "\"loginName\":\"friend1\",\"password\":\"secret9\",\"currencyCode\":\"VND\",\"referralCode\":\"RIA\"")
        val raf = app.open(R.id.referAFriendFragment) as ReferAFriendFragment
        // The rewards response arrives after loading, and the !! below would throw on null before
        // it does.
        app.until { raf.getRewardsSection().rewardsResponse != null }
        assertEquals("RIA", raf.getRewardsSection().rewardsResponse!!.referralCode)
        // the friend's row (its member name) under the filters
        app.until { (raf.viewModel.filteredRecords.value as List<*>?)?.size == 1 }
        // Laying out the RecyclerView binds its holders, without which
        // findViewHolderForAdapterPosition gives null.
        app.layOut(raf.binding!!.recyclerView)
        // Only ReferralItem entries are kept, so other adapter items do not count.
        val rows = (0 until raf.adapter.itemCount).map { raf.adapter.getItem(it) }.filterIsInstance<app.bankaccount.form.ReferralItem>()
        assertEquals(1, rows.size)
        // getAdapterPosition maps the item to its flat position across the adapter's groups.
        val holder = raf.binding!!.recyclerView.findViewHolderForAdapterPosition(raf.adapter.getAdapterPosition(rows.single()))
        // The Groupie holder exposes its data binding, which is cast to the row's binding to read
        // the member code.
        val row = (holder as com.xwray.groupie.databinding.GroupieViewHolder<*>).binding as app.databinding2.MembershipCardBinding_Base
        assertEquals("friend1", row.tvMemberCode.text.toString())
    }

    @Test
    fun theQrCodeHoldsTheRegisterLinkWithTheCode() {
        app.signIn("quin")
        // the CDN config the app's start fetches
        app.server.putFile("/CDN/brand_site/app/android/2.1.011/cf.json", "{\"version\":\"2.1.011\"}")
        // The fetch the app's start would run is run here, before the screen opens.
        runBlocking { FetchCdnConfigUseCase(GlobalContext.get().get<CdnRepository>()).fetchCdnConfig() }
        val raf = app.open(R.id.referAFriendFragment) as ReferAFriendFragment
        app.until { raf.getRewardsSection().rewardsResponse != null }

        // the app bar's QR button
        raf.onRightButtonClicked()
        app.idle()
        val dialog = raf.childFragmentManager.fragments.filterIsInstance<ReferAFriendQrDialog>().single()
        val qr = dialog.binding!!.imageQR
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        // getPixels fills one ARGB int per pixel, row by row, with the width as stride. For
        // example, a 200 by 200 bitmap gives 40000 values.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer reduces the luminance to black and white before QRCodeReader decodes,
        // and the decode throws if no code is found.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        // The decoded text is the register link carrying the member's code, QUIN for quin, just as
        // ria's code is RIA.
        assertEquals("https://backend.example/register?referralCode=QUIN", read.text)

        // a finger on the code copies it
        SbkScreens.finger(dialog.binding!!.tvYourCode, dialog.requireDialog().window!!.decorView)
        val clipboard = raf.requireContext().getSystemService(android.content.ClipboardManager::class.java)
        // The clipboard's first item holds only the code.
        assertEquals("QUIN", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}

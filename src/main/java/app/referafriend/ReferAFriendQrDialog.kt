/*
 * Shows a bottom-sheet dialog with the referral code and a QR code of the register URL taken from
 * a rewards response. The caller must set referAFriendRewardsResponse before the view is created,
 * because onViewCreated reads it. onStart opens the sheet fully expanded and skips the collapsed
 * state. onViewCreated fills in the code text, wires the close, code-tap and copy-code clicks, and
 * renders the QR bitmap.
 */
package app.referafriend

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.WriterException
import app.common.base.BaseDialogFragment
import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse
import app.databinding2.BaseReferralBinding
import app.lobby2.ProductClickLambda
import app.ui.lambda.LambdaDispatcher
import com.selvenia.v9.R
import app.ui.support.setOnSingleClickListener
import app.ui.listeners2.ParticipatingGamesToolbarClickListener
import qrcode.QrCodeEncoder

class ReferAFriendQrDialog :
    BaseDialogFragment<ReferAFriendViewModel, BaseReferralBinding>() {

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var referAFriendRewardsResponse: ReferAFriendRewardsResponse

    override fun getLayout(): Int =
        R.layout.dialog_refer_a_friend_qr

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onStart() = super.onStart().also {
        if (dialog != null) {
            // Finds the sheet container by the Material bottom-sheet id. The !! below throws if it
            // is missing.
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
                this.skipCollapsed = true
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding, the text and clicks are skipped, but the QR code is still encoded.
        binding?.apply {
            val referralCode = referAFriendRewardsResponse.referralCode
            tvYourCode.text = referralCode
            ivClose.setOnClickListener(ParticipatingGamesToolbarClickListener(11, this@ReferAFriendQrDialog))
            tvYourCode.setOnSingleClickListener { ProductClickLambda(6, this).invoke(it) }
            clCopyCode.setOnSingleClickListener { LambdaDispatcher(this@ReferAFriendQrDialog, 23, this).invoke(it) }
        }
        val writer = QrCodeEncoder(referAFriendRewardsResponse.registerUrl)
        writer.foregroundColor = Color.BLACK
        writer.backgroundColor = Color.WHITE
        // An encoding failure is only logged and leaves the image empty.
        try {
            val bitmap = writer.toBitmap()
            binding?.imageQR?.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            println("setupQrCode: $e")
        }
    }
}

/*
 * A bottom-sheet dialog that collects a claim message and hands it to submitListener. The host
 * sets reasonType and submitListener before showing it, because onViewCreated reads reasonType
 * once to decide whether the form can be used. onStart opens the sheet fully expanded. The submit
 * button dismisses the dialog before it calls the listener. A text watcher added in onViewCreated
 * tracks the input, and onDestroy removes it again.
 */
package app.promotion.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import app.common.base.BaseDialogFragment
import app.ui.support.setOnSingleClickListener
import app.databinding2.FormButtonBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.v9.app.domain.type.IsEligibleReasonType
import com.selvenia.v9.R

class PromotionClaimDialog : BaseDialogFragment<PromotionDetailViewModel, FormButtonBinding>() {
    override fun getLayout(): Int = R.layout.dialog_submit_promo_claim
    override fun getTheme(): Int = R.style.PromotDetailClaimDialog

    /**
     * Read only in onViewCreated, so any later change does not affect a dialog that is already on
     * screen.
     */
    var reasonType: Int = DEFAULT_VALUE
    /**
     * Receives the typed message, or null when the binding or its text is missing; whatever it
     * returns is ignored.
     */
    var submitListener: ((String?) -> Any)? = null
    /**
     * Keeps the exact watcher instance so that onDestroy can detach the one that was added.
     */
    private var textWatcher: TextWatcher? = null

    override fun onDestroy() {
        super.onDestroy()
        // Removing the watcher does nothing when either the binding or the stored watcher is null.
        binding?.inputMessage?.let {
            textWatcher?.let { watcher ->
                it.removeTextChangedListener(watcher)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val claimableType = IsEligibleReasonType.CLAIMABLE.type
            // Any reasonType other than CLAIMABLE's type locks the input field and the button.
            if (reasonType != claimableType) {
                it.inputLayout.isEnabled = false
                it.inputMessage.isEnabled = false
                it.submitButton.isEnabled = false
                // Not claimable: the button shows the claimed text only for ALREADY_CLAIMED, and
                // the join text for any other reason.
                it.submitButton.text = if (reasonType == IsEligibleReasonType.ALREADY_CLAIMED.type) {
                    it.submitButton.context.getString(R.string.promotion_text_claimed)
                } else {
                    it.submitButton.context.getString(R.string.promotion_text_join_promotion)
                }
            }

            it.imageView.setOnClickListener { dismiss() }
            // The text is read through binding when the listener is invoked, after the dismiss
            // call.
            it.submitButton.setOnSingleClickListener {
                dismiss()
                submitListener?.invoke(binding?.inputMessage?.text?.toString())
            }

            // Submit is only enabled while a message has been entered
            val inputEditTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // This does not check reasonType; in the locked case, the disabled input is
                    // what keeps it from running through typing.
                    it.submitButton.isEnabled = !s.isNullOrEmpty()
                }
            }
            it.inputMessage.addTextChangedListener(inputEditTextWatcher)
            textWatcher = inputEditTextWatcher
        }
    }

    companion object {
        /**
         * Sentinel that stays in reasonType until the host assigns a value.
         */
        private const val DEFAULT_VALUE = -1
    }
}

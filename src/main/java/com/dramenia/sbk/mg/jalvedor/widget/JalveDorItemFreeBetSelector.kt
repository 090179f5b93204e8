/*
 * Free-bet area of a bet row that shows a single-token card, a multiple-token chooser, a
 * remove-token row, a loading spinner, or none of them, all driven by bind(ManualBetData). bind
 * first chooses what is visible from the selector type and status, then pushes the token data into
 * the children, then enables the children unless the status is Disable. Each of the five click
 * paths, including the info buttons of the single and remove children, is dropped while this
 * container is disabled or when the throttle refuses, and is otherwise passed to the matching
 * listener set through the setOnClick methods. Those listeners may be null, in which case accepted
 * clicks are ignored.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dramenia.sbk.mg.R
import com.dramenia.sbk.mg.jalvedor.data.FreeBetSelectorStatus
import com.dramenia.sbk.mg.jalvedor.data.FreeBetSelectorType
import com.dramenia.sbk.mg.jalvedor.data.ManualBetData
import com.dramenia.sbk.mg.common.format.AmountFormatter
import com.dramenia.sbk.mg.databinding.SbkViewJalveDorItemFreeBetSelectorBinding
import com.dramenia.sbk.mg.util.ClickThrottle
import com.dramenia.sbk.mg.util.DimenUtil
import com.bumptech.glide.Glide

class JalveDorItemFreeBetSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val binding: SbkViewJalveDorItemFreeBetSelectorBinding =
        SbkViewJalveDorItemFreeBetSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private var freeBetInfoListener: ((View) -> Unit)? = null
    private var selectSingleTokenListener: ((View) -> Unit)? = null
    private var selectMultipleTokensListener: ((View) -> Unit)? = null
    private var removeTokenListener: ((View) -> Unit)? = null
    /**
     * One throttle instance serves all five handlers, so its canRun decision covers taps on any
     * child together.
     */
    private val clickThrottle = ClickThrottle()

    init {
        binding.singleToken.setOnClickListener {
            // This is the container's own enabled flag, set from outside; bind only changes the
            // children through setTokensEnabled.
            if (!isEnabled) return@setOnClickListener
            if (!clickThrottle.canRun()) return@setOnClickListener
            
            selectSingleTokenListener?.invoke(it)
        }
        
        binding.multipleTokens.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            if (!clickThrottle.canRun()) return@setOnClickListener
            
            selectMultipleTokensListener?.invoke(it)
        }
        
        binding.removeToken.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            if (!clickThrottle.canRun()) return@setOnClickListener
            
            removeTokenListener?.invoke(it)
        }
        
        // The child passes itself to this callback, so freeBetInfoListener receives the child
        // view, not the info button.
        binding.singleToken.setOnClickFreeBetInfo {
            if (!isEnabled) return@setOnClickFreeBetInfo
            if (!clickThrottle.canRun()) return@setOnClickFreeBetInfo
            
            freeBetInfoListener?.invoke(it)
        }
        
        binding.removeToken.setOnClickFreeBetInfo {
            if (!isEnabled) return@setOnClickFreeBetInfo
            if (!clickThrottle.canRun()) return@setOnClickFreeBetInfo
            
            freeBetInfoListener?.invoke(it)
        }
    }
    
    private fun setTokensEnabled(enable: Boolean) {
        binding.singleToken.isEnabled = enable
        binding.multipleTokens.isEnabled = enable
        binding.removeToken.isEnabled = enable
    }
    
    /**
     * Shows the animated spinner at 24dp square while visible; hiding also clears the Glide
     * request on the progress view.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        binding.progress.isVisible = isVisible
        if (isVisible) {
            Glide.with(context)
                .load(R.drawable.sbk_spinner_orange)
                .override(DimenUtil.dpToPx(24), DimenUtil.dpToPx(24))
                .into(binding.progress)
        } else {
            Glide.with(context).clear(binding.progress)
        }
    }
    
    /**
     * Runs for every status, even when the children are hidden, so they already hold current data
     * when shown later.
     */
    private fun bindTokenData(manualBetData: ManualBetData) {
        binding.singleToken.bindManualData(manualBetData)
        binding.multipleTokens.setAvailableCount(manualBetData)
    }
    
    /**
     * Example: type Single with status Remove shows only removeToken; any type but None with
     * status Progress hides all three and shows the spinner; type None hides all three whatever
     * the status.
     */
    private fun updateTokenVisibility(manualBetData: ManualBetData) {
        if (manualBetData.freeBetSelectorType != FreeBetSelectorType.None) {
            when {
                manualBetData.freeBetSelectorStatus == FreeBetSelectorStatus.Remove -> {
                    binding.singleToken.isVisible = false
                    binding.multipleTokens.isVisible = false
                    binding.removeToken.isVisible = true
                }
                
                manualBetData.freeBetSelectorStatus == FreeBetSelectorStatus.Progress -> {
                    binding.singleToken.isVisible = false
                    binding.multipleTokens.isVisible = false
                    binding.removeToken.isVisible = false
                    setProgressVisible(true)
                    // Returning here skips the setProgressVisible(false) call at the end, which
                    // would otherwise hide the spinner just shown.
                    return
                }
                
                else -> {
                    // Reached for any status other than Remove and Progress, including Disable, so
                    // a disabled selector still shows its token view.
                    when (manualBetData.freeBetSelectorType) {
                        FreeBetSelectorType.Single -> {
                            binding.singleToken.isVisible = true
                            binding.multipleTokens.isVisible = false
                        }
                        
                        FreeBetSelectorType.Multiple -> {
                            binding.singleToken.isVisible = false
                            binding.multipleTokens.isVisible = true
                        }
                        
                        else -> {
                            binding.singleToken.isVisible = false
                            binding.multipleTokens.isVisible = false
                        }
                    }
                    // removeToken is visible only in the Remove status branch.
                    binding.removeToken.isVisible = false
                }
            }
        } else {
            binding.singleToken.isVisible = false
            binding.multipleTokens.isVisible = false
            binding.removeToken.isVisible = false
        }
        setProgressVisible(false)
    }
    
    fun bind(manualBetData: ManualBetData) {
        updateTokenVisibility(manualBetData)
        bindTokenData(manualBetData)
        // Example: type Multiple with status Disable shows multipleTokens but disables all three
        // children; any other status enables them.
        setTokensEnabled(manualBetData.freeBetSelectorStatus != FreeBetSelectorStatus.Disable)
    }
    
    /**
     * The listener receives the child view whose info button was tapped; null drops those taps.
     */
    fun setOnClickFreeBetInfo(listener: ((View) -> Unit)?) {
        this.freeBetInfoListener = listener
    }
    
    fun setOnClickRemoveToken(listener: ((View) -> Unit)?) {
        this.removeTokenListener = listener
    }
    
    fun setOnClickSelectMultipleTokens(listener: ((View) -> Unit)?) {
        this.selectMultipleTokensListener = listener
    }
    
    fun setOnClickSelectSingleToken(listener: ((View) -> Unit)?) {
        this.selectSingleTokenListener = listener
    }
}

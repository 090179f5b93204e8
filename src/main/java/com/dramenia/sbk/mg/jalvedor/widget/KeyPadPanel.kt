/*
 * Numeric keypad view that inflates its key layout into itself, sends each key press to one of
 * five nullable callbacks, and themes the keys. The host registers callbacks through the
 * setOnClick methods. Click handlers read the callback fields at click time, so callbacks can be
 * set or replaced after construction, and a key whose callback is null does nothing. setText
 * stores the current input and rewrites the two quick-key labels from it.
 */
package com.dramenia.sbk.mg.jalvedor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dramenia.sbk.mg.cms.CmsKey
import com.dramenia.sbk.mg.cms.CmsText
import com.dramenia.sbk.mg.common.util.format.NumberParseUtil
import com.dramenia.sbk.mg.databinding.SbkViewKeyPadBinding
import com.dramenia.sbk.mg.theme.SbkColor
import com.dramenia.sbk.mg.theme.ThemeApplier

/**
 * Common numerical keypad UI
 */
class KeyPadPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this view makes the inflated keys its children. It must stay declared above the
     * init block, because initializers run in order and init reads binding.
     */
    private val binding = SbkViewKeyPadBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the last non-null value given to setText. Nothing in this class reads it.
     */
    internal var text = ""
    /**
     * Receives the pressed digit, 0 through 9.
     */
    internal var numListener: ((Int) -> Unit)? = null
    internal var dotListener: ((View) -> Unit)? = null
    /**
     * Receives NumberParseUtil.QUICK_1 or QUICK_2, not the label text shown on the key.
     */
    internal var quickListener: ((Int) -> Unit)? = null
    internal var deleteListener: ((View) -> Unit)? = null
    internal var doneListener: ((View) -> Unit)? = null

    /**
     * Each lambda looks up its listener field on every click rather than capturing it here, which
     * is why setting a listener later still takes effect.
     */
    init {
        binding.num1.setOnClickListener { numListener?.invoke(1) }
        binding.num2.setOnClickListener { numListener?.invoke(2) }
        binding.num3.setOnClickListener { numListener?.invoke(3) }
        binding.num4.setOnClickListener { numListener?.invoke(4) }
        binding.num5.setOnClickListener { numListener?.invoke(5) }
        binding.num6.setOnClickListener { numListener?.invoke(6) }
        binding.num7.setOnClickListener { numListener?.invoke(7) }
        binding.num8.setOnClickListener { numListener?.invoke(8) }
        binding.num9.setOnClickListener { numListener?.invoke(9) }
        binding.num0.setOnClickListener { numListener?.invoke(0) }
        // The dot, delete and done keys pass the clicked View, while the other keys pass an Int.
        binding.numDot.setOnClickListener { dotListener?.invoke(it) }
        binding.numQuick1.setOnClickListener { quickListener?.invoke(NumberParseUtil.QUICK_1) }
        binding.numQuick2.setOnClickListener { quickListener?.invoke(NumberParseUtil.QUICK_2) }
        binding.numDel.setOnClickListener { deleteListener?.invoke(it) }
        binding.numDone.setOnClickListener { doneListener?.invoke(it) }
        // The label and theme are applied once, at construction, and are not reapplied later.
        setupDoneLabel()
        applyKeyTheme()
    }

    private fun setupDoneLabel() {
        binding.numDone.text = CmsText[CmsKey.bet_done]
    }

    private fun applyKeyTheme() {
        // Sets the panel's own colour before any key is themed.
        ThemeApplier.applyColor(this, SbkColor.color_S5)

        // Number keys
        ThemeApplier.applyColor(binding.num1, SbkColor.color_P4_1)
        // All ten digit keys share the same text colour, fill and pressed stroke.
        ThemeApplier.applyDrawableColors(binding.num1, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num2, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num2, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num3, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num3, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num4, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num4, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num5, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num5, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num6, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num6, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num7, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num7, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num8, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num8, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num9, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num9, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.num0, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.num0, SbkColor.color_S5, pressedStroke = SbkColor.color_S5_Lmin8)

        // Function keys
        ThemeApplier.applyColor(binding.numDot, SbkColor.color_P4_1)
        // Function keys use a different fill from the digits. numDot and numQuick1 keep the
        // digits' pressed stroke, while numQuick2, numDel and numDone use color_P1_Lmin8.
        ThemeApplier.applyDrawableColors(binding.numDot, SbkColor.color_P3_22_OP24, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.numQuick1, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.numQuick1, SbkColor.color_P3_22_OP24, pressedStroke = SbkColor.color_S5_Lmin8)
        ThemeApplier.applyColor(binding.numQuick2, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.numQuick2, SbkColor.color_P3_22_OP24, pressedStroke = SbkColor.color_P1_Lmin8)
        ThemeApplier.applyColor(binding.numDel, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.numDel, SbkColor.color_P3_22_OP24, pressedStroke = SbkColor.color_P1_Lmin8)

        // Done key
        ThemeApplier.applyColor(binding.numDone, SbkColor.color_P4_1)
        ThemeApplier.applyDrawableColors(binding.numDone, SbkColor.color_P3_22_OP24, pressedStroke = SbkColor.color_P1_Lmin8)
    }

    /**
     * A null argument returns early and leaves both the stored text and the quick labels as they
     * were. For example, setText("5") followed by setText(null) keeps text as "5".
     */
    fun setText(text: String?) {
        if (text == null) {
            return
        }
        this.text = text
        // Both quick labels are computed from the same text by NumberParseUtil and are refreshed
        // together on each non-null call.
        val showAdd = NumberParseUtil.quick200(text)
        binding.numQuick1.text = showAdd
        val showAdd2 = NumberParseUtil.quick500(text)
        binding.numQuick2.text = showAdd2
    }

    /**
     * Each setter replaces any earlier listener for its keys. Passing null turns those keys into
     * no-ops.
     */
    fun setOnClickDelete(listener: ((View) -> Unit)?) {
        deleteListener = listener
    }

    fun setOnClickDone(listener: ((View) -> Unit)?) {
        doneListener = listener
    }

    fun setOnClickDot(listener: ((View) -> Unit)?) {
        dotListener = listener
    }

    fun setOnClickNum(listener: ((Int) -> Unit)?) {
        numListener = listener
    }

    fun setOnClickQuick(listener: ((Int) -> Unit)?) {
        quickListener = listener
    }
}

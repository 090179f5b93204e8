/*
 * Runs a custom numeric keypad view that edits a bet amount through an InputConnection instead of
 * through the EditText directly. Each key press reads the field's whole text with
 * getExtractedText, strips commas, and applies the key: a digit, the decimal point, a quick stake
 * that adds to the amount, the maximum, or delete. It clamps the result to the maximum stored by
 * setMaxInput, rewrites the field and passes the amount to the listener given to bind. Callers
 * must set inputConnection, call setMaxInput and call bind before any key does anything.
 */
package com.n8.sbk.utils.im

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.n8.sbk.model.sbkmodel.im.BetSetting
import com.selvenia.v9.R
import app.bet.input.BetInputListener
import java.util.Locale
import org.koin.core.component.KoinComponent

/**
 * Registers itself as the click listener of every key, so all key handling runs through onClick.
 */
class IMJalveDorKeyboard(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0), View.OnClickListener, KoinComponent {
    /**
     * Set to true by the max key and reset to false only by a single-character delete. Digit and
     * stake keys leave it unchanged.
     */
    var maxTap = false

    companion object {
        // Two decimals, with a trailing ".00" or ".0" dropped
        private fun formatAmount(amount: Double): String {
            // Locale.ENGLISH keeps '.' as the separator, so the suffix checks work. For example,
            // 100.0 formats to "100.00" and is trimmed to "100", while 12.5 becomes "12.50" and is
            // kept as it is.
            with(String.format(Locale.ENGLISH, "%.2f", amount)) {
                return removeSuffix(".00").removeSuffix(".0")
            }
        }

    }

    /**
     * Every key press is ignored while this is null.
     */
    var inputConnection: InputConnection? = null
    /**
     * Maps key view ids to the text they enter. The keypadStakeMax entry holds the maximum amount
     * from setMaxInput rather than a label, and keypadDelete has no entry.
     */
    private val keyValues = SparseArray<String>()
    /**
     * Assigned only in bind. A key press that reaches the listener before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onInputTextChange: BetInputListener
    private var betSetting: BetSetting? = null
    private lateinit var currentEditText: EditText

    init {
        // Attaching to this view makes the layout's keys children of it, so the findViewById calls
        // below search this view's own tree.
        LayoutInflater.from(context).inflate(R.layout.n8sbk_jalvedor_keyboard, this, true)
        findViewById<FrameLayout>(R.id.keypad1).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad2).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad3).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad4).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad5).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad6).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad7).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad8).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad9).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypadDecimal).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypad0).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypadStake100).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypadStake200).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypadStake500).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypadStakeMax).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.keypadDelete).setOnClickListener(this)

        val stake100 = findViewById<View>(R.id.tvKStake100) as TextView
        val stake200 = findViewById<View>(R.id.tvKStake200) as TextView
        val stake500 = findViewById<View>(R.id.tvKStake500) as TextView

        keyValues.put(R.id.keypad1, "1")
        keyValues.put(R.id.keypad2, "2")
        keyValues.put(R.id.keypad3, "3")
        keyValues.put(R.id.keypad4, "4")
        keyValues.put(R.id.keypad5, "5")
        keyValues.put(R.id.keypad6, "6")
        keyValues.put(R.id.keypad7, "7")
        keyValues.put(R.id.keypad8, "8")
        keyValues.put(R.id.keypad9, "9")
        keyValues.put(R.id.keypadDecimal, ".")
        keyValues.put(R.id.keypad0, "0")
        keyValues.put(R.id.keypadStake100, "100")
        keyValues.put(R.id.keypadStake200, "200")
        keyValues.put(R.id.keypadStake500, "500")

    }



    override fun onClick(v: View) {
        // Until setMaxInput has run, every key, including delete and digits, does nothing.
        if (keyValues[R.id.keypadStakeMax] == null) {
          return
        }
        if (inputConnection == null) return


        var amt: String
        // delete the selection, if chars are selected:
        if (v.id == R.id.keypadDelete) {
            val selectedTxt = inputConnection!!.getSelectedText(0)
            if (TextUtils.isEmpty(selectedTxt)) {
                maxTap = false
                // Removes one character before the cursor. The listener then gets the remaining
                // text without commas, or "0" once the field is empty.
                inputConnection!!.deleteSurroundingText(1, 0)
                val textAfterDelete = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0).text
                if (textAfterDelete.isNotEmpty()) {
                    amt = textAfterDelete.toString().replace(",", "")
                    onInputTextChange.onBetInput(amt,  betSetting,currentEditText)
                } else {
                    onInputTextChange.onBetInput("0", betSetting,currentEditText)
                }
            } else {
                // With a selection, committing "" replaces it. The listener is told the remaining
                // text with commas removed, or "0" if none remains.
                inputConnection!!.commitText("", 1)
                val textAfterCommit = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0).text
                onInputTextChange.onBetInput(if (textAfterCommit.isNotEmpty()) textAfterCommit.toString().replace(",", "") else "0", betSetting,currentEditText)
            }
        } else if (v.id == R.id.keypadDecimal ) {
            val current_key_value = keyValues[v.id]
            val `val` = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0).text
            if (TextUtils.isEmpty(`val`)) {
                return
            }
            // A second decimal point is never inserted. The existing text is only re-committed
            // without commas and clamped to the maximum.
            if (`val`.toString().contains(".")){
                amt = `val`.toString()
                if (amt.contains(",")){
                    amt = amt.replace(",", "")
                }
                val amtValue = amt.toDouble()
                if (amtValue > keyValues[R.id.keypadStakeMax]!!.toDouble()) {
                    // Deletes as many characters before the cursor as the field holds, which
                    // replaces the whole text when the cursor is at the end.
                    inputConnection!!.deleteSurroundingText(`val`.length, 0)
                    inputConnection!!.commitText(formatAmount(keyValues[R.id.keypadStakeMax]!!.toDouble()), 1)
                    onInputTextChange.onBetInput(formatAmount(keyValues[R.id.keypadStakeMax]!!.toDouble()),  betSetting,currentEditText)
                } else {
                    inputConnection!!.deleteSurroundingText(`val`.length, 0)
                    inputConnection!!.commitText(amt, 1)
                    onInputTextChange.onBetInput(amt,  betSetting,currentEditText)
                }
                return
            }else{
                // Builds a parseable value to compare against the maximum. For example, "12"
                // becomes "12.00", which parses to 12.0. If that is within the maximum, ".00" is
                // turned back into ".", so the field shows "12." and waits for decimals.
                amt = `val`.toString()+ current_key_value +"00"
                if (amt.isEmpty()) return
                if (amt.contains(",")){
                    amt = amt.replace(",", "")
                }
                val amtValue = amt.toDouble()
                if (amtValue > keyValues[R.id.keypadStakeMax]!!.toDouble()) {
                    amt = amt.replace(".00", ".")
                    inputConnection!!.deleteSurroundingText(`val`.length, 0)
                    inputConnection!!.commitText(formatAmount(keyValues[R.id.keypadStakeMax].toString().toDouble()), 1)
                    onInputTextChange.onBetInput(formatAmount(keyValues[R.id.keypadStakeMax].toString().toDouble()),  betSetting,currentEditText)
                } else {
                    amt = amt.replace(".00", ".")
                    inputConnection!!.deleteSurroundingText(`val`.length, 0)
                    inputConnection!!.commitText(amt, 1)
                    onInputTextChange.onBetInput(amt,  betSetting,currentEditText)
                }
                return
            }
        } else if (v.id == R.id.keypad0) {
            val current_key_value = keyValues[v.id]
            // The zero is committed only when canAppendDigit allows it. Either way, the rest of
            // this branch uses whatever text the field now holds.
            if (canAppendDigit()) inputConnection!!.commitText(current_key_value, 1)
            val `val` = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0).text
            if (TextUtils.isEmpty(`val`)) {
                inputConnection!!.commitText(current_key_value, 1)
                if (current_key_value.trim().isBlank()) return
                onInputTextChange.onBetInput(current_key_value, betSetting,currentEditText)
                return

            }
            amt = `val`.toString()
            if (amt.contains(",")){
                amt = amt.replace(",", "")
            }
            val amtValue = amt.toDouble()
            // Only amounts above 1 are checked against the maximum. When over it, the raw maximum
            // string is committed without formatAmount.
            if (amtValue > 1.00){
                if (amtValue > keyValues[R.id.keypadStakeMax]!!.toDouble()) {
                    inputConnection!!.deleteSurroundingText(`val`.length, 0)
                    inputConnection!!.commitText(keyValues[R.id.keypadStakeMax].toString(), 1)
                    onInputTextChange.onBetInput(keyValues[R.id.keypadStakeMax].toString(), betSetting,currentEditText)
                    return
                }
            }

                // The field keeps the typed text, but the listener gets the Double's string. For
                // example, "10" is reported as "10.0" and "0" as "0.0".
                onInputTextChange.onBetInput(amtValue.toString(), betSetting,currentEditText)
                return
        } else if (v.id == R.id.keypadStakeMax) {
            // AppHelper.onStakeMaxClick(): an app helper nobody holds; this one call shows no arguments or result to write it from

            maxTap = true
            val current_key_value = keyValues[v.id]
            // Fails with NumberFormatException if the stored maximum is not a number.
            amt = formatAmount(current_key_value!!.toDouble())
            val `val` = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0).text
            inputConnection!!.deleteSurroundingText(`val`.length, 0)
            inputConnection!!.commitText(amt, 1)

            onInputTextChange.onBetInput(amt, betSetting,currentEditText)
            return
        } else if (v.id == R.id.keypadStake100 || v.id == R.id.keypadStake200 || v.id == R.id.keypadStake500) {
            // The key's label value is added to the current amount. For example, with "150" in the
            // field and a maximum of "300", pressing 200 gives 350, which is clamped to 300.
            var sum = keyValues[v.id]!!.toDouble()
            val `val` = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0).text
            if (!TextUtils.isEmpty(`val`)) {
                amt = `val`.toString()
                if (amt.contains(",")){
                    amt = amt.replace(",", "")
                }
                val valValue = amt.toDouble()
                sum += valValue
                inputConnection!!.deleteSurroundingText(`val`.length, 0)
            }
            if (sum > keyValues[R.id.keypadStakeMax]!!.toDouble()) {
                sum = keyValues[R.id.keypadStakeMax]!!.toDouble()
            }
            // The field shows formatAmount(sum), such as "300", while the listener below gets
            // sum.toString(), such as "300.0".
            inputConnection!!.commitText(formatAmount(sum), 1)
            onInputTextChange.onBetInput(sum.toString(), betSetting,currentEditText)
            return
        } else {
            val value = keyValues[v.id]
            // When the digit is refused, the field is still rewritten below. For example, with "0"
            // in the field, pressing 7 leaves "0" in place and reports "0" to the listener.
            if (canAppendDigit()) inputConnection!!.commitText(value, 1)
            val `val` = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0).text
            if (!TextUtils.isEmpty(`val`)) {
                amt = `val`.toString()
                if (amt.contains(",")){
                    amt = amt.replace(",", "")
                }
                val amtValue = amt.toDouble()
                // An amount above the maximum is replaced by the formatted maximum. For example,
                // with a maximum of "500", typing 9 after "50" gives "509", which becomes "500".
                if (amtValue > keyValues[R.id.keypadStakeMax]!!.toDouble()) {
                    amt = formatAmount(keyValues[R.id.keypadStakeMax]!!.toDouble())
                }
                // Rewriting the field also drops any commas it held. For example, "1,234" is
                // committed back as "1234".
                inputConnection!!.deleteSurroundingText(`val`.length, 0)
            } else {
                amt = value
            }
            inputConnection!!.commitText(amt, 1)
            onInputTextChange.onBetInput(amt, betSetting,currentEditText)
        }

    }

    // At most two decimal places, and no further digits after a leading "0" unless it is "0."
    private fun canAppendDigit(): Boolean {
        val selectedText = inputConnection!!.getExtractedText(ExtractedTextRequest(), 0).text
        val valLen = selectedText.length
        val dotPos = selectedText.indexOf(".")
        // Only a dot after the first character counts here. For example, "12.5" has one decimal,
        // so a digit is allowed, but "12.50" has two, so it is refused.
        if (dotPos > 0) {
            var decimals = selectedText.subSequence(dotPos, valLen).toString().replace(".", "")
            return decimals.length < 2
        } else if (selectedText.startsWith("0") && !selectedText.startsWith("0.")) {
            return false
        }
        return true
    }

    /**
     * Must be called before any key press. The listener, betSetting and editText are passed back
     * unchanged on every onBetInput call.
     */
    fun bind(changeListener: BetInputListener, betSetting: BetSetting?, editText: EditText) {
        this.onInputTextChange = changeListener
        this.betSetting = betSetting
        this.currentEditText = editText
    }

    /**
     * Resolves through Koin's GlobalContext, so Koin must already be started before anything is
     * looked up through this view.
     */
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.GlobalContext.get()
    }

    fun setMaxInput(maxBet: String) {
        keyValues.put(R.id.keypadStakeMax, maxBet)
    }

}

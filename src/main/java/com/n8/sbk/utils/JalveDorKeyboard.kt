/*
 * Provides an on-screen stake keypad that edits the bet slip stake through an InputConnection
 * rather than through key events. The init block maps each key's view id to a string in keyValues.
 * The MAX key has no entry until updateMaxBet stores the current maximum, and onClick does nothing
 * before that. Each click reads the whole field and its selection, then builds the new text for
 * that key type. It caps the text at the maximum and drops leading zeros, then replaces the entire
 * field and reports the comma-free value through bindStake. setInputListener must run before any
 * commit, because both of its targets are lateinit.
 */
package com.n8.sbk.utils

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
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorSetting
import com.selvenia.v9.R
import java.text.Normalizer
import app.util.JalveDorStakeBinder
import org.koin.core.component.KoinComponent
import java.util.Locale

/**
 * Stake keypad for the bet slip: digits, decimal point, delete and quick stake keys.
 */
class JalveDorKeyboard(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0), View.OnClickListener, KoinComponent {

    companion object {
        /** 預設值 **/
        const val DEFAULT_VALUE : Int = 0

        /**
         * Parses stake as a Double and prints two decimals with Locale.ENGLISH, so the separator
         * is always '.'; "100" becomes "100.00" and then "100", while "12.5" stays "12.50". Text
         * that cannot be parsed, including commas, throws NumberFormatException.
         */
        fun formatStake(stake : String) : String{
            var formatStake : String = ("%.2f").format(Locale.ENGLISH, stake.toDouble())

            formatStake = formatStake.removeSuffix(".00")
            formatStake = formatStake.removeSuffix(".0")
            return formatStake
        }

        fun stripCommas(strip_values: String): String {
            return strip_values.replace(",","")
        }

    }

    /**
     * Reset to false on every click that gets past the early returns, and set true only when the
     * MAX key produced the value.
     */
    var maxTap : Boolean = false

    /**
     * Maps key view id to the text it contributes; the MAX entry holds the latest maxBet and
     * doubles as the "ready" flag checked in onClick.
     */
    private val keyValues = SparseArray<String>()

    /**
     * When null, clicks are ignored and updateMaxBet only stores the new maximum.
     */
    var inputConnection: InputConnection? = null

    lateinit var onInputTextChange : JalveDorStakeBinder /** 儲存接口 **/

    lateinit var currentEditText : EditText /** 接口指票 **/

    /**
     * Passed through unchanged to every bindStake call.
     */
    var jalveDorSetting : JalveDorSetting? = null

    init {
        // Set up display
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.n8sbk_jalvedor_keyboard, this, true)
        // Keys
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
        val tv100 = findViewById<View>(R.id.tvKStake100) as TextView
        val tv200 = findViewById<View>(R.id.tvKStake200) as TextView
        val tv500 = findViewById<View>(R.id.tvKStake500) as TextView
        // Key values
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

    /** 疊加Listener **/
    fun setInputListener(changeListener : JalveDorStakeBinder,editText: EditText){
        this.onInputTextChange = changeListener
        this.currentEditText = editText
    }

    fun updateMaxBet(maxBet : String, editText :String?) {

        // Stored first, so a later click caps against this value even if no connection exists yet.
        this.keyValues.put(R.id.keypadStakeMax, maxBet)
        val ic = this.inputConnection
        if (ic != null) {
            val text = ic.getExtractedText(ExtractedTextRequest(), 0)
            // With no text passed in, the current field content is read from the connection;
            // otherwise the given string is compared. For example, with a stake of "800" and a new
            // max of "500", the field becomes "500".
            if (editText == null){
                if (text.text.toString().isNotEmpty() &&
                    text.text.toString().replace(",","").toDouble() > maxBet.replace(",","").toDouble()){
                    val formatStake = JalveDorKeyboard.formatStake(maxBet)
                    // Selecting the whole field makes commitText replace it rather than insert at
                    // the cursor.
                    ic.setSelection(0, ic.getExtractedText(ExtractedTextRequest(), 0).text.length)
                    ic.commitText(formatStake, formatStake.length)
                    this.onInputTextChange.bindStake(formatStake,this.currentEditText,jalveDorSetting)
                }
            }else{
                if (editText.length > 0  &&
                    editText.replace(",","").toDouble() > maxBet.replace(",","").toDouble()){
                    val formatStake = JalveDorKeyboard.formatStake(maxBet)
                    ic.setSelection(0, ic.getExtractedText(ExtractedTextRequest(), 0).text.length)
                    ic.commitText(formatStake, formatStake.length)
                    this.onInputTextChange.bindStake(formatStake,this.currentEditText,jalveDorSetting)
                }
            }
        }

    }

    override fun onClick(view: View) {

        // Nothing to do without a max bet or an input connection
        val maxBet = this.keyValues.get(R.id.keypadStakeMax) ?: return
        val ic = inputConnection ?: return

        // The delete key has no mapping, so it starts as an empty string.
        var value = this.keyValues.get(view.id) ?: ""

        val request = ExtractedTextRequest()
        val data = ic.getExtractedText(request, 0)
        val previous: CharSequence = data.text
        val start = data.selectionStart
        val end = data.selectionEnd
        //1.單一字串
        val isSingle = previous.length == 1
        //2.全部空格
        val isAll = TextUtils.isEmpty(previous)
        //3.單點Deletion
        val isDelete = view.id == R.id.keypadDelete
        //4.游標
        val isSelection = start != previous.length
        //5.起始位置
        val startIndex = if (isSelection) start else previous.length

        maxTap = false

        if (view.id == R.id.keypadDecimal) {
            /** 點 **/
            value = if (!TextUtils.isEmpty(previous) && !previous.toString().contains(".")) {
                stripCommas(previous.toString() + value)
            } else {
                ""
            }
        } else if (view.id == R.id.keypadStake100 ||
            view.id == R.id.keypadStake200 ||
            view.id == R.id.keypadStake500 ) {
            /** 快捷鍵 **/
            val stake = if (TextUtils.isEmpty(previous)) {
                value
            } else {
                // Quick keys add to the existing stake: "50" plus 100 gives 150.0, which
                // formatStake turns into "150".
                val current = stripCommas(previous.toString()).replace(",", "").toDouble()
                (value.replace(",", "").toDouble() + current).toString()
            }
            value = formatStake(stake)
        } else if (view.id == R.id.keypadStakeMax) {
            /** MAX **/
            value = formatStake(maxBet)
            maxTap = true
        } else {
            val strBuffer = StringBuilder(previous)
            if (view.id == R.id.keypadDelete) {
                /** 刪除鍵 **/
                value = if (!isAll && !isSingle) {
                    if (start != end) {
                        strBuffer.delete(startIndex, end)
                    } else {
                        strBuffer.delete(maxOf(startIndex - 1, 0), startIndex)
                    }
                    // A leading decimal point gets a zero in front
                    if (strBuffer.isNotEmpty() && strBuffer[0] == '.') {
                        // Deleting "1" from "1.5" leaves ".5", which becomes "0.5".
                        strBuffer.insert(0, "0")
                    }
                    strBuffer.toString()
                } else {
                    ""
                }
            } else {
                /** 一般鍵 **/
                val isZero = isSingle && previous == "0"
                val dotIndex = previous.indexOf(".")
                // Already two decimal places and the cursor is past the point
                val decimalsFull = dotIndex > 0 && (!isSelection || start > dotIndex) &&
                        previous.subSequence(dotIndex, previous.length).toString().replace(".", "").length >= 2
                if (!decimalsFull) {
                    // In an empty field or one holding a lone "0", value stays the bare digit and
                    // replaces everything.
                    if (!isAll && !isZero) {
                        if (start != end) {
                            strBuffer.replace(startIndex, end, value)
                        } else {
                            strBuffer.insert(startIndex, value)
                        }
                        value = strBuffer.toString()
                    }
                } else {
                    value = ""
                }
            }
        }

        /** Commit the value 從這裡決定是否清空字串 commit不執行表示清空 **/
        if (value.isEmpty() && !isDelete) return

        /** 最大 **/
        val baseValue = if (value.isEmpty()) "0" else value
        val change = baseValue.replace(",","")
        val convertValue = change.replace(",","").toDouble()
        val maxValue = maxBet.replace(",","").toDouble()

        // With max "1,000", typing into "150" to get "1500" compares 1500 > 1000 and commits
        // "1000" instead.
        if (convertValue > maxValue) {
            value = formatStake(maxBet)
        } else if (value.length != 1) {
            /** 處理0.加上去的0 **/
            if (!value.startsWith("0.")) {
                val trimmed = value.trimStart('0')
                // "007" trims to "7", and "00.5" trims to ".5" and regains one zero as "0.5";
                // values starting "0." and single characters are left alone.
                value = if (value.isNotEmpty() && (trimmed.isEmpty() || trimmed.startsWith("."))) "0$trimmed" else trimmed
            }
        }

        /** 移除,集合位置 **/
        val normalize = Normalizer.normalize(stripCommas(value), Normalizer.Form.NFKC)

        ic.setSelection(0, ic.getExtractedText(ExtractedTextRequest(), 0).text.length)
        ic.commitText(value, value.length)
        // The listener always receives the value without commas, even though the committed text is
        // the same string.
        onInputTextChange.bindStake(value.replace(",",""), currentEditText, jalveDorSetting)
    }

}

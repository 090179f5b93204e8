/*
 * Wraps an inflated input layout (a TextInputLayout with an edit text, country code, secondary
 * text, edit label and end value) in a FrameLayout and drives it from XML attributes and from
 * static binder functions. The constructor reads styled attributes for the hint, icon, colours,
 * input type and IME action, then applies password, phone, multiline or dropdown setup.
 * attachInput wires a text watcher and LiveData observers, bindPicker connects a V9PickerView
 * through one of three click triggers, and lockInput freezes the field for a verified or
 * unverified value. The edit text's focus changes reach this view only while it is attached, and
 * it passes them on to focusListeners.
 */
package com.v9.app.common.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.core.content.ContextCompat
import app.binding.StyleAttrs
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.textfield.TextInputLayout
import com.v9.app.common.view.v9picker.V9PickerView
import com.v9.app.domain.type.OTPJourneyType
import com.selvenia.v9.R
import app.databinding2.InputLayoutHolder
import app.ui.input.FocusChangeListener
import app.ui.input.InputTextWatcher
import app.ui.input.PickerClickListener
import app.util.dpToPx
import app.ui.selection.SelectableItem
import app.ui.support.setOnSingleClickListener
import androidx.lifecycle.ViewTreeLifecycleOwner

/**
 * Custom Input view
 *
 */
class V9InputView: FrameLayout, View.OnFocusChangeListener {
    /**
     * Inflated and attached while fields are initialised, before the constructor body runs, so the
     * constructor can already style the children. It is nullable, so every member reaches the
     * children through safe calls and does nothing when it is null.
     */
    @JvmField val binding: InputLayoutHolder? = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.custom_input_view,
        this,
        true
    )
    /**
     * Set by attachInput and removed from the edit text by onDetachedFromWindow.
     */
    @JvmField var textWatcher: InputTextWatcher? = null
    /**
     * Invoked at the end of every setErrorText call, after isValid has been updated.
     */
    var onValidated: (() -> Unit)? = null
    var onPhoneCountryClicked: (() -> Unit)? = null

    /**
     * Written only by setErrorText: true only for an empty, non-null error text; null or a
     * non-empty message makes it false.
     */
    @JvmField var isValid: Boolean = false
    /**
     * With a null binding the getter returns the text "null", because toString is called on a null
     * value.
     */
    var phoneCountryCode: String
        get() = binding?.tvCountryCode?.text.toString()
        set(value) {
            binding?.tvCountryCode?.text = value
        }
    /**
     * Same null-to-"null" conversion as phoneCountryCode; setErrorText reads this to decide
     * whether an empty field hides its error.
     */
    val value: String get() = binding?.etInput?.text.toString()


    var paused: Boolean = false
    private var pendingJob: SelectableItem? = null
    @JvmField var hasPendingFocus: Boolean = false
    private var errorShown: Boolean = false
    /**
     * Cleared by setDropdownMode; nothing in this class sets it back to true.
     */
    var editable = true
    private var focusable = true

    /**
     * Assigned by attachInput only once a lifecycle owner has been found.
     */
    var errorLiveData: MutableLiveData<*>? = null
    /**
     * Receives every focus change of the edit text through onFocusChange; attachInput and
     * setDropdownMode append to it and nothing here removes entries, so repeated calls stack
     * listeners.
     */
    val focusListeners = ArrayList<View.OnFocusChangeListener>()

    /**
     * Read from the attribute with a default of true; onAttachedToWindow uses it.
     */
    private var applyMargins: Boolean = false
    /**
     * Set by the constructor for the password input type; while true, setErrorText leaves the end
     * icon mode and drawable alone so the password toggle stays.
     */
    @JvmField var passwordMode: Boolean = false

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun attachInput(view: V9InputView,
                        onTextChange: (String) -> Unit,
                        onDoneClicked: MutableLiveData<*>? = null,
                        onDone: Boolean = true,
                        validationState: MutableLiveData<*>? = null,
                        isPassword: Boolean = false,
                        lifecycleOwner: LifecycleOwner? = null,
                        validateNumber: Boolean = false,
                        minChar: ((String) -> Unit)? = null) {
            // Without a binding nothing is wired at all.
            val binding = view.binding?: return
            val editText = binding.etInput
            // Stored on the view so that onDetachedFromWindow can unregister it.
            val textWatcher = InputTextWatcher(view, isPassword, binding, onTextChange, validateNumber, minChar)
            editText.addTextChangedListener(textWatcher)
            view.textWatcher = textWatcher
            view.focusListeners.add(ErrorRefreshFocusListener(view))
            // An explicit owner wins over the view-tree owner. If neither exists the function
            // returns here, after the watcher and focus listener are in place but before
            // errorLiveData is set or either LiveData is observed.
            val owner = lifecycleOwner ?: ViewTreeLifecycleOwner.get(binding.root)?: return
            // The done-click LiveData carries the error text.
            view.errorLiveData = onDoneClicked
            onDoneClicked?.observe(owner, ForwardingObserver(ErrorTextHandler(view, onDone)))
            // Observed independently of onDoneClicked, so either LiveData may be null.
            validationState?.observe(owner, ForwardingObserver(PasswordStrengthHandler(view)))
        }

        /**
         * Disables and unfocuses the edit text, secondary text and country code, and dims the
         * first two to half opacity when isPaused. With fromProfileVal the end icon is shown
         * untinted: calendar when show is true, tick when only isDefault is true, and the current
         * drawable stays when both are false. Otherwise the edit label becomes a red,
         * non-clickable unverified marker.
         */
        @JvmStatic
        fun lockInput(view: V9InputView, fromProfileVal: Boolean, isPaused: Boolean = false, show: Boolean = false, isDefault: Boolean = true) {
            val binding = view.binding ?: return
            binding.etInput.apply {
                isEnabled = false
                isFocusable = false
            }
            binding.tvSecondaryText.apply {
                isEnabled = false
                isFocusable = false
            }
            binding.tvCountryCode.apply {
                isEnabled = false
                isFocusable = false
            }
            binding.etInput.alpha = if (isPaused) 0.5f else 1f
            binding.tvSecondaryText.alpha =  if (isPaused) 0.5f else 1f
            if (fromProfileVal) {
                binding.inputLayout?.apply {
                    isEndIconVisible = true
                    setEndIconTintList(null)
                    setErrorIconDrawable(null)
                }
                when {
                    show -> {
                        binding.inputLayout?.endIconDrawable =
                            AppCompatResources.getDrawable(view.context, R.drawable.ic_calendar)
                    }
                    isDefault -> {
                        binding.inputLayout?.endIconDrawable =
                            AppCompatResources.getDrawable(view.context, R.drawable.ic_correct)
                    }
                }
            } else {
                binding.tvEdit.apply {
                    text = context.getText(R.string.setting_unverified)
                    isClickable = false
                    isVisible = true
                    setTextColor(ContextCompat.getColor(context, R.color.red_F14144))
                }
            }
        }

        /**
         * Gives the picker its items and a selection handler, then sets one trigger. With
         * attachToCountryCode the country code opens it. Without showPrefix the field becomes a
         * dropdown whose callback builds a fresh PickerClickListener and clicks it with this view.
         * With showPrefix the secondary text is shown and made the trigger, and the edit text's
         * drawable padding becomes 25dp. If both flags are true, the first branch wins.
         */
        @JvmStatic
        fun bindPicker(view: V9InputView, pickerContainer: V9PickerView, items: List<*>,
                       attachToCountryCode: Boolean = false, dropDownRes: Int? = R.drawable.ic_arrow_drop_down, showPrefix: Boolean = false, onValueSelected: ((Any?) -> Unit)? = null) {
            pickerContainer.setItems(items, PickerSelectionHandler(view, items, pickerContainer, onValueSelected))
            val binding =  view.binding
            if (attachToCountryCode) {
                binding?.tvCountryCode?.setOnClickListener(PickerClickListener(view, pickerContainer, items))
            } else if (!showPrefix) {
                view.setDropdownMode(dropDownRes, true) { PickerClickListener(view, pickerContainer, items).onClick(view) }
            } else {
                binding?.tvSecondaryText?.isVisible = true
                binding?.etInput?.compoundDrawablePadding = 25.dpToPx()
                binding?.tvSecondaryText?.setOnClickListener(PickerClickListener(pickerContainer, items, view))
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Set before the styled attributes are read, so it is true even if the attribute is
        // absent. The focusable attribute overrides it.
        focusable = true
        // loading the styles
        val a = context.theme.obtainStyledAttributes(attrs, StyleAttrs.inputView, 0, 0)
        try {
            // Retrieve attributes from the TypedArray
            val hint = a.getString(R.styleable.V9InputView_v9InputHint)
            val iconId = a.getDrawable(R.styleable.V9InputView_v9InputIcon)
            // Defaults to plain text. The when below compares the whole integer, so an input type
            // carrying extra flags matches none of its branches.
            val inputType = a.getInt(R.styleable.V9InputView_v9InputType, InputType.TYPE_CLASS_TEXT)
            val isEnabled = a.getBoolean(R.styleable.V9InputView_v9InputEnabled, true)
            val dropDownInput = a.getBoolean(R.styleable.V9InputView_v9InputDropdown, false)
            val defaultHintColor = a.getColorStateList(R.styleable.V9InputView_v9InputTextColor)
            // Defaults to Next; setOnImeAction and configureMultiline later replace it with Done.
            val defaultImeOptions = a.getInt(R.styleable.V9InputView_v9InputImeOptions, EditorInfo.IME_ACTION_NEXT)
            applyMargins = a.getBoolean(R.styleable.V9InputView_v9InputApplyMargins, true)
            focusable = a.getBoolean(R.styleable.V9InputView_v9InputFocusable, true)

            // Apply the values to the respective views in the custom layout
            binding?.apply {
                inputLayout?.apply {
                    this.hint = hint // Set the hint text

                    // Set the start icon if one was given
                    iconId?.let {
                        startIconDrawable = it
                    }
                }
                // Falls back to the textColor colour state list when no colour attribute is given.
                etInput?.setTextColor((defaultHintColor ?: ContextCompat.getColorStateList(context, R.color.textColor)))
                etInput?.isEnabled = isEnabled
                // Set input type directly as an integer
                etInput?.inputType = inputType
                etInput?.imeOptions = defaultImeOptions
                // Runs before the input type switch and resets the edit text's input type to
                // TYPE_NULL, but the switch still tests the attribute's value, so its branches run
                // anyway.
                if(dropDownInput) {
                    setDropdownMode(R.drawable.ic_arrow_drop_down, false)
                }
                // Extra setup for specific input types
                when(inputType) {
                    // Matches only when the attribute is exactly the multi-line flag;
                    // configureMultiline then replaces the input type with the text class plus
                    // that flag.
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE ->  configureMultiline()
                    // The toggle icon stays hidden until setErrorText or setEndIcon makes the end
                    // icon visible.
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                        passwordMode = true
                        inputLayout?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                        inputLayout?.setEndIconDrawable(R.drawable.selector_password_eye)
                        inputLayout?.setEndIconVisible(false)
                    }
                    InputType.TYPE_CLASS_PHONE -> {
                        binding?.tvCountryCode?.isVisible = true
                        binding?.etInput?.compoundDrawablePadding = 25.dpToPx()
                    }
                }
            }
        } finally {
            a.recycle() // Always recycle the TypedArray
        }
    }

    // Sets the Done IME action and its handler
    fun setOnImeAction(onDoneClicked: (() -> Unit)?) {
        // Overrides whatever IME option came from XML; onDoneClicked may be null.
        binding?.etInput?.imeOptions = EditorInfo.IME_ACTION_DONE
        binding?.etInput?.setOnEditorActionListener(DoneActionListener(onDoneClicked))
    }

    // Method to set error text and show it under the input view
    fun setErrorText(errorText: String?, isDefault: Boolean) {
        // Three outcomes. Null clears the error, sets isValid false and shows no end icon. An
        // empty string clears it, sets isValid true and shows the tick if isDefault. A message
        // sets isValid false and shows the error unless the field is empty and focused. For
        // example, "Required" on an empty focused field stays hidden, while the same call on an
        // unfocused field shows it.
        binding?.inputLayout?.apply {
            isEndIconVisible = true
            setEndIconTintList(null)
            if (!passwordMode) {
                endIconMode = TextInputLayout.END_ICON_CUSTOM
            }
            errorIconDrawable = null
            if (errorText.isNullOrEmpty()) {
                isErrorEnabled = false // Disable error if no error text
                error = "" // No error message
                isValid = errorText != null
                if (!passwordMode) {
                    endIconDrawable = if (errorText == null) null else when {
                        isDefault -> {
                            AppCompatResources.getDrawable(this@V9InputView.context, R.drawable.ic_correct)
                        }
                        else -> null
                    }
                }
            } else {
                isValid = false
                if (!passwordMode) {
                    endIconDrawable = null
                }
                // An empty field keeps its error hidden while it is being edited
                if (value.isEmpty() && (binding?.etInput?.isFocused != false)) {
                    isErrorEnabled = false
                } else {
                    isErrorEnabled = true
                    // The message is prefixed with the escaped symbol and a space.
                    error = "\u25CF $errorText"
                }
            }
            onValidated?.invoke()
        }
    }

    /**
     * Fixes the edit text at ten lines, anchors text at the top-start, enables inner scrolling
     * with inset scrollbars and installs HoldParentScrollTouchListener as its touch handler.
     */
    private fun configureMultiline() {
        binding?.etInput?.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            isSingleLine = false // Allow multiline input
            setLines(10) // Number of lines
            minLines = 10 // Minimum number of lines
            setOnTouchListener(HoldParentScrollTouchListener())
            overScrollMode = View.OVER_SCROLL_ALWAYS
            isVerticalScrollBarEnabled = true
            setScrollContainer(true)
            scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
            gravity = Gravity.TOP or Gravity.START
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }

    /**
     * Turns the field into a tap target: TYPE_NULL keeps the soft keyboard from typing into it,
     * the cursor and long-press are off, and taps on the edit text or end icon go to callback.
     * editable becomes false in both modes, focusability follows isDropdown, and only a dropdown
     * adds a FocusChangeListener carrying callback. A non-null dropDownRes is shown as an untinted
     * end icon; null hides the end icon.
     */
    fun setDropdownMode(dropDownRes: Int?, isDropdown: Boolean, callback: (()->Unit)? = null) {
        editable = false
        binding?.etInput?.apply {
            inputType = InputType.TYPE_NULL
            isFocusableInTouchMode = isDropdown
            isFocusable = isDropdown
            isLongClickable = false
            isCursorVisible = false
            setOnClickListener {
                callback?.invoke()
            }
            if (isDropdown) focusListeners.add(FocusChangeListener(this@V9InputView, callback, 0))
        }
        binding?.inputLayout?.apply {
            if(dropDownRes != null) {
                setEndIconTintList(null)
                setEndIconDrawable(AppCompatResources.getDrawable(context, dropDownRes))
                setEndIconVisible(true)
            } else {
                isEndIconVisible = false
            }
            isFocusable = isDropdown
            this.isClickable = false
            setEndIconOnClickListener(EndIconClickListener(isDropdown, this@V9InputView, this, callback))
        }
    }

    /**
     * Shows iconRes as an untinted end icon and drops the error icon, without changing the end
     * icon mode.
     */
    fun setEndIcon(iconRes: Int) {
        binding?.inputLayout?.apply {
            isEndIconVisible = true
            setEndIconTintList(null)
            setErrorIconDrawable(null)
            setEndIconDrawable(AppCompatResources.getDrawable(context, iconRes))
        }
    }

    /**
     * errorShown gates the opacity. A first call without isError only marks it; any later call, or
     * a first call with isError, restores full opacity if the view is enabled. For example, false
     * then false sets alpha 1 on the second call, while true sets it on the first.
     */
    fun setSecondaryText(text: String?, isError: Boolean) {
        binding?.tvSecondaryText?.apply {
            val parsedText = text
            setText(parsedText)
            if (isError) errorShown = true
            // The first call only marks the text as shown
            if (!errorShown) {
                errorShown = true
            } else if (isEnabled) {
                alpha = 1f
            }
        }
    }

    /**
     * True enables and focuses the edit text and country code, false disables both; the secondary
     * text is left as it is.
     */
    fun setInputDisable(drawable: Boolean) {
        binding?.etInput?.apply {
            isEnabled = drawable
            isFocusable = drawable
            isFocusableInTouchMode = drawable
        }
        binding?.tvCountryCode?.apply {
            isEnabled = drawable
            isFocusable = drawable
        }
    }


    fun setVerifyStatusVisible(status: Boolean) {
        binding?.tvEdit?.apply {
            isVisible = status
        }
    }

    // Member form of attachInput: typed text goes to onTextChange, errorLiveData's values show as the error text.
    // An errorInterceptor (the mobile field's) turns on the stripping of separators and gets the cleaned text.
    fun setupValidation(onTextChange: (String) -> Unit, errorLiveData: MutableLiveData<*>?, lifecycleOwner: LifecycleOwner? = null, errorInterceptor: ((String) -> Unit)? = null) =
        attachInput(this, onTextChange, errorLiveData, lifecycleOwner = lifecycleOwner, validateNumber = errorInterceptor != null, minChar = errorInterceptor)

    // A verified value is locked with the tick; an unverified one is locked with the red "unverified" label.
    fun setVerified(isVerified: Boolean) = lockInput(this, isVerified)

    /**
     * Hint animation is off during setText so the hint moves without animating. With isCursorToEnd
     * the cursor goes after the last character, for example offset 3 for "abc", or 0 when text is
     * null.
     */
    fun setInputText(text: String?, isCursorToEnd: Boolean) {
        binding?.run {
            inputLayout?.isHintAnimationEnabled = false
            etInput?.setText(text)
            inputLayout?.isHintAnimationEnabled = true
            if (isCursorToEnd) {
                etInput?.setSelection(etInput?.text?.length ?: 0)
            }
        }
    }

    fun setHint(hint: String?) {
        binding?.inputLayout?.run {
            this.hint = hint
        }
    }

    /**
     * Any non-null phoneNumber counts as a phone value and gets no end margin and the faded white
     * colour; otherwise the label gets a 35dp end margin and the normal text colour. The label is
     * hidden for null or empty text.
     */
    fun setEndValue(value: String?, phoneNumber: OTPJourneyType?) {
        val isPhoneNumber = phoneNumber != null
        binding?.tvEndValue?.apply {
            this@apply.text = value
            this@apply.isVisible = value != null && value.isNotEmpty()
            val lp = this@apply.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginEnd = if (isPhoneNumber) 0 else 35.dpToPx()
            this@apply.layoutParams = lp
            this@apply.setTextColor(ContextCompat.getColor(this@V9InputView.context, when(isPhoneNumber) {
                true -> R.color.white_FFF_40
                else -> R.color.textColor
            }))
        }
    }

    fun setEndValueOnClicked(callback: (() -> Unit)?) {
        // A null callback still installs a listener, which then does nothing.
        binding?.tvEndValue?.setOnSingleClickListener(onClick = { callback?.invoke() })
    }


    /**
     * Hiding also removes both drawables, so showing the icon again needs a new drawable, for
     * example from setEndIcon.
     */
    fun setEndIconVisible(visible: Boolean) {
        binding?.inputLayout?.apply {
            isEndIconVisible = visible
            if (!visible) {
                setErrorIconDrawable(null) // clears error icon
                setEndIconDrawable(null)   // removes icon entirely
            }
        }
    }

    /**
     * Disabled means half opacity and the faded white colour; enabled means full opacity and
     * green.
     */
    fun setEndValueEnabled(enabled: Boolean) {
        binding?.tvEndValue?.apply {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.5f
            setTextColor(ContextCompat.getColor(this@V9InputView.context, when (enabled) {
                true -> R.color.green_00DA87
                else -> R.color.white_FFF_40
            }))
        }
    }

    /**
     * The edit text's focus events are routed to this view only while it is attached. Margins
     * change in place only when applyMargins is true and the parent supplied margin params: 15dp
     * start and end, 20dp top.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.etInput?.onFocusChangeListener = this
        if (applyMargins) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                marginStart = 15.dpToPx()
                marginEnd = 15.dpToPx()
                topMargin = 20.dpToPx()
            }
        }
    }

    /**
     * Drops pendingJob, the text watcher and the focus routing, so focusListeners get no events
     * while detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingJob = null
        textWatcher?.let { binding?.etInput?.removeTextChangedListener(it) }
        binding?.etInput?.onFocusChangeListener = null
    }

    /**
     * Listeners run in the order they were added.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        focusListeners.forEach { it.onFocusChange(v, hasFocus) }
    }
}

/*
 * Opens or closes a picker when its input is clicked, loading the given items each time. The input
 * view's hasPendingFocus field serves as the open flag: each click flips it and sets the picker's
 * visibility from the new value. FocusChangeListener clears that flag and hides the picker on
 * focus loss, so the next click opens it again. One mode also focuses the field first.
 */
package app.ui.input;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.v9picker.V9PickerView;

import app.databinding2.InputLayoutHolder;

import java.util.List;

public final class PickerClickListener implements View.OnClickListener {
    // 0: focuses the input before toggling the picker; 1: only toggles the picker
    public final int mode;
    public final V9InputView inputView;
    public final List itemList;
    public final V9PickerView pickerView;

    /**
     * This constructor sets mode 0 (focus, then toggle). The other constructor differs only in
     * argument order and sets mode 1.
     */
    public PickerClickListener(V9InputView v9InputView, V9PickerView v9PickerView, List list) {
        this.mode = 0;
        this.inputView = v9InputView;
        this.pickerView = v9PickerView;
        this.itemList = list;
    }

    public PickerClickListener(V9PickerView v9PickerView, List list, V9InputView v9InputView) {
        this.mode = 1;
        this.pickerView = v9PickerView;
        this.itemList = list;
        this.inputView = v9InputView;
    }

    @Override
    public final void onClick(View v) {
        int visibility = View.GONE;
        List list = this.itemList;
        V9PickerView v9PickerView = this.pickerView;
        V9InputView v9InputView = this.inputView;
        switch (this.mode) {
            case 0: {
                int defaultIndex = V9InputView.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v9InputView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v9PickerView, "$v9PickerView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$itemList");
                // A null binding or edit field skips the focus request, but the picker is still
                // toggled.
                InputLayoutHolder holder = v9InputView.binding;
                if (holder != null) {
                    TextInputEditText textInputEditText = holder.etInput;
                    if (textInputEditText != null) {
                        textInputEditText.requestFocus();
                    }
                }
                // Items are reset on every click, including the click that hides the picker.
                v9PickerView.setItems(list, null);
                // Flips the open flag and reads the new value: true shows the picker, false hides
                // it. Two clicks in a row return it to hidden.
                if (v9InputView.hasPendingFocus ^= true) {
                    visibility = View.VISIBLE;
                }
                v9PickerView.setVisibility(visibility);
                return;
            }
            default: {
                int defaultIndex = V9InputView.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v9PickerView, "$v9PickerView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$itemList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v9InputView, "this$0");
                v9PickerView.setItems(list, null);
                // Same toggle as mode 0 but without touching focus: from closed, one click shows
                // the picker and the next hides it.
                if (v9InputView.hasPendingFocus ^= true) {
                    visibility = View.VISIBLE;
                }
                v9PickerView.setVisibility(visibility);
                return;
            }
        }
    }
}

/*
 * Handles the two click actions of the leave-a-message row, and which constructor was used decides
 * the action. Kind 0, built from (binding, owner), clears focus from the input field and then
 * calls onFocusCleared. Kind 1, built from (owner, binding), reads the field's current text and
 * passes it to onTextChanged. The two constructors differ only in argument order, so swapping them
 * swaps the behaviour.
 */
package app.profile2;

import android.text.Editable;
import android.view.View;

import app.databinding2.FormBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveMessageClickListener implements View.OnClickListener {

    public final int kind;
    public final LeaveMessageItem owner;
    public final FormBaseBinding binding;

    public LeaveMessageClickListener(LeaveMessageItem owner, FormBaseBinding binding) {
        this.kind = 1;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LeaveMessageItem owner = this.owner;
        FormBaseBinding binding = this.binding;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Focus is cleared before the callback runs, so the callback already sees the
                // field unfocused.
                binding.inputField.clearFocus();
                owner.onFocusCleared.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Editable text = binding.inputField.getText();
                String message;
                // A null Editable or null string is sent as an empty string, so the callback never
                // receives null.
                if (text == null || (message = text.toString()) == null) {
                    message = "";
                }
                owner.onTextChanged.invoke(message);
                return;
        }

    }

    public LeaveMessageClickListener(FormBaseBinding binding, LeaveMessageItem owner) {
        this.kind = 0;
        this.binding = binding;
        this.owner = owner;
    }
}

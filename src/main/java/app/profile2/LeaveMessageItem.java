/*
 * Sets up a message input row limited to maxLength characters, with a send button. bind wires a
 * tap on the root view to clear focus and a tap on the action button to send the text, both
 * through LeaveMessageClickListener. It also attaches a TextInputWatcher built with this item to
 * the field. Because the same field can be bound more than once, the current watcher is kept in
 * the field's tag so the next bind can detach it first.
 */
package app.profile2;

import android.text.InputFilter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;
import app.databinding2.FormBaseBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import input.TextInputWatcher;
import app.profile.ProfileFragmentAction;
import app.profile.ProfileFragmentHandler;
import jalvedor.TouchModeListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.selvenia.v9.R;

public final class LeaveMessageItem extends DataBindingItem {

    public static final int defaultTag;

    public final Function1 onTextChanged;
    public final Function0 onFocusCleared;
    /**
     * Character limit, fixed at 500 by the constructor. It feeds both the length filter and the
     * counter label, for example "0/500".
     */
    public final int maxLength;

    static {
        defaultTag = 0;
    }

    public LeaveMessageItem(ProfileFragmentAction onFocusCleared, ProfileFragmentHandler onTextChanged) {
        this.onTextChanged = onTextChanged;
        this.onFocusCleared = onFocusCleared;
        this.maxLength = 500;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_profile_leave_a_message;
    }

    @Override
    public final void bind(ViewDataBinding viewBinding, int position) {
        FormBaseBinding formBinding = (FormBaseBinding) viewBinding;
        Intrinsics.checkNotNullParameter(formBinding, "viewBinding");
        this.binding = formBinding;
        formBinding.getRoot().setOnClickListener(new LeaveMessageClickListener(formBinding, this));
        LeaveMessageClickListener sendListener = new LeaveMessageClickListener(this, formBinding);
        formBinding.actionButton.setOnClickListener(sendListener);
        int maxLength = this.maxLength;
        // The counter is reset to "0/" plus the limit on every bind, before the watcher is
        // attached.
        String counter = "0/" + maxLength;
        formBinding.errorView.setText(counter);
        // The length filter truncates typed or pasted input past maxLength characters, so the
        // field never holds more than the counter's maximum.
        InputFilter[] filters = (InputFilter[]) kotlin.collections.CollectionsKt.listOf(new InputFilter.LengthFilter(maxLength))
                .toArray(new InputFilter.LengthFilter[0]);
        AppCompatEditText inputField = formBinding.inputField;
        inputField.setFilters(filters);
        // The watcher from an earlier bind is kept in the view's tag and removed before a new one is added.
        Object previousWatcher = inputField.getTag();
        if (previousWatcher instanceof TextInputWatcher) {
            inputField.removeTextChangedListener((TextInputWatcher) previousWatcher);
        }
        TextInputWatcher watcher = new TextInputWatcher(formBinding, 1, this);
        // Storing the watcher in the tag replaces any other tag value on this field.
        inputField.setTag(watcher);
        inputField.addTextChangedListener(watcher);
        inputField.setOnTouchListener(new TouchModeListener(5));
    }

}

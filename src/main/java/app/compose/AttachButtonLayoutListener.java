/*
 * Toggles the attach icon in the compose binding each time the listened view is laid out again,
 * comparing the fragment's recipient adapter item count with its lineLimit.
 */
package app.compose;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.databinding2.ComposeTicketBase;

import com.v9.app.ui.messages.compose.ComposeMailFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.Views;

public final class AttachButtonLayoutListener implements View.OnLayoutChangeListener {
    /**
     * The binding and fragment are captured once in the constructor and read again on every layout
     * change.
     */
    public final ComposeTicketBase binding;
    public final ComposeMailFragment fragment;
    public AttachButtonLayoutListener(ComposeTicketBase composeTicketBase, ComposeMailFragment composeMailFragment) {
        this.binding = composeTicketBase;
        this.fragment = composeMailFragment;
    }

    /**
     * None of the eight bounds arguments is used, so any layout pass re-checks the fragment state.
     * Example: with lineLimit 5 and 5 items the icon is hidden, and with 4 items it is shown.
     */
    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int defaultTab = ComposeMailFragment.DEFAULT_TAB;
        ComposeTicketBase binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        ComposeMailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppCompatImageView ivAttach = binding.ivAttach;
        Intrinsics.checkNotNullExpressionValue(ivAttach, "ivAttach");
        // The attach button is shown only while more attachments are allowed
        Views.showIf(ivAttach, fragment.recipientAdapter.getItemCount() < fragment.lineLimit);
    }
}

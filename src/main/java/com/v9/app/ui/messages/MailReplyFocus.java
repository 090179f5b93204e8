package com.v9.app.ui.messages;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.MessagesBinding;

/**
 * The mail thread's reply box and message list: dragging the list puts the keyboard away and takes
 * the focus from the reply box; the reply box gaining focus brings the newest message (position 0
 * of the reversed list) into view.
 */
public final class MailReplyFocus extends RecyclerView.OnScrollListener implements View.OnFocusChangeListener {
    private final MessagesBinding binding;

    public MailReplyFocus(MessagesBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && this.binding.etMsgInput.hasFocus()) {
            InputMethodManager imm = (InputMethodManager) recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.binding.etMsgInput.getWindowToken(), 0);
            }
            this.binding.etMsgInput.clearFocus();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.binding.rvMessages.scrollToPosition(0);
        }
    }
}

package com.evdedex.infra.messaging_ui.uicomponents;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listeners.MessagingView;

/**
 * The conversation's "scroll down" indicator over the message list (id lpui_scroll_down_indicator): the list shows it
 * when it jumps up to the first unread row, so there are rows below ({@link #refresh}), and hides it when its last row
 * is bound ({@link #reset}); it can show how many new messages wait below with the last one's text.
 */
public class ScrollDownIndicator extends AppCompatTextView implements MessagingView {
    public int unreadCount;

    public ScrollDownIndicator(Context context) {
        this(context, null);
    }

    public ScrollDownIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /** The user reached the bottom: the indicator goes and its count starts again. */
    @Override
    public void reset() {
        unreadCount = 0;
        setText(null);
        setVisibility(View.GONE);
    }

    /** Rows lie below what is shown: the indicator shows. */
    @Override
    public void refresh() {
        setVisibility(View.VISIBLE);
    }

    /** Shows the count of new messages below and the last one's text. */
    @Override
    public void showError(int message, String title) {
        unreadCount = message;
        CharSequence count = message > 0 ? String.valueOf(message) : "";
        setText(TextUtils.isEmpty(title) ? count : TextUtils.concat(count, " ", title));
        setVisibility(View.VISIBLE);
    }
}

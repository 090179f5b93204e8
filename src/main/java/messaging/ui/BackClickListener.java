/*
 * Handles the conversation toolbars' navigation click: onClick reads kind, and every branch ends
 * in the activity's onBackPressed, so the variants differ only in what happens first.
 */
package messaging.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evdedex.infra.messaging_ui.ConversationActivity;

/**
 * Navigation click handler for the conversation toolbars; kind selects the variant, and
 * every variant ends in onBackPressed.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final ConversationActivity activity;

    public BackClickListener(ConversationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ConversationActivity conversationActivity = this.activity;
        switch (i) {
            case 0:
                ((InputMethodManager) conversationActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                conversationActivity.onBackPressed();
                return;
            case 1:
                conversationActivity.onBackPressed();
                return;
            case 2:
                conversationActivity.onBackPressed();
                return;
            default:
                conversationActivity.onBackPressed();
                return;
        }
    }
}

package messaging.ui;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.evdedex.infra.messaging_ui.toolbar.CaptionPreviewToolBar;
import com.selvenia.v9.R;

/**
 * Runnable that switches the conversation toolbar; kind picks the layout: 0 shows the
 * caption preview bar, any other value shows the agent bar.
 */
public final class ToolbarUpdateTask implements Runnable {
    public final int kind;
    public final ConversationActivity activity;
    public final String text;

    public ToolbarUpdateTask(ConversationActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String str = this.text;
        ConversationActivity conversationActivity = this.activity;
        // Both branches hide the conversation toolbar first, so only one toolbar is visible once the task has run.
        switch (i) {
            case 0:
                conversationActivity.conversationToolbar.setVisibility(View.GONE);
                conversationActivity.captionPreviewToolbar.setVisibility(View.VISIBLE);
                conversationActivity.captionPreviewToolbar.setTitle(str);
                CaptionPreviewToolBar captionPreviewToolBar = conversationActivity.captionPreviewToolbar;
                // The caption preview bar becomes the support action bar before getSupportActionBar() is read, so
                // the up arrow and show() apply to that bar.
                conversationActivity.getDelegate().setSupportActionBar(captionPreviewToolBar);
                if (conversationActivity.getSupportActionBar() != null) {
                    conversationActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    conversationActivity.getSupportActionBar().show();
                }
                // Back on the caption preview bar uses BackClickListener variant 3, which only
                // calls onBackPressed.
                conversationActivity.captionPreviewToolbar.setNavigationOnClickListener(new BackClickListener(conversationActivity, 3));
                return;
            default:
                conversationActivity.conversationToolbar.setVisibility(View.GONE);
                conversationActivity.agentToolbar.setVisibility(View.VISIBLE);
                conversationActivity.agentToolbar.setAgentName(str);
                conversationActivity.agentToolbar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                ApplicationInfo applicationInfo = conversationActivity.getApplicationInfo();
                int labelRes = applicationInfo.labelRes;
                // labelRes is 0 when the manifest label is a literal string, so nonLocalizedLabel
                // is read instead of a resource lookup.
                conversationActivity.setTitle(labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : conversationActivity.getString(labelRes));
                // The agent bar title is cleared, so the name set by setAgentName is the visible
                // text.
                conversationActivity.agentToolbar.setTitle("");
                conversationActivity.agentToolbar.setNavigationContentDescription(R.string.lp_tool_bar_close_button_description);
                conversationActivity.agentToolbar.setNavigationIcon(conversationActivity.getResources().getDrawable(R.drawable.lpinfra_close_btn));
                conversationActivity.agentToolbar.setNavigationOnClickListener(new BackClickListener(conversationActivity, 2));
                return;
        }
    }
}

/*
 * Runs one of two deferred actions on a ConsumerBubbleViewHolder, chosen by taskType: 0 calls the
 * holder's bindContent, and any other value sends focus events to the resend button.
 */
package app.chat.bubble;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityScrollTask implements Runnable {

    public final int taskType;
    public final ConsumerBubbleViewHolder holder;

    public AccessibilityScrollTask(ConsumerBubbleViewHolder viewHolder, int taskType)
    {
        this.taskType = taskType;
        this.holder = viewHolder;
    }


    public final void run() {
        // Only 0 is matched, so 1, 2 or -1 all take the resend-button branch.
        switch (this.taskType) {
            case 0:
                this.holder.bindContent();
                break;
            default:
                View view = this.holder.resendButton;
                if (view != null) {
                    // Moves accessibility focus to the resend button.
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    view.performAccessibilityAction(64, null);
                }
                break;
        }
    }
}

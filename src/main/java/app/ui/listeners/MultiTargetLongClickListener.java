/*
 * One long-click listener for several targets, where kind decides both the target's type and the
 * action. Kind 0 treats target as an AmsEnterMessage and submits ActionRunnable code 28 to its
 * recorderExecutor. Kinds 1 to 3 and the default treat target as a URL agent, agent, URL consumer
 * or consumer bubble view holder and toggle its selection through the holder's ViewHolderListener.
 * The return value tells Android whether the long click was consumed.
 */
package app.ui.listeners;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;

import app.chat.bubble.ViewHolderListener;
import app.chat.bubble.AgentBubbleViewHolder;
import app.chat.bubble.ConsumerBubbleViewHolder;
import app.chat.bubble.UrlAgentViewHolder;
import app.chat.bubble.UrlConsumerViewHolder;
import runnables.ActionRunnable;
import java.util.concurrent.ExecutorService;

public final class MultiTargetLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind and target must agree, e.g. kind 2 needs an AgentBubbleViewHolder; a mismatch makes the
     * cast in onLongClick throw ClassCastException.
     */
    public MultiTargetLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                AmsEnterMessage amsEnterMessage = (AmsEnterMessage) target;
                int i = AmsEnterMessage.A0;
                ExecutorService handler = amsEnterMessage.recorderExecutor;
                if (handler != null) {
                    ActionRunnable actionRunnable = new ActionRunnable(28, amsEnterMessage);
                    handler.submit(actionRunnable);
                    // The long click counts as consumed only when the executor exists and the task
                    // was submitted; otherwise false lets the view fall back to its default
                    // handling.
                    result = true;
                }
                return result;
            case 1:
                UrlAgentViewHolder urlAgentViewHolder = (UrlAgentViewHolder) target;
                int i2 = UrlAgentViewHolder.VIEW_TYPE;
                ViewHolderListener longClickListener = urlAgentViewHolder.listener;
                // Without a listener the long click is not consumed.
                if (longClickListener == null) {
                    return false;
                }
                // The long timestamp is narrowed to int for toggleSelection, which keeps only its
                // low 32 bits. toggleSelection's result goes to handleLongClick, whose answer is
                // returned.
                return urlAgentViewHolder.handleLongClick(longClickListener.toggleSelection((int) urlAgentViewHolder.timestamp, urlAgentViewHolder, null));
            case 2:
                AgentBubbleViewHolder agentBubbleViewHolder = (AgentBubbleViewHolder) target;
                int i3 = AgentBubbleViewHolder.VIEW_TYPE;
                CharSequence text = agentBubbleViewHolder.messageText.getText();
                // Any text selection in the bubble is cleared before the toggle. Only Spannable
                // text can hold a selection, so other text is left alone.
                if (text instanceof Spannable) {
                    Selection.removeSelection((Spannable) text);
                }
                ViewHolderListener longClickListener2 = agentBubbleViewHolder.listener;
                if (longClickListener2 == null) {
                    return false;
                }
                return agentBubbleViewHolder.handleLongClick(longClickListener2.toggleSelection((int) agentBubbleViewHolder.timestamp, agentBubbleViewHolder, null));
            case 3:
                UrlConsumerViewHolder urlConsumerViewHolder = (UrlConsumerViewHolder) target;
                int i4 = UrlConsumerViewHolder.VIEW_TYPE;
                ViewHolderListener longClickListener3 = urlConsumerViewHolder.listener;
                if (longClickListener3 == null) {
                    return false;
                }
                return urlConsumerViewHolder.handleLongClick(longClickListener3.toggleSelection((int) urlConsumerViewHolder.timestamp, urlConsumerViewHolder, null));
            default:
                // Every kind outside 0 to 3 falls here and must come with a
                // ConsumerBubbleViewHolder.
                ConsumerBubbleViewHolder consumerBubbleViewHolder = (ConsumerBubbleViewHolder) target;
                int i5 = ConsumerBubbleViewHolder.VIEW_TYPE;
                CharSequence text2 = consumerBubbleViewHolder.messageText.getText();
                if (text2 instanceof Spannable) {
                    Selection.removeSelection((Spannable) text2);
                }
                ViewHolderListener longClickListener4 = consumerBubbleViewHolder.listener;
                if (longClickListener4 == null) {
                    return false;
                }
                return consumerBubbleViewHolder.handleLongClick(longClickListener4.toggleSelection((int) consumerBubbleViewHolder.timestamp, consumerBubbleViewHolder, null));
        }
    }
}

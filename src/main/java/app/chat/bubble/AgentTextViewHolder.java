/*
 * Shows an agent's message text with colored, tappable links, and builds the accessibility
 * descriptions for the text view and for the whole item. bindText keeps the raw text and the list
 * of links it finds. bindContent later reads that list to state the link count, so it must run
 * after bindText for the count to match the shown text. getTextToCopy returns either the base
 * class's copy text or the raw text, depending on a boolean config.
 */
package app.chat.bubble;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvenia.v9.R;

import java.util.ArrayList;

import app.links.LinkTouchMovementMethod;
import app.util2.LinkUtils;
import app.messaging.util.AppConfig;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * 
 * Сообщение агента с текстом
 */
public final class AgentTextViewHolder extends AgentBubbleViewHolder {

    /**
     * Raw text from the latest non-null bindText call. getTextToCopy returns it when the
     * copy-text-only config is off, and it is an empty string until then.
     */
    public String originalText = "";
    /**
     * Links that LinkUtils found in the raw text. Its size picks the plural form of the link count
     * in bindContent.
     */
    public ArrayList hyperlinkList = new ArrayList<>();
    
	public AgentTextViewHolder(final View itemView) {
		super(itemView);
	}
	
	/**
	 * Отображает текст сообщения с ссылками
	 */
    @Override
    public void bindText(final String messageText) {
    	super.bindText(messageText);
        
    	// A null message returns after the base class has bound it, so the previous raw text and
    	// link list stay in place.
    	if (messageText == null) {
            return;
        }
        
    	this.originalText = messageText;
        hyperlinkList = LinkUtils.findLinks(messageText);
        
        final TextView mMessageTextView = super.messageText;
        
        // Применение цвета ссылке
        final SpannableStringBuilder hyperlinkStrings = LinkUtils.buildLinkedText(
                ContextCompat.getColor(mMessageTextView.getContext(),
                        R.color.agent_bubble_message_markdown_hyperlink_text_color), 
                messageText, hyperlinkList);
        
        // The movement method sends taps on link spans to linkListener. The ViewCompat call lets
        // accessibility services reach the clickable spans.
        mMessageTextView.setMovementMethod(new LinkTouchMovementMethod(linkListener));
        mMessageTextView.setText(hyperlinkStrings);
        ViewCompat.enableAccessibleClickableSpanSupport(mMessageTextView);
    }
    
    @Override
    public String getTextToCopy() {
    	if (AppConfig.getBooleanConfig(R.bool.lp_markdown_hyperlink_copy_text_only)) {
            return super.getTextToCopy();
    	} else {
            return originalText;
    	}
    }

    @Override
    public void bindContent() {
        final String agentName = this.agentName;
        final String accessibleReceivedLabel = getReceivedLabel();
        final String agentString = getContext().getResources().getString(
                R.string.lp_accessibility_agent);
        final String name = TextUtils.isEmpty(agentName) ? "" : agentName;
        
        final TextView messageTextView = messageText;
        // The text view's own description is text, link count, received label and timestamp,
        // joined by ", ". With two links, the plural resource is chosen for quantity 2 and
        // formatted with 2.
        final String chatText = messageTextView.getText() + ", " + getContext().getResources()
                .getQuantityString(R.plurals.lp_accessibility_links,
                        hyperlinkList.size(), hyperlinkList.size()) + ", "
                + accessibleReceivedLabel + ' ';
        
        // Описание элемента
        messageTextView.setContentDescription(chatText + timestampText);
        // The item description puts the agent label and name in front of the same parts. An empty
        // or null agentName gives an empty name, so the output reads "label  : text, ...".
        final StringBuilder sb = new StringBuilder(64);
        sb.append(agentString).append(' ').append(name).append(" : ");
        sb.append(messageTextView.getText()).append(", ");
        sb.append(getContext().getResources().getQuantityString(R.plurals.lp_accessibility_links,
                        hyperlinkList.size(), hyperlinkList.size())).append(' ');
        sb.append(accessibleReceivedLabel).append(' ');
        sb.append(timestampText);
        
        setAccessibleDescription(sb.toString());
    }
}

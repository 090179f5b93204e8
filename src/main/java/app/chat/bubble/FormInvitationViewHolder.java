/*
 * Agent bubble that invites the user to fill in a secure form. bindText parses the form's JSON for
 * its id, invitation id and title. refreshForm then looks up the stored Form by invitation id and
 * shows its status. applyFormState maps a message state to a local state from 1 to 6. stateName
 * gives that state's key into stateMap, which holds its text and icon. READY shows the fill-in
 * button, and other states hide the button wrapper and show a status icon. restoreState reapplies
 * a saved state and then rebuilds the description, which names the button only for READ or
 * RECEIVED.
 */
package app.chat.bubble;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvenia.v9.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import accessibility.AccessibilityActionDelegate;
import logging.Logger;
import controller.AppComponent;
import app.messaging.events.AppContainer;
import app.messaging.util.AppConfig;
import app.chat.dialog.MessagingChatMessage;
import app.chat.dialog.Form;
import app.chat.dialog.MessageState;
import app.ui.clicks.ClickDispatcher;
import app.ui.util.ViewHelper;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;

/**
 * 
 * Форма данных
 */
public final class FormInvitationViewHolder extends AgentBubbleViewHolder {

	public final ImageView formProgressBar;
	public final ImageView formImage;
	public final ImageView formIcon;
	public final RelativeLayout formWrapper;
	public final TextView formTitleView;
	public final Button formButton;
	/**
	 * For this value showState returns at once and changes nothing.
	 */
	public static final int NO_STATE = 0;
	private static final int READY = 1;
	/**
	 * Key used by refreshForm to find the Form in the repository. It is null until bindText parses
	 * it.
	 */
	public String invitationId;
	public String formId;
	/**
	 * Keys must match the names stateName returns. A local state whose name is
	 * missing here hides the form wrapper in showState.
	 */
	public final HashMap<String, Pair<String, Integer>> stateMap;
	/**
	 * Shown in the title view, returned by getTextToCopy and included in the description. It is
	 * null until parsed.
	 */
	public String formTitle;
	/**
	 * Set only by restoreState. bindContent reads it to decide whether to announce the fill-in
	 * button.
	 */
	public MessageState formState;
	
	public FormInvitationViewHolder(final View view, final String bubbleKey) {
        super(view);
        
        formIcon = view.findViewById(R.id.lpui_message_form_icon);
        formImage = view.findViewById(R.id.lpui_message_form_image);
        formWrapper = view.findViewById(R.id.lpui_message_form_wrapper);
        formProgressBar = view.findViewById(R.id.lpui_message_form_progressbar);
        formTitleView = view.findViewById(R.id.lpui_message_text_title);
        formButton = view.findViewById(R.id.lpui_message_form_btn);

        // Taps on the button go to FormUploadClickListener, which receives this holder and the
        // bubble key.
        formButton.setOnClickListener(new FormUploadClickListener(this, bubbleKey));
        
        stateMap = new HashMap<>();
        // READY's icon id is -1, which nothing reads, because showReadyState sets its own
        // drawable.
        stateMap.put("READY", new Pair<>(formButton.getResources().getString(
                R.string.lpmessaging_ui_secure_form_to_fill_in_message), -1));
        stateMap.put("ABORTED", new Pair<>(formButton.getResources().getString(
        		R.string.lpmessaging_ui_secure_form_error_message), R.drawable.lpmessaging_ui_ic_pci_form_error));
        stateMap.put("ERROR", new Pair<>(formButton.getResources().getString(
        		R.string.lpmessaging_ui_secure_form_error_message), R.drawable.lpmessaging_ui_ic_pci_form_error));
        stateMap.put("VIEWED", new Pair<>(formButton.getResources().getString(
        		R.string.lpmessaging_ui_secure_form_viewed_message), R.drawable.lpmessaging_ui_ic_pci_form_no_access));
        stateMap.put("EXPIRED", new Pair<>(formButton.getResources().getString(
        		R.string.lpmessaging_ui_secure_form_expired_message), R.drawable.lpmessaging_ui_ic_pci_form_no_access));
        stateMap.put("SUBMITTED", new Pair<>(formButton.getResources().getString(
        		R.string.lpmessaging_ui_secure_form_submitted_message), R.drawable.lpmessaging_ui_ic_pci_form_submitted));
        
        // At this point invitationId and formTitle are still null, so the title view is empty.
        // bindText calls refreshForm again after parsing.
        refreshForm();

    }
	
	/**
	 * Отображает данные о
	 * форме (состояние, название и id)
	 */
	@Override
	public void bindText(String messageText) {
		try {
			// The formId field is optional and becomes "" when missing. invitationId and title use
			// getString, which throws JSONException if either is missing. The exception is logged,
			// refreshForm is skipped, and formId keeps its new value.
			final JSONObject jsonObject = new JSONObject(messageText);
            formId = jsonObject.optString("formId");
            invitationId = jsonObject.getString("invitationId");
            formTitle = jsonObject.getString("title");
            refreshForm();
			
		} catch (JSONException e) {
            Logger.warn("c", "cannot parse form data", e);
		}
	}
	
	public void refreshForm() {
		final Form form = ((AppComponent) AppContainer.getInstance().component).repository.forms
				.getForm(invitationId);
		// With no stored Form, the shown state is left as it is, but the title is still updated.
		if (form != null) {
			showState(form.formStatus);
		}
		
        formTitleView.setText(formTitle);
        // The title gets an accessibility delegate with action 2 and loses any click listener.
        formTitleView.setAccessibilityDelegate(new AccessibilityActionDelegate(2, this));
		formTitleView.setOnClickListener(null);
	}
	
	/** The name of a local form state (1..6, as applyFormState gives them), the key of its text and icon. */
	public static String stateName(final int state) {
		switch (state) {
			case READY:
				return "READY";
			case 2:
				return "VIEWED";
			case 3:
				return "SUBMITTED";
			case 4:
				return "ERROR";
			case 5:
				return "ABORTED";
			case 6:
				return "EXPIRED";
			default:
				return null;
		}
	}

	public void applyFormState(final int state) {
		int formState;
		// Порядковый номер состояния сообщения -> локальное состояние формы
        switch (MessageState.values()[state].ordinal()) {
            case 0:
                formState = READY;
                break;
            case 4:
                formState = 4;
                break;
            case 6:
                formState = 2;
                break;
            case 7:
                formState = 3;
                break;
            case 8:
                formState = 6;
                break;
            default:
                formState = 5;
                break;
        }
        
        Logger.debug("c", "convertState state: " + state + " formState: "
                + stateName(formState));
		showState(formState);
	}
	
	/**
	 * Отображает состояние формы
	 * @param state локальное состояние
	 */
	public void showState(final int state) {
        if (NO_STATE == state) {
            return;
        }
        
        final String stateString = stateName(state);
        
        // stateName returns null outside 1..6, and HashMap.containsKey(null) is false here, so an
        // unknown state hides the wrapper.
        if (!stateMap.containsKey(stateString)) {
            Logger.warn("c", "No such state!");
            formWrapper.setVisibility(View.GONE);
        } else {
            switch (state) {
	            case READY:
	                showReadyState();
	                break;
	            default:
	                // Every state other than READY replaces the message text with the state text.
	                // It shows that state's icon and the tinted generic form image, and hides the
	                // wrapper with its button.
	                final String stateText = stateMap.get(stateString).first;
	                messageText.setText(stateText);
                        formIcon.setImageDrawable(ResourcesCompat.getDrawable(formIcon.getResources(),
                            stateMap.get(stateString).second, formIcon.getContext().getTheme()));
                        formImage.setImageDrawable(ResourcesCompat.getDrawable(formIcon.getResources(),
                            R.drawable.lpmessaging_ui_ic_pci_form_form_without_status, formIcon.getContext().getTheme()));
	                formImage.setColorFilter(ContextCompat.getColor(itemView.getContext(),
                        R.color.agent_bubble_pci_form_invitation_icon_tint_color));
	                formIcon.setVisibility(View.VISIBLE);
	                formWrapper.setVisibility(View.GONE);
	                break;
            }
        }
    }
	
	
	/**
	 * Состояние когда форма готова к заполнению
	 */
	public void showReadyState() {
        final String stateText = stateMap.get("READY").first;
        messageText.setText(stateText);
        messageText.setAccessibilityDelegate(new AccessibilityActionDelegate(2, this));
        final Drawable drawableFormIcon = formIcon.getResources().getDrawable(R.drawable.lpmessaging_ui_ic_pci_form_form);
        formImage.setImageDrawable(drawableFormIcon);
        formImage.setColorFilter(ContextCompat.getColor(itemView.getContext(),
                R.color.agent_bubble_pci_form_invitation_icon_tint_color));
        formIcon.setVisibility(View.GONE);
        // setLoading(true) shows the wrapper with the button and hides the progress indicator.
        setLoading(true);
	}
	
	/**
	 * Show form progress state
	 * @param isActive true - show the button, false - show the progress indicator
	 */
	public void setLoading(final boolean isActive) {
		// The wrapper is always shown. INVISIBLE keeps the hidden view's space, so switching
		// between button and spinner does not move the layout.
		formWrapper.setVisibility(View.VISIBLE);
		formButton.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
		formProgressBar.setVisibility(isActive ? View.INVISIBLE : View.VISIBLE);
		// The spinning icon is set only when the progress indicator is the visible view.
		if (!isActive) ViewHelper.Companion.setSpinningIcon(formProgressBar, R.drawable.lpmessaging_ui_secure_form_progress_bar);
	}
	
	@Override
    public void restoreState(final Bundle state, final MessagingChatMessage imageUrlSource) {
		super.restoreState(state, imageUrlSource);
		final Object messageState = state.getSerializable("EXTRA_MESSAGE_STATE");
		if (messageState == null) { return; }
		// The Serializable is cast to int, which works only if an Integer was saved. Any other
		// type throws ClassCastException.
		final int applyState = (int) state.getSerializable("EXTRA_MESSAGE_STATE");
		// Returning here also skips bindContent, so the description stays as it was before.
		if (applyState == 3) {
			// Состояние 3 при восстановлении не применяется
            return;
		}
		// formState is updated after the view state and before bindContent, which
		// reads it to decide whether to announce the fill-in button.
		applyFormState(applyState);
        formState = MessageState.values()[applyState];
        
        bindContent();
	}

	@Override
	public String getTextToCopy() {
        // This returns null before bindText has parsed a title.
        return formTitle;
	}
	
	@Override
	public void bindContent() {
		String agentText;
        final String agentString = itemView.getContext().getString(R.string.lp_accessibility_agent);
        final String accessibleReceivedLabel = getReceivedLabel();
        final String timeString = timestampText;
        final StringBuilder buf = new StringBuilder(64);
        
        buf.append(agentString).append(". ");
        // An empty or null agent name still adds ". ", so the output reads "label. . title. ...".
        buf.append(TextUtils.isEmpty(agentName) ? "" : agentName).append(". ");
        buf.append(formTitle).append(". ");
        buf.append(messageText.getText()).append(". ");
        
        // For READ or RECEIVED the fill-in button text and the button label are added. The order
        // is then agent label, name, title, message text, button text, button label, received
        // label, time, each ending with ". " except the time.
        if (formState == MessageState.READ
                || formState == MessageState.RECEIVED) {
            agentText = itemView.getContext().getString(R.string.lpmessaging_ui_fill_in_form_text_button);
            final String accessibleButtonLabel = itemView.getContext().getString(R.string.lp_accessibility_sc_button);
            buf.append(agentText).append(". ");
            buf.append(accessibleButtonLabel).append(". ");
        }
        
        buf.append(accessibleReceivedLabel).append(". ");
        buf.append(timeString);
        
        agentText = buf.toString();
        setAccessibleDescription(agentText);
	}
	
	@Override
    public void applyStyle() {
        final TextView messageTextView = messageText;
        AppConfig.setGradientStroke(messageTextView, R.color.agent_bubble_pci_form_invitation_stroke_color,
                R.dimen.agent_bubble_stroke_width);
        AppConfig.setGradientBackgroundColor(R.color.agent_bubble_pci_form_invitation_background_color,
                messageTextView);
        AppConfig.setGradientBackgroundColor(R.color.agent_bubble_pci_form_invitation_icon_tint_color,
                formImage);
        AppConfig.setTextColorFromTheme(formTitleView, R.color.agent_bubble_pci_form_invitation_title_text_color);
        AppConfig.setLinkColorFromTheme(messageTextView, R.color.agent_bubble_pci_form_invitation_description_text_color);
        AppConfig.setTextColorFromTheme(timestampView, R.color.agent_bubble_timestamp_text_color);
        AppConfig.setTextColorFromTheme(formButton, R.color.agent_bubble_pci_form_invitation_button_text_color);
        AppConfig.setGradientBackgroundColor(
                R.color.agent_bubble_pci_form_invitation_background_btn_color, formButton);
    }
}

/*
 * Shows a "form submitted" line for a consumer message whose text is JSON. setMessageText reads
 * the invitationId, looks up the stored form for its title and falls back to the JSON's own
 * formTitle. It then formats the title into the submitted-message string.
 */
package app.chat.bubble;

import android.view.View;

import com.selvenia.v9.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.dialog.Form;
import app.chat.dialog.MessageType;
import app.messaging.events.AppContainer;
import controller.AppComponent;
import logging.Logger;

public final class ConsumerTextViewHolder extends ConsumerBubbleViewHolder {
    public String formTitle;

    @Override
    public final void applyColors() {
    }

    public ConsumerTextViewHolder(View view, MessageType messageType) {
        super(view, messageType);
        // formTitle is still null here, so this first text is only a placeholder until
        // setMessageText formats it with a real title.
        this.messageText.setText(String.format(view.getResources().getString(R.string.lpmessaging_ui_secure_form_consumer_submitted_message), this.formTitle));
    }

    @Override
    public final void setMessageText(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("invitationId");
            Form form = ((AppComponent) AppContainer.getInstance().component).repository.forms.getForm(string);
            // A stored form's title takes precedence over the title carried in the message.
            this.formTitle = form != null ? form.formTitle : jSONObject.getString("formTitle");
        } catch (JSONException e) {
            Logger logWriter = Logger.instance;
            Logger.logException("AmsConsumerFormSubmissionViewHolder", 270, "Error parsing message JSON. Original text: " + Logger.mask(str), e);
        }
        // This runs even after a parse failure, so the text then shows whatever formTitle held
        // before, which for a reused holder may be a previous message's title.
        this.messageText.setText(String.format(this.itemView.getResources().getString(R.string.lpmessaging_ui_secure_form_consumer_submitted_message), this.formTitle));
    }
}

/*
 * Re-sends a form message already stored under the given event id: i skips storing a message and
 * goes straight to u.
 */
package chat;

import codec.EncodeInput;
import app.chat.dialog.Form;
import controller.AppComponent;

public final class FormMessageCommand extends ChatFormCommand {
    @Override
    public final void i(String dialogId, EncodeInput input) {
        u();
    }

    public FormMessageCommand(Form submission, String customData, EncodeInput msgData, AppComponent session) {
        super(submission, msgData, session);
        this.eventId = customData;
    }
}

/*
 * Re-sends a message stored under the given event id; i skips storing a new message and calls u
 * directly, so eventId must be set in the constructor.
 */
package chat;



import codec.EncodeInput;
import controller.AppComponent;

public class ResendMessageCommand extends MessageSendCommand {
    @Override
    public final void i(String dialogId, EncodeInput input) {
        u();
    }

    public ResendMessageCommand(AppComponent msgSession, String customData, String clientId, String recipient, EncodeInput msgData) {
        super(msgSession, clientId, recipient, msgData);
        this.eventId = customData;
    }
}

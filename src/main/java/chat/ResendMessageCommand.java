package chat;

import androidx.appcompat.widget.m4_2;

import codec.EncodeInput;
import controller.AppComponent;

public class ResendMessageCommand extends m4_2 {
    @Override
    public final void i(String msgId, EncodeInput input) {
        u();
    }

    public ResendMessageCommand(AppComponent msgSession, String customData, String clientId, String recipient, EncodeInput msgData) {
        super(msgSession, clientId, recipient, msgData);
        this.g = customData;
    }
}

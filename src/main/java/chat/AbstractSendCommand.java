/*
 * Holds the session, dialog, brand and message ids shared by send commands, plus a SocketCallback
 * that stays null until setResult is called.
 */
package chat;

import app.connection.SocketCallback;
import infra.Labeled;
import controller.AppComponent;

public abstract class AbstractSendCommand implements Labeled {
    /**
     * Takes the constructor's locked argument.
     */
    public final boolean flag;
    public final AppComponent session;
    public final String dialogId;
    public final String brandId;
    public final String messageId;
    public SocketCallback result = null;

    public AbstractSendCommand(AppComponent session, String dialogId, String brandId,
                               String messageId, boolean locked) {
        this.session = session;
        this.dialogId = dialogId;
        this.brandId = brandId;
        this.messageId = messageId;
        this.flag = locked;
    }

    public void setResult(SocketCallback callback) {
        this.result = callback;
    }
}

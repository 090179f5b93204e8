/*
 * Handles clicks on a dialog's three buttons. When the clicked view is a button with a stored
 * message, a copy of that message is sent. A second message (what 1, with the owning dialog as
 * obj) is then sent to the dialog's handler after every click.
 */
package app.dialog;

import android.os.Message;
import android.view.View;

public final class MessageClickListener implements View.OnClickListener {
    public final DialogState dialog;

    public MessageClickListener(DialogState dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Message.obtain copies the stored message, so the original stays intact for later clicks
        // after the copy is sent and recycled.
        Message message = null;
        if (view == this.dialog.positiveButton && this.dialog.positiveMessage != null) {
            message = Message.obtain(this.dialog.positiveMessage);
        } else if (view == this.dialog.negativeButton && this.dialog.negativeMessage != null) {
            message = Message.obtain(this.dialog.negativeMessage);
        } else if (view == this.dialog.neutralButton && this.dialog.neutralMessage != null) {
            message = Message.obtain(this.dialog.neutralMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        // Sent even when no button matched or the button has no message.
        this.dialog.handler.obtainMessage(1, this.dialog.ownerDialog).sendToTarget();
    }
}

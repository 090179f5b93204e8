/*
 * Hides the attachment menu when Back reaches the attached view and reports that key as consumed;
 * every other key returns false and passes on.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.evdedex.infra.messaging_ui.uicomponents.AttachmentMenu;

public final class AttachmentMenuKeyListener implements View.OnKeyListener {
    public final AttachmentMenu attachmentMenu;

    public AttachmentMenuKeyListener(AttachmentMenu attachmentMenu) {
        this.attachmentMenu = attachmentMenu;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int menuState = AttachmentMenu.l;
        boolean consumed = false;
        switch (keyCode) {
            // No action check is made, so Back's key-down and key-up each call hide().
            case KeyEvent.KEYCODE_BACK:
                attachmentMenu.hide();
                consumed = true;
                break;
        }
        return consumed;
    }
}

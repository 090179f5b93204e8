package app.passcode;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Back-key handling of a row of one-digit fields (the passcode, kind 0, and the OTP, kind 1, both
 * do the same): Delete in an empty field clears the field before it and moves the focus there.
 */
public final class PinFieldKeyListener implements View.OnKeyListener {
    public final EditText field;
    public final EditText previous;
    public final int kind;

    public PinFieldKeyListener(EditText field, EditText previous, int kind) {
        this.field = field;
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) return false;
        CharSequence text = field.getText();
        // A field that still holds a digit deletes it the usual way.
        if (text != null && text.length() > 0) return false;
        previous.setText("");
        previous.requestFocus();
        return true;
    }
}

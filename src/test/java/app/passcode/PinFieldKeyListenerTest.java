/*
 * Builds an activity with two EditText digit fields and calls PinFieldKeyListener.onKey directly
 * with a KEYCODE_DEL down event. It does so first while the current field still holds a digit and
 * then while that field is empty.
 */
package app.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Delete in an empty digit field steps back: the previous field is cleared and focused. */
@RunWith(RobolectricTestRunner.class)
public class PinFieldKeyListenerTest {

    @Test
    public void deleteInAnEmptyFieldClearsAndFocusesThePreviousOne() {
        // setup() brings the activity up to resumed, so the fields are attached to a window and
        // requestFocus can move focus.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout row = new LinearLayout(activity);
        EditText first = new EditText(activity);
        EditText second = new EditText(activity);
        row.addView(first);
        row.addView(second);
        activity.setContentView(row);
        first.setText("4");
        second.setText("7");
        second.requestFocus();
        // The first argument is the field whose keys arrive and the second is the field to step
        // back to, as the assertions below show.
        PinFieldKeyListener listener = new PinFieldKeyListener(second, first, 0);
        KeyEvent delete = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);

        // A field that still holds its digit deletes it the usual way.
        assertFalse(listener.onKey(second, KeyEvent.KEYCODE_DEL, delete));
        assertEquals("4", first.getText().toString());

        second.setText("");
        // Returning true means the listener consumed the key, so the empty field's own delete
        // handling does not run.
        assertTrue(listener.onKey(second, KeyEvent.KEYCODE_DEL, delete));
        assertEquals("", first.getText().toString());
        assertTrue(first.hasFocus());
    }
}

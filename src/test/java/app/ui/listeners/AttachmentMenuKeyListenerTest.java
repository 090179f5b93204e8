/*
 * Checks under Robolectric that AttachmentMenuKeyListener closes an open AttachmentMenu. The menu
 * is hosted as a real activity's content view and shown. The main looper is then advanced by a
 * second so its timed UI work runs. The listener must consume a back key event, and after another
 * second of looper time both the menu and its panel must be GONE.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.evdedex.infra.messaging_ui.uicomponents.AttachmentMenu;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** The attachment menu is closed by the back key once its panel has faded out. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentMenuKeyListenerTest {
    @Test
    public void backKeyClosesTheOpenMenu() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AttachmentMenu menu = new AttachmentMenu(activity);
        activity.setContentView(menu);
        menu.show();
        // Advancing looper time rather than only idling lets delayed posts, not just pending ones,
        // run before the visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, menu.getVisibility());

        // onKey must return true, so the listener reports the back key as handled. The event
        // passed is an ACTION_UP.
        assertTrue(new AttachmentMenuKeyListener(menu).onKey(menu, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // The close is only checked after another second of looper time, so hiding may be delayed
        // rather than immediate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.GONE, menu.panel.getVisibility());
    }
}

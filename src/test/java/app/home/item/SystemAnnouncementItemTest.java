/*
 * Binds SystemAnnouncementItem to an inflated item_system_announcement card. The message must be
 * shown as rendered HTML, so "<b>Maintenance</b> tonight" reads "Maintenance tonight". The card
 * must take the "#FF0000" colour, and an empty colour string falls back to white. Calling
 * bindAnnouncement with null after bind must hide the root and set its layout height to 1 pixel,
 * not 0.
 */
package app.home.item;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.databinding2.ItemSystemAnnouncementBinding;
import com.bumptech.glide.Glide;
import com.selvenia.v9.R;
import com.v9.app.domain.entity.SystemAnnouncement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's announcement card: the message as HTML on its colour, and almost no room without one. */
@RunWith(RobolectricTestRunner.class)
public class SystemAnnouncementItemTest {
    @Test
    public void showsTheAnnouncementAndCollapsesWithoutOne() {
        Application app = RuntimeEnvironment.getApplication();
        Glide.with(app).pauseRequests();
        View root = LayoutInflater.from(app).inflate(R.layout.item_system_announcement, new FrameLayout(app), false);
        ItemSystemAnnouncementBinding binding = new ItemSystemAnnouncementBinding(root, null);
        // The last string given to SystemAnnouncement is the hex colour the card is painted with.
        SystemAnnouncementItem item = new SystemAnnouncementItem(
                new SystemAnnouncement("A1", "<b>Maintenance</b> tonight", "2026-12-14", null, "#FF0000"), false);

        item.bind(binding, 0);

        assertEquals("Maintenance tonight", binding.textView.getText().toString());
        assertEquals(View.VISIBLE, root.getVisibility());
        assertEquals(Color.RED, binding.cardView.getCardBackgroundColor().getDefaultColor());

        // bindAnnouncement is called on the item that was bound, and the assertions below show it
        // acting on that same root.
        item.bindAnnouncement(null);

        assertEquals(View.GONE, root.getVisibility());
        // The collapsed height is 1 rather than 0.
        assertEquals(1, root.getLayoutParams().height);
    }

    @Test
    public void anAnnouncementWithAnEmptyColourShowsOnWhite() {
        Application app = RuntimeEnvironment.getApplication();
        Glide.with(app).pauseRequests();
        View root = LayoutInflater.from(app).inflate(R.layout.item_system_announcement, new FrameLayout(app), false);
        ItemSystemAnnouncementBinding binding = new ItemSystemAnnouncementBinding(root, null);

        // An empty colour string must not throw, and the card falls back to white.
        new SystemAnnouncementItem(new SystemAnnouncement("A2", "Deposits are back", "2026-12-14", null, ""), false).bind(binding, 0);

        assertEquals("Deposits are back", binding.textView.getText().toString());
        assertEquals(Color.WHITE, binding.cardView.getCardBackgroundColor().getDefaultColor());
    }
}

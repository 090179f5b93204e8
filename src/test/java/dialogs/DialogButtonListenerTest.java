/*
 * Checks that DialogButtonListener, built with code 1 and a fragment attached to a bare
 * FragmentActivity, starts the app details settings screen for this package when its positive
 * button is pressed.
 */
package dialogs;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonListenerTest {

    @Test
    public void theSettingsButtonOpensThisAppsSettingsPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // The fragment is added without a view and committed at once, so it is attached to the
        // activity before the listener uses it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "conversation").commitNow();

        // The DialogInterface argument is null; only the button constant reaches onClick.
        new DialogButtonListener(1, fragment).onClick(null, DialogInterface.BUTTON_POSITIVE);

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The data URI must be the scheme package followed by this app's package name, naming the
        // settings page for this app only.
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }
}

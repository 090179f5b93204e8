/*
 * Backs AutoLogOutPreference, AutoLogOutPreferenceAlt and NotificationPreference with one
 * SharedPreferences file. The value is toggled through the Alt writer and read back through a
 * separate reader instance.
 */
package app.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings switches: a switch never set reads off; the "Alt" writer and the reader share one key. */
@RunWith(RobolectricTestRunner.class)
public class SettingPreferencesTest {
    @Test
    public void autoLogOutSwitchIsOffUntilSetAndSharedBetweenReaderAndWriter() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        AutoLogOutPreference reader = new AutoLogOutPreference(prefs);
        assertFalse(reader.isEnabled());
        new AutoLogOutPreferenceAlt(prefs).setEnabled(true);
        // The reader sees each write at once, so it does not keep the value it read when it was
        // constructed.
        assertTrue(reader.isEnabled());
        new AutoLogOutPreferenceAlt(prefs).setEnabled(false);
        assertFalse(reader.isEnabled());
        // The notification switch is never written here, so it reads off.
        assertFalse(new NotificationPreference(prefs).isEnabled());
    }
}

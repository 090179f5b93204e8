package app.live;

import android.content.Context;

import app.util.BetPreferences;

/**
 * Holds the sport book chat/goal-update settings in the shared bet preferences (the IM settings
 * rows write their "pushToggle" and "soundToggle" flags through prefs). Koin builds it from
 * BetPreferences and the application Context.
 */
public final class ChatRepository {
    public final BetPreferences prefs;
    public final Context context;

    public ChatRepository(BetPreferences prefs, Context context) {
        this.prefs = prefs;
        this.context = context;
    }

    /** Whether the sport book's goal updates run: the settings' push toggle (on until turned off). */
    public final boolean isEnabled() {
        return this.prefs.getBoolean("pushToggle", true);
    }
}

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

    /**
     * The settings' sound toggle ("soundToggle", which the IM settings' push row sets to the new push state). Its
     * default before a row first writes it is lost: not in the tree; taken as push's (on).
     */
    public final boolean isSoundOn() {
        return this.prefs.getBoolean("soundToggle", true);
    }

    /**
     * The IM settings' option rows (SettingRowAction 8 and its default branch: 0 and 1). Which option this is, its key
     * and the rows' titles are lost: not in the tree; nothing is stored.
     */
    public final void setOption(int option) {
    }
}

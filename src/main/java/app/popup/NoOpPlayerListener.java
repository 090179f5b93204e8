/*
 * Implements Player.Listener without overriding anything, so every player event is ignored.
 */
package app.popup;

import com.google.android.exoplayer2.Player;

public final class NoOpPlayerListener implements Player.Listener {
}

package app.euro;

import android.widget.TextView;

import java.util.Locale;

/**
 * The "starting soon" timer of a Euro match: shows the minutes and seconds left until kick-off and
 * runs again every second until it is reached (then 00:00); the owner removes it from the view
 * when the match is rebound or the view goes away.
 */
public final class KickoffCountdown implements Runnable {
    private final long startTime;
    private final TextView timerView;

    public KickoffCountdown(long startTime, TextView timerView) {
        this.startTime = startTime;
        this.timerView = timerView;
    }

    @Override
    public void run() {
        long secondsLeft = Math.max(0L, (this.startTime - System.currentTimeMillis()) / 1000);
        this.timerView.setText(String.format(Locale.US, "%02d:%02d", secondsLeft / 60, secondsLeft % 60));
        if (secondsLeft > 0) {
            this.timerView.postDelayed(this, 1000);
        }
    }
}

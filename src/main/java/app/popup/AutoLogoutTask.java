package app.popup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * What AutoLogout's timer runs when the 30 minutes pass without user interaction: every registered
 * callback (MainActivity's session-ended handling) is run.
 */
public final class AutoLogoutTask implements Runnable {
    @Override
    public void run() {
        // A copy, so a callback may register or clear callbacks while they run.
        for (Object callback : new ArrayList<Object>(AutoLogout.listeners)) {
            ((Function0) callback).invoke();
        }
    }
}

/*
 * Receives Messages one at a time; PerfTracker holds one that drops messages by default.
 */
package app.util2;

import android.os.Message;

public interface MessageHandler {
    void handleMessage(Message message);
}

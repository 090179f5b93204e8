package deviceinfo;

import android.content.Context;

import events.EventReportListener;

/**
 * A detector that reports what it finds as events.
 */
public interface InfoSource {
    String getDetectorName();

    void checkRoot(Context context, EventReportListener listener);
}

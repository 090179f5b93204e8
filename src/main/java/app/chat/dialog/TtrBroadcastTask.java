/*
 * Runnable that computes the time remaining until a deadline, adjusted by an offset, and
 * broadcasts it locally for a conversation target. When less than a minute remains, it only logs
 * and sends nothing.
 */
package app.chat.dialog;

import android.os.Bundle;
import android.text.format.DateUtils;

import com.evdedex.infra.utils.LocalBroadcast;
import logging.Logger;

public final class TtrBroadcastTask implements Runnable {
    public final long mDeadLineMillis;
    public final TimeoutTimer manager;
    public final long mOffsetMillis;
    public final String mTargetId;

    public TtrBroadcastTask(TimeoutTimer timer, long offsetMillis, long deadLineMillis, String targetId) {
        this.manager = timer;
        this.mOffsetMillis = offsetMillis;
        this.mDeadLineMillis = deadLineMillis;
        this.mTargetId = targetId;
    }

    @Override
    public final void run() {
        TimeoutTimer timeoutManager = this.manager;
        long offsetMillis = this.mOffsetMillis;
        long deadLineMillis = this.mDeadLineMillis;
        String targetId = this.mTargetId;
        timeoutManager.getClass();
        // Remaining time is the deadline minus now, plus the offset. For example, a deadline two
        // minutes away with an offset of 30000 gives 150000 ms. A passed deadline gives a negative
        // value, which the check below also zeroes.
        long timeLeft = (deadLineMillis - System.currentTimeMillis()) + offsetMillis;
        // Less than a minute left is not shown
        if (timeLeft < DateUtils.MINUTE_IN_MILLIS) {
            timeLeft = 0;
        }
        if (timeLeft != 0) {
            // ElapsedTime exposes the days, hours and minutes fields logged below, and travels in
            // the bundle as a Parcelable.
            ElapsedTime ttr = new ElapsedTime(timeLeft);
            Logger logger = Logger.instance;
            Logger.debug("TTRManager", "TTR Days " + ttr.days);
            Logger.debug("TTRManager", "TTR Hours " + ttr.hours);
            Logger.debug("TTRManager", "TTR Minutes " + ttr.minutes);
            Bundle timeBundle = new Bundle();
            timeBundle.putParcelable("CONVERSATION_TTR_TIME", ttr);
            timeBundle.putString("CONVERSATION_TARGET_ID", targetId);
            // Receivers of this action read the time and the target id under the two bundle keys
            // set above.
            LocalBroadcast.sendBroadcast(timeBundle, "BROADCAST_UPDATE_CONVERSATION_TTR");
            return;
        }
        Logger logger2 = Logger.instance;
        Logger.debug("TTRManager", "Don't show TTR time is less than a minute");
    }
}

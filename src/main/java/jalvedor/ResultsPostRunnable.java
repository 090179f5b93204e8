/*
 * Runnable that drives status requests for a BetStatusTracker: kind 0 requests statuses for the
 * stored results once, and any other kind schedules that request on the tracker's main-looper
 * handler.
 */
package jalvedor;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ResultsPostRunnable implements Runnable {
    public ResultsPostRunnable(BetStatusTracker owner, List results, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.results = results;
    }

    @Override
    public final void run() {
        switch(this.kind){
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.results, "$results");
                this.owner.requestStatuses(this.results);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "$betStatusChecker");
                Intrinsics.checkNotNullParameter(this.results, "$results");

                // Requests now if nothing is scheduled yet, then again after five seconds.
                if(this.owner.handler == null) {
                    this.owner.requestStatuses(this.results);
                }

                Handler current = this.owner.handler != null ? this.owner.handler : new Handler(Looper.getMainLooper());
                this.owner.handler = current;
                // Clearing every pending callback and message first leaves only one delayed
                // request queued, however often this runs.
                this.owner.handler.removeCallbacksAndMessages((Object)null);
                // The handler was just assigned, so this check always passes; the delayed kind-0
                // runnable fires once and does not reschedule itself.
                if(this.owner.handler != null) {
                    Handler target = this.owner.handler;
                    ResultsPostRunnable updateRunnable = new ResultsPostRunnable(this.owner, results, 0);
                    target.postDelayed(updateRunnable, 5000L);
                }
        }
    }

    public final int kind;
    public final BetStatusTracker owner;
    public final List results;
}

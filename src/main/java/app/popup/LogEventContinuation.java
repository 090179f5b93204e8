/*
 * Continuation for AnalyticManager.safeLogEvent: its fields carry the suspended call's locals and
 * state across suspension, and invokeSuspend stores the resumed value, sets the high bit of state
 * and re-enters safeLogEvent with null arguments and this continuation.
 */
package app.popup;

import com.v9.app.common.utils.AnalyticManager;
import com.v9.app.domain.type.AnalyticEventType;

import java.util.Date;

public final class LogEventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AnalyticManager manager;
    public AnalyticEventType eventType;
    public Date date;
    public com.google.firebase.firestore.DocumentReference extra;
    public Object result;
    public int state;
    public final AnalyticManager this$0;

    public LogEventContinuation(AnalyticManager analyticManager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = analyticManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.safeLogEvent(null, null, this);
    }
}

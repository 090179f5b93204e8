package app.cdn2;

import app.continuation.Continuation;
import app.coroutines.SuspendContinuation;

/**
 * Continuation state for the suspending toggleNotification call of the announcement view model.
 */
public final class CdnContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final AnnouncementViewModel owner;

    public CdnContinuation(AnnouncementViewModel announcementViewModel, Continuation continuation) {
        super(continuation);
        this.owner = announcementViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so the owner's method continues from
        // the saved label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.toggleNotification(0, this);
    }
}

/*
 * Continuation state for the suspending toggleNotification call on AnnouncementViewModel; on
 * resume it stores the result, sets the sign bit of label and calls that method again, passing
 * itself.
 */
package app.cdn2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CdnContinuation extends ContinuationImpl {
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
        this.label |= Integer.MIN_VALUE;
        return this.owner.toggleNotification(0, this);
    }
}

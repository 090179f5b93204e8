/*
 * Resumption record for FixtureScheduleViewModel.loadFixtureSchedule. On resume it stores the
 * result, marks label by setting its sign bit, and calls loadFixtureSchedule again with itself as
 * the continuation.
 */
package app.euro.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EventsContinuationD extends ContinuationImpl {

    public final FixtureScheduleViewModel owner;


    public Object result;
    public int label;
    public FixtureScheduleViewModel group;

    public EventsContinuationD(FixtureScheduleViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFixtureSchedule(this);
    }
}

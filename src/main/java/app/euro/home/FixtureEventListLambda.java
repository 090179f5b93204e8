/*
 * Suspend function that maps a fixture event list response to its data. Each call gets its own
 * instance holding the response, and a null response gives null.
 */
package app.euro.home;

import kotlin.ResultKt;

import com.v9.app.data.services.model.response.euro.fixture.GetFixtureEventListResponse;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FixtureEventListLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public FixtureEventListLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create builds a new instance and copies the value into it, so concurrent calls never
        // share the response field.
        FixtureEventListLambda lambda = new FixtureEventListLambda(continuation);
        lambda.response = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // throwOnFailure rethrows if the incoming result carries an exception, before the response
        // is touched.
        ResultKt.throwOnFailure($result);
        GetFixtureEventListResponse eventList = (GetFixtureEventListResponse) response;
        // A null response returns null instead of failing on getData().
        return eventList != null ? eventList.getData() : null;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FixtureEventListLambda) create((GetFixtureEventListResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object response;
}

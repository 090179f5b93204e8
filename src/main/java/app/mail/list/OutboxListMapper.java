/*
 * Suspend function that reads the outbox list from a sent-list response, or yields null if the
 * response is null. invoke copies itself through create with the response, then runs the copy with
 * Unit.
 */
package app.mail.list;

import com.v9.app.data.services.model.response.message.GetOutboxListResponse;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class OutboxListMapper extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object response;

  public final Object invoke(Object value, Object completion) {
    return ((OutboxListMapper)this.create((GetOutboxListResponse)value,
        (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  public OutboxListMapper(Continuation completion) {
    super(2, completion);
  }

  public final Continuation create(Object value, Continuation completion) {
    OutboxListMapper mapper = new OutboxListMapper(completion);
    mapper.response = value;
    return mapper;
  }

  public final Object invokeSuspend(Object result) {
    // If the resume value carries a failure it is thrown here; otherwise the list is read.
    kotlin.ResultKt.throwOnFailure(result);
    GetOutboxListResponse listResponse = (GetOutboxListResponse)this.response;
    List outboxList;
    if (listResponse != null) {
      outboxList = listResponse.getOutboxList();
    } else {
      outboxList = null;
    }

    return outboxList;
  }
}

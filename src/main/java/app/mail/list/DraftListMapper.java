/*
 * Suspend function that maps a draft list response to its message list, or to null when the
 * response is null. invoke builds a fresh instance for each call through create, so a stored
 * response is not shared between calls.
 */
package app.mail.list;

import com.v9.app.data.services.model.response.message.GetDraftListResponse;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DraftListMapper extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object response;

  public final Object invoke(Object value, Object completion) {
    return ((DraftListMapper)this.create((GetDraftListResponse)value,
        (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

  public DraftListMapper(Continuation completion) {
    super(2, completion);
  }

  public final Continuation create(Object value, Continuation completion) {
    DraftListMapper mapper = new DraftListMapper(completion);
    mapper.response = value;
    return mapper;
  }

  public final Object invokeSuspend(Object result) {
    // Rethrows if a failure was passed in as the resume value; invoke passes Unit, so the mapping
    // continues.
    kotlin.ResultKt.throwOnFailure(result);
    GetDraftListResponse listResponse = (GetDraftListResponse)this.response;
    List messageList;
    if (listResponse != null) {
      messageList = listResponse.getMessageList();
    } else {
      messageList = null;
    }

    return messageList;
  }
}

/*
 * Saved state for a suspended loadMailLists call on the loader. When resumed, it records the
 * value, sets the label's sign bit (Integer.MIN_VALUE) to flag a resumption, and calls
 * loadMailLists again with a null type and this continuation.
 */
package app.mail.list;

import com.v9.app.domain.type.FilterMailMessageType;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class MailListContinuation extends ContinuationImpl {
  public MailListLoader owner;
  public FilterMailMessageType messageType;
  public Object result;
  public int label;

  public MailListContinuation(MailListLoader loader, Continuation completion) {
    super(completion);
    this.source = loader;
  }

  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    return this.source
            .loadMailLists((FilterMailMessageType)null, this);
  }

  public final MailListLoader source;
}

/*
 * Coroutine step that resolves the member's bank account for a given payment method. It scans the
 * method's option details for the account whose number equals the view model's current bank card
 * number, converts the first match to a MemberBankAccountDataResponse and writes it into the
 * holder the caller passed in. The caller reads the holder after the step runs. The holder gets
 * null when the method, its details or its account list is null, or when nothing matches.
 */
package app.withdrawal;

import com.v9.app.data.services.model.response.MemberBankAccountDataResponse;
import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.v9.app.data.services.model.response.payment.PaymentOptionDetailsResponse;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FindBankAccountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

  public final ObjectRef $responseHolder;
  public final CreateWithdrawalViewModel this$0;
  /**
   * Set by create from the invoke argument and read by invokeSuspend; each invoke gets its own
   * instance, so calls do not share this value.
   */
  public Object paymentMethod;

  public FindBankAccountContinuation(ObjectRef stringRef, CreateWithdrawalViewModel createWithdrawalViewModel, Continuation continuation) {
    super(2, continuation);
    this.$responseHolder = stringRef;
    this.this$0 = createWithdrawalViewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    FindBankAccountContinuation findBankAccountContinuation = new FindBankAccountContinuation(this.$responseHolder, this.this$0, continuation);
    findBankAccountContinuation.paymentMethod = obj;
    return findBankAccountContinuation;
  }

  @Override
  public final Object invoke(Object obj, Object continuation) {
    FindBankAccountContinuation findBankAccountContinuation = (FindBankAccountContinuation) create((PaymentMethod) obj, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    findBankAccountContinuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.ResultKt.throwOnFailure(obj);
    PaymentMethod method = (PaymentMethod) this.paymentMethod;
    MemberBankAccountDataResponse memberBankAccountDataResponse = null;
    PaymentOptionDetailsResponse paymentOptionDetailsResponse = method != null ? method.getPaymentOptionDetailsResponse() : null;
    if (paymentOptionDetailsResponse != null) {
      Iterable bankAccountList = paymentOptionDetailsResponse.getBankAccountList();
      if (bankAccountList != null) {
        // First account whose number matches the currently selected one
        Iterator iterator = bankAccountList.iterator();
        Object next;
        do {
          if (!iterator.hasNext()) {
            next = null;
            break;
          }
          next = iterator.next();
        } while (!Intrinsics.areEqual(((BankingInfoResponse.BankAccount) next).getBankAccountNumber(), this.this$0.getBankCardNumber().getValue()));
        BankingInfoResponse.BankAccount bankAccount = (BankingInfoResponse.BankAccount) next;
        if (bankAccount != null) {
          memberBankAccountDataResponse = bankAccount.toMemberBankAccountDataResponse();
        }
      }
    }
    this.$responseHolder.element = memberBankAccountDataResponse;
    return Unit.INSTANCE;
  }
}

/*
 * A shared callback that accepts a bank account, checks it for null and does nothing else.
 */
package bankaccount;

import com.v9.app.data.services.model.response.banking.BankingInfoResponse;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpBankAccountAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * A single shared instance, so every caller that needs an inert action uses this object.
     */
    public static final NoOpBankAccountAction INSTANCE = new NoOpBankAccountAction();

    public NoOpBankAccountAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((BankingInfoResponse.BankAccount) o, "it");
        return kotlin.Unit.INSTANCE;
    }
}

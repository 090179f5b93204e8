package bankaccount;

import com.v9.app.data.services.model.response.banking.BankingInfoResponse;

import app.ui.support.p_2;

/**
 * Shared handler that only checks the account is non-null and does nothing else.
 */
public final class NoOpBankAccountAction extends wp.h_2 implements vp.l_2 {
    public static final NoOpBankAccountAction INSTANCE = new NoOpBankAccountAction();

    public NoOpBankAccountAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        p_2.i((BankingInfoResponse.BankAccount) o, "it");
        return kp.j_2.a;
    }
}

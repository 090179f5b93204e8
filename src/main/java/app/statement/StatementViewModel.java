package app.statement;

import androidx.lifecycle.r0_2;

import contracts.StatementRepository;

import app.banking.usecase.PaymentOptionMapper;

import app.ui.support.p_2;

/**
 * Holds the statement repository and the two statement use cases, and exposes results through
 * resultLiveData.
 */
public final class StatementViewModel extends PaymentOptionMapper {

    public final StatementRepository statementRepository;
    public final StatementUseCase depositWithdrawalUseCase;
    public final StatementFetcher promotionAdjustmentUseCase;

    public StatementViewModel(StatementRepository statementRepository,
                              StatementUseCase getDepositWithdrawalStatementUseCase,
                              StatementFetcher getPromotionAdjustmentStatementUseCase) {
        p_2.i(statementRepository, "statementRepository");
        p_2.i(getDepositWithdrawalStatementUseCase, "getDepositWithdrawalStatementUseCase");
        p_2.i(getPromotionAdjustmentStatementUseCase, "getPromotionAdjustmentStatementUseCase");
        this.statementRepository = statementRepository;
        this.depositWithdrawalUseCase = getDepositWithdrawalStatementUseCase;
        this.promotionAdjustmentUseCase = getPromotionAdjustmentStatementUseCase;
    }

    /**
     * Created once per view model and kept for its whole lifetime.
     */
    public final r0_2 resultLiveData = new r0_2();

}

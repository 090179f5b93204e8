/*
 * View model that holds the statement repository and the deposit/withdrawal and
 * promotion/adjustment statement use cases, all checked non-null when constructed, plus a
 * MutableLiveData for results, on top of the PaymentOptionMapper it extends.
 */
package app.statement;

import androidx.lifecycle.MutableLiveData;

import contracts.StatementRepository;

import app.banking.usecase.PaymentOptionMapper;

import kotlin.jvm.internal.Intrinsics;

public final class StatementViewModel extends PaymentOptionMapper {

    public final StatementRepository statementRepository;
    public final StatementUseCase depositWithdrawalUseCase;
    public final StatementFetcher promotionAdjustmentUseCase;

    public StatementViewModel(StatementRepository statementRepository,
                              StatementUseCase getDepositWithdrawalStatementUseCase,
                              StatementFetcher getPromotionAdjustmentStatementUseCase) {
        // Each check throws on a null argument before any field is assigned, so construction fails
        // before the object is usable.
        Intrinsics.checkNotNullParameter(statementRepository, "statementRepository");
        Intrinsics.checkNotNullParameter(getDepositWithdrawalStatementUseCase, "getDepositWithdrawalStatementUseCase");
        Intrinsics.checkNotNullParameter(getPromotionAdjustmentStatementUseCase, "getPromotionAdjustmentStatementUseCase");
        this.statementRepository = statementRepository;
        this.depositWithdrawalUseCase = getDepositWithdrawalStatementUseCase;
        this.promotionAdjustmentUseCase = getPromotionAdjustmentStatementUseCase;
    }

    /**
     * Created with no value, so observers receive nothing until one is set or posted.
     */
    public final MutableLiveData resultLiveData = new MutableLiveData();

}

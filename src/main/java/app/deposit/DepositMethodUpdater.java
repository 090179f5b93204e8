/*
 * Fills a GroupieAdapter for the chosen deposit method on the deposit screen. Each call adds an
 * image row first. When the method has option details, it adds content for the method type and
 * then hands the fixed amounts and the min/max range to the fragment. A DirectBankTransfer method
 * gets a bank picker item that is created once and cached on the fragment. A BankTransfer method
 * passes its account list and its add-bank flag to the fragment.
 */
package app.deposit;

import com.v9.app.data.services.model.response.PaymentMethod;
import com.v9.app.data.services.model.response.banking.BankingInfoResponse;
import com.v9.app.data.services.model.response.payment.PaymentOptionDetailsResponse;
import com.v9.app.domain.type.PaymentMethodType;
import com.v9.app.ui.deposit.DepositFragment;

import app.banking.ui.BankPickerItem;

import app.dispatch3.ActionDispatcher;

import app.bankaccount.form.ReferralItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.Pair;

import java.util.List;

import com.xwray.groupie.GroupieAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DepositMethodUpdater extends Lambda implements Function1 {
    public final PaymentMethod method;
    public final DepositFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        GroupieAdapter groupieAdapter = (GroupieAdapter) obj;
        Intrinsics.checkNotNullParameter(groupieAdapter, "it");
        groupieAdapter.add(new ReferralItem(this.method.getImageUrl(), 0));
        PaymentOptionDetailsResponse paymentOptionDetailsResponse = this.method.getPaymentOptionDetailsResponse();
        // With no option details only the image row is added and no amounts are submitted.
        if (paymentOptionDetailsResponse != null) {
            PaymentMethodType paymentMethodType = this.method.getPaymentMethodType();
            DepositFragment depositFragment = this.fragment;
            // A null or unlisted method type skips this switch but still reaches the amount
            // submission below.
            if (paymentMethodType != null) {
                switch (paymentMethodType) {
                    case DirectBankTransfer:
                        // The item is built only on first use and kept in depositState, so later
                        // calls add the same instance again.
                        if (depositFragment.depositState == null) {
                            ActionDispatcher dispatcher = new ActionDispatcher(17, depositFragment);
                            depositFragment.depositState = new app.banking.ui.BankPickerItem(dispatcher);
                        }
                        BankPickerItem bankPickerItem = depositFragment.depositState;
                        if (bankPickerItem != null) {
                            groupieAdapter.add(bankPickerItem);
                            break;
                        }
                        break;

                    case BankTransfer:
                        boolean isAbleToAddBank = paymentOptionDetailsResponse.isAbleToAddBank();
                        List<BankingInfoResponse.BankAccount> bankAccountList = paymentOptionDetailsResponse.getBankAccountList();
                        depositFragment.submitBankList(bankAccountList, isAbleToAddBank);
                        break;
                }
            }
            List<Double> fixedAmount = paymentOptionDetailsResponse.getFixedAmount();
            PaymentOptionDetailsResponse.RangeAmount rangeAmount = paymentOptionDetailsResponse.getRangeAmount();
            // The range stays null when the response has none. Otherwise, for example, min 10.0
            // and max 500.0 become the pair (10.0, 500.0), and either side may itself be null.
            Pair<Double, Double> pair = null;
            if (rangeAmount != null) {
                Double minAmount = rangeAmount.getMinAmount();
                Double maxAmount = rangeAmount.getMaxAmount();
                pair = new Pair<>(minAmount, maxAmount);
            }
            depositFragment.submitAmounts(fixedAmount, pair);
        }
        return Unit.INSTANCE;
    }

    public DepositMethodUpdater(PaymentMethod paymentMethod, DepositFragment depositFragment) {
        super(1);
        this.method = paymentMethod;
        this.fragment = depositFragment;
    }
}

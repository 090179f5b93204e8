/*
 * A payment-order confirmation screen that subclasses fill through four abstract getters for the
 * amount, logo path, process time and reference number. setupViews resolves the member's currency
 * icon and fills three fixed detail rows. It also asks the view model to refresh the balance and
 * wires the refresh and copy icons. setupObservers hands the view model's two live values to
 * BankingOrderObserver: kind 0 displays the balance and kind 1 spins the refresh icon. The
 * observer creates the shared refreshAnimator, and onDestroyView cancels it.
 */
package app.flow;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

import app.common.base.BaseFragment;
import app.databinding2.BetOptionIds;
import app.databinding2.ImageAndTextsBinding2;

import com.v9.app.domain.type.CurrencyCodeType;

import app.ui.click.ClickAction;
import app.ui.lambda.LambdaDispatcher;
import kotlin.jvm.internal.Intrinsics;

import app.ui.support.SingleClickKt;

import com.bumptech.glide.Glide;
import com.selvenia.v9.R;

import app.banking3.FragmentObserver;

import app.util.Views;

public abstract class BankingOrderFragment<VM extends BankingOrderViewModel> extends BaseFragment<VM, BetOptionIds> {
    public static final int DEFAULT_PROGRESS = 0;
    /**
     * Created lazily by BankingOrderObserver on the first true refreshing value and reused
     * afterwards. It stays bound to the ivRefresh view that existed when it was created.
     */
    public ObjectAnimator refreshAnimator;

    @Override
    public void onDestroyView() {
        // Cancel before dropping the reference so an infinitely repeating rotation does not keep
        // running against a destroyed view. Nulling it makes the next view build a fresh animator
        // bound to its own ivRefresh.
        ObjectAnimator objectAnimator = this.refreshAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.refreshAnimator = null;
        super.onDestroyView();
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_banking_order;
    }

    /**
     * Subclasses supply the four values shown on the screen; they are read once, during
     * setupViews.
     */
    public abstract String getAmountText();

    public abstract String getLogoUrl();

    public abstract String getProcessTime();

    public abstract String getReferenceNo();

    /**
     * The app bar is shown with only the right-hand button, whose text setupViews sets to the done
     * string. The bottom navigation is hidden.
     */
    @Override
    public final boolean isShowAppBar() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public final boolean isShowLeftButton() {
        return false;
    }

    @Override
    public final boolean isShowRightButton() {
        return true;
    }

    /**
     * Always reports pop-back-stack requests as handled.
     */
    @Override
    public final boolean onRequestPopBackStackHandled() {
        return true;
    }

    @Override
    public void setupObservers() {
        ((BankingOrderViewModel) getViewModel()).memberInfo.observe(getViewLifecycleOwner(), new FragmentObserver(3, new BankingOrderObserver(this, 0)));
        ((BankingOrderViewModel) getViewModel()).balanceLive.observe(getViewLifecycleOwner(), new FragmentObserver(4, new BankingOrderObserver(this, 1)));
    }

    @Override
    public void setupViews() {
        String string = getString(R.string.done);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.done)");
        setRightButtonText(string);
        BetOptionIds bankingOrderBinding = getBinding();
        // With no binding, none of the setup runs, including the balance refresh.
        if (bankingOrderBinding != null) {
            // find the currency type matching the member's currency code
            CurrencyCodeType[] values = CurrencyCodeType.values();
            // Linear scan of every CurrencyCodeType; the first whose code equals the member's
            // currency code wins. If none matches, currencyCodeType ends as null and the currency
            // icon and code text stay at their layout defaults.
            int length = values.length;
            int index = 0;
            CurrencyCodeType currencyCodeType;
            while (true) {
                if (index >= length) {
                    currencyCodeType = null;
                    break;
                }
                currencyCodeType = values[index];
                if (Intrinsics.areEqual(currencyCodeType.getCode(), ((BankingOrderViewModel) getViewModel()).currencyCodeUseCase.getCurrencyCode())) {
                    break;
                }
                index++;
            }
            if (currencyCodeType != null) {
                bankingOrderBinding.ivCurrency.setImageResource(currencyCodeType.getCurrencyRes());
                bankingOrderBinding.tvCurrencyCode.setText(((BankingOrderViewModel) getViewModel()).currencyCodeUseCase.getCurrencyCode());
            }
            ((BankingOrderViewModel) getViewModel()).refreshBalance();
            bankingOrderBinding.ivRefresh.setOnClickListener(new ClickAction(29, this));
            ImageView imageView = bankingOrderBinding.ivMethod;
            // getLogoUrl must return a path relative to the fixed prefix, because the two are
            // simply concatenated.
            Glide.with(imageView).load("https://cdn.example/" + getLogoUrl()).into(imageView);
            ImageAndTextsBinding2 referenceRow = bankingOrderBinding.firstOrderRow;
            referenceRow.titleView.setText(getString(R.string.banking_order_reference_no));
            referenceRow.descriptionView.setText(getReferenceNo());
            // Only the reference-number row shows its icon, as a copy button; the amount and
            // process-time rows leave theirs untouched.
            ImageView copyIcon = referenceRow.iconView;
            Intrinsics.checkNotNullExpressionValue(copyIcon, "ivCopy");
            Views.show(copyIcon);
            SingleClickKt.setOnSingleClickListener(copyIcon, 500, null, (kotlin.jvm.functions.Function1) new LambdaDispatcher(referenceRow, 9, this));
            ImageAndTextsBinding2 amountRow = bankingOrderBinding.secondOrderRow;
            amountRow.titleView.setText(getString(R.string.text_amount));
            amountRow.descriptionView.setText(getAmountText());
            ImageAndTextsBinding2 processTimeRow = bankingOrderBinding.thirdOrderRow;
            processTimeRow.titleView.setText(getString(R.string.banking_order_process_time));
            processTimeRow.descriptionView.setText(getProcessTime());
        }
    }
}

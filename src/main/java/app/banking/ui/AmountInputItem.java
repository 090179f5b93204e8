/*
 * Amount entry row for the banking form, made of a label, a row of preset amount chips and a text
 * field. setAmountList, setAmountRange and setAmount store their value first and touch views only
 * while a binding exists, so they may be called before bind. bind then replays the stored list,
 * range and amount onto the fresh views. Tapping a chip records selectedAmount, rebuilds the chips
 * with the new selection and writes the amount into the field. recycleBinding detaches the chip
 * adapter and the field's text watcher when the view is reused.
 */
package app.banking.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.banking3.BankFormAction;
import app.common.base.DataBindingItem;
import app.databinding2.InputLayoutHolder;
import app.databinding2.InputRecyclerBaseBinding;
import formatting.AmountFormatKt;
import app.ui.input.InputTextWatcher;
import app.ui.lambda.LambdaDispatcher;

import com.v9.app.common.view.V9InputView;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.List;

import app.util.Views;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class AmountInputItem extends DataBindingItem {
    public final boolean isDeposit;
    public final String currencyCode;
    public final kotlin.jvm.functions.Function0 onAmountChanged;
    /**
     * One adapter lives with the item across binds, so the chips survive view recycling;
     * setAmountList fills it and bind attaches it to whichever RecyclerView is bound.
     */
    public final com.xwray.groupie.GroupieAdapter adapter = new com.xwray.groupie.GroupieAdapter();
    public List amountList;
    public Pair amountRange;
    public Double amount;
    /**
     * Amount of the last tapped chip; setAmountList builds a chip as selected only when its value
     * equals this exactly.
     */
    public Double selectedAmount;

    public AmountInputItem(String str, boolean z, BankFormAction bankFormAction) {
        Intrinsics.checkNotNullParameter(bankFormAction, "onAmountChanged");
        this.isDeposit = z;
        this.currencyCode = str;
        this.onAmountChanged = bankFormAction;
    }

    @Override
    public final void bind(ViewDataBinding viewDataBinding, int i) {
        InputRecyclerBaseBinding inputRecyclerBaseBinding = (InputRecyclerBaseBinding) viewDataBinding;
        Intrinsics.checkNotNullParameter(inputRecyclerBaseBinding, "viewBinding");
        this.binding = inputRecyclerBaseBinding;
        Context context = inputRecyclerBaseBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        // Deposit rows use banking_deposit_amount and other rows use
        // member_withdrawal_amount_with_currency, both formatted with currencyCode.
        String string = context.getString(this.isDeposit ? R.string.banking_deposit_amount : R.string.member_withdrawal_amount_with_currency, this.currencyCode);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …erCurrencyCode,\n        )");
        inputRecyclerBaseBinding.textView.setText(string);
        RecyclerView recyclerView = inputRecyclerBaseBinding.recyclerView;
        // A RecyclerView starts with a default item animator, so a non-null animator means this
        // view has not been set up yet. Clearing the animator marks the view as set up, which
        // stops the spacing decoration and the click listener from being added again each time the
        // same view is rebound.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.setItemAnimator(null);
            Context context2 = inputRecyclerBaseBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "root.context");
            app.util.Views.addSpacing(recyclerView, context2, Views.dpToPx(10));
            // A chip's amount becomes the selected amount and fills the field (the text handler keeps the
            // pick while the field holds that amount).
            this.adapter.setOnItemClickListener((item, clicked) -> {
                this.selectedAmount = ((AmountChoiceItem) item).amount;
                setAmountList(this.amountList);
                setAmount(this.selectedAmount);
            });
        }
        recyclerView.setAdapter(this.adapter);
        V9InputView v9InputView2 = inputRecyclerBaseBinding.etAmount;
        Intrinsics.checkNotNullExpressionValue(v9InputView2, "etAmount");
        // Hooks the field's input callback through LambdaDispatcher with this item and the
        // binding; recycleBinding later removes whatever watcher etAmount holds.
        V9InputView.attachInput(v9InputView2, (kotlin.jvm.functions.Function1) new LambdaDispatcher(this, 8, inputRecyclerBaseBinding), null, true, null, false, null, false, null);
        // Replays state that was set while unbound; each setter now sees a non-null binding and
        // updates the views.
        List list = this.amountList;
        if (list != null) {
            setAmountList(list);
        }
        Pair pair2 = this.amountRange;
        if (pair2 != null) {
            setAmountRange(pair2);
        }
        // When no range is known the field gets setInputDisable(false); when a range exists the
        // field's disable state is left as the view holds it.
        if (this.amountRange == null) {
            v9InputView2.setInputDisable(false);
        }
        // This runs even for a null amount, which empties a field that may still hold text from a
        // previous item.
        setAmount(this.amount);
    }

    @Override
    public final int getLayout() {
        return R.layout.item_amount_input;
    }

    @Override
    public final void unbind(com.xwray.groupie.databinding.GroupieViewHolder itemHolder) {
        recycleBinding(itemHolder);
    }

    @Override
    public final void recycleBinding(com.xwray.groupie.databinding.GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        InputRecyclerBaseBinding inputRecyclerBaseBinding = (InputRecyclerBaseBinding) this.binding;
        if (inputRecyclerBaseBinding != null) {
            // Dropping the adapter releases the shared chip adapter from the old RecyclerView
            // before the view serves another item.
            inputRecyclerBaseBinding.recyclerView.setAdapter(null);
            // Detach the amount watcher so the recycled view stops reporting input.
            V9InputView v9InputView = inputRecyclerBaseBinding.etAmount;
            InputTextWatcher textWatcher = v9InputView.textWatcher;
            if (textWatcher != null) {
                InputLayoutHolder inputLayoutHolder = v9InputView.binding;
                if (inputLayoutHolder != null) {
                    TextView inputText = inputLayoutHolder.etInput;
                    if (inputText != null) {
                        inputText.removeTextChangedListener(textWatcher);
                    }
                }
            }
        }
        super.recycleBinding(viewHolder);
    }

    /**
     * A non-null amount also requests focus on the field. The text is the whole-number part, so
     * 250.9 becomes "250", and null becomes an empty string. While unbound the field is untouched,
     * but the value is kept for the next bind.
     */
    public final void setAmount(Double d) {
        V9InputView inputView;
        V9InputView inputView2;
        this.amount = d;
        if (d != null) {
            InputRecyclerBaseBinding inputRecyclerBaseBinding = (InputRecyclerBaseBinding) this.binding;
            if (inputRecyclerBaseBinding != null && (inputView2 = inputRecyclerBaseBinding.etAmount) != null) {
                inputView2.requestFocus();
            }
        }
        InputRecyclerBaseBinding inputRecyclerBaseBinding2 = (InputRecyclerBaseBinding) this.binding;
        if (inputRecyclerBaseBinding2 == null || (inputView = inputRecyclerBaseBinding2.etAmount) == null) {
            return;
        }
        inputView.setInputText(String.valueOf(d != null ? (Object) Integer.valueOf((int) d.doubleValue()) : ""), true);
    }

    public final void setAmountList(List list) {
        Intrinsics.checkNotNullParameter(list, "amountList");
        this.amountList = list;
        // Rebuilds every chip from the numbers in the list. With list [100, 500] and
        // selectedAmount 500.0, the second chip is built selected and the first is not; update
        // then replaces the adapter's chips with these.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object obj : list) {
            double doubleValue = ((Number) obj).doubleValue();
            Double d = this.selectedAmount;
            arrayList.add(new AmountChoiceItem(doubleValue, d != null && doubleValue == d.doubleValue()));
        }
        this.adapter.update(arrayList);
        InputRecyclerBaseBinding inputRecyclerBaseBinding = (InputRecyclerBaseBinding) this.binding;
        View view = inputRecyclerBaseBinding != null ? inputRecyclerBaseBinding.recyclerView : null;
        if (view == null) {
            return;
        }
        // An empty list hides the chip row and a non-empty one shows it again.
        view.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The hint shows the formatted first and second values of the pair through
     * banking_amount_range. A null pair or a missing binding only stores the value and leaves the
     * current hint in place.
     */
    public final void setAmountRange(Pair pair2) {
        this.amountRange = pair2;
        InputRecyclerBaseBinding inputRecyclerBaseBinding = (InputRecyclerBaseBinding) this.binding;
        if (inputRecyclerBaseBinding != null && pair2 != null) {
            String string = inputRecyclerBaseBinding.getRoot().getContext().getString(R.string.banking_amount_range, AmountFormatKt.formatAmount(((Number) pair2.getFirst()).doubleValue()), AmountFormatKt.formatAmount(((Number) pair2.getSecond()).doubleValue()));
            inputRecyclerBaseBinding.etAmount.setHint(string);
        }
    }
}

/*
 * Renders one section header of the card list as a list item. The title goes in one text view, and
 * the other text view becomes an end-icon action (an add-card label or a bare tooltip icon) only
 * when a click callback was given. Identity checks treat every section row as the same item, so
 * list diffs decide updates from the title, the tooltip flag and whether a callback exists.
 */
package app.account.cards;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.TwoTextViewBinding;
import androidx.core.content.ContextCompat;
import app.ui.support.SingleClickKt;
import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;
import app.ui.lambda.LambdaDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

import kotlin.jvm.internal.Intrinsics;
import app.util.Views;

/**
 * Section row of the manage card list, with an optional add-card or tooltip action.
 */
public final class ManageCardSectionRow extends BindableItem {
    /**
     * When true, the action shows only the tooltip icon, with no label and no icon padding; it has
     * no effect when there is no callback.
     */
    public final boolean showTooltip;
    public final String title;
    /**
     * Null hides the action view; any non-null value turns the action on.
     */
    public final Function1 onAddAccountClick;
    public ManageCardSectionRow(boolean showTooltip, String title, Function1 onAddAccountClick) {
        super();
        this.showTooltip = showTooltip;
        this.title = title;
        this.onAddAccountClick = onAddAccountClick;
    }
    @Override
    public int getLayout() {
        return R.layout.item_manage_card_section_row;
    }

    /**
     * A section row reports the same identity as any other section row, so the differ moves to a
     * content check for them; items of other kinds are distinct.
     */
    @Override
    public boolean isSameAs(@org.jetbrains.annotations.NotNull Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof ManageCardSectionRow;
    }

    @Override
    public void bind(ViewDataBinding viewBinding, int position) {
        TwoTextViewBinding binding = (TwoTextViewBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");

        binding.secondTextView.setText(this.title);

        Function1 onAddAccountClick = this.onAddAccountClick;
        // Set to Unit.INSTANCE only when the callback branch runs; staying null is what triggers
        // the hide step below.
        Unit tvAddNewAccountSrc = null;
        V9TextView tvAddNewAccount = binding.firstTextView;
        if (onAddAccountClick != null) {
            boolean showTooltip = this.showTooltip;
            // Tooltip mode clears the label so only the icon shows; otherwise the create-card
            // string is used.
            tvAddNewAccount.setText(showTooltip ? "" : binding.getRoot().getContext().getString(R.string.banking_create_card));
            Context context = tvAddNewAccount.getContext();
            int iconRes = showTooltip ? R.drawable.ic_question_tooltips : R.drawable.ic_add_new_account;
            // The drawable goes in the end slot of the relative (start, top, end, bottom) order,
            // so it follows the text in both layout directions.
            tvAddNewAccount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, iconRes),
                    null
            );
            tvAddNewAccount.setVisibility(View.VISIBLE);
            tvAddNewAccount.setCompoundDrawablePadding(showTooltip ? 0 : Views.dpToPx(4));
            // The click goes through the single-click helper with a value of 500; the dispatcher
            // built with code 13 decides what the click runs.
            SingleClickKt.setOnSingleClickListener(tvAddNewAccount, 500, null, (kotlin.jvm.functions.Function1) new LambdaDispatcher(this, 13, binding));
            tvAddNewAccountSrc = Unit.INSTANCE;
        }

        // Bound views are reused, so the action must be hidden explicitly here; without this, a
        // view that earlier showed the action would keep showing it.
        if (tvAddNewAccountSrc == null) {
            Intrinsics.checkNotNullExpressionValue(tvAddNewAccount, "tvAddNewAccount");
            tvAddNewAccount.setVisibility(View.GONE);
        }
    }
    @Override
    public boolean hasSameContentAs(@org.jetbrains.annotations.NotNull Item other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Title, tooltip flag and whether a callback exists are compared.
        if (other instanceof ManageCardSectionRow) {
            return Intrinsics.areEqual(((ManageCardSectionRow) other).title, this.title)
                    && ((ManageCardSectionRow) other).showTooltip == this.showTooltip
                    && (((ManageCardSectionRow) other).onAddAccountClick == null) == (this.onAddAccountClick == null);
        }
        // Items of other kinds fall back to the base content comparison.
        return super.hasSameContentAs(other);
    }
}

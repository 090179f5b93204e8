/*
 * Copies one identifier of a lottery ticket to the clipboard when a copy icon is tapped. The
 * action code fixed at construction chooses the field: 0 copies the bet ID and every other value
 * copies the drew ID. Both branches pass the binding's root context and root view to
 * ClipboardUtils.copyText together with the chosen text.
 */
package lottery;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.ClipboardUtils;

import app.databinding2.BetStatusBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class BindingClickListener implements View.OnClickListener {
    /**
     * LotteryTransactionItem creates one listener with 0 for the bet ID icon and one with 1 for
     * the drew ID icon.
     */
    public final int action;
    public final BetStatusBindingBase binding;
    public final LotteryTransactionItem item;

    @Override
    public final void onClick(View v) {
        int action = this.action;
        LotteryTransactionItem item = this.item;
        ViewDataBinding binding = this.binding;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(item, "this$0");
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                // copyText receives the root view of the whole window, not just the item's root,
                // alongside the context.
                View rootView = binding.getRoot().getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView, "root.rootView");
                ClipboardUtils.copyText(context, rootView, item.ticket.getBetId());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(item, "this$0");
                Context context = binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                View rootView = binding.getRoot().getRootView();
                Intrinsics.checkNotNullExpressionValue(rootView, "root.rootView");
                ClipboardUtils.copyText(context, rootView, item.ticket.getDrewId());
                return;
            }
        }
    }

    public BindingClickListener(BetStatusBindingBase betStatusBindingBase, LotteryTransactionItem lotteryTransactionItem, int i) {
        this.action = i;
        this.binding = betStatusBindingBase;
        this.item = lotteryTransactionItem;
    }
}

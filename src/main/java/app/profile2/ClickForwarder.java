/*
 * Turns a click on a statement item's views into a call on one of the item's stored callbacks,
 * chosen by the action number given at construction. Action 0 calls onCashOutClick, 1 calls
 * onWithdrawalClick, 2 calls onUnsettledClick, and any other number calls onCashOutTap. The item's
 * bind creates one forwarder per clickable view.
 */
package app.profile2;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final int action;
    public final StatementItem owner;

    public ClickForwarder(StatementItem statementItem, int i11) {
        this.action = i11;
        this.owner = statementItem;
    }

    @Override
    public final void onClick(View view) {
        int i11 = this.action;
        StatementItem statementItem = this.owner;
        switch (i11) {
            case 0: {
                kotlin.jvm.functions.Function0 onCashOutClick = statementItem.onCashOutClick;
                if (onCashOutClick != null) {
                    onCashOutClick.invoke();
                }
                return;
            }
            case 1: {
                String withdrawalStatus = statementItem.withdrawalStatus;
                // The withdrawal callback takes the status as its argument, so a null status makes
                // the click do nothing.
                if (withdrawalStatus != null) {
                    statementItem.onWithdrawalClick.invoke(withdrawalStatus);
                }
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function0 onUnsettledClick = statementItem.onUnsettledClick;
                if (onUnsettledClick != null) {
                    onUnsettledClick.invoke();
                }
                return;
            }
            default: {
                kotlin.jvm.functions.Function0 onCashOutTap = statementItem.onCashOutTap;
                if (onCashOutTap != null) {
                    onCashOutTap.invoke();
                }
                return;
            }
        }
    }
}

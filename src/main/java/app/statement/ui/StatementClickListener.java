/*
 * Forwards a tap to one of two callbacks on a JalroToCountItem, chosen by an index fixed at
 * construction.
 */
package app.statement.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StatementClickListener implements View.OnClickListener {
    public final int index;
    public final JalroToCountItem owner;

    @Override
    public final void onClick(View view) {
        int i = this.index;
        JalroToCountItem jalroToCountItem = owner;
        // Index 0 runs onUnsettledClick; any other value, such as the 1 used by JalroToCountItem,
        // runs onCashOutClick.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(jalroToCountItem, "this$0");
                jalroToCountItem.onUnsettledClick.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(jalroToCountItem, "this$0");
                jalroToCountItem.onCashOutClick.invoke();
                return;

        }
    }

    public StatementClickListener(JalroToCountItem jalroToCountItem, int i) {
        this.index = i;
        this.owner = jalroToCountItem;
    }
}

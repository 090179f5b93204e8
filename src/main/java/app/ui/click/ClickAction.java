package app.ui.click;

import android.view.View;

import app.banking.ui.ReceiptUploadItem;
import app.flow.BankingOrderFragment;
import app.flow.BankingOrderViewModel;
import app.lobby.events.LeagueDetailsItem;
import app.velderio.ui.InsufficientAmountDialog;
import app.velderio.ui.ParlayStakeViewHolder;

/**
 * The click listeners R8 merged into one class: the kind says which view was clicked and target is what its
 * caller passes (the screen, item or holder the click acts on).
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 15: {
                // the insufficient-amount dialog's confirm button
                InsufficientAmountDialog dialog = (InsufficientAmountDialog) target;
                dialog.dismiss();
                dialog.listener.onAmountConfirmed();
                return;
            }
            case 16:
                // a tap on the parlay stake row's amount area puts the cursor in its stake field
                ((ParlayStakeViewHolder) target).stakeInput.requestFocus();
                return;
            case 21: {
                // the live-stream icon of an event row opens that event
                LeagueDetailsItem item = (LeagueDetailsItem) target;
                item.detailBridge.onEventSelected(item.event);
                return;
            }
            case 25:
                // the campaign banner's root takes the taps on its empty space, so they do not reach the views behind
                return;
            case 28:
                // the empty receipt slot's add area: the item's retry callback opens the photo picker
                ((ReceiptUploadItem) target).onRetryClick.invoke(target);
                return;
            case 29:
                // the banking order's refresh icon reloads the balance
                ((BankingOrderViewModel) ((BankingOrderFragment<?>) target).getViewModel()).refreshBalance();
                return;
            default:
                throw new IllegalStateException("ClickAction kind " + kind);
        }
    }
}

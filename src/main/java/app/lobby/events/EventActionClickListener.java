/*
 * Handles taps on a lobby event card bound through LobbyItemBinding, with kind choosing between
 * two actions. Kind 0 plays the click effect on the market details layout and reports the card's
 * event as selected to its detailBridge. Any other kind plays the effect on the content layout,
 * flips the event's favorite flag, mirrors the new flag on the favorite icon and reports the event
 * through onEventLongClick.
 */
package app.lobby.events;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.n8.sbk.model.sbkmodel.GeneralEvent;

import app.databinding.LobbyItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.UiHelper;

public final class EventActionClickListener implements View.OnClickListener {
    public final int kind;
    public final LobbyItemBinding binding;
    public final LeagueDetailsItem card;

    /**
     * Stores the binding and the card itself, and reads card.event only when a tap arrives, so
     * each tap sees the event as it is at that moment.
     */
    public EventActionClickListener(LobbyItemBinding lobbyItemBinding, LeagueDetailsItem leagueDetailsItem, int i) {
        this.kind = i;
        this.binding = lobbyItemBinding;
        this.card = leagueDetailsItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LobbyItemBinding lobbyItemBinding = this.binding;
                LeagueDetailsItem leagueDetailsItem = this.card;
                Intrinsics.checkNotNullParameter(lobbyItemBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(leagueDetailsItem, "this$0");
                UiHelper uiHelper = UiHelper.INSTANCE;
                ConstraintLayout constraintLayout = lobbyItemBinding.clMarketDetails;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "clMarketDetails");
                UiHelper.applyClickEffect(constraintLayout);
                leagueDetailsItem.detailBridge.onEventSelected(leagueDetailsItem.event);
                break;
            default:
                LobbyItemBinding lobbyItemBinding2 = this.binding;
                LeagueDetailsItem leagueDetailsItem2 = this.card;
                Intrinsics.checkNotNullParameter(lobbyItemBinding2, "$this_apply");
                Intrinsics.checkNotNullParameter(leagueDetailsItem2, "this$0");
                UiHelper uiHelper2 = UiHelper.INSTANCE;
                ConstraintLayout constraintLayout2 = lobbyItemBinding2.clContent;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clFavStar");
                UiHelper.applyClickEffect(constraintLayout2);
                GeneralEvent generalEvent = leagueDetailsItem2.event;
                // Order matters: the flag is toggled first and then read back for the icon and for
                // the bridge, so both see the new value; for example, a flag of false becomes
                // true, the icon becomes selected and the bridge gets the event already marked
                // true.
                generalEvent.setIsFavorite(!generalEvent.getIsFavorite());
                lobbyItemBinding2.ivFavorite.setSelected(generalEvent.getIsFavorite());
                leagueDetailsItem2.detailBridge.onEventLongClick(generalEvent);
                break;
        }
    }
}

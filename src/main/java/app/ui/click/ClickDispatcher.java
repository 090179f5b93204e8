/*
 * Routes a click on a list row to one of many handlers, picked by the integer kind fixed when the
 * listener is built. Each branch casts target to the adapter or item type that kind expects, then
 * reads the clicked entry by position from that target's own list. The entry is handed on to a
 * fragment, a controller's listener, or a function stored on the target, often after a click
 * feedback call. A kind whose runtime target does not match its cast fails with
 * ClassCastException. Kinds without their own case fall to the default branch, which treats target
 * as a MultiItem.
 */
package app.ui.click;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.n8.sbk.model.sbkmodel.GeneralOutright;
import com.n8.sbk.model.sbkmodel.im.BetTypeDetail;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventOutright;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.view.sportbook.OutrightDetailsFragment;
import com.n8.sbk.view.sportbook.SportBookLobbyFragment;
import com.n8.sbk.view.sportbook.general.GeneralSportDetailsFragment;
import com.v9.app.domain.entity.ParticipateGame;
import com.selvenia.v9.R;



import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util.BetPreferences;
import app.util.BetTypeTab;
import app.util.UiHelper;

import app.velderio.ui.OutrightCallback;
import app.velderio.ui.OutrightSelectionAdapter;
import app.velderio.ui.ParlayAdapter;
import app.velderio.ui.PlacedBetAdapter;

import app.lobby.events.BetSectionAdapter;
import app.lobby.events.PlaceholderBridge;
import app.lobby.events.DetailMarker;

import app.jalvedor.BasketballEventAdapter;
import app.jalvedor.JalveDorController;
import app.jalvedor.BetTypeAdapter;
import app.jalvedor.EventListAdapter;
import app.jalvedor.EventListAdapter2;
import app.jalvedor.MarketActionListener;
import app.jalvedor.MarketAdapter;
import app.jalvedor.MarketListAdapter;
import app.jalvedor.MarketListAdapter2;
import app.jalvedor.MarketsAdapter;
import app.jalvedor.MarketsAdapter2;
import app.jalvedor.MarketsAdapter3;
import app.jalvedor.MarketQuarterAdapter;
import app.jalvedor.TennisEventAdapter;

import jalvedor.ParlayJalveDorFragment;

import com.n8.sbk.view.sportbook.ActionWithArguments;
import app.ui.popular.PopularEventItem;
import app.ui.items.MultiItem;
import app.inbox.items.AttachmentItem;
import app.inbox.items.MailMessageItem;

/**
 * Shared click listener for list items: {@link #kind} selects the action and
 * {@link #position} is the clicked item of {@link #target}.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 3, 4, 5, 7, 9 to 13, 15 to 19 and 21 to 27 have their
     * own cases. Every other value, such as 1, 14 or 20, takes the default MultiItem branch.
     */
    public final int kind;
    /**
     * Owner of the clicked data, either a list adapter or a single item. Its runtime type must be
     * the one the branch for kind casts to.
     */
    public final Object target;
    /**
     * Index into the target's list, used directly with get, so an out-of-range value throws from
     * the list. Cases 4, 25, 26, 27 and default also pass it on to the callback.
     */
    public final int position;

    /**
     * Parameters come in the order target, position, kind, which differs from the order the fields
     * are declared in; callers must follow this order.
     */
    public ClickDispatcher(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Each case ends in return, so exactly one branch runs per click.
        switch (kind) {
            case 3: {
                // Open the tapped selection unless the host fragment is already added.
                OutrightSelectionAdapter adapter = (OutrightSelectionAdapter) target;
                // A null target passes the cast above, so this check is what rejects it, by
                // throwing before any field is read.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                WagerSelection selection = (WagerSelection) adapter.selections.get(position);
                OutrightDetailsFragment fragment = (OutrightDetailsFragment) adapter.bridge;
                // Dereferences the fragment so that a null bridge throws here, before the dialog
                // is touched.
                fragment.getClass();
                Intrinsics.checkNotNullParameter(selection, "wagerSelection");
                boolean isAdded = fragment.jalveDorDialog.isAdded();
                // Recorded on every tap, even when the branch below is skipped.
                fragment.attached = isAdded;
                // While the dialog is already added, taps are ignored, so repeated taps cannot
                // start a second bet info request.
                if (!isAdded) {
                    // openSelection runs before pendingWagerSelection is set. Code reached from
                    // openSelection still sees the previous pending value.
                    fragment.requestBetInfo(selection);
                    fragment.pendingWagerSelection = selection;
                }
                return;
            }
            case 4: {
                // Hand the tapped parlay to the callback while the list is enabled.
                ParlayAdapter adapter = (ParlayAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // When the adapter is disabled the tap gives no feedback and removes nothing.
                if (adapter.enabled) {
                    UiHelper.performClickFeedback();
                    // Any exception from clearParlay is logged, and the click returns
                    // normally.
                    try {
                        Object callback = adapter.listener;
                        // With no listener set, the removal is skipped without any error.
                        if (callback != null) {
                            ((ParlayJalveDorFragment) callback).onSelectionRemoved((SelectedParley) adapter.parlays.get(position), position);
                        }
                    } catch (Exception e) {
                        android.util.Log.e("ClickDispatcher", "Removing parlay selection failed", e);
                    }
                }
                return;
            }
            case 5: {
                // Switch to the tapped bet type.
                BetSectionAdapter adapter = (BetSectionAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                BetTypeTab tab = (BetTypeTab) adapter.items.get(position);
                // The tapped tab is stored on the adapter before the listener check, so the
                // selection highlight moves even when no listener is attached.
                adapter.selectionOrBridge = tab;
                DetailMarker listener = (DetailMarker) adapter.bridgeOrName;
                if (listener != null) {
                    // A null tab raises the Kotlin lateinit error naming selectedBetType rather
                    // than a plain NullPointerException.
                    if (tab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedBetType");
                        throw null;
                    }
                    GeneralSportDetailsFragment fragment = (GeneralSportDetailsFragment) listener;
                    // Set before loadMarkets so that the markets load for the newly chosen bet
                    // type.
                    fragment.selectedBetType = tab;
                    UiHelper.performClickFeedback();
                    fragment.loadMarkets();
                    // Reapplies the group expansion the fragment already had, using its stored
                    // expandedIndex.
                    fragment.showBetGroup(fragment.expandedIndex);
                    // One-shot flag: it is cleared before fetching, so only the first bet type
                    // change after it was raised triggers fetchSelectedEventInfo.
                    if (fragment.pendingReload) {
                        fragment.pendingReload = false;
                        fragment.fetchSelectedEventInfo();
                    }
                }
                // Redraws every row, for example rows 0 to 4 of a five-tab list, so both the old
                // and the new selected tab refresh.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                return;
            }
            case 7: {
                // Nothing happens beyond the argument check.
                PlacedBetAdapter adapter = (PlacedBetAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The item is read and null-checked only when placeBetRequest is set; a null item
                // at position then throws.
                if (((PlaceholderBridge) adapter.placeBetRequest) != null) {
                    Intrinsics.checkNotNullParameter((GeneralOutright) adapter.items.get(position), "generalOutright");
                }
                return;
            }
            case 9: {
                // Pass the tapped event on to the listener.
                EventListAdapter adapter = (EventListAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                JalveDorController controller = adapter.secondaryCallback;
                // A missing controller raises the Kotlin lateinit error under the name given,
                // after click feedback has already run.
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectDefaultOrBaseBallEvent");
                    throw null;
                }
                Event event = (Event) adapter.events.get(position);
                // The adapter's current selectedTypeId is passed along with the event.
                int sportType = adapter.selectedTypeId;
                Intrinsics.checkNotNullParameter(event, "event");
                MarketActionListener listener = controller.listener;
                // With no listener on the controller, the tap ends after the feedback call.
                if (listener != null) {
                    listener.onEventHeaderClick(event, sportType);
                }
                return;
            }
            case 10: {
                // Pass the tapped event on to the listener.
                BasketballEventAdapter adapter = (BasketballEventAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                JalveDorController controller = adapter.selectedMarket;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectBasketBallEvent");
                    throw null;
                }
                Event event = adapter.events.get(position);
                Intrinsics.checkNotNullParameter(event, "event");
                MarketActionListener listener = controller.listener;
                if (listener != null) {
                    // This branch reports the tap as a favorite click, while cases 9, 11 and 12
                    // call header, details and selection methods on the same listener type.
                    listener.onEventFavoriteClick(event);
                }
                return;
            }
            case 11: {
                // Pass the tapped event on to the listener.
                EventListAdapter2 adapter = (EventListAdapter2) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                JalveDorController controller = adapter.jalveDorCallback;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectSoccerEvent");
                    throw null;
                }
                Event event = (Event) adapter.events.get(position);
                Intrinsics.checkNotNullParameter(event, "event");
                MarketActionListener listener = controller.listener;
                if (listener != null) {
                    listener.onEventDetailsClick(event);
                }
                return;
            }
            case 12: {
                // Pass the tapped event on to the listener.
                TennisEventAdapter adapter = (TennisEventAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                JalveDorController controller = adapter.selectedMarket;
                if (controller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectTennisEvent");
                    throw null;
                }
                Event event = (Event) adapter.events.get(position);
                Intrinsics.checkNotNullParameter(event, "event");
                MarketActionListener listener = controller.listener;
                if (listener != null) {
                    listener.onEventSelected(event);
                }
                return;
            }
            case 13: {
                // Toggle the tapped bet type.
                MarketListAdapter adapter = (MarketListAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                // Cases 13 and 16 have identical bodies on the same adapter type.
                adapter.toggleBetType(adapter.betTypeItems.get(position));
                return;
            }
            case 15: {
                // Toggle the tapped bet type.
                MarketsAdapter2 adapter = (MarketsAdapter2) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                adapter.toggleCollapsed((BetTypeDetail) adapter.betTypeItems.get(position));
                return;
            }
            case 16: {
                // Toggle the tapped bet type.
                MarketListAdapter adapter = (MarketListAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                adapter.toggleBetType(adapter.betTypeItems.get(position));
                return;
            }
            case 17: {
                // Toggle the tapped bet type.
                MarketAdapter adapter = (MarketAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Unlike most toggle branches, cases 17 and 18 give no click feedback.
                adapter.toggleCollapsed((BetTypeDetail) adapter.betTypeItems.get(position));
                return;
            }
            case 18: {
                // Toggle the tapped bet type.
                MarketsAdapter adapter = (MarketsAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.toggleCollapsed((BetTypeDetail) adapter.betTypeItems.get(position));
                return;
            }
            case 19: {
                // Toggle the tapped bet type.
                BetTypeAdapter adapter = (BetTypeAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                adapter.toggleCollapsed((BetTypeDetail) adapter.betTypeItems.get(position));
                return;
            }
            case 21: {
                // Toggle the tapped bet type.
                MarketsAdapter3 adapter = (MarketsAdapter3) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                adapter.toggleBetType((BetTypeDetail) adapter.betTypeItems.get(position));
                return;
            }
            case 22: {
                // Store the tapped outright and open its details screen once.
                PlacedBetAdapter adapter = (PlacedBetAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Object listener = adapter.placeBetRequest;
                if (listener != null) {
                    EventOutright event = (EventOutright) adapter.items.get(position);
                    SportBookLobbyFragment fragment = (SportBookLobbyFragment) listener;
                    Intrinsics.checkNotNullParameter(event, "event");
                    // isRefreshing guards against opening the details screen twice. It is set to
                    // true here and not reset in this method, so later taps do nothing until other
                    // code clears it.
                    if (!fragment.isRefreshing) {
                        fragment.isRefreshing = true;
                        UiHelper.performClickFeedback();
                        // Existing lobby state is saved before the selected outright is written
                        // and the screen changes.
                        fragment.savePreferencesState();
                        ActionWithArguments navigationAction = new ActionWithArguments(R.id.action_navSportBook_to_outrightDetails);
                        int selectedSport = fragment.competitionId;
                        // The argument named selectedSport carries the fragment's competitionId
                        // value.
                        navigationAction.arguments.putInt("selectedSport", selectedSport);
                        BetPreferences preferences = fragment.getParlayPreferences();
                        preferences.getClass();
                        SharedPreferences.Editor preferencesEditor = preferences.prefs.edit();
                        Intrinsics.checkNotNullExpressionValue(preferencesEditor, "preferences.edit()");
                        // The whole event is stored as Gson JSON under the key
                        // sbkSelectedOutright. apply updates the in-memory preferences at once and
                        // writes to disk in the background, so the next screen can read the value
                        // right after navigation.
                        preferencesEditor.putString("sbkSelectedOutright", new Gson().toJson(event));
                        preferencesEditor.apply();
                        fragment.navigateWithBundle(navigationAction);
                    }
                }
                return;
            }
            case 23: {
                // Toggle the tapped bet type.
                MarketQuarterAdapter adapter = (MarketQuarterAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                // The detail comes from getBetTypeDetail rather than a direct list lookup, so any
                // mapping from position happens inside the adapter.
                adapter.toggleBetType(adapter.getBetTypeDetail(position));
                return;
            }
            case 24: {
                // Toggle the tapped bet type.
                MarketListAdapter2 adapter = (MarketListAdapter2) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UiHelper.performClickFeedback();
                adapter.toggleDetail((BetTypeDetail) adapter.betDetails.get(position));
                return;
            }
            case 25: {
                // Forward the click to the item's callback.
                PopularEventItem item = (PopularEventItem) target;
                Intrinsics.checkNotNullParameter(item, "this$0");
                // The callback receives both the item's event and the boxed position.
                item.clickHandler.invoke(item.event, Integer.valueOf(position));
                return;
            }
            case 26: {
                // Forward the click to the item's callback.
                AttachmentItem item = (AttachmentItem) target;
                Intrinsics.checkNotNullParameter(item, "this$0");
                // The remove callback receives only the position, not the attachment itself.
                item.onRemove.invoke(position);
                return;
            }
            case 27: {
                // Forward the click to the item's callback.
                MailMessageItem item = (MailMessageItem) target;
                Intrinsics.checkNotNullParameter(item, "this$0");
                // The select callback receives the boxed position alone.
                item.onSelect.invoke(Integer.valueOf(position));
                return;
            }
            default: {
                // Forward the click to the item's callback, if one is set.
                MultiItem item = (MultiItem) target;
                Intrinsics.checkNotNullParameter(item, "this$0");
                // extra is cast without a type check. A function of another shape fails only when
                // it is invoked.
                Function2<ParticipateGame, Integer, Object> function2 = (Function2<ParticipateGame, Integer, Object>) item.extra;
                // With no function stored in extra, the click does nothing.
                if (function2 != null) {
                    // data must be a ParticipateGame, otherwise the cast throws before the
                    // callback runs.
                    function2.invoke((ParticipateGame) item.data, position);
                }
                return;
            }
        }
    }
}

/*
 * Bundles many deferred UI actions into one Runnable: the constructor captures a kind number and
 * two values, and run switches on the kind and casts both values to the types that branch expects.
 * Several branches handle fetched event info for a bet selection. They pick the first qualifying
 * event of the first sport, then a market line, then a wager selection, and rebuild a
 * WagerSelectionInfo from the fresh values before handing it on. Other branches parse a
 * maintenance response, space or scroll list items, tick a maintenance countdown, lay out a pager
 * or open a promotion. The static postDelayed helper schedules any Runnable on the main looper.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.n8.sbk.model.appmodel.general.MaintenanceChannel;
import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.EventOutright;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.GetSelectedEventInfoModel;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.WagerSelectionInfo;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.n8.sbk.view.sportbook.BasketBallSportDetailsFragment;
import com.n8.sbk.view.sportbook.OtherSportsDetailsFragment;
import com.n8.sbk.view.sportbook.OutrightDetailsFragment;
import com.n8.sbk.view.sportbook.SoccerSportDetailsFragment;
import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.entity.ProductStatus;
import com.v9.app.ui.deposit.DepositOrderFragment;
import com.v9.app.ui.home.HomeFragment;
import com.v9.app.ui.memberprofile.ProfileFragment;
import com.v9.app.ui.vip.VipFragment;
import com.v9.app.ui.webview.EltaTixFragment;
import com.selvenia.v9.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import app.databinding2.RefreshListBinding2;
import app.databinding2.BaseProductItemBinding;
import app.jalvedor.ui.SelectedBetAdapter;
import app.product.item.ProductItem;
import app.common.base.BaseFragment;
import app.sbk.util.SbkUtils;
import app.jalvedor.ParlayEvents;
import app.sbk.util2.OddsFormatter;
import app.sbk.filter.WagerPredicate;
import com.v9.app.data.services.model.base.ResponseError;
import jalvedor.JalveDorActions;
import jalvedor.BetSuccessDialog;
import jalvedor.ParlayJalveDorFragment;
import jalvedor.PlaceBetListener;
import jalvedor.SingleJalveDorDialog;

import org.json.JSONObject;

/**
 * Deferred UI action; {@code kind} selects the action, {@code target} and {@code argument} carry its captured values.
 */
public final class UiTaskRunner implements Runnable {
    /**
     * Chooses which branch of run executes. Kinds 0 to 9 and 11 to 14 have their own case, while
     * 10 and any other value fall into the default branch that opens a promotion.
     */
    public final int kind;
    /**
     * Usually the fragment, dialog or view the task was created for. Its runtime type must match
     * what the chosen kind casts it to, or run throws ClassCastException before doing anything.
     */
    public final Object target;
    /**
     * The second captured value, such as a fetched Resource, a FragmentManager, a binding or a
     * promotion id. Like target, it is cast to whatever type its kind expects.
     */
    public final Object argument;

    /**
     * Most branches first pass their captured values through Kotlin's not-null checks, which throw
     * before any UI work starts if a required value is null.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The outcome goes back to the caller through this mutable holder. After the
                // branch it holds either a GeneralError or null.
                kotlin.jvm.internal.Ref.ObjectRef validResponse = (kotlin.jvm.internal.Ref.ObjectRef) this.target;
                Object validResponse2 = this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validResponse, "$validResponse");
                new Activity();
                ResponseError validSession = null;
                try {
                    // The response is serialised with Gson and parsed again so its
                    // maintenanceChannel member can be read as a JsonObject and turned into a
                    // MaintenanceChannel. If that member is absent, Gson yields null, the not-null
                    // check below throws, and the catch leaves the result null.
                    JsonElement gson = new JsonParser().parse(new Gson().toJson(new JsonParser()
                            .parse(new Gson().toJson(validResponse2)).getAsJsonObject()
                            .getAsJsonObject("maintenanceChannel")));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gson, "JsonParser().parse(\n    \u2026          )\n            )");
                    MaintenanceChannel validMsg = new Gson().fromJson(gson, MaintenanceChannel.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(validMsg, "Gson().fromJson(maintena\u2026nanceChannel::class.java)");
                    MaintenanceChannel validMaintenance = validMsg;
                    // Both code and message are read through org.json, whose getString throws when
                    // a key is absent. A response lacking either key therefore ends in the catch
                    // with a null result. The message value itself is not kept.
                    String message = new JSONObject(new Gson().toJson(validResponse2)).getString("code");
                    new JSONObject(new Gson().toJson(validResponse2)).getString("message");
                    // Code GNR00001 produces an error only while the maintenance flag is set, and
                    // otherwise leaves the result null. Every other code produces a GeneralError
                    // carrying that code.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(message, "GNR00001")) {
                        if (validMaintenance.getMaintenance()) {
                            validSession = new ResponseError.GeneralError(null, message, null);
                        }
                    } else {
                        validSession = new ResponseError.GeneralError(null, message, null);
                        // GNR00003 and GNR00004 also show the unexpected-parameter toast. The
                        // error is already assigned at this point, so a toast that throws still
                        // leaves the error in the holder.
                        if (message != null) {
                            switch (message) {
                                case "GNR00003":
                                case "GNR00004":
                                    UiHelper.INSTANCE.showToast(UiHelper.INSTANCE.getString(R.string.n8sbk_unexpected_param));
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    // a malformed response leaves the result as it is
                }
                // Written whether or not the catch ran, so any earlier value in the holder is
                // always replaced, possibly by null.
                validResponse.element = validSession;
                return;
            }
            case 1: {
                BasketBallSportDetailsFragment this$0 = (BasketBallSportDetailsFragment) this.target;
                Resource it3 = (Resource) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Cases 1, 2 and 4 follow the same order for three sport detail fragments. First
                // the fetched event info is applied. Then, only while the floating player has not
                // started, the stream selector is refreshed and the player state is restored for
                // the fragment's event id. An uninitialised liveStreamUtils throws through
                // Kotlin's uninitialised-property check.
                this$0.handleSelectedEventInfo((GetSelectedEventInfoModel) it3.data);
                FloatingPlayer liveStreamUtils = this$0.liveStreamUtils;
                if (liveStreamUtils == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                }
                // Once the player has started, only the event info is applied and the stream is
                // left as it is.
                if (!liveStreamUtils.started) {
                    this$0.updateStreamSpinner();
                    FloatingPlayer liveStreamUtils2 = this$0.liveStreamUtils;
                    if (liveStreamUtils2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                    }
                    liveStreamUtils2.restoreState(this$0.selectedEventId);
                    return;
                }
                return;
            }
            case 2: {
                OtherSportsDetailsFragment this$02 = (OtherSportsDetailsFragment) this.target;
                Resource it4 = (Resource) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Same flow as case 1, with notifyAdaptersChanged as the refresh step and eventId
                // as the key passed to restoreState.
                OtherSportsDetailsFragment.showEventInfo(this$02, (GetSelectedEventInfoModel) it4.data);
                FloatingPlayer liveStreamUtils3 = this$02.liveStreamUtils;
                if (liveStreamUtils3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                }
                if (!liveStreamUtils3.started) {
                    this$02.notifyAdaptersChanged();
                    FloatingPlayer liveStreamUtils4 = this$02.liveStreamUtils;
                    if (liveStreamUtils4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                    }
                    liveStreamUtils4.restoreState(this$02.eventId);
                    return;
                }
                return;
            }
            case 3: {
                OutrightDetailsFragment this$03 = (OutrightDetailsFragment) this.target;
                GetBetInfoModel it5 = (GetBetInfoModel) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "$betInfoData");
                this$03.jalveDorDialog.listener = this$03;
                EventOutright outright = this$03.requestedOutright;
                // requestedOutright must already be set when this runs. checkNotNull throws
                // otherwise, before the dialog is bound.
                kotlin.jvm.internal.Intrinsics.checkNotNull(outright);
                this$03.jalveDorDialog.bindBetInfo(it5, outright, this$03.getRequestWagerSelection());
                return;
            }
            case 4: {
                SoccerSportDetailsFragment this$04 = (SoccerSportDetailsFragment) this.target;
                Resource it6 = (Resource) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Same flow as case 1, with setupStreamSelector as the refresh step and eventId as
                // the restore key.
                this$04.handleEventInfo((GetSelectedEventInfoModel) it6.data);
                FloatingPlayer liveStreamUtils5 = this$04.liveStreamUtils;
                if (liveStreamUtils5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                }
                if (!liveStreamUtils5.started) {
                    this$04.setupStreamSelector();
                    FloatingPlayer liveStreamUtils6 = this$04.liveStreamUtils;
                    if (liveStreamUtils6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("liveStreamUtils");
                    }
                    liveStreamUtils6.restoreState(this$04.eventId);
                    return;
                }
                return;
            }
            case 5: {
                BetSuccessDialog it7 = (BetSuccessDialog) this.target;
                FragmentManager dialogManager = (FragmentManager) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it7, "$it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogManager, "$dialogManager");
                // The isAdded guard stops the same dialog instance from being shown twice if the
                // task runs again. The dialog is made non-cancelable and shown under a fixed tag.
                if (!it7.isAdded()) {
                    it7.setCancelable(false);
                    it7.show(dialogManager, "GeneralSuccessJalveDor");
                    return;
                }
                return;
            }
            case 6: {
                ParlayJalveDorFragment this$05 = (ParlayJalveDorFragment) this.target;
                ResponseWagerSelectionInfo wagerSelectionInfo = (ResponseWagerSelectionInfo) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$05, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wagerSelectionInfo, "$wagerSelectionInfo");
                // Pending entries that the kind-4 predicate matches for this selection are removed
                // before the new one is appended. The event info request that follows is keyed by
                // the selection's event id and sport id.
                kotlin.collections.CollectionsKt.removeAll(this$05.unusedList, new WagerPredicate(4, wagerSelectionInfo));
                this$05.unusedList.add(wagerSelectionInfo);
                this$05.requestEventInfo(wagerSelectionInfo.getEventId(), wagerSelectionInfo.getSportId());
                return;
            }
            case 7: {
                ParlayJalveDorFragment this$06 = (ParlayJalveDorFragment) this.target;
                Resource it8 = (Resource) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it8, "$it");
                // Nothing happens unless the response carries at least one sport and unusedList
                // holds pending selections. Every lookup below reads only the first sport's
                // events.
                GetSelectedEventInfoModel getSelectedEventInfoModel = (GetSelectedEventInfoModel) it8.data;
                Collection sports = getSelectedEventInfoModel.getSports();
                if (sports != null && !sports.isEmpty()) {
                    ArrayList unusedList = this$06.unusedList;
                    if (!unusedList.isEmpty()) {
                        // first pending selection whose event is part of the received sport
                        ResponseWagerSelectionInfo it11 = null;
                        // The event id list is rebuilt for each candidate. For example, with
                        // pending selections for events 7 and 9 and received events 9 and 12,
                        // event 7 is skipped and 9 is picked.
                        for (Object next : unusedList) {
                            ResponseWagerSelectionInfo candidate = (ResponseWagerSelectionInfo) next;
                            Iterable<Event> events = kotlin.collections.CollectionsKt.first(getSelectedEventInfoModel.getSports()).getEvents();
                            ArrayList<Integer> eventIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
                            for (Event event : events) {
                                eventIds.add(Integer.valueOf(event.getEventId()));
                            }
                            if (eventIds.contains(candidate.getEventId())) {
                                it11 = candidate;
                                break;
                            }
                        }
                        SelectedParley prevSelectedParley = null;
                        // Finds the stored parlay for the same event. Its market line id, bet
                        // type, selection id and selected details drive every later lookup.
                        for (Object next2 : this$06.getPreferences().getSelectedParleys()) {
                            SelectedParley selectedParley = (SelectedParley) next2;
                            if (it11 != null && selectedParley.getEvent().getEventId() == it11.getEventId()) {
                                prevSelectedParley = selectedParley;
                                break;
                            }
                        }
                        Event event3 = null;
                        for (Event event : kotlin.collections.CollectionsKt.first(getSelectedEventInfoModel.getSports()).getEvents()) {
                            // The event must be open (status 1), in the same market, and in the
                            // same group type as the stored parlay. Without a stored parlay, no
                            // event matches and the pending entry is dropped below.
                            if (it11 != null && event.getEventId() == it11.getEventId() && event.getEventStatusId() == 1
                                    && event.getMarket() == it11.getMarket()) {
                                EventParlay event2;
                                if (prevSelectedParley != null && (event2 = prevSelectedParley.getEvent()) != null
                                        && event.getEventGroupTypeId() == event2.getEventGroupTypeId()) {
                                    event3 = event;
                                    break;
                                }
                            }
                        }
                        if (it11 != null && event3 != null) {
                            MarketLine marketLine2 = null;
                            // Market line choice: the line with the stored market line id first,
                            // otherwise the first line with status 1 that is not locked.
                            for (MarketLine marketLine : event3.getMarketLines()) {
                                if (prevSelectedParley != null
                                        && marketLine.getMarketlineId() == prevSelectedParley.getMarketlineID()) {
                                    marketLine2 = marketLine;
                                    break;
                                }
                            }
                            if (marketLine2 == null) {
                                for (MarketLine it16 : event3.getMarketLines()) {
                                    if (it16.getMarketlineStatusId() == 1 && !it16.getIsLocked()) {
                                        marketLine2 = it16;
                                        break;
                                    }
                                }
                            }
                            // If no line was chosen, or the chosen line has no wager list, the
                            // list comes instead from the first open, unlocked line with the
                            // stored bet type.
                            Iterable<WagerSelection> list = marketLine2 != null ? marketLine2.getWagerSelections() : null;
                            if (list == null) {
                                MarketLine marketLine3 = null;
                                for (MarketLine it18 : event3.getMarketLines()) {
                                    WagerSelectionInfo wagerSelectionInfo2;
                                    if (it18.getMarketlineStatusId() == 1 && !it18.getIsLocked()
                                            && prevSelectedParley != null
                                            && (wagerSelectionInfo2 = prevSelectedParley.getWagerSelectionInfo()) != null
                                            && it18.getBetTypeId() == wagerSelectionInfo2.getBetTypeId()) {
                                        marketLine3 = it18;
                                        break;
                                    }
                                }
                                list = marketLine3 != null ? marketLine3.getWagerSelections() : null;
                            }
                            WagerSelection wager = null;
                            if (list != null) {
                                // The wager is the entry whose selection id equals the stored bet
                                // type selection id.
                                for (WagerSelection it20 : list) {
                                    WagerSelectionInfo wagerSelectionInfo3;
                                    if (prevSelectedParley != null
                                            && (wagerSelectionInfo3 = prevSelectedParley.getWagerSelectionInfo()) != null
                                            && it20.getSelectionId() == wagerSelectionInfo3.getBetTypeSelectionId()) {
                                        wager = it20;
                                        break;
                                    }
                                }
                            }
                            // The parlay is rebuilt only when both a wager and a chosen market
                            // line exist. Otherwise the branch returns and the pending entry stays
                            // in unusedList.
                            if (wager != null && marketLine2 != null) {
                                JalveDorSelectedDetails selectedDetails = prevSelectedParley != null
                                        ? prevSelectedParley.getSelectedDetails() : null;
                                String wagerPoint;
                                // Starts from the stored wager point, or an empty string if none
                                // is stored. It is re-formatted from the stored market (-1 when
                                // null), the bet type, the home-team flag and the fresh handicap
                                // (0.0 when null).
                                if (selectedDetails == null || (wagerPoint = selectedDetails.getWagerPoint()) == null) {
                                    wagerPoint = "";
                                }
                                if (prevSelectedParley != null) {
                                    WagerSelectionInfo wagerSelectionInfo4 = prevSelectedParley.getWagerSelectionInfo();
                                    Integer market2 = wagerSelectionInfo4.getMarket();
                                    int marketValue = market2 != null ? market2.intValue() : -1;
                                    wagerSelectionInfo4.getSportId();
                                    int betTypeId2 = wagerSelectionInfo4.getBetTypeId();
                                    boolean isTrue = Boolean.TRUE.equals(selectedDetails != null
                                            ? Boolean.valueOf(selectedDetails.isHomeTeam()) : null);
                                    Double handicap4 = wager.getHandicap();
                                    wagerPoint = OddsFormatter.formatSelectionHandicap(marketValue, betTypeId2, wagerPoint, isTrue,
                                            handicap4 != null ? handicap4.doubleValue() : 0.0);
                                }
                                BetPreferences preferences = this$06.getPreferences();
                                // The event is converted with ParlayEvents before it is stored in
                                // the new parlay.
                                EventParlay eventParlay = ParlayEvents.toEventParlay(event3);
                                int marketLineID = marketLine2.getMarketlineId();
                                int sportId = it11.getSportId();
                                int betTypeId = marketLine2.getBetTypeId();
                                int selectionId = wager.getSelectionId();
                                int eventId = event3.getEventId();
                                Double handicap = wager.getHandicap();
                                Double handicap2 = handicap != null ? handicap.doubleValue() : 0.0;
                                Integer market = event3.getMarket();
                                int marketlineId = marketLine2.getMarketlineId();
                                double odds = wager.getOdds();
                                int oddsType = wager.getOddsType();
                                String specifiers = wager.getSpecifiers();
                                String specifiersText = specifiers == null ? "" : specifiers;
                                int sportId2 = it11.getSportId();
                                String wagerSelectionId = wager.getWagerSelectionId();
                                boolean isLocked = marketLine2.getIsLocked();
                                // The new selection takes the bet type, line id, period and lock
                                // flag from the chosen line. Odds, handicap, specifiers and wager
                                // id come from the wager, and market and event id from the event.
                                // The literals 0, "" and false fill the remaining positions.
                                WagerSelectionInfo selectionInfo = new WagerSelectionInfo(betTypeId, selectionId, eventId,
                                        handicap2, market, marketlineId, odds, oddsType, 0, marketLine2.getPeriodId(), "", false, specifiersText,
                                        sportId2, wagerSelectionId, isLocked);
                                Integer wagerSelectionNumber = wager.getSelectionId();
                                int marketId = event3.getMarket();
                                JalveDorSelectedDetails prevDetails;
                                boolean homeTeam;
                                // The home-team flag is copied from the stored details, defaulting
                                // to true when there are none.
                                if (prevSelectedParley != null
                                        && (prevDetails = prevSelectedParley.getSelectedDetails()) != null) {
                                    homeTeam = prevDetails.isHomeTeam();
                                } else {
                                    homeTeam = true;
                                }
                                JalveDorSelectedDetails details = OddsFormatter.buildJalveDorDetails(event3, marketLine2,
                                        wagerSelectionNumber, marketId, wagerPoint, homeTeam, false);
                                // The current language code is stored with the new parlay.
                                String langCode = AppConfig.getLangCode();
                                // The parlay is added with a false flag. Then every pending entry
                                // that the kind-5 predicate matches for this event is removed, and
                                // parlayListener is notified. An uninitialised parlayListener
                                // throws only after the parlay has already been added.
                                preferences.addParley(new SelectedParley(eventParlay, marketLineID, sportId,
                                        selectionInfo, details, langCode), false);
                                kotlin.collections.CollectionsKt.removeAll(unusedList, new WagerPredicate(5, event3));
                                JalveDorActions onJalveDorActions = this$06.parlayListener;
                                if (onJalveDorActions == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parlayListener");
                                }
                                onJalveDorActions.onJalveDorCleared();
                                return;
                            }
                            return;
                        }
                        // A matching selection whose event did not qualify is dropped from the
                        // pending list, so no further request is sent for it.
                        if (it11 != null) {
                            unusedList.remove(it11);
                        }
                        return;
                    }
                }
                return;
            }
            case 8: {
                SingleJalveDorDialog this$07 = (SingleJalveDorDialog) this.target;
                Runnable runnable = (Runnable) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // The wrapped runnable runs only while the dialog is added, so a delayed action
                // does nothing after the dialog is removed.
                if (this$07.isAdded()) {
                    runnable.run();
                    return;
                }
                return;
            }
            case 9: {
                SingleJalveDorDialog this$08 = (SingleJalveDorDialog) this.target;
                Resource it21 = (Resource) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                GetSelectedEventInfoModel getSelectedEventInfoModel2 = (GetSelectedEventInfoModel) it21.data;
                // isRefreshing is cleared first and set again only when a refreshed selection is
                // handed to the listener. That flag decides whether the closing step at the end
                // runs.
                this$08.isRefreshing = false;
                Collection sports2 = getSelectedEventInfoModel2.getSports();
                // If the response has no sports or no wager is selected, isStakeLocked keeps its
                // previous value and only the closing step runs.
                if (sports2 != null && !sports2.isEmpty() && this$08.selectedWager != null) {
                    Event it23 = null;
                    // The event must match the current selection's event id and be in status 1. It
                    // must also share the current event's group type and the current selection's
                    // market. The first such event of the first sport is used.
                    for (Event event4 : kotlin.collections.CollectionsKt.first(getSelectedEventInfoModel2.getSports()).getEvents()) {
                        int eventId2 = event4.getEventId();
                        ResponseWagerSelectionInfo responseWagerSelectionInfo2 = this$08.currentWagerInfo;
                        if (responseWagerSelectionInfo2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                        }
                        if (eventId2 == responseWagerSelectionInfo2.getEventId() && event4.getEventStatusId() == 1) {
                            int eventGroupTypeId2 = event4.getEventGroupTypeId();
                            EventParlay eventParlay = this$08.currentEvent;
                            if (eventParlay == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentEvent");
                            }
                            if (eventGroupTypeId2 == eventParlay.getEventGroupTypeId()) {
                                int market = event4.getMarket();
                                ResponseWagerSelectionInfo currentWagerInfo = this$08.currentWagerInfo;
                                if (currentWagerInfo == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                                }
                                if (market == currentWagerInfo.getMarket()) {
                                    it23 = event4;
                                    break;
                                }
                            }
                        }
                    }
                    // No qualifying event means the stake is locked and no line or wager is looked
                    // up.
                    this$08.isStakeLocked = it23 == null;
                    if (it23 != null) {
                        MarketLine marketLine5 = null;
                        for (MarketLine marketLine4 : it23.getMarketLines()) {
                            if (marketLine4.getMarketlineId() == this$08.marketLineId) {
                                marketLine5 = marketLine4;
                                break;
                            }
                        }
                        // Fallback line: the first one with status 1, not locked and carrying the
                        // current bet type.
                        if (marketLine5 == null) {
                            for (MarketLine it26 : it23.getMarketLines()) {
                                if (it26.getMarketlineStatusId() == 1 && !it26.getIsLocked()) {
                                    int betTypeId3 = it26.getBetTypeId();
                                    ResponseWagerSelectionInfo it27 = this$08.currentWagerInfo;
                                    if (it27 == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                                    }
                                    if (betTypeId3 == it27.getBetTypeId()) {
                                        marketLine5 = it26;
                                        break;
                                    }
                                }
                            }
                        }
                        Iterable<WagerSelection> wagerSelections;
                        WagerSelection wagerSelection = null;
                        // The wager is the entry whose selection id equals the current bet type
                        // selection id.
                        if (marketLine5 != null && (wagerSelections = marketLine5.getWagerSelections()) != null) {
                            for (WagerSelection candidate : wagerSelections) {
                                int selectionId2 = candidate.getSelectionId();
                                ResponseWagerSelectionInfo it29 = this$08.currentWagerInfo;
                                if (it29 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                                }
                                if (selectionId2 == it29.getBetTypeSelectionId()) {
                                    wagerSelection = candidate;
                                    break;
                                }
                            }
                        }
                        // The stake is locked when the chosen line is locked or no wager was
                        // found. For example, an unlocked line without the selection still locks
                        // the stake.
                        this$08.isStakeLocked = Boolean.TRUE.equals(marketLine5 != null
                                ? Boolean.valueOf(marketLine5.getIsLocked()) : null) || wagerSelection == null;
                        // wagerSelection can be non-null only when marketLine5 was found, so the
                        // line is known here.
                        if (wagerSelection != null && !marketLine5.getIsLocked()) {
                            PlaceBetListener placeBetListener = this$08.listener;
                            if (placeBetListener != null && this$08.latestWagerInfo != null) {
                                // The refresh reaches the listener only when latestWagerInfo is
                                // present. Bet type and sport come from latestWagerInfo and
                                // everything else from the fresh event, line and wager, with a
                                // null handicap sent as 0.0.
                                this$08.isRefreshing = true;
                                this$08.isStakeLocked = false;
                                EventParlay eventParlay2 = ParlayEvents.toEventParlay(it23);
                                ResponseWagerSelectionInfo responseWagerSelectionInfo3 = this$08.latestWagerInfo;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(responseWagerSelectionInfo3);
                                int betTypeId4 = responseWagerSelectionInfo3.getBetTypeId();
                                int selectionId3 = wagerSelection.getSelectionId();
                                int eventId3 = it23.getEventId();
                                Double handicap5 = wagerSelection.getHandicap();
                                Double handicap6 = handicap5 != null ? handicap5.doubleValue() : 0.0;
                                Integer market3 = it23.getMarket();
                                int marketlineId = marketLine5.getMarketlineId();
                                double odds = wagerSelection.getOdds();
                                int oddsType = wagerSelection.getOddsType();
                                int periodId = marketLine5.getPeriodId();
                                String specifiers = wagerSelection.getSpecifiers();
                                if (specifiers == null) {
                                    specifiers = "";
                                }
                                ResponseWagerSelectionInfo responseWagerSelectionInfo5 = this$08.latestWagerInfo;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(responseWagerSelectionInfo5);
                                int sportId = responseWagerSelectionInfo5.getSportId();
                                String wagerSelectionId = wagerSelection.getWagerSelectionId();
                                boolean isLocked = marketLine5.getIsLocked();
                                placeBetListener.onParlaySelected(eventParlay2, new WagerSelectionInfo(betTypeId4,
                                        selectionId3, eventId3, handicap6, market3, marketlineId, odds, oddsType, 0,
                                        periodId, "", false, specifiers, sportId, wagerSelectionId, isLocked));
                            }
                        }
                    }
                }
                // Skipped when a refreshed selection was just passed on. Otherwise a locked stake
                // shows the market-closed label and disables stake input, and refreshMarketStatus
                // then runs.
                if (!this$08.isRefreshing) {
                    if (this$08.isStakeLocked) {
                        SelectedBetAdapter selectedBetAdapter = this$08.singleBetInfoAdapter;
                        if (selectedBetAdapter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("singleBetInfoAdapter");
                        }
                        selectedBetAdapter.updateLabel(UiHelper.INSTANCE.getString(R.string.n8sbk_market_close),
                                this$08.isTemporarilyClosed);
                        this$08.setStakeInputEnabled(false, false);
                    }
                    this$08.refreshMarketStatus();
                    return;
                }
                return;
            }
            case 11: {
                RecyclerView this_apply = (RecyclerView) this.target;
                DepositOrderFragment this$010 = (DepositOrderFragment) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$010, "this$0");
                // The width left after spanCount items is split over the spanCount - 1 gaps and
                // stored in retryCount. For example, a 1000 px list with 300 px items and
                // spanCount 3 gives (1000 - 900) / 2 = 50. Measured width is zero before the view
                // is measured, so the result depends on this running after layout.
                float itemWidth = this_apply.getResources().getDimension(R.dimen.upload_receipt_item_size);
                float measuredWidth = this_apply.getMeasuredWidth();
                int spanCount = this$010.maxRetries;
                this$010.retryCount = (int) ((measuredWidth - itemWidth * spanCount) / (spanCount - 1));
                // The first spanCount items are reported as changed to the upload adapter.
                this$010.uploadAdapter.notifyItemRangeChanged(0, spanCount);
                return;
            }
            case 12: {
                app.databinding2.RefreshListBinding this_apply2 = (app.databinding2.RefreshListBinding) this.target;
                ProfileFragment this$011 = (ProfileFragment) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$011, "this$0");
                boolean isLoggedIn = this$011.getViewModel().isMemberLoggedInUseCase.isLoggedIn();
                // The scroll target is one row above the section for the current login state:
                // sectionCallbacks when logged in, itemCallbacks otherwise. For example, adapter
                // position 4 scrolls to 3.
                int targetPosition = this$011.adapter.getAdapterPosition(isLoggedIn ? this$011.sectionCallbacks : this$011.itemCallbacks) - 1;
                this_apply2.recyclerView.smoothScrollToPosition(targetPosition);
                return;
            }
            case 13: {
                ProductItem this$012 = (ProductItem) this.target;
                BaseProductItemBinding this_apply3 = (BaseProductItemBinding) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$012, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                ProductStatus itemStatus = this$012.productStatus;
                Date endDate = SbkUtils.parseDate(itemStatus.getMaintenanceScheduleEndTime(), false, 3);
                if (endDate != null) {
                    // Remaining time is counted in whole seconds until the maintenance end. For
                    // example, 3725 s gives hour 1, minute 2 and second 5, shown as 01:02:05. When
                    // parseDate returns null, nothing is shown and the task is not reposted.
                    long timeleft = (endDate.getTime() - System.currentTimeMillis()) / 1000L;
                    long seconds = timeleft % 60;
                    long minute = (timeleft / 60) % 60;
                    long hour = (timeleft / 60) / 60;
                    V9TextView tvMaintenance = this_apply3.tvMaintenance;
                    // While time remains, the text is updated and countDownRunnable is reposted on
                    // the root view one second later, so the countdown ticks until the end time
                    // passes.
                    if (timeleft > 0L) {
                        String format = String.format("%02d:%02d:%02d",
                                Arrays.copyOf(new Object[]{Long.valueOf(hour), Long.valueOf(minute), Long.valueOf(seconds)}, 3));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                        tvMaintenance.setText(format);
                        this_apply3.getRoot().postDelayed(this$012.countDownRunnable, 1000L);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvMaintenance, "tvMaintenance");
                    // At or past the end time, the label is hidden, the countdown is cancelled and
                    // the end callback receives the product status.
                    tvMaintenance.setVisibility(View.GONE);
                    this$012.cancelCountDown();
                    this$012.onMaintenanceCountDownEnd.invoke(itemStatus);
                    return;
                }
                return;
            }
            case 14: {
                ViewPager2 this_apply4 = (ViewPager2) this.target;
                VipFragment this$013 = (VipFragment) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply4, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$013, "this$0");
                int nextItemVisiblePx = app.util.Views.dpToPx(15);
                int currentItemHorizontalMarginPx = app.util.Views.dpToPx(15);
                // Page width is a fixed fraction of the pager width. The third showSideItems
                // argument is what remains after the page and the current-item margin. For
                // example, a 1300 px pager gives a page width of 1100, and if 15 dp is 45 px the
                // argument is 1300 - 1100 - 45 = 155. Side items are set up before the adapter is
                // attached.
                int pageWidth = (int) (this_apply4.getWidth() * 0.84615386F);
                app.ui.support.PagerPeek.showSideItems(this_apply4, nextItemVisiblePx, currentItemHorizontalMarginPx,
                        this_apply4.getWidth() - pageWidth - currentItemHorizontalMarginPx);
                this_apply4.setAdapter(this$013.vipBenefitAdapter);
                return;
            }
            default: {
                BaseFragment this$014 = (EltaTixFragment) this.target;
                String promotionId = (String) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$014, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promotionId, "$promotionId");
                // Reached for kind 10 and any kind without its own case, so target must be an
                // EltaTixFragment and argument a String. The promotion opens only when getParent
                // returns a HomeFragment; otherwise nothing happens.
                HomeFragment parent = this$014.getParent();
                if (parent != null) {
                    parent.openPromotion(promotionId);
                }
                return;
            }
        }
    }

    /**
     * Parameters arrive as target, kind, argument, which differs from the field order. The kind
     * must fit the runtime types of the two values.
     */
    public UiTaskRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the task on the main thread after the delay (the adapters' deferred refreshes and odds
     * arrow resets).
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        // Each call builds a Handler that is not kept. A removeCallbacks call on some other
        // Handler does not drop a task posted here, so it runs once after the delay.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}

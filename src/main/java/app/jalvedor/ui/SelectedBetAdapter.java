/*
 * Binds selected bets into rows of a RecyclerView in one of two modes, chosen by the singleMode
 * flag: single mode renders singleItems and outright mode renders outrightItems. getItemCount,
 * getItemId and onBindViewHolder all read that flag. Each bind takes the first wager selection
 * info of the item's bet info, fills the holder's text views and finishes with the holder's
 * updateOdds. The adapter keeps state across binds, such as the last wager selection ID, the last
 * point text and the current wager info, so a changed point can be flashed on a later bind.
 * updateLabel sets the error label and the event-info flag, then rebinds every row.
 */
package app.jalvedor.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.n8.sbk.model.sbkmodel.im.JalveDorSelectedDetails;
import com.n8.sbk.model.sbkmodel.im.EventOutright;
import com.n8.sbk.model.sbkmodel.im.EventParlay;
import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedOutrightItem;
import com.n8.sbk.model.sbkmodel.im.SelectedSingleItem;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.n8.sbk.model.sbkmodel.im.responses.ResponseWagerSelectionInfo;
import com.selvenia.v9.R;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import analytics.AppHelper;

import app.util.UiHelper;
import app.util.BetTypeOption;
import app.util.ToastManager;
import app.util.SharedUtils;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import app.util.Views;


import kotlin.jvm.functions.Function0;

import app.sbk.util2.OddsFormatter;

/**
 * All bind-time state lives on the adapter rather than on each row, so binding rows with different
 * wager selections in turn resets the tracked point text and point value each time the selection
 * ID changes.
 */
public final class SelectedBetAdapter extends RecyclerView.Adapter {
    public final Function0 singleClickListener;
    public final Function0 outrightClickListener;
    public boolean initialized;
    public List placeholderItems;
    /**
     * When non-null, each single-mode row shows this text in its error view, and null hides that
     * view; outright rows always hide it.
     */
    public String label;
    public List singleItems;
    /**
     * When true, each fully bound row also gets bindParlay: the item's own event in single mode,
     * or an EventParlay built from the outright event.
     */
    public boolean showEventInfo;
    /**
     * Picks which list backs the adapter; it starts true, so a new adapter reads singleItems,
     * which starts empty.
     */
    public boolean singleMode;
    public List outrightItems;
    /**
     * Starts empty. When a bound item's first wager selection ID differs from it, the ID is stored
     * and pointValue is reset; single mode also clears lastPointText, so the first bind of a new
     * selection does not flash.
     */
    public String lastWagerSelectionId;
    public EventParlay currentEvent;
    /**
     * When true, every bound row's item view is scrolled 40 dp horizontally, converted to pixels
     * by Views.dpToPx.
     */
    public boolean scrollOnBind;
    /**
     * Set to the first wager selection info on each single-mode bind; its home and away scores
     * fill the score text.
     */
    public ResponseWagerSelectionInfo currentInfo;
    /**
     * Point text from the previous single-mode bind, compared with the new text to decide whether
     * the points view flashes.
     */
    public String lastPointText;
    /**
     * Null until the first bind sets it, so updateScore is skipped on the very first bind even
     * when the score view is visible.
     */
    public ResponseWagerSelectionInfo currentWagerInfo;
    /**
     * Reset to 0.0 whenever the bound wager selection ID changes.
     */
    public double pointValue;

    public SelectedBetAdapter(Function0 singleClickListener, Function0 outrightClickListener) {
        this.singleClickListener = singleClickListener;
        this.outrightClickListener = outrightClickListener;
        // Both lists start as Kotlin's read-only EmptyList, so items have to be supplied by
        // assigning new lists rather than by adding to these.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.placeholderItems = emptyList;
        this.singleItems = emptyList;
        this.initialized = true;
        new ArrayList();
        this.lastWagerSelectionId = "";
        this.lastPointText = "";
        this.outrightItems = emptyList;
        this.singleMode = true;
    }

    @Override
    public int getItemCount() {
        // Only the list of the active mode is counted; the other list is ignored even if it holds
        // items.
        if (this.singleMode) {
            return this.singleItems.size();
        }
        return this.outrightItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the item's event ID, so two selections on the same event yield the same ID.
        if (this.singleMode) {
            return ((SelectedSingleItem) this.singleItems.get(position)).getEvent().getEventId();
        }
        return ((SelectedOutrightItem) this.outrightItems.get(position)).getEvent().getEventId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Rows in both modes are inflated from the same layout, with attachToRoot false so
        // RecyclerView attaches them itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.n8sbk_item_parlay_info, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new WagerSelectionViewHolder(this, inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String displayText;
        WagerSelectionViewHolder wagerSelectionViewHolder = (WagerSelectionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(wagerSelectionViewHolder, "holder");
        // In single mode, an item whose bet info has no wager selection infos, or an empty list of
        // them, returns early and leaves the holder's views as a previous bind set them.
        if (this.singleMode) {
            SelectedSingleItem selectedSingleItem = (SelectedSingleItem) this.singleItems.get(position);
            Intrinsics.checkNotNullParameter(selectedSingleItem, "singleItem");
            List<ResponseWagerSelectionInfo> wagerSelectionInfos = selectedSingleItem.getBetInfoData().getWagerSelectionInfos();
            if (wagerSelectionInfos != null) {
                ResponseWagerSelectionInfo responseWagerSelectionInfo = kotlin.collections.CollectionsKt.firstOrNull(wagerSelectionInfos);
                if (responseWagerSelectionInfo != null) {
                    GetBetInfoModel betInfoData = selectedSingleItem.getBetInfoData();
                    EventParlay event = selectedSingleItem.getEvent();
                    JalveDorSelectedDetails selectedSelection = selectedSingleItem.getSelectedSelection();
                    // The delete view gets a ToggleClickListener with argument 1 here; outright
                    // rows pass 0.
                    wagerSelectionViewHolder.deleteView.setOnClickListener(new ToggleClickListener(this, 1));
                    if (this.scrollOnBind) {
                        View view = wagerSelectionViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view, "itemView");
                        view.scrollTo(Views.dpToPx(40), 0);
                    }
                    if (!Intrinsics.areEqual(this.lastWagerSelectionId, responseWagerSelectionInfo.getWagerSelectionId())) {
                        this.lastPointText = "";
                        this.lastWagerSelectionId = responseWagerSelectionInfo.getWagerSelectionId();
                        this.pointValue = 0.0d;
                    }
                    // Each bind stamps the info with the current time in the default time zone,
                    // with seconds precision and no offset, using a US locale.
                    responseWagerSelectionInfo.setPlaceBetTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
                    this.currentInfo = responseWagerSelectionInfo;
                    // With status code 350, the trimmed wager point is kept as is. Any other code
                    // reformats it through formatSelectionHandicap, using the market, bet type,
                    // home flag and handicap.
                    int rawPoint = betInfoData.getStatusCode() == 350 ? 1 : 0;
                    String pointText = kotlin.text.StringsKt.trim((CharSequence) selectedSelection.getWagerPoint()).toString();
                    if (rawPoint == 0) {
                        pointText = OddsFormatter.formatSelectionHandicap(responseWagerSelectionInfo.getMarket(), responseWagerSelectionInfo.getBetTypeId(), pointText, selectedSelection.isHomeTeam(), responseWagerSelectionInfo.getHandicap());
                    }
                    Views.hide(wagerSelectionViewHolder.errorView);
                    // A flash needs both a change and a non-blank earlier text. For example, "1.5"
                    // becoming "2.0" flashes, while "" becoming "1.5" after a selection change is
                    // only recorded.
                    if (!Intrinsics.areEqual(this.lastPointText, pointText)) {
                        new Handler(Looper.getMainLooper());
                        if (!kotlin.text.StringsKt.isBlank(this.lastPointText)) {
                            OddsFormatter.flashBackground(wagerSelectionViewHolder.pointsView, R.color.n8sbk_jalvedor_bet_point_change_bg);
                        }
                        this.lastPointText = pointText;
                    }
                    if (this.label != null) {
                        Views.show(wagerSelectionViewHolder.errorView);
                        wagerSelectionViewHolder.errorView.setText(this.label);
                    } else {
                        Views.hide(wagerSelectionViewHolder.errorView);
                    }
                    this.currentEvent = event;
                    // A single item with a null event throws an exception naming currentEvent, so
                    // every single item must carry an event.
                    if (event != null) {
                        wagerSelectionViewHolder.leagueView.setText(event.getCompetitionName());
                        // currentInfo was just set to a non-null info, so the score text comes
                        // from its scores; for example, home 2 and away 1 give "(2-1)".
                        ResponseWagerSelectionInfo responseWagerSelectionInfo2 = this.currentInfo;
                        if (responseWagerSelectionInfo2 != null) {
                            Object[] objArr = new Object[2];
                            objArr[0] = responseWagerSelectionInfo2.getHomeScore();
                            ResponseWagerSelectionInfo responseWagerSelectionInfo3 = this.currentInfo;
                            Intrinsics.checkNotNull(responseWagerSelectionInfo3);
                            objArr[1] = responseWagerSelectionInfo3.getAwayScore();
                            String format = String.format("(%s-%s)", Arrays.copyOf(objArr, 2));
                            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                            displayText = format;
                        } else {
                            displayText = selectedSelection.getEventScores();
                        }
                        wagerSelectionViewHolder.eventScoreView.setText(displayText);
                        // The activity for the versus title comes from the AppHelper shared
                        // instance, and checkNotNull throws if there is no instance or it holds no
                        // activity.
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = null;
                        if (sharedInstance != null) {
                            activity = sharedInstance.activity;
                        }
                        Intrinsics.checkNotNull(activity);
                        EventParlay eventParlay = this.currentEvent;
                        if (eventParlay != null) {
                            String homeTeam = eventParlay.getHomeTeam();
                            EventParlay eventParlay2 = this.currentEvent;
                            if (eventParlay2 != null) {
                                wagerSelectionViewHolder.teamView.setText(OddsFormatter.buildVersusTitle(activity, false, homeTeam, eventParlay2.getAwayTeam()));
                                // The score view is visible only for sport ID 1 with market 3.
                                // updateScore runs only in that case, and only once
                                // currentWagerInfo already holds an info from an earlier bind.
                                Views.showIf(wagerSelectionViewHolder.eventScoreView, 1 == responseWagerSelectionInfo.getSportId() && responseWagerSelectionInfo.getMarket() == 3);
                                boolean scoreVisible = wagerSelectionViewHolder.eventScoreView.getVisibility() == View.VISIBLE;
                                if (scoreVisible && this.currentWagerInfo != null) {
                                    wagerSelectionViewHolder.updateScore(responseWagerSelectionInfo);
                                }
                                String betTypeName = selectedSelection.getBetTypeName();
                                Integer betTypeId = responseWagerSelectionInfo.getBetTypeId();
                                selectedSelection.getBetTypeSelectionId();
                                wagerSelectionViewHolder.betTypeView.setText(OddsFormatter.formatBetTypeName(betTypeName, betTypeId, Integer.valueOf(responseWagerSelectionInfo.getMarket()), true));
                                wagerSelectionViewHolder.teamNameView.setText("");
                                // Replaced only after the score check, so that check saw the
                                // previous bind's info.
                                this.currentWagerInfo = responseWagerSelectionInfo;
                                Integer betTypeId2 = responseWagerSelectionInfo.getBetTypeId();
                                BetTypeOption betTypeOption = BetTypeOption.HANDICAP;
                                // Handicap and over/under are recognised by comparing the bet type
                                // ID with group codes derived from each BetTypeOption's selection
                                // count.
                                boolean isHandicap = betTypeId2 == SharedUtils.toGroupCode(betTypeOption.selectionCount);
                                ResponseWagerSelectionInfo responseWagerSelectionInfo4 = this.currentWagerInfo;
                                if (responseWagerSelectionInfo4 != null) {
                                    Integer betTypeId3 = responseWagerSelectionInfo4.getBetTypeId();
                                    BetTypeOption betTypeOption2 = BetTypeOption.OU;
                                    boolean isOverUnder = betTypeId3 == SharedUtils.toGroupCode(betTypeOption2.selectionCount);
                                    // The point text is split on single spaces, so "O 2.5" gives
                                    // ["O", "2.5"] and a text without spaces gives one part.
                                    List pointParts = kotlin.text.StringsKt.split(this.lastPointText, new String[]{" "}, false, 0);
                                    int size = pointParts.size();
                                    // The points view is shown only for handicap or over/under
                                    // bets.
                                    Views.showIf(wagerSelectionViewHolder.pointsView, isHandicap || isOverUnder);
                                    // For a handicap bet, the points view shows the whole point
                                    // text and the team name shows the home or away team, as
                                    // isHomeTeam says.
                                    if (isHandicap) {
                                        wagerSelectionViewHolder.pointsView.setText(this.lastPointText);
                                        if (selectedSelection.isHomeTeam()) {
                                            displayText = selectedSelection.getHomeTeamName();
                                        } else {
                                            displayText = selectedSelection.getAwayTeamName();
                                        }
                                    } else if (!isOverUnder || size <= 1) {
                                        displayText = this.lastPointText;
                                    } else {
                                        // For over/under with two or more parts, the points view
                                        // takes the last part and the name takes the first. "O"
                                        // and "U" are swapped for localized over and under
                                        // strings, so "U 3" shows the under label with "3".
                                        wagerSelectionViewHolder.pointsView.setText((CharSequence) kotlin.collections.CollectionsKt.last(pointParts));
                                        displayText = (String) kotlin.collections.CollectionsKt.first(pointParts);
                                        if (Intrinsics.areEqual(displayText, "O")) {
                                            displayText = UiHelper.INSTANCE.getString(R.string.n8sbk_bet_type_over);
                                        } else if (Intrinsics.areEqual(displayText, "U")) {
                                            displayText = UiHelper.INSTANCE.getString(R.string.n8sbk_bet_type_under);
                                        }
                                    }
                                    wagerSelectionViewHolder.teamNameView.setText(displayText);
                                    // currentEvent was checked non-null above, so this branch
                                    // binds the item's own event.
                                    if (this.showEventInfo) {
                                        EventParlay eventParlay3 = this.currentEvent;
                                        if (eventParlay3 != null) {
                                            wagerSelectionViewHolder.bindParlay(eventParlay3);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("currentEvent");
                                            throw null;
                                        }
                                    }
                                    // updateOdds is the last step of every full bind, in both
                                    // modes.
                                    wagerSelectionViewHolder.updateOdds();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("currentWagerInfo");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("currentEvent");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("currentEvent");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("currentEvent");
                    throw null;
                }
                return;
            }
            return;
        }
        // In outright mode, an item with no wager selection infos, or with a null selected
        // selection, is left unbound.
        SelectedOutrightItem selectedOutrightItem = (SelectedOutrightItem) this.outrightItems.get(position);
        Intrinsics.checkNotNullParameter(selectedOutrightItem, "outrightItem");
        List<ResponseWagerSelectionInfo> wagerSelectionInfos2 = selectedOutrightItem.getBetInfoData().getWagerSelectionInfos();
        if (wagerSelectionInfos2 != null) {
            ResponseWagerSelectionInfo responseWagerSelectionInfo5 = kotlin.collections.CollectionsKt.firstOrNull(wagerSelectionInfos2);
            if (responseWagerSelectionInfo5 != null) {
                GetBetInfoModel betInfoData2 = selectedOutrightItem.getBetInfoData();
                EventOutright event2 = selectedOutrightItem.getEvent();
                WagerSelection selectedSelection2 = selectedOutrightItem.getSelectedSelection();
                if (selectedSelection2 != null && (betInfoData2.getWagerSelectionInfos() != null && !betInfoData2.getWagerSelectionInfos().isEmpty())) {
                    wagerSelectionViewHolder.deleteView.setOnClickListener(new ToggleClickListener(this, 0));
                    if (this.scrollOnBind) {
                        View view2 = wagerSelectionViewHolder.itemView;
                        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                        view2.scrollTo(Views.dpToPx(40), 0);
                    }
                    // Unlike single mode, a new selection here clears only the ID and pointValue,
                    // not lastPointText.
                    if (!Intrinsics.areEqual(this.lastWagerSelectionId, responseWagerSelectionInfo5.getWagerSelectionId())) {
                        this.lastWagerSelectionId = responseWagerSelectionInfo5.getWagerSelectionId();
                        this.pointValue = 0.0d;
                    }
                    // Outright rows start with the team, score, error and points views hidden; the
                    // score view can be shown again further down.
                    Views.hide(wagerSelectionViewHolder.teamView);
                    Views.hide(wagerSelectionViewHolder.eventScoreView);
                    Views.hide(wagerSelectionViewHolder.errorView);
                    Views.hide(wagerSelectionViewHolder.pointsView);
                    // Find the market line that contains the selected wager selection
                    Iterator<MarketLine> it = event2.getMarketLines().iterator();
                    MarketLine next;
                    // The loop stops at the first line that holds a match; if no line matches,
                    // next ends as null.
                    while (true) {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                        Iterator<WagerSelection> it2 = next.getWagerSelections().iterator();
                        WagerSelection selection;
                        while (true) {
                            if (!it2.hasNext()) {
                                selection = null;
                                break;
                            }
                            selection = it2.next();
                            if (Intrinsics.areEqual(selection.getWagerSelectionId(), selectedSelection2.getWagerSelectionId())) {
                                break;
                            }
                        }
                        if (selection != null) {
                            break;
                        }
                    }
                    MarketLine marketLine = next;
                    String betTypeName;
                    // Without a matching line, the bet type name falls back to an empty string and
                    // the bet type ID passed on is null.
                    if (marketLine == null || (betTypeName = marketLine.getBetTypeName()) == null) {
                        betTypeName = "";
                    }
                    TextView textView = wagerSelectionViewHolder.betTypeView;
                    OddsFormatter oddsFormatter = OddsFormatter.INSTANCE;
                    textView.setText(OddsFormatter.formatBetTypeLabelDefault(oddsFormatter, null, null, betTypeName, marketLine != null ? Integer.valueOf(marketLine.getBetTypeId()) : null, 11));
                    TextView textView2 = wagerSelectionViewHolder.teamNameView;
                    textView2.setText(selectedSelection2.getSelectionName());
                    wagerSelectionViewHolder.leagueView.setText(event2.getOutrightEventName());
                    Views.showIf(wagerSelectionViewHolder.eventScoreView, 1 == responseWagerSelectionInfo5.getSportId() && responseWagerSelectionInfo5.getMarket() == 3);
                    // As in single mode, updateScore runs only for a visible score view and only
                    // when a previous bind has set currentWagerInfo.
                    if (wagerSelectionViewHolder.eventScoreView.getVisibility() == View.VISIBLE && this.currentWagerInfo != null) {
                        wagerSelectionViewHolder.updateScore(responseWagerSelectionInfo5);
                    }
                    // With event info shown, the row is bound with its own outright event, which
                    // has no teams.
                    if (this.showEventInfo) {
                        // The event ID and competition name come from the outright event, both
                        // integer arguments are 0, and the flag is false.
                        wagerSelectionViewHolder.bindParlay(new EventParlay(event2.getEventId(), 0, 0, event2.getCompetition().getCompetitionName(), "", "", false));
                    }
                    // Set after the score check, so that check used the info from the previous
                    // bind.
                    this.currentWagerInfo = kotlin.collections.CollectionsKt.first(betInfoData2.getWagerSelectionInfos());
                    wagerSelectionViewHolder.updateOdds();
                }
            }
        }
    }

    /**
     * Stores the label and the event-info flag, then rebinds every row through
     * notifyDataSetChanged; a null label hides the error view in single-mode rows.
     */
    public final void updateLabel(String label, boolean showEventInfo) {
        this.label = label;
        this.showEventInfo = showEventInfo;
        notifyDataSetChanged();
    }

}

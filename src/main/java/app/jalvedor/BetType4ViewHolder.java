/*
 * Binds one market line into a two-sided row of a market detail list. Each side (home and away)
 * has a tappable box, a selection name, a price, a lock icon and a pair of arrow animations.
 * bindMarketLine works in a fixed order. It marks which sides the adapter's parley list already
 * holds, finds the same line in the adapter's event list, and picks the selection pair for the
 * adapter's event type id. It then writes names and truncated prices, flashes up or down
 * backgrounds when a price moved, and wires click listeners. A locked line ends on lock icons
 * instead.
 */
package app.jalvedor;

import android.os.Looper;
import android.os.Handler;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import app.velderio.ui.MarketDetailAdapter;
import app.util.ToastManager;
import analytics.AppHelper;
import androidx.core.content.ContextCompat;
import app.sbk.util2.OddsFormatter;
import kotlin.jvm.internal.Intrinsics;
import app.util.PriceNumbers;
import app.util.Views;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds the views of one row and refills them on each bindMarketLine call. RecyclerView reuses
 * holders, so any view property a given bind path does not set keeps what an earlier bind left on
 * it. That covers names, click listeners, arrow visibility, backgrounds and price text. Keep this
 * in mind when changing which branch writes what.
 */
public final class BetType4ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared with the whole list. bindMarketLine reads the adapter's parley list, event list,
     * event type id, betTypeId and periodId. It also passes the adapter to every click listener
     * and delayed runnable it creates, so they act on the same list state.
     */
    public final MarketDetailAdapter adapter;
    /**
     * Row body, made visible at the start of every recognised event type branch. No code here
     * hides it, so for an unrecognised type or a line with no selections it keeps whatever
     * visibility a previous bind gave it.
     */
    public final ConstraintLayout defaultContainer;
    /**
     * Tappable box for the home side. It receives the plain, selected, up or down background
     * drawable. When a home selection is found it also gets a new SelectionClickListener;
     * otherwise its listener is left as it was.
     */
    public final ConstraintLayout homeMarketContainer;
    /**
     * Counterpart of homeMarketContainer for the away side. Its background is chosen from
     * awaySelected, awayChanged and awayDown independently of the home side, so one box can flash
     * while the other stays plain.
     */
    public final ConstraintLayout awayMarketContainer;
    /**
     * Shows the home price with two decimals, truncated toward zero. It shows an empty string when
     * the branch finds no home selection. It is visible only on unlocked binds and hidden again by
     * the lock display at the end of bindMarketLine.
     */
    public final TextView homePrice;
    public final TextView awayPrice;
    /**
     * Selection name labels. Their selected state mirrors whether a parley already holds that
     * side. Their text is written only when the matching selection exists in the line, so a
     * missing selection leaves the previous name in place.
     */
    public final TextView homeSelectionName;
    public final TextView awaySelectionName;
    /**
     * Lock icons take the place of the prices when the line is locked. For event type 5 they also
     * appear when the event has no line for the adapter's bet type and period. Every unlocked path
     * that draws prices hides them first.
     */
    public final ImageView homeLockIcon;
    public final ImageView awayLockIcon;
    /**
     * Arrow animations, shown in pairs per side. When a price moves, one arrow of that side is
     * made visible and the other hidden, according to direction. When a price is unchanged or has
     * no earlier value, showIf is not called and both keep their previous visibility.
     */
    public final LottieAnimationView homeUpArrow;
    public final LottieAnimationView homeDownArrow;
    public final LottieAnimationView awayUpArrow;
    public final LottieAnimationView awayDownArrow;

    /**
     * Fills the row for marketLine. adapterPosition goes to click listeners and delayed runnables.
     * event is used for the type 5 bet-type check and passed to click listeners. Selection state
     * and base backgrounds are computed before the branch because every branch reads them. The
     * earlier copy of the line is also found up front, so each branch compares against the same
     * entry. A recognised branch either returns after wiring listeners or falls to the lock
     * display at the end.
     */
    public final void bindMarketLine(MarketLine marketLine, int adapterPosition, Event event) {
        // Throws at once for a null marketLine, before any view changes. A null event is tolerated
        // instead and handled by the early return just below.
        Intrinsics.checkNotNullParameter(marketLine, "marketLine");
        // A market line is treated as locked when flagged or when its status is 2
        boolean isLocked = marketLine.getIsLocked() || marketLine.getMarketlineStatusId() == 2;
        // Without an event the method returns before touching any view. The row then keeps its
        // names, prices, selected state and listeners from the previous bind.
        if (event == null) {
            return;
        }
        boolean homeSelected;
        boolean awaySelected;
        // Works out whether each side of this line is already chosen in the parley list. An empty
        // list skips the scan and leaves both sides unselected. Otherwise the parleys that belong
        // to this exact line are gathered first, and the two sides are read from that smaller list
        // afterward.
        if (!this.adapter.getParleyList().isEmpty()) {
            List<SelectedParley> matchedParleys = new ArrayList<>();
            // The list from the adapter is cast without a check. The for-each loop casts each
            // element to SelectedParley as it reads it, so an element of any other type would fail
            // with a ClassCastException at this point.
            for (SelectedParley parley : (List<SelectedParley>) this.adapter.getParleyList()) {
                boolean matches;
                // A parley matches only when it names the same market line id and its wager
                // selection id is among this line's current selection ids. A parley on the same
                // line whose selection no longer appears in the line is not counted, and neither
                // side is marked for it.
                if (parley.getWagerSelectionInfo().getMarketlineId() == marketLine.getMarketlineId()) {
                    List<WagerSelection> wagerSelections = marketLine.getWagerSelections();
                    // The id list is rebuilt for each parley that shares the line id.
                    // collectionSizeOrDefault returns the selection list's size because it is a
                    // Collection, so that size becomes the initial capacity; 10 would only apply
                    // to a non-collection iterable.
                    List<Object> selectionIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(wagerSelections, 10));
                    for (WagerSelection selection : wagerSelections) {
                        selectionIds.add(selection.getWagerSelectionId());
                    }
                    matches = selectionIds.contains(parley.getWagerSelectionInfo().getWagerSelectionId());
                } else {
                    matches = false;
                }
                if (matches) {
                    matchedParleys.add(parley);
                }
            }
            // homeSelected becomes true if any matched parley reports isHomeTeam. Example: matched
            // parleys holding one home entry give homeSelected true and awaySelected false.
            // Matched parleys with one home and one away entry set both flags, and both boxes then
            // draw as selected.
            homeSelected = false;
            for (SelectedParley parley : matchedParleys) {
                if (parley.getSelectedDetails().isHomeTeam()) {
                    homeSelected = true;
                    break;
                }
            }
            // awaySelected is the mirror test: any matched parley whose details are not home. The
            // two flags are independent, so several parleys on the same side still set only that
            // side's flag.
            awaySelected = false;
            for (SelectedParley parley : matchedParleys) {
                if (!parley.getSelectedDetails().isHomeTeam()) {
                    awaySelected = true;
                    break;
                }
            }
        } else {
            homeSelected = false;
            awaySelected = false;
        }
        // Selected state is pushed onto both the name and the price of each side, so any
        // state-based text styling follows the parley list. This runs on every bind that has an
        // event, even when the line has no selections or an unrecognised type.
        this.homeSelectionName.setSelected(homeSelected);
        this.homePrice.setSelected(homeSelected);
        this.awaySelectionName.setSelected(awaySelected);
        this.awayPrice.setSelected(awaySelected);
        // Base background per side: the selected-parley drawable when that side is in the parley
        // list, otherwise the plain market rectangle. It is used whenever the price did not move.
        // It is also the value handed to the delayed runnable after a move.
        int homeBackground = homeSelected ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
        int awayBackground = awaySelected ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
        // Finds the first entry in the adapter's event list with the same market line id; its
        // wager selections supply the earlier odds. When no entry matches, change detection is
        // skipped and both sides count as unchanged. The raw double cast relies on every element
        // of that list being a MarketLine.
        MarketLine previousMarketLine = null;
        for (MarketLine line : (List<MarketLine>) (List) this.adapter.getEventList()) {
            if (line.getMarketlineId() == marketLine.getMarketlineId()) {
                previousMarketLine = line;
                break;
            }
        }
        // A line with no wager selections gets nothing beyond the selected state set above. No
        // names, prices, lock icons, backgrounds or listeners are written, and the method ends
        // without reaching the lock display.
        if (!marketLine.getWagerSelections().isEmpty()) {
            // Each recognised event type id reads a fixed pair of selection ids; the first is
            // drawn on the home side, the second on the away side. The pairs are: 5 uses 10 and
            // 11, 26 uses 105 and 106, 27 uses 107 and 108, 33 uses 122 and 123, 34 uses 124 and
            // 125. Further: 42 uses 144 and 145, 43 uses 146 and 147, 78 uses 334 and 335, 79 uses
            // 336 and 337, 80 uses 338 and 339. Any other id returns through the switch default
            // without touching names, prices or lock icons.
            int evtTypeId = this.adapter.getEventTypeId();
            if (evtTypeId == 5) {
                // Type 5 branch. It differs from every other branch in one step: prices are drawn
                // only when the event also carries a line for the adapter's bet type and period.
                // Otherwise even an unlocked line ends on the lock display.
                Views.show(this.defaultContainer);
                // Takes the first selection whose id is 10. If the line carries none,
                // homeSelection stays null. The home side then gets no name update, an empty price
                // label and no new click listener.
                WagerSelection homeSelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 10) {
                        homeSelection = selection;
                        break;
                    }
                }
                WagerSelection awaySelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 11) {
                        awaySelection = selection;
                        break;
                    }
                }
                // Names are written before the lock test, so a locked line still shows current
                // names next to its lock icons.
                if (homeSelection != null) {
                    this.homeSelectionName.setText(homeSelection.getSelectionName());
                }
                if (awaySelection != null) {
                    this.awaySelectionName.setText(awaySelection.getSelectionName());
                }
                // On an unlocked line, lock icons are hidden and prices shown before any text is
                // set. A row recycled from a locked line therefore shows its prices again. In this
                // branch the bet type check below can still undo this.
                if (!isLocked) {
                    Views.hide(this.homeLockIcon);
                    Views.hide(this.awayLockIcon);
                    Views.show(this.homePrice);
                    Views.show(this.awayPrice);
                    // Scans the event's market lines for one with the adapter's betTypeId and
                    // periodId; the first hit ends the scan. If the event has no market lines, or
                    // none match, hasMatchingLine stays false. The branch then ends without
                    // returning, and the lock display overrides the visibility set just above.
                    boolean hasMatchingLine = false;
                    for (MarketLine line : event.getMarketLines()) {
                        if (line.getBetTypeId() == this.adapter.betTypeId
                                && line.getPeriodId() == this.adapter.periodId) {
                            hasMatchingLine = true;
                            break;
                        }
                    }
                    if (hasMatchingLine) {
                        // homeOdds keeps the raw double for change detection, while homeOddsText
                        // is only for display. With no home selection, both get defaults here: 0.0
                        // and an empty label.
                        double homeOdds;
                        String homeOddsText;
                        if (homeSelection != null) {
                            homeOdds = homeSelection.getOdds();
                            String price = String.valueOf(homeOdds);
                            Intrinsics.checkNotNullParameter(price, "price");
                            // A new formatter is built per price with English symbols. The decimal
                            // point is therefore always a period and thousands are grouped with
                            // commas, whatever the device locale.
                            Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                            try {
                                // The double becomes text, goes through
                                // PriceNumbers.toDecimalText, is parsed as a BigDecimal and
                                // truncated to two places with RoundingMode.DOWN, never rounded
                                // up. Example: if the decimal text is 1.955, the scaled value is
                                // 1.95 and the label reads 1.95. Likewise 2.999 reads 2.99 and
                                // 1234.5 reads 1,234.50.
                                homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                            } catch (NumberFormatException e) {
                                homeOddsText = formatter.format(BigDecimal.ZERO);
                                Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                            }
                        } else {
                            homeOdds = 0.0;
                            homeOddsText = "";
                        }
                        this.homePrice.setText(homeOddsText);
                        // The away side starts from 0.0 and an empty label. These stay in place
                        // when no away selection exists, matching the defaults the home side
                        // receives in its else branch.
                        double awayOdds = 0.0;
                        String awayOddsText = "";
                        if (awaySelection != null) {
                            // The away price goes through the same text, parse, truncate and
                            // format sequence as the home price. It has the same 0.00 fallback on
                            // a NumberFormatException.
                            awayOdds = awaySelection.getOdds();
                            String price = String.valueOf(awayOdds);
                            Intrinsics.checkNotNullParameter(price, "price");
                            Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                            try {
                                awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                            } catch (NumberFormatException e) {
                                awayOddsText = formatter.format(BigDecimal.ZERO);
                                Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                            }
                        }
                        this.awayPrice.setText(awayOddsText);
                        // Change flags default to false. With no earlier line, or no earlier odds
                        // for a side, that side draws its base background and its arrows are left
                        // as they are.
                        boolean homeChanged = false;
                        boolean homeDown = false;
                        boolean awayChanged = false;
                        boolean awayDown = false;
                        // Earlier odds are looked up by the same selection ids as the current
                        // ones, here 10 and 11, so each comparison pairs a selection with its own
                        // earlier value.
                        if (previousMarketLine != null) {
                            WagerSelection previousHome = null;
                            for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 10) {
                                    previousHome = selection;
                                    break;
                                }
                            }
                            // Boxed so that "no earlier selection" can be told apart from an
                            // earlier price. Only a non-null value enables the comparison for that
                            // side.
                            Double previousHomeOdds = null;
                            if (previousHome != null) {
                                previousHomeOdds = previousHome.getOdds();
                            }
                            WagerSelection previousAway = null;
                            for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 11) {
                                    previousAway = selection;
                                    break;
                                }
                            }
                            Double previousAwayOdds = null;
                            if (previousAway != null) {
                                previousAwayOdds = previousAway.getOdds();
                            }
                            if (previousHomeOdds != null) {
                                // Any difference in value between the earlier and current odds
                                // counts as a change. Example: 1.90 against 1.90 is unchanged,
                                // while 1.90 against 1.85 is a change. A missing current selection
                                // compares as 0.0, so an earlier positive price makes it count as
                                // a move down.
                                homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                                if (homeChanged) {
                                    // Down means the earlier odds were strictly higher than the
                                    // current odds. Example: earlier 1.90 and now 1.85 gives
                                    // homeDown true, which shows the down arrow and hides the up
                                    // arrow. Earlier 1.85 and now 1.90 shows the up arrow instead.
                                    homeDown = previousHomeOdds > homeOdds;
                                    Views.showIf(this.homeDownArrow, homeDown);
                                    Views.showIf(this.homeUpArrow, !homeDown);
                                    // After 5000 ms, a runnable on the main thread receives this
                                    // holder, the home base background, the adapter and the
                                    // position. One is posted on every bind where the price moved.
                                    // Several updates within five seconds therefore queue several
                                    // runnables, each holding the position captured at its own
                                    // bind.
                                    new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 0), 5000L);
                                }
                            }
                            // The away comparison is independent of the home one. Example: earlier
                            // odds 2.10 and 1.70, now 2.10 and 1.75. Home stays unchanged, while
                            // away is flagged as a move up and shows its up arrow.
                            if (previousAwayOdds != null) {
                                awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                                if (awayChanged) {
                                    awayDown = previousAwayOdds > awayOdds;
                                    Views.showIf(this.awayDownArrow, awayDown);
                                    Views.showIf(this.awayUpArrow, !awayDown);
                                    // The away runnable gets the away base background rather than
                                    // the home one, so each side's value reflects its own parley
                                    // selection state.
                                    new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 5), 5000L);
                                }
                            }
                        }
                        // A moved price picks the up or down drawable, in its selected variant
                        // when the side is in the parley list. Example: homeSelected true and
                        // homeDown true give the down-selected drawable; homeSelected false and
                        // homeDown false give the plain up drawable. An unmoved price uses the
                        // base background.
                        Drawable homeDrawable;
                        if (homeChanged) {
                            int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                            int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                            // Drawables are loaded from the activity held by the app's shared
                            // instance. Intrinsics.checkNotNull throws when that instance or its
                            // activity is null. Drawing any unlocked price therefore needs the
                            // activity to be set before rows are bound.
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                        } else {
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                        }
                        // Applied on every unlocked bind, which also replaces any up or down
                        // highlight a recycled row was still showing from another line.
                        this.homeMarketContainer.setBackground(homeDrawable);
                        Drawable awayDrawable;
                        // The away drawable follows the same selection of up, down and selected
                        // variants, driven only by awaySelected, awayChanged and awayDown.
                        if (awayChanged) {
                            int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                            int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                        } else {
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                        }
                        this.awayMarketContainer.setBackground(awayDrawable);
                        // A new listener replaces the old one only when the selection exists. It
                        // carries the adapter, event, line, selection, this holder and the
                        // position, so a tap can act on that exact selection. The last integer
                        // argument differs at each call site in this method.
                        if (homeSelection != null) {
                            this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 10));
                        }
                        if (awaySelection != null) {
                            this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 17));
                        }
                        // Returning here skips the lock display at the end of the method, which
                        // would otherwise hide the prices just drawn.
                        return;
                    }
                }
            } else if (evtTypeId == 26) {
                // Type 26 branch: the same steps as type 5 with selection ids 105 and 106, but
                // without the bet type and period check. An unlocked 26 line therefore always
                // draws its prices.
                Views.show(this.defaultContainer);
                WagerSelection homeSelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 105) {
                        homeSelection = selection;
                        break;
                    }
                }
                WagerSelection awaySelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 106) {
                        awaySelection = selection;
                        break;
                    }
                }
                if (homeSelection != null) {
                    this.homeSelectionName.setText(homeSelection.getSelectionName());
                }
                if (awaySelection != null) {
                    this.awaySelectionName.setText(awaySelection.getSelectionName());
                }
                // Only a locked 26 line leaves this block without returning. It then falls out of
                // the whole chain and reaches the lock display.
                if (!isLocked) {
                    Views.hide(this.homeLockIcon);
                    Views.hide(this.awayLockIcon);
                    Views.show(this.homePrice);
                    Views.show(this.awayPrice);
                    double homeOdds;
                    String homeOddsText;
                    if (homeSelection != null) {
                        homeOdds = homeSelection.getOdds();
                        String price = String.valueOf(homeOdds);
                        Intrinsics.checkNotNullParameter(price, "price");
                        // Unlike type 5, this formatting runs for every unlocked 26 line, whatever
                        // other market lines the event holds.
                        Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        try {
                            homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                            Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                        } catch (NumberFormatException e) {
                            homeOddsText = formatter.format(BigDecimal.ZERO);
                            Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                        }
                    } else {
                        homeOdds = 0.0;
                        homeOddsText = "";
                    }
                    this.homePrice.setText(homeOddsText);
                    double awayOdds = 0.0;
                    String awayOddsText = "";
                    if (awaySelection != null) {
                        awayOdds = awaySelection.getOdds();
                        String price = String.valueOf(awayOdds);
                        Intrinsics.checkNotNullParameter(price, "price");
                        Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        try {
                            awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                            Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                        } catch (NumberFormatException e) {
                            awayOddsText = formatter.format(BigDecimal.ZERO);
                            Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                        }
                    }
                    this.awayPrice.setText(awayOddsText);
                    boolean homeChanged = false;
                    boolean homeDown = false;
                    boolean awayChanged = false;
                    boolean awayDown = false;
                    // The earlier line was found once before the branches. Every branch compares
                    // against that same entry, here by ids 105 and 106.
                    if (previousMarketLine != null) {
                        WagerSelection previousHome = null;
                        for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                            if (selection.getSelectionId() == 105) {
                                previousHome = selection;
                                break;
                            }
                        }
                        Double previousHomeOdds = null;
                        if (previousHome != null) {
                            previousHomeOdds = previousHome.getOdds();
                        }
                        WagerSelection previousAway = null;
                        for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                            if (selection.getSelectionId() == 106) {
                                previousAway = selection;
                                break;
                            }
                        }
                        Double previousAwayOdds = null;
                        if (previousAway != null) {
                            previousAwayOdds = previousAway.getOdds();
                        }
                        if (previousHomeOdds != null) {
                            // Example for this branch: earlier odds 3.40 and now 3.25 sets
                            // homeChanged and homeDown, so the home box shows the down drawable.
                            // The five-second runnable is also posted for that side.
                            homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                            if (homeChanged) {
                                homeDown = previousHomeOdds > homeOdds;
                                Views.showIf(this.homeDownArrow, homeDown);
                                Views.showIf(this.homeUpArrow, !homeDown);
                                new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 16), 5000L);
                            }
                        }
                        if (previousAwayOdds != null) {
                            awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                            if (awayChanged) {
                                awayDown = previousAwayOdds > awayOdds;
                                Views.showIf(this.awayDownArrow, awayDown);
                                Views.showIf(this.awayUpArrow, !awayDown);
                                new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 17), 5000L);
                            }
                        }
                    }
                    Drawable homeDrawable;
                    if (homeChanged) {
                        int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                        int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                    }
                    this.homeMarketContainer.setBackground(homeDrawable);
                    Drawable awayDrawable;
                    if (awayChanged) {
                        int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                        int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                    }
                    this.awayMarketContainer.setBackground(awayDrawable);
                    // When selection 105 or 106 is missing, the matching box keeps whatever
                    // listener an earlier bind set, if any.
                    if (homeSelection != null) {
                        this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 18));
                    }
                    if (awaySelection != null) {
                        this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 19));
                    }
                    return;
                }
            } else if (evtTypeId == 27) {
                // Type 27 branch, reading selection ids 107 and 108 with raw names and no bet type
                // or period check. The rest follows the type 26 branch.
                Views.show(this.defaultContainer);
                WagerSelection homeSelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 107) {
                        homeSelection = selection;
                        break;
                    }
                }
                WagerSelection awaySelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 108) {
                        awaySelection = selection;
                        break;
                    }
                }
                if (homeSelection != null) {
                    this.homeSelectionName.setText(homeSelection.getSelectionName());
                }
                if (awaySelection != null) {
                    this.awaySelectionName.setText(awaySelection.getSelectionName());
                }
                // An unlocked 27 line draws prices and returns after its listeners. A locked one
                // falls out of the chain to the lock display.
                if (!isLocked) {
                    Views.hide(this.homeLockIcon);
                    Views.hide(this.awayLockIcon);
                    Views.show(this.homePrice);
                    Views.show(this.awayPrice);
                    double homeOdds;
                    String homeOddsText;
                    if (homeSelection != null) {
                        homeOdds = homeSelection.getOdds();
                        String price = String.valueOf(homeOdds);
                        Intrinsics.checkNotNullParameter(price, "price");
                        Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        try {
                            homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                            Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                        } catch (NumberFormatException e) {
                            homeOddsText = formatter.format(BigDecimal.ZERO);
                            Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                        }
                    } else {
                        homeOdds = 0.0;
                        homeOddsText = "";
                    }
                    this.homePrice.setText(homeOddsText);
                    double awayOdds = 0.0;
                    String awayOddsText = "";
                    if (awaySelection != null) {
                        awayOdds = awaySelection.getOdds();
                        String price = String.valueOf(awayOdds);
                        Intrinsics.checkNotNullParameter(price, "price");
                        Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        try {
                            awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                            Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                        } catch (NumberFormatException e) {
                            awayOddsText = formatter.format(BigDecimal.ZERO);
                            Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                        }
                    }
                    this.awayPrice.setText(awayOddsText);
                    boolean homeChanged = false;
                    boolean homeDown = false;
                    boolean awayChanged = false;
                    boolean awayDown = false;
                    // Earlier odds come from ids 107 and 108 in the same earlier entry. A side
                    // absent from that entry is treated as unchanged and uses its base background.
                    if (previousMarketLine != null) {
                        WagerSelection previousHome = null;
                        for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                            if (selection.getSelectionId() == 107) {
                                previousHome = selection;
                                break;
                            }
                        }
                        Double previousHomeOdds = null;
                        if (previousHome != null) {
                            previousHomeOdds = previousHome.getOdds();
                        }
                        WagerSelection previousAway = null;
                        for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                            if (selection.getSelectionId() == 108) {
                                previousAway = selection;
                                break;
                            }
                        }
                        Double previousAwayOdds = null;
                        if (previousAway != null) {
                            previousAwayOdds = previousAway.getOdds();
                        }
                        if (previousHomeOdds != null) {
                            homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                            if (homeChanged) {
                                homeDown = previousHomeOdds > homeOdds;
                                Views.showIf(this.homeDownArrow, homeDown);
                                Views.showIf(this.homeUpArrow, !homeDown);
                                new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 18), 5000L);
                            }
                        }
                        if (previousAwayOdds != null) {
                            awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                            if (awayChanged) {
                                awayDown = previousAwayOdds > awayOdds;
                                Views.showIf(this.awayDownArrow, awayDown);
                                Views.showIf(this.awayUpArrow, !awayDown);
                                new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 19), 5000L);
                            }
                        }
                    }
                    Drawable homeDrawable;
                    if (homeChanged) {
                        int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                        int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                    }
                    this.homeMarketContainer.setBackground(homeDrawable);
                    Drawable awayDrawable;
                    if (awayChanged) {
                        int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                        int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                    }
                    this.awayMarketContainer.setBackground(awayDrawable);
                    if (homeSelection != null) {
                        // Listeners for type 27 receive the same arguments as in the other
                        // branches apart from the trailing integer.
                        this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 0));
                    }
                    if (awaySelection != null) {
                        this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 1));
                    }
                    return;
                }
            } else if (evtTypeId == 33) {
                // Type 33 branch, reading selection ids 122 and 123. Apart from the ids and the
                // trailing integers given to runnables and listeners, it runs the same sequence as
                // the type 26 branch.
                Views.show(this.defaultContainer);
                WagerSelection homeSelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 122) {
                        homeSelection = selection;
                        break;
                    }
                }
                WagerSelection awaySelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 123) {
                        awaySelection = selection;
                        break;
                    }
                }
                if (homeSelection != null) {
                    this.homeSelectionName.setText(homeSelection.getSelectionName());
                }
                if (awaySelection != null) {
                    this.awaySelectionName.setText(awaySelection.getSelectionName());
                }
                // For an unlocked 33 line, the lock icons are hidden here and nothing later in the
                // branch shows them again, since the branch always returns.
                if (!isLocked) {
                    Views.hide(this.homeLockIcon);
                    Views.hide(this.awayLockIcon);
                    Views.show(this.homePrice);
                    Views.show(this.awayPrice);
                    double homeOdds;
                    String homeOddsText;
                    if (homeSelection != null) {
                        homeOdds = homeSelection.getOdds();
                        String price = String.valueOf(homeOdds);
                        Intrinsics.checkNotNullParameter(price, "price");
                        Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        try {
                            homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                            Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                        } catch (NumberFormatException e) {
                            homeOddsText = formatter.format(BigDecimal.ZERO);
                            Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                        }
                    } else {
                        homeOdds = 0.0;
                        homeOddsText = "";
                    }
                    this.homePrice.setText(homeOddsText);
                    double awayOdds = 0.0;
                    String awayOddsText = "";
                    if (awaySelection != null) {
                        awayOdds = awaySelection.getOdds();
                        String price = String.valueOf(awayOdds);
                        Intrinsics.checkNotNullParameter(price, "price");
                        Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        try {
                            awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                            Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                        } catch (NumberFormatException e) {
                            awayOddsText = formatter.format(BigDecimal.ZERO);
                            Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                        }
                    }
                    this.awayPrice.setText(awayOddsText);
                    boolean homeChanged = false;
                    boolean homeDown = false;
                    boolean awayChanged = false;
                    boolean awayDown = false;
                    // Example for ids 122 and 123: earlier odds 1.50 and 2.60, now 1.55 and 2.60.
                    // Home moves up and shows the up drawable and arrow; away is unchanged and
                    // uses its base background.
                    if (previousMarketLine != null) {
                        WagerSelection previousHome = null;
                        for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                            if (selection.getSelectionId() == 122) {
                                previousHome = selection;
                                break;
                            }
                        }
                        Double previousHomeOdds = null;
                        if (previousHome != null) {
                            previousHomeOdds = previousHome.getOdds();
                        }
                        WagerSelection previousAway = null;
                        for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                            if (selection.getSelectionId() == 123) {
                                previousAway = selection;
                                break;
                            }
                        }
                        Double previousAwayOdds = null;
                        if (previousAway != null) {
                            previousAwayOdds = previousAway.getOdds();
                        }
                        if (previousHomeOdds != null) {
                            homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                            if (homeChanged) {
                                homeDown = previousHomeOdds > homeOdds;
                                Views.showIf(this.homeDownArrow, homeDown);
                                Views.showIf(this.homeUpArrow, !homeDown);
                                new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 1), 5000L);
                            }
                        }
                        if (previousAwayOdds != null) {
                            awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                            if (awayChanged) {
                                awayDown = previousAwayOdds > awayOdds;
                                Views.showIf(this.awayDownArrow, awayDown);
                                Views.showIf(this.awayUpArrow, !awayDown);
                                new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 2), 5000L);
                            }
                        }
                    }
                    Drawable homeDrawable;
                    if (homeChanged) {
                        int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                        int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                    }
                    this.homeMarketContainer.setBackground(homeDrawable);
                    Drawable awayDrawable;
                    if (awayChanged) {
                        int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                        int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                    }
                    this.awayMarketContainer.setBackground(awayDrawable);
                    if (homeSelection != null) {
                        // Click listeners are only attached for selections found in the current
                        // line, never for ids that exist only in the earlier entry.
                        this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 2));
                    }
                    if (awaySelection != null) {
                        this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 3));
                    }
                    return;
                }
            } else if (evtTypeId != 34) {
                // Type 42 branch, reading selection ids 144 and 145 with raw names and no bet type
                // or period check.
                if (evtTypeId == 42) {
                    Views.show(this.defaultContainer);
                    WagerSelection homeSelection = null;
                    for (WagerSelection selection : marketLine.getWagerSelections()) {
                        if (selection.getSelectionId() == 144) {
                            homeSelection = selection;
                            break;
                        }
                    }
                    WagerSelection awaySelection = null;
                    for (WagerSelection selection : marketLine.getWagerSelections()) {
                        if (selection.getSelectionId() == 145) {
                            awaySelection = selection;
                            break;
                        }
                    }
                    if (homeSelection != null) {
                        this.homeSelectionName.setText(homeSelection.getSelectionName());
                    }
                    if (awaySelection != null) {
                        this.awaySelectionName.setText(awaySelection.getSelectionName());
                    }
                    // An unlocked 42 line returns after wiring listeners. A locked one exits
                    // through the enclosing blocks and reaches the lock display.
                    if (!isLocked) {
                        Views.hide(this.homeLockIcon);
                        Views.hide(this.awayLockIcon);
                        Views.show(this.homePrice);
                        Views.show(this.awayPrice);
                        double homeOdds;
                        String homeOddsText;
                        if (homeSelection != null) {
                            homeOdds = homeSelection.getOdds();
                            String price = String.valueOf(homeOdds);
                            Intrinsics.checkNotNullParameter(price, "price");
                            Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                            try {
                                homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                            } catch (NumberFormatException e) {
                                homeOddsText = formatter.format(BigDecimal.ZERO);
                                Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                            }
                        } else {
                            homeOdds = 0.0;
                            homeOddsText = "";
                        }
                        this.homePrice.setText(homeOddsText);
                        double awayOdds = 0.0;
                        String awayOddsText = "";
                        if (awaySelection != null) {
                            awayOdds = awaySelection.getOdds();
                            String price = String.valueOf(awayOdds);
                            Intrinsics.checkNotNullParameter(price, "price");
                            Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                            try {
                                awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                            } catch (NumberFormatException e) {
                                awayOddsText = formatter.format(BigDecimal.ZERO);
                                Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                            }
                        }
                        this.awayPrice.setText(awayOddsText);
                        boolean homeChanged = false;
                        boolean homeDown = false;
                        boolean awayChanged = false;
                        boolean awayDown = false;
                        // Change detection for ids 144 and 145 only runs when the earlier entry
                        // exists. A first bind of a line that is absent from the adapter's event
                        // list never flashes.
                        if (previousMarketLine != null) {
                            WagerSelection previousHome = null;
                            for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 144) {
                                    previousHome = selection;
                                    break;
                                }
                            }
                            Double previousHomeOdds = null;
                            if (previousHome != null) {
                                previousHomeOdds = previousHome.getOdds();
                            }
                            WagerSelection previousAway = null;
                            for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 145) {
                                    previousAway = selection;
                                    break;
                                }
                            }
                            Double previousAwayOdds = null;
                            if (previousAway != null) {
                                previousAwayOdds = previousAway.getOdds();
                            }
                            if (previousHomeOdds != null) {
                                homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                                if (homeChanged) {
                                    homeDown = previousHomeOdds > homeOdds;
                                    Views.showIf(this.homeDownArrow, homeDown);
                                    Views.showIf(this.homeUpArrow, !homeDown);
                                    // The home runnable for type 42 is posted only when the home
                                    // price moved; an unchanged price posts nothing for that side.
                                    new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 6), 5000L);
                                }
                            }
                            if (previousAwayOdds != null) {
                                awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                                if (awayChanged) {
                                    awayDown = previousAwayOdds > awayOdds;
                                    Views.showIf(this.awayDownArrow, awayDown);
                                    Views.showIf(this.awayUpArrow, !awayDown);
                                    new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 7), 5000L);
                                }
                            }
                        }
                        Drawable homeDrawable;
                        if (homeChanged) {
                            int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                            int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                        } else {
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                        }
                        this.homeMarketContainer.setBackground(homeDrawable);
                        Drawable awayDrawable;
                        if (awayChanged) {
                            int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                            int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                        } else {
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                        }
                        this.awayMarketContainer.setBackground(awayDrawable);
                        if (homeSelection != null) {
                            // As elsewhere, a missing selection 144 or 145 leaves that box's
                            // listener untouched.
                            this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 6));
                        }
                        if (awaySelection != null) {
                            this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 7));
                        }
                        return;
                    }
                } else if (evtTypeId == 43) {
                    // Type 43 branch, reading selection ids 146 and 147. Everything else follows
                    // the type 42 branch, including the lack of a bet type check.
                    Views.show(this.defaultContainer);
                    WagerSelection homeSelection = null;
                    for (WagerSelection selection : marketLine.getWagerSelections()) {
                        if (selection.getSelectionId() == 146) {
                            homeSelection = selection;
                            break;
                        }
                    }
                    WagerSelection awaySelection = null;
                    for (WagerSelection selection : marketLine.getWagerSelections()) {
                        if (selection.getSelectionId() == 147) {
                            awaySelection = selection;
                            break;
                        }
                    }
                    if (homeSelection != null) {
                        this.homeSelectionName.setText(homeSelection.getSelectionName());
                    }
                    if (awaySelection != null) {
                        this.awaySelectionName.setText(awaySelection.getSelectionName());
                    }
                    // Locked 43 lines skip this block. Their names were already written above, and
                    // they end on the lock display.
                    if (!isLocked) {
                        Views.hide(this.homeLockIcon);
                        Views.hide(this.awayLockIcon);
                        Views.show(this.homePrice);
                        Views.show(this.awayPrice);
                        double homeOdds;
                        String homeOddsText;
                        if (homeSelection != null) {
                            homeOdds = homeSelection.getOdds();
                            String price = String.valueOf(homeOdds);
                            Intrinsics.checkNotNullParameter(price, "price");
                            Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                            try {
                                homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                            } catch (NumberFormatException e) {
                                homeOddsText = formatter.format(BigDecimal.ZERO);
                                Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                            }
                        } else {
                            homeOdds = 0.0;
                            homeOddsText = "";
                        }
                        this.homePrice.setText(homeOddsText);
                        double awayOdds = 0.0;
                        String awayOddsText = "";
                        if (awaySelection != null) {
                            awayOdds = awaySelection.getOdds();
                            String price = String.valueOf(awayOdds);
                            Intrinsics.checkNotNullParameter(price, "price");
                            Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                            try {
                                awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                            } catch (NumberFormatException e) {
                                awayOddsText = formatter.format(BigDecimal.ZERO);
                                Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                            }
                        }
                        this.awayPrice.setText(awayOddsText);
                        boolean homeChanged = false;
                        boolean homeDown = false;
                        boolean awayChanged = false;
                        boolean awayDown = false;
                        // Example for ids 146 and 147: earlier odds 1.80 and now 1.80 for both
                        // sides. Neither side changes, no runnable is posted, and both boxes take
                        // their base background.
                        if (previousMarketLine != null) {
                            WagerSelection previousHome = null;
                            for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 146) {
                                    previousHome = selection;
                                    break;
                                }
                            }
                            Double previousHomeOdds = null;
                            if (previousHome != null) {
                                previousHomeOdds = previousHome.getOdds();
                            }
                            WagerSelection previousAway = null;
                            for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 147) {
                                    previousAway = selection;
                                    break;
                                }
                            }
                            Double previousAwayOdds = null;
                            if (previousAway != null) {
                                previousAwayOdds = previousAway.getOdds();
                            }
                            if (previousHomeOdds != null) {
                                homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                                if (homeChanged) {
                                    homeDown = previousHomeOdds > homeOdds;
                                    Views.showIf(this.homeDownArrow, homeDown);
                                    Views.showIf(this.homeUpArrow, !homeDown);
                                    new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 8), 5000L);
                                }
                            }
                            if (previousAwayOdds != null) {
                                awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                                if (awayChanged) {
                                    awayDown = previousAwayOdds > awayOdds;
                                    Views.showIf(this.awayDownArrow, awayDown);
                                    Views.showIf(this.awayUpArrow, !awayDown);
                                    new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 9), 5000L);
                                }
                            }
                        }
                        Drawable homeDrawable;
                        if (homeChanged) {
                            int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                            int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                        } else {
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                        }
                        this.homeMarketContainer.setBackground(homeDrawable);
                        Drawable awayDrawable;
                        if (awayChanged) {
                            int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                            int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                        } else {
                            ToastManager sharedInstance = AppHelper.getSharedInstance();
                            Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                            Intrinsics.checkNotNull(activity);
                            awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                        }
                        this.awayMarketContainer.setBackground(awayDrawable);
                        if (homeSelection != null) {
                            // The home and away listeners are built from the current line and
                            // event, so they reflect the values of this bind rather than the
                            // earlier entry.
                            this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 8));
                        }
                        if (awaySelection != null) {
                            this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 9));
                        }
                        return;
                    }
                } else {
                    // Only the switch cases use this formatter. Their selection names pass through
                    // formatSelectionNameDefault, while every branch above writes the raw names.
                    OddsFormatter nameFormatter = OddsFormatter.INSTANCE;
                    // Cases 78, 79 and 80 differ only in selection ids and trailing integers. A
                    // locked line breaks out of the switch and reaches the lock display.
                    switch (evtTypeId) {
                        // Case 78 reads selection ids 334 and 335.
                        case 78: {
                            Views.show(this.defaultContainer);
                            WagerSelection homeSelection = null;
                            for (WagerSelection selection : marketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 334) {
                                    homeSelection = selection;
                                    break;
                                }
                            }
                            WagerSelection awaySelection = null;
                            for (WagerSelection selection : marketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 335) {
                                    awaySelection = selection;
                                    break;
                                }
                            }
                            if (homeSelection != null) {
                                // The formatted name is shown in place of the raw one. When no
                                // selection with id 334 exists, the label keeps its previous text.
                                this.homeSelectionName.setText(OddsFormatter.formatSelectionNameDefault(nameFormatter, homeSelection.getSelectionName()));
                            }
                            if (awaySelection != null) {
                                this.awaySelectionName.setText(OddsFormatter.formatSelectionNameDefault(nameFormatter, awaySelection.getSelectionName()));
                            }
                            // break rather than return, so a locked line continues past the switch
                            // and the enclosing blocks to the lock display.
                            if (isLocked) {
                                break;
                            }
                            Views.hide(this.homeLockIcon);
                            Views.hide(this.awayLockIcon);
                            Views.show(this.homePrice);
                            Views.show(this.awayPrice);
                            double homeOdds;
                            String homeOddsText;
                            if (homeSelection != null) {
                                homeOdds = homeSelection.getOdds();
                                String price = String.valueOf(homeOdds);
                                Intrinsics.checkNotNullParameter(price, "price");
                                Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                                try {
                                    homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                    Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                                } catch (NumberFormatException e) {
                                    homeOddsText = formatter.format(BigDecimal.ZERO);
                                    Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                                }
                            } else {
                                homeOdds = 0.0;
                                homeOddsText = "";
                            }
                            this.homePrice.setText(homeOddsText);
                            double awayOdds = 0.0;
                            String awayOddsText = "";
                            if (awaySelection != null) {
                                awayOdds = awaySelection.getOdds();
                                String price = String.valueOf(awayOdds);
                                Intrinsics.checkNotNullParameter(price, "price");
                                Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                                try {
                                    awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                    Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                                } catch (NumberFormatException e) {
                                    awayOddsText = formatter.format(BigDecimal.ZERO);
                                    Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                                }
                            }
                            this.awayPrice.setText(awayOddsText);
                            boolean homeChanged = false;
                            boolean homeDown = false;
                            boolean awayChanged = false;
                            boolean awayDown = false;
                            // Earlier odds for ids 334 and 335 are read only when the earlier
                            // entry exists. Otherwise both sides use their base backgrounds.
                            if (previousMarketLine != null) {
                                WagerSelection previousHome = null;
                                for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                    if (selection.getSelectionId() == 334) {
                                        previousHome = selection;
                                        break;
                                    }
                                }
                                Double previousHomeOdds = null;
                                if (previousHome != null) {
                                    previousHomeOdds = previousHome.getOdds();
                                }
                                WagerSelection previousAway = null;
                                for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                    if (selection.getSelectionId() == 335) {
                                        previousAway = selection;
                                        break;
                                    }
                                }
                                Double previousAwayOdds = null;
                                if (previousAway != null) {
                                    previousAwayOdds = previousAway.getOdds();
                                }
                                if (previousHomeOdds != null) {
                                    homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                                    if (homeChanged) {
                                        homeDown = previousHomeOdds > homeOdds;
                                        Views.showIf(this.homeDownArrow, homeDown);
                                        Views.showIf(this.homeUpArrow, !homeDown);
                                        // The posted runnable uses the home base background
                                        // computed before the branch, which depends only on the
                                        // parley list and not on the price move.
                                        new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 10), 5000L);
                                    }
                                }
                                if (previousAwayOdds != null) {
                                    awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                                    if (awayChanged) {
                                        awayDown = previousAwayOdds > awayOdds;
                                        Views.showIf(this.awayDownArrow, awayDown);
                                        Views.showIf(this.awayUpArrow, !awayDown);
                                        new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 11), 5000L);
                                    }
                                }
                            }
                            Drawable homeDrawable;
                            if (homeChanged) {
                                int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                                int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                            } else {
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                            }
                            this.homeMarketContainer.setBackground(homeDrawable);
                            Drawable awayDrawable;
                            if (awayChanged) {
                                int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                                int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                            } else {
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                            }
                            this.awayMarketContainer.setBackground(awayDrawable);
                            if (homeSelection != null) {
                                this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 11));
                            }
                            if (awaySelection != null) {
                                this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 12));
                            }
                            // Returning here stops an unlocked case 78 from falling through into
                            // case 79, and from reaching the lock display.
                            return;
                        }
                        // Case 79 reads selection ids 336 and 337; its flow matches case 78, with
                        // formatted names.
                        case 79: {
                            Views.show(this.defaultContainer);
                            WagerSelection homeSelection = null;
                            for (WagerSelection selection : marketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 336) {
                                    homeSelection = selection;
                                    break;
                                }
                            }
                            WagerSelection awaySelection = null;
                            for (WagerSelection selection : marketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 337) {
                                    awaySelection = selection;
                                    break;
                                }
                            }
                            if (homeSelection != null) {
                                this.homeSelectionName.setText(OddsFormatter.formatSelectionNameDefault(nameFormatter, homeSelection.getSelectionName()));
                            }
                            if (awaySelection != null) {
                                this.awaySelectionName.setText(OddsFormatter.formatSelectionNameDefault(nameFormatter, awaySelection.getSelectionName()));
                            }
                            // A locked case 79 breaks out of the switch like case 78 and ends on
                            // the lock display.
                            if (isLocked) {
                                break;
                            }
                            Views.hide(this.homeLockIcon);
                            Views.hide(this.awayLockIcon);
                            Views.show(this.homePrice);
                            Views.show(this.awayPrice);
                            double homeOdds;
                            String homeOddsText;
                            if (homeSelection != null) {
                                homeOdds = homeSelection.getOdds();
                                String price = String.valueOf(homeOdds);
                                Intrinsics.checkNotNullParameter(price, "price");
                                Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                                try {
                                    homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                    Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                                } catch (NumberFormatException e) {
                                    homeOddsText = formatter.format(BigDecimal.ZERO);
                                    Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                                }
                            } else {
                                homeOdds = 0.0;
                                homeOddsText = "";
                            }
                            this.homePrice.setText(homeOddsText);
                            double awayOdds = 0.0;
                            String awayOddsText = "";
                            if (awaySelection != null) {
                                awayOdds = awaySelection.getOdds();
                                String price = String.valueOf(awayOdds);
                                Intrinsics.checkNotNullParameter(price, "price");
                                Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                                try {
                                    awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                    Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                                } catch (NumberFormatException e) {
                                    awayOddsText = formatter.format(BigDecimal.ZERO);
                                    Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                                }
                            }
                            this.awayPrice.setText(awayOddsText);
                            boolean homeChanged = false;
                            boolean homeDown = false;
                            boolean awayChanged = false;
                            boolean awayDown = false;
                            // Example for ids 336 and 337: earlier odds 4.00 and now 3.90 sets the
                            // home down arrow. With homeSelected true, the home box takes the
                            // down-selected drawable.
                            if (previousMarketLine != null) {
                                WagerSelection previousHome = null;
                                for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                    if (selection.getSelectionId() == 336) {
                                        previousHome = selection;
                                        break;
                                    }
                                }
                                Double previousHomeOdds = null;
                                if (previousHome != null) {
                                    previousHomeOdds = previousHome.getOdds();
                                }
                                WagerSelection previousAway = null;
                                for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                    if (selection.getSelectionId() == 337) {
                                        previousAway = selection;
                                        break;
                                    }
                                }
                                Double previousAwayOdds = null;
                                if (previousAway != null) {
                                    previousAwayOdds = previousAway.getOdds();
                                }
                                if (previousHomeOdds != null) {
                                    homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                                    if (homeChanged) {
                                        homeDown = previousHomeOdds > homeOdds;
                                        Views.showIf(this.homeDownArrow, homeDown);
                                        Views.showIf(this.homeUpArrow, !homeDown);
                                        new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 12), 5000L);
                                    }
                                }
                                if (previousAwayOdds != null) {
                                    awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                                    if (awayChanged) {
                                        awayDown = previousAwayOdds > awayOdds;
                                        Views.showIf(this.awayDownArrow, awayDown);
                                        Views.showIf(this.awayUpArrow, !awayDown);
                                        new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 13), 5000L);
                                    }
                                }
                            }
                            Drawable homeDrawable;
                            if (homeChanged) {
                                int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                                int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                            } else {
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                            }
                            this.homeMarketContainer.setBackground(homeDrawable);
                            Drawable awayDrawable;
                            if (awayChanged) {
                                int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                                int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                            } else {
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                            }
                            this.awayMarketContainer.setBackground(awayDrawable);
                            if (homeSelection != null) {
                                // Listeners for ids 336 and 337 are attached only when those
                                // selections are present in the current line.
                                this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 13));
                            }
                            if (awaySelection != null) {
                                this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 14));
                            }
                            return;
                        }
                        // Case 80 reads selection ids 338 and 339; same flow as cases 78 and 79,
                        // with formatted names.
                        case 80: {
                            Views.show(this.defaultContainer);
                            WagerSelection homeSelection = null;
                            for (WagerSelection selection : marketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 338) {
                                    homeSelection = selection;
                                    break;
                                }
                            }
                            WagerSelection awaySelection = null;
                            for (WagerSelection selection : marketLine.getWagerSelections()) {
                                if (selection.getSelectionId() == 339) {
                                    awaySelection = selection;
                                    break;
                                }
                            }
                            if (homeSelection != null) {
                                this.homeSelectionName.setText(OddsFormatter.formatSelectionNameDefault(nameFormatter, homeSelection.getSelectionName()));
                            }
                            if (awaySelection != null) {
                                this.awaySelectionName.setText(OddsFormatter.formatSelectionNameDefault(nameFormatter, awaySelection.getSelectionName()));
                            }
                            // A locked case 80 leaves the switch here, like the other cases, and
                            // reaches the lock display.
                            if (isLocked) {
                                break;
                            }
                            Views.hide(this.homeLockIcon);
                            Views.hide(this.awayLockIcon);
                            Views.show(this.homePrice);
                            Views.show(this.awayPrice);
                            double homeOdds;
                            String homeOddsText;
                            if (homeSelection != null) {
                                homeOdds = homeSelection.getOdds();
                                String price = String.valueOf(homeOdds);
                                Intrinsics.checkNotNullParameter(price, "price");
                                Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                                try {
                                    homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                    Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                                } catch (NumberFormatException e) {
                                    homeOddsText = formatter.format(BigDecimal.ZERO);
                                    Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                                }
                            } else {
                                homeOdds = 0.0;
                                homeOddsText = "";
                            }
                            this.homePrice.setText(homeOddsText);
                            double awayOdds = 0.0;
                            String awayOddsText = "";
                            if (awaySelection != null) {
                                awayOdds = awaySelection.getOdds();
                                String price = String.valueOf(awayOdds);
                                Intrinsics.checkNotNullParameter(price, "price");
                                Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                                try {
                                    awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                                    Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                                } catch (NumberFormatException e) {
                                    awayOddsText = formatter.format(BigDecimal.ZERO);
                                    Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                                }
                            }
                            this.awayPrice.setText(awayOddsText);
                            boolean homeChanged = false;
                            boolean homeDown = false;
                            boolean awayChanged = false;
                            boolean awayDown = false;
                            // Example for ids 338 and 339: earlier away odds 2.20 and now 2.35.
                            // Away moves up, showing the up arrow and the up drawable, or its
                            // selected variant when awaySelected is true.
                            if (previousMarketLine != null) {
                                WagerSelection previousHome = null;
                                for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                    if (selection.getSelectionId() == 338) {
                                        previousHome = selection;
                                        break;
                                    }
                                }
                                Double previousHomeOdds = null;
                                if (previousHome != null) {
                                    previousHomeOdds = previousHome.getOdds();
                                }
                                WagerSelection previousAway = null;
                                for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                                    if (selection.getSelectionId() == 339) {
                                        previousAway = selection;
                                        break;
                                    }
                                }
                                Double previousAwayOdds = null;
                                if (previousAway != null) {
                                    previousAwayOdds = previousAway.getOdds();
                                }
                                if (previousHomeOdds != null) {
                                    homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                                    if (homeChanged) {
                                        homeDown = previousHomeOdds > homeOdds;
                                        Views.showIf(this.homeDownArrow, homeDown);
                                        Views.showIf(this.homeUpArrow, !homeDown);
                                        new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 14), 5000L);
                                    }
                                }
                                if (previousAwayOdds != null) {
                                    awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                                    if (awayChanged) {
                                        awayDown = previousAwayOdds > awayOdds;
                                        Views.showIf(this.awayDownArrow, awayDown);
                                        Views.showIf(this.awayUpArrow, !awayDown);
                                        new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 15), 5000L);
                                    }
                                }
                            }
                            Drawable homeDrawable;
                            if (homeChanged) {
                                int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                                int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                            } else {
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                            }
                            this.homeMarketContainer.setBackground(homeDrawable);
                            Drawable awayDrawable;
                            if (awayChanged) {
                                int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                                int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                            } else {
                                ToastManager sharedInstance = AppHelper.getSharedInstance();
                                Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                                Intrinsics.checkNotNull(activity);
                                awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                            }
                            this.awayMarketContainer.setBackground(awayDrawable);
                            if (homeSelection != null) {
                                // Return after this case keeps control from falling into the
                                // default label below.
                                this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 15));
                            }
                            if (awaySelection != null) {
                                this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 16));
                            }
                            return;
                        }
                        // Unrecognised types end the bind here. Names, prices, lock icons,
                        // backgrounds and listeners all keep what a previous bind left; only the
                        // selected state set earlier is refreshed.
                        default:
                            return;
                    }
                }
            } else {
                // Type 34 branch, reached through the negative test above. It reads selection ids
                // 124 and 125 with raw names and no bet type or period check.
                Views.show(this.defaultContainer);
                WagerSelection homeSelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 124) {
                        homeSelection = selection;
                        break;
                    }
                }
                WagerSelection awaySelection = null;
                for (WagerSelection selection : marketLine.getWagerSelections()) {
                    if (selection.getSelectionId() == 125) {
                        awaySelection = selection;
                        break;
                    }
                }
                if (homeSelection != null) {
                    this.homeSelectionName.setText(homeSelection.getSelectionName());
                }
                if (awaySelection != null) {
                    this.awaySelectionName.setText(awaySelection.getSelectionName());
                }
                // An unlocked 34 line returns at one of the two returns at the end of this block.
                // A locked one reaches the lock display.
                if (!isLocked) {
                    Views.hide(this.homeLockIcon);
                    Views.hide(this.awayLockIcon);
                    Views.show(this.homePrice);
                    Views.show(this.awayPrice);
                    double homeOdds;
                    String homeOddsText;
                    if (homeSelection != null) {
                        homeOdds = homeSelection.getOdds();
                        String price = String.valueOf(homeOdds);
                        Intrinsics.checkNotNullParameter(price, "price");
                        Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        try {
                            homeOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                            Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                        } catch (NumberFormatException e) {
                            homeOddsText = formatter.format(BigDecimal.ZERO);
                            Intrinsics.checkNotNullExpressionValue(homeOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                        }
                    } else {
                        homeOdds = 0.0;
                        homeOddsText = "";
                    }
                    this.homePrice.setText(homeOddsText);
                    double awayOdds = 0.0;
                    String awayOddsText = "";
                    if (awaySelection != null) {
                        awayOdds = awaySelection.getOdds();
                        String price = String.valueOf(awayOdds);
                        Intrinsics.checkNotNullParameter(price, "price");
                        Format formatter = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                        try {
                            awayOddsText = formatter.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                            Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            val amount\u2026.format(amount)\n        }");
                        } catch (NumberFormatException e) {
                            awayOddsText = formatter.format(BigDecimal.ZERO);
                            Intrinsics.checkNotNullExpressionValue(awayOddsText, "{\n            formatter.\u2026igDecimal.ZERO)\n        }");
                        }
                    }
                    this.awayPrice.setText(awayOddsText);
                    boolean homeChanged = false;
                    boolean homeDown = false;
                    boolean awayChanged = false;
                    boolean awayDown = false;
                    // Example for ids 124 and 125: earlier home odds 1.65 and now 1.70 is a move
                    // up. The up arrow shows, and the home runnable is posted after 5000 ms.
                    if (previousMarketLine != null) {
                        WagerSelection previousHome = null;
                        for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                            if (selection.getSelectionId() == 124) {
                                previousHome = selection;
                                break;
                            }
                        }
                        Double previousHomeOdds = null;
                        if (previousHome != null) {
                            previousHomeOdds = previousHome.getOdds();
                        }
                        WagerSelection previousAway = null;
                        for (WagerSelection selection : previousMarketLine.getWagerSelections()) {
                            if (selection.getSelectionId() == 125) {
                                previousAway = selection;
                                break;
                            }
                        }
                        Double previousAwayOdds = null;
                        if (previousAway != null) {
                            previousAwayOdds = previousAway.getOdds();
                        }
                        if (previousHomeOdds != null) {
                            homeChanged = !Intrinsics.areEqual(previousHomeOdds, homeOdds);
                            if (homeChanged) {
                                homeDown = previousHomeOdds > homeOdds;
                                Views.showIf(this.homeDownArrow, homeDown);
                                Views.showIf(this.homeUpArrow, !homeDown);
                                new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, homeBackground, this.adapter, adapterPosition, 3), 5000L);
                            }
                        }
                        if (previousAwayOdds != null) {
                            awayChanged = !Intrinsics.areEqual(previousAwayOdds, awayOdds);
                            if (awayChanged) {
                                awayDown = previousAwayOdds > awayOdds;
                                Views.showIf(this.awayDownArrow, awayDown);
                                Views.showIf(this.awayUpArrow, !awayDown);
                                new Handler(Looper.getMainLooper()).postDelayed(new OddsBackgroundUpdater(this, awayBackground, this.adapter, adapterPosition, 4), 5000L);
                            }
                        }
                    }
                    Drawable homeDrawable;
                    if (homeChanged) {
                        int downRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                        int upRes = homeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = ContextCompat.getDrawable(activity, homeDown ? downRes : upRes);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        homeDrawable = ContextCompat.getDrawable(activity, homeBackground);
                    }
                    this.homeMarketContainer.setBackground(homeDrawable);
                    Drawable awayDrawable;
                    if (awayChanged) {
                        int downRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down;
                        int upRes = awaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up;
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = ContextCompat.getDrawable(activity, awayDown ? downRes : upRes);
                    } else {
                        ToastManager sharedInstance = AppHelper.getSharedInstance();
                        Activity activity = sharedInstance != null ? sharedInstance.getActivity() : null;
                        Intrinsics.checkNotNull(activity);
                        awayDrawable = ContextCompat.getDrawable(activity, awayBackground);
                    }
                    this.awayMarketContainer.setBackground(awayDrawable);
                    if (homeSelection != null) {
                        this.homeMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, homeSelection, this, adapterPosition, 4));
                    }
                    // Both the early return here and the one after the away listener skip the lock
                    // display. An unlocked type 34 line therefore ends the same way as the other
                    // branches.
                    if (awaySelection == null) {
                        return;
                    }
                    this.awayMarketContainer.setOnClickListener(new SelectionClickListener(this.adapter, event, marketLine, awaySelection, this, adapterPosition, 5));
                    return;
                }
            }
            // Locked market (or no matching line for type 5): show lock icons instead of prices
            Views.show(this.homeLockIcon);
            Views.show(this.awayLockIcon);
            // A locked line changes only visibility here. The price text, backgrounds, arrows and
            // click listeners from the previous bind stay as they were.
            Views.hide(this.homePrice);
            Views.hide(this.awayPrice);
        }
    }

    /**
     * Looks up every child view once, so bindMarketLine can reuse them without further lookups;
     * the adapter is stored for the bind logic.
     */
    public BetType4ViewHolder(MarketDetailAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // Each lookup is checked with checkNotNullExpressionValue, which throws if the layout
        // lacks that id. A layout missing any of these views therefore fails when the holder is
        // built rather than during a bind.
        View findViewById = view.findViewById(R.id.clBetType4Default);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.clBetType4Default)");
        this.defaultContainer = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.clHomeMarketBetType4);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.clHomeMarketBetType4)");
        this.homeMarketContainer = (ConstraintLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.clAwayMarketBetType4);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.clAwayMarketBetType4)");
        this.awayMarketContainer = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.tvHomePriceB4);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tvHomePriceB4)");
        this.homePrice = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tvAwayPriceB4);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tvAwayPriceB4)");
        this.awayPrice = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tvHomeSelectionName);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tvHomeSelectionName)");
        this.homeSelectionName = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tvAwaySelectionName);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tvAwaySelectionName)");
        this.awaySelectionName = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.ivLockHomeB4);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.ivLockHomeB4)");
        this.homeLockIcon = (ImageView) findViewById8;
        View findViewById9 = view.findViewById(R.id.ivLockAwayB4);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.ivLockAwayB4)");
        this.awayLockIcon = (ImageView) findViewById9;
        // The four arrow views are LottieAnimationView instances. The bind code only toggles their
        // visibility; it never starts or stops an animation itself.
        View findViewById10 = view.findViewById(R.id.lavUpArrowHomeB4);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.lavUpArrowHomeB4)");
        this.homeUpArrow = (LottieAnimationView) findViewById10;
        View findViewById11 = view.findViewById(R.id.lavDownArrowHomeB4);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.lavDownArrowHomeB4)");
        this.homeDownArrow = (LottieAnimationView) findViewById11;
        View findViewById12 = view.findViewById(R.id.lavUpArrowAwayB4);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.lavUpArrowAwayB4)");
        this.awayUpArrow = (LottieAnimationView) findViewById12;
        View findViewById13 = view.findViewById(R.id.lavDownArrowAwayB4);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.lavDownArrowAwayB4)");
        this.awayDownArrow = (LottieAnimationView) findViewById13;
    }
}

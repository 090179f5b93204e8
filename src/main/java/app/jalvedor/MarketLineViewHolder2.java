/*
 * Binds one market line of an event into a recycled RecyclerView row. It picks one of four
 * sub-layouts from the adapter's event type id, then fills that layout's odds labels, prices, lock
 * icons, movement arrows, backgrounds and click listeners. The constructor looks up every view
 * once, and bind then runs per position against shared adapter state. That state is the parley
 * list for marking selected sides, the event list for the earlier copy of the line used in odds
 * comparison, and the bet type and period ids that pick the related market handed to each click
 * listener. When a price moves, an arrow and a colored background appear at once, and a
 * BackgroundUpdateTask is queued on the main looper five seconds later. Prices are truncated, not
 * rounded, to two decimals.
 */
package app.jalvedor;

import android.os.Looper;
import android.os.Handler;
import android.app.Activity;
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

import analytics.AppHelper;
import kotlin.collections.CollectionsKt;
import app.lobby.events.WagerHelpers;
import app.velderio.ui.MarketDetailAdapter;
import app.sbk.util2.OddsFormatter;
import app.util.ToastManager;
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
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Holds direct references to the views of all four sub-layouts, so bind can switch between them
 * without further lookups. Each handled event type makes exactly one sub-layout visible and hides
 * the other three. Rows with a null event or no selections show none of them.
 */
public final class MarketLineViewHolder2 extends RecyclerView.ViewHolder {
   /**
    * Adapter shared with the rest of the screen. bind reads getParleyList, getEventList,
    * getEventTypeId, betTypeId and periodId from it. The same instance goes into every click
    * listener and delayed background task this row creates.
    */
   public final MarketDetailAdapter parleyStore;
   /**
    * Default two-cell sub-layout, used for event type ids 1 and 2. The fields from here down to
    * awayDownArrow belong to it.
    */
   public final ConstraintLayout betTypeDefaultLayout;
   public final ConstraintLayout homeMarketLayout;
   public final TextView homeOddsText;
   public final TextView homePriceText;
   public final ConstraintLayout awayMarketLayout;
   public final TextView awayOddsText;
   public final TextView awayPriceText;
   public final ImageView awayLockIcon;
   public final ImageView homeLockIcon;
   public final LottieAnimationView homeUpArrow;
   public final LottieAnimationView homeDownArrow;
   public final LottieAnimationView awayUpArrow;
   public final LottieAnimationView awayDownArrow;
   /**
    * Three-way sub-layout for event type id 3, with home, away and draw cells. The fields from
    * here through drawDownArrow3 belong to it.
    */
   public final ConstraintLayout betType3Layout;
   public final ConstraintLayout homeMarketLayout3;
   public final TextView homeOddsText3;
   public final TextView homePriceText3;
   public final ConstraintLayout awayMarketLayout3;
   public final TextView awayOddsText3;
   public final TextView awayPriceText3;
   public final ConstraintLayout drawMarketLayout3;
   public final TextView drawOddsText3;
   public final TextView drawPriceText3;
   public final ImageView homeLockIcon3;
   public final ImageView awayLockIcon3;
   public final ImageView drawLockIcon3;
   public final LottieAnimationView homeUpArrow3;
   public final LottieAnimationView homeDownArrow3;
   public final LottieAnimationView awayUpArrow3;
   public final LottieAnimationView awayDownArrow3;
   public final LottieAnimationView drawUpArrow3;
   public final LottieAnimationView drawDownArrow3;
   /**
    * Single-cell sub-layout for event type id 7. The lockIcon6 field below is this layout's lock
    * icon (it is bound from R.id.ivLockB6); it does not belong to betType6Layout.
    */
   public final ConstraintLayout betType5Layout;
   public final ConstraintLayout homeMarketLayout5;
   public final TextView oddsText5;
   public final TextView priceText5;
   public final ImageView lockIcon6;
   public final LottieAnimationView upArrow5;
   public final LottieAnimationView downArrow5;
   /**
    * Two-cell sub-layout shown for event type id 5. bind only marks its odds and price labels
    * selected and sets the prices; it never sets the text of homeOddsText6 or awayOddsText6.
    */
   public final ConstraintLayout betType6Layout;
   public final ConstraintLayout homeMarketLayout6;
   public final TextView homeOddsText6;
   public final TextView homePriceText6;
   public final ConstraintLayout awayMarketLayout6;
   public final TextView awayOddsText6;
   public final TextView awayPriceText6;
   public final ImageView homeLockIcon6;
   public final ImageView awayLockIcon6;
   public final LottieAnimationView homeUpArrow6;
   public final LottieAnimationView homeDownArrow6;
   public final LottieAnimationView awayUpArrow6;
   public final LottieAnimationView awayDownArrow6;

   /**
    * Runs in a fixed order. Selected flags and base backgrounds come first, then the lookup of the
    * earlier line, then the null-event and empty-selection checks, then the per-type branch.
    * position is only forwarded to click listeners and delayed tasks. Some inputs throw and
    * propagate out of bind after the views set so far have already changed: a null handicap in
    * type 1, a missing related market in types 1 and 7, or a duplicated chosen id in type 7.
    */
   public final void bind(final MarketLine marketLine, final int position, final Event event) {
      // The line counts as locked when it is flagged locked or its status id is 2. For example, an
      // unflagged line with status 2 is still locked. Only an unflagged line with any other status
      // is open.
      final boolean isLocked = !marketLine.getIsLocked() && marketLine.getMarketlineStatusId() != 2 ? false : true;
      // All three flags start false, so a row with no parleys, or with none taken from this line,
      // shows every side unselected.
      boolean isHomeSelected = false;
      boolean isAwaySelected = false;
      boolean isDrawSelected = false;
      // An empty parley list skips the whole scan, and the flags stay false.
      if (!parleyStore.getParleyList().isEmpty()) {
         // Parleys that were picked from one of this line's selections
         List<SelectedParley> matchingParleys = new ArrayList<>();
         // The list is iterated untyped and each element is cast, so an element that is not a
         // SelectedParley throws ClassCastException.
         for (Object element : parleyStore.getParleyList()) {
            SelectedParley parley = (SelectedParley) element;
            boolean matches;
            // A parley must match both this market line id and one of this line's wager selection
            // ids. The line id check alone does not select it.
            if (parley.getWagerSelectionInfo().getMarketlineId() == marketLine.getMarketlineId()) {
               List<WagerSelection> wagerSelections = marketLine.getWagerSelections();
               // collectionSizeOrDefault only pre-sizes the list to the selection count. Every
               // selection id is collected, duplicates included.
               List<Object> selectionIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(wagerSelections, 10));
               for (WagerSelection selection : wagerSelections) {
                  selectionIds.add(selection.getWagerSelectionId());
               }
               // The id list is rebuilt for each parley whose market line id matches. With P such
               // parleys and S selections this does P times S comparisons.
               matches = selectionIds.contains(parley.getWagerSelectionInfo().getWagerSelectionId());
            } else {
               matches = false;
            }
            if (matches) {
               matchingParleys.add(parley);
            }
         }
         // Home is marked as soon as any matching parley reports a home team.
         for (SelectedParley parley : matchingParleys) {
            if (parley.getSelectedDetails().isHomeTeam()) {
               isHomeSelected = true;
               break;
            }
         }
         // Draw is marked by the isDrawAvailable flag of any matching parley. The loops are
         // independent, so one parley with both flags set marks home and draw together.
         for (SelectedParley parley : matchingParleys) {
            if (parley.getSelectedDetails().isDrawAvailable()) {
               isDrawSelected = true;
               break;
            }
         }
         // Away has no flag of its own; it is any matching parley that is neither home nor draw.
         // Example: parleys {home} and {neither} mark home and away. A single parley with both the
         // home and draw flags marks home and draw but not away.
         for (SelectedParley parley : matchingParleys) {
            if (!parley.getSelectedDetails().isDrawAvailable() && !parley.getSelectedDetails().isHomeTeam()) {
               isAwaySelected = true;
               break;
            }
         }
      }

      // Selected state goes onto the default, three-way and two-cell labels on every bind,
      // whichever sub-layout ends up visible, so hidden layouts carry it too. The single-cell
      // labels oddsText5 and priceText5 are never marked. Draw state only reaches the three-way
      // layout.
      this.homeOddsText.setSelected(isHomeSelected);
      this.homePriceText.setSelected(isHomeSelected);
      this.homeOddsText3.setSelected(isHomeSelected);
      this.homePriceText3.setSelected(isHomeSelected);
      this.homeOddsText6.setSelected(isHomeSelected);
      this.homePriceText6.setSelected(isHomeSelected);
      this.drawOddsText3.setSelected(isDrawSelected);
      this.drawPriceText3.setSelected(isDrawSelected);
      this.awayOddsText3.setSelected(isAwaySelected);
      this.awayPriceText3.setSelected(isAwaySelected);
      this.awayOddsText.setSelected(isAwaySelected);
      this.awayPriceText.setSelected(isAwaySelected);
      this.awayOddsText6.setSelected(isAwaySelected);
      this.awayPriceText6.setSelected(isAwaySelected);
      // Base backgrounds: the selected drawable for a side found in the parley list, else the
      // plain rectangle. They apply when the price did not move, and they are also the drawable
      // each delayed task receives.
      final int homeOddsBackground = isHomeSelected ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
      final int awayOddsBackground = isAwaySelected ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
      final int drawOddsBackground = isDrawSelected ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;

      // Previously shown version of this line, used to detect odds movement
      MarketLine parentMarketLine = null;
      // Elements are cast to MarketLine, and the first with the same market line id wins. If none
      // matches, every comparison step below is skipped, so no arrows appear and the base
      // backgrounds are used.
      for (Object element : this.parleyStore.getEventList()) {
         MarketLine line = (MarketLine) element;
         if (line.getMarketlineId() == marketLine.getMarketlineId()) {
            parentMarketLine = line;
            break;
         }
      }
      // These returns come after the selected state is set. They hide every layout first, so a
      // recycled row shows nothing from its previous bind.
      if (event == null) {
         hideAllLayouts();
         return;
      }
      // A line with an empty selection list is handled like a null event. The comparison line
      // found above is simply not used.
      if (marketLine.getWagerSelections().isEmpty()) {
         hideAllLayouts();
         return;
      }

      // Dispatch is on the adapter's event type id, not on anything in the line. Handled ids are
      // 1, 2, 3, 5 and 7. Any other id returns without touching visibility, so whichever
      // sub-layout a previous bind showed stays on screen.
      int eventTypeId = this.parleyStore.getEventTypeId();
      switch (eventTypeId) {
         // Type 1: default layout, with home at selection id 1 and away at id 2. Handicaps are
         // turned into text by OddsFormatter.formatNumber.
         case 1: {
            Views.show(betTypeDefaultLayout);
            Views.hide(betType3Layout);
            Views.hide(betType5Layout);
            Views.hide(betType6Layout);
            WagerSelection homeTeam = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               // The side is decided by selection id, not by list position. If an id occurs twice,
               // the first occurrence is used.
               if (selection.getSelectionId() == 1) {
                  homeTeam = selection;
                  break;
               }
            }
            WagerSelection awayTeam = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 2) {
                  awayTeam = selection;
                  break;
               }
            }
            // Odds labels are set only when both sides exist; otherwise both labels keep the text
            // from an earlier bind.
            if (homeTeam != null && awayTeam != null) {
               Double homeHandicap = homeTeam.getHandicap();
               Double awayHandicap = awayTeam.getHandicap();
               // A null handicap on either side throws NullPointerException here, before the lock
               // state, prices or listeners are updated.
               Objects.requireNonNull(homeHandicap);
               String homeHandicapText = OddsFormatter.formatNumber(homeHandicap);
               Objects.requireNonNull(awayHandicap);
               // The comparison is on formatted strings, not doubles, so two values that format
               // alike count as equal. A formatted "0" on either side falls through to the plain
               // branch.
               if (Objects.equals(homeHandicapText, OddsFormatter.formatNumber(awayHandicap))
                     && !Objects.equals(OddsFormatter.formatNumber(homeHandicap), "0")
                     && !Objects.equals(OddsFormatter.formatNumber(awayHandicap), "0")) {
                  // Same non-zero line on both sides: prefix the two sides with opposite signs
                  if (kotlin.text.StringsKt.contains(OddsFormatter.formatNumber(homeHandicap), "-", false)) {
                     // The formatted home text already contains a minus. Home gets the "+%s"
                     // pattern and away the "-%s" pattern, each passed with its formatted handicap
                     // and target view to WagerHelpers.setFormattedText.
                     WagerHelpers.setFormattedText(new Object[]{OddsFormatter.formatNumber(homeHandicap)}, 1, "+%s", "format(format, *args)", homeOddsText);
                     WagerHelpers.setFormattedText(new Object[]{OddsFormatter.formatNumber(awayHandicap)}, 1, "-%s", "format(format, *args)", awayOddsText);
                  } else {
                     String awayOddText;
                     // Neither side's text has a minus here. A positive home handicap gets "-" and
                     // away "+"; zero or less gives home "+" and away "-". Example: both sides at
                     // 1.5 put "-" before the home text and "+" before the away text.
                     if (homeHandicap > 0.0) {
                        WagerHelpers.setFormattedText(new Object[]{OddsFormatter.formatNumber(homeHandicap)}, 1, "-%s", "format(format, *args)", homeOddsText);
                        // The away text is built locally with String.format and set after this
                        // branch, while the home text goes through WagerHelpers.
                        awayOddText = String.format("+%s", OddsFormatter.formatNumber(awayHandicap.doubleValue()));
                     } else {
                        WagerHelpers.setFormattedText(new Object[]{OddsFormatter.formatNumber(homeHandicap)}, 1, "+%s", "format(format, *args)", homeOddsText);
                        awayOddText = String.format("-%s", OddsFormatter.formatNumber(awayHandicap.doubleValue()));
                     }
                     awayOddsText.setText(awayOddText);
                  }
               } else {
                  // Unequal or zero handicaps are shown exactly as formatted, with no sign added.
                  homeOddsText.setText(OddsFormatter.formatNumber(homeHandicap.doubleValue()));
                  awayOddsText.setText(OddsFormatter.formatNumber(awayHandicap));
               }
            }
            // A locked line returns before prices, arrows, backgrounds and click listeners are
            // set. Click listeners are cleared; backgrounds from an earlier bind stay in place.
            if (isLocked) {
               this.homeMarketLayout.setOnClickListener(null);
               this.awayMarketLayout.setOnClickListener(null);
               Views.show(awayLockIcon);
               Views.show(homeLockIcon);
               // Price labels are hidden, not cleared. The unlocked path sets their text again
               // before showing them.
               Views.hide(homePriceText);
               Views.hide(awayPriceText);
               return;
            }
            // The unlocked path undoes the lock icons and hidden prices first, because a recycled
            // row may come from a locked bind.
            Views.hide(awayLockIcon);
            Views.hide(homeLockIcon);
            Views.show(homePriceText);
            Views.show(awayPriceText);
            double homeOdds;
            String homePrice;
            if (homeTeam != null) {
               // Price pipeline: the double becomes a String, goes through
               // PriceNumbers.toDecimalText into a BigDecimal, is cut to two places with
               // RoundingMode.DOWN, then is formatted with grouping. Example: text that parses as
               // 1.987 shows "1.98", not "1.99", and 1234.5 shows "1,234.50".
               homeOdds = homeTeam.getOdds();
               String price = String.valueOf(homeOdds);
               // A new DecimalFormat is built for each price. Locale.ENGLISH fixes "." as the
               // decimal mark and "," as the grouping mark on any device locale.
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  homePrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  homePrice = format.format(BigDecimal.ZERO);
               }
            } else {
               // Without a home selection the price is empty and the odds are 0.0. If the earlier
               // line still has a home price, that price is compared against this 0.0.
               homeOdds = 0.0;
               homePrice = "";
            }
            homePriceText.setText(homePrice);
            // The away defaults are set at declaration and mean the same as the home else branch:
            // 0.0 odds and an empty price when the away selection is missing.
            double awayOdds = 0.0;
            String awayPrice = "";
            if (awayTeam != null) {
               awayOdds = awayTeam.getOdds();
               String price = String.valueOf(awayOdds);
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  awayPrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  awayPrice = format.format(BigDecimal.ZERO);
               }
            }
            awayPriceText.setText(awayPrice);
            // The movement flags stay false unless an earlier line exists and holds the same
            // selection id; in that case the base backgrounds are used unchanged.
            boolean homeChanged = false;
            boolean homeDropped = false;
            boolean awayChanged = false;
            boolean awayDropped = false;
            if (parentMarketLine != null) {
               WagerSelection prevHomeSelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 1) {
                     prevHomeSelection = selection;
                     break;
                  }
               }
               // The earlier odds stay boxed, so a missing earlier selection shows up as null and
               // skips the comparison.
               Double prevHomeOdds = prevHomeSelection != null ? prevHomeSelection.getOdds() : null;
               WagerSelection prevAwaySelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 2) {
                     prevAwaySelection = selection;
                     break;
                  }
               }
               Double prevAwayOdds = prevAwaySelection != null ? prevAwaySelection.getOdds() : null;
               // Flash the arrow of a moved price and reset it after five seconds
               if (prevHomeOdds != null) {
                  // A Double compared with a double is unboxed, so values are compared, not
                  // references. Example: earlier 1.90 and now 1.85 means changed and dropped.
                  // Earlier 1.85 and now 1.90 means changed but not dropped. Equal values change
                  // nothing.
                  homeChanged = prevHomeOdds != homeOdds;
                  if (homeChanged) {
                     homeDropped = prevHomeOdds > homeOdds;
                     // Exactly one of the two arrows is passed true: the down arrow when the price
                     // fell, the up arrow when it rose.
                     OddsArrows.showArrow(homeDownArrow, homeDropped);
                     OddsArrows.showArrow(homeUpArrow, !homeDropped);
                     // A new main-looper Handler posts a BackgroundUpdateTask 5000 ms later with
                     // the base background, the adapter and this position. The last integer
                     // differs at each call site. Each bind that sees a moved price queues another
                     // task.
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, homeOddsBackground, this.parleyStore, position, 0), 5000L);
                  }
               }
               if (prevAwayOdds != null) {
                  awayChanged = prevAwayOdds != awayOdds;
                  if (awayChanged) {
                     awayDropped = prevAwayOdds > awayOdds;
                     OddsArrows.showArrow(awayDownArrow, awayDropped);
                     OddsArrows.showArrow(awayUpArrow, !awayDropped);
                     // The away side follows the same steps as home, with its own arrows, its base
                     // background and its own last integer.
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, awayOddsBackground, this.parleyStore, position, 5), 5000L);
                  }
               }
            }
            ToastManager tracker;
            Activity activity;
            // A moved price replaces the base drawable: a fall uses the down drawables and a rise
            // the up ones, each with a _selected variant when the side is in the parley. Example:
            // a selected home side whose price fell gets n8sbk_market_rect_mkt_down_selected.
            int homeBackground = homeOddsBackground;
            if (homeChanged) {
               homeBackground = homeDropped
                     ? (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            // The drawable is resolved against the shared tracker's activity, or the row's own
            // context when there is none.
            this.homeMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), homeBackground));
            int awayBackground = awayOddsBackground;
            if (awayChanged) {
               // Same rule for away, driven by awayDropped and isAwaySelected.
               awayBackground = awayDropped
                     ? (isAwaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isAwaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            this.awayMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), awayBackground));
            // The related market is the first of the event's lines whose bet type and period equal
            // the adapter's betTypeId and periodId. It is passed to both listeners, whichever line
            // this row shows.
            MarketLine relatedMarket = null;
            for (MarketLine line : event.getMarketLines()) {
               if (line.getBetTypeId() == this.parleyStore.betTypeId && line.getPeriodId() == this.parleyStore.periodId) {
                  relatedMarket = line;
                  break;
               }
            }
            // In type 1 a missing related market throws NoSuchElementException. By then prices and
            // backgrounds are set, but no listener has been attached in this bind.
            if (relatedMarket == null) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            // Only a side that exists gets a new JalveDorClickListener, with 9 for home and 10 for
            // away as the last argument. A missing side's cell keeps whatever listener it had
            // before.
            if (homeTeam != null) {
               this.homeMarketLayout.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, homeTeam, relatedMarket, this, position, 9));
            }
            if (awayTeam == null) {
               return;
            }
            this.awayMarketLayout.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, awayTeam, relatedMarket, this, position, 10));
            return;
         }
         // Type 2 uses the same default layout and the same steps as type 1, but with selection
         // ids 3 and 4. Its labels come from OddsFormatter.formatSelectionWithHandicap, which
         // takes the whole selection and not just the handicap.
         case 2: {
            Views.show(betTypeDefaultLayout);
            Views.hide(betType3Layout);
            Views.hide(betType5Layout);
            Views.hide(betType6Layout);
            WagerSelection homeTeam = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 3) {
                  homeTeam = selection;
                  break;
               }
            }
            WagerSelection awayTeam = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 4) {
                  awayTeam = selection;
                  break;
               }
            }
            if (homeTeam != null && awayTeam != null) {
               OddsFormatter formatter = OddsFormatter.INSTANCE;
               homeOddsText.setText(formatter.formatSelectionWithHandicap(homeTeam));
               awayOddsText.setText(formatter.formatSelectionWithHandicap(awayTeam));
            }
            // Lock handling is the same as in type 1: the listeners of both default cells are
            // cleared, the lock icons shown and the prices hidden.
            if (isLocked) {
               this.homeMarketLayout.setOnClickListener(null);
               this.awayMarketLayout.setOnClickListener(null);
               Views.show(awayLockIcon);
               Views.show(homeLockIcon);
               Views.hide(homePriceText);
               Views.hide(awayPriceText);
               return;
            }
            Views.hide(awayLockIcon);
            Views.hide(homeLockIcon);
            Views.show(homePriceText);
            Views.show(awayPriceText);
            double homeOdds;
            String homePrice;
            if (homeTeam != null) {
               homeOdds = homeTeam.getOdds();
               String price = String.valueOf(homeOdds);
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  homePrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  homePrice = format.format(BigDecimal.ZERO);
               }
            } else {
               homeOdds = 0.0;
               homePrice = "";
            }
            homePriceText.setText(homePrice);
            double awayOdds = 0.0;
            String awayPrice = "";
            if (awayTeam != null) {
               awayOdds = awayTeam.getOdds();
               String price = String.valueOf(awayOdds);
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  awayPrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  awayPrice = format.format(BigDecimal.ZERO);
               }
            }
            awayPriceText.setText(awayPrice);
            boolean homeChanged = false;
            boolean homeDropped = false;
            boolean awayChanged = false;
            boolean awayDropped = false;
            if (parentMarketLine != null) {
               WagerSelection prevHomeSelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 3) {
                     prevHomeSelection = selection;
                     break;
                  }
               }
               Double prevHomeOdds = prevHomeSelection != null ? prevHomeSelection.getOdds() : null;
               WagerSelection prevAwaySelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 4) {
                     prevAwaySelection = selection;
                     break;
                  }
               }
               Double prevAwayOdds = prevAwaySelection != null ? prevAwaySelection.getOdds() : null;
               if (prevHomeOdds != null) {
                  homeChanged = prevHomeOdds != homeOdds;
                  if (homeChanged) {
                     homeDropped = prevHomeOdds > homeOdds;
                     OddsArrows.showArrow(homeDownArrow, homeDropped);
                     OddsArrows.showArrow(homeUpArrow, !homeDropped);
                     // Delayed tasks in this type carry 6 for home and 7 for away as their last
                     // argument; the listeners below carry 11 and 12.
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, homeOddsBackground, this.parleyStore, position, 6), 5000L);
                  }
               }
               if (prevAwayOdds != null) {
                  awayChanged = prevAwayOdds != awayOdds;
                  if (awayChanged) {
                     awayDropped = prevAwayOdds > awayOdds;
                     OddsArrows.showArrow(awayDownArrow, awayDropped);
                     OddsArrows.showArrow(awayUpArrow, !awayDropped);
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, awayOddsBackground, this.parleyStore, position, 7), 5000L);
                  }
               }
            }
            ToastManager tracker;
            Activity activity;
            int homeBackground = homeOddsBackground;
            if (homeChanged) {
               homeBackground = homeDropped
                     ? (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            this.homeMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), homeBackground));
            int awayBackground = awayOddsBackground;
            if (awayChanged) {
               awayBackground = awayDropped
                     ? (isAwaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isAwaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            this.awayMarketLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), awayBackground));
            // Unlike type 1, every matching line is collected and the first is taken with
            // firstOrNull. When nothing matches, null is passed as the related market instead of
            // throwing.
            List<MarketLine> matchingLines = new ArrayList<>();
            for (MarketLine line : event.getMarketLines()) {
               if (line.getBetTypeId() == this.parleyStore.betTypeId && line.getPeriodId() == this.parleyStore.periodId) {
                  matchingLines.add(line);
               }
            }
            MarketLine relatedMarket = CollectionsKt.firstOrNull(matchingLines);
            if (homeTeam != null) {
               this.homeMarketLayout.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, homeTeam, relatedMarket, this, position, 11));
            }
            if (awayTeam == null) {
               return;
            }
            this.awayMarketLayout.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, awayTeam, relatedMarket, this, position, 12));
            return;
         }
         // Type 3: three-way layout with home at selection id 5, away at 6 and draw at 7. The draw
         // cell uses the draw flag and the draw base background computed at the top.
         case 3: {
            Views.hide(betTypeDefaultLayout);
            Views.show(betType3Layout);
            Views.hide(betType5Layout);
            Views.hide(betType6Layout);
            WagerSelection homeB3Team = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 5) {
                  homeB3Team = selection;
                  break;
               }
            }
            WagerSelection awayB3Team = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 6) {
                  awayB3Team = selection;
                  break;
               }
            }
            WagerSelection drawB3Team = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 7) {
                  drawB3Team = selection;
                  break;
               }
            }
            // Show the handicap, or the selection name when there is none
            if (homeB3Team != null) {
               // The handicap is read as an Object, so toString shows either it or the selection
               // name. Only null falls back to the name; a handicap of 0.0 still shows "0.0", and
               // 2.5 shows "2.5".
               Object handicap = homeB3Team.getHandicap();
               this.homeOddsText3.setText((handicap == null ? homeB3Team.getSelectionName() : handicap).toString());
            }
            if (awayB3Team != null) {
               Object handicap = awayB3Team.getHandicap();
               this.awayOddsText3.setText((handicap == null ? awayB3Team.getSelectionName() : handicap).toString());
            }
            if (drawB3Team != null) {
               Object handicap = drawB3Team.getHandicap();
               this.drawOddsText3.setText((handicap == null ? drawB3Team.getSelectionName() : handicap).toString());
            }
            // One check locks all three cells at once. The labels set just above stay visible
            // beside the lock icons.
            if (isLocked) {
               this.homeMarketLayout3.setOnClickListener(null);
               this.awayMarketLayout3.setOnClickListener(null);
               this.drawMarketLayout3.setOnClickListener(null);
               Views.show(this.homeLockIcon3);
               Views.show(this.drawLockIcon3);
               Views.show(this.awayLockIcon3);
               Views.hide(this.drawPriceText3);
               Views.hide(this.awayPriceText3);
               Views.hide(this.homePriceText3);
               return;
            }
            Views.hide(this.homeLockIcon3);
            Views.hide(this.drawLockIcon3);
            Views.hide(this.awayLockIcon3);
            Views.show(this.drawPriceText3);
            Views.show(this.awayPriceText3);
            Views.show(this.homePriceText3);
            // All three prices use the same truncating format. A missing selection gives 0.0 odds
            // and an empty price, just as in the two-side types.
            double homeB3;
            String homePrice;
            if (homeB3Team != null) {
               homeB3 = homeB3Team.getOdds();
               String price = String.valueOf(homeB3);
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  homePrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  homePrice = format.format(BigDecimal.ZERO);
               }
            } else {
               homeB3 = 0.0;
               homePrice = "";
            }
            this.homePriceText3.setText(homePrice);
            double awayB3;
            String awayPrice;
            if (awayB3Team != null) {
               awayB3 = awayB3Team.getOdds();
               String price = String.valueOf(awayB3);
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  awayPrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  awayPrice = format.format(BigDecimal.ZERO);
               }
            } else {
               awayB3 = 0.0;
               awayPrice = "";
            }
            this.awayPriceText3.setText(awayPrice);
            double drawB3 = 0.0;
            String drawPrice = "";
            if (drawB3Team != null) {
               drawB3 = drawB3Team.getOdds();
               String price = String.valueOf(drawB3);
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  drawPrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  drawPrice = format.format(BigDecimal.ZERO);
               }
            }
            this.drawPriceText3.setText(drawPrice);
            boolean homeChanged = false;
            boolean homeDropped = false;
            boolean awayChanged = false;
            boolean awayDropped = false;
            boolean drawChanged = false;
            boolean drawDropped = false;
            // Each of the three cells is compared on its own against the earlier line's selection
            // with the same id, so one cell can flash while the others stay on their base
            // backgrounds.
            if (parentMarketLine != null) {
               WagerSelection prevHomeSelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 5) {
                     prevHomeSelection = selection;
                     break;
                  }
               }
               Double prevHomeOdds = prevHomeSelection != null ? prevHomeSelection.getOdds() : null;
               WagerSelection prevAwaySelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 6) {
                     prevAwaySelection = selection;
                     break;
                  }
               }
               Double prevAwayOdds = prevAwaySelection != null ? prevAwaySelection.getOdds() : null;
               WagerSelection prevDrawSelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 7) {
                     prevDrawSelection = selection;
                     break;
                  }
               }
               Double prevDrawOdds = prevDrawSelection != null ? prevDrawSelection.getOdds() : null;
               if (prevHomeOdds != null) {
                  homeChanged = prevHomeOdds != homeB3;
                  if (homeChanged) {
                     homeDropped = prevHomeOdds > homeB3;
                     OddsArrows.showArrow(this.homeDownArrow3, homeDropped);
                     OddsArrows.showArrow(this.homeUpArrow3, !homeDropped);
                     // Tasks in this type carry 8 for home, 9 for away and 1 for draw. The draw
                     // task gets drawOddsBackground.
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, homeOddsBackground, this.parleyStore, position, 8), 5000L);
                  }
               }
               if (prevAwayOdds != null) {
                  awayChanged = prevAwayOdds != awayB3;
                  if (awayChanged) {
                     awayDropped = prevAwayOdds > awayB3;
                     OddsArrows.showArrow(this.awayDownArrow3, awayDropped);
                     OddsArrows.showArrow(this.awayUpArrow3, !awayDropped);
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, awayOddsBackground, this.parleyStore, position, 9), 5000L);
                  }
               }
               if (prevDrawOdds != null) {
                  drawChanged = prevDrawOdds != drawB3;
                  if (drawChanged) {
                     drawDropped = prevDrawOdds > drawB3;
                     OddsArrows.showArrow(this.drawDownArrow3, drawDropped);
                     OddsArrows.showArrow(this.drawUpArrow3, !drawDropped);
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, drawOddsBackground, this.parleyStore, position, 1), 5000L);
                  }
               }
            }
            ToastManager tracker;
            Activity activity;
            int homeBackground = homeOddsBackground;
            if (homeChanged) {
               homeBackground = homeDropped
                     ? (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            this.homeMarketLayout3.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), homeBackground));
            int awayBackground = awayOddsBackground;
            if (awayChanged) {
               awayBackground = awayDropped
                     ? (isAwaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isAwaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            this.awayMarketLayout3.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), awayBackground));
            // The draw background follows the same up/down rule, using isDrawSelected for the
            // _selected variants.
            int drawBackground = drawOddsBackground;
            if (drawChanged) {
               drawBackground = drawDropped
                     ? (isDrawSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isDrawSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            this.drawMarketLayout3.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), drawBackground));
            List<MarketLine> matchingLines = new ArrayList<>();
            for (MarketLine line : event.getMarketLines()) {
               if (line.getBetTypeId() == this.parleyStore.betTypeId && line.getPeriodId() == this.parleyStore.periodId) {
                  matchingLines.add(line);
               }
            }
            // As in type 2, no match leaves the related market null rather than throwing.
            MarketLine relatedMarket = CollectionsKt.firstOrNull(matchingLines);
            if (homeB3Team != null) {
               // Listeners carry 0, 1 and 2 for home, away and draw. A missing selection leaves
               // its cell's earlier listener in place.
               this.homeMarketLayout3.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, homeB3Team, relatedMarket, this, position, 0));
            }
            if (awayB3Team != null) {
               this.awayMarketLayout3.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, awayB3Team, relatedMarket, this, position, 1));
            }
            if (drawB3Team == null) {
               return;
            }
            this.drawMarketLayout3.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, drawB3Team, relatedMarket, this, position, 2));
            return;
         }
         // Type 5 shows betType6Layout, with home at selection id 10 and away at 11. Its odds
         // labels get no text here, and the lock check runs before any price work.
         case 5: {
            Views.hide(betTypeDefaultLayout);
            Views.hide(betType3Layout);
            Views.hide(betType5Layout);
            Views.show(betType6Layout);
            WagerSelection homeB6 = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 10) {
                  homeB6 = selection;
                  break;
               }
            }
            WagerSelection awayB6 = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 11) {
                  awayB6 = selection;
                  break;
               }
            }
            // A locked line clears both listeners, shows the lock icons and hides the prices, and
            // returns without changing backgrounds.
            if (isLocked) {
               this.homeMarketLayout6.setOnClickListener(null);
               this.awayMarketLayout6.setOnClickListener(null);
               Views.show(this.homeLockIcon6);
               Views.show(this.awayLockIcon6);
               Views.hide(this.homePriceText6);
               Views.hide(this.awayPriceText6);
               return;
            }
            Views.hide(this.homeLockIcon6);
            Views.hide(this.awayLockIcon6);
            Views.show(this.homePriceText6);
            Views.show(this.awayPriceText6);
            double homeOdds;
            String homePrice;
            if (homeB6 != null) {
               homeOdds = homeB6.getOdds();
               String price = String.valueOf(homeOdds);
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  homePrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  homePrice = format.format(BigDecimal.ZERO);
               }
            } else {
               homeOdds = 0.0;
               homePrice = "";
            }
            this.homePriceText6.setText(homePrice);
            double awayOdds = 0.0;
            String awayPrice = "";
            if (awayB6 != null) {
               awayOdds = awayB6.getOdds();
               String price = String.valueOf(awayOdds);
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               try {
                  awayPrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  awayPrice = format.format(BigDecimal.ZERO);
               }
            }
            this.awayPriceText6.setText(awayPrice);
            boolean homeChanged = false;
            boolean homeDropped = false;
            boolean awayChanged = false;
            boolean awayDropped = false;
            if (parentMarketLine != null) {
               WagerSelection prevHomeSelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 10) {
                     prevHomeSelection = selection;
                     break;
                  }
               }
               Double prevHomeOdds = prevHomeSelection != null ? prevHomeSelection.getOdds() : null;
               WagerSelection prevAwaySelection = null;
               for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == 11) {
                     prevAwaySelection = selection;
                     break;
                  }
               }
               Double prevAwayOdds = prevAwaySelection != null ? prevAwaySelection.getOdds() : null;
               if (prevHomeOdds != null) {
                  homeChanged = prevHomeOdds != homeOdds;
                  if (homeChanged) {
                     homeDropped = prevHomeOdds > homeOdds;
                     OddsArrows.showArrow(this.homeDownArrow6, homeDropped);
                     OddsArrows.showArrow(this.homeUpArrow6, !homeDropped);
                     // Tasks in this type carry 2 for home and 3 for away; the listeners below
                     // carry 3 and 4.
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, homeOddsBackground, this.parleyStore, position, 2), 5000L);
                  }
               }
               if (prevAwayOdds != null) {
                  awayChanged = prevAwayOdds != awayOdds;
                  if (awayChanged) {
                     awayDropped = prevAwayOdds > awayOdds;
                     OddsArrows.showArrow(this.awayDownArrow6, awayDropped);
                     OddsArrows.showArrow(this.awayUpArrow6, !awayDropped);
                     new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, awayOddsBackground, this.parleyStore, position, 3), 5000L);
                  }
               }
            }
            ToastManager tracker;
            Activity activity;
            int homeBackground = homeOddsBackground;
            if (homeChanged) {
               homeBackground = homeDropped
                     ? (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            this.homeMarketLayout6.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), homeBackground));
            int awayBackground = awayOddsBackground;
            if (awayChanged) {
               awayBackground = awayDropped
                     ? (isAwaySelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                     : (isAwaySelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
            }
            tracker = AppHelper.getSharedInstance();
            activity = tracker != null ? tracker.getActivity() : null;
            this.awayMarketLayout6.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), awayBackground));
            List<MarketLine> matchingLines = new ArrayList<>();
            for (MarketLine line : event.getMarketLines()) {
               if (line.getBetTypeId() == this.parleyStore.betTypeId && line.getPeriodId() == this.parleyStore.periodId) {
                  matchingLines.add(line);
               }
            }
            MarketLine relatedMarket = CollectionsKt.firstOrNull(matchingLines);
            if (homeB6 != null) {
               this.homeMarketLayout6.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, homeB6, relatedMarket, this, position, 3));
            }
            if (awayB6 == null) {
               return;
            }
            this.awayMarketLayout6.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, awayB6, relatedMarket, this, position, 4));
            return;
         }
         // Type 7: single-cell betType5Layout showing one selection chosen from ids 39 to 42. The
         // group market is looked up first, and if it is missing the exception is thrown before
         // any label is set.
         case 7: {
            Views.hide(betTypeDefaultLayout);
            Views.hide(betType3Layout);
            Views.show(betType5Layout);
            Views.hide(betType6Layout);
            MarketLine groupMarket = null;
            for (MarketLine line : event.getMarketLines()) {
               if (line.getBetTypeId() == this.parleyStore.betTypeId && line.getPeriodId() == this.parleyStore.periodId) {
                  groupMarket = line;
                  break;
               }
            }
            if (groupMarket == null) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            // First of the selection ids 42, 41, 40, 39 present on this line, or -1
            int homeOddsSelectionId = -1;
            // The labeled break leaves both loops on the first hit, trying 42 first. Example: a
            // line holding ids 39 and 41 gives 41, and a line with none of the four gives -1.
            search:
            for (int candidateId : new int[]{42, 41, 40, 39}) {
               for (WagerSelection selection : marketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == candidateId) {
                     homeOddsSelectionId = candidateId;
                     break search;
                  }
               }
            }
            // True exactly when the chosen id is not -1, since that id was just found among these
            // same selections.
            boolean hasHomeOddsSelection = false;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == homeOddsSelectionId) {
                  hasHomeOddsSelection = true;
                  break;
               }
            }
            if (hasHomeOddsSelection) {
               WagerSelection homeOddsWagerSelection = null;
               boolean found = false;
               // Requires exactly one selection with the chosen id. A second one throws
               // IllegalArgumentException, which also ends bind.
               for (WagerSelection selection : marketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == homeOddsSelectionId) {
                     if (found) {
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                     }
                     found = true;
                     homeOddsWagerSelection = selection;
                  }
               }
               if (!found) {
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }
               // String.valueOf receives the boxed handicap, so a null handicap shows as the text
               // "null".
               this.oddsText5.setText(String.valueOf(homeOddsWagerSelection.getHandicap()));
               // The price is set here even for a locked line. The lock path below hides it but
               // leaves the text in the label.
               String price = String.valueOf(homeOddsWagerSelection.getOdds());
               Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
               String formattedPrice;
               try {
                  formattedPrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
               } catch (NumberFormatException e) {
                  formattedPrice = format.format(BigDecimal.ZERO);
               }
               this.priceText5.setText(formattedPrice);
            }
            // The lock path only clears the single cell's listener and swaps the price label for
            // lockIcon6. The handicap label set above stays.
            if (isLocked) {
               this.homeMarketLayout5.setOnClickListener(null);
               Views.show(this.lockIcon6);
               Views.hide(this.priceText5);
               return;
            }
            Views.hide(this.lockIcon6);
            Views.show(this.priceText5);
            View marketView = this.homeMarketLayout5;
            // With none of ids 39 to 42 on the line, the price, arrows and background are skipped,
            // while the price label is still made visible with whatever text it held.
            if (homeOddsSelectionId != -1) {
               WagerSelection activeSelection = null;
               for (WagerSelection selection : marketLine.getWagerSelections()) {
                  if (selection.getSelectionId() == homeOddsSelectionId) {
                     activeSelection = selection;
                     break;
                  }
               }
               // The chosen id was taken from these same selections, so this lookup finds the
               // selection located earlier.
               if (activeSelection == null) {
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }
               double activeOdds = 0.0;
               String activePrice = "";
               if (homeOddsSelectionId != -1) {
                  activeOdds = activeSelection.getOdds();
                  String price = String.valueOf(activeOdds);
                  Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
                  try {
                     activePrice = format.format(new BigDecimal(PriceNumbers.toDecimalText(price)).setScale(2, RoundingMode.DOWN));
                  } catch (NumberFormatException e) {
                     activePrice = format.format(BigDecimal.ZERO);
                  }
               }
               this.priceText5.setText(activePrice);
               boolean oddsChanged = false;
               boolean oddsDropped = false;
               // The comparison uses the earlier line's selection with the same chosen id. If the
               // earlier line carried only a different id from 39 to 42, nothing is compared and
               // no arrow shows.
               if (parentMarketLine != null) {
                  WagerSelection prevSelection = null;
                  for (WagerSelection selection : parentMarketLine.getWagerSelections()) {
                     if (selection.getSelectionId() == homeOddsSelectionId) {
                        prevSelection = selection;
                        break;
                     }
                  }
                  Double prevOdds = prevSelection != null ? prevSelection.getOdds() : null;
                  if (prevOdds != null) {
                     oddsChanged = prevOdds != activeOdds;
                     if (oddsChanged) {
                        oddsDropped = prevOdds > activeOdds;
                        OddsArrows.showArrow(this.downArrow5, oddsDropped);
                        OddsArrows.showArrow(this.upArrow5, !oddsDropped);
                        // This task carries 4 and the home base background; the cell's selected
                        // state is taken from isHomeSelected.
                        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundUpdateTask(this, homeOddsBackground, this.parleyStore, position, 4), 5000L);
                     }
                  }
               }
               // The single cell is colored by the home flags: homeOddsBackground when the price
               // is unchanged, otherwise the up/down drawables with the isHomeSelected variant.
               int background = homeOddsBackground;
               if (oddsChanged) {
                  background = oddsDropped
                        ? (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_down_selected : R.drawable.n8sbk_market_rect_mkt_down)
                        : (isHomeSelected ? R.drawable.n8sbk_market_rect_mkt_up_selected : R.drawable.n8sbk_market_rect_mkt_up);
               }
               ToastManager tracker = AppHelper.getSharedInstance();
               Activity activity = tracker != null ? tracker.getActivity() : null;
               marketView.setBackground(androidx.core.content.ContextCompat.getDrawable(activity != null ? activity : this.itemView.getContext(), background));
            }
            // Any of the ids 39, 40, 41 and 42 that is missing is skipped.
            // Each setOnClickListener replaces the previous one on the same view, so the listener
            // for the highest id present is the one left.
            WagerSelection clickSelection = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 39) {
                  clickSelection = selection;
                  break;
               }
            }
            if (clickSelection != null) {
               // Each listener gets the group market found at the start, with 5 to 8 for ids 39 to
               // 42.
               marketView.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, clickSelection, groupMarket, this, position, 5));
            }
            clickSelection = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 40) {
                  clickSelection = selection;
                  break;
               }
            }
            if (clickSelection != null) {
               marketView.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, clickSelection, groupMarket, this, position, 6));
            }
            clickSelection = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 41) {
                  clickSelection = selection;
                  break;
               }
            }
            if (clickSelection != null) {
               marketView.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, clickSelection, groupMarket, this, position, 7));
            }
            clickSelection = null;
            for (WagerSelection selection : marketLine.getWagerSelections()) {
               if (selection.getSelectionId() == 42) {
                  clickSelection = selection;
                  break;
               }
            }
            if (clickSelection != null) {
               marketView.setOnClickListener(new JalveDorClickListener(this.parleyStore, event, marketLine, clickSelection, groupMarket, this, position, 8));
            }
            return;
         }
         default:
            // Unhandled type ids change nothing further: no visibility, price, background or
            // listener is touched.
            return;
      }
   }

   /**
    * Only visibility changes here. Texts, listeners and backgrounds inside the hidden layouts keep
    * their values until a later bind.
    */
   private void hideAllLayouts() {
      Views.hide(betTypeDefaultLayout);
      Views.hide(betType3Layout);
      Views.hide(betType5Layout);
      Views.hide(betType6Layout);
   }

   /**
    * Resolves every child view once by id and casts it. A view of another type fails here with
    * ClassCastException. An id missing from the inflated view leaves its field null, and any later
    * bind that touches that field throws.
    */
   public MarketLineViewHolder2(MarketDetailAdapter parleyStore, View view) {
      super(view);
      // The adapter is kept for every later bind of this holder and handed on to its listeners and
      // delayed tasks.
      this.parleyStore = parleyStore;
      // Views of the default layout, used by event types 1 and 2.
      View findViewById = view.findViewById(R.id.clBetTypeDefault);
      this.betTypeDefaultLayout = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.clHomeMarketBetTypeDefault);
      this.homeMarketLayout = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.tvHomeOddsBDefault);
      this.homeOddsText = (TextView)findViewById;
      findViewById = view.findViewById(R.id.tvHomePriceBDefault);
      this.homePriceText = (TextView)findViewById;
      findViewById = view.findViewById(R.id.clAwayMarketBetTypeDefault);
      this.awayMarketLayout = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.tvAwayOddsBDefault);
      this.awayOddsText = (TextView)findViewById;
      findViewById = view.findViewById(R.id.tvAwayPriceBDefault);
      this.awayPriceText = (TextView)findViewById;
      findViewById = view.findViewById(R.id.ivLockAwayDefault);
      this.awayLockIcon = (ImageView)findViewById;
      findViewById = view.findViewById(R.id.ivLockHomeDefault);
      this.homeLockIcon = (ImageView)findViewById;
      findViewById = view.findViewById(R.id.lavUpArrowHomeBDefault);
      this.homeUpArrow = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavDownArrowHomeBDefault);
      this.homeDownArrow = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavUpArrowAwayBDefault);
      this.awayUpArrow = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavDownArrowAwayBDefault);
      this.awayDownArrow = (LottieAnimationView)findViewById;
      // Views of the three-way layout, used by event type 3.
      findViewById = view.findViewById(R.id.clBetType3);
      this.betType3Layout = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.clHomeMarketBetType3);
      this.homeMarketLayout3 = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.tvHomeOddsB3);
      this.homeOddsText3 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.tvHomePriceB3);
      this.homePriceText3 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.clAwayMarketBetType3);
      this.awayMarketLayout3 = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.tvAwayOddsB3);
      this.awayOddsText3 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.tvAwayPriceB3);
      this.awayPriceText3 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.clDrawMarketBetType3);
      this.drawMarketLayout3 = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.tvDrawOddsB3);
      this.drawOddsText3 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.tvDrawPriceB3);
      this.drawPriceText3 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.ivLockHomeB3);
      this.homeLockIcon3 = (ImageView)findViewById;
      findViewById = view.findViewById(R.id.ivLockAwayB3);
      this.awayLockIcon3 = (ImageView)findViewById;
      findViewById = view.findViewById(R.id.ivLockDrawB3);
      this.drawLockIcon3 = (ImageView)findViewById;
      findViewById = view.findViewById(R.id.lavUpArrowHomeB3);
      this.homeUpArrow3 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavDownArrowHomeB3);
      this.homeDownArrow3 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavUpArrowAwayB3);
      this.awayUpArrow3 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavDownArrowAwayB3);
      this.awayDownArrow3 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavUpArrowDrawB3);
      this.drawUpArrow3 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavDownArrowDrawB3);
      this.drawDownArrow3 = (LottieAnimationView)findViewById;
      // Views of the single-cell layout, used by event type 7. Its lock icon is assigned to
      // lockIcon6 from R.id.ivLockB6.
      findViewById = view.findViewById(R.id.clBetType5);
      this.betType5Layout = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.clHomeMarketBetType5);
      this.homeMarketLayout5 = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.tvOddsB5);
      this.oddsText5 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.tvPriceB5);
      this.priceText5 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.ivLockB6);
      this.lockIcon6 = (ImageView)findViewById;
      findViewById = view.findViewById(R.id.lavUpArrowB5);
      this.upArrow5 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavDownArrowB5);
      this.downArrow5 = (LottieAnimationView)findViewById;
      // Views of the two-cell layout that event type 5 shows.
      findViewById = view.findViewById(R.id.clBetType6);
      this.betType6Layout = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.clHomeMarketBetType6);
      this.homeMarketLayout6 = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.tvHomeOddsB6);
      this.homeOddsText6 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.tvHomePriceB6);
      this.homePriceText6 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.clAwayMarketBetType6);
      this.awayMarketLayout6 = (ConstraintLayout)findViewById;
      findViewById = view.findViewById(R.id.tvAwayOddsB6);
      this.awayOddsText6 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.tvAwayPriceB6);
      this.awayPriceText6 = (TextView)findViewById;
      findViewById = view.findViewById(R.id.ivLockHomeB6);
      this.homeLockIcon6 = (ImageView)findViewById;
      findViewById = view.findViewById(R.id.ivLockAwayB6);
      this.awayLockIcon6 = (ImageView)findViewById;
      findViewById = view.findViewById(R.id.lavUpArrowHomeB6);
      this.homeUpArrow6 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavDownArrowHomeB6);
      this.homeDownArrow6 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavUpArrowAwayB6);
      this.awayUpArrow6 = (LottieAnimationView)findViewById;
      findViewById = view.findViewById(R.id.lavDownArrowAwayB6);
      this.awayDownArrow6 = (LottieAnimationView)findViewById;
   }
}

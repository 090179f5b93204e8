/*
 * Binds one market line row of a RecyclerView to one of three odds layouts: type 1 with handicap
 * labels, type 2 with selection-and-handicap labels, and type 6 with fixed home, away and draw
 * labels. The constructor looks up every view of all three layouts once. bind then reads the
 * shared adapter state in parleyState (sport id, selection-id map, selected parleys, previous
 * lines and three sport-id sets) to pick the layout, mark selected sides, format prices and
 * compare them with the previous odds. A changed price gets an arrow and an up or down background,
 * and a MarketUpdateTask is posted to the main looper five seconds later. Finally the current odds
 * are written into the matching previous line in parleyState.extraItems, so the next bind compares
 * against them.
 */
package app.jalvedor;

import android.os.Looper;
import android.os.Handler;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.n8.sbk.model.sbkmodel.im.BetWagerSelections;
import com.n8.sbk.model.sbkmodel.im.Event;
import com.n8.sbk.model.sbkmodel.im.MarketLine;
import com.n8.sbk.model.sbkmodel.im.SelectedParley;
import com.n8.sbk.model.sbkmodel.im.WagerSelection;
import com.selvenia.v9.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;

import app.sbk.util2.OddsFormatter;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import app.util.PriceNumbers;
import app.util.Views;

/**
 * View holder that shows the odds of a market line in the layout of its bet type.
 *
 * @property [rootView] The view.
 */
public final class MarketLineViewHolder extends RecyclerView.ViewHolder {
  /**
   * The item view passed to the constructor; bind uses its context to load the label strings and
   * every background drawable.
   */
  public final View rootView;

  //container for Bet Type 1
  public final ConstraintLayout betType1Layout;
  /**
   * Cells of the type 1 layout: each side has a clickable container, a label text, a price text, a
   * lock icon shown while the line is disabled, and two arrow animations for a price change.
   */
  public final ConstraintLayout homeMarket1Layout;
  public final TextView homeOdds1;
  public final TextView homePrice1;
  public final ConstraintLayout awayMarket1Layout;
  public final TextView awayOdds1;
  public final TextView awayPrice1;
  public final ImageView homeLock1;
  public final ImageView awayLock1;
  public final LottieAnimationView homeUpArrow1;
  public final LottieAnimationView homeDownArrow1;
  public final LottieAnimationView awayUpArrow1;
  public final LottieAnimationView awayDownArrow1;

  //container for Bet Type 2
  public final ConstraintLayout betType2Layout;
  /**
   * Cells of the type 2 layout, built like type 1; here the label text comes from the
   * selection-with-handicap formatter instead of the handicap alone.
   */
  public final ConstraintLayout homeMarket2Layout;
  public final TextView homeOdds2;
  public final TextView homePrice2;
  public final ConstraintLayout awayMarket2Layout;
  public final TextView awayOdds2;
  public final TextView awayPrice2;
  public final ImageView homeLock2;
  public final ImageView awayLock2;
  public final LottieAnimationView homeUpArrow2;
  public final LottieAnimationView homeDownArrow2;
  public final LottieAnimationView awayUpArrow2;
  public final LottieAnimationView awayDownArrow2;

  //container for Bet Type 6
  public final ConstraintLayout betType6Layout;
  /**
   * Cells of the type 6 layout, the only one with a third, draw side; its labels are fixed string
   * resources rather than handicap text.
   */
  public final ConstraintLayout homeMarket6Layout;
  public final TextView homeOdds6;
  public final TextView homePrice6;
  public final ConstraintLayout awayMarket6Layout;
  public final TextView awayOdds6;
  public final TextView awayPrice6;
  public final ConstraintLayout drawMarket6Layout;
  public final TextView drawOdds6;
  public final TextView drawPrice6;
  public final ImageView homeLock6;
  public final ImageView awayLock6;
  public final ImageView drawLock6;
  public final LottieAnimationView homeUpArrow6;
  public final LottieAnimationView homeDownArrow6;
  public final LottieAnimationView awayUpArrow6;
  public final LottieAnimationView awayDownArrow6;
  public final LottieAnimationView drawUpArrow6;
  public final LottieAnimationView drawDownArrow6;

  /**
   * Shared adapter state read on every bind; the previous lines in its extraItems are also written
   * to at the end of bind, so every holder of the same adapter compares against the same stored
   * odds.
   */
  public final MarketDetailsAdapter parleyState;

  /**
   * Looks up the views of all bet type layouts in the provided [view].
   *
   * @property [parleyState] The adapter holding the selections and previous odds.
   * @property [view] The view to use.
   */
  public MarketLineViewHolder(
    MarketDetailsAdapter parleyState,
    View view
  ) {
    // Each lookup is cast to the view type expected at that id; a view of another type throws
    // ClassCastException here, and an id that is not found leaves the field null until bind
    // dereferences it.
    super(view);
    this.parleyState = parleyState;
    this.rootView = view;

    // All three layouts are looked up whatever the bet type, because bind picks the layout on each
    // call and a recycled holder can switch from one layout to another.
    View findViewById = view.findViewById(R.id.clBetType1);
    this.betType1Layout = (ConstraintLayout) findViewById;
    View findViewById1 = view.findViewById(R.id.clHomeMarketBetType1);
    this.homeMarket1Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.tvHomeOddsB1);
    this.homeOdds1 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.tvHomePriceB1);
    this.homePrice1 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.clAwayMarketBetType1);
    this.awayMarket1Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.tvAwayOddsB1);
    this.awayOdds1 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.tvAwayPriceB1);
    this.awayPrice1 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.ivLockHomeB1);
    this.homeLock1 = (ImageView) findViewById1;
    findViewById1 = view.findViewById(R.id.ivLockAwayB1);
    this.awayLock1 = (ImageView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavUpArrowHomeB1);
    this.homeUpArrow1 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavDownArrowHomeB1);
    this.homeDownArrow1 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavUpArrowAwayB1);
    this.awayUpArrow1 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavDownArrowAwayB1);
    this.awayDownArrow1 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.clBetType2);
    this.betType2Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.clHomeMarketBetType2);
    this.homeMarket2Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.tvHomeOddsB2);
    this.homeOdds2 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.tvHomePriceB2);
    this.homePrice2 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.clAwayMarketBetType2);
    this.awayMarket2Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.tvAwayOddsB2);
    this.awayOdds2 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.tvAwayPriceB2);
    this.awayPrice2 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.ivLockHomeB2);
    this.homeLock2 = (ImageView) findViewById1;
    findViewById1 = view.findViewById(R.id.ivLockAwayB2);
    this.awayLock2 = (ImageView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavUpArrowHomeB2);
    this.homeUpArrow2 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavDownArrowHomeB2);
    this.homeDownArrow2 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavUpArrowAwayB2);
    this.awayUpArrow2 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavDownArrowAwayB2);
    this.awayDownArrow2 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.clBetType6);
    this.betType6Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.clHomeMarketBetType6);
    this.homeMarket6Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.tvHomeOddsB6);
    this.homeOdds6 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.tvHomePriceB6);
    this.homePrice6 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.clAwayMarketBetType6);
    this.awayMarket6Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.tvAwayOddsB6);
    this.awayOdds6 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.tvAwayPriceB6);
    this.awayPrice6 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.clDrawMarketBetType6);
    this.drawMarket6Layout = (ConstraintLayout) findViewById1;
    findViewById1 = view.findViewById(R.id.tvDrawOddsB6);
    this.drawOdds6 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.tvDrawPriceB6);
    this.drawPrice6 = (TextView) findViewById1;
    findViewById1 = view.findViewById(R.id.ivLockHomeB6);
    this.homeLock6 = (ImageView) findViewById1;
    findViewById1 = view.findViewById(R.id.ivLockAwayB6);
    this.awayLock6 = (ImageView) findViewById1;
    findViewById1 = view.findViewById(R.id.ivLockDrawB6);
    this.drawLock6 = (ImageView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavUpArrowHomeB6);
    this.homeUpArrow6 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavDownArrowHomeB6);
    this.homeDownArrow6 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavUpArrowAwayB6);
    this.awayUpArrow6 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavDownArrowAwayB6);
    this.awayDownArrow6 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavUpArrowDrawB6);
    this.drawUpArrow6 = (LottieAnimationView) findViewById1;
    findViewById1 = view.findViewById(R.id.lavDownArrowDrawB6);
    this.drawDownArrow6 = (LottieAnimationView) findViewById1;
  }

  /**
   * Binds the odds of the market line and marks the odds that changed since the previous values.
   *
   * @property [marketLine] The market line to show.
   * @property [position] The adapter position.
   * @property [event] The event of the market line; nothing is bound without it.
   */
  public final void bind(final MarketLine marketLine, int position, Event event) {
    // A line counts as disabled when it is locked or its status id is 2; disabled sides show locks
    // and lose their click listeners instead of showing prices.
    boolean isDisabled = false;
    if (marketLine.getIsLocked() || marketLine.getMarketlineStatusId() == 2)
      isDisabled = true;
    // With no event nothing is bound: the layouts are hidden, so a recycled row shows nothing from
    // its previous bind, and the stored previous odds are not updated.
    if (event == null) {
      Views.hide(betType1Layout);
      Views.hide(betType2Layout);
      Views.hide(betType6Layout);
      return;
    }
    // The home, away and draw selection ids are looked up by the adapter's current sport id; a
    // missing entry throws out of bind rather than binding with unknown ids.
    BetWagerSelections betWagerSelection = (BetWagerSelections) parleyState.oddsMap.get(parleyState.sportId);
    if (betWagerSelection == null) {
      throw new NoSuchElementException("BetWagerSelection does not contain the specific ID");
    }
    // These ids are compared with each wager selection's selectionId, unlike the wagerSelectionId
    // that is used below to match selected parleys to this line.
    final int homeSelectionID = betWagerSelection.getHomeSelectionID();
    final int awaySelectionID = betWagerSelection.getAwaySelectionID();
    final int drawSelectionID = betWagerSelection.getDrawSelectionID();

    boolean homeOdds = false;
    boolean awayOdds = false;
    boolean drawOdds = false;

    // Selected parleys are narrowed to those on this line: the marketline id must match, and the
    // parley's wager selection id must be one of this line's wager selection ids.
    if (!parleyState.selectedParleys.isEmpty()) {
      List<SelectedParley> selectedParleyList = new ArrayList<>();
      for (Object element : parleyState.selectedParleys) {
        SelectedParley it = (SelectedParley) element;
        if (it.getWagerSelectionInfo().getMarketlineId() == marketLine.getMarketlineId()) {
          // The id list is rebuilt from the line's selections for each parley whose marketline id
          // matches, presized to the number of selections.
          List<Object> wagerSelectionIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(marketLine.getWagerSelections(), 10));
          for (WagerSelection selection : marketLine.getWagerSelections()) {
            wagerSelectionIds.add(selection.getWagerSelectionId());
          }
          if (wagerSelectionIds.contains(it.getWagerSelectionInfo().getWagerSelectionId())) {
            selectedParleyList.add(it);
          }
        }
      }

      // Each side flag becomes true if any narrowed parley qualifies for it; with no selected
      // parleys, or none on this line, all three stay false.
      for (SelectedParley it : selectedParleyList) {
        if (it.getSelectedDetails().isHomeTeam()) {
          homeOdds = true;
          break;
        }
      }
      for (SelectedParley it : selectedParleyList) {
        if (it.getSelectedDetails().isDrawAvailable()) {
          drawOdds = true;
          break;
        }
      }
      // a selection that is neither home nor draw is the away side
      for (SelectedParley it : selectedParleyList) {
        // A parley flagged both as home team and as draw sets the home and draw flags but not the
        // away flag.
        if (!it.getSelectedDetails().isDrawAvailable() && !it.getSelectedDetails().isHomeTeam()) {
          awayOdds = true;
          break;
        }
      }
    }


    // The selected state goes to the labels and prices of every layout, including the hidden ones,
    // so whichever layout is shown carries the marks.
    homeOdds1.setSelected(homeOdds);
    homePrice1.setSelected(homeOdds);
    homeOdds2.setSelected(homeOdds);
    homePrice2.setSelected(homeOdds);
    homeOdds6.setSelected(homeOdds);
    homePrice6.setSelected(homeOdds);

    // Only type 6 has a draw side, so the draw flag reaches just these two views.
    drawOdds6.setSelected(drawOdds);
    drawPrice6.setSelected(drawOdds);

    awayOdds1.setSelected(awayOdds);
    awayPrice1.setSelected(awayOdds);
    awayOdds2.setSelected(awayOdds);
    awayPrice2.setSelected(awayOdds);
    awayOdds6.setSelected(awayOdds);
    awayPrice6.setSelected(awayOdds);

    // Resting background per side: the selected drawable when that side has a selected parley,
    // otherwise the plain one. It is used when a price did not change and is handed to each
    // MarketUpdateTask.
    int homeBackground = homeOdds ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
    int awayBackground = awayOdds ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;
    int drawBackground = drawOdds ? R.drawable.n8sbk_selected_parley_detail_bg : R.drawable.n8sbk_market_rect_bg;


    //home team wager selection
    Object objHome = null;
    // The first wager selection whose selectionId equals the home id is the current home
    // selection; none found leaves it null, which skips that side's price, label and click
    // listener below.
    Iterator homeIterator = marketLine.getWagerSelections().iterator();

    while (homeIterator.hasNext()) {
      Object element = homeIterator.next();
      WagerSelection selection = (WagerSelection) element;
      if (selection.getSelectionId() == homeSelectionID) {
        objHome = element;
        break;
      }
    }
    final WagerSelection matchingHomeWagerSelection = (WagerSelection) objHome;

    //away team wager selection
    Object objAway = null;
    // Same first-match search for the away side; a line without that id leaves it null.
    Iterator awayIterator = marketLine.getWagerSelections().iterator();

    while (awayIterator.hasNext()) {
      Object element = awayIterator.next();
      WagerSelection selection = (WagerSelection) element;
      if (selection.getSelectionId() == awaySelectionID) {
        objAway = element;
        break;
      }
    }
    final WagerSelection matchingAwayWagerSelection = (WagerSelection) objAway;

    //draw team wager selection
    Object objDraw = null;
    // Draw is searched for every bet type; only type 6 displays it, but the final step stores its
    // odds whenever both the current and previous draw selections exist.
    Iterator drawIterator = marketLine.getWagerSelections().iterator();

    while (drawIterator.hasNext()) {
      Object element = drawIterator.next();
      WagerSelection selection = (WagerSelection) element;
      if (selection.getSelectionId() == drawSelectionID) {
        objDraw = element;
        break;
      }
    }
    final WagerSelection matchingDrawWagerSelection = (WagerSelection) objDraw;


    //previous values of the same market line and period
    Object prevObj = null;
    // The previous line is the first in extraItems with the same marketline id and the same period
    // id, so one marketline shown for several periods keeps a separate history per period.
    Iterator prevIterator = parleyState.extraItems.iterator();


    while (prevIterator.hasNext()) {
      Object element = prevIterator.next();
      MarketLine it = (MarketLine) element;
      if (it.getMarketlineId() == marketLine.getMarketlineId() && it.getPeriodId() == marketLine.getPeriodId()) {
        prevObj = element;
        break;
      }
    }
    MarketLine prevValues = (MarketLine) prevObj;
    Object lastHomeObj = null;
    Object lastAwayObj = null;
    Object lastDrawObj = null;
    // Inside that previous line the same three selection ids pick the previous home, away and draw
    // selections; no previous line, or a null selection list, leaves all three null.
    if (prevValues != null && prevValues.getWagerSelections() != null) {
      Iterator lastHomeWagerSelections = prevValues.getWagerSelections().iterator();

      while (lastHomeWagerSelections.hasNext()) {
        Object element = lastHomeWagerSelections.next();
        WagerSelection selection = (WagerSelection) element;
        if (selection.getSelectionId() == homeSelectionID) {
          lastHomeObj = element;
          break;
        }
      }
    }
    WagerSelection lastHomeWagerSelection = (WagerSelection) lastHomeObj;
    //retrieves prev away selection
    if (prevValues != null && prevValues.getWagerSelections() != null) {
      Iterator lastAwayWagerSelections = prevValues.getWagerSelections().iterator();

      while (lastAwayWagerSelections.hasNext()) {
        Object element = lastAwayWagerSelections.next();
        WagerSelection selection = (WagerSelection) element;
        if (selection.getSelectionId() == awaySelectionID) {
          lastAwayObj = element;
          break;
        }
      }
    }
    WagerSelection lastAwayWagerSelection = (WagerSelection) lastAwayObj;
    //retrieves prev draw selection
    if (prevValues != null && prevValues.getWagerSelections() != null) {
      Iterator lastDrawWagerSelections = prevValues.getWagerSelections().iterator();

      while (lastDrawWagerSelections.hasNext()) {
        Object element = lastDrawWagerSelections.next();
        WagerSelection selection = (WagerSelection) element;
        if (selection.getSelectionId() == drawSelectionID) {
          lastDrawObj = element;
          break;
        }
      }
    }
    WagerSelection prevDrawWagerSelection = (WagerSelection) lastDrawObj;
    // A previous odds value stays null when there is no previous line or no previous selection for
    // that side, and a null value turns off change marking for that side.
    Double changedHomeOdds = null;
    Double changedAwayOdds = null;
    Double changedDrawOdds = null;
    // Example: previous home odds of 1.90 and no previous away selection give changedHomeOdds 1.90
    // and changedAwayOdds null, so only the home side can be marked as changed.
    if (prevValues != null) {
      if (lastHomeWagerSelection != null)
        changedHomeOdds = lastHomeWagerSelection.getOdds();
      if (lastAwayWagerSelection != null)
        changedAwayOdds = lastAwayWagerSelection.getOdds();
      if (prevDrawWagerSelection != null)
        changedDrawOdds = prevDrawWagerSelection.getOdds();
    }

    // Layout codes compared with betType; any other value, including 0, matches no layout.
    final byte BET_TYPE_1 = 1;
    final byte BET_TYPE_2 = 2;
    final byte BET_TYPE_1X2 = 6;

    // The sport id picks the layout by set membership, checked in a fixed order: greater odds
    // gives type 1, equal odds type 2, lower odds type 6. A sport found in several sets takes the
    // first match. A sport found in none, or a line with no wager selections, gives 0, which hides
    // all three layouts and binds no odds.
    int betType = marketLine.getWagerSelections().isEmpty() ? 0 : parleyState.greaterOdds.contains(parleyState.sportId) ? BET_TYPE_1 : (parleyState.equalOdds.contains(parleyState.sportId) ? BET_TYPE_2 : (parleyState.lowerOdds.contains(parleyState.sportId) ? BET_TYPE_1X2 : 0));

    // showIf shows exactly the layout that matches betType and hides the other two, so the type 1
    // branch below needs no show or hide of its own while types 2 and 6 repeat it.
    boolean show_bet_type_1 = betType == BET_TYPE_1;
    Views.showIf(betType1Layout, show_bet_type_1);
    boolean show_bet_type_2 = betType == BET_TYPE_2;
    Views.showIf(betType2Layout, show_bet_type_2);
    boolean show_bet_type_1x2 = betType == BET_TYPE_1X2;
    Views.showIf(betType6Layout, show_bet_type_1x2);

    // An empty wager selection list skips all binding below. Only the selected states and the
    // hidden layouts set above are applied.
    if (!marketLine.getWagerSelections().isEmpty()) {
      Drawable homeWager;
      Drawable awayWager;
      Drawable drawWager;

      // Drawables for a changed price: up or down, each with a selected variant that is used when
      // that side has a selected parley.
      final int up_static = R.drawable.n8sbk_market_rect_mkt_up;
      final int down_static = R.drawable.n8sbk_market_rect_mkt_down;
      final int up_selected = R.drawable.n8sbk_market_rect_mkt_up_selected;
      final int down_selected = R.drawable.n8sbk_market_rect_mkt_down_selected;

      if (betType == BET_TYPE_1X2) {//1x2 Bet type
        Views.hide(betType1Layout);
        Views.hide(betType2Layout);
        Views.show(betType6Layout);

        //home team
        String homeTeamInitial = rootView.getContext().getString(R.string.n8sbk_general_home);
        homeOdds6.setText(homeTeamInitial);
        //away team
        String awayTeamInitial = rootView.getContext().getString(R.string.n8sbk_general_away);
        awayOdds6.setText(awayTeamInitial);
        //draw
        String drawTeamInitial = rootView.getContext().getString(R.string.n8sbk_general_draw);
        drawOdds6.setText(drawTeamInitial);

        // When the line is disabled the prices are hidden, lock icons shown and click listeners
        // cleared; no odds, arrows or backgrounds are updated. A recycled holder can then keep the
        // previous line's backgrounds.
        if (isDisabled) {
          homeMarket6Layout.setOnClickListener(null);
          awayMarket6Layout.setOnClickListener(null);
          drawMarket6Layout.setOnClickListener(null);
          Views.show(homeLock6);
          Views.show(awayLock6);
          Views.show(drawLock6);
          Views.hide(homePrice6);
          Views.hide(awayPrice6);
          Views.hide(drawPrice6);

        } else {
          // Enabled: lock icons are hidden and the price texts shown before they are filled in.
          Views.hide(homeLock6);
          Views.hide(awayLock6);
          Views.hide(drawLock6);
          Views.show(homePrice6);
          Views.show(awayPrice6);
          Views.show(drawPrice6);

          // Odds default to 0.0 and texts to empty when a side has no current selection, so that
          // side's price text is emptied and its change check compares the previous odds with 0.0.
          double homeTeamOdds = 0.0;
          String rawHomeOdds = "";
          double awayTeamOdds = 0.0;
          String rawAwayOdds = "";
          double drawTeamOdds = 0.0;
          String rawDrawOdds = "";

          if (matchingHomeWagerSelection != null) {
            homeTeamOdds = matchingHomeWagerSelection.getOdds();
            // The odds are turned into text, passed through PriceNumbers.toDecimalText, parsed as
            // BigDecimal and cut, not rounded, to two places, then grouped with English symbols;
            // text 1.879 gives 1.87 and 1234.5 gives 1,234.50. Text that BigDecimal cannot parse
            // shows 0.00.
            Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            try {
              rawHomeOdds = format.format(new BigDecimal(PriceNumbers.toDecimalText(String.valueOf(homeTeamOdds))).setScale(2, RoundingMode.DOWN));
            } catch (NumberFormatException ex) {
              rawHomeOdds = format.format(BigDecimal.ZERO);
            }
          }
          homePrice6.setText(rawHomeOdds);
          // Away and draw prices follow the same steps with their own selections and views.
          if (matchingAwayWagerSelection != null) {
            awayTeamOdds = matchingAwayWagerSelection.getOdds();
            Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            try {
              rawAwayOdds = format.format(new BigDecimal(PriceNumbers.toDecimalText(String.valueOf(awayTeamOdds))).setScale(2, RoundingMode.DOWN));
            } catch (NumberFormatException ex) {
              rawAwayOdds = format.format(BigDecimal.ZERO);
            }
          }
          awayPrice6.setText(rawAwayOdds);
          if (matchingDrawWagerSelection != null) {
            drawTeamOdds = matchingDrawWagerSelection.getOdds();
            Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
            try {
              rawDrawOdds = format.format(new BigDecimal(PriceNumbers.toDecimalText(String.valueOf(drawTeamOdds))).setScale(2, RoundingMode.DOWN));
            } catch (NumberFormatException ex) {
              rawDrawOdds = format.format(BigDecimal.ZERO);
            }
          }
          drawPrice6.setText(rawDrawOdds);


          // Changed means the previous and current odds differ as doubles, with no tolerance;
          // higher means changed and the current odds are above the previous.
          boolean isHomeTeamOddsChanged = false,
                  isHomeOddsHigher = false,
                  isAwayTeamOddsChanged = false,
                  isAwayOddsHigher = false,
                  isDrawTeamOddsChanged = false,
                  isDrawOddsHigher = false;

          if (prevValues != null) {
            // Example: previous 1.90 and current 1.85 give changed true, so the down arrow gets
            // true and the up arrow false, higher stays false and the down drawable is used.
            // Previous 1.80 and current 1.85 pick the up arrow and the up drawable. Equal odds
            // leave the arrows untouched and keep the resting background.
            if (changedHomeOdds != null) {
              boolean changed = false;
              isHomeTeamOddsChanged = changedHomeOdds.doubleValue() != homeTeamOdds;
              if (isHomeTeamOddsChanged) {
                changed = changedHomeOdds > homeTeamOdds;
                OddsArrows.showArrow(homeDownArrow6, true == changed);
                OddsArrows.showArrow(homeUpArrow6, false == changed);
                // Five seconds after a change, a MarketUpdateTask runs on the main looper with
                // this holder, the side's resting background, the parley state, the position and
                // an int that differs per side and layout.
                new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask(MarketLineViewHolder.this, homeBackground, parleyState, position, 5), 5000L);
              }
              isHomeOddsHigher = isHomeTeamOddsChanged && !changed;
            }
            // Away and draw repeat the same comparison with their own arrows and their own task
            // ints.
            if (changedAwayOdds != null) {
              boolean changed = false;
              isAwayTeamOddsChanged = changedAwayOdds.doubleValue() != awayTeamOdds;
              if (isAwayTeamOddsChanged) {
                changed = changedAwayOdds > awayTeamOdds;
                OddsArrows.showArrow(awayDownArrow6, true == changed);
                OddsArrows.showArrow(awayUpArrow6, false == changed);
                new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask(MarketLineViewHolder.this, awayBackground, parleyState, position, 6), 5000L);
              }
              isAwayOddsHigher = isAwayTeamOddsChanged && !changed;
            }
            if (changedDrawOdds != null) {
              boolean changed = false;
              isDrawTeamOddsChanged = changedDrawOdds.doubleValue() != drawTeamOdds;
              if (isDrawTeamOddsChanged) {
                changed = changedDrawOdds > drawTeamOdds;
                OddsArrows.showArrow(drawDownArrow6, true == changed);
                OddsArrows.showArrow(drawUpArrow6, false == changed);
                new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask(MarketLineViewHolder.this, drawBackground, parleyState, position, 1), 5000L);
              }
              isDrawOddsHigher = isDrawTeamOddsChanged && !changed;
            }
          }
          // The backgrounds are loaded with the item view's own context.
          if (isHomeTeamOddsChanged) {
            // A changed side gets the up or down drawable, in its selected variant when that side
            // is selected; an unchanged side, including one with no previous odds, gets its
            // resting background.
            homeWager = homeOdds ? ContextCompat.getDrawable(rootView.getContext(), isHomeOddsHigher ? up_selected : down_selected) : ContextCompat.getDrawable(rootView.getContext(), isHomeOddsHigher ? up_static : down_static);
          } else {
            homeWager = ContextCompat.getDrawable(rootView.getContext(), homeBackground);
          }
          homeMarket6Layout.setBackground(homeWager);
          if (isAwayTeamOddsChanged) {
            awayWager = awayOdds ? ContextCompat.getDrawable(rootView.getContext(), isAwayOddsHigher ? up_selected : down_selected) : ContextCompat.getDrawable(rootView.getContext(), isAwayOddsHigher ? up_static : down_static);
          } else {
            awayWager = ContextCompat.getDrawable(rootView.getContext(), awayBackground);
          }
          awayMarket6Layout.setBackground(awayWager);
          if (isDrawTeamOddsChanged)
            drawWager = drawOdds ? ContextCompat.getDrawable(rootView.getContext(), isDrawOddsHigher ? up_selected : down_selected) : ContextCompat.getDrawable(rootView.getContext(), isDrawOddsHigher ? up_static : down_static);
          else
            drawWager = ContextCompat.getDrawable(rootView.getContext(), drawBackground);
          drawMarket6Layout.setBackground(drawWager);

          // Each side with a current selection gets a ParleyClickListener carrying the event, the
          // line, that selection, this holder, the position and an int that differs per side and
          // layout.
          if (matchingHomeWagerSelection != null) {
            ConstraintLayout constraintLayout = homeMarket6Layout;
            constraintLayout.setOnClickListener(new ParleyClickListener(parleyState, event, marketLine, matchingHomeWagerSelection, MarketLineViewHolder.this, position, 0));
          }
          if (matchingAwayWagerSelection != null) {
            ConstraintLayout constraintLayout = awayMarket6Layout;
            constraintLayout.setOnClickListener(new ParleyClickListener(parleyState, event, marketLine, matchingAwayWagerSelection, MarketLineViewHolder.this, position, 1));
          }
          if (matchingDrawWagerSelection != null) {
            ConstraintLayout constraintLayout = drawMarket6Layout;
            constraintLayout.setOnClickListener(new ParleyClickListener(parleyState, event, marketLine, matchingDrawWagerSelection, MarketLineViewHolder.this, position, 2));
          }
        }
      } else {
        // Type 2 shows its own layout and hides the other two again, on top of the showIf calls
        // above.
        if (betType == BET_TYPE_2) {//bet type 2
          Views.hide(betType1Layout);
          Views.show(betType2Layout);
          Views.hide(betType6Layout);


          // Labels are written only when both the home and the away selections exist; otherwise
          // they are not written on this bind.
          if (matchingHomeWagerSelection != null && matchingAwayWagerSelection != null) {
            OddsFormatter formatter = OddsFormatter.INSTANCE;
            String homeTeam = formatter.formatSelectionWithHandicap(matchingHomeWagerSelection);
            homeOdds2.setText(homeTeam);
            String awayTeam = formatter.formatSelectionWithHandicap(matchingAwayWagerSelection);
            awayOdds2.setText(awayTeam);
          }
          // Disabled handling matches type 6 for the two sides: listeners cleared, locks shown,
          // prices hidden, with backgrounds and arrows not updated.
          if (isDisabled) {
            homeMarket2Layout.setOnClickListener(null);
            awayMarket2Layout.setOnClickListener(null);
            Views.show(homeLock2);
            Views.show(awayLock2);
            Views.hide(homePrice2);
            Views.hide(awayPrice2);
          } else {
            Views.hide(homeLock2);
            Views.hide(awayLock2);
            Views.show(homePrice2);
            Views.show(awayPrice2);

            // Prices, change checks and backgrounds follow the type 6 steps with the type 2 views;
            // a missing side again compares its previous odds with 0.0.
            double homeTeamOdds = 0.0;
            String rawHomeOdds = "";
            double awayTeamOdds = 0.0;
            String rawAwayOdds = "";

            if (matchingHomeWagerSelection != null) {
              homeTeamOdds = matchingHomeWagerSelection.getOdds();
              Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
              try {
                rawHomeOdds = format.format(new BigDecimal(PriceNumbers.toDecimalText(String.valueOf(homeTeamOdds))).setScale(2, RoundingMode.DOWN));
              } catch (NumberFormatException ex) {
                rawHomeOdds = format.format(BigDecimal.ZERO);
              }
            }
            homePrice2.setText(rawHomeOdds);
            if (matchingAwayWagerSelection != null) {
              awayTeamOdds = matchingAwayWagerSelection.getOdds();
              Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
              try {
                rawAwayOdds = format.format(new BigDecimal(PriceNumbers.toDecimalText(String.valueOf(awayTeamOdds))).setScale(2, RoundingMode.DOWN));
              } catch (NumberFormatException ex) {
                rawAwayOdds = format.format(BigDecimal.ZERO);
              }
            }
            awayPrice2.setText(rawAwayOdds);

            boolean isHomeTeamOddsChanged = false,
                    isHomeOddsHigher = false,
                    isAwayTeamOddsChanged = false,
                    isAwayOddsHigher = false;

            if (prevValues != null) {
              if (changedHomeOdds != null) {
                boolean changed = false;
                isHomeTeamOddsChanged = changedHomeOdds.doubleValue() != homeTeamOdds;
                if (isHomeTeamOddsChanged) {
                  changed = changedHomeOdds > homeTeamOdds;
                  OddsArrows.showArrow(homeDownArrow2, true == changed);
                  OddsArrows.showArrow(homeUpArrow2, false == changed);
                  new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask(MarketLineViewHolder.this, homeBackground, parleyState, position, 3), 5000L);

                }
                isHomeOddsHigher = isHomeTeamOddsChanged && !changed;
              }
              if (changedAwayOdds != null) {
                boolean changed = false;
                isAwayTeamOddsChanged = changedAwayOdds.doubleValue() != awayTeamOdds;
                if (isAwayTeamOddsChanged) {
                  changed = changedAwayOdds > awayTeamOdds;
                  OddsArrows.showArrow(awayDownArrow2, true == changed);
                  OddsArrows.showArrow(awayUpArrow2, false == changed);
                  new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask(MarketLineViewHolder.this, awayBackground, parleyState, position, 4), 5000L);
                }
                isAwayOddsHigher = isAwayTeamOddsChanged && !changed;
              }
            }

            if (isHomeTeamOddsChanged)
              homeWager = homeOdds ? ContextCompat.getDrawable(rootView.getContext(), isHomeOddsHigher ? up_selected : down_selected) : ContextCompat.getDrawable(rootView.getContext(), isHomeOddsHigher ? up_static : down_static);
            else
              homeWager = ContextCompat.getDrawable(rootView.getContext(), homeBackground);

            homeMarket2Layout.setBackground(homeWager);
            if (isAwayTeamOddsChanged)
              awayWager = awayOdds ? ContextCompat.getDrawable(rootView.getContext(), isAwayOddsHigher ? up_selected : down_selected) : ContextCompat.getDrawable(rootView.getContext(), isAwayOddsHigher ? up_static : down_static);
            else
              awayWager = ContextCompat.getDrawable(rootView.getContext(), awayBackground);
            awayMarket2Layout.setBackground(awayWager);

            // The two type 2 sides pass their own listener ints, distinct from those of types 1
            // and 6.
            if (matchingHomeWagerSelection != null) {
              ConstraintLayout constraintLayout = homeMarket2Layout;
              constraintLayout.setOnClickListener(new ParleyClickListener(parleyState, event, marketLine, matchingHomeWagerSelection, MarketLineViewHolder.this, position, 5));
            }
            if (matchingAwayWagerSelection != null) {
              ConstraintLayout betOption;

              betOption = awayMarket2Layout;
              betOption.setOnClickListener(new ParleyClickListener(parleyState, event, marketLine, matchingAwayWagerSelection, MarketLineViewHolder.this, position, 6));
            }

          }
        } else if (betType == BET_TYPE_1) { //bet type 1
          // Type 1 labels are built from the two handicaps, and only when both the home and the
          // away selections exist.
          if (matchingHomeWagerSelection != null && matchingAwayWagerSelection != null) {
            Double homeWagerSelectionHandicap = matchingHomeWagerSelection.getHandicap();
            Double awayWagerSelectionHandicap = matchingAwayWagerSelection.getHandicap();

            String homeHandicapAmount;
            homeHandicapAmount = OddsFormatter.formatHandicap(homeWagerSelectionHandicap);
            //display Odds set the parameter handicap will used to display numbers.
            if (Objects.equals(homeHandicapAmount, OddsFormatter.formatHandicap(awayWagerSelectionHandicap))
                    && !Objects.equals(OddsFormatter.formatHandicap(homeWagerSelectionHandicap), "0")
                    && !Objects.equals(OddsFormatter.formatHandicap(awayWagerSelectionHandicap), "0")) {
              // When both handicaps format to the same non-zero text, each side gets an explicit
              // sign prefix. For example, both formatting to 1.5 with a raw home handicap of 1.5
              // reaches the branch below, where the positive home value gives home -1.5 and away
              // +1.5.
              if (StringsKt.contains(OddsFormatter.formatHandicap(homeWagerSelectionHandicap), "-", false)) {
                String odd;
                TextView textVieww;
                odd = String.format("+%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(homeWagerSelectionHandicap)}, 1));
                textVieww = homeOdds1;
                textVieww.setText(odd);
                odd = String.format("-%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(awayWagerSelectionHandicap)}, 1));
                textVieww = awayOdds1;
                textVieww.setText(odd);
              } else {
                // The sign choice here uses the raw home handicap, not its formatted text; zero or
                // a negative value takes the plus-home, minus-away form.
                boolean condition = (homeWagerSelectionHandicap) > (0.0);
                if (condition) {
                  String odd;
                  TextView textVieww;
                  odd = String.format("-%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(homeWagerSelectionHandicap)}, 1));
                  textVieww = homeOdds1;
                  textVieww.setText(odd);
                  odd = String.format("+%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(awayWagerSelectionHandicap)}, 1));
                  textVieww = awayOdds1;
                  textVieww.setText(odd);
                } else {
                  String odd;
                  TextView textVieww;
                  odd = String.format("+%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(homeWagerSelectionHandicap)}, 1));
                  textVieww = homeOdds1;
                  textVieww.setText(odd);
                  odd = String.format("-%s", Arrays.copyOf(new Object[]{OddsFormatter.formatHandicap(awayWagerSelectionHandicap)}, 1));
                  textVieww = awayOdds1;
                  textVieww.setText(odd);
                }
              }
            } else {
              // Handicaps that format to different texts, or where either formats to 0, are shown
              // as formatted with no prefix added.
              TextView textVieww;
              textVieww = homeOdds1;
              textVieww.setText(OddsFormatter.formatHandicap(homeWagerSelectionHandicap));
              textVieww = awayOdds1;
              textVieww.setText(OddsFormatter.formatHandicap(awayWagerSelectionHandicap));
            }
          }
          // Disabled handling as in type 2, switching the lock and price visibility of the type 1
          // sides and clearing their listeners.
          if (isDisabled) {
            homeMarket1Layout.setOnClickListener(null);
            awayMarket1Layout.setOnClickListener(null);
            Views.show(homeLock1);
            Views.show(awayLock1);
            Views.hide(homePrice1);
            Views.hide(awayPrice1);
          } else {
            Views.hide(homeLock1);
            Views.hide(awayLock1);
            Views.show(homePrice1);
            Views.show(awayPrice1);

            // Prices, change checks, backgrounds and click listeners repeat the type 6 steps for
            // home and away, with the type 1 views and their own task and listener ints.
            double homeTeamOdds = 0.0;
            String rawHomeOdds = "";
            double awayTeamOdds = 0.0;
            String rawAwayOdds = "";

            if (matchingHomeWagerSelection != null) {
              homeTeamOdds = matchingHomeWagerSelection.getOdds();
              Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
              try {
                rawHomeOdds = format.format(new BigDecimal(PriceNumbers.toDecimalText(String.valueOf(homeTeamOdds))).setScale(2, RoundingMode.DOWN));
              } catch (NumberFormatException ex) {
                rawHomeOdds = format.format(BigDecimal.ZERO);
              }
            }
            homePrice1.setText(rawHomeOdds);
            if (matchingAwayWagerSelection != null) {
              awayTeamOdds = matchingAwayWagerSelection.getOdds();
              Format format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.ENGLISH));
              try {
                rawAwayOdds = format.format(new BigDecimal(PriceNumbers.toDecimalText(String.valueOf(awayTeamOdds))).setScale(2, RoundingMode.DOWN));
              } catch (NumberFormatException ex) {
                rawAwayOdds = format.format(BigDecimal.ZERO);
              }
            }
            awayPrice1.setText(rawAwayOdds);


            boolean isHomeTeamOddsChanged = false,
                    isHomeOddsHigher = false,
                    isAwayTeamOddsChanged = false,
                    isAwayOddsHigher = false;

            if (prevValues != null) {
              if (changedHomeOdds != null) {
                boolean changed = false;
                isHomeTeamOddsChanged = changedHomeOdds.doubleValue() != homeTeamOdds;
                if (isHomeTeamOddsChanged) {
                  changed = changedHomeOdds > homeTeamOdds;
                  OddsArrows.showArrow(homeDownArrow1, true == changed);
                  OddsArrows.showArrow(homeUpArrow1, false == changed);
                  // The home side of type 1 posts its own task int, distinct from the ints used by
                  // the other sides and layouts.
                  new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask(MarketLineViewHolder.this, homeBackground, parleyState, position, 0), 5000L);

                }
                isHomeOddsHigher = isHomeTeamOddsChanged && !changed;
              }
              if (changedAwayOdds != null) {
                boolean changed = false;
                isAwayTeamOddsChanged = changedAwayOdds.doubleValue() != awayTeamOdds;
                if (isAwayTeamOddsChanged) {
                  changed = changedAwayOdds > awayTeamOdds;
                  OddsArrows.showArrow(awayDownArrow1, true == changed);
                  OddsArrows.showArrow(awayUpArrow1, false == changed);
                  new Handler(Looper.getMainLooper()).postDelayed(new MarketUpdateTask(MarketLineViewHolder.this, awayBackground, parleyState, position, 2), 5000L);

                }
                isAwayOddsHigher = isAwayTeamOddsChanged && !changed;
              }
            }

            if (isHomeTeamOddsChanged)
              homeWager = homeOdds ? ContextCompat.getDrawable(rootView.getContext(), isHomeOddsHigher ? up_selected : down_selected) : ContextCompat.getDrawable(rootView.getContext(), isHomeOddsHigher ? up_static : down_static);
            else
              homeWager = ContextCompat.getDrawable(rootView.getContext(), homeBackground);
            homeMarket1Layout.setBackground(homeWager);
            if (isAwayTeamOddsChanged)
              awayWager = awayOdds ? ContextCompat.getDrawable(rootView.getContext(), isAwayOddsHigher ? up_selected : down_selected) : ContextCompat.getDrawable(rootView.getContext(), isAwayOddsHigher ? up_static : down_static);
            else
              awayWager = ContextCompat.getDrawable(rootView.getContext(), awayBackground);
            awayMarket1Layout.setBackground(awayWager);

            if (matchingHomeWagerSelection != null) {
              ConstraintLayout constraintLayout = homeMarket1Layout;
              constraintLayout.setOnClickListener(new ParleyClickListener(parleyState, event, marketLine, matchingHomeWagerSelection, MarketLineViewHolder.this, position, 3));
            }
            if (matchingAwayWagerSelection != null) {
              ConstraintLayout betOption;

              betOption = awayMarket1Layout;
              betOption.setOnClickListener(new ParleyClickListener(parleyState, event, marketLine, matchingAwayWagerSelection, MarketLineViewHolder.this, position, 4));
            }

          }
        }
      }
    }
    //remember the current odds for the next bind
    if (matchingHomeWagerSelection != null && lastHomeWagerSelection != null) {
      // The current odds are written into the previous selection objects held in extraItems, so
      // the next bind of this line compares against them. This runs for every bet type and also
      // while disabled, so a change made while locked is stored without being marked. It only
      // updates existing entries and never adds one.
      lastHomeWagerSelection.setOdds(matchingHomeWagerSelection.getOdds());
    }
    if (matchingAwayWagerSelection != null && lastAwayWagerSelection != null) {
      // Away and draw are stored the same way, each only when both its current and its previous
      // selection exist.
      lastAwayWagerSelection.setOdds(matchingAwayWagerSelection.getOdds());
    }
    if (matchingDrawWagerSelection != null && prevDrawWagerSelection != null) {
      prevDrawWagerSelection.setOdds(matchingDrawWagerSelection.getOdds());
    }
  }
}

/*
 * Bet type options, each with an id, a label resource, a selection count and a category. The id
 * matches the ordinal for every constant, 0 to 7, so inserting or reordering constants breaks that
 * match.
 */
package app.util;

import com.selvenia.v9.R;

/**
 * Several options share one BetTypeMap. The three handicap variants all have
 * selectionCount 1.
 */
public enum BetTypeOption {
  HANDICAP(0, R.string.n8sbk_bet_type_handicap, 1, BetTypeMap.HANDICAP),
  OU(1, R.string.n8sbk_bet_type_over_under, 2, BetTypeMap.OU),
  CORNER(2, R.string.n8sbk_bet_type_corner, 3, BetTypeMap.CORNER),
  /**
   * Maps to HANDICAP yet has selectionCount 4, so the category doesn't fix the count.
   */
  HANDICAP_FEN(3, R.string.n8sbk_bet_type_handicap_volleyball, 4, BetTypeMap.HANDICAP),
  /**
   * MONEYLINE and WINNER both have selectionCount 5 but different categories.
   */
  MONEYLINE(4, R.string.n8sbk_other_sport_moneyline, 5, BetTypeMap.MONEYLINE),
  HANDICAP_PAN(5, R.string.n8sbk_bet_type_handicap_alt, 1, BetTypeMap.HANDICAP),
  HANDICAP_JU(6, R.string.n8sbk_bet_type_handicap_ju, 1, BetTypeMap.HANDICAP),
  WINNER(7, R.string.n8sbk_other_sport_winner, 5, BetTypeMap.WINNER);

  public final int id;
  public final int nameResId;
  public final int selectionCount;
  public final BetTypeMap category;

  BetTypeOption(int id, int nameResId, int selectionCount, BetTypeMap category) {
    this.id = id;
    this.nameResId = nameResId;
    this.selectionCount = selectionCount;
    this.category = category;
  }

  public final BetTypeMap getCategory() {
    return category;
  }

  /**
   * Returns the same field as getCategory.
   */
  public final BetTypeMap getBetTypeMap() {
    return category;
  }

  public final int getSelectionCount() {
    return selectionCount;
  }

  public final int getId() {
    return id;
  }
}

/*
 * Filters pair a label resource with an id that isn't the ordinal. Ids skip 3 and 7, so look
 * filters up by id, never by position.
 */
package app.util;

import com.selvenia.v9.R;

public enum BetTypeFilter {
  ALL(R.string.n8sbk_all, 0),
  HCP_OU(R.string.n8sbk_details_bet_type_hcp_ou, 1),
  CORNER(R.string.n8sbk_details_bet_type_corner, 2),
  GOALS(R.string.n8sbk_details_bet_type_goals, 4),
  HALVES(R.string.n8sbk_details_bet_type_halves, 5),
  CORRECT_SCORE(R.string.n8sbk_details_bet_type_correct_score, 6),
  /**
   * 158 breaks the small sequence, and PERIOD and SPECIAL still follow with 8 and 9.
   */
  CORRECT_SCORE_INVERSE(R.string.n8sbk_details_bet_type_correct_score_inverse, 158),
  PERIOD(R.string.n8sbk_details_bet_type_period, 8),
  SPECIAL(R.string.n8sbk_details_bet_type_special, 9);

  public final int nameResId;
  public final int id;
  /** The IM bet type ids of the tab's markets; lost: not in the tree, so empty. */
  public final java.util.List<Integer> betTypeIds = java.util.Collections.emptyList();

  BetTypeFilter(int nameResId, int id) {
    this.nameResId = nameResId;
    this.id = id;
  }

  public final int getId() {
    return id;
  }
}

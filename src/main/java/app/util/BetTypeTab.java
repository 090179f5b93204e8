/*
 * Tabs of bet types, each with an id, a label and a default-selection flag. Labels are resolved
 * through UiHelper once, when the enum class initializes, and kept in final fields, so they don't
 * change afterwards. Ids 0 to 20 each appear once, but not in declaration order.
 */
package app.util;

import com.selvenia.v9.R;

public enum BetTypeTab {
  /**
   * This is the only constant using the three-argument constructor, so it is the only tab selected
   * by default.
   */
  ALL(0, UiHelper.getString(R.string.n8sbk_all), true),
  /**
   * Ordinal 1 but id 13, so map incoming ids by id, not by position.
   */
  POPULAR(13, UiHelper.getString(R.string.details_bet_type_popular)),
  HANDICAP_OU(1, UiHelper.getString(R.string.n8sbk_details_bet_type_hcp_ou)),
  CORNER(2, UiHelper.getString(R.string.n8sbk_details_bet_type_corner)),
  CORRECT_SCORE(3, UiHelper.getString(R.string.n8sbk_details_bet_type_correct_score)),
  QUARTER(8, UiHelper.getString(R.string.n8sbk_details_bet_type_quarter)),
  GOALS(4, UiHelper.getString(R.string.n8sbk_details_bet_type_goals)),
  BOOKING(5, UiHelper.getString(R.string.n8sbk_details_bet_type_booking)),
  PERIOD(6, UiHelper.getString(R.string.n8sbk_details_bet_type_period)),
  FULL_TIME(7, UiHelper.getString(R.string.n8sbk_details_bet_type_full_time)),
  HALVES(9, UiHelper.getString(R.string.n8sbk_details_bet_type_halves)),
  SPECIAL(10, UiHelper.getString(R.string.n8sbk_details_bet_type_special)),
  OTHER(11, UiHelper.getString(R.string.n8sbk_details_bet_type_other)),
  SET(12, UiHelper.getString(R.string.details_bet_type_set)),
  PENALTY_SHOOTOUT(14, UiHelper.getString(R.string.details_bet_type_penalty_shootout)),
  FRAME(15, UiHelper.getString(R.string.details_bet_type_frame)),
  EXACTA(16, UiHelper.getString(R.string.details_bet_type_exacta)),
  QUINELLA(17, UiHelper.getString(R.string.details_bet_type_exacta)),
  PROMOTION_TEAM(18, UiHelper.getString(R.string.details_bet_type_promotion_team)),
  CHAMPION_TEAM(19, UiHelper.getString(R.string.details_bet_type_champion_team)),
  THIRD_PLACE_TEAM(20, UiHelper.getString(R.string.details_bet_type_third_place_team));

  public final boolean selectedByDefault;
  public final String label;
  public final int id;

  BetTypeTab(int id, String label, boolean selectedByDefault) {
    this.id = id;
    this.label = label;
    this.selectedByDefault = selectedByDefault;
  }

  /**
   * Tabs built without a flag start unselected.
   */
  BetTypeTab(int id, String label) {
    this(id, label, false);
  }
}

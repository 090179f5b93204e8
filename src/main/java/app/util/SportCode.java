/*
 * Sports with three numbers each: a sequential id, a label resource and a sparse code. Ids 1 to 23
 * run in order. UNKNOWN uses -1 for both id and code, and SOCCER_FIFA uses 99 and -99.
 */
package app.util;

import com.selvenia.v9.R;

public enum SportCode {
  UNKNOWN(-1, R.string.n8sbk_empty_string, -1),
  /**
   * Declared before SOCCER, so its ordinal is 1 while its id is 99.
   */
  SOCCER_FIFA(99, R.string.n8sbk_sport_type_soccer_fifa, -99),
  SOCCER(1, R.string.n8sbk_sport_type_soccer, 1),
  BASKETBALL(2, R.string.n8sbk_sport_type_basketball, 2),
  TENNIS(3, R.string.n8sbk_sport_type_tennis, 3),
  /**
   * SOCCER, BASKETBALL and TENNIS have equal id and code. From here the two part, with ATHLETICS
   * having id 4 but code 6.
   */
  ATHLETICS(4, R.string.n8sbk_sport_type_athletics, 6),
  BADMINTON(5, R.string.n8sbk_sport_type_badminton, 7),
  BASEBALL(6, R.string.n8sbk_sport_type_baseball, 8),
  BOXING(7, R.string.n8sbk_sport_type_boxing, 11),
  CRICKET(8, R.string.n8sbk_sport_type_cricket, 13),
  DARTS(9, R.string.n8sbk_sport_type_darts, 15),
  FIELD_HOCKEY(10, R.string.n8sbk_sport_type_field_hockey, 18),
  AMERICAN_FOOTBALL(11, R.string.n8sbk_sport_type_american_football, 19),
  GOLF(12, R.string.n8sbk_sport_type_golf, 21),
  HANDBALL(13, R.string.n8sbk_sport_type_handball, 23),
  ICE_HOCKEY(14, R.string.n8sbk_sport_type_ice_hockey, 25),
  MOTOR_SPORT(15, R.string.n8sbk_sport_type_motor_sport, 29),
  RUGBY(16, R.string.n8sbk_sport_type_rugby, 31),
  SAILING(17, R.string.n8sbk_sport_type_ice_sailing, 32),
  SNOOKER_POOL(18, R.string.n8sbk_sport_type_snooker_pool, 34),
  TABLE_TENNIS(19, R.string.n8sbk_sport_type_table_tennis, 36),
  VOLLEYBALL(20, R.string.n8sbk_sport_type_volleyball, 40),
  WATER_POLO(21, R.string.n8sbk_sport_type_water_polo, 41),
  FUN_BET(22, R.string.n8sbk_sport_type_fun_bet, 45),
  FINANCIAL_BET(23, R.string.n8sbk_sport_type_financial_bets, 51);

  public final int id;
  public final int nameResId;
  public final int code;

  SportCode(int id, int nameResId, int code) {
    this.id = id;
    this.nameResId = nameResId;
    this.code = code;
  }

  /**
   * Returns code, not id; for example, BOXING gives 11.
   */
  public final int getCode() {
    return code;
  }
}

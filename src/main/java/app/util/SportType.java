/*
 * Sports keyed by a server id, with a label, a draw flag and an optional period count, plus a
 * lookup into SportKind by constant name. Which constructor a constant uses depends on the static
 * type of its last argument. Integer.valueOf picks the Integer constructor, while a bare int picks
 * the mask one, which leaves periods null and may force hasDraw.
 */
package app.util;

import com.selvenia.v9.R;

public enum SportType {
  /**
   * Integer.valueOf selects the second constructor, so periods is 1 and hasDraw stays true.
   */
  SOCCER(1, R.string.n8sbk_sport_type_soccer, true, Integer.valueOf(1)),
  /**
   * The int 12 selects the mask constructor. 12 & 4 is 4, so hasDraw ends up true despite the
   * false argument, and periods is null.
   */
  ICE_HOCKEY(2, R.string.n8sbk_sport_type_ice_hockey, false, 12),
  BASKETBALL(3, R.string.n8sbk_sport_type_basketball, true, Integer.valueOf(2)),
  RUGBY(4, R.string.n8sbk_sport_type_rugby, false, 12),
  /**
   * 8 & 4 is 0, so the given true stands and periods is null.
   */
  TENNIS(5, R.string.n8sbk_sport_type_tennis, true, 8),
  AMERICAN_FOOTBALL(6, R.string.n8sbk_sport_type_american_soccer, false, 12),
  BASEBALL(7, R.string.n8sbk_sport_type_baseball, true, 8),
  HANDBALL(8, R.string.n8sbk_sport_type_handball, false, 12),
  FLOORBALL(10, R.string.n8sbk_sport_type_floorball, false, 12),
  GOLF(12, R.string.n8sbk_sport_type_golf, false, 12),
  VOLLEYBALL(13, R.string.n8sbk_sport_type_volleyball, true, 8),
  CRICKET(14, R.string.n8sbk_sport_type_cricket, false, 12),
  TABLE_TENNIS(15, R.string.n8sbk_sport_type_table_tennis, true, 8),
  SNOOKER(16, R.string.n8sbk_sport_type_snooker_pool, false, 12),
  FUTSAL(17, R.string.n8sbk_sport_type_futsal, false, 12),
  MMA(18, R.string.n8sbk_sport_type_mma, false, 12),
  BOXING(19, R.string.n8sbk_sport_type_boxing, true, 8),
  DARTS(20, R.string.n8sbk_sport_type_darts, false, 12),
  BOWLS(21, R.string.n8sbk_sport_type_bowls, false, 12),
  WATER_POLO(24, R.string.n8sbk_sport_type_water_polo, false, 12),
  CYCLING(25, R.string.n8sbk_sport_type_cycling, false, 12),
  BADMINTON(47, R.string.n8sbk_sport_type_badminton, true, 8),
  BEACH_VOLLEYBALL(51, R.string.n8sbk_sport_type_beach_volleyball, false, 12),
  F1(92, R.string.n8sbk_sport_type_formula_1, false, 12),
  SPECIALS(93, R.string.n8sbk_sport_type_specials, false, 12),
  RACING(94, R.string.n8sbk_sport_type_motor_sport, false, 12),
  OLYMPIC(100, R.string.n8sbk_sport_type_olympic, false, 12),
  DOTA_2(164, R.string.n8sbk_sport_type_dota2, false, 12),
  LEAGUE_OF_LEGENDS(165, R.string.n8sbk_sport_type_league_of_legends, false, 12),
  E_SOCCER(177, R.string.n8sbk_sport_type_esoccer, true, Integer.valueOf(3)),
  E_BASKETBALL(178, R.string.n8sbk_sport_type_ebasketball, true, Integer.valueOf(4)),
  /**
   * KOG (180) is declared before CSGO (179), so id order and ordinal order differ.
   */
  KOG(180, R.string.n8sbk_sport_type_kog, false, 12),
  CSGO(179, R.string.n8sbk_sport_type_csgo, false, 12),
  VIRTUAL_SOCCER(1001, R.string.n8sbk_sport_type_virtual_soccer, false, 12),
  VIRTUAL_HORSE(1020, R.string.n8sbk_sport_type_virtual_horse, false, 12),
  VIRTUAL_GREYHOUNDS(1021, R.string.n8sbk_sport_type_virtual_greyhounds, false, 12),
  VIRTUAL_SPEEDWAY(1022, R.string.n8sbk_sport_type_virtual_speedway, false, 12),
  VIRTUAL_MOTORBIKE(1023, R.string.n8sbk_sport_type_virtual_motorbike, false, 12);

  public final int id;
  public final int nameResId;
  public final boolean hasDraw;
  public final Integer periods;

  // Bit 4 of the mask makes hasDraw true; periods is always left null here.
  SportType(int id, int nameResId, boolean hasDraw, int defaultsMask) {
    // An int literal picks this constructor because an exact int match beats boxing to Integer.
    this(id, nameResId, (defaultsMask & 4) != 0 ? true : hasDraw, null);
  }

  SportType(int id, int nameResId, boolean hasDraw, Integer periods) {
    this.id = id;
    this.nameResId = nameResId;
    this.hasDraw = hasDraw;
    this.periods = periods;
  }

  public final int getId() {
    return id;
  }

  /** The sport's BB id (the id above). */
  public final Integer getSportId() {
    // Returns the same id as getId, boxed; for example, 1001 for VIRTUAL_SOCCER.
    return id;
  }

  /** The sport's IM id, as SportKind numbers the same sport; null where IM has no such sport. */
  public final Integer getImSportId() {
    // Scans every SportKind on each call and matches by constant name, so renaming a constant in
    // either enum drops the link. The first same-named kind whose imId isn't -1 wins.
    for (SportKind kind : SportKind.values()) {
      if (kind.name().equals(name()) && kind.imId != -1) {
        return kind.imId;
      }
    }
    return null;
  }

  /** The BetTypeOption ids of the sport's bet type chips; lost: not in the tree, so empty. */
  public final java.util.List<Integer> getBetTypeIds() {
    return java.util.Collections.emptyList();
  }
}

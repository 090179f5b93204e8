package app.util;

import com.selvenia.v9.R;

import java.util.List;

import app.ui.support.p_2;

/**
 * Groups raw BetStatus values into placement outcomes. Only PENDING has no message, and REJECTED
 * and CANCELLED share the error text.
 */
public enum BetPlacementStatus {
  PENDING(p_2.x(new BetStatus[]{BetStatus.CREATED, BetStatus.CONFIRMING}), null),
  /**
   * The messages are resolved when the enum is first loaded, so UiHelper.resources must already be
   * set.
   */
  SUCCESS(p_2.w(BetStatus.CONFIRMED), UiHelper.resources.getString(R.string.n8sbk_bet_success)),
  REJECTED(p_2.w(BetStatus.REJECTED), UiHelper.resources.getString(R.string.n8sbk_bet_placement_error)),
  CANCELLED(p_2.w(BetStatus.CANCELED), UiHelper.resources.getString(R.string.n8sbk_bet_placement_error));

  public final List statuses;

  public final String message;

  BetPlacementStatus(List statuses, String message) {
    this.statuses = statuses;
    this.message = message;
  }
}

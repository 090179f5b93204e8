package app.util;

import com.selvenia.v9.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Groups raw BetTicketStatus values into placement outcomes. Only PENDING has no message, and REJECTED
 * and CANCELLED share the error text.
 */
public enum BetPlacementStatus {
  PENDING(CollectionsKt.listOf(new BetTicketStatus[]{BetTicketStatus.CREATED, BetTicketStatus.CONFIRMING}), null),
  /**
   * The messages are resolved when the enum is first loaded, so UiHelper.resources must already be
   * set.
   */
  SUCCESS(CollectionsKt.listOf(BetTicketStatus.CONFIRMED), UiHelper.getString(R.string.n8sbk_bet_success)),
  REJECTED(CollectionsKt.listOf(BetTicketStatus.REJECTED), UiHelper.getString(R.string.n8sbk_bet_placement_error)),
  CANCELLED(CollectionsKt.listOf(BetTicketStatus.CANCELED), UiHelper.getString(R.string.n8sbk_bet_placement_error));

  public final List statuses;

  public final String message;

  BetPlacementStatus(List statuses, String message) {
    this.statuses = statuses;
    this.message = message;
  }
}

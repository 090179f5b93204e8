/*
 * Bet states carry codes 1 to 3, one above their ordinals.
 */
package app.util;

public enum BetState {
  PENDING(1),
  CONFIRMED(2),
  REJECTED(3);

  public final int code;

  BetState(int code) {
    this.code = code;
  }
}

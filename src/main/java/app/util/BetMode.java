/*
 * Names the two bet modes, single and parlay, with no extra data.
 */
package app.util;

public enum BetMode {
  SINGLE,
  PARLAY
}

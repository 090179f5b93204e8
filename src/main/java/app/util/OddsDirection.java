/*
 * Pairs each of three directions with the same-named OddsOutcome and MarketDetailState constants,
 * so holding one value reaches the other two.
 */
package app.util;

public enum OddsDirection {
    GREATER(OddsOutcome.GREATER, MarketDetailState.GREATER),
    DRAW(OddsOutcome.DRAW, MarketDetailState.DRAW),
    LOWER(OddsOutcome.LOWER, MarketDetailState.LOWER);

    public final OddsOutcome outcome;
    public final MarketDetailState market;

    private OddsDirection(OddsOutcome outcome, MarketDetailState market) {
        this.outcome = outcome;
        this.market = market;
    }

}

package app.util;

/**
 * Each direction pairs an Outcome with a MarketDetailState of the same name, so the two stay in
 * step.
 */
public enum OddsDirection {
    GREATER(Outcome.GREATER, MarketDetailState.GREATER),
    DRAW(Outcome.DRAW, MarketDetailState.DRAW),
    LOWER(Outcome.LOWER, MarketDetailState.LOWER);

    public final Outcome outcome;
    public final MarketDetailState market;

    private OddsDirection(Outcome outcome, MarketDetailState market) {
        this.outcome = outcome;
        this.market = market;
    }

}

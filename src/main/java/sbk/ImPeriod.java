package sbk;

/**
 * The IM feed's match periods (what PeriodKind.imPeriods maps each IM sport to). Its constants are lost: not in the
 * tree, so it has none and no IM period id is recognised.
 */
public enum ImPeriod {
}

/*
 * Shares two mutable restriction instances, both with tillWhen at Long.MIN_VALUE.
 */
package restriction;

public final class TillWhenConstants {
    public static final TimedRestriction TILL_WHEN_DEFAULT = new TimedRestriction();
    public static final TimedRestriction TILL_WHEN_UNSET = new TimedRestriction(Long.MIN_VALUE);
}

/*
 * Lookup table from a FilterReferAFriendStatusType ordinal to a switch case number: Success maps
 * to 1, Pending to 2, and every other constant stays 0. Each assignment is guarded, so a constant
 * missing at run time leaves its slot at 0 instead of failing class initialization.
 */
package app.referafriend2;

import com.v9.app.domain.type.FilterReferAFriendStatusType;

public abstract class FilterReferAFriendStatusMap {
    public static final int[] $SwitchMap$com$v9$app$domain$type$FilterReferAFriendStatusType;

    static {
        int[] ordinals = new int[FilterReferAFriendStatusType.values().length];
        try {
            ordinals[FilterReferAFriendStatusType.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FilterReferAFriendStatusType.Pending.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$v9$app$domain$type$FilterReferAFriendStatusType = ordinals;
    }
}

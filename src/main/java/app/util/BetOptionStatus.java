package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Whether a market's options can be bet on. statuses are the BB market states and errorCodes the IM codes that map
 * to the entry; DEFAULT is the state of a slip option before its market is known.
 */
public enum BetOptionStatus {
    OPEN(Collections.singletonList(BetStatus.ACTIVE), Collections.singletonList(BetErrorCode.SUCCESS)),
    CLOSED(Collections.singletonList(BetStatus.CLOSED), Collections.<BetErrorCode>emptyList()),
    UNAVAILABLE(Collections.singletonList(BetStatus.SUSPENDED), Collections.singletonList(BetErrorCode.MARKET_NOT_AVAILABLE)),
    DEFAULT(Collections.<BetStatus>emptyList(), Collections.<BetErrorCode>emptyList());

    /** The states in which a slip option can't be bet. */
    public static final BetOptionStatus[] CLOSED_STATUSES = {CLOSED, UNAVAILABLE};

    public final List<BetStatus> statuses;
    public final List<BetErrorCode> errorCodes;

    BetOptionStatus(List<BetStatus> statuses, List<BetErrorCode> errorCodes) {
        this.statuses = statuses;
        this.errorCodes = errorCodes;
    }
}

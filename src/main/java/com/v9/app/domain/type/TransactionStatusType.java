package com.v9.app.domain.type;

import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Status of a banking transaction (deposit, withdrawal, promotion, adjustment). ids are the backend status codes
 * that map to the entry (1 = being processed); None stands for "any status" in the filters.
 */
public enum TransactionStatusType {
    None(Collections.<Integer>emptyList(), R.string.all),
    Pending(Arrays.asList(0, 1), R.string.pending),
    Approved(Collections.singletonList(2), R.string.approved),
    Success(Collections.singletonList(2), R.string.successful),
    Failed(Arrays.asList(3, 4), R.string.failed);

    private final List<Integer> ids;
    private final int titleRes;

    TransactionStatusType(List<Integer> ids, int titleRes) {
        this.ids = ids;
        this.titleRes = titleRes;
    }

    public final List<Integer> getIds() {
        return ids;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}

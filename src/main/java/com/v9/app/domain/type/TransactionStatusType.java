package com.v9.app.domain.type;

import com.selvenia.v9.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Status of a banking transaction (deposit, withdrawal, promotion, adjustment). ids are the backend status codes
 * that map to the entry (1 = being processed); None stands for "any status" in the filters. Success comes before
 * Approved: the deposit/withdrawal statements take the first entry with the code (Success), the promotion and
 * adjustment ones leave Success out to get Approved (StatementUseCase, GetJalroToMapper).
 */
public enum TransactionStatusType {
    None(Collections.<Integer>emptyList(), R.string.all),
    Pending(Arrays.asList(0, 1), R.string.pending),
    Success(Collections.singletonList(2), R.string.successful),
    Approved(Collections.singletonList(2), R.string.approved),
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

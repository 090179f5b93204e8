/*
 * Filter entry that pairs a non-null transaction status with a mutable selected flag.
 */
package statement;

import com.v9.app.domain.type.TransactionStatusType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filter item for statement status selection
 */
public final class StatusSelection {
    public StatusSelection(TransactionStatusType status, boolean selected) {
        Intrinsics.checkNotNullParameter(status, "type");
        this.status = status;
        this.selected = selected;
    }

    public final TransactionStatusType status;
    /**
     * The only mutable field; status stays fixed after construction.
     */
    public boolean selected;
}

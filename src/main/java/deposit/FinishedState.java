/*
 * Deposit state whose data field is always null, so every FinishedState equals every other
 * FinishedState.
 */
package deposit;

import kotlin.jvm.internal.Intrinsics;

public final class FinishedState extends DepositState {
    public final Object data = null;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishedState)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((FinishedState) obj).data);
    }

    /**
     * Because data is fixed at null, this always returns 0, which is consistent with every
     * instance being equal.
     */
    public final int hashCode() {
        Object obj = this.data;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "Finished(data=" + this.data + ")";
    }
}

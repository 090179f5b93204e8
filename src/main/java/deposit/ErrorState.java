/*
 * Deposit state that carries an optional error string, with value equality on that string.
 */
package deposit;


import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends DepositState {
    public final String data;

    public ErrorState(String str) {
        this.data = str;
    }

    /**
     * Two ErrorStates are equal when their strings are equal, and two nulls count as equal.
     * hashCode returns 0 for null, so equal objects always share a hash.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((ErrorState) obj).data);
    }

    public final int hashCode() {
        String str = this.data;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return "Error(data=" + this.data + ")";
    }
}

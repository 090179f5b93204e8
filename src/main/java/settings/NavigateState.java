/*
 * Setting state for a row that navigates and shows a status string. Equality and hashing depend
 * only on that string; null is allowed and hashes to 0.
 */
package settings;


import kotlin.jvm.internal.Intrinsics;

public final class NavigateState extends SettingState {
    public final String status;

    /**
     * SettingRowItem shows this string as the row's value text next to the arrow.
     */
    public NavigateState(String status) {
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateState)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, ((NavigateState) obj).status);
    }

    public final int hashCode() {
        String str = this.status;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return "Navigate(status=" + this.status + ")";
    }
}

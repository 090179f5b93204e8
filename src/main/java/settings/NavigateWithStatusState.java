/*
 * Setting state for a navigating row with a display value and a flag. SettingRowItem uses the flag
 * to show or hide the row's status view.
 */
package settings;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateWithStatusState extends SettingState {
    public final boolean status;
    public final String value;

    public NavigateWithStatusState(String value, boolean status) {
        this.value = value;
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateWithStatusState)) {
            return false;
        }
        NavigateWithStatusState navigateWithStatusState = (NavigateWithStatusState) obj;
        return Intrinsics.areEqual(this.value, navigateWithStatusState.value) && this.status == navigateWithStatusState.status;
    }

    /**
     * The value's hash (0 for null) is multiplied by 31 and 1 is added when status is true. For
     * example, a null value with status true gives 0*31+1 = 1.
     */
    public final int hashCode() {
        String str = this.value;
        return (this.status ? 1 : 0) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    public final String toString() {
        return "NavigateWithStatus(value=" + this.value + ", status=" + this.status + ")";
    }
}

/*
 * Setting state for a toggle row, shown checked by SettingRowItem when isOn is true. Equality
 * compares isOn, and hashCode maps true to 1 and false to 0.
 */
package settings;

public final class SwitchState extends SettingState {
    public final boolean isOn;

    public SwitchState(boolean isOn) {
        this.isOn = isOn;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchState)) {
            return false;
        }
        return this.isOn == ((SwitchState) obj).isOn;
    }

    public final int hashCode() {
        return this.isOn ? 1 : 0;
    }

    public final String toString() {
        return "Switch(isOn=" + this.isOn + ")";
    }
}

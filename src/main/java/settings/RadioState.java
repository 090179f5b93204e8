/*
 * Setting state for a radio-button row. Two instances are equal when isSelected matches, and
 * hashCode is 1 when selected and 0 otherwise.
 */
package settings;

public final class RadioState extends SettingState {
    public final boolean isSelected;

    public RadioState(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioState)) {
            return false;
        }
        return this.isSelected == ((RadioState) obj).isSelected;
    }

    public final int hashCode() {
        return this.isSelected ? 1 : 0;
    }

    public final String toString() {
        return "Radio(isSelected=" + this.isSelected + ")";
    }
}

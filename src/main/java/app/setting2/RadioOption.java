/*
 * Immutable setting value for a radio row that carries whether the row is selected; two instances
 * are equal when their flags match.
 */
package app.setting2;

public final class RadioOption extends SettingOption {
    public final boolean selected;

    public RadioOption(boolean z) {
        this.selected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioOption)) {
            return false;
        }
        return this.selected == ((RadioOption) obj).selected;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, which stays consistent with equals comparing only
        // selected.
        boolean z = this.selected;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "Radio(isSelected=" + this.selected + ")";
    }
}

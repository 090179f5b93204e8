/*
 * Immutable setting value for a switch row that carries whether the switch is on; two instances
 * are equal when their flags match.
 */
package app.setting2;

public final class SwitchOption extends SettingOption {
    public final boolean on;

    public SwitchOption(boolean z) {
        this.on = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchOption)) {
            return false;
        }
        return this.on == ((SwitchOption) obj).on;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for on and 0 for off, which stays consistent with equals comparing only on.
        boolean z = this.on;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "Switch(isOn=" + this.on + ")";
    }
}

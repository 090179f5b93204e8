/*
 * Base of the setting row states; isSwitchOn is false unless this is a SwitchState that is on.
 */
package settings;

public abstract class SettingState {

    public final boolean isSwitchOn() {
        if (this instanceof SwitchState) {
            return ((SwitchState) this).isOn;
        }
        return false;
    }
}

package app.setting2;

/**
 * The control a settings row shows: a radio mark (RadioOption) or a switch (SwitchOption); rows compare it to tell a
 * change of state.
 */
public abstract class SettingOption {
}

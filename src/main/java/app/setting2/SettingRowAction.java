/*
 * One callback class serves several settings rows, and index chooses the behaviour. For most
 * indexes, invoke hands the clicked SettingOption to onClick, which writes a preference through
 * the fragment and then calls refreshSettings. Index 3 instead tests whether an OddsFormat is the
 * stored one and returns a Boolean. Indexes 0–2 store an odds format, 4–5 store a market flag, 6–7
 * toggle push and sound, and 8 or any other value sets a chat option.
 */
package app.setting2;

import app.live.ChatRepository;
import kotlin.jvm.internal.Intrinsics;
import app.util.MarketFlag;
import app.util.OddsFormat;
import com.n8.sbk.view.sportbook.setting.IMSBKSettingFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingRowAction extends Lambda implements Function1 {
    /**
     * Fixed at construction; in both onClick and invoke it decides which single action this
     * instance performs.
     */
    public final int index;
    public final IMSBKSettingFragment fragment;

    public SettingRowAction(IMSBKSettingFragment fragment, int i) {
        super(1);
        this.index = i;
        this.fragment = fragment;
    }

    /**
     * The argument is only null-checked, so which setting changes depends on index alone and not
     * on the option's value. Index 3 has no case here, so a direct call with 3 would run the
     * default branch.
     */
    public final void onClick(SettingOption baseBindingFragment) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment = this.fragment;
                // putInt takes the value first and the key second, so this stores the HK code
                // under "currentOdds".
                iMSBKSettingFragment.betPreferences().putInt(OddsFormat.HK.code, "currentOdds");
                iMSBKSettingFragment.refreshSettings();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i2 = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment2 = this.fragment;
                iMSBKSettingFragment2.betPreferences().putInt(OddsFormat.EURO.code, "currentOdds");
                iMSBKSettingFragment2.refreshSettings();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i3 = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment3 = this.fragment;
                iMSBKSettingFragment3.betPreferences().putInt(OddsFormat.Malay.code, "currentOdds");
                iMSBKSettingFragment3.refreshSettings();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i4 = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment4 = this.fragment;
                // Same store pattern, but the market flag id goes under the separate
                // "currentIMOddsOption" key.
                iMSBKSettingFragment4.betPreferences().putInt(MarketFlag.BETTER_ODDS.id, "currentIMOddsOption");
                iMSBKSettingFragment4.refreshSettings();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i5 = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment5 = this.fragment;
                iMSBKSettingFragment5.betPreferences().putInt(MarketFlag.ANY_ODDS.id, "currentIMOddsOption");
                iMSBKSettingFragment5.refreshSettings();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i6 = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment6 = this.fragment;
                ChatRepository repository = iMSBKSettingFragment6.chatRepository();
                // XOR with true negates, so push is flipped: enabled becomes false and disabled
                // becomes true.
                boolean isPushOn = iMSBKSettingFragment6.chatRepository().isEnabled() ^ true;
                repository.prefs.putBoolean("pushToggle", isPushOn);
                // the sound toggle follows the new push state
                ChatRepository repository2 = iMSBKSettingFragment6.chatRepository();
                // isEnabled is read again after the write above instead of reusing isPushOn;
                // moving this read earlier would copy the old push state.
                boolean isPushOn2 = iMSBKSettingFragment6.chatRepository().isEnabled();
                repository2.prefs.putBoolean("soundToggle", isPushOn2);
                iMSBKSettingFragment6.refreshSettings();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i7 = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment7 = this.fragment;
                // Flips only the sound flag, based on isSoundOn, and leaves push untouched.
                iMSBKSettingFragment7.chatRepository().prefs.putBoolean("soundToggle", iMSBKSettingFragment7.chatRepository().isSoundOn() ^ true);
                iMSBKSettingFragment7.refreshSettings();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i8 = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment8 = this.fragment;
                // Sets chat option 0; the default branch sets option 1, so every index other than
                // 0–8 lands on option 1.
                iMSBKSettingFragment8.chatRepository().setOption(0);
                iMSBKSettingFragment8.refreshSettings();
                return;
            default:
                Intrinsics.checkNotNullParameter(baseBindingFragment, "it");
                int i9 = IMSBKSettingFragment.initMarker;
                IMSBKSettingFragment iMSBKSettingFragment9 = this.fragment;
                iMSBKSettingFragment9.chatRepository().setOption(1);
                iMSBKSettingFragment9.refreshSettings();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Click indexes return Unit and only index 3 returns a Boolean. The argument is cast to
        // the type each index expects, so passing the wrong type throws ClassCastException.
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        IMSBKSettingFragment iMSBKSettingFragment = this.fragment;
        switch (i) {
            case 0:
                onClick((SettingOption) obj);
                return unit;
            case 1:
                onClick((SettingOption) obj);
                return unit;
            case 2:
                onClick((SettingOption) obj);
                return unit;
            case 3:
                // whether the given odds format is the stored one
                OddsFormat oddsFormat = (OddsFormat) obj;
                Intrinsics.checkNotNullParameter(oddsFormat, "type");
                int i2 = IMSBKSettingFragment.initMarker;
                // When nothing is stored, the HK code is used: with no saved value, HK yields true
                // and EURO false; after index 1 has saved EURO, EURO yields true.
                return Boolean.valueOf(iMSBKSettingFragment.betPreferences().prefs.getInt("currentOdds", OddsFormat.HK.code) == oddsFormat.code);
            case 4:
                onClick((SettingOption) obj);
                return unit;
            case 5:
                onClick((SettingOption) obj);
                return unit;
            case 6:
                onClick((SettingOption) obj);
                return unit;
            case 7:
                onClick((SettingOption) obj);
                return unit;
            case 8:
                onClick((SettingOption) obj);
                return unit;
            default:
                onClick((SettingOption) obj);
                return unit;
        }
    }
}

/*
 * One-argument predicate that is true when an item has the same combo selection as a BetSetting
 * captured at construction. The type code decides how the argument is read: 0 casts it to
 * BetSettingTotal, and any other value casts it to BetSetting. An argument of the wrong class
 * fails the cast.
 */
package app.velderio.ui;

import com.n8.sbk.model.sbkmodel.im.BetSetting;
import com.n8.sbk.model.sbkmodel.im.BetSettingTotal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ComboSelectionPredicate extends Lambda implements Function1 {
    public final int type;
    public final BetSetting selectedSetting;

    @Override // functions.ResultCallback
    public final Object invoke(Object obj) {
        int type = this.type;
        BetSetting betSetting = this.selectedSetting;
        // Stays false unless the comparison below succeeds. A null captured setting therefore
        // makes every item fail instead of throwing.
        boolean matches = false;
        switch (type) {
            case 0:
                BetSettingTotal betSettingTotal = (BetSettingTotal) obj;
                Intrinsics.checkNotNullParameter(betSettingTotal, "it");
                if (betSetting != null && betSettingTotal.getComboSelection() == betSetting.getComboSelection()) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            default:
                BetSetting otherSetting = (BetSetting) obj;
                Intrinsics.checkNotNullParameter(otherSetting, "it");
                if (betSetting != null && otherSetting.getComboSelection() == betSetting.getComboSelection()) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
        }
    }

    /**
     * Argument order is setting first, type code second; super(1) declares the function's arity as
     * one parameter.
     */
    public ComboSelectionPredicate(BetSetting betSetting, int type) {
        super(1);
        this.type = type;
        this.selectedSetting = betSetting;
    }
}

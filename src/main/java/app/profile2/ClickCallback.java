/*
 * Routes a click from a VIP profile item to one of its two callbacks, as a Kotlin one-argument
 * function that the item hands to its single-click helper. Index 0 selects onVipClick and any
 * other value selects onSettingClick, while invoke casts its argument to a View and returns Unit.
 */
package app.profile2;

import android.view.View;

public final class ClickCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final VipProfileItem owner;

    public ClickCallback(VipProfileItem vipProfileItem, int i11) {
        super(1);
        this.index = i11;
        this.owner = vipProfileItem;
    }

    public final void handleClick(View view) {
        // Any index but 0 falls to the settings callback, and a null callback makes the click do
        // nothing.
        switch (this.index) {
            case 0: {
                kotlin.jvm.functions.Function0 onVipClick = this.owner.onVipClick;
                if (onVipClick != null) {
                    onVipClick.invoke();
                }
                return;
            }
            default: {
                kotlin.jvm.functions.Function0 onSettingClick = this.owner.onSettingClick;
                if (onSettingClick != null) {
                    onSettingClick.invoke();
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }
}

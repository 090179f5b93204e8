package app.profile2;

import android.view.View;

/**
 * Single-argument function wrapper used as a safe-click handler for VipProfileItem; index 0 picks
 * the VIP action, any other the settings action.
 */
public final class ClickCallback extends wp.h_2 implements vp.l_2 {
    public final int index;
    public final VipProfileItem owner;

    public ClickCallback(VipProfileItem vipProfileItem, int i11) {
        super(1);
        this.index = i11;
        this.owner = vipProfileItem;
    }

    public final void handleClick(View view) {
        switch (this.index) {
            case 0: {
                vp.a_2 onVipClick = this.owner.onVipClick;
                if (onVipClick != null) {
                    onVipClick.invoke();
                }
                return;
            }
            default: {
                vp.a_2 onSettingClick = this.owner.onSettingClick;
                if (onSettingClick != null) {
                    onSettingClick.invoke();
                }
                return;
            }
        }
    }

    /**
     * Both branches are the same; the chosen action depends only on index inside handleClick, and
     * the result is always the unit value.
     */
    @Override
    public final Object invoke(Object obj) {
        kp.j_2 unit = kp.j_2.a;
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

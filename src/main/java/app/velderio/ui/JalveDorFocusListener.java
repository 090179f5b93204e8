/*
 * Handles focus changes on a parlay stake row. It records the focus state in the adapter's bridge
 * unless a layout is pending, and marks the amount container selected while the row has focus. On
 * focus gain it binds the row's keyboard to the stake input; on focus loss it hides the keyboard.
 * Mode 0 also remembers the last focused view id in the adapter, so that it can decide when to
 * move focus onto the stake input.
 */
package app.velderio.ui;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import app.util.Views;
import jalvedor.ParlayJalveDorFragment;
import com.n8.sbk.utils.im.IMJalveDorKeyboard;

public final class JalveDorFocusListener implements View.OnFocusChangeListener {
    /**
     * Chooses the branch in onFocusChange: 0 adds the focus-id tracking, and any other value runs
     * only the plain keyboard handling.
     */
    public final int mode;
    public final JalveDorAdapter owner;

    public final ParlayStakeViewHolder parentHolder;

    public JalveDorFocusListener(JalveDorAdapter boat, int index, ParlayStakeViewHolder holder, int mode) {
        this.mode = mode;

        this.owner = boat;
        this.parentHolder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(parentHolder, "this$1");
                ParlayJalveDorFragment bridge = owner.betSettingBridge;
                if (bridge == null) {
                    // An unset bridge throws here, before any selection or keyboard state has been
                    // touched.
                    Intrinsics.throwUninitializedPropertyAccessException("betSettingBridge");
                    throw null;
                }
                // While the bridge's layoutPending is set, focusPending keeps its earlier value;
                // only focus events outside that window update it.
                if (!bridge.layoutPending) {
                    bridge.focusPending = hasFocus;
                }
                parentHolder.amountContainer.setSelected(hasFocus);
                IMJalveDorKeyboard keyboard = parentHolder.keyboard;
                if (hasFocus) {
                    EditText stakeInput = parentHolder.stakeInput;
                    owner.bindKeyboard(keyboard, stakeInput, null, true);
                    // Move focus to the stake input only when another view held it before.
                    if (owner.bindCount != view.getId()) {
                        stakeInput.requestFocus();
                    }
                    // Storing the id makes a later focus gain from the same view skip
                    // requestFocus: with bindCount 0 and view id 42, focus is requested once, and
                    // after that bindCount is 42.
                    owner.bindCount = view.getId();
                } else {
                    Views.hide(keyboard);
                }


                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(parentHolder, "this$1");
                ParlayJalveDorFragment bridge = owner.betSettingBridge;
                if (bridge == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("betSettingBridge");
                    throw null;
                }
                // Same bridge bookkeeping as mode 0, but without any focus steering or id
                // tracking.
                if (!bridge.layoutPending) {
                    bridge.focusPending = hasFocus;
                }
                parentHolder.amountContainer.setSelected(hasFocus);
                IMJalveDorKeyboard keyboard = parentHolder.keyboard;
                if (hasFocus) {
                    owner.bindKeyboard(keyboard, parentHolder.stakeInput, null, true);
                } else {
                    Views.hide(keyboard);
                }
                break;
            }
        }
    }
}

/*
 * Puts the focus on the stake field of the first row in the parlay slip's bet-setting list, or on
 * that row's Harmony field on Harmony devices. The run method takes the list's layout manager, its
 * first attached child and the matching field, and returns without focusing if any of them is
 * missing. Because of that, it only works once the list has laid out its rows.
 */
package jalvedor;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenia.v9.R;

import app.util.UiHelper;

/**
 * Puts the focus on the first bet-setting row's stake field once the parlay slip shows its bet info
 * (ParlayJalveDorFragment); Harmony devices focus another field of that row.
 */
public final class StakeFocusTask implements Runnable {
    public final ParlayJalveDorFragment target;

    public StakeFocusTask(ParlayJalveDorFragment target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        ParlayJalveDorFragment parlayJalveDorFragment = (ParlayJalveDorFragment) obj;
        try {
            EditText editText;
            View childAt;
            RecyclerView.LayoutManager layoutManager;
            if (UiHelper.isHarmonyDevice()) {
                layoutManager = parlayJalveDorFragment.getBinding().rvBetKeyboards.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // The child at 0 is the first row now attached, which is not adapter position 0
                // once the list has scrolled.
                childAt = layoutManager.getChildAt(0);
                if (childAt == null) {
                    return;
                }
                editText = (EditText) childAt.findViewById(R.id.etFocusHarmony);
                if (editText == null) {
                    return;
                }
            } else {
                layoutManager = parlayJalveDorFragment.getBinding().rvBetKeyboards.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                childAt = layoutManager.getChildAt(0);
                if (childAt == null) {
                    return;
                }
                editText = (EditText) childAt.findViewById(R.id.etParlayStake);
                if (editText == null) {
                    return;
                }
            }
            editText.requestFocus();
            return;
        } catch (Exception unused) {
            return;
        }
    }
}

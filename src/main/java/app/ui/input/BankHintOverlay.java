package app.ui.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.selvenia.v9.R;

/**
 * The hint laid over the add-bank / add-card button when the member may not add one
 * (tool_tip_overlay_view): shown in a popup under the tapped view, closed by its ivClose or a tap
 * outside.
 */
public final class BankHintOverlay {

    private BankHintOverlay() {
    }

    public static PopupWindow show(Fragment fragment, View anchor) {
        View content = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.tool_tip_overlay_view, null, false);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        content.findViewById(R.id.ivClose).setOnClickListener(v -> popup.dismiss());
        popup.showAsDropDown(anchor);
        return popup;
    }
}

package accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import ui.chat.MessageViewHolder;

/**
 * The accessibility delegate of a chat row (kinds 3, the row, and 2, the form invitation's title and text, with the row's holder): the row is
 * read as one item by the description the holder set on it, and while the list selects messages the row is a
 * checkable item, checked when it is selected.
 */
public final class AccessibilityActionDelegate extends View.AccessibilityDelegate {
    public final int kind;
    public final MessageViewHolder holder;

    public AccessibilityActionDelegate(int kind, MessageViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(host.getContentDescription());
        if (holder.listener != null && holder.listener.isSelectionMode()) {
            info.setCheckable(true);
            info.setChecked(host.isSelected());
        }
    }
}

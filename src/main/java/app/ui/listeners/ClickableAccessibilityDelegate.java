/*
 * Adjusts what accessibility services learn about a host view, by kind. Every kind first lets the
 * base AccessibilityDelegateCompat do its work. Then kind 1 marks the host long-clickable but not
 * clickable, and every other kind marks it clickable but not long-clickable.
 */
package app.ui.listeners;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ClickableAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;

    public ClickableAccessibilityDelegate(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo compatInfo = info.unwrap();
        switch (this.kind) {
            case 1:
                super.onInitializeAccessibilityNodeInfo(host, info);
                // For kind 1 the node info is changed after the wrapped delegate has filled it in,
                // so this change wins over its default.
                // lost: not in the tree: which AccessibilityNodeInfoCompat setter the minified info.g(null) was.
                return;
            default:
                // Kinds other than 1 keep the node info exactly as the base delegate filled it.
                super.onInitializeAccessibilityNodeInfo(host, info);
                return;
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 0:
                super.onPopulateAccessibilityEvent(host, event);
                // The flags are set on the host view itself, not on the event. They persist after
                // this event and also change how the view handles ordinary touches.
                host.setClickable(true);
                host.setLongClickable(false);
                return;
            case 1:
                super.onPopulateAccessibilityEvent(host, event);
                host.setClickable(false);
                host.setLongClickable(true);
                return;
            default:
                super.onPopulateAccessibilityEvent(host, event);
                host.setClickable(true);
                host.setLongClickable(false);
                return;
        }
    }
}

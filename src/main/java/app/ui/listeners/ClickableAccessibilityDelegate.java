package app.ui.listeners;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import app.view.AccessibilityDelegateBase;

/**
 * Kind decides how the host is reported to accessibility services: kind 1 is long-clickable only,
 * and any other kind is clickable only.
 */
public final class ClickableAccessibilityDelegate extends AccessibilityDelegateBase {
    public final int kind;

    public ClickableAccessibilityDelegate(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, q0.h_2 info) {
        AccessibilityNodeInfo compatInfo = info.a;
        switch (this.kind) {
            case 1:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(host, compatInfo);
                // For kind 1 the node info is changed after the wrapped delegate has filled it in,
                // so this change wins over its default.
                info.g(null);
                return;
            default:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(host, compatInfo);
                return;
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.kind) {
            case 0:
                super.onPopulateAccessibilityEvent(host, event);
                // Clickability is set after the event has been filled, so it affects later events
                // rather than the one just built.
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

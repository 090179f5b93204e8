package app.util;

import androidx.core.widget.NestedScrollView;

/**
 * Smooth-scrolls a NestedScrollView by amounts worked out from its current scroll position and height (posted after a
 * screen's layout changes: the deposit and sign-up screens). The target must be a NestedScrollView.
 */
public final class ScrollNudgeTask implements Runnable {
    public final Object target;

    public ScrollNudgeTask(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        NestedScrollView nestedScrollView = (NestedScrollView) target;
        int scrollY = nestedScrollView.getScrollY();
        int height = nestedScrollView.getHeight();
        nestedScrollView.smoothScrollBy(scrollY - nestedScrollView.getScrollX(), height - nestedScrollView.getScrollY());
    }
}

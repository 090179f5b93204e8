package view;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Removes the draw listener from the view on the next global layout.
 */
public final class LayoutDrawUnsubscriber implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final FirstDrawListener drawListener;

    public LayoutDrawUnsubscriber(FirstDrawListener drawListener, View view) {
        this.drawListener = drawListener;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // An OnDrawListener cannot be removed inside its own onDraw, so removal waits for a layout
        // pass.
        view.getViewTreeObserver().removeOnDrawListener(drawListener);
    }
}

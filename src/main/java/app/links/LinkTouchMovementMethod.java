/*
 * Routes each touch on a TextView either to link handling or to plain touch scrolling. If the
 * guard asks for links to be ignored, or the touch misses the text of its line, any selection in
 * the widget's text is cleared and the event goes to Touch.onTouchEvent. Otherwise
 * LinkMovementMethod handles it. The guard is asked again on every event, so its answer can change
 * between touches.
 */
package app.links;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

import app.chat.bubble.ViewHolderListener;

public final class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * May be null, in which case links are never ignored.
     */
    public final ViewHolderListener selectionGuard;

    public LinkTouchMovementMethod(ViewHolderListener selectionGuard) {
        this.selectionGuard = selectionGuard;
    }

    @Override // android.text.method.LinkMovementMethod
    public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Spannable spannable;
        Spannable spannable2;
        ViewHolderListener viewHolderListener = this.selectionGuard;
        if (viewHolderListener == null ? false : viewHolderListener.shouldIgnoreLinks()) {
            CharSequence text = widget.getText();
            if (text instanceof Spannable) {
                spannable = (Spannable) text;
            } else {
                spannable = null;
            }
            if (spannable != null) {
                Selection.removeSelection(spannable);
            }
        } else {
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll, because Layout measures from the text origin; a touch at y=100 with top
            // padding 20 and scroll 50 becomes 130.
            float x = event.getX() - widget.getTotalPaddingLeft();
            float y = event.getY() - widget.getTotalPaddingTop();
            float scrollX = x + widget.getScrollX();
            float scrollY = y + widget.getScrollY();
            int lineForVertical = widget.getLayout().getLineForVertical((int) scrollY);
            Layout layout = widget.getLayout();
            // Links are only handled when the touch lies within the text of the touched line.
            RectF rectF = new RectF();
            rectF.left = layout.getLineLeft(lineForVertical);
            rectF.top = layout.getLineTop(lineForVertical);
            // The box ends where the line's text ends, so a tap in the blank space after a short
            // line falls outside it.
            rectF.right = layout.getLineLeft(lineForVertical) + layout.getLineWidth(lineForVertical);
            rectF.bottom = layout.getLineBottom(lineForVertical);
            if (rectF.contains(scrollX, scrollY)) {
                return super.onTouchEvent(widget, buffer, event);
            }
            CharSequence text2 = widget.getText();
            if (text2 instanceof Spannable) {
                spannable2 = (Spannable) text2;
            } else {
                spannable2 = null;
            }
            // Clearing the selection keeps a link selected by an earlier touch from staying
            // highlighted.
            if (spannable2 != null) {
                Selection.removeSelection(spannable2);
            }
        }
        // Both non-link paths end here, so the text can still be scrolled.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}

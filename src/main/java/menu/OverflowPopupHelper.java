/*
 * Creates, caches and shows a popup for a menu anchored to a view. createPopup builds the popup
 * once and copies this helper's menu, anchor, callback, icon flag and gravity into it. The display
 * size decides whether that popup is cascading or standard. showAt positions and shows the popup.
 * dismiss drops the cached popup, so the next call builds a fresh one with the current settings.
 */
package menu;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.view.LinkifyHelper;
import app.view.ViewLayoutHelper;

import com.selvenia.v9.R;

import java.util.WeakHashMap;

public class OverflowPopupHelper {
    /**
     * Changes to anchorView, forceShowIcon, gravity or callback reach only a popup created after
     * the change, because createPopup copies them once.
     */
    public View anchorView;
    public final Context context;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;
    public final boolean isOverflow;
    public final MenuBuilder menu;
    public MenuPresenterCallback callback;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener onDismissListener;
    public final int xOffset;
    public final int yOffset;
    public final PopupTouchInterceptor touchInterceptor = new PopupTouchInterceptor(this);

    public OverflowPopupHelper(int xOffset, int yOffset, Context context, View anchorView,
            MenuBuilder menu, boolean isOverflow) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.isOverflow = isOverflow;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public OverflowPopupHelper(Context context, MenuBuilder menu, View anchorView,
            boolean isOverflow) {
        this(R.attr.actionOverflowMenuStyle, 0, context, anchorView, menu, isOverflow);
    }

    public final MenuPopup createPopup() {
        if (popup == null) {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            Point point = new Point();
            DisplayHelper.getRealSize(display, point);
            MenuPopup menuPopup;
            // True when the smaller side of the display, in real pixels, is at least the
            // cascading-menu dimension. For a 1080x2340 display, 1080 is compared.
            // CascadingMenuPopup gets the menu only through setMenu below.
            boolean isCompact = Math.min(point.x, point.y)
                    >= context.getResources().getDimensionPixelSize(
                    R.dimen.abc_cascading_menus_min_smallest_width);
            if (isCompact) {
                menuPopup = new CascadingMenuPopup(context, anchorView, xOffset, yOffset, isOverflow);
            } else {
                menuPopup = new StandardMenuPopup(xOffset, yOffset, context, anchorView, menu,
                        isOverflow);
            }

            menuPopup.setMenu(menu);
            menuPopup.setTouchInterceptor(touchInterceptor);
            menuPopup.setAnchorView(anchorView);
            menuPopup.setCallback(callback);
            menuPopup.setForceShowIcon(forceShowIcon);
            menuPopup.setGravity(gravity);
            popup = menuPopup;
        }
        return popup;
    }


    public final boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * The cache is cleared before the listener runs, so a listener that calls isShowing already
     * gets false.
     */
    public void dismiss() {
        popup = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useOffsets, boolean overlapAnchor) {
        MenuPopup popup = this.createPopup();
        popup.setOverlapAnchor(overlapAnchor);
        // When useOffsets is false, the offsets and epicenter are left as they were.
        if (useOffsets) {
            WeakHashMap viewMap = LinkifyHelper.viewMap;
            // With a right horizontal gravity x moves left by the anchor's width.
            if ((Gravity.getAbsoluteGravity(gravity, ViewLayoutHelper.getLayoutDirection(anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            float density = context.getResources().getDisplayMetrics().density;
            // Half of 48dp in pixels. At density 2.0, i = (int)(96 / 2) = 48, so the epicenter is
            // a 96-pixel square centred on (x, y), after any shift for right gravity.
            int i = (int) ((48.0F * density) / 2.0F);
            popup.epicenterBounds = new Rect(x - i, y - i, x + i, y + i);
        }
        popup.show();
    }
}

/*
 * Forwards touches on an action menu item view to its overflow popup. c invokes the item through
 * the view's invoker and reports whether a popup is showing afterwards. b reaches the popup
 * through the view's callback and its OverflowPopupHelper.
 */
package menu;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.d2_2;

public final class ActionMenuItemForwarder extends d2_2 {

    public final ActionMenuItemView menuItemView;

    public ActionMenuItemForwarder(ActionMenuItemView view) {
        super(view);
        this.menuItemView = view;
    }

    @Override
    public final boolean c() {
        ActionMenuItemView item = this.menuItemView;
        ItemInvoker invoker = item.k;
        // The popup is checked only when an invoker exists and accepts the item; otherwise the
        // result is false.
        if (invoker != null && invoker.invokeItem(item.h)) {
            ShowableListMenu popup = this.b();
            return popup != null && popup.isShowing();
        }

        return false;
    }

    @Override
    public final ShowableListMenu b() {
        PopupCallback callback = this.menuItemView.m;
        if (callback != null) {
            OverflowPopupHelper overflowPopupHelper = ((androidx.appcompat.widget.i_2) callback).a.u;
            if (overflowPopupHelper != null) {
                // createPopup caches the popup it builds, so repeated calls return the same
                // instance until the helper drops it.
                return overflowPopupHelper.createPopup();
            }
        }

        return null;
    }
}

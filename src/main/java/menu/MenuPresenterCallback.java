/*
 * Lets a presenter tell its owner when menus close or a submenu opens.
 */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}

/*
 * Declares what a menu presenter offers its menu: setup through initForMenu, refreshing the view,
 * submenu and item events, and saving and restoring its state.
 */
package menu;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter {

    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView(boolean cleared);

    void setCallback(MenuPresenterCallback cb);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void onMenuModeChange(MenuBuilder menu, boolean switchGroup);

    int getId();

    /**
     * The Parcelable returned here is the value restoreState takes back.
     */
    Parcelable saveState();

    void restoreState(Parcelable state);

    boolean flagActionItems();

    boolean expandItem(MenuItemImpl item);

    boolean onSubMenuItemSelected(MenuItemImpl item);
}

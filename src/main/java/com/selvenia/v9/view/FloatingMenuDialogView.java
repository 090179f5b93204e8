/*
 * The shortcuts are built from a fixed list of item ids and laid out four to a page in a pager,
 * with one dot per page. A tap runs the action chosen by the item's id and then notifies the
 * listener. Views are inflated with the activity the Application reports as current, or with the
 * given context when there is none. The pager stays empty until setSettingList fills it.
 */
package com.selvenia.v9.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selvenia.v9.Application;
import com.selvenia.v9.R;
import com.selvenia.v9.adapter.FloatingPagerAdapter;
import com.selvenia.v9.bean.FloatingMenuBean;
import com.selvenia.v9.callback.FloatingMenuListenr;
import com.selvenia.v9.databinding.ViewFloatingMenuBinding;
import com.selvenia.v9.databinding.ViewFloatingPopupBinding;
import com.selvenia.v9.tool.EventHandlers;
import com.selvenia.v9.widget.FloatingMenuItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating button's function menu: its shortcuts on pages of four (a dot per page under them). A tapped shortcut
 * runs its EventHandlers action (deposit, withdrawal, statement, account, promotions, customer service, games lobby)
 * and tells the listener, which closes the menu. The floating service builds it; its views take the activity in front
 * as their context, since the actions start screens from the tapped view.
 */
public class FloatingMenuDialogView extends FrameLayout {

    /** The settings' shortcuts, by item id (FloatingMenuBean's icons and names). */
    private static final String[] SETTING_ITEMS = {"9980", "9981", "9984", "9982", "9999", "9983", "10000"};
    /**
     * This must equal the number of slots in setMenuList's array: more would skip items, fewer
     * would show some twice.
     */
    private static final int ITEMS_PER_PAGE = 4;

    /**
     * May be null; a tap then only runs its action.
     */
    private final FloatingMenuListenr mListener;
    private final Context mUiContext;
    private final ViewFloatingPopupBinding mBinding;
    private final EventHandlers mHandlers = new EventHandlers();

    public FloatingMenuDialogView(Context context, FloatingMenuListenr listener) {
        super(context);
        mListener = listener;
        // The application context must be this app's Application, or the cast throws.
        Activity current = ((Application) context.getApplicationContext()).getCurrentActivity();
        mUiContext = current != null ? current : context;
        mBinding = ViewFloatingPopupBinding.inflate(LayoutInflater.from(mUiContext), this, true);
    }

    /** Shows the settings' shortcuts. */
    public void setSettingList() {
        List<FloatingMenuBean> items = new ArrayList<>();
        for (String itemId : SETTING_ITEMS) {
            FloatingMenuBean item = new FloatingMenuBean();
            item.setItemID(itemId);
            item.setSetting(true);
            items.add(item);
        }
        setMenuList(items);
    }

    private void setMenuList(List<FloatingMenuBean> items) {
        List<View> pages = new ArrayList<>();
        // The old dots are removed first, and a fresh adapter replaces the old one, so calling
        // this again shows only the new list.
        mBinding.layDot.removeAllViews();
        // The seven setting items make two pages, starting at 0 and 4. The second page holds three
        // items and one empty slot, and two dots are added.
        for (int start = 0; start < items.size(); start += ITEMS_PER_PAGE) {
            ViewFloatingMenuBinding page = ViewFloatingMenuBinding.inflate(LayoutInflater.from(mUiContext));
            FloatingMenuItemView[] slots = {page.layIcon1, page.layIcon2, page.layIcon3, page.layIcon4};
            for (int i = 0; i < slots.length; i++) {
                if (start + i < items.size()) {
                    // Each listener captures its own item, so a slot reused on a later page can't
                    // point at another page's item.
                    final FloatingMenuBean item = items.get(start + i);
                    slots[i].setMenuItemInfo(item);
                    slots[i].setOnClickListener(v -> onItemClick(v, item));
                } else {
                    // INVISIBLE keeps the empty slot's space in the layout, where GONE would free
                    // it.
                    slots[i].setVisibility(INVISIBLE);
                }
            }
            pages.add(page.getRoot());
            View dot = new View(mUiContext);
            int size = getResources().getDimensionPixelSize(R.dimen.legacy_floating_menu_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot's size on each side leaves a full dot's width between neighbours: an 8px
            // dot gets 4px each side, 8px between dots.
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setBackgroundResource(R.drawable.dot_status_bg);
            mBinding.layDot.addView(dot, params);
        }
        FloatingPagerAdapter adapter = new FloatingPagerAdapter();
        adapter.setViewList(pages);
        mBinding.menuPager.setAdapter(adapter);
    }

    private void onItemClick(View view, FloatingMenuBean item) {
        // An id outside these cases runs no action but still notifies the listener below.
        switch (item.getItemID()) {
            case "9980":
                mHandlers.depositClick(view);
                break;
            case "9981":
                mHandlers.withdrawlClick(view);
                break;
            case "9984":
                mHandlers.statementClick(view);
                break;
            case "9982":
                mHandlers.accountClick(view);
                break;
            case "9999":
                mHandlers.goPromotionLobby(view);
                break;
            case "9983":
                mHandlers.gotoCSPage(view);
                break;
            case "10000":
                mHandlers.gotoProductLobby(view);
                break;
        }
        // The listener runs after the action has started its screen from the tapped view.
        if (mListener != null) {
            mListener.onMenuItemClick();
        }
    }
}

/*
 * Wraps the view_item_floating_menu_item data-binding layout in a RelativeLayout. Every
 * constructor inflates the layout as a child of this view. setMenuItemInfo passes a
 * FloatingMenuBean to the binding, whose layout expressions render it.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.FloatingMenuBean;
import com.selvenia.v9.databinding.ViewItemFloatingMenuItemBinding;

public class FloatingMenuItemView extends RelativeLayout {
    private ViewItemFloatingMenuItemBinding mBinding;

    public FloatingMenuItemView(Context context) {
        super(context);

        init();
    }

    public FloatingMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FloatingMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Inflating with attachToParent true makes the layout a child of this view. mBinding must
     * exist before setMenuItemInfo runs, so every constructor calls init.
     */
    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_floating_menu_item, this, true);
    }

    public void setMenuItemInfo(FloatingMenuBean menuItemInfo) {
        mBinding.setMenuBean(menuItemInfo);
    }
}

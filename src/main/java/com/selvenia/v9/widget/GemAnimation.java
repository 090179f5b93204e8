/*
 * Shows one VIP level with the view_gem_animation layout. setVipLevelInfo binds the bean to the
 * layout, then draws an off-screen Circle badge for the same bean into a bitmap shown in imgLevel.
 */
package com.selvenia.v9.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.selvenia.v9.R;
import com.selvenia.v9.bean.VipInfoBean;
import com.selvenia.v9.databinding.ViewGemAnimationBinding;
import com.selvenia.v9.tool.ImageUtility;
import com.selvenia.v9.tool.Utility;

public class GemAnimation extends RelativeLayout {

    private ViewGemAnimationBinding mBinding;

    public GemAnimation(Context context) {
        super(context);
        init();
    }

    public GemAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GemAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setVipLevelInfo(VipInfoBean vipLevelInfo) {
        mBinding.setVipLevelInfo(vipLevelInfo);

        // The Circle is never attached to a window. It only gets 120dp square layout params and
        // its state from setVipInfo before being captured, so the bitmap shows the mask, arc and
        // gem that setVipInfo chose.
        Circle circle = new Circle(getContext());
        circle.setLayoutParams(new RelativeLayout.LayoutParams(Utility.convertDpToPixel(circle.getContext(), 120), Utility.convertDpToPixel(circle.getContext(), 120)));
        circle.setVipInfo(vipLevelInfo);

        mBinding.imgLevel.setImageBitmap(ImageUtility.loadBitmapFromView(circle));
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_gem_animation, this, true);
    }

}

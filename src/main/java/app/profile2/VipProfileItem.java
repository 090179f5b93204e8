/*
 * Binds the VIP profile header. The old header layout is always hidden, and the profile area and
 * settings button get single-click listeners that reach onVipClick and onSettingClick through
 * ClickCallback. With a member, the name, settings button and badge are shown, and the image saved
 * in the empty icon's tag is put back. Without a member, the name and settings button are hidden
 * and a dim image replaces the icon.
 */
package app.profile2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.common.base.DataBindingItem;

import com.v9.app.domain.entity.Member;
import com.selvenia.v9.R;

import app.databinding2.ProgressStatusBinding;

import app.util.Views;

import app.ui.support.SingleClickKt;

public final class VipProfileItem extends DataBindingItem {
    public final Member member;
    public final kotlin.jvm.functions.Function0 onVipClick;
    public final kotlin.jvm.functions.Function0 onSettingClick;

    public VipProfileItem(Member member2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02) {
        this.member = member2;
        this.onVipClick = function0;
        this.onSettingClick = function02;
    }

    @Override
    public void bind(ViewDataBinding binding, int i11) {
        ProgressStatusBinding progressStatusBinding = (ProgressStatusBinding) binding;
        View view = progressStatusBinding.clVipProfileOld;
        view.setVisibility(View.GONE);
        ConstraintLayout constraintLayout = progressStatusBinding.clVipProfile;
        SingleClickKt.setOnSingleClickListener(constraintLayout, 500, null, new ClickCallback(this, 0));
        FrameLayout frameLayout = progressStatusBinding.btnSetting;
        int badgeVisibility = View.VISIBLE;
        SingleClickKt.setOnSingleClickListener(frameLayout, 500, null, new ClickCallback(this, 1));
        TextView textView = progressStatusBinding.tvAccountIDProfile;
        Member member2 = this.member;
        if (member2 != null) {
            textView.setText(member2.getMemberName());
            Views.showIf(textView, true);
            Views.showIf(frameLayout, true);
            Object defaultIcon = progressStatusBinding.emptyIcon.getTag();
            // The tag holds a Drawable array only after a bind without a member; its single
            // element is the image the view had before the dim image was set.
            if (defaultIcon instanceof Drawable[]) {
                progressStatusBinding.emptyIcon.setImageDrawable(((Drawable[]) defaultIcon)[0]);
            }
            View view2 = progressStatusBinding.ivCsBagde;
            // The badge is visible only when the member has neither phone nor email; otherwise it
            // is gone.
            if (!member2.isPhoneOrEmailEmpty()) {
                badgeVisibility = View.GONE;
            }
            view2.setVisibility(badgeVisibility);
            return;
        }
        // The badge is not touched on this path, so it keeps whatever visibility it had before.
        Views.showIf(textView, false);
        Views.showIf(frameLayout, false);
        // The layout's own image, even none, is kept in the view's tag for a later bind with a member.
        if (!(progressStatusBinding.emptyIcon.getTag() instanceof Drawable[])) {
            progressStatusBinding.emptyIcon.setTag(new Drawable[]{progressStatusBinding.emptyIcon.getDrawable()});
        }
        // The dim image is set only after the original has been saved, so the tag never captures
        // the dim image itself.
        progressStatusBinding.emptyIcon.setImageResource(R.drawable.bg_vip_level_dim);
    }

    @Override
    public int getLayout() {
        return R.layout.item_profile_vip;
    }
}

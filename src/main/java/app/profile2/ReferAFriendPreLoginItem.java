/*
 * Binds the pre-login refer-a-friend card by loading an image from the URL given at construction
 * into its image view. It then attaches to that view a click listener built with this item, and
 * the layout id selects the pre-login card layout.
 */
package app.profile2;

import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse;
import com.selvenia.v9.R;

import app.databinding2.ReferFriendBaseBinding;

import app.common.base.DataBindingItem;

import app.sbk.util.SbkUtils;

import app.ui.listeners2.ParticipatingGamesToolbarClickListener;

public final class ReferAFriendPreLoginItem extends DataBindingItem {
    public final String imageUrl;
    public ReferAFriendRewardsResponse rewardsResponse;
    public final kotlin.jvm.functions.Function1 onTermsClick;

    public ReferAFriendPreLoginItem(String str, kotlin.jvm.functions.Function1 function1) {
        this.imageUrl = str;
        this.rewardsResponse = null;
        this.onTermsClick = function1;
    }

    @Override
    public void bind(ViewDataBinding binding, int i11) {
        ReferFriendBaseBinding referAFriendPreLoginBinding = (ReferFriendBaseBinding) binding;
        ImageView imageView = referAFriendPreLoginBinding.ivReferFriend;
        String str = this.imageUrl;
        // A null URL is passed on as an empty string, so the loader never receives null.
        if (str == null) {
            str = "";
        }
        SbkUtils.loadImage(imageView, str);
        imageView.setOnClickListener(new ParticipatingGamesToolbarClickListener(4, this));
    }

    @Override
    public int getLayout() {
        return R.layout.item_profile_refer_friend_pre_login;
    }
}

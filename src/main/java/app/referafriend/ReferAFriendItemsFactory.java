/*
 * A no-argument factory whose caseIndex picks what to build from a ReferAFriendFragment's view
 * model. Index 0 gives a filter item over the current records list. Any other index gives a
 * pre-login item for the banner URL, or null when there is no URL.
 */
package app.referafriend;

import app.profile2.ReferAFriendPreLoginItem;
import app.referafriend2.ReferAFriendFilterItem;

import com.v9.app.ui.referafriend.ReferAFriendFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReferAFriendItemsFactory extends Lambda implements Function0 {

    public final int caseIndex;
    public final ReferAFriendFragment fragment;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        ReferAFriendFragment referAFriendFragment = this.fragment;
        switch (i) {
            case 0:
                // records.getValue() can be null before anything is posted, and it is passed on as
                // it is.
                return new ReferAFriendFilterItem((List) referAFriendFragment.getViewModel().records.getValue(), new ReferAFriendCallback(referAFriendFragment, 0));
            default:
                String referAFriendBannerUrl = referAFriendFragment.getViewModel().bannerUrlUseCase.getReferAFriendBannerUrl();
                // Each branch pairs its item with a ReferAFriendCallback that carries the matching
                // index, 0 or 1.
                return referAFriendBannerUrl != null ? new ReferAFriendPreLoginItem(referAFriendBannerUrl, new ReferAFriendCallback(referAFriendFragment, 1)) : null;
        }
    }

    public ReferAFriendItemsFactory(ReferAFriendFragment referAFriendFragment, int i) {
        super(0);
        this.caseIndex = i;
        this.fragment = referAFriendFragment;
    }
}

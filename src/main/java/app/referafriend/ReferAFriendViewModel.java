/*
 * Holds the use cases and LiveData for the refer-a-friend screen. Reward, records and banner each
 * expose one MutableLiveData under two field names, so observers of the plain name see posts made
 * through the mutable name. filteredRecords is derived from records through ReferAFriendMapper
 * case 0. That mapping also reads the date pair in mutableTutorial and the selected flags of the
 * filter items.
 */
package app.referafriend;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.common.base.JobCancellingViewModel;
import app.referral.MemberTokenUseCase;
import app.referral.ReferAFriendBannerProvider;
import app.referral.ReferrerHistoryUseCase;
import app.tutorial.IsShowTutorialUseCase;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Transformations;

public final class ReferAFriendViewModel extends JobCancellingViewModel {

    public final MemberTokenUseCase rewardUseCase;
    public final ReferrerHistoryUseCase recordListUseCase;
    public final ReferAFriendBannerProvider bannerUrlUseCase;
    public final IsShowTutorialUseCase tutorialUseCase;
    public final MutableLiveData mutableReward;
    public final MutableLiveData reward;
    /**
     * ReferAFriendMapper reads this as a Pair of Dates that picks the referee list; a value of
     * another type fails the mapping with a cast error.
     */
    public final MutableLiveData mutableTutorial;
    /**
     * Holds the ReferAFriendFilterItem list that ToggleFilterSuspendLambda changes in place and
     * re-posts.
     */
    public final MutableLiveData mutableRecords;
    public final MutableLiveData records;
    public final LiveData filteredRecords;
    public final MutableLiveData mutableBanner;
    public final MutableLiveData banner;

    public ReferAFriendViewModel(MemberTokenUseCase memberTokenUseCase, ReferrerHistoryUseCase referrerHistoryUseCase, ReferAFriendBannerProvider referAFriendBannerProvider, IsShowTutorialUseCase isShowTutorialUseCase) {
        super();
        Intrinsics.checkNotNullParameter(memberTokenUseCase, "getReferAFriendRewardUseCase");
        Intrinsics.checkNotNullParameter(referrerHistoryUseCase, "getReferAFriendRecordListUseCase");
        Intrinsics.checkNotNullParameter(referAFriendBannerProvider, "getReferAFriendBannerUrlUseCase");
        Intrinsics.checkNotNullParameter(isShowTutorialUseCase, "isShowTutorialUseCase");
        this.rewardUseCase = memberTokenUseCase;
        this.recordListUseCase = referrerHistoryUseCase;
        this.bannerUrlUseCase = referAFriendBannerProvider;
        this.tutorialUseCase = isShowTutorialUseCase;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.mutableReward = mutableLiveData;
        this.reward = mutableLiveData;
        this.mutableTutorial = new MutableLiveData();
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.mutableRecords = mutableLiveData2;
        this.records = mutableLiveData2;
        // Must come after records is assigned, because switchMap needs a non-null source; it
        // computes only while observed.
        this.filteredRecords = Transformations.switchMap(this.records, new ReferAFriendMapper(this, 0));
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.mutableBanner = mutableLiveData3;
        this.banner = mutableLiveData3;
    }
}

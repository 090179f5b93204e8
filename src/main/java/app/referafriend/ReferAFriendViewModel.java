package app.referafriend;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import app.common.base.JobCancellingViewModel;
import app.referral.MemberTokenUseCase;
import app.referral.ReferAFriendBannerProvider;
import app.referral.ReferrerHistoryUseCase;
import app.tutorial.IsShowTutorialUseCase;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Transformations;

/**
 * Each mutable holder is also exposed under a read-only name that points to the same object.
 */
public final class ReferAFriendViewModel extends JobCancellingViewModel {

    public final MemberTokenUseCase rewardUseCase;
    public final ReferrerHistoryUseCase recordListUseCase;
    public final ReferAFriendBannerProvider bannerUrlUseCase;
    public final IsShowTutorialUseCase tutorialUseCase;
    public final r0_2 mutableReward;
    public final r0_2 reward;
    public final r0_2 mutableTutorial;
    public final r0_2 mutableRecords;
    public final r0_2 records;
    public final p0_2 filteredRecords;
    public final r0_2 mutableBanner;
    public final r0_2 banner;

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
        r0_2 mutableLiveData = new r0_2();
        this.mutableReward = mutableLiveData;
        this.reward = mutableLiveData;
        this.mutableTutorial = new r0_2();
        r0_2 mutableLiveData2 = new r0_2();
        this.mutableRecords = mutableLiveData2;
        this.records = mutableLiveData2;
        // Filtered records are rebuilt each time records changes, through ReferAFriendMapper case
        // 0.
        this.filteredRecords = Transformations.switchMap(this.records, new ReferAFriendMapper(this, 0));
        r0_2 mutableLiveData3 = new r0_2();
        this.mutableBanner = mutableLiveData3;
        this.banner = mutableLiveData3;
    }
}

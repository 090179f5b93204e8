package app.betting;

import androidx.lifecycle.r0_2;

import app.api.holder.ApiHelperHolder;
import app.factory.Initializers;
import app.ui.player.LifecycleViewModel;
import com.n8.sbk.model.appmodel.ApiRequestModel;
import kotlinx.coroutines.k0_2;

/**
 * Holds the repository and a result holder for member requests.
 */
public final class MemberViewModel extends LifecycleViewModel {
    public final ApiHelperHolder memberRepository;
    /**
     * Built from Initializers.MEMBER_RESULT when getResult first reads it. Every later call
     * returns that same object.
     */
    public final kp.h_2 resultLiveData$delegate = new kp.h_2(Initializers.MEMBER_RESULT);
    public final r0_2 liveData;

    public MemberViewModel(ApiHelperHolder apiHelperHolder) {
        super();
        this.memberRepository = apiHelperHolder;
        this.liveData = new r0_2();
    }

    public final void postRequest(ApiRequestModel apiRequestModel) {
        // Each call starts a separate MemberBalanceFetcher. Overlapping calls are not merged.
        com.bumptech.glide.e_2.I(k8.a_2.T(this), k0_2.b, new MemberBalanceFetcher(this, apiRequestModel, null), 2);
    }

    public final r0_2 getResult() {
        return (r0_2) this.resultLiveData$delegate.getValue();
    }
}

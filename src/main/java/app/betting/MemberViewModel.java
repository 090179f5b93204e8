/*
 * Starts member-balance requests on the IO dispatcher within the view model's scope, handing this
 * view model and the request to MemberBalanceFetcherKt.fetchMemberBalance, and exposes a lazily
 * built result holder beside an eager one.
 */
package app.betting;

import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.Dispatchers;

import app.api.holder.ApiHelperHolder;
import app.ui.player.LifecycleViewModel;
import com.n8.sbk.model.appmodel.ApiRequestModel;

public final class MemberViewModel extends LifecycleViewModel {
    public final ApiHelperHolder memberRepository;
    /**
     * Built on the first getResult call; every later call returns the same holder.
     */
    public final kotlin.Lazy resultLiveData$delegate = kotlin.LazyKt.lazy(NewLiveData.INSTANCE);
    public final MutableLiveData liveData;

    public MemberViewModel(ApiHelperHolder apiHelperHolder) {
        super();
        this.memberRepository = apiHelperHolder;
        this.liveData = new MutableLiveData();
    }

    public final void postRequest(ApiRequestModel apiRequestModel) {
        // The Job is dropped, so callers cannot cancel or wait on it; each call starts an
        // independent request, and the scope cancels it when the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> MemberBalanceFetcherKt.fetchMemberBalance(this, apiRequestModel, continuation));
    }

    public final MutableLiveData getResult() {
        return (MutableLiveData) this.resultLiveData$delegate.getValue();
    }
}

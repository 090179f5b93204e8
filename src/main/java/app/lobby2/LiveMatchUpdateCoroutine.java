/*
 * Updates the sport-events LiveData of SportsViewModel for a live match. A non-null match is first
 * checked against member suspension. It is then either posted outright on refresh or toggled
 * against the match already shown. Successes carry the match or null, and a suspension failure is
 * posted through toNewResponse.
 */
package app.lobby2;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.base.ApiResultKt;
import com.v9.app.data.services.model.response.sports.SportLiveMatchResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class LiveMatchUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {


    public final SportLiveMatchResponse liveMatch;

    public final SportsViewModel viewModel;

    public final boolean isRefresh;

    public LiveMatchUpdateCoroutine(SportLiveMatchResponse sportLiveMatchResponse, SportsViewModel sportsViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.liveMatch = sportLiveMatchResponse;
        this.viewModel = sportsViewModel;
        this.isRefresh = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LiveMatchUpdateCoroutine(this.liveMatch, this.viewModel, this.isRefresh, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveMatchUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer currentMatchId;
        ApiResult.Success success;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        Integer num = null;
        // The suspension check runs only for a non-null match, so clearing with null never checks.
        // On failure the error is posted in place of the events, and no match is posted.
        if (this.liveMatch != null) {
            ApiResult result = this.viewModel.checkMemberIsSuspendUseCase.checkMemberSuspended();
            if (result instanceof ApiResult.Failure) {
                this.viewModel.mutableSportEvents.postValue(ApiResultKt.toNewResponse((ApiResult.Failure) result, null));
                return unit;
            }
        }
        SportLiveMatchResponse sportLiveMatchResponse = this.liveMatch;
        // On refresh the given match is posted as is, even when it equals the one shown or is
        // null.
        if (this.isRefresh) {
            this.viewModel.mutableSportEvents.postValue(new ApiResult.Success<>(this.liveMatch, "", ""));
        } else {
            MutableLiveData mutableLiveData = this.viewModel.mutableSportEvents;
            // getValue returns the last applied value and does not see a value still pending from
            // an earlier postValue, so the comparison is against what was last delivered.
            Object value = mutableLiveData.getValue();
            if (value instanceof ApiResult.Success) {
                success = (ApiResult.Success) value;
            } else {
                success = null;
            }
            SportLiveMatchResponse sportLiveMatchResponse2;
            if (success != null && (sportLiveMatchResponse2 = (SportLiveMatchResponse) success.getData()) != null) {
                currentMatchId = new Integer(sportLiveMatchResponse2.getMatchId());
            } else {
                currentMatchId = null;
            }
            if (sportLiveMatchResponse != null) {
                num = new Integer(sportLiveMatchResponse.getMatchId());
            }
            // Selecting the match already shown clears the selection.
            mutableLiveData.postValue(Intrinsics.areEqual(currentMatchId, num) ? new ApiResult.Success<>(null, "", "") : new ApiResult.Success<>(this.liveMatch, "", ""));
        }
        return unit;
    }
}

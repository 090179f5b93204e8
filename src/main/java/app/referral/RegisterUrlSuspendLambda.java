/*
 * A suspend block that fills in the register URL of a refer-a-friend rewards response from the CDN
 * configuration of the owning MemberTokenUseCase. create stores the response to process, and
 * invoke builds a fresh copy and runs it. invokeSuspend returns that same response object, changed
 * in place when a domain URL is configured.
 */
package app.referral;

import com.v9.app.data.services.model.response.referafriend.ReferAFriendRewardsResponse;
import com.v9.app.domain.entity.CDNConfig;

import app.banking2.CdnConfigViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;



public final class RegisterUrlSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final MemberTokenUseCase owner;

    @Override
    public final Object invoke(Object referAFriendRewardsResponse, Object continuation) {
        // The first argument must be a ReferAFriendRewardsResponse or null, because it is cast
        // before create stores it.
        return ((RegisterUrlSuspendLambda) create((ReferAFriendRewardsResponse) referAFriendRewardsResponse, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String referAFriendDomainUrl;
        kotlin.ResultKt.throwOnFailure(obj);
        ReferAFriendRewardsResponse referAFriendRewardsResponse = (ReferAFriendRewardsResponse) this.response;
        if (referAFriendRewardsResponse != null) {
            // Assumes the repository returned by getCdnRepository is a CdnConfigViewModel;
            // otherwise the cast throws.
            CdnConfigViewModel cdnConfigViewModel = (CdnConfigViewModel) this.owner.getCdnRepository();
            CDNConfig cdnConfig = cdnConfigViewModel.getCdnConfig();
            if (cdnConfig != null) {
                referAFriendDomainUrl = cdnConfig.getReferAFriendDomainUrl();
            } else {
                referAFriendDomainUrl = null;
            }
            // The register URL is the configured referral domain followed by the promotion path
            if (referAFriendDomainUrl != null) {
                // Uses plain concatenation with no separator added: a domain of ref and a path of
                // /p1 give ref/p1. A null promotion path appends the text null.
                referAFriendRewardsResponse.setRegisterUrl(referAFriendDomainUrl + referAFriendRewardsResponse.getPromotionURL());
            }
            // Without a config or domain URL, the response comes back with its register URL
            // untouched; a null response is returned as null.
            return referAFriendRewardsResponse;
        }
        return referAFriendRewardsResponse;
    }

    public RegisterUrlSuspendLambda(MemberTokenUseCase memberTokenUseCase, Continuation continuation) {
        super(2, continuation);
        this.owner = memberTokenUseCase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RegisterUrlSuspendLambda registerUrlSuspendLambda = new RegisterUrlSuspendLambda(this.owner, continuation);
        registerUrlSuspendLambda.response = obj;
        return registerUrlSuspendLambda;
    }
}

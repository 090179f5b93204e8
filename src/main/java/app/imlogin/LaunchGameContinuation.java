/*
 * Suspended state of GetProductUrlUseCase.fetchProductUrl. Its fields keep that function's locals,
 * such as the request, product code, game list type and API result, across a suspension, and label
 * records the resume point. invokeSuspend stores the result and re-enters fetchProductUrl with
 * null arguments, because the resumed call reads its state from this object.
 */
package app.imlogin;

import com.v9.app.data.services.model.base.ApiResult;
import com.v9.app.data.services.model.request.product.GetProductURLRequest;
import com.v9.app.domain.type.GameListType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


public final class LaunchGameContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object receiver;
    public String gameId;
    public GetProductURLRequest request;
    public Integer productCode;
    public GameListType gameListType;
    public ApiResult apiResult;
    public boolean isFunMode;
    public final GetProductUrlUseCase owner;

    public LaunchGameContinuation(GetProductUrlUseCase getProductUrlUseCase, Continuation continuation) {
        super(continuation);
        this.owner = getProductUrlUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchProductUrl(null, null, null, null, this);
    }
}

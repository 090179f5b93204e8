/*
 * Suspending step that turns a GetProductURLResponse into a LaunchGameProductInfo and records it
 * as a LaunchProduct analytics event. The game id, product code, request and fun-mode flag are
 * captured at construction. create copies them into a fresh instance that also holds the response,
 * and invoke runs that instance at once.
 */
package app.imlogin;

import com.v9.app.common.utils.AnalyticManager;
import com.v9.app.data.services.model.request.product.GetProductURLRequest;
import com.v9.app.data.services.model.response.product.GetProductURLResponse;
import com.v9.app.domain.entity.LaunchGameProductInfo;
import com.v9.app.domain.type.AnalyticEventType;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;



public final class LaunchProductMapper extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final String gameId;
    public final Integer productCode;
    public final GetProductURLRequest request;
    public final boolean isFunMode;

    public LaunchProductMapper(String str, Integer num, GetProductURLRequest getProductURLRequest, boolean z, Continuation continuation) {
        super(2, continuation);
        this.gameId = str;
        this.productCode = num;
        this.request = getProductURLRequest;
        this.isFunMode = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchProductMapper) create((GetProductURLResponse) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchProductMapper launchProductMapper = new LaunchProductMapper(this.gameId, this.productCode, this.request, this.isFunMode, continuation);
        // The response is set after construction, so invokeSuspend reads it from this field.
        launchProductMapper.response = obj;
        return launchProductMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean slotPlayForFun;
        // A failed result is rethrown here instead of being mapped.
        kotlin.ResultKt.throwOnFailure(obj);
        GetProductURLResponse getProductURLResponse = (GetProductURLResponse) this.response;
        // A null response or a null value yields null, and no analytics event is logged.
        if (getProductURLResponse != null) {
            String value = getProductURLResponse.getValue();
            if (value != null) {
                String str = this.gameId;
                Integer num = this.productCode;
                boolean z = this.isFunMode;
                // The product id comes from the request and the value from the response. A null
                // slotPlayForFun counts as false, and isFunMode is passed separately as the last
                // argument.
                LaunchGameProductInfo launchGameProductInfo = new LaunchGameProductInfo(str, num, this.request.getProductId(), value, (slotPlayForFun = this.request.getSlotPlayForFun()) != null ? slotPlayForFun.booleanValue() : false, z);
                AnalyticManager.INSTANCE.logEvent(new AnalyticEventType.LaunchProduct(launchGameProductInfo));
                return launchGameProductInfo;
            }
        }
        return null;
    }
}

/*
 * Wraps an ApiCall in an adapter and posts it to the client's event-listener handler as message 4,
 * then returns the same call as its pending result. The payload also carries the listener's
 * counter value at the time of posting and the client.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.common.api.internal.BasePendingResult;

import results.ApiCall;
import results.PendingResult;
import apiclient.ApiClient;

public final class ApiCallDispatcher extends GetMemberUseCase {
    public final ApiClient client;

    public final PendingResult enqueue(ApiCall call) {
        // Once deliverOnMain is true it stays true; otherwise it takes the current value of the
        // shared BasePendingResult.w flag.
        call.deliverOnMain = call.deliverOnMain || (Boolean) BasePendingResult.w.get();
        OnEventClickListener eventListener = this.client.eventListener;
        // getClass() throws NullPointerException here when the client has no event listener,
        // before any message is built.
        eventListener.getClass();
        MarketBasketBallSpecialAdapter mbbsa = new MarketBasketBallSpecialAdapter(call);
        Handler handler = eventListener.handler;
        handler.sendMessage(handler.obtainMessage(4, new DispatchPayload(mbbsa, eventListener.counter.get(), this.client)));
        return call;
    }

    public ApiCallDispatcher(ApiClient apiClient) {
        this.client = apiClient;
    }
}

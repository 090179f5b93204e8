/*
 * Keeps lists of bank summaries keyed by an integer in one LiveData map. Each change publishes a
 * new map, so observers get a fresh value. The class also sets up a separate result LiveData.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import androidx.lifecycle.MutableLiveData;

import service.BankingApi;
import app.common.base.RequestExecutor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BankingListViewModel extends RequestExecutor {
    public final BankingApi bankingService;
    public final MutableLiveData banksByKeyData;
    public final MutableLiveData banksByKey;
    public final MutableLiveData resultData;
    public final MutableLiveData result;

    public BankingListViewModel(BankingApi bankingService) {
        Intrinsics.checkNotNullParameter(bankingService, "bankingService");
        this.bankingService = bankingService;
        // banksByKey and result are the same objects as banksByKeyData and resultData, so a value
        // written through either name is seen through both.
        this.banksByKeyData = new MutableLiveData();
        this.banksByKey = this.banksByKeyData;
        this.resultData = new MutableLiveData();
        this.result = this.resultData;
    }

    public final void putListByKey(int i, List listSummaries) {
        MutableLiveData liveData = this.banksByKeyData;
        Map map = (Map) liveData.getValue();
        // Work on a copy so the previous value is not mutated
        Map copy;
        // The value is null before the first put or after setAccountList(null), so an empty
        // LinkedHashMap is started. toMutableMap also copies into a LinkedHashMap, so keys keep
        // insertion order.
        if (map != null) {
            copy = MapsKt.toMutableMap(map);
        } else {
            copy = new LinkedHashMap();
        }
        // An existing key is overwritten. With {1: A}, putListByKey(1, B) publishes {1: B}, while
        // putListByKey(2, B) publishes {1: A, 2: B}.
        copy.put(Integer.valueOf(i), listSummaries);
        // LiveData.setValue must be called on the main thread.
        liveData.setValue(copy);
    }

    /** Replaces all bank lists at once; null clears them (on logout). */
    public final void setAccountList(Map lists) {
        this.banksByKeyData.setValue(lists);
    }
}

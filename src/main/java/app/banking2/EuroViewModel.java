/*
 * Holds a LiveDataApi and four MutableLiveData holders created in the constructor. first, second
 * and fourth are also exposed under a second field name that refers to the same instance.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import service.LiveDataApi;
import app.common.base.RequestExecutor;
import app.repository.EuroRepository;

public final class EuroViewModel extends RequestExecutor implements EuroRepository {
    public final LiveDataApi euroService;
    public final MutableLiveData firstData;
    public final MutableLiveData first;
    public final MutableLiveData fourthData;
    public final MutableLiveData fourth;
    public final MutableLiveData secondData;
    public final MutableLiveData second;
    public final MutableLiveData thirdData;

    public EuroViewModel(LiveDataApi euroService) {
        Intrinsics.checkNotNullParameter(euroService, "euroService");
        this.euroService = euroService;
        // Every holder starts without a value, so observers get no callback until something sets
        // one.
        this.firstData = new MutableLiveData();
        this.first = this.firstData;
        this.secondData = new MutableLiveData();
        this.second = this.secondData;
        this.thirdData = new MutableLiveData();
        this.fourthData = new MutableLiveData();
        this.fourth = this.fourthData;
    }
}

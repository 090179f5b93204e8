/*
 * Holds a JackpotApi and one LiveData that starts empty. That single instance is exposed both as
 * jackpotData and as jackpot, after a null service is rejected.
 */
package app.banking2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import service.JackpotApi;
import app.common.base.RequestExecutor;

public final class JackpotViewModel extends RequestExecutor {
    public final JackpotApi jackpotService;
    public final MutableLiveData jackpotData;
    public final MutableLiveData jackpot;

    public JackpotViewModel(JackpotApi jackpotService) {
        Intrinsics.checkNotNullParameter(jackpotService, "jackpotService");
        this.jackpotService = jackpotService;
        this.jackpotData = new MutableLiveData();
        this.jackpot = this.jackpotData;
    }
}

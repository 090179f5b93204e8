package app.banking2;

import androidx.lifecycle.r0_2;

import service.JackpotApi;
import app.common.base.RequestExecutor;

/**
 * Exposes jackpot state, empty until set; null service is rejected.
 */
public final class JackpotViewModel extends RequestExecutor {
    public final JackpotApi jackpotService;
    public final r0_2 jackpotData;
    public final r0_2 jackpot;

    public JackpotViewModel(JackpotApi jackpotService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jackpotService, "jackpotService");
        this.jackpotService = jackpotService;
        this.jackpotData = new r0_2();
        this.jackpot = this.jackpotData;
    }
}

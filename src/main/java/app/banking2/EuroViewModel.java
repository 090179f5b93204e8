package app.banking2;

import androidx.lifecycle.r0_2;

import service.LiveDataApi;
import app.common.base.RequestExecutor;
import app.repository.EuroRepository;

/**
 * Holds four observable slots; thirdData has no public alias.
 */
public final class EuroViewModel extends RequestExecutor implements EuroRepository {
    public final LiveDataApi euroService;
    public final r0_2 firstData;
    public final r0_2 first;
    public final r0_2 fourthData;
    public final r0_2 fourth;
    public final r0_2 secondData;
    public final r0_2 second;
    public final r0_2 thirdData;

    /**
     * All slots start with no value until a caller sets them.
     */
    public EuroViewModel(LiveDataApi euroService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(euroService, "euroService");
        this.euroService = euroService;
        this.firstData = new r0_2();
        this.first = this.firstData;
        this.secondData = new r0_2();
        this.second = this.secondData;
        this.thirdData = new r0_2();
        this.fourthData = new r0_2();
        this.fourth = this.fourthData;
    }
}

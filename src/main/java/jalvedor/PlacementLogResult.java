package jalvedor;

import app.util.Resource;
import app.util.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The bet slips' observer of the placement log's answer (ProductViewModel.errors, which LordeToCoroutine fills after
 * a bet is logged): a failed log shows its message as the lobby's handler does; success and loading need nothing.
 */
public final class PlacementLogResult extends Lambda implements Function1 {
    public static final PlacementLogResult INSTANCE = new PlacementLogResult();

    private PlacementLogResult() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        if (resource != null && resource.status == Resource.ERROR) {
            UiHelper.showToast(String.valueOf(resource.message), 3, 48);
        }
        return Unit.INSTANCE;
    }
}

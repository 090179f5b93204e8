package app.util;

import com.n8.sbk.model.sbkmodel.im.GetBetInfoModel;

import java.util.Collections;

import app.sbk.util.SbkUtils;
import jalvedor.SingleJalveDorFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The IM single slip's bet-info answer mapped off the main thread (as the BB slip's batch is): the slip option of the
 * answer goes into the shared holder, which the slip's option callback then applies. Kind 1 is the only kind used.
 */
public final class BetUpdateTask implements Function0<Unit> {
    public final GetBetInfoModel model;
    public final SingleJalveDorFragment fragment;
    public final int kind;
    public final ObjectRef result;

    public BetUpdateTask(GetBetInfoModel model, SingleJalveDorFragment fragment, int kind, ObjectRef result) {
        this.model = model;
        this.fragment = fragment;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public Unit invoke() {
        result.element = CollectionsKt.firstOrNull(
                SbkUtils.buildJalveDorInfo(model, Collections.singletonList(fragment.betOptionData)).getBetOptions());
        return Unit.INSTANCE;
    }
}

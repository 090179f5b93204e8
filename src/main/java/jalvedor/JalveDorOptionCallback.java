/*
 * Deferred action that passes the content of a shared holder to
 * SingleJalveDorFragment.handleOptionUpdate for its owner fragment. Both kinds run the same call,
 * so the kind changes nothing.
 */
package jalvedor;

import kotlin.jvm.functions.Function0;
import com.n8.sbk.model.sbkmodel.jalvedor.JalveDorOption;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class JalveDorOptionCallback extends Lambda implements Function0 {
    public JalveDorOptionCallback(SingleJalveDorFragment owner, Ref.ObjectRef result, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        this.applyOption();
        return Unit.INSTANCE;
    }

    public final void applyOption() {
        switch(this.kind){
            case 0:
                // The holder is read when this runs, not when it is built, so it must already hold
                // a JalveDorOption by then.
                SingleJalveDorFragment.handleOptionUpdate(this.owner, (JalveDorOption)result.element);
                return;
            default:
                SingleJalveDorFragment.handleOptionUpdate(this.owner, (JalveDorOption)result.element);
                return;
        }
    }

    public final int kind;
    public final SingleJalveDorFragment owner;
    /**
     * Holder whose element is read each time applyOption runs.
     */
    public final Ref.ObjectRef result;
}

/*
 * Holds final references to a payment method row: an overlay container, the method image, and
 * V9TextView views for hint, maintenance, minimum amount, preferred and terms. The constructor
 * stores each once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding PaymentMethodBinding: the views it hands up, named by their ids. */
public abstract class PaymentBaseBinding extends ViewDataBinding {
    /**
     * clOverlay is the only container field. The five V9TextView parameters after ivPaymentMethod
     * share a type and must keep this exact order.
     */
    public final ConstraintLayout clOverlay;
    public final ImageView ivPaymentMethod;
    public final V9TextView tvHint;
    public final V9TextView tvMaintenance;
    public final V9TextView tvMinAmount;
    public final V9TextView tvPreferred;
    public final V9TextView tvTnc;

    protected PaymentBaseBinding(Object bindingComponent, View root, ConstraintLayout clOverlay, ImageView ivPaymentMethod, V9TextView tvHint, V9TextView tvMaintenance, V9TextView tvMinAmount, V9TextView tvPreferred, V9TextView tvTnc) {
        super(bindingComponent, root, 0);
        this.clOverlay = clOverlay;
        this.ivPaymentMethod = ivPaymentMethod;
        this.tvHint = tvHint;
        this.tvMaintenance = tvMaintenance;
        this.tvMinAmount = tvMinAmount;
        this.tvPreferred = tvPreferred;
        this.tvTnc = tvTnc;
    }
}

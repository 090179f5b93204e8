/*
 * Holds the registration form's views: user name, password and referral code inputs, a submit
 * button, a terms radio with its text, and a login link. It also holds two choices, THB and VND,
 * each made of a layout, a radio image and a label. All thirteen are set once through the
 * protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding RegisterBinding: the views it hands up, named by their ids. */
public abstract class ViewBindingBaseThree extends ViewDataBinding {
    public final V9Button btnSubmit;
    public final ConstraintLayout clTHB;
    public final ConstraintLayout clVND;
    /**
     * etPassword, etReferCode and etUserName are three V9InputView parameters in a row. The
     * subclass must pass them in this order, because a swap still compiles.
     */
    public final V9InputView etPassword;
    public final V9InputView etReferCode;
    public final V9InputView etUserName;
    public final ImageView ivRadioTnc;
    /**
     * Each choice has its own ImageView radio, so the selected look is set on ivTHBRadio and
     * ivVNDRadio separately.
     */
    public final ImageView ivTHBRadio;
    public final ImageView ivVNDRadio;
    public final V9TextView tvLogin;
    public final V9TextView tvTHB;
    public final V9TextView tvTermsPolicy;
    public final V9TextView tvVND;

    protected ViewBindingBaseThree(Object bindingComponent, View root, V9Button btnSubmit, ConstraintLayout clTHB, ConstraintLayout clVND, V9InputView etPassword, V9InputView etReferCode, V9InputView etUserName, ImageView ivRadioTnc, ImageView ivTHBRadio, ImageView ivVNDRadio, V9TextView tvLogin, V9TextView tvTHB, V9TextView tvTermsPolicy, V9TextView tvVND) {
        // The 0 is the local field count, so this base observes nothing itself.
        super(bindingComponent, root, 0);
        this.btnSubmit = btnSubmit;
        this.clTHB = clTHB;
        this.clVND = clVND;
        this.etPassword = etPassword;
        this.etReferCode = etReferCode;
        this.etUserName = etUserName;
        this.ivRadioTnc = ivRadioTnc;
        this.ivTHBRadio = ivTHBRadio;
        this.ivVNDRadio = ivVNDRadio;
        this.tvLogin = tvLogin;
        this.tvTHB = tvTHB;
        this.tvTermsPolicy = tvTermsPolicy;
        this.tvVND = tvVND;
    }
}

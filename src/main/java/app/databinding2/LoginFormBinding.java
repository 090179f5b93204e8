/*
 * Holds final references to the views of a login form: two V9Button actions, a country
 * V9PickerView, three V9InputView fields and four V9TextView views. The constructor passes the
 * binding component and root to ViewDataBinding with zero observable local fields, then assigns
 * each field once.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.common.view.v9picker.V9PickerView;

/** Base of the generated binding LoginBinding: the views it hands up, named by their ids. */
public abstract class LoginFormBinding extends ViewDataBinding {
    public final V9Button btnRequestOtp;
    public final V9Button btnVerify;
    public final V9PickerView countryPickerView;
    public final V9InputView etEmail;
    public final V9InputView etMobile;
    public final V9InputView etPassword;
    public final V9TextView tvEmailTips;
    public final V9TextView tvHint;
    public final V9TextView tvPreferVerification;
    public final V9TextView tvVnZaloReminder;

    /**
     * Three V9InputView and four V9TextView parameters are told apart only by position. This order
     * is alphabetical by field name and must match the subclass call exactly.
     */
    protected LoginFormBinding(Object bindingComponent, View root, V9Button btnRequestOtp, V9Button btnVerify, V9PickerView countryPickerView, V9InputView etEmail, V9InputView etMobile, V9InputView etPassword, V9TextView tvEmailTips, V9TextView tvHint, V9TextView tvPreferVerification, V9TextView tvVnZaloReminder) {
        super(bindingComponent, root, 0);
        this.btnRequestOtp = btnRequestOtp;
        this.btnVerify = btnVerify;
        this.countryPickerView = countryPickerView;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etPassword = etPassword;
        this.tvEmailTips = tvEmailTips;
        this.tvHint = tvHint;
        this.tvPreferVerification = tvPreferVerification;
        this.tvVnZaloReminder = tvVnZaloReminder;
    }
}

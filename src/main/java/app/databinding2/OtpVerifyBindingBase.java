/*
 * Exposes the views of a one-time-code entry screen: a verify button, six AppCompatEditText boxes,
 * and texts for the target email or phone, an edit action, errors, a remaining-time timer, a code
 * request and a reminder. The constructor hands the binding component and root to ViewDataBinding
 * with zero observable local fields, then stores each view in a final field.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding OtpVerifyBinding: the views it hands up, named by their ids. */
public abstract class OtpVerifyBindingBase extends ViewDataBinding {
    public final com.v9.app.common.view.V9Button btnVerify;
    /**
     * The six code inputs are fixed fields, etOtp1 to etOtp6, so a different code length means
     * adding or removing fields here along with matching constructor parameters.
     */
    public final androidx.appcompat.widget.AppCompatEditText etOtp1;
    public final androidx.appcompat.widget.AppCompatEditText etOtp2;
    public final androidx.appcompat.widget.AppCompatEditText etOtp3;
    public final androidx.appcompat.widget.AppCompatEditText etOtp4;
    public final androidx.appcompat.widget.AppCompatEditText etOtp5;
    public final androidx.appcompat.widget.AppCompatEditText etOtp6;
    public final com.v9.app.common.view.V9TextView tvEdit;
    public final com.v9.app.common.view.V9TextView tvEmailPhone;
    public final com.v9.app.common.view.V9TextView tvError;
    public final com.v9.app.common.view.V9TextView tvRemainingTimer;
    public final com.v9.app.common.view.V9TextView tvRequestCode;
    public final com.v9.app.common.view.V9TextView tvVnZaloReminder;

    /**
     * etOtp1 to etOtp6 arrive in numeric order and share a type, as do the six V9TextView
     * parameters. A shifted argument compiles but moves a box or text to the wrong field.
     */
    protected OtpVerifyBindingBase(Object bindingComponent, View root, com.v9.app.common.view.V9Button btnVerify, androidx.appcompat.widget.AppCompatEditText etOtp1, androidx.appcompat.widget.AppCompatEditText etOtp2, androidx.appcompat.widget.AppCompatEditText etOtp3, androidx.appcompat.widget.AppCompatEditText etOtp4, androidx.appcompat.widget.AppCompatEditText etOtp5, androidx.appcompat.widget.AppCompatEditText etOtp6, com.v9.app.common.view.V9TextView tvEdit, com.v9.app.common.view.V9TextView tvEmailPhone, com.v9.app.common.view.V9TextView tvError, com.v9.app.common.view.V9TextView tvRemainingTimer, com.v9.app.common.view.V9TextView tvRequestCode, com.v9.app.common.view.V9TextView tvVnZaloReminder) {
        super(bindingComponent, root, 0);
        this.btnVerify = btnVerify;
        this.etOtp1 = etOtp1;
        this.etOtp2 = etOtp2;
        this.etOtp3 = etOtp3;
        this.etOtp4 = etOtp4;
        this.etOtp5 = etOtp5;
        this.etOtp6 = etOtp6;
        this.tvEdit = tvEdit;
        this.tvEmailPhone = tvEmailPhone;
        this.tvError = tvError;
        this.tvRemainingTimer = tvRemainingTimer;
        this.tvRequestCode = tvRequestCode;
        this.tvVnZaloReminder = tvVnZaloReminder;
    }
}

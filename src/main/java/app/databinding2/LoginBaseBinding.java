/*
 * Provides final references to a login layout's button, two V9InputView fields, a biometric
 * ImageView and two V9TextView views. The constructor stores each once, after ViewDataBinding is
 * set up with no observable local fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9InputView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding LoginBinding2: the views it hands up, named by their ids. */
public abstract class LoginBaseBinding extends ViewDataBinding {
    public final V9Button btnLogIn;
    public final V9InputView etPassword;
    public final V9InputView etUserIDEmail;
    /**
     * A plain ImageView, unlike the V9 widgets around it.
     */
    public final ImageView ivBiometric;
    public final V9TextView tvForgotPassword;
    public final V9TextView tvSignUp;

    /**
     * etPassword comes before etUserIDEmail and both are V9InputView, so a swapped call compiles
     * but crosses the two inputs.
     */
    protected LoginBaseBinding(Object bindingComponent, View root, V9Button btnLogIn, V9InputView etPassword, V9InputView etUserIDEmail, ImageView ivBiometric, V9TextView tvForgotPassword, V9TextView tvSignUp) {
        super(bindingComponent, root, 0);
        this.btnLogIn = btnLogIn;
        this.etPassword = etPassword;
        this.etUserIDEmail = etUserIDEmail;
        this.ivBiometric = ivBiometric;
        this.tvForgotPassword = tvForgotPassword;
        this.tvSignUp = tvSignUp;
    }
}

/*
 * Keeps an input field's views as public final fields: the edit text, its TextInputLayout, a
 * nested password-strength binding with its container, and four texts. A subclass sets them once
 * through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding PasswordInputBinding: the views it hands up, named by their ids. */
public abstract class InputLayoutHolder extends ViewDataBinding {
    public final TextInputEditText etInput;
    /**
     * A nested binding, not a view; its children are reached through its own members.
     */
    public final ImageAndTextBinding passwordStrength;
    public final LinearLayoutCompat passwordStrengthContainer;
    public final TextInputLayout inputLayout;
    public final V9TextView tvCountryCode;
    public final V9TextView tvEdit;
    public final V9TextView tvEndValue;
    public final V9TextView tvSecondaryText;

    /**
     * The last four parameters are stored by position, not by name. hintText goes to
     * tvCountryCode, messageText to tvEdit, footerText to tvEndValue and titleText to
     * tvSecondaryText, so callers must pass the views in that field order.
     */
    protected InputLayoutHolder(Object bindingComponent, View root, TextInputEditText etInput, ImageAndTextBinding passwordStrength, LinearLayoutCompat passwordStrengthContainer, TextInputLayout inputLayout, V9TextView hintText, V9TextView messageText, V9TextView footerText, V9TextView titleText) {
        super(bindingComponent, root, 0);
        this.etInput = etInput;
        this.passwordStrength = passwordStrength;
        this.passwordStrengthContainer = passwordStrengthContainer;
        this.inputLayout = inputLayout;
        this.tvCountryCode = hintText;
        this.tvEdit = messageText;
        this.tvEndValue = footerText;
        this.tvSecondaryText = titleText;
    }
}

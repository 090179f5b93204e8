package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding OtpVerifyBinding: the views it hands up, named by their ids. */
public abstract class OtpVerifyBindingBase extends ViewDataBinding {
    public final com.v9.app.common.view.V9Button v9Button;
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText;
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText1;
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText2;
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText3;
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText4;
    public final androidx.appcompat.widget.AppCompatEditText appCompatEditText5;
    public final com.v9.app.common.view.V9TextView v9TextView;
    public final com.v9.app.common.view.V9TextView v9TextView1;
    public final com.v9.app.common.view.V9TextView v9TextView2;
    public final com.v9.app.common.view.V9TextView v9TextView3;
    public final com.v9.app.common.view.V9TextView v9TextView4;
    public final com.v9.app.common.view.V9TextView v9TextView5;

    protected OtpVerifyBindingBase(Object bindingComponent, View root, com.v9.app.common.view.V9Button v9Button, androidx.appcompat.widget.AppCompatEditText appCompatEditText, androidx.appcompat.widget.AppCompatEditText appCompatEditText1, androidx.appcompat.widget.AppCompatEditText appCompatEditText2, androidx.appcompat.widget.AppCompatEditText appCompatEditText3, androidx.appcompat.widget.AppCompatEditText appCompatEditText4, androidx.appcompat.widget.AppCompatEditText appCompatEditText5, com.v9.app.common.view.V9TextView v9TextView, com.v9.app.common.view.V9TextView v9TextView1, com.v9.app.common.view.V9TextView v9TextView2, com.v9.app.common.view.V9TextView v9TextView3, com.v9.app.common.view.V9TextView v9TextView4, com.v9.app.common.view.V9TextView v9TextView5) {
        super(bindingComponent, root, 0);
        this.v9Button = v9Button;
        this.appCompatEditText = appCompatEditText;
        this.appCompatEditText1 = appCompatEditText1;
        this.appCompatEditText2 = appCompatEditText2;
        this.appCompatEditText3 = appCompatEditText3;
        this.appCompatEditText4 = appCompatEditText4;
        this.appCompatEditText5 = appCompatEditText5;
        this.v9TextView = v9TextView;
        this.v9TextView1 = v9TextView1;
        this.v9TextView2 = v9TextView2;
        this.v9TextView3 = v9TextView3;
        this.v9TextView4 = v9TextView4;
        this.v9TextView5 = v9TextView5;
    }
}

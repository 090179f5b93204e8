/*
 * Holds the banking screen's views: a WebView inside a RelativeLayout, and an error block with
 * message text and a try-again button. Each is set once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding BankingBinding: the views it hands up, named by their ids. */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final V9Button btnTryAgain;
    /**
     * The error block (clBankingError, tvBankingError, btnTryAgain) and wvBanking are independent
     * references, so each is shown or hidden on its own.
     */
    public final ConstraintLayout clBankingError;
    public final RelativeLayout bankingLayout;
    public final V9TextView tvBankingError;
    public final WebView wvBanking;

    protected ViewBindingBase(Object bindingComponent, View root, V9Button btnTryAgain, ConstraintLayout clBankingError, RelativeLayout bankingLayout, V9TextView tvBankingError, WebView wvBanking) {
        // The 0 tells ViewDataBinding there are no local observable fields.
        super(bindingComponent, root, 0);
        this.btnTryAgain = btnTryAgain;
        this.clBankingError = clBankingError;
        this.bankingLayout = bankingLayout;
        this.tvBankingError = tvBankingError;
        this.wvBanking = wvBanking;
    }
}

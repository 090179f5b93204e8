/*
 * Holds thirteen public final references: a V9Button, five fields typed by classes from this same
 * package, three ImageView fields, a LinearLayoutCompat and three V9TextView fields. The protected
 * constructor stores each argument, and the class adds nothing else to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding WithdrawalBinding: the views it hands up, named by their ids. */
public abstract class BetOptionIds extends ViewDataBinding {
    public final V9Button btnSubmit;
    /**
     * The three ImageAndTextsBinding2 fields share a type. The constructor takes them in the order
     * secondOrderRow, then orderCsLayout, then thirdOrderRow, then firstOrderRow, so a subclass
     * must match that order or each row name points at another row.
     */
    public final ImageAndTextsBinding2 secondOrderRow;
    public final ChatEntryBinding orderCsLayout;
    public final ImageAndTextsBinding2 thirdOrderRow;
    public final ImageAndTextsBinding2 firstOrderRow;
    public final RecyclerBaseBinding2 uploadLayout;
    public final ImageView ivCurrency;
    public final ImageView ivMethod;
    public final ImageView ivRefresh;
    public final LinearLayoutCompat orderRowsLayout;
    public final V9TextView tvBalanceAmount;
    public final V9TextView tvCurrencyCode;
    public final V9TextView tvWithdrawalHint;

    protected BetOptionIds(Object bindingComponent, View root, V9Button btnSubmit, ImageAndTextsBinding2 secondOrderRow, ChatEntryBinding orderCsLayout, ImageAndTextsBinding2 thirdOrderRow, ImageAndTextsBinding2 firstOrderRow, RecyclerBaseBinding2 uploadLayout, ImageView ivCurrency, ImageView ivMethod, ImageView ivRefresh, LinearLayoutCompat orderRowsLayout, V9TextView tvBalanceAmount, V9TextView tvCurrencyCode, V9TextView tvWithdrawalHint) {
        // The 0 local field count means no observable variables are tracked here.
        super(bindingComponent, root, 0);
        this.btnSubmit = btnSubmit;
        this.secondOrderRow = secondOrderRow;
        this.orderCsLayout = orderCsLayout;
        this.thirdOrderRow = thirdOrderRow;
        this.firstOrderRow = firstOrderRow;
        this.uploadLayout = uploadLayout;
        this.ivCurrency = ivCurrency;
        this.ivMethod = ivMethod;
        this.ivRefresh = ivRefresh;
        this.orderRowsLayout = orderRowsLayout;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvWithdrawalHint = tvWithdrawalHint;
    }
}

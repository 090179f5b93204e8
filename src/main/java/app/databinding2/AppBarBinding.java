/*
 * Holds thirteen public final view references, fixed once by the protected constructor from views
 * a subclass has already located. The class adds no behaviour of its own; inflation and binding
 * execution come from ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding WalletHeaderBindingImpl: the views it hands up, named by their ids. */
public abstract class AppBarBinding extends ViewDataBinding {
    public final ImageView btnCS;
    public final ImageView btnFavorite;
    public final ImageView btnWallet;
    public final ConstraintLayout clBalance;
    /**
     * ivClose is the only field declared as AppCompatImageView; the other image fields are plain
     * ImageView.
     */
    public final AppCompatImageView ivClose;
    public final ImageView ivCsBagde;
    public final ImageView ivCurrency;
    public final ImageView ivIconRight;
    public final ImageView ivInGameCurrency;
    public final V9TextView tvBalanceAmount;
    public final V9TextView tvButton;
    public final V9TextView tvCurrency;
    public final V9TextView tvTitle;

    protected AppBarBinding(Object bindingComponent, View root, ImageView btnCS, ImageView btnFavorite, ImageView btnWallet, ConstraintLayout clBalance, AppCompatImageView ivClose, ImageView ivCsBagde, ImageView ivCurrency, ImageView ivIconRight, ImageView ivInGameCurrency, V9TextView tvBalanceAmount, V9TextView tvButton, V9TextView tvCurrency, V9TextView tvTitle) {
        // The third argument is ViewDataBinding's local observable field count, so 0 means this
        // binding tracks no observed variables of its own. Java requires this call before the
        // field assignments below.
        super(bindingComponent, root, 0);
        this.btnCS = btnCS;
        this.btnFavorite = btnFavorite;
        this.btnWallet = btnWallet;
        this.clBalance = clBalance;
        this.ivClose = ivClose;
        this.ivCsBagde = ivCsBagde;
        this.ivCurrency = ivCurrency;
        this.ivIconRight = ivIconRight;
        this.ivInGameCurrency = ivInGameCurrency;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvButton = tvButton;
        this.tvCurrency = tvCurrency;
        this.tvTitle = tvTitle;
    }
}

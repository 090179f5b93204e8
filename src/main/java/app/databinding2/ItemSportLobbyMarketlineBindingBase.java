/*
 * Gives code holding this binding direct, typed access to three ConstraintLayout containers, two
 * nested card bindings and a title view, all supplied by the subclass through the one constructor.
 * Every field is final and set once, so a reference never changes for the life of the binding, and
 * ViewDataBinding is built with zero observable local fields.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Base of the generated binding ItemSportLobbyMarketlineBinding: the views it hands up, named by their ids. */
public abstract class ItemSportLobbyMarketlineBindingBase extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout thirdLayout;
    /**
     * Nested CardItemBinding objects, not views: reach each card's inner views through that
     * binding's own fields.
     */
    public final CardItemBinding firstCard;
    public final CardItemBinding secondCard;
    public final com.v9.app.common.view.V9TextView tvMarketLineTitle;

    /**
     * The three ConstraintLayout parameters share a type, so passing them in another order
     * compiles but binds the wrong containers.
     */
    protected ItemSportLobbyMarketlineBindingBase(Object bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout firstLayout, androidx.constraintlayout.widget.ConstraintLayout secondLayout, androidx.constraintlayout.widget.ConstraintLayout thirdLayout, CardItemBinding firstCard, CardItemBinding secondCard, com.v9.app.common.view.V9TextView tvMarketLineTitle) {
        super(bindingComponent, root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.tvMarketLineTitle = tvMarketLineTitle;
    }
}

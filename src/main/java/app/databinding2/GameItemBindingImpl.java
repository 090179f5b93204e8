/*
 * Binds a game tile: rank images, the game image, a new badge, favourite animations, jackpot and
 * RTP texts, a divider and a play-for-fun frame are mapped once by id and handed to the
 * superclass. The binding has no variables or observed fields, so its only state is a dirty flag.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;
import com.selvenia.v9.R;

public final class GameItemBindingImpl extends GameItemBinding {

    /* 变量声明__start */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /* 变量声明__end */

    static {
        viewIds.put(R.id.ivBigRank, 1);
        viewIds.put(R.id.cvContent, 2);
        viewIds.put(R.id.ivGame, 3);
        viewIds.put(R.id.ivTopRank, 4);
        viewIds.put(R.id.tvNew, 5);
        viewIds.put(R.id.ivFavoriteBg, 6);
        viewIds.put(R.id.ivFavorite, 7);
        viewIds.put(R.id.tvJackpotAmount, 8);
        viewIds.put(R.id.tvRTP, 9);
        viewIds.put(R.id.vDivider, 10);
        viewIds.put(R.id.flPlayForFun, 11);
    }

    /* 初始化__start */
    public GameItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twelve slots hold the root at 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    /* 视图只映射一次, 再交给父类 */
    private GameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the view at that index: ids 6 and 7 (ivFavoriteBg, ivFavorite) are
        // LottieAnimationView, not ImageView, and vDivider (10) is a plain View.
        super(bindingComponent, root, (CardView) bindings[2], (FrameLayout) bindings[11], (ImageView) bindings[1], (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[4], (V9TextView) bindings[8], (V9TextView) bindings[5], (V9TextView) bindings[9], (View) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /* 初始化__end */


    /**
     * 变量设置回调: BR ID变量设置方法,setter设置变量的时候回调
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

}

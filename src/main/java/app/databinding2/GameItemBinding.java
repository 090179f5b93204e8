/*
 * Keeps a game tile's views as public final fields: the card, game image, rank images, favourite
 * animations, jackpot, new and RTP labels, the play-for-fun frame and a divider. A subclass fills
 * them once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding GameItemBindingImpl: the views it hands up, named by their ids. */
public abstract class GameItemBinding extends ViewDataBinding {
    public final CardView cvContent;
    public final FrameLayout flPlayForFun;
    public final ImageView ivBigRank;
    /**
     * ivFavorite and ivFavoriteBg are typed LottieAnimationView, so they accept animation calls as
     * well as image calls.
     */
    public final LottieAnimationView ivFavorite;
    public final LottieAnimationView ivFavoriteBg;
    public final ImageView ivGame;
    public final ImageView ivTopRank;
    public final V9TextView tvJackpotAmount;
    public final V9TextView tvNew;
    public final V9TextView tvRTP;
    public final View vDivider;

    /**
     * The three ImageView and three V9TextView arguments are stored by position, so same-typed
     * views must be passed in field order.
     */
    protected GameItemBinding(Object bindingComponent, View root, CardView cvContent, FrameLayout flPlayForFun, ImageView ivBigRank, LottieAnimationView ivFavorite, LottieAnimationView ivFavoriteBg, ImageView ivGame, ImageView ivTopRank, V9TextView tvJackpotAmount, V9TextView tvNew, V9TextView tvRTP, View vDivider) {
        super(bindingComponent, root, 0);
        this.cvContent = cvContent;
        this.flPlayForFun = flPlayForFun;
        this.ivBigRank = ivBigRank;
        this.ivFavorite = ivFavorite;
        this.ivFavoriteBg = ivFavoriteBg;
        this.ivGame = ivGame;
        this.ivTopRank = ivTopRank;
        this.tvJackpotAmount = tvJackpotAmount;
        this.tvNew = tvNew;
        this.tvRTP = tvRTP;
        this.vDivider = vDivider;
    }
}

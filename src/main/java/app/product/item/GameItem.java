/*
 * Renders one casino game card in a Groupie list: icon, jackpot and RTP labels, play-for-fun
 * button, favourite icon, new badge, rank badge and maintenance greyscale. bind fills the views
 * from the GameProduct and attaches three ClickHandler instances that route taps back to
 * onGameClick and onFavouriteClick. ObjectCache.cache, a map from game id to Boolean, is shared
 * with ClickHandler. A true entry makes bind play the favourited animation and makes
 * hasSameContentAs report a change, so the list diff rebinds the card. unbind detaches the
 * animation listeners and some click listeners.
 */
package app.product.item;

import app.screen.ScreenSize;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import formatting.AmountFormatKt;
import app.ui.support.SingleClickKt;


import app.databinding2.GameItemBinding;
import app.popup.ObjectCache;
import app.sbk.util.SbkUtils;
import app.util.AnimationCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.domain.entity.GameProduct;
import com.selvenia.v9.R;


import java.text.DecimalFormat;
import java.util.HashMap;

import com.xwray.groupie.Item;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.Views;

/**
 * Game item for displaying casino games in the product view.
 *
 * Features:
 * - Game icon display
 * - Favorite toggle
 * - Jackpot display
 * - RTP display
 * - Play for free button (when supported)
 * - Maintenance overlay
 */
public final class GameItem extends com.xwray.groupie.databinding.BindableItem implements org.koin.core.component.KoinComponent {
    public final GameProduct product;
    /**
     * When true, the static favourite icon is shown, and for slot games the divider and
     * play-for-fun button are hidden.
     */
    public final boolean compact;
    /**
     * Called with the product and a Boolean: false for a tap on the card, true for a tap on the
     * play-for-fun button.
     */
    public final Function2 onGameClick;
    public final Function1 onFavouriteClick;
    /**
     * Selects match-parent widths and the small top-rank badge. Otherwise the card width is a
     * fraction of the screen width and the big rank badge is used.
     */
    public final boolean fullWidth;

    @Override
    public int getLayout() {
        return R.layout.item_product_game;
    }

    /**
     * Two cards are the same item when both are GameItems with equal game ids; any other item type
     * falls back to Groupie's default identity check.
     */
    @Override
    public boolean isSameAs(Item other) {
        GameItem gameItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        GameItem gameItem2 = null;
        if (other instanceof GameItem) {
            gameItem = (GameItem) other;
        } else {
            gameItem = null;
        }
        if (gameItem != null) {
            gameItem2 = gameItem;
        }
        if (gameItem2 != null) {
            return gameItem2.product.getGameId() == this.product.getGameId();
        }
        return super.isSameAs(other);
    }

    /**
     * Returns true only if both are GameItems whose products are equal via Intrinsics.areEqual and
     * the cache holds no true flag for this game id. Items of other types fall back to equals.
     */
    @Override
    public boolean hasSameContentAs(Item other) {
        GameItem gameItem;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "other");
        GameItem gameItem2 = null;
        if (other instanceof GameItem) {
            gameItem = (GameItem) other;
        } else {
            gameItem = null;
        }
        if (gameItem != null) {
            gameItem2 = gameItem;
        }
        if (gameItem2 != null) {
            // Same content only while no pending favourite animation is flagged for this game
            boolean sameContent = false;
            if (kotlin.jvm.internal.Intrinsics.areEqual(gameItem2.product, this.product)) {
                HashMap hashMap = ObjectCache.cache;
                Integer gameId = this.product.getGameId();
                Boolean bool = (Boolean) ObjectCache.cache.get(gameId);
                // A missing cache entry counts the same as false.
                if (bool == null ? true : !bool.booleanValue()) {
                    sameContent = true;
                }
            }
            return sameContent;
        }
        return equals(other);
    }

    /**
     * Removes the animator listeners from the animated favourite view and clears the click
     * listeners on the favourite icon and the root view before the holder is reused.
     */
    @Override
    public void unbind(com.xwray.groupie.GroupieViewHolder itemHolder) {
        com.xwray.groupie.databinding.GroupieViewHolder viewHolder = (com.xwray.groupie.databinding.GroupieViewHolder) itemHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.unbind(viewHolder);
        GameItemBinding gameItemBinding = (GameItemBinding) viewHolder.binding;
        gameItemBinding.ivFavorite.clearAnimation();
        gameItemBinding.ivFavorite.removeAllAnimatorListeners();
        gameItemBinding.ivFavoriteBg.setOnClickListener(null);
        gameItemBinding.getRoot().setOnClickListener(null);
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, int i) {
        int visibility;
        GameItemBinding gameItemBinding = (GameItemBinding) viewDataBinding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameItemBinding, "viewBinding");

        View clProduct = gameItemBinding.cvContent;
        ViewGroup.LayoutParams layoutParams = clProduct.getLayoutParams();
        int width;
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT; the root below uses -2, WRAP_CONTENT, when
        // the card is not full width.
        if (this.fullWidth) {
            width = -1;
        } else {
            Context context = gameItemBinding.getRoot().getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "root.context");
            // Example: a 1080-px-wide screen gives 1080 × 0.42307693 ≈ 456.9, which is truncated
            // to 456 px.
            float density = ScreenSize.getScreenSize(context).x * 0.42307693F;
            width = (int) density;
        }
        layoutParams.width = width;
        clProduct.setLayoutParams(layoutParams);
        View root = gameItemBinding.getRoot();
        ViewGroup.LayoutParams root2LayoutParams = gameItemBinding.getRoot().getLayoutParams();
        root2LayoutParams.width = (fullWidth ? -1 : -2);
        root.setLayoutParams(root2LayoutParams);

        ImageView ivProductIcon = gameItemBinding.ivGame;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivProductIcon, "ivGame");
        GameProduct gameProduct = this.product;
        SbkUtils.loadImage(ivProductIcon, gameProduct.getGameIconURL());

        boolean playFavouriteAnimation = false;
        // Only slot games show the jackpot, RTP, divider and play-for-fun views. The else branch
        // hides all four, which matters because bound views are reused.
        if (gameProduct.isSlotGame()) {
            V9TextView textView = gameItemBinding.tvJackpotAmount;
            textView.setText(AmountFormatKt.formatAmount(gameProduct.getJackpotAmount()));
            // The jackpot label is visible only for jackpot games with an amount above zero; its
            // text is set even when it stays hidden.
            textView.setVisibility((gameProduct.isJackpot() && gameProduct.getJackpotAmount() > 0.0d) ? View.VISIBLE : View.GONE);
            V9TextView tvRTP = gameItemBinding.tvRTP;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvRTP, "tvRTP");
            // This VISIBLE is overridden below once the RTP string is known.
            tvRTP.setVisibility(View.VISIBLE);
            Double rtp = gameProduct.getRtp();
            String str = null;
            if (rtp != null) {
                // With the "#.00" pattern, 96.5 shows as "96.50"; a null RTP leaves str null, so
                // the label is hidden.
                str = new DecimalFormat("#.00").format(rtp.doubleValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "decimalFormat.format(this)");
            }
            tvRTP.setText("RTP " + str);
            tvRTP.setVisibility(str != null ? View.VISIBLE : View.GONE);

            View vDivider = gameItemBinding.vDivider;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vDivider, "vDivider");
            // The divider and the play-for-fun button appear together, and only in non-compact
            // cards of games that support play for fun.
            if (this.compact ? false : gameProduct.isSupportPlayForFun()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            vDivider.setVisibility(visibility);

            View flPlayForFun = gameItemBinding.flPlayForFun;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flPlayForFun, "flPlayForFun");
            boolean compact = this.compact;
            if (compact ? false : gameProduct.isSupportPlayForFun()) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            flPlayForFun.setVisibility(visibility);
        } else {
            V9TextView tvJackpotAmount = gameItemBinding.tvJackpotAmount;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvJackpotAmount, "tvJackpotAmount");
            tvJackpotAmount.setVisibility(View.GONE);
            V9TextView tvRTP2 = gameItemBinding.tvRTP;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvRTP2, "tvRTP");
            tvRTP2.setVisibility(View.GONE);
            View vDivider2 = gameItemBinding.vDivider;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vDivider2, "vDivider");
            vDivider2.setVisibility(View.GONE);
            View flPlayForFun2 = gameItemBinding.flPlayForFun;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flPlayForFun2, "flPlayForFun");
            flPlayForFun2.setVisibility(View.GONE);
        }

        // The static icon gets the filled or outline drawable from the favourite state. It is
        // reset to full alpha on every bind, because the animation path below may have made it
        // transparent.
        int drawableRes = gameProduct.isFavourite() ? R.drawable.ic_favorited : R.drawable.ic_favorite;
        LottieAnimationView favouriteIcon = gameItemBinding.ivFavoriteBg;
        favouriteIcon.setImageResource(drawableRes);
        favouriteIcon.setAlpha(1.0f);
        favouriteIcon.setVisibility(this.compact ? View.VISIBLE : View.GONE);

        LottieAnimationView favouriteAnimation = gameItemBinding.ivFavorite;
        // Listeners from an earlier bind of this view are removed first, so at most one
        // AnimationCallback stays attached after each bind.
        favouriteAnimation.removeAllAnimatorListeners();
        if (gameProduct.isFavourite()) {
            HashMap hashMap = ObjectCache.cache;
            Integer gameId = gameProduct.getGameId();
            Boolean bool = (Boolean) ObjectCache.cache.get(gameId);
            if (bool != null) {
                playFavouriteAnimation = bool.booleanValue();
            }
            // The favourited Lottie animation plays only when the game is a favourite and
            // ClickHandler has flagged it in ObjectCache. The static icon is made transparent
            // while the animation runs.
            if (playFavouriteAnimation) {
                AnimationCallback animationCallback = new AnimationCallback(this, 1, gameItemBinding);
                favouriteAnimation.addAnimatorListener(animationCallback);
                favouriteAnimation.setVisibility(View.VISIBLE);
                favouriteAnimation.setAnimation(R.raw.favorited);
                favouriteAnimation.playAnimation();
                favouriteIcon.setAlpha(0.0f);
            }
        }

        View tvNew = gameItemBinding.tvNew;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvNew, "tvNew");
        tvNew.setVisibility(gameProduct.isNew() ? View.VISIBLE : View.GONE);

        // A ranking above zero shows one badge: the small top badge for full-width cards, the big
        // one otherwise. Zero or a negative ranking hides both.
        int rank = gameProduct.getMarketRanking();
        ImageView ivTopRank = gameItemBinding.ivTopRank;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivTopRank, "ivTopRank");
        ImageView ivBigRank = gameItemBinding.ivBigRank;
        if (rank > 0) {
            ivTopRank.setVisibility(this.fullWidth ? View.VISIBLE : View.GONE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivBigRank, "ivBigRank");
            ivBigRank.setVisibility(this.fullWidth ? View.GONE : View.VISIBLE);
            Resources resources = gameItemBinding.getRoot().getContext().getResources();
            if (this.fullWidth) {
                // The drawable is looked up by name, so rank 3 loads ic_slot_top_3 here or
                // ic_slot_big_top_3 below; getIdentifier returns 0 when no such drawable exists.
                ivTopRank.setImageResource(resources.getIdentifier("ic_slot_top_" + gameProduct.getMarketRanking(), "drawable", gameItemBinding.getRoot().getContext().getPackageName()));
            } else {
                ivBigRank.setImageResource(resources.getIdentifier("ic_slot_big_top_" + gameProduct.getMarketRanking(), "drawable", gameItemBinding.getRoot().getContext().getPackageName()));
            }
        } else {
            ivTopRank.setVisibility(View.GONE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivBigRank, "ivBigRank");
            ivBigRank.setVisibility(View.GONE);
        }

        // Greys out the game icon for maintenance; ClickHandler also ignores card and play-for-fun
        // taps in that state.
        GrayscaleIcons.showMaintenance(ivProductIcon, gameProduct.isMaintenance());

        // The card tap, the play-for-fun tap and the favourite tap each get a ClickHandler, with
        // selector 0, 1 and 2.
        SingleClickKt.setOnSingleClickListener(clProduct, 500, null, new ClickHandler(this, 0));
        SingleClickKt.setOnSingleClickListener(gameItemBinding.flPlayForFun, 500, null, new ClickHandler(this, 1));
        SingleClickKt.setOnSingleClickListener(favouriteIcon, 500, null, new ClickHandler(this, 2));
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /**
     * Only the product is checked for null.
     */
    public GameItem(GameProduct gameProduct, boolean compact, boolean fullWidth, Function1 onFavouriteClick, Function2 onGameClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameProduct, "game");
        this.product = gameProduct;
        this.compact = compact;
        this.fullWidth = fullWidth;
        this.onFavouriteClick = onFavouriteClick;
        this.onGameClick = onGameClick;
    }
}

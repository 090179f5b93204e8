/*
 * Gathers the views of a match row as public final fields that need no lookup: team info
 * containers, per-side odds images and texts, like animations and like counts. Two of the fields
 * are PatternBinding objects for included layouts, so their inner views are reached through those
 * objects. A subclass builds all the views and passes them to the protected constructor in
 * declaration order. Binding logic stays abstract here.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding MatchEventBindingImpl: the views it hands up, named by their ids. */
public abstract class EuroMatchDetailsBinding extends ViewDataBinding {
    /**
     * Three ConstraintLayout containers; which child views each one holds is decided by the
     * layout, not by this class.
     */
    public final ConstraintLayout clBottom;
    public final ConstraintLayout clHomeTeamInfo;
    public final ConstraintLayout clAwayTeamInfo;
    /**
     * These are bindings rather than views, so the views inside them are reached through the
     * PatternBinding objects' own members.
     */
    public final PatternBinding includeHomeTeamInfo;
    public final PatternBinding includeAwayTeamInfo;
    /**
     * The image views come in per-side sets: away has Ah, OU and Two, home has Ah, OU and One.
     * Because the third suffix differs, code that handles both sides cannot get one name by
     * swapping the prefix of the other.
     */
    public final AppCompatImageView ivImgAwayAh;
    public final AppCompatImageView ivImgAwayOU;
    public final AppCompatImageView ivImgAwayTwo;
    public final AppCompatImageView ivImgHomeAh;
    public final AppCompatImageView ivImgHomeOU;
    public final AppCompatImageView ivImgHomeOne;
    public final LinearLayoutCompat llAwayBetInfoAh;
    public final LinearLayoutCompat llAwayResult;
    public final LinearLayoutCompat llHomeBetInfoAh;
    public final LinearLayoutCompat llHomeResult;
    /**
     * Three Lottie animations, one each for away, draw and home, matching tvLikeAway, tvLikeDraw
     * and tvLikeHome below.
     */
    public final LottieAnimationView lottieLikeAway;
    public final LottieAnimationView lottieLikeDraw;
    public final LottieAnimationView lottieLikeHome;
    public final V9TextView tvAwayOddsAh;
    public final V9TextView tvAwayUnder;
    public final V9TextView tvHomeOddsAh;
    public final V9TextView tvHomeOver;
    public final V9TextView tvLikeAway;
    public final V9TextView tvLikeDraw;
    public final V9TextView tvLikeHome;
    /**
     * Typed as plain View, so only base View methods are available without a cast.
     */
    public final View vDashedLine;

    /**
     * Twenty-six views follow the two fixed arguments, and each is stored in the field at the same
     * position. Many share a type, so swapping two same-typed arguments in a subclass call still
     * compiles but wires the wrong view.
     */
    protected EuroMatchDetailsBinding(Object bindingComponent, View root, ConstraintLayout clBottom, ConstraintLayout clHomeTeamInfo, ConstraintLayout clAwayTeamInfo, PatternBinding includeHomeTeamInfo, PatternBinding includeAwayTeamInfo, AppCompatImageView ivImgAwayAh, AppCompatImageView ivImgAwayOU, AppCompatImageView ivImgAwayTwo, AppCompatImageView ivImgHomeAh, AppCompatImageView ivImgHomeOU, AppCompatImageView ivImgHomeOne, LinearLayoutCompat llAwayBetInfoAh, LinearLayoutCompat llAwayResult, LinearLayoutCompat llHomeBetInfoAh, LinearLayoutCompat llHomeResult, LottieAnimationView lottieLikeAway, LottieAnimationView lottieLikeDraw, LottieAnimationView lottieLikeHome, V9TextView tvAwayOddsAh, V9TextView tvAwayUnder, V9TextView tvHomeOddsAh, V9TextView tvHomeOver, V9TextView tvLikeAway, V9TextView tvLikeDraw, V9TextView tvLikeHome, View vDashedLine) {
        // Zero local fields: no observable slots are reserved.
        super(bindingComponent, root, 0);
        this.clBottom = clBottom;
        this.clHomeTeamInfo = clHomeTeamInfo;
        this.clAwayTeamInfo = clAwayTeamInfo;
        this.includeHomeTeamInfo = includeHomeTeamInfo;
        this.includeAwayTeamInfo = includeAwayTeamInfo;
        this.ivImgAwayAh = ivImgAwayAh;
        this.ivImgAwayOU = ivImgAwayOU;
        this.ivImgAwayTwo = ivImgAwayTwo;
        this.ivImgHomeAh = ivImgHomeAh;
        this.ivImgHomeOU = ivImgHomeOU;
        this.ivImgHomeOne = ivImgHomeOne;
        this.llAwayBetInfoAh = llAwayBetInfoAh;
        this.llAwayResult = llAwayResult;
        this.llHomeBetInfoAh = llHomeBetInfoAh;
        this.llHomeResult = llHomeResult;
        this.lottieLikeAway = lottieLikeAway;
        this.lottieLikeDraw = lottieLikeDraw;
        this.lottieLikeHome = lottieLikeHome;
        this.tvAwayOddsAh = tvAwayOddsAh;
        this.tvAwayUnder = tvAwayUnder;
        this.tvHomeOddsAh = tvHomeOddsAh;
        this.tvHomeOver = tvHomeOver;
        this.tvLikeAway = tvLikeAway;
        this.tvLikeDraw = tvLikeDraw;
        this.tvLikeHome = tvLikeHome;
        this.vDashedLine = vDashedLine;
    }
}

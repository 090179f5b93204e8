/*
 * Gives promotion-detail code typed access to the views of that layout: an app bar header, a
 * banner image, claim and footer areas, a list of participating games, a scroll container with a
 * WebView, a progress bar and bonus and name text. The subclass locates each view and hands all
 * fifteen to the protected constructor in one call. The fields are final, so they stay fixed for
 * the binding's lifetime.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.v9.app.common.view.V9Button;
import com.v9.app.common.view.V9TextView;

/** Base of the generated binding PromoDetailsBinding: the views it hands up, named by their ids. */
public abstract class PromoDetailsBaseBinding extends ViewDataBinding {
    public final AppBarLayout ablHeader;
    public final V9Button btnClaim;
    public final V9Button btnShowMoreGames;
    public final ConstraintLayout clClaim;
    public final ConstraintLayout clFooter;
    /**
     * clMain is a CoordinatorLayout, not a ConstraintLayout like clClaim and clFooter, so it takes
     * CoordinatorLayout layout params.
     */
    public final CoordinatorLayout clMain;
    public final AppCompatImageView ivPromoBanner;
    public final ProgressBar progressBar;
    public final RecyclerView rvParticipateGame;
    /**
     * The scroll container svWebview and the WebView wvPromoDetails are separate references, so
     * scroll position and page content are handled on different objects.
     */
    public final NestedScrollView svWebview;
    /**
     * The four V9TextView parameters come in a row. Because they share a type, passing them out of
     * order compiles but puts text in the wrong views.
     */
    public final V9TextView tvBonusAmt;
    public final V9TextView tvBonusTitle;
    public final V9TextView tvHowToClaimDesc;
    public final V9TextView tvPromoName;
    public final WebView wvPromoDetails;

    protected PromoDetailsBaseBinding(Object bindingComponent, View root, AppBarLayout ablHeader, V9Button btnClaim, V9Button btnShowMoreGames, ConstraintLayout clClaim, ConstraintLayout clFooter, CoordinatorLayout clMain, AppCompatImageView ivPromoBanner, ProgressBar progressBar, RecyclerView rvParticipateGame, NestedScrollView svWebview, V9TextView tvBonusAmt, V9TextView tvBonusTitle, V9TextView tvHowToClaimDesc, V9TextView tvPromoName, WebView wvPromoDetails) {
        // A local field count of 0 means no observable variables are tracked here.
        super(bindingComponent, root, 0);
        this.ablHeader = ablHeader;
        this.btnClaim = btnClaim;
        this.btnShowMoreGames = btnShowMoreGames;
        this.clClaim = clClaim;
        this.clFooter = clFooter;
        this.clMain = clMain;
        this.ivPromoBanner = ivPromoBanner;
        this.progressBar = progressBar;
        this.rvParticipateGame = rvParticipateGame;
        this.svWebview = svWebview;
        this.tvBonusAmt = tvBonusAmt;
        this.tvBonusTitle = tvBonusTitle;
        this.tvHowToClaimDesc = tvHowToClaimDesc;
        this.tvPromoName = tvPromoName;
        this.wvPromoDetails = wvPromoDetails;
    }
}

/*
 * Exposes the views of a floating-window sport lobby dialog: three nested layouts, a card, a media
 * player part, a close button, and a market-line list paired with a dot indicator. All eight are
 * final fields set once through the protected constructor.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import me.relex.circleindicator.CircleIndicator2;

/** Base of the generated binding DialogSportLobbyPipBinding: the views it hands up, named by their ids. */
public abstract class SportLobbyPipBinding extends ViewDataBinding {
    /**
     * ciMarketLine is a CircleIndicator2 dot indicator, held apart from rvMarketLine, the
     * RecyclerView it sits beside.
     */
    public final CircleIndicator2 ciMarketLine;
    /**
     * clFloatingWindow, clMainLayout and clPipHolder are three ConstraintLayout parameters in a
     * row, so their order in the subclass call decides which field holds which.
     */
    public final ConstraintLayout clFloatingWindow;
    public final ConstraintLayout clMainLayout;
    public final ConstraintLayout clPipHolder;
    public final CardView cvSportLobbyPIP;
    /**
     * mediaPlayerBase is typed with another class from this package, not a View, so its views are
     * reached through that object's fields.
     */
    public final MediaPlayerBase mediaPlayerBase;
    public final AppCompatImageView ivClose;
    public final RecyclerView rvMarketLine;

    protected SportLobbyPipBinding(Object bindingComponent, View root, CircleIndicator2 ciMarketLine, ConstraintLayout clFloatingWindow, ConstraintLayout clMainLayout, ConstraintLayout clPipHolder, CardView cvSportLobbyPIP, MediaPlayerBase mediaPlayerBase, AppCompatImageView ivClose, RecyclerView rvMarketLine) {
        // The 0 is the local field count, so this base observes nothing.
        super(bindingComponent, root, 0);
        this.ciMarketLine = ciMarketLine;
        this.clFloatingWindow = clFloatingWindow;
        this.clMainLayout = clMainLayout;
        this.clPipHolder = clPipHolder;
        this.cvSportLobbyPIP = cvSportLobbyPIP;
        this.mediaPlayerBase = mediaPlayerBase;
        this.ivClose = ivClose;
        this.rvMarketLine = rvMarketLine;
    }
}

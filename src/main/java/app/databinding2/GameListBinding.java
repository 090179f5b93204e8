/*
 * Holds the views of a game list screen as public final fields: two GameFilterView filters, the
 * top bar, close and search icons, the game list, a shimmer placeholder, the search view and the
 * title. A subclass supplies them once through the protected constructor, and no binding logic
 * lives here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.v9.app.common.view.V9SearchView;
import com.v9.app.common.view.V9TextView;
import com.v9.app.ui.product.gamelist.items.GameFilterView;

/** Base of the generated binding GameListBinding2: the views it hands up, named by their ids. */
public abstract class GameListBinding extends ViewDataBinding {
    /**
     * categoryFilter and gameFilter share the type GameFilterView, so only their argument position
     * tells them apart.
     */
    public final GameFilterView categoryFilter;
    public final ConstraintLayout clTopBar;
    public final GameFilterView gameFilter;
    public final AppCompatImageView ivClose;
    /**
     * The search icon is a plain ImageView, while ivClose is an AppCompatImageView.
     */
    public final ImageView ivSearch;
    public final RecyclerView rvGames;
    public final ShimmerFrameLayout shimmerLayout;
    public final V9SearchView svGameList;
    public final V9TextView tvProductTitle;

    /**
     * Each argument is stored in the field at the same position.
     */
    protected GameListBinding(Object bindingComponent, View root, GameFilterView categoryFilter, ConstraintLayout clTopBar, GameFilterView gameFilter, AppCompatImageView ivClose, ImageView ivSearch, RecyclerView rvGames, ShimmerFrameLayout shimmerLayout, V9SearchView svGameList, V9TextView tvProductTitle) {
        super(bindingComponent, root, 0);
        this.categoryFilter = categoryFilter;
        this.clTopBar = clTopBar;
        this.gameFilter = gameFilter;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.rvGames = rvGames;
        this.shimmerLayout = shimmerLayout;
        this.svGameList = svGameList;
        this.tvProductTitle = tvProductTitle;
    }
}

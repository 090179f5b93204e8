/*
 * Declares the views and nested bindings of a list screen as final fields that the constructor
 * sets once. Plain views such as the container, list, title and several image views sit beside
 * bindings for included layouts: header, menu, empty view, loading view and toolbar. Subclasses
 * supply views that are already mapped; this class only stores them.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v9.app.common.view.V9TextView;

/**
 * A data binding class for the list screen layout.
 * <p>
 * This class extends ViewDataBinding and provides bindings for the UI components
 * of the layout, allowing for easy access to the views.
 * </p>
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    public final FrameLayout container;
    /**
     * A nested binding rather than a plain view, so its own views are reached through its fields.
     */
    public final EmptyStateBinding header;
    public final LinearLayoutCompat footer;
    /**
     * Two fields declared together; the constructor takes them in the same left-then-right order.
     */
    public final ImageView ivLeft, ivRight;
    public final AppCompatImageView ivBadge;
    public final ImageView ivAvatar;
    public final ImageView ivEmpty;
    public final ImageView ivLoading;
    public final ImageView ivRefresh, ivShare;
    public final RecyclerView list;
    public final V9TextView title;
    public final View divider;
    public final EmptyBinding menu;
    public final CaptionBaseBinding emptyView;
    public final PlaceholderBinding loadingView;
    public final ToolbarBinding toolbar;

    /**
     * Arguments must arrive in the declared order. Eight parameters share the ImageView type, so a
     * swapped pair compiles but stores views under the wrong names.
     */
    public ListScreenBinding(
            Object _bindingComponent,
            View _root,
            FrameLayout container,
            EmptyStateBinding header,
            LinearLayoutCompat footer,
            ImageView ivLeft, ImageView ivRight,
            AppCompatImageView ivBadge,
            ImageView ivAvatar,
            ImageView ivEmpty,
            ImageView ivLoading,
            ImageView ivRefresh,
            ImageView ivShare,
            RecyclerView list,
            V9TextView title,
            View divider,
            EmptyBinding menu,
            CaptionBaseBinding emptyView,
            PlaceholderBinding loadingView,
            ToolbarBinding toolbar
    ) {
        // The 5 reserves five local field observers in ViewDataBinding, the same number as the
        // nested binding fields: header, menu, emptyView, loadingView and toolbar.
        super(_bindingComponent, _root, 5);
        this.container = container;
        this.header = header;
        this.footer = footer;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivBadge = ivBadge;
        this.ivAvatar = ivAvatar;
        this.ivEmpty = ivEmpty;
        this.ivLoading = ivLoading;
        this.ivRefresh = ivRefresh;
        this.ivShare = ivShare;
        this.list = list;
        this.title = title;
        this.divider = divider;
        this.menu = menu;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }
}

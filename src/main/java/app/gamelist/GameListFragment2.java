/*
 * Abstract base fragment for a game list screen, bound to GameListBinding and a GameListViewModel
 * subtype. setupObservers routes each of the view model's streams to a GameListActionHandler whose
 * index picks the reaction. setupViews wires the filter chips, a two-column grid backed by a
 * Groupie adapter with header, spacer and footer sections, the close and search buttons and the
 * search field. It also listens for the filter fragment's result under that fragment's class name.
 * isSearching decides, through applySearchMode, whether the title or the search field is shown.
 */
package app.gamelist;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.betting.ServiceProvider;
import app.common.base.BaseFragment;
import app.databinding2.GameListBinding;
import app.norranix.FunctionObserver;
import com.xwray.groupie.Section;
import com.xwray.groupie.GroupieAdapter;
import app.ui.input.SpacingItemDecoration;
import app.ui.support.SingleClickKt;

import com.v9.app.common.view.V9SearchView;
import com.v9.app.ui.product.gamelist.GameListFilterFragment;
import com.selvenia.v9.R;

public abstract class GameListFragment2<T extends GameListViewModel> extends BaseFragment<T, GameListBinding> {
    public static final int DEFAULT_VALUE7 = 0;
    public final kotlin.Lazy helper = kotlin.LazyKt.lazy(ServiceProvider.SIXTEEN);
    /**
     * Read by applySearchMode to choose between the title view and the search field.
     */
    public boolean isSearching;

    /**
     * The adapter and its sections are fields of the fragment, so they outlive a destroyed view
     * and are reused when the view is created again.
     */
    public final GroupieAdapter adapter = new GroupieAdapter();
    public final Section headerAdapter = new Section();
    public final Section spacerAdapter = new Section();
    public final Section footerAdapter = new Section();
    public final app.product.item.ListEndItem listEndItem = new app.product.item.ListEndItem(0);

    /**
     * Static accessor that casts the fragment's view model to GameListViewModel.
     */
    public static final GameListViewModel getGameListViewModel(GameListFragment2 fragment) {
        return (GameListViewModel) fragment.getViewModel();
    }

    @Override
    public final int getLayout() {
        return R.layout.fragment_game_list;
    }

    @Override
    public boolean isShowAppBar() {
        return true;
    }

    @Override
    public final boolean isShowBottomNav() {
        return false;
    }

    @Override
    public Integer getAppBarTitle() {
        return null;
    }

    @Override
    public void setupObservers() {
        // Every observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and registered again with the next view.
        getViewModel().loadingState.observe(getViewLifecycleOwner(), new FunctionObserver(9, new GameListActionHandler(this, 0)));
        getViewModel().itemsLive.observe(getViewLifecycleOwner(), new FunctionObserver(10, new GameListActionHandler(this, 1)));
        getViewModel().errorState.observe(getViewLifecycleOwner(), new FunctionObserver(11, new GameListActionHandler(this, 2)));
        // productState is a flow turned into LiveData. distinctUntilChanged skips a value equal to
        // the previous one, so re-emitting the same product state does not rerun the handler.
        androidx.lifecycle.Transformations.distinctUntilChanged(androidx.lifecycle.FlowLiveDataConversions.asLiveData(getViewModel().productState)).observe(getViewLifecycleOwner(), new FunctionObserver(12, new GameListActionHandler(this, 4)));
        getViewModel().getGames().observe(getViewLifecycleOwner(), new FunctionObserver(13, new GameListActionHandler(this, 5)));
        getViewModel().bannerUrlLive.observe(getViewLifecycleOwner(), new FunctionObserver(14, new GameListActionHandler(this, 6)));
    }

    @Override
    public void setupViews() {
        final GameListBinding binding = getBinding();
        // With no binding the whole view setup is skipped, but the fragment-result listener below
        // is still registered.
        if (binding != null) {
            binding.gameFilter.setOnChipClicked(new GameListActionHandler(this, 7));
            RecyclerView recyclerView = binding.rvGames;
            // With no item animator, list changes are applied without change animations.
            recyclerView.setItemAnimator(null);
            recyclerView.getContext();
            // A grid of two columns; the span lookup decides how many columns each position takes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new app.ui.items.SpanSizeLookup(1, this));
            recyclerView.setLayoutManager(gridLayoutManager);
            GroupieAdapter adapter = this.adapter;
            recyclerView.setAdapter(adapter);
            // 10 dp is converted to pixels for the spacing decoration between items.
            int dp = app.util.Views.dpToPx(10);
            recyclerView.addItemDecoration(new SpacingItemDecoration(dp));
            // The sections are added only when the adapter is empty. Because the adapter survives
            // view recreation, adding them again would duplicate the header, spacer and footer.
            if (adapter.getGroupCount() == 0) {
                adapter.add(headerAdapter);
                adapter.add(spacerAdapter);
                adapter.add(footerAdapter);
            }
            final AppCompatImageView ivClose = binding.ivClose;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
            SingleClickKt.setOnSingleClickListener(ivClose, 500, null, (kotlin.jvm.functions.Function1) new GameListActionHandler(this, 8));
            ImageView ivSearch = binding.ivSearch;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivSearch, "ivSearch");
            SingleClickKt.setOnSingleClickListener(ivSearch, 500, null, (kotlin.jvm.functions.Function1) new GameListActionHandler(this, 9));
            // The hint is taken from a string resource, so it follows the app's locale.
            String string = getString(R.string.search_game_name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.search_game_name)");
            V9SearchView v9SearchView = binding.svGameList;
            v9SearchView.setHint(string);
            v9SearchView.setOnSearchValueChanged(new GameListActionHandler(this, 10));
            // Runs once the views are wired, so their visibility matches the current isSearching
            // value.
            applySearchMode();
        }
        // Uses the same key FilterClickListener sends its result under. Registering with this
        // fragment as lifecycle owner keeps the listener tied to the fragment rather than to its
        // view.
        final String str = GameListFilterFragment.class.getName();
        this.getParentFragmentManager().setFragmentResultListener(str, this, new app.banking.FragmentResultListener(str, this, this, 4)::invoke);
    }

    // Shows either the title with the search icon or the search field.
    public final void applySearchMode() {
        GameListBinding binding = getBinding();
        // Does nothing when no view is bound.
        if (binding != null) {
            boolean searching = this.isSearching;
            final AppCompatImageView ivClose = binding.ivClose;
            final V9SearchView svGameList = binding.svGameList;
            final View tvProductTitle = binding.tvProductTitle;
            final ImageView ivSearch = binding.ivSearch;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivSearch, "ivSearch");
            // Searching hides the search icon and title, shows the field and uses a close icon.
            // Otherwise the reverse applies, with a back icon.
            if (searching) {
                ivSearch.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvProductTitle, "tvProductTitle");
                tvProductTitle.setVisibility(View.GONE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(svGameList, "svGameList");
                svGameList.setVisibility(View.VISIBLE);
                ivClose.setImageResource(R.drawable.ic_close);
            } else {
                ivSearch.setVisibility(View.VISIBLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvProductTitle, "tvProductTitle");
                tvProductTitle.setVisibility(View.VISIBLE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(svGameList, "svGameList");
                svGameList.setVisibility(View.GONE);
                ivClose.setImageResource(R.drawable.ic_back);
                // The keyboard is hidden only when the search field is being hidden.
                hideKeyboard();
            }
        }
    }
}
